/*
 * Gives typed access to the views of the login_activity_id_login layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each required child by id and stops
 * at the first one that is absent. Otherwise it wraps the root, which must be a ConstraintLayout.
 * Every field is final and is assigned once in the constructor, so a binding always refers to the
 * tree it was built from.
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

import com.valsafen.login.R;
import com.valsafen.login.widget.AgreementLayout;

public final class LoginIdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AgreementLayout loginAlPhone;

  @NonNull
  public final EditText loginEdtId;

  @NonNull
  public final EditText loginEdtPsd;

  @NonNull
  public final ImageView loginIvIdClear;

  @NonNull
  public final ImageView loginIvPhoneBack;

  @NonNull
  public final ImageView loginIvPhoneTop;

  @NonNull
  public final ImageView loginIvShowPsd;

  @NonNull
  public final LinearLayout loginLayoutId;

  @NonNull
  public final LinearLayout loginLlPhonePsd;

  @NonNull
  public final TextView loginTvLogin;

  @NonNull
  public final TextView loginTvPhone;

  @NonNull
  public final TextView loginTvPhoneApp;

  public LoginIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AgreementLayout loginAlPhone, @NonNull EditText loginEdtId,
      @NonNull EditText loginEdtPsd, @NonNull ImageView loginIvIdClear,
      @NonNull ImageView loginIvPhoneBack, @NonNull ImageView loginIvPhoneTop,
      @NonNull ImageView loginIvShowPsd, @NonNull LinearLayout loginLayoutId,
      @NonNull LinearLayout loginLlPhonePsd, @NonNull TextView loginTvLogin,
      @NonNull TextView loginTvPhone, @NonNull TextView loginTvPhoneApp) {
    this.rootView = rootView;
    this.loginAlPhone = loginAlPhone;
    this.loginEdtId = loginEdtId;
    this.loginEdtPsd = loginEdtPsd;
    this.loginIvIdClear = loginIvIdClear;
    this.loginIvPhoneBack = loginIvPhoneBack;
    this.loginIvPhoneTop = loginIvPhoneTop;
    this.loginIvShowPsd = loginIvShowPsd;
    this.loginLayoutId = loginLayoutId;
    this.loginLlPhonePsd = loginLlPhonePsd;
    this.loginTvLogin = loginTvLogin;
    this.loginTvPhone = loginTvPhone;
    this.loginTvPhoneApp = loginTvPhoneApp;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, the type that bind cast the root to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params for, so layout_*
   * attributes on the layout's root element are dropped.
   */
  @NonNull
  public static LoginIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and bind receives the view it expects. A non-null parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.login_activity_id_login, parent, false);
    // Passing attachToParent as true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. A root that lacks both login_edt_id and login_iv_show_psd
   * therefore fails naming login_edt_id. If every id is found but rootView is not a
   * ConstraintLayout, the cast below throws ClassCastException instead.
   */
  @NonNull
  public static LoginIdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.login_al_phone;
      AgreementLayout loginAlPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginAlPhone == null) {
        break missingId;
      }

      id = R.id.login_edt_id;
      EditText loginEdtId = ViewBindings.findChildViewById(rootView, id);
      if (loginEdtId == null) {
        break missingId;
      }

      id = R.id.login_edt_psd;
      EditText loginEdtPsd = ViewBindings.findChildViewById(rootView, id);
      if (loginEdtPsd == null) {
        break missingId;
      }

      id = R.id.login_iv_id_clear;
      ImageView loginIvIdClear = ViewBindings.findChildViewById(rootView, id);
      if (loginIvIdClear == null) {
        break missingId;
      }

      id = R.id.login_iv_phone_back;
      ImageView loginIvPhoneBack = ViewBindings.findChildViewById(rootView, id);
      if (loginIvPhoneBack == null) {
        break missingId;
      }

      id = R.id.login_iv_phone_top;
      ImageView loginIvPhoneTop = ViewBindings.findChildViewById(rootView, id);
      if (loginIvPhoneTop == null) {
        break missingId;
      }

      id = R.id.login_iv_show_psd;
      ImageView loginIvShowPsd = ViewBindings.findChildViewById(rootView, id);
      if (loginIvShowPsd == null) {
        break missingId;
      }

      id = R.id.login_layout_id;
      LinearLayout loginLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (loginLayoutId == null) {
        break missingId;
      }

      id = R.id.login_ll_phone_psd;
      LinearLayout loginLlPhonePsd = ViewBindings.findChildViewById(rootView, id);
      if (loginLlPhonePsd == null) {
        break missingId;
      }

      id = R.id.login_tv_login;
      TextView loginTvLogin = ViewBindings.findChildViewById(rootView, id);
      if (loginTvLogin == null) {
        break missingId;
      }

      id = R.id.login_tv_phone;
      TextView loginTvPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginTvPhone == null) {
        break missingId;
      }

      id = R.id.login_tv_phone_app;
      TextView loginTvPhoneApp = ViewBindings.findChildViewById(rootView, id);
      if (loginTvPhoneApp == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view, which is what lets every field be
      // @NonNull.
      return new LoginIdBinding((ConstraintLayout) rootView, loginAlPhone, loginEdtId, loginEdtPsd,
          loginIvIdClear, loginIvPhoneBack, loginIvPhoneTop, loginIvShowPsd, loginLayoutId,
          loginLlPhonePsd, loginTvLogin, loginTvPhone, loginTvPhoneApp);
    }
    // id still holds the lookup that failed. getResourceName turns it into the package:type/entry
    // string used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
