/*
 * Binds the account binding screen, whose LinearLayout root holds a LoginButton from the Facebook
 * login library, three linear layouts and four text views. Both inflate overloads delegate to
 * bind. bind finds the eight children in declaration order and either constructs the holder or
 * throws naming the first absent id. The holder stores references only; it attaches no listeners
 * and reads no account state.
 */
package mine.binding;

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

@SuppressWarnings("CanBeFinal")
public final class BindingAccountActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LoginButton facebookButton;

  @NonNull
  public final LinearLayout safetyTipsLayout;

  @NonNull
  public final LinearLayout safetyTipsPwdLayout;

  @NonNull
  public final LinearLayout bindFacebookLayout;

  @NonNull
  public final TextView bindFacebookText;

  @NonNull
  public final TextView bindGoogleText;

  @NonNull
  public final TextView bindPhoneText;

  @NonNull
  public final TextView updatePasswordText;

  /**
   * Fields are assigned in parameter order, and the constructor does no checks. Only bind
   * guarantees the views come from one layout and are non-null.
   */
  public BindingAccountActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LoginButton facebookButton, @NonNull LinearLayout safetyTipsLayout,
      @NonNull LinearLayout safetyTipsPwdLayout, @NonNull LinearLayout bindFacebookLayout,
      @NonNull TextView bindFacebookText, @NonNull TextView bindGoogleText,
      @NonNull TextView bindPhoneText, @NonNull TextView updatePasswordText) {
    this.rootView = rootView;
    this.facebookButton = facebookButton;
    this.safetyTipsLayout = safetyTipsLayout;
    this.safetyTipsPwdLayout = safetyTipsPwdLayout;
    this.bindFacebookLayout = bindFacebookLayout;
    this.bindFacebookText = bindFacebookText;
    this.bindGoogleText = bindGoogleText;
    this.bindPhoneText = bindPhoneText;
    this.updatePasswordText = updatePasswordText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindingAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so layout params on the root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindingAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated top view; the optional addView
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.mine_activity_binding_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindingAccountActivityBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so the code after the block can report
    // which view was missing. For example, if mine_ll_bind_facebook is absent, the first three
    // lookups succeed, id becomes R.id.mine_ll_bind_facebook, and the exception names it without
    // searching the four text views.
    missingId: {
      id = R.id.mine_button_facebook;
      // The result is cast to the assigned type, so a view with this id that is not a LoginButton
      // fails with ClassCastException rather than giving null.
      LoginButton facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.mine_layout_account_safety_tips;
      LinearLayout safetyTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (safetyTipsLayout == null) {
        break missingId;
      }

      id = R.id.mine_layout_account_safety_tips_pwd;
      LinearLayout safetyTipsPwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (safetyTipsPwdLayout == null) {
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

      id = R.id.mine_tv_update_password;
      TextView updatePasswordText = ViewBindings.findChildViewById(rootView, id);
      if (updatePasswordText == null) {
        break missingId;
      }

      // Only reached with all eight views found; the root must be a LinearLayout for the cast.
      return new BindingAccountActivityBinding((LinearLayout) rootView, facebookButton,
          safetyTipsLayout, safetyTipsPwdLayout, bindFacebookLayout, bindFacebookText,
          bindGoogleText, bindPhoneText, updatePasswordText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
