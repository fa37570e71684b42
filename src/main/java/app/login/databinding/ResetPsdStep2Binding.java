/*
 * Binds the login_activity_reset_psd_step2 layout, whose root is a LinearLayout, to four typed
 * fields. inflate produces the view tree and passes its root to bind. bind resolves each child by
 * id in field order. It then either returns a binding whose fields are all set and never change,
 * or throws naming the first id it could not find.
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

import com.valsafen.common.widget.SMSCodeLayout;
import com.valsafen.login.R;

public final class ResetPsdStep2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as SMSCodeLayout. The view with id login_edt_step2_code must be of that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SMSCodeLayout loginEdtStep2Code;

  @NonNull
  public final TextView loginTvSmsSendTo;

  @NonNull
  public final TextView loginTvStep2Confirm;

  @NonNull
  public final TextView loginTvStep2Getsmscode;

  public ResetPsdStep2Binding(@NonNull LinearLayout rootView,
      @NonNull SMSCodeLayout loginEdtStep2Code, @NonNull TextView loginTvSmsSendTo,
      @NonNull TextView loginTvStep2Confirm, @NonNull TextView loginTvStep2Getsmscode) {
    this.rootView = rootView;
    this.loginEdtStep2Code = loginEdtStep2Code;
    this.loginTvSmsSendTo = loginTvSmsSendTo;
    this.loginTvStep2Confirm = loginTvStep2Confirm;
    this.loginTvStep2Getsmscode = loginTvStep2Getsmscode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes from the layout are not applied at inflation
   * time.
   */
  @NonNull
  public static ResetPsdStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPsdStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root, which bind requires.
    // Attaching is done by hand below, and only on request.
    View root = inflater.inflate(R.layout.login_activity_reset_psd_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first null. For example, if only login_tv_step2_confirm is missing, the
   * first two lookups succeed and the exception names login_tv_step2_confirm, without looking up
   * login_tv_step2_getsmscode.
   */
  @NonNull
  public static ResetPsdStep2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.login_edt_step2_code;
      SMSCodeLayout loginEdtStep2Code = ViewBindings.findChildViewById(rootView, id);
      if (loginEdtStep2Code == null) {
        break missingId;
      }

      id = R.id.login_tv_sms_send_to;
      TextView loginTvSmsSendTo = ViewBindings.findChildViewById(rootView, id);
      if (loginTvSmsSendTo == null) {
        break missingId;
      }

      id = R.id.login_tv_step2_confirm;
      TextView loginTvStep2Confirm = ViewBindings.findChildViewById(rootView, id);
      if (loginTvStep2Confirm == null) {
        break missingId;
      }

      id = R.id.login_tv_step2_getsmscode;
      TextView loginTvStep2Getsmscode = ViewBindings.findChildViewById(rootView, id);
      if (loginTvStep2Getsmscode == null) {
        break missingId;
      }

      // Reached only when all four children were found. The root itself must be a LinearLayout for
      // this cast to pass.
      return new ResetPsdStep2Binding((LinearLayout) rootView, loginEdtStep2Code, loginTvSmsSendTo,
          loginTvStep2Confirm, loginTvStep2Getsmscode);
    }
    // getResourceName maps the failed id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
