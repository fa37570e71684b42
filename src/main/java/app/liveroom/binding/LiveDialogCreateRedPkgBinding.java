/*
 * Wires the views of the live_dialog_create_red_pkg layout into one object, with a final, non-null
 * field for each of 22 child views, so callers reach each widget without their own findViewById
 * calls. A caller either inflates the layout through inflate, which hands the new root to bind, or
 * passes an already inflated root straight to bind. bind looks up every child id in a fixed order
 * and builds the object only when all lookups succeed. The first failed lookup ends the work with
 * an exception naming that id. The object holds no other state, and its fields never change after
 * construction.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.common.widget.UserLabelLayout;
import com.valsafen.liveroom.R;
import com.valsafen.widget.UserNameAndGenderTextView;

/**
 * Implements ViewBinding so generic code can call getRoot without knowing this layout; getRoot
 * still returns LinearLayout rather than View through Java's covariant return type.
 */
public final class LiveDialogCreateRedPkgBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts the root it is given to LinearLayout and stores it here, and
   * getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox cbOnlyAll;

  @NonNull
  public final CheckBox cbOnlyAnchor;

  @NonNull
  public final CheckBox cbOnlyUser;

  @NonNull
  public final EditText etDiamondCount;

  @NonNull
  public final EditText etNumberSelection;

  @NonNull
  public final FrameLayout flCheckUser;

  @NonNull
  public final ImageView ivRedPkgRule;

  @NonNull
  public final ImageView ivUserAvatar;

  /**
   * Found under live_label_item_audience, the same id that LiveItemRedPacketSelectUserBinding
   * looks up, so both layouts declare a view with that id.
   */
  @NonNull
  public final UserLabelLayout labelAudience;

  @NonNull
  public final LinearLayout llFloatDisplay;

  @NonNull
  public final LinearLayout llNumberSelection;

  @NonNull
  public final LinearLayout llTargetObject;

  @NonNull
  public final TextView tvBackTime;

  @NonNull
  public final TextView tvFloatCondition;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvExclusive;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvUserChange;

  @NonNull
  public final UserNameAndGenderTextView tvUserName;

  /**
   * Stores the given views as they are, with no checks; only bind guarantees that each argument
   * came from a successful lookup, so direct callers must pass non-null views themselves.
   */
  public LiveDialogCreateRedPkgBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbOnlyAll, @NonNull CheckBox cbOnlyAnchor, @NonNull CheckBox cbOnlyUser,
      @NonNull EditText etDiamondCount, @NonNull EditText etNumberSelection,
      @NonNull FrameLayout flCheckUser, @NonNull ImageView ivRedPkgRule,
      @NonNull ImageView ivUserAvatar, @NonNull UserLabelLayout labelAudience,
      @NonNull LinearLayout llFloatDisplay, @NonNull LinearLayout llNumberSelection,
      @NonNull LinearLayout llTargetObject, @NonNull TextView tvBackTime,
      @NonNull TextView tvFloatCondition, @NonNull TextView tvDiamond,
      @NonNull TextView tvExclusive, @NonNull TextView tvHistory, @NonNull TextView tvNormal,
      @NonNull TextView tvRecharge, @NonNull TextView tvSend, @NonNull TextView tvUserChange,
      @NonNull UserNameAndGenderTextView tvUserName) {
    this.rootView = rootView;
    this.cbOnlyAll = cbOnlyAll;
    this.cbOnlyAnchor = cbOnlyAnchor;
    this.cbOnlyUser = cbOnlyUser;
    this.etDiamondCount = etDiamondCount;
    this.etNumberSelection = etNumberSelection;
    this.flCheckUser = flCheckUser;
    this.ivRedPkgRule = ivRedPkgRule;
    this.ivUserAvatar = ivUserAvatar;
    this.labelAudience = labelAudience;
    this.llFloatDisplay = llFloatDisplay;
    this.llNumberSelection = llNumberSelection;
    this.llTargetObject = llTargetObject;
    this.tvBackTime = tvBackTime;
    this.tvFloatCondition = tvFloatCondition;
    this.tvDiamond = tvDiamond;
    this.tvExclusive = tvExclusive;
    this.tvHistory = tvHistory;
    this.tvNormal = tvNormal;
    this.tvRecharge = tvRecharge;
    this.tvSend = tvSend;
    this.tvUserChange = tvUserChange;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDialogCreateRedPkgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies the root's
    // layout params; the explicit addView below then attaches it, and bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.live_dialog_create_red_pkg, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout that lacks any required id fails here with the same exception bind throws.
    return bind(root);
  }

  /**
   * Checks that rootView holds every child this binding needs and returns the filled binding; it
   * fails on the first missing view rather than returning a partial object.
   */
  @NonNull
  public static LiveDialogCreateRedPkgBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds that view's resource id.
    int id;
    // Each null lookup breaks out of this labeled block, skipping the constructor call and falling
    // through to the throw below; the return is the only normal way out of the block.
    missingId: {
      id = R.id.live_cb_red_pkg_only_all;
      CheckBox cbOnlyAll = ViewBindings.findChildViewById(rootView, id);
      if (cbOnlyAll == null) {
        break missingId;
      }

      id = R.id.live_cb_red_pkg_only_anchor;
      CheckBox cbOnlyAnchor = ViewBindings.findChildViewById(rootView, id);
      if (cbOnlyAnchor == null) {
        break missingId;
      }

      id = R.id.live_cb_red_pkg_only_user;
      CheckBox cbOnlyUser = ViewBindings.findChildViewById(rootView, id);
      if (cbOnlyUser == null) {
        break missingId;
      }

      // The lookup order fixes which id is reported when several are missing: if the three
      // checkboxes are found and live_et_red_pkg_diamond_count is absent, id keeps that value and
      // the message names it, even if later ids are missing too.
      id = R.id.live_et_red_pkg_diamond_count;
      EditText etDiamondCount = ViewBindings.findChildViewById(rootView, id);
      if (etDiamondCount == null) {
        break missingId;
      }

      id = R.id.live_et_red_pkg_number_selection;
      EditText etNumberSelection = ViewBindings.findChildViewById(rootView, id);
      if (etNumberSelection == null) {
        break missingId;
      }

      id = R.id.live_fl_check_user;
      FrameLayout flCheckUser = ViewBindings.findChildViewById(rootView, id);
      if (flCheckUser == null) {
        break missingId;
      }

      id = R.id.live_iv_red_pkg_rule;
      ImageView ivRedPkgRule = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPkgRule == null) {
        break missingId;
      }

      id = R.id.live_iv_red_pkg_user_avatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.live_label_item_audience;
      UserLabelLayout labelAudience = ViewBindings.findChildViewById(rootView, id);
      if (labelAudience == null) {
        break missingId;
      }

      id = R.id.live_ll_red_pkg_float_display;
      LinearLayout llFloatDisplay = ViewBindings.findChildViewById(rootView, id);
      if (llFloatDisplay == null) {
        break missingId;
      }

      id = R.id.live_ll_red_pkg_number_selection;
      LinearLayout llNumberSelection = ViewBindings.findChildViewById(rootView, id);
      if (llNumberSelection == null) {
        break missingId;
      }

      id = R.id.live_ll_red_pkg_target_object;
      LinearLayout llTargetObject = ViewBindings.findChildViewById(rootView, id);
      if (llTargetObject == null) {
        break missingId;
      }

      id = R.id.live_tv_red_packet_back_time;
      TextView tvBackTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBackTime == null) {
        break missingId;
      }

      id = R.id.live_tv_red_packet_float_condition;
      TextView tvFloatCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatCondition == null) {
        break missingId;
      }

      id = R.id.live_tv_red_pkg_diamond;
      TextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.live_tv_red_pkg_exclusive;
      TextView tvExclusive = ViewBindings.findChildViewById(rootView, id);
      if (tvExclusive == null) {
        break missingId;
      }

      id = R.id.live_tv_red_pkg_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.live_tv_red_pkg_normal;
      TextView tvNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.live_tv_red_pkg_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.live_tv_red_pkg_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.live_tv_red_pkg_user_change;
      TextView tvUserChange = ViewBindings.findChildViewById(rootView, id);
      if (tvUserChange == null) {
        break missingId;
      }

      id = R.id.live_tv_red_pkg_user_name;
      UserNameAndGenderTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout, even
      // when all 22 children were found.
      return new LiveDialogCreateRedPkgBinding((LinearLayout) rootView, cbOnlyAll, cbOnlyAnchor,
          cbOnlyUser, etDiamondCount, etNumberSelection, flCheckUser, ivRedPkgRule, ivUserAvatar,
          labelAudience, llFloatDisplay, llNumberSelection, llTargetObject, tvBackTime,
          tvFloatCondition, tvDiamond, tvExclusive, tvHistory, tvNormal, tvRecharge, tvSend,
          tvUserChange, tvUserName);
    }
    // Reached only through a break; getResourceName turns the stored int into the full resource
    // name, in package:type/entry form, so the message identifies the view rather than showing a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time rather than leaving a null in one of the non-null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
