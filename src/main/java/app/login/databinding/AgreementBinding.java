/*
 * Binds three TextViews of the login_layout_agreement layout. Unlike the other inflate methods,
 * inflate here adds the layout's views straight into parent and then binds parent itself, so
 * rootView is the caller's container rather than a new view. bind searches for the three ids under
 * whatever view it is given.
 */
package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.login.R;

public final class AgreementBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView privacyPolicyLabel;

  @NonNull
  public final TextView useAgreeLabel;

  @NonNull
  public final TextView userProtocolLabel;

  public AgreementBinding(@NonNull View rootView, @NonNull TextView privacyPolicyLabel,
      @NonNull TextView useAgreeLabel, @NonNull TextView userProtocolLabel) {
    this.rootView = rootView;
    this.privacyPolicyLabel = privacyPolicyLabel;
    this.useAgreeLabel = useAgreeLabel;
    this.userProtocolLabel = userProtocolLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is inflated into it; a null parent fails here with the
    // message parent rather than somewhere inside inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root and returns that root, which is why
    // parent, not a new view, is what goes to bind.
    inflater.inflate(R.layout.login_layout_agreement, parent);
    return bind(parent);
  }

  @NonNull
  public static AgreementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // A break leaves id set to the first of the three lookups that came back null.
    missingId: {
      id = R.id.login_tv_privacy_policy;
      TextView privacyPolicyLabel = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLabel == null) {
        break missingId;
      }

      id = R.id.login_tv_use_agree;
      TextView useAgreeLabel = ViewBindings.findChildViewById(rootView, id);
      if (useAgreeLabel == null) {
        break missingId;
      }

      id = R.id.login_tv_user_protocol;
      TextView userProtocolLabel = ViewBindings.findChildViewById(rootView, id);
      if (userProtocolLabel == null) {
        break missingId;
      }

      return new AgreementBinding(rootView, privacyPolicyLabel, useAgreeLabel, userProtocolLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
