/*
 * Wraps a layout whose root is a single TextView, so there are no children to look up: bind only
 * checks for null and casts. inflate expands common_layout_gender_with_age without attaching it,
 * adds it to the parent afterwards when asked, and binds the result.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.valsafen.common.R;

/** Binds layout common_layout_gender_with_age. */
public final class GenderAgeBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public GenderAgeBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GenderAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenderAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately, so bind receives
    // the TextView itself and not the parent.
    View root = inflater.inflate(R.layout.common_layout_gender_with_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenderAgeBinding bind(@NonNull View rootView) {
    // A null view fails with a NullPointerException carrying the message "rootView". A non-null
    // view that is not a TextView fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new GenderAgeBinding((TextView) rootView);
  }
}
