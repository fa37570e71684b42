/*
 * Gives typed access to the thirteen child views of the login_activity_telephone_login layout.
 * These include an AgreementLayout and a TelephoneInputLayout from the app's widget packages
 * alongside plain image, text, edit and linear layout views. Either inflate overload builds the
 * layout and passes its root to bind. bind resolves each id in a fixed order and returns a fully
 * populated binding or throws for the first id it cannot find. All fields are final, so a binding
 * keeps pointing at the views found when bind ran.
 */
package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.common.widget.TelephoneInputLayout;
import com.valsafen.login.R;
import com.valsafen.login.widget.AgreementLayout;

public final class TelephoneLoginBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout, because bind casts the inflated root to it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AgreementLayout agreementLayout;

  @NonNull
  public final TextView authCodeLabel;

  @NonNull
  public final LinearLayout authCodeLayout;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView forgetPasswordLabel;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final TelephoneInputLayout phoneInputLayout;

  @NonNull
  public final TextView phoneAppLabel;

  @NonNull
  public final ImageView showPasswordIcon;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final TextView useCodeLabel;

  /**
   * Parameter order matches the lookups in bind rather than the field declarations. With three
   * ImageViews, two LinearLayouts and five TextViews among them, a positional mix-up compiles but
   * binds the wrong views.
   */
  public TelephoneLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AgreementLayout agreementLayout, @NonNull EditText passwordInput,
      @NonNull ImageView backIcon, @NonNull ImageView topIcon,
      @NonNull ImageView showPasswordIcon, @NonNull LinearLayout authCodeLayout,
      @NonNull TelephoneInputLayout phoneInputLayout, @NonNull LinearLayout passwordLayout,
      @NonNull TextView authCodeLabel, @NonNull TextView forgetPasswordLabel,
      @NonNull TextView loginButton, @NonNull TextView phoneAppLabel,
      @NonNull TextView useCodeLabel) {
    this.rootView = rootView;
    this.agreementLayout = agreementLayout;
    this.authCodeLabel = authCodeLabel;
    this.authCodeLayout = authCodeLayout;
    this.backIcon = backIcon;
    this.forgetPasswordLabel = forgetPasswordLabel;
    this.loginButton = loginButton;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.phoneInputLayout = phoneInputLayout;
    this.phoneAppLabel = phoneAppLabel;
    this.showPasswordIcon = showPasswordIcon;
    this.topIcon = topIcon;
    this.useCodeLabel = useCodeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TelephoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is inflated on its own, without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TelephoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout parameters here. The explicit addView below runs only
    // when attachToParent is true and would throw on a null parent.
    View root = inflater.inflate(R.layout.login_activity_telephone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelephoneLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // Each lookup records its id first, so if any lookup returns null the block exits with id
    // naming that view, and later ids are never searched.
    missingId: {
      id = R.id.login_al_phone;
      AgreementLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.login_edt_psd;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.login_iv_phone_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.login_iv_phone_top;
      ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      id = R.id.login_iv_show_psd;
      ImageView showPasswordIcon = ViewBindings.findChildViewById(rootView, id);
      if (showPasswordIcon == null) {
        break missingId;
      }

      id = R.id.login_ll_auth_code;
      LinearLayout authCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (authCodeLayout == null) {
        break missingId;
      }

      id = R.id.login_ll_phone_input;
      // The result is assigned to the widget type, so a view with this id of a different class
      // throws ClassCastException here rather than the missing-view error.
      TelephoneInputLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = R.id.login_ll_phone_psd;
      LinearLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.login_tv_auth_code;
      TextView authCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (authCodeLabel == null) {
        break missingId;
      }

      id = R.id.login_tv_forget_psd;
      TextView forgetPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordLabel == null) {
        break missingId;
      }

      id = R.id.login_tv_login;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_tv_phone_app;
      TextView phoneAppLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneAppLabel == null) {
        break missingId;
      }

      id = R.id.login_tv_use_code;
      TextView useCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (useCodeLabel == null) {
        break missingId;
      }

      // Only reached when all thirteen lookups found a view.
      return new TelephoneLoginBinding((ConstraintLayout) rootView, agreementLayout, passwordInput,
          backIcon, topIcon, showPasswordIcon, authCodeLayout, phoneInputLayout, passwordLayout,
          authCodeLabel, forgetPasswordLabel, loginButton, phoneAppLabel, useCodeLabel);
    }
    // The thrown message appends the resource name resolved from the id left by the break, so it
    // names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
