/*
 * Gives the about page typed access to its title bar, its version text and five LinearLayout rows.
 * bind finds all seven views below the root in declaration order and throws, naming the first ID
 * it cannot find. The inflate methods only create the root and hand it to bind. No field carries a
 * nullness annotation, but a binding that bind returns holds no nulls.
 */
package minebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;
import com.valsafen.widget.MCTitlebar;

/**
 * Views of mine_activity_about_us.
 */
public final class AboutUsBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Bound from mine_title_bar, and typed as the MCTitlebar widget.
   */
  public final MCTitlebar mineTitleBar;

  /**
   * Bound from mine_app_version, not from an ID named after the field.
   */
  public final TextView versionText;

  /**
   * This field and the LinearLayout fields after it map to the mine_layout_* IDs of the same
   * names.
   */
  public final LinearLayout mineLayoutUserProtocol;

  public final LinearLayout mineLayoutPrivacyPolicy;

  public final LinearLayout mineLayoutRefundPolicy;

  public final LinearLayout mineLayoutAppUpdate;

  public final LinearLayout mineLayoutAppstoreComment;

  public AboutUsBinding(LinearLayout rootView, MCTitlebar mineTitleBar, TextView versionText,
      LinearLayout mineLayoutUserProtocol, LinearLayout mineLayoutPrivacyPolicy,
      LinearLayout mineLayoutRefundPolicy, LinearLayout mineLayoutAppUpdate,
      LinearLayout mineLayoutAppstoreComment) {
    this.rootView = rootView;
    this.mineTitleBar = mineTitleBar;
    this.versionText = versionText;
    this.mineLayoutUserProtocol = mineLayoutUserProtocol;
    this.mineLayoutPrivacyPolicy = mineLayoutPrivacyPolicy;
    this.mineLayoutRefundPolicy = mineLayoutRefundPolicy;
    this.mineLayoutAppUpdate = mineLayoutAppUpdate;
    this.mineLayoutAppstoreComment = mineLayoutAppstoreComment;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout_ attributes on the root are not applied until a caller
   * adds params.
   */
  public static AboutUsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AboutUsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured below, not here, so inflate returns the new root rather than the
    // parent.
    View root = inflater.inflate(R.layout.mine_activity_about_us, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static AboutUsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.mine_title_bar;
      // A view with this ID but of another type throws ClassCastException on assignment.
      MCTitlebar mineTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mineTitleBar == null) {
        break missingId;
      }
      id = R.id.mine_app_version;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }
      id = R.id.mine_layout_user_protocol;
      LinearLayout mineLayoutUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutUserProtocol == null) {
        break missingId;
      }
      id = R.id.mine_layout_privacy_policy;
      LinearLayout mineLayoutPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutPrivacyPolicy == null) {
        break missingId;
      }
      id = R.id.mine_layout_refund_policy;
      LinearLayout mineLayoutRefundPolicy = ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutRefundPolicy == null) {
        break missingId;
      }
      id = R.id.mine_layout_app_update;
      LinearLayout mineLayoutAppUpdate = ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutAppUpdate == null) {
        break missingId;
      }
      id = R.id.mine_layout_appstore_comment;
      LinearLayout mineLayoutAppstoreComment = ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutAppstoreComment == null) {
        break missingId;
      }
      // Reached only when all seven lookups succeeded; the cast requires a LinearLayout root.
      return new AboutUsBinding((LinearLayout) rootView, mineTitleBar, versionText,
          mineLayoutUserProtocol, mineLayoutPrivacyPolicy, mineLayoutRefundPolicy,
          mineLayoutAppUpdate, mineLayoutAppstoreComment);
    }
    // id still holds the last ID tried, which is the missing one; getResourceName turns it into
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
