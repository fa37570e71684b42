/*
 * Wraps the common_layout_grade root, which has no views with ids to bind, so the binding holds
 * only its FrameLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.valsafen.common.R;

/** Binds layout common_layout_grade. */
public final class GradeLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public GradeLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GradeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.common_layout_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradeLayoutBinding bind(@NonNull View rootView) {
    // Casting null to FrameLayout would succeed and store a null root, since there are no child
    // lookups to fail, so this check is what rejects a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new GradeLayoutBinding((FrameLayout) rootView);
  }
}
