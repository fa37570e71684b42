/*
 * Binds the settings screen layout: a LinearLayout root with six LinearLayout rows, each found by
 * id. inflate builds the tree from the layout resource and hands it to bind. bind checks the rows
 * one by one and returns a complete instance through the private constructor, or throws with the
 * resource name of the first row it cannot find. All fields are final and non-null once
 * construction succeeds.
 */
package app.mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;

public final class SetActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout mineLayoutBindingAccount;

  @NonNull
  public final LinearLayout mineLayoutBlacklist;

  @NonNull
  public final LinearLayout mineLayoutCacheClean;

  @NonNull
  public final LinearLayout mineLayoutCancelAccount;

  @NonNull
  public final LinearLayout mineLayoutPermissionSet;

  @NonNull
  public final LinearLayout mineLayoutPrivacySet;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private SetActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mineLayoutBindingAccount, @NonNull LinearLayout mineLayoutBlacklist,
      @NonNull LinearLayout mineLayoutCacheClean, @NonNull LinearLayout mineLayoutCancelAccount,
      @NonNull LinearLayout mineLayoutPermissionSet, @NonNull LinearLayout mineLayoutPrivacySet) {
    this.rootView = rootView;
    this.mineLayoutBindingAccount = mineLayoutBindingAccount;
    this.mineLayoutBlacklist = mineLayoutBlacklist;
    this.mineLayoutCacheClean = mineLayoutCacheClean;
    this.mineLayoutCancelAccount = mineLayoutCancelAccount;
    this.mineLayoutPermissionSet = mineLayoutPermissionSet;
    this.mineLayoutPrivacySet = mineLayoutPrivacySet;
  }

  /**
   * Returns the same LinearLayout that bind was given, typed as LinearLayout rather than View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is not attached and its layout_ attributes are not applied as
   * LayoutParams.
   */
  @NonNull
  public static SetActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams that match parent's
    // type; attaching, if asked for, is done by hand next.
    View root = inflater.inflate(R.layout.mine_activity_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    // Each lookup result is assigned to a LinearLayout variable, so a view that has the right id
    // but a different class fails with ClassCastException rather than the missing-id error.
    missingId: {
      id = R.id.mine_layout_binding_account;
      LinearLayout mineLayoutBindingAccount = ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutBindingAccount == null) {
        break missingId;
      }

      id = R.id.mine_layout_blacklist;
      LinearLayout mineLayoutBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutBlacklist == null) {
        break missingId;
      }

      id = R.id.mine_layout_cache_clean;
      LinearLayout mineLayoutCacheClean = ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutCacheClean == null) {
        break missingId;
      }

      id = R.id.mine_layout_cancel_account;
      LinearLayout mineLayoutCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutCancelAccount == null) {
        break missingId;
      }

      id = R.id.mine_layout_permission_set;
      LinearLayout mineLayoutPermissionSet = ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutPermissionSet == null) {
        break missingId;
      }

      id = R.id.mine_layout_privacy_set;
      LinearLayout mineLayoutPrivacySet = ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutPrivacySet == null) {
        break missingId;
      }

      // The root is cast only after all six rows are found, so a missing row is reported before a
      // wrong root type.
      return new SetActivityBinding((LinearLayout) rootView, mineLayoutBindingAccount,
          mineLayoutBlacklist, mineLayoutCacheClean, mineLayoutCancelAccount,
          mineLayoutPermissionSet, mineLayoutPrivacySet);
    }
    // getResourceName turns the numeric id into its full name, so the message reads like
    // <package>:id/mine_layout_cache_clean rather than a bare integer; it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
