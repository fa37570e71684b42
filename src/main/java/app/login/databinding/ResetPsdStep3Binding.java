/*
 * Binds the login_activity_reset_psd_step3 layout, whose root is a FrameLayout, to five typed
 * fields. inflate builds the tree, optionally adds it to a parent, and passes the root to bind.
 * bind fills every field or throws naming the first id it cannot find. The field order is the
 * lookup order, and it decides which id an error report names.
 */
package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.login.R;

public final class ResetPsdStep3Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView loginIvShowSetpsd;

  @NonNull
  public final ImageView loginIvShowSetpsdAgain;

  @NonNull
  public final EditText loginSetpsdEdt;

  @NonNull
  public final EditText loginSetpsdEdtAgain;

  @NonNull
  public final TextView loginTvSetpsdNext;

  /**
   * Keeps the views exactly as passed. Only bind checks them for null, so direct callers must
   * supply all five.
   */
  public ResetPsdStep3Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView loginIvShowSetpsd, @NonNull ImageView loginIvShowSetpsdAgain,
      @NonNull EditText loginSetpsdEdt, @NonNull EditText loginSetpsdEdtAgain,
      @NonNull TextView loginTvSetpsdNext) {
    this.rootView = rootView;
    this.loginIvShowSetpsd = loginIvShowSetpsd;
    this.loginIvShowSetpsdAgain = loginIvShowSetpsdAgain;
    this.loginSetpsdEdt = loginSetpsdEdt;
    this.loginSetpsdEdtAgain = loginSetpsdEdtAgain;
    this.loginTvSetpsdNext = loginTvSetpsdNext;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach. The returned root keeps no layout params from the
   * layout until a container adds it.
   */
  @NonNull
  public static ResetPsdStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPsdStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned view is the layout's FrameLayout root, not the
    // parent, and bind below depends on that.
    View root = inflater.inflate(R.layout.login_activity_reset_psd_step3, parent, false);
    // Passing attachToParent as true with a null parent fails at addView before anything is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The two ImageView lookups run before the two EditText lookups, so a layout missing
   * login_iv_show_setpsd_again and login_setpsd_edt fails naming login_iv_show_setpsd_again. Any
   * view whose class differs from its field type throws ClassCastException at its assignment
   * instead.
   */
  @NonNull
  public static ResetPsdStep3Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.login_iv_show_setpsd;
      ImageView loginIvShowSetpsd = ViewBindings.findChildViewById(rootView, id);
      if (loginIvShowSetpsd == null) {
        break missingId;
      }

      id = R.id.login_iv_show_setpsd_again;
      ImageView loginIvShowSetpsdAgain = ViewBindings.findChildViewById(rootView, id);
      if (loginIvShowSetpsdAgain == null) {
        break missingId;
      }

      id = R.id.login_setpsd_edt;
      EditText loginSetpsdEdt = ViewBindings.findChildViewById(rootView, id);
      if (loginSetpsdEdt == null) {
        break missingId;
      }

      id = R.id.login_setpsd_edt_again;
      EditText loginSetpsdEdtAgain = ViewBindings.findChildViewById(rootView, id);
      if (loginSetpsdEdtAgain == null) {
        break missingId;
      }

      id = R.id.login_tv_setpsd_next;
      TextView loginTvSetpsdNext = ViewBindings.findChildViewById(rootView, id);
      if (loginTvSetpsdNext == null) {
        break missingId;
      }

      // Reached only once all five lookups succeed. rootView must be a FrameLayout for this cast.
      return new ResetPsdStep3Binding((FrameLayout) rootView, loginIvShowSetpsd,
          loginIvShowSetpsdAgain, loginSetpsdEdt, loginSetpsdEdtAgain, loginTvSetpsdNext);
    }
    // Turns the id left by the failed lookup into its resource name so the thrown message points
    // at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
