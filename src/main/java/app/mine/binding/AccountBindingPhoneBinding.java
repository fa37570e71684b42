/*
 * Gives typed access to the root and five child views of the mine_activity_account_binding_phone
 * layout. Both inflate overloads end in bind, which looks up each required child by id in a fixed
 * order and hands them all to the private constructor. bind can also be called on a view hierarchy
 * that already exists. No instance is made unless every view is found.
 */
package app.mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.common.widget.TelephoneInputLayout;
import com.valsafen.mine.R;

public final class AccountBindingPhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText smsCodeInput;

  @NonNull
  public final LinearLayout authCodeLayout;

  @NonNull
  public final TelephoneInputLayout telephoneInputLayout;

  @NonNull
  public final TextView authCodeText;

  @NonNull
  public final TextView confirmText;

  private AccountBindingPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull EditText smsCodeInput, @NonNull LinearLayout authCodeLayout,
      @NonNull TelephoneInputLayout telephoneInputLayout, @NonNull TextView authCodeText,
      @NonNull TextView confirmText) {
    this.rootView = rootView;
    this.smsCodeInput = smsCodeInput;
    this.authCodeLayout = authCodeLayout;
    this.telephoneInputLayout = telephoneInputLayout;
    this.authCodeText = authCodeText;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountBindingPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from one and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountBindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and attaching is done by
    // hand below. With attachToParent true and parent null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.mine_activity_account_binding_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountBindingPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // A break leaves this labeled block and skips the return, so id still holds the lookup that
    // failed. For example, if smsCodeInput is found but authCodeLayout is not, the error names
    // mine_ll_auth_code.
    missingId: {
      id = R.id.mine_edt_sms_code;
      EditText smsCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeInput == null) {
        break missingId;
      }

      id = R.id.mine_ll_auth_code;
      LinearLayout authCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (authCodeLayout == null) {
        break missingId;
      }

      id = R.id.mine_telephone_input_layout;
      TelephoneInputLayout telephoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (telephoneInputLayout == null) {
        break missingId;
      }

      id = R.id.mine_tv_auth_code;
      TextView authCodeText = ViewBindings.findChildViewById(rootView, id);
      if (authCodeText == null) {
        break missingId;
      }

      id = R.id.mine_tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new AccountBindingPhoneBinding((LinearLayout) rootView, smsCodeInput, authCodeLayout,
          telephoneInputLayout, authCodeText, confirmText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
