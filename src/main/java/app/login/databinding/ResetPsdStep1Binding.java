/*
 * Binds the login_activity_reset_psd_step1 layout, whose root is a LinearLayout, to two typed
 * fields. inflate builds the tree and passes its root to bind. bind finds both children by id, or
 * throws naming the first one missing.
 */
package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.common.widget.TelephoneInputLayout;
import com.valsafen.login.R;

public final class ResetPsdStep1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TelephoneInputLayout loginPhonelayoutResetPsd;

  @NonNull
  public final TextView loginTvResetPsdGetcode;

  public ResetPsdStep1Binding(@NonNull LinearLayout rootView,
      @NonNull TelephoneInputLayout loginPhonelayoutResetPsd,
      @NonNull TextView loginTvResetPsdGetcode) {
    this.rootView = rootView;
    this.loginPhonelayoutResetPsd = loginPhonelayoutResetPsd;
    this.loginTvResetPsdGetcode = loginTvResetPsdGetcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPsdStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the layout's own root is returned. It is added to parent
   * only when requested, and that case needs a non-null parent.
   */
  @NonNull
  public static ResetPsdStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_activity_reset_psd_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks login_phonelayout_reset_psd before login_tv_reset_psd_getcode. If both are absent, the
   * exception names the first. If both are present but the root is not a LinearLayout, the cast
   * below throws ClassCastException.
   */
  @NonNull
  public static ResetPsdStep1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.login_phonelayout_reset_psd;
      TelephoneInputLayout loginPhonelayoutResetPsd = ViewBindings.findChildViewById(rootView, id);
      if (loginPhonelayoutResetPsd == null) {
        break missingId;
      }

      id = R.id.login_tv_reset_psd_getcode;
      TextView loginTvResetPsdGetcode = ViewBindings.findChildViewById(rootView, id);
      if (loginTvResetPsdGetcode == null) {
        break missingId;
      }

      return new ResetPsdStep1Binding((LinearLayout) rootView, loginPhonelayoutResetPsd,
          loginTvResetPsdGetcode);
    }
    // id holds the failed lookup here. It is turned into a resource name so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
