/*
 * Holds typed references to the views of the mine_activity_user_details layout, so callers reach
 * them through fields instead of repeated id lookups. Either inflate overload inflates that layout
 * and passes the new root to bind. bind looks up each required child by id under the root, stops
 * at the first one it cannot find, and otherwise calls the constructor with every view it found.
 * The root itself is a SmartRefreshLayout and is exposed twice, as rootRefreshLayout (returned by
 * getRoot) and as refreshLayout; bind sets both from the same object. Every field is final and set
 * once in the constructor, so a binding never switches to other views; a new view tree needs a new
 * inflate or bind call.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valsafen.common.widget.FlowLayout;
import com.valsafen.common.widget.GenderWithAgeView;
import com.valsafen.common.widget.UserDetailLivingStateLayout;
import com.valsafen.common.widget.UserHeadWearView;
import com.valsafen.common.widget.UserIdView;
import com.valsafen.common.widget.UserLabelLayout;
import com.valsafen.mine.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class UserDetailBinding implements ViewBinding {
  /**
   * The root of the tree this binding was built from, and what getRoot returns. When bind creates
   * the instance, this is the same object as refreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout rootRefreshLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView cpState;

  @NonNull
  public final ImageView famousGift;

  @NonNull
  public final FrameLayout flCpContainer;

  /**
   * Typed as LinearLayout, so the layout element carrying mine_fl_item_call_state must be a
   * LinearLayout or a subclass. If it is another class, bind fails with a ClassCastException when
   * it assigns the result, not with its own missing-view error.
   */
  @NonNull
  public final LinearLayout flItemCallState;

  @NonNull
  public final FrameLayout flTopInfo;

  @NonNull
  public final ImageView imgCpCenterTag;

  @NonNull
  public final ImageView ivAgencyOwner;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivCpAvatar;

  @NonNull
  public final ImageView ivDetailCall;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivFollowed;

  @NonNull
  public final ImageView ivHi;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivOfficialLabel;

  @NonNull
  public final ImageView ivPersonalTopBg;

  @NonNull
  public final ImageView ivRechargeHost;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSvgaLabel;

  @NonNull
  public final LinearLayout layoutAddFollow;

  /**
   * The appbar and collapsing-toolbar types here come from the Material library, so the matching
   * layout elements must use those classes or subclasses of them.
   */
  @NonNull
  public final AppBarLayout layoutAppBar;

  @NonNull
  public final FrameLayout layoutAvatar;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final CollapsingToolbarLayout layoutCollapsingToolBar;

  @NonNull
  public final LinearLayout layoutFollowed;

  /**
   * Never looked up by id. bind fills it by casting rootView, so it refers to the root, the same
   * object as rootRefreshLayout, and no child of the layout has to supply it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout layoutSendGift;

  @NonNull
  public final LinearLayout layoutSendMessage;

  @NonNull
  public final FrameLayout layoutTitleRight;

  @NonNull
  public final UserDetailLivingStateLayout livingStateLayout;

  @NonNull
  public final LinearLayout llCpContainer;

  @NonNull
  public final RecyclerView recyclerViewCp;

  @NonNull
  public final RelativeLayout rlFans;

  /**
   * Its declared type, LinearLayout, is what the layout element with mine_rl_follows must match;
   * rlFans and rlVisitors, by contrast, must be RelativeLayout.
   */
  @NonNull
  public final LinearLayout rlFollows;

  @NonNull
  public final LinearLayout rlFriends;

  @NonNull
  public final RelativeLayout rlLivePreviewEdit;

  @NonNull
  public final RelativeLayout rlVisitors;

  /**
   * Found under the id mine_rv_personal_detail_label but typed UserLabelLayout. The declared type,
   * not the id, decides which class the layout element must be for bind to succeed.
   */
  @NonNull
  public final UserLabelLayout personalDetailLabel;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * This is the androidx.appcompat Toolbar, not the platform android.widget.Toolbar. The element
   * with mine_title_bar must be the appcompat class or a subclass, or the assignment in bind
   * throws a ClassCastException.
   */
  @NonNull
  public final Toolbar titleBar;

  @NonNull
  public final TextView tvDetailDesc;

  @NonNull
  public final TextView tvDetailName;

  @NonNull
  public final UserIdView detailUid;

  @NonNull
  public final TextView tvFansNews;

  @NonNull
  public final TextView tvFansSum;

  @NonNull
  public final TextView tvFollowsSum;

  @NonNull
  public final TextView tvFriendsSum;

  @NonNull
  public final TextView tvItemCallState;

  @NonNull
  public final TextView tvLivePreview;

  @NonNull
  public final TextView tvLivePreviewEditContent;

  @NonNull
  public final TextView tvLivePreviewEditReserve;

  @NonNull
  public final TextView tvLivePreviewEditTime;

  @NonNull
  public final TextView tvLivePreviewNumber;

  @NonNull
  public final TextView tvVisitorsNews;

  @NonNull
  public final TextView tvVisitorsSum;

  @NonNull
  public final UserHeadWearView userCpHeadWear;

  @NonNull
  public final UserHeadWearView userHeadWear;

  /**
   * Declared as plain View, the only field with no narrower type, so any view class in the layout
   * carrying mine_view_item_state satisfies it.
   */
  @NonNull
  public final View viewItemState;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final GenderWithAgeView genderWithAgeView;

  @NonNull
  public final FlowLayout svgaLabelLayout;

  @NonNull
  public final TextView tvCpQueenLevel;

  public UserDetailBinding(@NonNull SmartRefreshLayout rootView, @NonNull Banner banner,
      @NonNull ImageView cpState, @NonNull ImageView famousGift,
      @NonNull FrameLayout flCpContainer, @NonNull LinearLayout flItemCallState,
      @NonNull FrameLayout flTopInfo, @NonNull ImageView imgCpCenterTag,
      @NonNull ImageView ivAgencyOwner, @NonNull ImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull ImageView ivCountry, @NonNull ImageView ivCpAvatar,
      @NonNull ImageView ivDetailCall, @NonNull ImageView ivEdit, @NonNull ImageView ivFollow,
      @NonNull ImageView ivFollowed, @NonNull ImageView ivHi, @NonNull ImageView ivMore,
      @NonNull ImageView ivOfficialLabel, @NonNull ImageView ivPersonalTopBg,
      @NonNull ImageView ivRechargeHost, @NonNull ImageView ivShare,
      @NonNull ImageView ivSvgaLabel, @NonNull LinearLayout layoutAddFollow,
      @NonNull AppBarLayout layoutAppBar, @NonNull FrameLayout layoutAvatar,
      @NonNull LinearLayout layoutBottom, @NonNull CollapsingToolbarLayout layoutCollapsingToolBar,
      @NonNull LinearLayout layoutFollowed, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout layoutSendGift, @NonNull LinearLayout layoutSendMessage,
      @NonNull FrameLayout layoutTitleRight,
      @NonNull UserDetailLivingStateLayout livingStateLayout,
      @NonNull LinearLayout llCpContainer, @NonNull RecyclerView recyclerViewCp,
      @NonNull RelativeLayout rlFans, @NonNull LinearLayout rlFollows,
      @NonNull LinearLayout rlFriends, @NonNull RelativeLayout rlLivePreviewEdit,
      @NonNull RelativeLayout rlVisitors, @NonNull UserLabelLayout personalDetailLabel,
      @NonNull TabLayout tabLayout, @NonNull Toolbar titleBar, @NonNull TextView tvDetailDesc,
      @NonNull TextView tvDetailName, @NonNull UserIdView detailUid, @NonNull TextView tvFansNews,
      @NonNull TextView tvFansSum, @NonNull TextView tvFollowsSum, @NonNull TextView tvFriendsSum,
      @NonNull TextView tvItemCallState, @NonNull TextView tvLivePreview,
      @NonNull TextView tvLivePreviewEditContent, @NonNull TextView tvLivePreviewEditReserve,
      @NonNull TextView tvLivePreviewEditTime, @NonNull TextView tvLivePreviewNumber,
      @NonNull TextView tvVisitorsNews, @NonNull TextView tvVisitorsSum,
      @NonNull UserHeadWearView userCpHeadWear, @NonNull UserHeadWearView userHeadWear,
      @NonNull View viewItemState, @NonNull ViewPager2 viewPager,
      @NonNull GenderWithAgeView genderWithAgeView, @NonNull FlowLayout svgaLabelLayout,
      @NonNull TextView tvCpQueenLevel) {
    // The rootView parameter lands in rootRefreshLayout. The separate refreshLayout parameter is
    // assigned further down, and bind passes the same object for both.
    this.rootRefreshLayout = rootView;
    this.banner = banner;
    this.cpState = cpState;
    this.famousGift = famousGift;
    this.flCpContainer = flCpContainer;
    this.flItemCallState = flItemCallState;
    this.flTopInfo = flTopInfo;
    this.imgCpCenterTag = imgCpCenterTag;
    this.ivAgencyOwner = ivAgencyOwner;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivCountry = ivCountry;
    this.ivCpAvatar = ivCpAvatar;
    this.ivDetailCall = ivDetailCall;
    this.ivEdit = ivEdit;
    this.ivFollow = ivFollow;
    this.ivFollowed = ivFollowed;
    this.ivHi = ivHi;
    this.ivMore = ivMore;
    this.ivOfficialLabel = ivOfficialLabel;
    this.ivPersonalTopBg = ivPersonalTopBg;
    this.ivRechargeHost = ivRechargeHost;
    this.ivShare = ivShare;
    this.ivSvgaLabel = ivSvgaLabel;
    this.layoutAddFollow = layoutAddFollow;
    this.layoutAppBar = layoutAppBar;
    this.layoutAvatar = layoutAvatar;
    this.layoutBottom = layoutBottom;
    this.layoutCollapsingToolBar = layoutCollapsingToolBar;
    this.layoutFollowed = layoutFollowed;
    this.refreshLayout = refreshLayout;
    this.layoutSendGift = layoutSendGift;
    this.layoutSendMessage = layoutSendMessage;
    this.layoutTitleRight = layoutTitleRight;
    this.livingStateLayout = livingStateLayout;
    this.llCpContainer = llCpContainer;
    this.recyclerViewCp = recyclerViewCp;
    this.rlFans = rlFans;
    this.rlFollows = rlFollows;
    this.rlFriends = rlFriends;
    this.rlLivePreviewEdit = rlLivePreviewEdit;
    this.rlVisitors = rlVisitors;
    this.personalDetailLabel = personalDetailLabel;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvDetailDesc = tvDetailDesc;
    this.tvDetailName = tvDetailName;
    this.detailUid = detailUid;
    this.tvFansNews = tvFansNews;
    this.tvFansSum = tvFansSum;
    this.tvFollowsSum = tvFollowsSum;
    this.tvFriendsSum = tvFriendsSum;
    this.tvItemCallState = tvItemCallState;
    this.tvLivePreview = tvLivePreview;
    this.tvLivePreviewEditContent = tvLivePreviewEditContent;
    this.tvLivePreviewEditReserve = tvLivePreviewEditReserve;
    this.tvLivePreviewEditTime = tvLivePreviewEditTime;
    this.tvLivePreviewNumber = tvLivePreviewNumber;
    this.tvVisitorsNews = tvVisitorsNews;
    this.tvVisitorsSum = tvVisitorsSum;
    this.userCpHeadWear = userCpHeadWear;
    this.userHeadWear = userHeadWear;
    this.viewItemState = viewItemState;
    this.viewPager = viewPager;
    this.genderWithAgeView = genderWithAgeView;
    this.svgaLabelLayout = svgaLabelLayout;
    this.tvCpQueenLevel = tvCpQueenLevel;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootRefreshLayout;
  }

  @NonNull
  public static UserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build layout params from, so the root's
    // layout_ attributes from the XML are not applied until some caller adds the view to a
    // container. No view is attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so LayoutInflater can create layout params that fit it, but always with attach
    // set to false. With attach set to true, LayoutInflater would return the parent instead of the
    // inflated root, and bind needs the root. Attaching is therefore done by hand on the next
    // lines.
    View root = inflater.inflate(R.layout.mine_activity_user_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The root is added as the parent's last child, using the layout params created
    // during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if bind throws for a missing view, the inflated tree
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Resolves every required view under rootView and returns a binding holding them, or throws.
   * rootView is expected to be the root of mine_activity_user_details, or an equivalent tree whose
   * root is a SmartRefreshLayout. A missing id ends in a NullPointerException. A view of the wrong
   * class, or a root that is not a SmartRefreshLayout, ends in a ClassCastException instead.
   * Nothing is returned unless all lookups succeed.
   */
  @NonNull
  public static UserDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, so the error can name it.
    int id;
    // The labelled block has two exits. The success path returns from inside it. Every failed
    // lookup breaks out to the code after it, which reads id to build the error. Lookups run in
    // source order, so only the first missing id is reported. For example, if both mine_iv_hi and
    // mine_tab_layout are absent, the message names mine_iv_hi and the later gap stays hidden
    // until that one is fixed.
    missingId: {
      id = R.id.mine_banner;
      // findChildViewById is generic and casts its result to whatever type the variable declares,
      // unchecked. A view that exists but has another class therefore passes the null test only as
      // far as the assignment, and fails there with a ClassCastException. Only a null result takes
      // the break path.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.mine_cp_state;
      ImageView cpState = ViewBindings.findChildViewById(rootView, id);
      if (cpState == null) {
        break missingId;
      }

      id = R.id.mine_famous_gift;
      ImageView famousGift = ViewBindings.findChildViewById(rootView, id);
      if (famousGift == null) {
        break missingId;
      }

      id = R.id.mine_fl_cp_container;
      FrameLayout flCpContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCpContainer == null) {
        break missingId;
      }

      id = R.id.mine_fl_item_call_state;
      LinearLayout flItemCallState = ViewBindings.findChildViewById(rootView, id);
      if (flItemCallState == null) {
        break missingId;
      }

      id = R.id.mine_fl_top_info;
      FrameLayout flTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (flTopInfo == null) {
        break missingId;
      }

      id = R.id.mine_img_cp_center_tag;
      ImageView imgCpCenterTag = ViewBindings.findChildViewById(rootView, id);
      if (imgCpCenterTag == null) {
        break missingId;
      }

      id = R.id.mine_iv_agency_owner;
      ImageView ivAgencyOwner = ViewBindings.findChildViewById(rootView, id);
      if (ivAgencyOwner == null) {
        break missingId;
      }

      id = R.id.mine_iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.mine_iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mine_iv_country;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.mine_iv_cp_avatar;
      ImageView ivCpAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCpAvatar == null) {
        break missingId;
      }

      id = R.id.mine_iv_detail_call;
      ImageView ivDetailCall = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailCall == null) {
        break missingId;
      }

      id = R.id.mine_iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.mine_iv_follow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.mine_iv_followed;
      ImageView ivFollowed = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowed == null) {
        break missingId;
      }

      id = R.id.mine_iv_hi;
      ImageView ivHi = ViewBindings.findChildViewById(rootView, id);
      if (ivHi == null) {
        break missingId;
      }

      id = R.id.mine_iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.mine_iv_official_label;
      ImageView ivOfficialLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialLabel == null) {
        break missingId;
      }

      id = R.id.mine_iv_personal_top_bg;
      ImageView ivPersonalTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalTopBg == null) {
        break missingId;
      }

      id = R.id.mine_iv_recharge_host;
      ImageView ivRechargeHost = ViewBindings.findChildViewById(rootView, id);
      if (ivRechargeHost == null) {
        break missingId;
      }

      id = R.id.mine_iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.mine_iv_svga_label;
      ImageView ivSvgaLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivSvgaLabel == null) {
        break missingId;
      }

      id = R.id.mine_layout_add_follow;
      LinearLayout layoutAddFollow = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddFollow == null) {
        break missingId;
      }

      id = R.id.mine_layout_app_bar;
      AppBarLayout layoutAppBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppBar == null) {
        break missingId;
      }

      id = R.id.mine_layout_avatar;
      FrameLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.mine_layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.mine_layout_collapsing_tool_bar;
      CollapsingToolbarLayout layoutCollapsingToolBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollapsingToolBar == null) {
        break missingId;
      }

      id = R.id.mine_layout_followed;
      LinearLayout layoutFollowed = ViewBindings.findChildViewById(rootView, id);
      if (layoutFollowed == null) {
        break missingId;
      }

      // A cast, not a lookup, so it sets no id and cannot take the break path. It runs only after
      // the twenty-nine lookups above it succeed. A rootView that is not a SmartRefreshLayout then
      // fails here with a ClassCastException, while a missing earlier child is reported first as a
      // missing view.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.mine_layout_send_gift;
      LinearLayout layoutSendGift = ViewBindings.findChildViewById(rootView, id);
      if (layoutSendGift == null) {
        break missingId;
      }

      id = R.id.mine_layout_send_message;
      LinearLayout layoutSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutSendMessage == null) {
        break missingId;
      }

      id = R.id.mine_layout_title_right;
      FrameLayout layoutTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleRight == null) {
        break missingId;
      }

      id = R.id.mine_living_state;
      UserDetailLivingStateLayout livingStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (livingStateLayout == null) {
        break missingId;
      }

      id = R.id.mine_ll_cp_container;
      LinearLayout llCpContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCpContainer == null) {
        break missingId;
      }

      id = R.id.mine_recycler_view_cp;
      RecyclerView recyclerViewCp = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCp == null) {
        break missingId;
      }

      id = R.id.mine_rl_fans;
      RelativeLayout rlFans = ViewBindings.findChildViewById(rootView, id);
      if (rlFans == null) {
        break missingId;
      }

      id = R.id.mine_rl_follows;
      LinearLayout rlFollows = ViewBindings.findChildViewById(rootView, id);
      if (rlFollows == null) {
        break missingId;
      }

      id = R.id.mine_rl_friends;
      LinearLayout rlFriends = ViewBindings.findChildViewById(rootView, id);
      if (rlFriends == null) {
        break missingId;
      }

      id = R.id.mine_rl_live_preview_edit;
      RelativeLayout rlLivePreviewEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlLivePreviewEdit == null) {
        break missingId;
      }

      // Although rlFollows and rlFriends just above are LinearLayout, this one and rlFans must be
      // RelativeLayout.
      id = R.id.mine_rl_visitors;
      RelativeLayout rlVisitors = ViewBindings.findChildViewById(rootView, id);
      if (rlVisitors == null) {
        break missingId;
      }

      id = R.id.mine_rv_personal_detail_label;
      UserLabelLayout personalDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailLabel == null) {
        break missingId;
      }

      id = R.id.mine_tab_layout;
      // TabLayout here is the Material class, so the element with mine_tab_layout must be that
      // class or a subclass.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.mine_title_bar;
      Toolbar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.mine_tv_detail_desc;
      TextView tvDetailDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailDesc == null) {
        break missingId;
      }

      id = R.id.mine_tv_detail_name;
      TextView tvDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailName == null) {
        break missingId;
      }

      id = R.id.mine_tv_detail_uid;
      UserIdView detailUid = ViewBindings.findChildViewById(rootView, id);
      if (detailUid == null) {
        break missingId;
      }

      id = R.id.mine_tv_fans_news;
      TextView tvFansNews = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNews == null) {
        break missingId;
      }

      id = R.id.mine_tv_fans_sum;
      TextView tvFansSum = ViewBindings.findChildViewById(rootView, id);
      if (tvFansSum == null) {
        break missingId;
      }

      id = R.id.mine_tv_follows_sum;
      TextView tvFollowsSum = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowsSum == null) {
        break missingId;
      }

      id = R.id.mine_tv_friends_sum;
      TextView tvFriendsSum = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendsSum == null) {
        break missingId;
      }

      id = R.id.mine_tv_item_call_state;
      TextView tvItemCallState = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCallState == null) {
        break missingId;
      }

      id = R.id.mine_tv_live_preview;
      TextView tvLivePreview = ViewBindings.findChildViewById(rootView, id);
      if (tvLivePreview == null) {
        break missingId;
      }

      id = R.id.mine_tv_live_preview_edit_content;
      TextView tvLivePreviewEditContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLivePreviewEditContent == null) {
        break missingId;
      }

      id = R.id.mine_tv_live_preview_edit_reserve;
      TextView tvLivePreviewEditReserve = ViewBindings.findChildViewById(rootView, id);
      if (tvLivePreviewEditReserve == null) {
        break missingId;
      }

      id = R.id.mine_tv_live_preview_edit_time;
      TextView tvLivePreviewEditTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLivePreviewEditTime == null) {
        break missingId;
      }

      id = R.id.mine_tv_live_preview_number;
      TextView tvLivePreviewNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLivePreviewNumber == null) {
        break missingId;
      }

      id = R.id.mine_tv_visitors_news;
      TextView tvVisitorsNews = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorsNews == null) {
        break missingId;
      }

      id = R.id.mine_tv_visitors_sum;
      TextView tvVisitorsSum = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorsSum == null) {
        break missingId;
      }

      id = R.id.mine_user_cp_head_wear;
      UserHeadWearView userCpHeadWear = ViewBindings.findChildViewById(rootView, id);
      if (userCpHeadWear == null) {
        break missingId;
      }

      id = R.id.mine_user_head_wear;
      UserHeadWearView userHeadWear = ViewBindings.findChildViewById(rootView, id);
      if (userHeadWear == null) {
        break missingId;
      }

      id = R.id.mine_view_item_state;
      View viewItemState = ViewBindings.findChildViewById(rootView, id);
      if (viewItemState == null) {
        break missingId;
      }

      id = R.id.mine_view_pager2;
      // ViewPager2 is the androidx widget, distinct from the older ViewPager, and the layout
      // element must match it.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.mine_view_user_gender;
      GenderWithAgeView genderWithAgeView = ViewBindings.findChildViewById(rootView, id);
      if (genderWithAgeView == null) {
        break missingId;
      }

      // This id and tv_cp_queen_level carry no mine_ prefix, unlike every other id here. They are
      // still resolved through com.valsafen.mine.R, so they must stay visible to this module's R.
      id = R.id.svga_label_layout;
      FlowLayout svgaLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (svgaLabelLayout == null) {
        break missingId;
      }

      id = R.id.tv_cp_queen_level;
      // Last lookup. Reaching the return below means every id above resolved, so no field of the
      // new instance is null.
      TextView tvCpQueenLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvCpQueenLevel == null) {
        break missingId;
      }

      // rootView is cast a second time here and also passed as refreshLayout, which makes the two
      // root fields identical. The arguments must follow the constructor's parameter order
      // exactly. Neighbours such as ivFollow and ivFollowed share a type, so a swap would compile
      // and silently bind each field to the other's view.
      return new UserDetailBinding((SmartRefreshLayout) rootView, banner, cpState, famousGift,
          flCpContainer, flItemCallState, flTopInfo, imgCpCenterTag, ivAgencyOwner, ivAvatar, ivBack,
          ivCountry, ivCpAvatar, ivDetailCall, ivEdit, ivFollow, ivFollowed, ivHi, ivMore,
          ivOfficialLabel, ivPersonalTopBg, ivRechargeHost, ivShare, ivSvgaLabel, layoutAddFollow,
          layoutAppBar, layoutAvatar, layoutBottom, layoutCollapsingToolBar, layoutFollowed,
          refreshLayout, layoutSendGift, layoutSendMessage, layoutTitleRight, livingStateLayout,
          llCpContainer, recyclerViewCp, rlFans, rlFollows, rlFriends, rlLivePreviewEdit, rlVisitors,
          personalDetailLabel, tabLayout, titleBar, tvDetailDesc, tvDetailName, detailUid,
          tvFansNews, tvFansSum, tvFollowsSum, tvFriendsSum, tvItemCallState, tvLivePreview,
          tvLivePreviewEditContent, tvLivePreviewEditReserve, tvLivePreviewEditTime,
          tvLivePreviewNumber, tvVisitorsNews, tvVisitorsSum, userCpHeadWear, userHeadWear,
          viewItemState, viewPager, genderWithAgeView, svgaLabelLayout, tvCpQueenLevel);
    }
    // Converts the numeric id left by the failed lookup into its full resource name, in the form
    // package:id/entry, for example ending in id/mine_iv_hi when that lookup failed. The id always
    // comes from R, so the name exists in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the resource name, so the failure names the absent
    // view rather than surfacing later as a null field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
