/*
 * Binds the views of the live_dialog_personal_detail layout into typed, non-null fields: forty-two
 * children plus the ConstraintLayout root. inflate builds the view tree from that layout and
 * passes its root to bind. bind looks up the children one at a time in a fixed order. At the first
 * child it cannot find, it leaves a labeled block and throws with that view's resource name. Only
 * when all forty-two are found does it call the private constructor, which just stores each
 * reference for callers to read directly.
 */
package live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.common.widget.RechargeProxyView;
import com.valsafen.common.widget.UserHeadWearView;
import com.valsafen.common.widget.UserLevelLayout;
import com.valsafen.liveroom.R;

public final class PersonalDetailDialogBinding implements ViewBinding {
  /**
   * Root of the tree, cast to ConstraintLayout only at the end of bind, after every child lookup
   * has passed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCpEmpty;

  @NonNull
  public final FrameLayout flCpContainer;

  @NonNull
  public final FrameLayout flPersonalCard;

  @NonNull
  public final FrameLayout flPersonalFollow;

  /**
   * Declared as RechargeProxyView, so the view under live_fl_personal_proxy must be of that class.
   * Any other class fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final RechargeProxyView flPersonalProxy;

  @NonNull
  public final UserLevelLayout glPersonal;

  /**
   * A ConstraintLayout Group sets its visibility on every view it references. Toggling
   * groupFansNoshow or groupOthers therefore shows or hides a whole set of views at once.
   */
  @NonNull
  public final Group groupFansNoshow;

  @NonNull
  public final Group groupOthers;

  /**
   * Typed only as View, so callers get just the View API, and a view of any class under this id
   * satisfies bind.
   */
  @NonNull
  public final View guide;

  @NonNull
  public final ImageView imgUserCpAvatar;

  @NonNull
  public final ImageView imgUserCpHead;

  @NonNull
  public final ImageView ivManager;

  @NonNull
  public final ImageView ivOfficialHost;

  @NonNull
  public final ImageView ivPersonalAvatar;

  @NonNull
  public final ImageView ivPersonalCountry;

  @NonNull
  public final ImageView ivPersonalFrame;

  @NonNull
  public final UserHeadWearView ivPersonalHeadwear;

  /**
   * Typed as TextView, so text can be set on it directly; a view under this id that is not a
   * TextView fails the assignment in bind.
   */
  @NonNull
  public final TextView ivPersonalName;

  @NonNull
  public final ImageView ivPersonalTopBg;

  @NonNull
  public final ImageView ivPersonalVip;

  @NonNull
  public final LinearLayout llPersonalItem1;

  @NonNull
  public final LinearLayout llPersonalItem2;

  @NonNull
  public final LinearLayout llPersonalItem3;

  @NonNull
  public final LinearLayout llPersonalItem4;

  @NonNull
  public final LinearLayout llPersonalTags;

  /**
   * Only the reference is bound. No adapter or layout manager is set anywhere here, so callers
   * must attach them before the list can show items.
   */
  @NonNull
  public final RecyclerView rvPersonalItem;

  @NonNull
  public final TextView tvPersonalCoinCount;

  @NonNull
  public final TextView tvPersonalCopy;

  @NonNull
  public final TextView tvPersonalDiamondCount;

  @NonNull
  public final TextView tvPersonalFansCount;

  @NonNull
  public final TextView tvPersonalFollow;

  @NonNull
  public final TextView tvPersonalLive;

  @NonNull
  public final TextView tvPersonalReport;

  @NonNull
  public final TextView tvPersonalRoomRank;

  @NonNull
  public final TextView tvPersonalTagCoin;

  @NonNull
  public final TextView tvPersonalTagDiamond;

  @NonNull
  public final TextView tvPersonalTagFans;

  @NonNull
  public final TextView tvPersonalTagRank;

  /**
   * Typed only as View, like viewDivider2, viewDivider3 and guide, so no cast can fail for these
   * four lookups.
   */
  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final View viewDivider3;

  /**
   * Last field and last constructor parameter. Its id, tv_cp_queen_level, has no live_ prefix,
   * like img_cp_empty; lookup goes by numeric id, so the prefix only shows up in a failure
   * message.
   */
  @NonNull
  public final TextView tvCpQueenLevel;

  /**
   * Parameters are positional, and many share a type. Swapping two TextView or ImageView arguments
   * would still compile but would store the wrong views, so callers must keep this exact order;
   * bind is the only caller.
   */
  private PersonalDetailDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCpEmpty, @NonNull FrameLayout flCpContainer,
      @NonNull FrameLayout flPersonalCard, @NonNull FrameLayout flPersonalFollow,
      @NonNull RechargeProxyView flPersonalProxy, @NonNull UserLevelLayout glPersonal,
      @NonNull Group groupFansNoshow, @NonNull Group groupOthers, @NonNull View guide,
      @NonNull ImageView imgUserCpAvatar, @NonNull ImageView imgUserCpHead,
      @NonNull ImageView ivManager, @NonNull ImageView ivOfficialHost,
      @NonNull ImageView ivPersonalAvatar, @NonNull ImageView ivPersonalCountry,
      @NonNull ImageView ivPersonalFrame, @NonNull UserHeadWearView ivPersonalHeadwear,
      @NonNull TextView ivPersonalName, @NonNull ImageView ivPersonalTopBg,
      @NonNull ImageView ivPersonalVip, @NonNull LinearLayout llPersonalItem1,
      @NonNull LinearLayout llPersonalItem2, @NonNull LinearLayout llPersonalItem3,
      @NonNull LinearLayout llPersonalItem4, @NonNull LinearLayout llPersonalTags,
      @NonNull RecyclerView rvPersonalItem, @NonNull TextView tvPersonalCoinCount,
      @NonNull TextView tvPersonalCopy, @NonNull TextView tvPersonalDiamondCount,
      @NonNull TextView tvPersonalFansCount, @NonNull TextView tvPersonalFollow,
      @NonNull TextView tvPersonalLive, @NonNull TextView tvPersonalReport,
      @NonNull TextView tvPersonalRoomRank, @NonNull TextView tvPersonalTagCoin,
      @NonNull TextView tvPersonalTagDiamond, @NonNull TextView tvPersonalTagFans,
      @NonNull TextView tvPersonalTagRank, @NonNull View viewDivider1,
      @NonNull View viewDivider2, @NonNull View viewDivider3,
      @NonNull TextView tvCpQueenLevel) {
    // Only stores references. No text, listener or visibility is set, so every view keeps the
    // state it was inflated with until a caller changes it.
    this.rootView = rootView;
    this.imgCpEmpty = imgCpEmpty;
    this.flCpContainer = flCpContainer;
    this.flPersonalCard = flPersonalCard;
    this.flPersonalFollow = flPersonalFollow;
    this.flPersonalProxy = flPersonalProxy;
    this.glPersonal = glPersonal;
    this.groupFansNoshow = groupFansNoshow;
    this.groupOthers = groupOthers;
    this.guide = guide;
    this.imgUserCpAvatar = imgUserCpAvatar;
    this.imgUserCpHead = imgUserCpHead;
    this.ivManager = ivManager;
    this.ivOfficialHost = ivOfficialHost;
    this.ivPersonalAvatar = ivPersonalAvatar;
    this.ivPersonalCountry = ivPersonalCountry;
    this.ivPersonalFrame = ivPersonalFrame;
    this.ivPersonalHeadwear = ivPersonalHeadwear;
    this.ivPersonalName = ivPersonalName;
    this.ivPersonalTopBg = ivPersonalTopBg;
    this.ivPersonalVip = ivPersonalVip;
    this.llPersonalItem1 = llPersonalItem1;
    this.llPersonalItem2 = llPersonalItem2;
    this.llPersonalItem3 = llPersonalItem3;
    this.llPersonalItem4 = llPersonalItem4;
    this.llPersonalTags = llPersonalTags;
    this.rvPersonalItem = rvPersonalItem;
    this.tvPersonalCoinCount = tvPersonalCoinCount;
    this.tvPersonalCopy = tvPersonalCopy;
    this.tvPersonalDiamondCount = tvPersonalDiamondCount;
    this.tvPersonalFansCount = tvPersonalFansCount;
    this.tvPersonalFollow = tvPersonalFollow;
    this.tvPersonalLive = tvPersonalLive;
    this.tvPersonalReport = tvPersonalReport;
    this.tvPersonalRoomRank = tvPersonalRoomRank;
    this.tvPersonalTagCoin = tvPersonalTagCoin;
    this.tvPersonalTagDiamond = tvPersonalTagDiamond;
    this.tvPersonalTagFans = tvPersonalTagFans;
    this.tvPersonalTagRank = tvPersonalTagRank;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.viewDivider3 = viewDivider3;
    this.tvCpQueenLevel = tvCpQueenLevel;
  }

  /**
   * Returns the ConstraintLayout type rather than View, so callers can use ConstraintLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, so the inflated root is returned and not the parent. When a
    // parent is given, it only supplies layout params for that root.
    View root = inflater.inflate(R.layout.live_dialog_personal_detail, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent. The root becomes that parent's last child
      // before bind runs on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalDetailDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order from img_cp_empty to tv_cp_queen_level. If several views are
    // missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.img_cp_empty;
      ImageView imgCpEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgCpEmpty == null) {
        break missingId;
      }

      id = R.id.live_fl_cp_container;
      FrameLayout flCpContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCpContainer == null) {
        break missingId;
      }

      id = R.id.live_fl_personal_card;
      FrameLayout flPersonalCard = ViewBindings.findChildViewById(rootView, id);
      if (flPersonalCard == null) {
        break missingId;
      }

      id = R.id.live_fl_personal_follow;
      FrameLayout flPersonalFollow = ViewBindings.findChildViewById(rootView, id);
      if (flPersonalFollow == null) {
        break missingId;
      }

      id = R.id.live_fl_personal_proxy;
      // Assigning the result to RechargeProxyView casts it, so a view of another class here throws
      // ClassCastException instead of taking the missing-view path.
      RechargeProxyView flPersonalProxy = ViewBindings.findChildViewById(rootView, id);
      if (flPersonalProxy == null) {
        break missingId;
      }

      id = R.id.live_gl_personal;
      // The result is cast to UserLevelLayout in the same way; only a null result takes the break
      // below.
      UserLevelLayout glPersonal = ViewBindings.findChildViewById(rootView, id);
      if (glPersonal == null) {
        break missingId;
      }

      id = R.id.live_group_fans_noshow;
      // A Group is a helper view inside the ConstraintLayout, so it is found by id like any other
      // child and is required in the same way.
      Group groupFansNoshow = ViewBindings.findChildViewById(rootView, id);
      if (groupFansNoshow == null) {
        break missingId;
      }

      id = R.id.live_group_others;
      Group groupOthers = ViewBindings.findChildViewById(rootView, id);
      if (groupOthers == null) {
        break missingId;
      }

      id = R.id.live_guide;
      // Assigned to a plain View, so this step can fail only by the id being absent, never by a
      // wrong class.
      View guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.live_img_user_cp_avatar;
      ImageView imgUserCpAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgUserCpAvatar == null) {
        break missingId;
      }

      id = R.id.live_img_user_cp_head;
      ImageView imgUserCpHead = ViewBindings.findChildViewById(rootView, id);
      if (imgUserCpHead == null) {
        break missingId;
      }

      id = R.id.live_iv_manager;
      ImageView ivManager = ViewBindings.findChildViewById(rootView, id);
      if (ivManager == null) {
        break missingId;
      }

      id = R.id.live_iv_official_host;
      ImageView ivOfficialHost = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialHost == null) {
        break missingId;
      }

      id = R.id.live_iv_personal_avatar;
      ImageView ivPersonalAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalAvatar == null) {
        break missingId;
      }

      id = R.id.live_iv_personal_country;
      ImageView ivPersonalCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalCountry == null) {
        break missingId;
      }

      id = R.id.live_iv_personal_frame;
      ImageView ivPersonalFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalFrame == null) {
        break missingId;
      }

      id = R.id.live_iv_personal_headwear;
      // The found view must be a UserHeadWearView for this assignment to succeed.
      UserHeadWearView ivPersonalHeadwear = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalHeadwear == null) {
        break missingId;
      }

      id = R.id.live_iv_personal_name;
      TextView ivPersonalName = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalName == null) {
        break missingId;
      }

      id = R.id.live_iv_personal_top_bg;
      ImageView ivPersonalTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalTopBg == null) {
        break missingId;
      }

      id = R.id.live_iv_personal_vip;
      ImageView ivPersonalVip = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalVip == null) {
        break missingId;
      }

      // The four llPersonalItem ids are separate lookups, and each is required; removing any one
      // from the layout makes bind throw even when the other three exist.
      id = R.id.live_ll_personal_item1;
      LinearLayout llPersonalItem1 = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalItem1 == null) {
        break missingId;
      }

      id = R.id.live_ll_personal_item2;
      LinearLayout llPersonalItem2 = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalItem2 == null) {
        break missingId;
      }

      id = R.id.live_ll_personal_item3;
      LinearLayout llPersonalItem3 = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalItem3 == null) {
        break missingId;
      }

      id = R.id.live_ll_personal_item4;
      LinearLayout llPersonalItem4 = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalItem4 == null) {
        break missingId;
      }

      id = R.id.live_ll_personal_tags;
      LinearLayout llPersonalTags = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalTags == null) {
        break missingId;
      }

      id = R.id.live_rv_personal_item;
      // The RecyclerView is found and stored as it is; bind configures nothing on it.
      RecyclerView rvPersonalItem = ViewBindings.findChildViewById(rootView, id);
      if (rvPersonalItem == null) {
        break missingId;
      }

      // tvPersonalCoinCount and tvPersonalTagCoin are distinct ids, both required, and bind sets
      // no text on either.
      id = R.id.live_tv_personal_coin_count;
      TextView tvPersonalCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalCoinCount == null) {
        break missingId;
      }

      id = R.id.live_tv_personal_copy;
      TextView tvPersonalCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalCopy == null) {
        break missingId;
      }

      id = R.id.live_tv_personal_diamond_count;
      TextView tvPersonalDiamondCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalDiamondCount == null) {
        break missingId;
      }

      id = R.id.live_tv_personal_fans_count;
      TextView tvPersonalFansCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalFansCount == null) {
        break missingId;
      }

      id = R.id.live_tv_personal_follow;
      TextView tvPersonalFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalFollow == null) {
        break missingId;
      }

      id = R.id.live_tv_personal_live;
      TextView tvPersonalLive = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalLive == null) {
        break missingId;
      }

      id = R.id.live_tv_personal_report;
      TextView tvPersonalReport = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalReport == null) {
        break missingId;
      }

      id = R.id.live_tv_personal_room_rank;
      TextView tvPersonalRoomRank = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalRoomRank == null) {
        break missingId;
      }

      id = R.id.live_tv_personal_tag_coin;
      TextView tvPersonalTagCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalTagCoin == null) {
        break missingId;
      }

      id = R.id.live_tv_personal_tag_diamond;
      TextView tvPersonalTagDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalTagDiamond == null) {
        break missingId;
      }

      id = R.id.live_tv_personal_tag_fans;
      TextView tvPersonalTagFans = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalTagFans == null) {
        break missingId;
      }

      id = R.id.live_tv_personal_tag_rank;
      TextView tvPersonalTagRank = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalTagRank == null) {
        break missingId;
      }

      id = R.id.live_view_divider1;
      // The three divider lookups are typed as View, so, as with guide, only a missing id can stop
      // them.
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.live_view_divider2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      id = R.id.live_view_divider3;
      View viewDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider3 == null) {
        break missingId;
      }

      // Last of the forty-two lookups; passing it is the only path to the constructor call below.
      id = R.id.tv_cp_queen_level;
      TextView tvCpQueenLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvCpQueenLevel == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The ConstraintLayout cast runs here,
      // after every child was found, so a root of another type throws ClassCastException only when
      // all the ids are present.
      return new PersonalDetailDialogBinding((ConstraintLayout) rootView, imgCpEmpty,
          flCpContainer, flPersonalCard, flPersonalFollow, flPersonalProxy, glPersonal,
          groupFansNoshow, groupOthers, guide, imgUserCpAvatar, imgUserCpHead, ivManager,
          ivOfficialHost, ivPersonalAvatar, ivPersonalCountry, ivPersonalFrame, ivPersonalHeadwear,
          ivPersonalName, ivPersonalTopBg, ivPersonalVip, llPersonalItem1, llPersonalItem2,
          llPersonalItem3, llPersonalItem4, llPersonalTags, rvPersonalItem, tvPersonalCoinCount,
          tvPersonalCopy, tvPersonalDiamondCount, tvPersonalFansCount, tvPersonalFollow,
          tvPersonalLive, tvPersonalReport, tvPersonalRoomRank, tvPersonalTagCoin,
          tvPersonalTagDiamond, tvPersonalTagFans, tvPersonalTagRank, viewDivider1, viewDivider2,
          viewDivider3, tvCpQueenLevel);
    }
    // Example: a layout lacking both live_tv_personal_report and live_view_divider2 fails at the
    // report lookup first. id then holds R.id.live_tv_personal_report, and the message names that
    // view and never the divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
