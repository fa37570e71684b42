/*
 * Gives typed access to the views of the login_activity_login_page layout, whose root is a
 * RelativeLayout. inflate builds the tree, optionally adds it to a parent, and passes the root to
 * bind. bind resolves sixteen children by id in a fixed order and either returns a fully populated
 * binding or throws, naming the first id it could not find. The references never change after
 * construction, so a new tree needs a new bind call.
 */
package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.login.R;
import com.valsafen.login.widget.AgreementLayout;
import com.facebook.login.widget.LoginButton;

public final class LoginPageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AgreementLayout loginAlLayout;

  /**
   * Holds the LoginButton widget from the imported login library. Like the other fields, it exists
   * only if the layout declares login_button_facebook with that class.
   */
  @NonNull
  public final LoginButton loginButtonFacebook;

  @NonNull
  public final FrameLayout loginFlFacebook;

  @NonNull
  public final ImageView loginIvAgree;

  @NonNull
  public final ImageView loginIvCancel;

  @NonNull
  public final ImageView loginIvFacebook;

  /**
   * Typed as FrameLayout, not ImageView. findChildViewById returns whatever type the assignment
   * asks for, so a layout that gives login_iv_google another class fails with ClassCastException
   * in bind, not with the missing-view exception.
   */
  @NonNull
  public final FrameLayout loginIvGoogle;

  @NonNull
  public final FrameLayout loginIvGuest;

  @NonNull
  public final ImageView loginIvIcon;

  @NonNull
  public final ImageView loginIvId;

  @NonNull
  public final ImageView loginIvTelephone;

  /**
   * Typed as ImageView, so TextView methods are not available through this reference. A layout
   * that changes the class of login_tv_custom breaks the assignment in bind.
   */
  @NonNull
  public final ImageView loginTvCustom;

  @NonNull
  public final TextView tvLastLoginFacebook;

  @NonNull
  public final TextView tvLastLoginGoogle;

  @NonNull
  public final TextView tvLastLoginId;

  @NonNull
  public final TextView tvLastLoginTelphone;

  /**
   * Assigns the views without checking them. bind is the caller that guarantees each one is
   * non-null before getting here.
   */
  public LoginPageBinding(@NonNull RelativeLayout rootView,
      @NonNull AgreementLayout loginAlLayout, @NonNull LoginButton loginButtonFacebook,
      @NonNull FrameLayout loginFlFacebook, @NonNull ImageView loginIvAgree,
      @NonNull ImageView loginIvCancel, @NonNull ImageView loginIvFacebook,
      @NonNull FrameLayout loginIvGoogle, @NonNull FrameLayout loginIvGuest,
      @NonNull ImageView loginIvIcon, @NonNull ImageView loginIvId,
      @NonNull ImageView loginIvTelephone, @NonNull ImageView loginTvCustom,
      @NonNull TextView tvLastLoginFacebook, @NonNull TextView tvLastLoginGoogle,
      @NonNull TextView tvLastLoginId, @NonNull TextView tvLastLoginTelphone) {
    this.rootView = rootView;
    this.loginAlLayout = loginAlLayout;
    this.loginButtonFacebook = loginButtonFacebook;
    this.loginFlFacebook = loginFlFacebook;
    this.loginIvAgree = loginIvAgree;
    this.loginIvCancel = loginIvCancel;
    this.loginIvFacebook = loginIvFacebook;
    this.loginIvGoogle = loginIvGoogle;
    this.loginIvGuest = loginIvGuest;
    this.loginIvIcon = loginIvIcon;
    this.loginIvId = loginIvId;
    this.loginIvTelephone = loginIvTelephone;
    this.loginTvCustom = loginTvCustom;
    this.tvLastLoginFacebook = tvLastLoginFacebook;
    this.tvLastLoginGoogle = tvLastLoginGoogle;
    this.tvLastLoginId = tvLastLoginId;
    this.tvLastLoginTelphone = tvLastLoginTelphone;
  }

  /**
   * Returns the root exactly as it was passed to bind, already cast to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent and no attach. The root's layout_* attributes are
   * therefore not applied until some container adds the view.
   */
  @NonNull
  public static LoginPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as this layout's root even when a parent
    // is given. bind needs that root, not the parent.
    View root = inflater.inflate(R.layout.login_activity_login_page, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each id among the views under rootView. On the first null, it leaves the labelled
   * block with id still set to that lookup. For example, if login_iv_guest is missing, the lookups
   * for the first seven fields succeed, and the exception names login_iv_guest.
   */
  @NonNull
  public static LoginPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.login_al_layout;
      AgreementLayout loginAlLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginAlLayout == null) {
        break missingId;
      }

      id = R.id.login_button_facebook;
      LoginButton loginButtonFacebook = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonFacebook == null) {
        break missingId;
      }

      id = R.id.login_fl_facebook;
      FrameLayout loginFlFacebook = ViewBindings.findChildViewById(rootView, id);
      if (loginFlFacebook == null) {
        break missingId;
      }

      id = R.id.login_iv_agree;
      ImageView loginIvAgree = ViewBindings.findChildViewById(rootView, id);
      if (loginIvAgree == null) {
        break missingId;
      }

      id = R.id.login_iv_cancel;
      ImageView loginIvCancel = ViewBindings.findChildViewById(rootView, id);
      if (loginIvCancel == null) {
        break missingId;
      }

      id = R.id.login_iv_facebook;
      ImageView loginIvFacebook = ViewBindings.findChildViewById(rootView, id);
      if (loginIvFacebook == null) {
        break missingId;
      }

      id = R.id.login_iv_google;
      FrameLayout loginIvGoogle = ViewBindings.findChildViewById(rootView, id);
      if (loginIvGoogle == null) {
        break missingId;
      }

      id = R.id.login_iv_guest;
      FrameLayout loginIvGuest = ViewBindings.findChildViewById(rootView, id);
      if (loginIvGuest == null) {
        break missingId;
      }

      id = R.id.login_iv_icon;
      ImageView loginIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginIvIcon == null) {
        break missingId;
      }

      id = R.id.login_iv_id;
      ImageView loginIvId = ViewBindings.findChildViewById(rootView, id);
      if (loginIvId == null) {
        break missingId;
      }

      id = R.id.login_iv_telephone;
      ImageView loginIvTelephone = ViewBindings.findChildViewById(rootView, id);
      if (loginIvTelephone == null) {
        break missingId;
      }

      id = R.id.login_tv_custom;
      ImageView loginTvCustom = ViewBindings.findChildViewById(rootView, id);
      if (loginTvCustom == null) {
        break missingId;
      }

      id = R.id.tv_last_login_facebook;
      TextView tvLastLoginFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLoginFacebook == null) {
        break missingId;
      }

      id = R.id.tv_last_login_google;
      TextView tvLastLoginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLoginGoogle == null) {
        break missingId;
      }

      id = R.id.tv_last_login_id;
      TextView tvLastLoginId = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLoginId == null) {
        break missingId;
      }

      id = R.id.tv_last_login_telphone;
      TextView tvLastLoginTelphone = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLoginTelphone == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The RelativeLayout cast throws
      // ClassCastException if the root is of another class.
      return new LoginPageBinding((RelativeLayout) rootView, loginAlLayout, loginButtonFacebook,
          loginFlFacebook, loginIvAgree, loginIvCancel, loginIvFacebook, loginIvGoogle,
          loginIvGuest, loginIvIcon, loginIvId, loginIvTelephone, loginTvCustom,
          tvLastLoginFacebook, tvLastLoginGoogle, tvLastLoginId, tvLastLoginTelphone);
    }
    // Converts the failed id into its package:type/entry resource name, so the message names the
    // view rather than printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
