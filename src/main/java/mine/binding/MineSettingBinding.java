/*
 * Exposes the views of R.layout.mine_activity_set, a LinearLayout root, as public final fields:
 * eleven LinearLayouts, three ImageViews and a TextView. Callers reach it through inflate, which
 * builds the tree, or through bind with an existing tree. bind checks fifteen child ids one by one
 * and either constructs the binding or throws NullPointerException naming the first id not found.
 * The binding keeps no other state and does nothing to the views beyond holding them.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;

/**
 * Fields are final, so a binding is tied to one tree for its lifetime; after a fresh inflation, a
 * new binding is needed.
 */
public final class MineSettingBinding implements ViewBinding {
  /**
   * The same object that bind received, now typed LinearLayout; getRoot hands out this reference.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout mineLayoutBindingAccount;

  @NonNull
  public final LinearLayout mineLayoutBlacklist;

  @NonNull
  public final LinearLayout mineLayoutBlockedMoments;

  @NonNull
  public final LinearLayout mineLayoutCacheClean;

  @NonNull
  public final LinearLayout mineLayoutCancelAccount;

  @NonNull
  public final LinearLayout mineLayoutGeneralSet;

  @NonNull
  public final LinearLayout mineLayoutNetWorkCheck;

  @NonNull
  public final LinearLayout mineLayoutPermissionSet;

  @NonNull
  public final LinearLayout mineLayoutPersonalCollect;

  @NonNull
  public final LinearLayout mineLayoutPrivacySet;

  @NonNull
  public final LinearLayout mineLayoutTranslate;

  @NonNull
  public final ImageView mineSettingAccount;

  @NonNull
  public final ImageView mineSettingGeneralRedPoint;

  @NonNull
  public final ImageView mineSettingTranslateRedPoint;

  @NonNull
  public final TextView mineTvCancelAccount;

  /**
   * Eleven parameters share the LinearLayout type, so the compiler cannot catch two of them being
   * swapped; the order here must match the call at the end of bind exactly.
   */
  public MineSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mineLayoutBindingAccount,
      @NonNull LinearLayout mineLayoutBlacklist, @NonNull LinearLayout mineLayoutBlockedMoments,
      @NonNull LinearLayout mineLayoutCacheClean, @NonNull LinearLayout mineLayoutCancelAccount,
      @NonNull LinearLayout mineLayoutGeneralSet, @NonNull LinearLayout mineLayoutNetWorkCheck,
      @NonNull LinearLayout mineLayoutPermissionSet,
      @NonNull LinearLayout mineLayoutPersonalCollect, @NonNull LinearLayout mineLayoutPrivacySet,
      @NonNull LinearLayout mineLayoutTranslate, @NonNull ImageView mineSettingAccount,
      @NonNull ImageView mineSettingGeneralRedPoint,
      @NonNull ImageView mineSettingTranslateRedPoint, @NonNull TextView mineTvCancelAccount) {
    this.rootView = rootView;
    this.mineLayoutBindingAccount = mineLayoutBindingAccount;
    this.mineLayoutBlacklist = mineLayoutBlacklist;
    this.mineLayoutBlockedMoments = mineLayoutBlockedMoments;
    this.mineLayoutCacheClean = mineLayoutCacheClean;
    this.mineLayoutCancelAccount = mineLayoutCancelAccount;
    this.mineLayoutGeneralSet = mineLayoutGeneralSet;
    this.mineLayoutNetWorkCheck = mineLayoutNetWorkCheck;
    this.mineLayoutPermissionSet = mineLayoutPermissionSet;
    this.mineLayoutPersonalCollect = mineLayoutPersonalCollect;
    this.mineLayoutPrivacySet = mineLayoutPrivacySet;
    this.mineLayoutTranslate = mineLayoutTranslate;
    this.mineSettingAccount = mineSettingAccount;
    this.mineSettingGeneralRedPoint = mineSettingGeneralRedPoint;
    this.mineSettingTranslateRedPoint = mineSettingTranslateRedPoint;
    this.mineTvCancelAccount = mineTvCancelAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching; the root's layout_ attributes then get no
   * LayoutParams from a container.
   */
  @NonNull
  public static MineSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false so the inflater derives LayoutParams from it but leaves
    // attaching to the code below, which requires parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.mine_activity_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws while the root stays attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static MineSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each block writes id before searching, so on a break the variable names the failed view, and
    // earlier checks win. Example: with both mine_layout_cache_clean and mine_tv_cancel_account
    // absent, the fourth check breaks first and only mine_layout_cache_clean is reported.
    missingId: {
      id = R.id.mine_layout_binding_account;
      // The search covers views below rootView; the result is cast to LinearLayout, so a view with
      // this id but another class throws ClassCastException rather than counting as missing.
      LinearLayout mineLayoutBindingAccount = ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutBindingAccount == null) {
        break missingId;
      }

      id = R.id.mine_layout_blacklist;
      LinearLayout mineLayoutBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutBlacklist == null) {
        break missingId;
      }

      id = R.id.mine_layout_blocked_moments;
      LinearLayout mineLayoutBlockedMoments = ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutBlockedMoments == null) {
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

      id = R.id.mine_layout_general_set;
      LinearLayout mineLayoutGeneralSet = ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutGeneralSet == null) {
        break missingId;
      }

      id = R.id.mine_layout_net_work_check;
      LinearLayout mineLayoutNetWorkCheck = ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutNetWorkCheck == null) {
        break missingId;
      }

      id = R.id.mine_layout_permission_set;
      LinearLayout mineLayoutPermissionSet = ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutPermissionSet == null) {
        break missingId;
      }

      id = R.id.mine_layout_personal_collect;
      LinearLayout mineLayoutPersonalCollect = ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutPersonalCollect == null) {
        break missingId;
      }

      id = R.id.mine_layout_privacy_set;
      LinearLayout mineLayoutPrivacySet = ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutPrivacySet == null) {
        break missingId;
      }

      id = R.id.mine_layout_translate;
      LinearLayout mineLayoutTranslate = ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutTranslate == null) {
        break missingId;
      }

      // From here the expected type changes to ImageView for three ids, then TextView for the
      // last; changing any of these view classes in the layout needs the field, parameter and
      // local type changed together.
      id = R.id.mine_setting_account;
      ImageView mineSettingAccount = ViewBindings.findChildViewById(rootView, id);
      if (mineSettingAccount == null) {
        break missingId;
      }

      id = R.id.mine_setting_general_red_point;
      ImageView mineSettingGeneralRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (mineSettingGeneralRedPoint == null) {
        break missingId;
      }

      id = R.id.mine_setting_translate_red_point;
      ImageView mineSettingTranslateRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (mineSettingTranslateRedPoint == null) {
        break missingId;
      }

      id = R.id.mine_tv_cancel_account;
      TextView mineTvCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (mineTvCancelAccount == null) {
        break missingId;
      }

      // Reached only when all fifteen children were found; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new MineSettingBinding((LinearLayout) rootView, mineLayoutBindingAccount,
          mineLayoutBlacklist, mineLayoutBlockedMoments, mineLayoutCacheClean,
          mineLayoutCancelAccount, mineLayoutGeneralSet, mineLayoutNetWorkCheck,
          mineLayoutPermissionSet, mineLayoutPersonalCollect, mineLayoutPrivacySet,
          mineLayoutTranslate, mineSettingAccount, mineSettingGeneralRedPoint,
          mineSettingTranslateRedPoint, mineTvCancelAccount);
    }
    // getResourceName gives the id's name in the form package:id/entry for the message; if these
    // resources do not know the id, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
