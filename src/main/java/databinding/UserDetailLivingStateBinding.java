/*
 * Holds only the LinearLayout root of its layout. No child view is resolved, so bind succeeds for
 * any LinearLayout root, and inflate just forwards the freshly inflated root to it.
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

/** Binds layout common_layout_user_detail_living_state. */
public final class UserDetailLivingStateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public UserDetailLivingStateBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDetailLivingStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDetailLivingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_layout_user_detail_living_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDetailLivingStateBinding bind(@NonNull View rootView) {
    // The explicit check turns a null root into a NullPointerException naming rootView before the
    // cast below can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other view type fails this cast with ClassCastException.
    return new UserDetailLivingStateBinding((LinearLayout) rootView);
  }
}
