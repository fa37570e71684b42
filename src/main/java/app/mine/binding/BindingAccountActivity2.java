/*
 * Gives typed access to the mine_activity_binding_account layout: a LinearLayout root with a
 * Facebook login SDK LoginButton, two LinearLayouts and five TextViews. Both inflate overloads
 * funnel into bind. bind resolves the eight children by id in field order and either builds the
 * binding or throws a NullPointerException naming the first id it could not find. The instance
 * holds only final references set once in the constructor.
 */
package app.mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;
import com.facebook.login.widget.LoginButton;

public final class BindingAccountActivity2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This field is typed as the SDK's LoginButton, so the view under mine_button_facebook must be
   * that class or the assignment in bind fails.
   */
  @NonNull
  public final LoginButton facebookButton;

  @NonNull
  public final LinearLayout accountSafetyTips;

  @NonNull
  public final LinearLayout bindFacebookLayout;

  @NonNull
  public final TextView bindFacebookText;

  @NonNull
  public final TextView bindGoogleText;

  @NonNull
  public final TextView bindPhoneText;

  @NonNull
  public final TextView bindSnapchatText;

  @NonNull
  public final TextView updatePasswordText;

  private BindingAccountActivity2(@NonNull LinearLayout rootView,
      @NonNull LoginButton facebookButton, @NonNull LinearLayout accountSafetyTips,
      @NonNull LinearLayout bindFacebookLayout, @NonNull TextView bindFacebookText,
      @NonNull TextView bindGoogleText, @NonNull TextView bindPhoneText,
      @NonNull TextView bindSnapchatText, @NonNull TextView updatePasswordText) {
    this.rootView = rootView;
    this.facebookButton = facebookButton;
    this.accountSafetyTips = accountSafetyTips;
    this.bindFacebookLayout = bindFacebookLayout;
    this.bindFacebookText = bindFacebookText;
    this.bindGoogleText = bindGoogleText;
    this.bindPhoneText = bindPhoneText;
    this.bindSnapchatText = bindSnapchatText;
    this.updatePasswordText = updatePasswordText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindingAccountActivity2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no layout params. This matters if the caller
    // later adds the root to a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindingAccountActivity2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_activity_binding_account, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true. parent is dereferenced without a null check, so a
      // null parent here throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindingAccountActivity2 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The eight lookups run in the same order as the fields. If two views are missing, only the
    // one checked first is reported.
    missingId: {
      id = R.id.mine_button_facebook;
      LoginButton facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.mine_layout_account_safety_tips;
      LinearLayout accountSafetyTips = ViewBindings.findChildViewById(rootView, id);
      if (accountSafetyTips == null) {
        break missingId;
      }

      id = R.id.mine_ll_bind_facebook;
      LinearLayout bindFacebookLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindFacebookLayout == null) {
        break missingId;
      }

      id = R.id.mine_tv_binding_facebook;
      TextView bindFacebookText = ViewBindings.findChildViewById(rootView, id);
      if (bindFacebookText == null) {
        break missingId;
      }

      id = R.id.mine_tv_binding_google;
      TextView bindGoogleText = ViewBindings.findChildViewById(rootView, id);
      if (bindGoogleText == null) {
        break missingId;
      }

      id = R.id.mine_tv_binding_phone;
      TextView bindPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneText == null) {
        break missingId;
      }

      id = R.id.mine_tv_binding_snapchat;
      TextView bindSnapchatText = ViewBindings.findChildViewById(rootView, id);
      if (bindSnapchatText == null) {
        break missingId;
      }

      id = R.id.mine_tv_update_password;
      TextView updatePasswordText = ViewBindings.findChildViewById(rootView, id);
      if (updatePasswordText == null) {
        break missingId;
      }

      // Argument order must match the private constructor. Several arguments share a type, so a
      // swap would still compile but would bind the wrong views.
      return new BindingAccountActivity2((LinearLayout) rootView, facebookButton,
          accountSafetyTips, bindFacebookLayout, bindFacebookText, bindGoogleText, bindPhoneText,
          bindSnapchatText, updatePasswordText);
    }
    // Example: with only mine_tv_binding_google missing, the four earlier lookups succeed and the
    // break leaves id at that value. The message names mine_tv_binding_google, and
    // mine_tv_binding_phone and the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
