/*
 * Wraps the root LinearLayout of common_layout_living_state. There are no child views to find, so
 * bind only checks for null and casts, and inflate passes its result straight to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.valsafen.common.R;

/** Binds layout common_layout_living_state. */
public final class LivingStateLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LivingStateLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivingStateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivingStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back; it is added to parent by hand
    // only when asked.
    View root = inflater.inflate(R.layout.common_layout_living_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivingStateLayoutBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is caught here with a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LivingStateLayoutBinding((LinearLayout) rootView);
  }
}
