/*
 * Wraps the view hierarchy of the layout R.layout.live_dialog_personal_detail in a holder that
 * exposes each child view as a typed, final field. Callers get an instance either from inflate,
 * which builds the hierarchy and then binds it, or from bind, which takes a hierarchy that already
 * exists. bind looks up every required id in a fixed order and builds the holder only when all of
 * them are found. If any id is absent, it stops at the first one and throws an exception naming
 * that id. After construction the instance holds no other state, and nothing reassigns its fields.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.common.widget.UserHeadWearView;
import com.valsafen.common.widget.UserIdView;
import com.valsafen.common.widget.UserLabelLayout;
import com.valsafen.common.widget.UserLevelLayout;
import com.valsafen.liveroom.R;

/**
 * Each field is set once by the constructor and never changes, so an instance stays tied to the
 * one hierarchy it was built from. Inflating the layout again needs a new instance from inflate or
 * bind.
 */
public final class PersonalDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view, which bind receives as a plain View and casts to
   * ConstraintLayout. It is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cpEmpty;

  @NonNull
  public final FrameLayout cpContainer;

  @NonNull
  public final FrameLayout personalCard;

  @NonNull
  public final FrameLayout personalCp;

  @NonNull
  public final FrameLayout personalFansClub;

  @NonNull
  public final FrameLayout personalFollow;

  /**
   * Declared as RelativeLayout, but bind fills it from the id live_fl_week_rank_cup. Its type
   * comes from the class actually used in the layout, not from the id's prefix.
   */
  @NonNull
  public final RelativeLayout weekRankCup;

  @NonNull
  public final FrameLayout weeklyRanking;

  /**
   * Filled from the id live_gl_personal with a UserLevelLayout, a widget class from the shared
   * common package.
   */
  @NonNull
  public final UserLevelLayout personalLevel;

  /**
   * A ConstraintLayout Group, which sets the visibility of the views it references as one unit.
   * Setting visibility on this field therefore changes those referenced views, not only the Group
   * itself.
   */
  @NonNull
  public final Group fansNoshowGroup;

  /**
   * A second Group with the same behaviour as fansNoshowGroup, filled from live_group_others.
   */
  @NonNull
  public final Group othersGroup;

  /**
   * Typed only as View, so bind accepts any view class at the id live_guide.
   */
  @NonNull
  public final View guide;

  @NonNull
  public final ImageView familyIcon;

  @NonNull
  public final ImageView fansClubAvatar1;

  @NonNull
  public final ImageView fansClubAvatar2;

  @NonNull
  public final ImageView fansClubAvatar3;

  @NonNull
  public final ImageView userCpAvatar;

  @NonNull
  public final ImageView userCpHead;

  @NonNull
  public final ImageView agencyOwner;

  @NonNull
  public final ImageView manager;

  @NonNull
  public final ImageView officialHost;

  @NonNull
  public final ImageView personalAvatar;

  @NonNull
  public final ImageView personalCountry;

  @NonNull
  public final ImageView personalFrame;

  /**
   * A custom UserHeadWearView from the common widget package, filled from
   * live_iv_personal_headwear.
   */
  @NonNull
  public final UserHeadWearView personalHeadwear;

  /**
   * A TextView, even though bind looks it up under the id live_iv_personal_name.
   */
  @NonNull
  public final TextView personalName;

  @NonNull
  public final ImageView personalTopBg;

  @NonNull
  public final ImageView personalVip;

  @NonNull
  public final ImageView rechargeHost;

  @NonNull
  public final LinearLayout family;

  @NonNull
  public final LinearLayout hostGiftAndFans;

  @NonNull
  public final LinearLayout personalBabel;

  @NonNull
  public final LinearLayout personalItem1;

  @NonNull
  public final LinearLayout personalItem2;

  @NonNull
  public final LinearLayout personalItem3;

  @NonNull
  public final LinearLayout personalItem4;

  @NonNull
  public final LinearLayout personalTags;

  @NonNull
  public final RelativeLayout fansClub;

  @NonNull
  public final RelativeLayout giftDisplayHorizontal;

  /**
   * bind only finds this RecyclerView. It sets no adapter and no layout manager, so the caller
   * must supply both before the list can show items.
   */
  @NonNull
  public final RecyclerView personalItemList;

  /**
   * Same as personalItemList: bind attaches no adapter or layout manager to this RecyclerView,
   * filled from live_rv_week_rank.
   */
  @NonNull
  public final RecyclerView weekRankList;

  @NonNull
  public final TextView familyFight;

  @NonNull
  public final TextView familyName;

  @NonNull
  public final TextView familyRank;

  @NonNull
  public final TextView fansClubCount;

  /**
   * Filled from the id live_tv_gift_display_count_horizontal.
   */
  @NonNull
  public final TextView giftDisplayCount;

  @NonNull
  public final TextView personalCoinCount;

  /**
   * A UserIdView from the common widget package, filled from the id live_tv_personal_copy.
   */
  @NonNull
  public final UserIdView personalCopy;

  @NonNull
  public final TextView personalDiamondCount;

  @NonNull
  public final TextView personalFansClubText;

  @NonNull
  public final TextView personalFansCount;

  @NonNull
  public final TextView personalFollowText;

  @NonNull
  public final TextView personalLive;

  @NonNull
  public final TextView personalReport;

  @NonNull
  public final TextView personalRoomRank;

  @NonNull
  public final TextView personalTagCoin;

  @NonNull
  public final TextView personalTagDiamond;

  @NonNull
  public final TextView personalTagFans;

  @NonNull
  public final TextView personalTagRank;

  @NonNull
  public final TextView weekRankCupText;

  /**
   * A UserLabelLayout from the common widget package, filled from live_user_label.
   */
  @NonNull
  public final UserLabelLayout userLabel;

  /**
   * This field and the four that follow are filled from ids with the mine_ prefix, and the last of
   * them from mine_tv_fans_club_short_count. bind requires them in the same hierarchy as the live_
   * ids.
   */
  @NonNull
  public final ImageView shortFansClubAvatar1;

  @NonNull
  public final ImageView shortFansClubAvatar2;

  @NonNull
  public final ImageView shortFansClubAvatar3;

  @NonNull
  public final RelativeLayout shortFansClub;

  @NonNull
  public final TextView shortFansClubCount;

  @NonNull
  public final TextView cpQueenLevel;

  /**
   * The last view bind looks up, filled from week_rank_progress.
   */
  @NonNull
  public final ProgressBar weekRankProgress;

  public PersonalDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cpEmpty,
      @NonNull FrameLayout cpContainer,
      @NonNull FrameLayout personalCard, @NonNull FrameLayout personalCp,
      @NonNull FrameLayout personalFansClub, @NonNull FrameLayout personalFollow,
      @NonNull RelativeLayout weekRankCup, @NonNull FrameLayout weeklyRanking,
      @NonNull UserLevelLayout personalLevel, @NonNull Group fansNoshowGroup,
      @NonNull Group othersGroup, @NonNull View guide, @NonNull ImageView familyIcon,
      @NonNull ImageView fansClubAvatar1, @NonNull ImageView fansClubAvatar2,
      @NonNull ImageView fansClubAvatar3, @NonNull ImageView userCpAvatar,
      @NonNull ImageView userCpHead, @NonNull ImageView agencyOwner, @NonNull ImageView manager,
      @NonNull ImageView officialHost,
      @NonNull ImageView personalAvatar, @NonNull ImageView personalCountry,
      @NonNull ImageView personalFrame, @NonNull UserHeadWearView personalHeadwear,
      @NonNull TextView personalName, @NonNull ImageView personalTopBg,
      @NonNull ImageView personalVip, @NonNull ImageView rechargeHost, @NonNull LinearLayout family,
      @NonNull LinearLayout hostGiftAndFans, @NonNull LinearLayout personalBabel,
      @NonNull LinearLayout personalItem1, @NonNull LinearLayout personalItem2,
      @NonNull LinearLayout personalItem3, @NonNull LinearLayout personalItem4,
      @NonNull LinearLayout personalTags, @NonNull RelativeLayout fansClub,
      @NonNull RelativeLayout giftDisplayHorizontal, @NonNull RecyclerView personalItemList,
      @NonNull RecyclerView weekRankList, @NonNull TextView familyFight,
      @NonNull TextView familyName, @NonNull TextView familyRank,
      @NonNull TextView fansClubCount, @NonNull TextView giftDisplayCount,
      @NonNull TextView personalCoinCount, @NonNull UserIdView personalCopy,
      @NonNull TextView personalDiamondCount, @NonNull TextView personalFansClubText,
      @NonNull TextView personalFansCount, @NonNull TextView personalFollowText,
      @NonNull TextView personalLive, @NonNull TextView personalReport,
      @NonNull TextView personalRoomRank, @NonNull TextView personalTagCoin,
      @NonNull TextView personalTagDiamond, @NonNull TextView personalTagFans,
      @NonNull TextView personalTagRank, @NonNull TextView weekRankCupText,
      @NonNull UserLabelLayout userLabel, @NonNull ImageView shortFansClubAvatar1,
      @NonNull ImageView shortFansClubAvatar2, @NonNull ImageView shortFansClubAvatar3,
      @NonNull RelativeLayout shortFansClub, @NonNull TextView shortFansClubCount,
      @NonNull TextView cpQueenLevel, @NonNull ProgressBar weekRankProgress) {
    // Each assignment copies the parameter of the same name, so every field simply mirrors its
    // constructor argument.
    this.rootView = rootView;
    this.cpEmpty = cpEmpty;
    this.cpContainer = cpContainer;
    this.personalCard = personalCard;
    this.personalCp = personalCp;
    this.personalFansClub = personalFansClub;
    this.personalFollow = personalFollow;
    this.weekRankCup = weekRankCup;
    this.weeklyRanking = weeklyRanking;
    this.personalLevel = personalLevel;
    this.fansNoshowGroup = fansNoshowGroup;
    this.othersGroup = othersGroup;
    this.guide = guide;
    this.familyIcon = familyIcon;
    this.fansClubAvatar1 = fansClubAvatar1;
    this.fansClubAvatar2 = fansClubAvatar2;
    this.fansClubAvatar3 = fansClubAvatar3;
    this.userCpAvatar = userCpAvatar;
    this.userCpHead = userCpHead;
    this.agencyOwner = agencyOwner;
    this.manager = manager;
    this.officialHost = officialHost;
    this.personalAvatar = personalAvatar;
    this.personalCountry = personalCountry;
    this.personalFrame = personalFrame;
    this.personalHeadwear = personalHeadwear;
    this.personalName = personalName;
    this.personalTopBg = personalTopBg;
    this.personalVip = personalVip;
    this.rechargeHost = rechargeHost;
    this.family = family;
    this.hostGiftAndFans = hostGiftAndFans;
    this.personalBabel = personalBabel;
    this.personalItem1 = personalItem1;
    this.personalItem2 = personalItem2;
    this.personalItem3 = personalItem3;
    this.personalItem4 = personalItem4;
    this.personalTags = personalTags;
    this.fansClub = fansClub;
    this.giftDisplayHorizontal = giftDisplayHorizontal;
    this.personalItemList = personalItemList;
    this.weekRankList = weekRankList;
    this.familyFight = familyFight;
    this.familyName = familyName;
    this.familyRank = familyRank;
    this.fansClubCount = fansClubCount;
    this.giftDisplayCount = giftDisplayCount;
    this.personalCoinCount = personalCoinCount;
    this.personalCopy = personalCopy;
    this.personalDiamondCount = personalDiamondCount;
    this.personalFansClubText = personalFansClubText;
    this.personalFansCount = personalFansCount;
    this.personalFollowText = personalFollowText;
    this.personalLive = personalLive;
    this.personalReport = personalReport;
    this.personalRoomRank = personalRoomRank;
    this.personalTagCoin = personalTagCoin;
    this.personalTagDiamond = personalTagDiamond;
    this.personalTagFans = personalTagFans;
    this.personalTagRank = personalTagRank;
    this.weekRankCupText = weekRankCupText;
    this.userLabel = userLabel;
    this.shortFansClubAvatar1 = shortFansClubAvatar1;
    this.shortFansClubAvatar2 = shortFansClubAvatar2;
    this.shortFansClubAvatar3 = shortFansClubAvatar3;
    this.shortFansClub = shortFansClub;
    this.shortFansClubCount = shortFansClubCount;
    this.cpQueenLevel = cpQueenLevel;
    this.weekRankProgress = weekRankProgress;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower return type ConstraintLayout, so callers can
   * use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root rather than searching for it again, so repeated calls return the
    // same object.
    return rootView;
  }

  /**
   * Inflates the layout and binds it in one call. If attachToParent is true, parent must not be
   * null, because parent.addView is called on it. If attachToParent is false, parent may be null.
   */
  @NonNull
  public static PersonalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller asked to attach. With true,
    // LayoutInflater.inflate returns the parent instead of the layout's own root, and bind would
    // then receive the wrong view for its ConstraintLayout cast. Passing parent still lets the
    // inflater build layout params for the root.
    View root = inflater.inflate(R.layout.live_dialog_personal_detail, parent, false);
    // Attaching happens here instead, after inflation, so root stays the layout's own top-level
    // view while it is still added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id still throws even though root is already in
    // parent's children.
    return bind(root);
  }

  /**
   * Builds the holder from a hierarchy that already exists. Every lookup must succeed. The first
   * id that cannot be found ends the search and leads to a NullPointerException naming that id, so
   * at most one missing id is reported per call.
   */
  @NonNull
  public static PersonalDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed. The error message after the block is built from it.
    int id;
    // Any break missingId jumps past the constructor call to the code that throws. The constructor
    // is only reached when every lookup has succeeded.
    missingId: {
      // id is reassigned before each lookup. Example: if the first two lookups succeed and
      // live_fl_personal_card is absent, id still holds R.id.live_fl_personal_card when the break
      // runs.
      id = R.id.img_cp_empty;
      // ViewBindings.findChildViewById is generic, and the result is cast to the declared local
      // type at this assignment. A view of an incompatible class under an id therefore throws
      // ClassCastException here instead of being reported as missing.
      ImageView cpEmpty = ViewBindings.findChildViewById(rootView, id);
      if (cpEmpty == null) {
        break missingId;
      }

      id = R.id.live_fl_cp_container;
      FrameLayout cpContainer = ViewBindings.findChildViewById(rootView, id);
      if (cpContainer == null) {
        break missingId;
      }

      id = R.id.live_fl_personal_card;
      FrameLayout personalCard = ViewBindings.findChildViewById(rootView, id);
      if (personalCard == null) {
        break missingId;
      }

      id = R.id.live_fl_personal_cp;
      FrameLayout personalCp = ViewBindings.findChildViewById(rootView, id);
      if (personalCp == null) {
        break missingId;
      }

      id = R.id.live_fl_personal_fans_club;
      FrameLayout personalFansClub = ViewBindings.findChildViewById(rootView, id);
      if (personalFansClub == null) {
        break missingId;
      }

      id = R.id.live_fl_personal_follow;
      FrameLayout personalFollow = ViewBindings.findChildViewById(rootView, id);
      if (personalFollow == null) {
        break missingId;
      }

      id = R.id.live_fl_week_rank_cup;
      RelativeLayout weekRankCup = ViewBindings.findChildViewById(rootView, id);
      if (weekRankCup == null) {
        break missingId;
      }

      id = R.id.live_fl_weekly_ranking;
      FrameLayout weeklyRanking = ViewBindings.findChildViewById(rootView, id);
      if (weeklyRanking == null) {
        break missingId;
      }

      // The lookup is the same for the custom UserLevelLayout as for platform widgets. Only the
      // declared local type decides the expected class.
      id = R.id.live_gl_personal;
      UserLevelLayout personalLevel = ViewBindings.findChildViewById(rootView, id);
      if (personalLevel == null) {
        break missingId;
      }

      // A Group is a view in the hierarchy, so it is found and checked like any other child.
      id = R.id.live_group_fans_noshow;
      Group fansNoshowGroup = ViewBindings.findChildViewById(rootView, id);
      if (fansNoshowGroup == null) {
        break missingId;
      }

      id = R.id.live_group_others;
      Group othersGroup = ViewBindings.findChildViewById(rootView, id);
      if (othersGroup == null) {
        break missingId;
      }

      // Because the local is plain View, this lookup only fails when nothing with live_guide
      // exists; the view's class is never checked.
      id = R.id.live_guide;
      View guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.live_img_family_icon;
      ImageView familyIcon = ViewBindings.findChildViewById(rootView, id);
      if (familyIcon == null) {
        break missingId;
      }

      id = R.id.live_img_fans_club_avatar1;
      ImageView fansClubAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (fansClubAvatar1 == null) {
        break missingId;
      }

      id = R.id.live_img_fans_club_avatar2;
      ImageView fansClubAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (fansClubAvatar2 == null) {
        break missingId;
      }

      id = R.id.live_img_fans_club_avatar3;
      ImageView fansClubAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (fansClubAvatar3 == null) {
        break missingId;
      }

      id = R.id.live_img_user_cp_avatar;
      ImageView userCpAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userCpAvatar == null) {
        break missingId;
      }

      id = R.id.live_img_user_cp_head;
      ImageView userCpHead = ViewBindings.findChildViewById(rootView, id);
      if (userCpHead == null) {
        break missingId;
      }

      id = R.id.live_iv_agency_owner;
      ImageView agencyOwner = ViewBindings.findChildViewById(rootView, id);
      if (agencyOwner == null) {
        break missingId;
      }

      id = R.id.live_iv_manager;
      ImageView manager = ViewBindings.findChildViewById(rootView, id);
      if (manager == null) {
        break missingId;
      }

      id = R.id.live_iv_official_host;
      ImageView officialHost = ViewBindings.findChildViewById(rootView, id);
      if (officialHost == null) {
        break missingId;
      }

      id = R.id.live_iv_personal_avatar;
      ImageView personalAvatar = ViewBindings.findChildViewById(rootView, id);
      if (personalAvatar == null) {
        break missingId;
      }

      id = R.id.live_iv_personal_country;
      ImageView personalCountry = ViewBindings.findChildViewById(rootView, id);
      if (personalCountry == null) {
        break missingId;
      }

      id = R.id.live_iv_personal_frame;
      ImageView personalFrame = ViewBindings.findChildViewById(rootView, id);
      if (personalFrame == null) {
        break missingId;
      }

      // Once this lookup succeeds, the custom UserHeadWearView is passed on unchanged; bind does
      // not configure it.
      id = R.id.live_iv_personal_headwear;
      UserHeadWearView personalHeadwear = ViewBindings.findChildViewById(rootView, id);
      if (personalHeadwear == null) {
        break missingId;
      }

      id = R.id.live_iv_personal_name;
      TextView personalName = ViewBindings.findChildViewById(rootView, id);
      if (personalName == null) {
        break missingId;
      }

      id = R.id.live_iv_personal_top_bg;
      ImageView personalTopBg = ViewBindings.findChildViewById(rootView, id);
      if (personalTopBg == null) {
        break missingId;
      }

      id = R.id.live_iv_personal_vip;
      ImageView personalVip = ViewBindings.findChildViewById(rootView, id);
      if (personalVip == null) {
        break missingId;
      }

      id = R.id.live_iv_recharge_host;
      ImageView rechargeHost = ViewBindings.findChildViewById(rootView, id);
      if (rechargeHost == null) {
        break missingId;
      }

      id = R.id.live_ll_family;
      LinearLayout family = ViewBindings.findChildViewById(rootView, id);
      if (family == null) {
        break missingId;
      }

      id = R.id.live_ll_host_gift_and_fans;
      LinearLayout hostGiftAndFans = ViewBindings.findChildViewById(rootView, id);
      if (hostGiftAndFans == null) {
        break missingId;
      }

      id = R.id.live_ll_personal_babel;
      LinearLayout personalBabel = ViewBindings.findChildViewById(rootView, id);
      if (personalBabel == null) {
        break missingId;
      }

      id = R.id.live_ll_personal_item1;
      LinearLayout personalItem1 = ViewBindings.findChildViewById(rootView, id);
      if (personalItem1 == null) {
        break missingId;
      }

      id = R.id.live_ll_personal_item2;
      LinearLayout personalItem2 = ViewBindings.findChildViewById(rootView, id);
      if (personalItem2 == null) {
        break missingId;
      }

      id = R.id.live_ll_personal_item3;
      LinearLayout personalItem3 = ViewBindings.findChildViewById(rootView, id);
      if (personalItem3 == null) {
        break missingId;
      }

      id = R.id.live_ll_personal_item4;
      LinearLayout personalItem4 = ViewBindings.findChildViewById(rootView, id);
      if (personalItem4 == null) {
        break missingId;
      }

      id = R.id.live_ll_personal_tags;
      LinearLayout personalTags = ViewBindings.findChildViewById(rootView, id);
      if (personalTags == null) {
        break missingId;
      }

      id = R.id.live_rl_fans_club;
      RelativeLayout fansClub = ViewBindings.findChildViewById(rootView, id);
      if (fansClub == null) {
        break missingId;
      }

      id = R.id.live_rl_gift_display_horizontal;
      RelativeLayout giftDisplayHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (giftDisplayHorizontal == null) {
        break missingId;
      }

      // Both RecyclerView lookups only check that the views exist. Nothing about their adapters or
      // contents is checked or set up.
      id = R.id.live_rv_personal_item;
      RecyclerView personalItemList = ViewBindings.findChildViewById(rootView, id);
      if (personalItemList == null) {
        break missingId;
      }

      id = R.id.live_rv_week_rank;
      RecyclerView weekRankList = ViewBindings.findChildViewById(rootView, id);
      if (weekRankList == null) {
        break missingId;
      }

      id = R.id.live_tv_family_fight;
      TextView familyFight = ViewBindings.findChildViewById(rootView, id);
      if (familyFight == null) {
        break missingId;
      }

      id = R.id.live_tv_family_name;
      TextView familyName = ViewBindings.findChildViewById(rootView, id);
      if (familyName == null) {
        break missingId;
      }

      id = R.id.live_tv_family_rank;
      TextView familyRank = ViewBindings.findChildViewById(rootView, id);
      if (familyRank == null) {
        break missingId;
      }

      id = R.id.live_tv_fans_club_count;
      TextView fansClubCount = ViewBindings.findChildViewById(rootView, id);
      if (fansClubCount == null) {
        break missingId;
      }

      id = R.id.live_tv_gift_display_count_horizontal;
      TextView giftDisplayCount = ViewBindings.findChildViewById(rootView, id);
      if (giftDisplayCount == null) {
        break missingId;
      }

      id = R.id.live_tv_personal_coin_count;
      TextView personalCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (personalCoinCount == null) {
        break missingId;
      }

      // A UserIdView found under an id with the tv prefix. Only its class matters for the cast.
      id = R.id.live_tv_personal_copy;
      UserIdView personalCopy = ViewBindings.findChildViewById(rootView, id);
      if (personalCopy == null) {
        break missingId;
      }

      id = R.id.live_tv_personal_diamond_count;
      TextView personalDiamondCount = ViewBindings.findChildViewById(rootView, id);
      if (personalDiamondCount == null) {
        break missingId;
      }

      id = R.id.live_tv_personal_fans_club;
      TextView personalFansClubText = ViewBindings.findChildViewById(rootView, id);
      if (personalFansClubText == null) {
        break missingId;
      }

      id = R.id.live_tv_personal_fans_count;
      TextView personalFansCount = ViewBindings.findChildViewById(rootView, id);
      if (personalFansCount == null) {
        break missingId;
      }

      id = R.id.live_tv_personal_follow;
      TextView personalFollowText = ViewBindings.findChildViewById(rootView, id);
      if (personalFollowText == null) {
        break missingId;
      }

      id = R.id.live_tv_personal_live;
      TextView personalLive = ViewBindings.findChildViewById(rootView, id);
      if (personalLive == null) {
        break missingId;
      }

      id = R.id.live_tv_personal_report;
      TextView personalReport = ViewBindings.findChildViewById(rootView, id);
      if (personalReport == null) {
        break missingId;
      }

      id = R.id.live_tv_personal_room_rank;
      TextView personalRoomRank = ViewBindings.findChildViewById(rootView, id);
      if (personalRoomRank == null) {
        break missingId;
      }

      id = R.id.live_tv_personal_tag_coin;
      TextView personalTagCoin = ViewBindings.findChildViewById(rootView, id);
      if (personalTagCoin == null) {
        break missingId;
      }

      id = R.id.live_tv_personal_tag_diamond;
      TextView personalTagDiamond = ViewBindings.findChildViewById(rootView, id);
      if (personalTagDiamond == null) {
        break missingId;
      }

      id = R.id.live_tv_personal_tag_fans;
      TextView personalTagFans = ViewBindings.findChildViewById(rootView, id);
      if (personalTagFans == null) {
        break missingId;
      }

      id = R.id.live_tv_personal_tag_rank;
      TextView personalTagRank = ViewBindings.findChildViewById(rootView, id);
      if (personalTagRank == null) {
        break missingId;
      }

      id = R.id.live_tv_week_rank_cup;
      TextView weekRankCupText = ViewBindings.findChildViewById(rootView, id);
      if (weekRankCupText == null) {
        break missingId;
      }

      id = R.id.live_user_label;
      UserLabelLayout userLabel = ViewBindings.findChildViewById(rootView, id);
      if (userLabel == null) {
        break missingId;
      }

      // The mine_ ids are searched under the same rootView as the others, so a layout without them
      // fails here just as it would for a live_ id.
      id = R.id.mine_img_fans_club_short_1;
      ImageView shortFansClubAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (shortFansClubAvatar1 == null) {
        break missingId;
      }

      id = R.id.mine_img_fans_club_short_2;
      ImageView shortFansClubAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (shortFansClubAvatar2 == null) {
        break missingId;
      }

      id = R.id.mine_img_fans_club_short_3;
      ImageView shortFansClubAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (shortFansClubAvatar3 == null) {
        break missingId;
      }

      id = R.id.mine_rl_fans_club_short;
      RelativeLayout shortFansClub = ViewBindings.findChildViewById(rootView, id);
      if (shortFansClub == null) {
        break missingId;
      }

      id = R.id.mine_tv_fans_club_short_count;
      TextView shortFansClubCount = ViewBindings.findChildViewById(rootView, id);
      if (shortFansClubCount == null) {
        break missingId;
      }

      id = R.id.tv_cp_queen_level;
      TextView cpQueenLevel = ViewBindings.findChildViewById(rootView, id);
      if (cpQueenLevel == null) {
        break missingId;
      }

      // The last lookup. If it succeeds, every local passed to the constructor is non-null.
      id = R.id.week_rank_progress;
      ProgressBar weekRankProgress = ViewBindings.findChildViewById(rootView, id);
      if (weekRankProgress == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all lookups succeed, so a root of another
      // class throws ClassCastException instead of the missing-id error. Many neighbouring
      // arguments share a type, such as the three fansClubAvatar ImageViews. Swapping two of them
      // still compiles but binds the wrong views, so this list must follow the constructor's
      // parameter order.
      return new PersonalDetailBinding((ConstraintLayout) rootView, cpEmpty,
          cpContainer, personalCard, personalCp, personalFansClub, personalFollow,
          weekRankCup, weeklyRanking, personalLevel, fansNoshowGroup, othersGroup, guide, familyIcon,
          fansClubAvatar1, fansClubAvatar2, fansClubAvatar3, userCpAvatar, userCpHead, agencyOwner,
          manager, officialHost, personalAvatar, personalCountry, personalFrame, personalHeadwear,
          personalName, personalTopBg, personalVip, rechargeHost, family, hostGiftAndFans,
          personalBabel, personalItem1, personalItem2, personalItem3, personalItem4, personalTags,
          fansClub, giftDisplayHorizontal, personalItemList, weekRankList, familyFight, familyName,
          familyRank, fansClubCount, giftDisplayCount, personalCoinCount, personalCopy,
          personalDiamondCount, personalFansClubText, personalFansCount, personalFollowText,
          personalLive, personalReport, personalRoomRank, personalTagCoin, personalTagDiamond,
          personalTagFans, personalTagRank, weekRankCupText, userLabel, shortFansClubAvatar1,
          shortFansClubAvatar2, shortFansClubAvatar3, shortFansClub, shortFansClubCount,
          cpQueenLevel, weekRankProgress);
    }
    // Reached only through a break, with id holding the lookup that failed.
    // Resources.getResourceName turns the numeric id into its full package:type/entry name, so the
    // message shows a readable id name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to that resource name. The exception is thrown
    // instead of returning a partly filled holder, so a caller never gets an instance with a null
    // field from bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
