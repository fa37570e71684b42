/*
 * Binds the views of the mine_activity_user_details layout to typed, final fields so callers can
 * reach them without their own ID lookups. A caller either inflates the layout through one of the
 * two inflate methods, both of which end in bind, or passes an already inflated root straight to
 * bind. bind looks up each required child by ID in a fixed order and stops at the first absent one
 * with a NullPointerException naming that ID. It calls the private constructor only after every
 * lookup succeeds, so every instance holds a full set of non-null views. The root is a
 * SmartRefreshLayout and is stored twice, as rootView and as mineLayoutRefresh.
 */
package app.mine.binding;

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
import com.valsafen.common.widget.RechargeProxyView;
import com.valsafen.common.widget.UserDetailLivingStateLayout;
import com.valsafen.common.widget.UserHeadWearView;
import com.valsafen.common.widget.UserLabelLayout;
import com.valsafen.mine.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Implements the AndroidX ViewBinding interface so generic code can reach the root through
 * getRoot. Instances cannot change once built, because every field is final and is assigned only
 * in the constructor.
 */
public final class UserDetailBinding implements ViewBinding {

    /**
     * Holds the view passed to bind, cast to SmartRefreshLayout. A root of any other class fails
     * with ClassCastException rather than the missing-view exception, and only if no child lookup
     * failed first.
     */
    @NonNull
    public final SmartRefreshLayout rootView;

    /**
     * Its ID is checked first in bind, so when this view is absent the error always names
     * mine_banner, whatever else is also missing.
     */
    @NonNull
    public final Banner mineBanner;

    @NonNull
    public final ImageView mineCpState;

    @NonNull
    public final FrameLayout mineFlCpContainer;

    /**
     * Declared as LinearLayout, so the view under mine_fl_item_call_state must be a LinearLayout
     * or a subclass, or bind throws ClassCastException at that lookup.
     */
    @NonNull
    public final LinearLayout mineFlItemCallState;

    /**
     * Declared as a custom widget class, so bind accepts the view under this ID only if it is that
     * class or a subclass of it.
     */
    @NonNull
    public final RechargeProxyView mineFlRechargeProxy;

    @NonNull
    public final FrameLayout mineFlTopInfo;

    @NonNull
    public final FlowLayout mineFlowBigTags;

    @NonNull
    public final ImageView mineImgCpCenterTag;

    @NonNull
    public final ImageView mineIvAvatar;

    @NonNull
    public final ImageView mineIvBack;

    @NonNull
    public final ImageView mineIvCountry;

    @NonNull
    public final ImageView mineIvCpAvatar;

    @NonNull
    public final ImageView mineIvDetailCall;

    @NonNull
    public final ImageView mineIvDetailUidCopy;

    @NonNull
    public final ImageView mineIvEdit;

    @NonNull
    public final ImageView mineIvFollow;

    @NonNull
    public final ImageView mineIvFollowed;

    @NonNull
    public final ImageView mineIvHi;

    @NonNull
    public final ImageView mineIvMore;

    @NonNull
    public final ImageView mineIvOfficialLabel;

    @NonNull
    public final ImageView mineIvPersonalTopBg;

    @NonNull
    public final ImageView mineIvShare;

    @NonNull
    public final ImageView mineIvUnionAdmin;

    @NonNull
    public final LinearLayout mineLayoutAddFollow;

    /**
     * The AppBarLayout, CollapsingToolbarLayout and TabLayout fields use the Material Components
     * classes, so the layout must declare views of those classes or subclasses under these IDs.
     */
    @NonNull
    public final AppBarLayout mineLayoutAppBar;

    @NonNull
    public final FrameLayout mineLayoutAvatar;

    @NonNull
    public final LinearLayout mineLayoutBottom;

    @NonNull
    public final CollapsingToolbarLayout mineLayoutCollapsingToolBar;

    @NonNull
    public final LinearLayout mineLayoutFollowed;

    /**
     * Holds the same object as rootView, not a separate child. bind fills it by casting the root,
     * so calls through either reference act on one view.
     */
    @NonNull
    public final SmartRefreshLayout mineLayoutRefresh;

    @NonNull
    public final LinearLayout mineLayoutSendGift;

    @NonNull
    public final LinearLayout mineLayoutSendMessage;

    @NonNull
    public final FrameLayout mineLayoutTitleRight;

    @NonNull
    public final UserDetailLivingStateLayout mineLivingState;

    @NonNull
    public final LinearLayout mineLlCpContainer;

    @NonNull
    public final RecyclerView mineRecyclerViewCp;

    /**
     * The four mineRl fields differ in type: fans and visitors are RelativeLayout, while follows
     * and friends are LinearLayout. Changing the XML tag of one of them means changing its type
     * here and in bind.
     */
    @NonNull
    public final RelativeLayout mineRlFans;

    @NonNull
    public final LinearLayout mineRlFollows;

    @NonNull
    public final LinearLayout mineRlFriends;

    @NonNull
    public final RelativeLayout mineRlVisitors;

    @NonNull
    public final UserLabelLayout mineRvPersonalDetailLabel;

    @NonNull
    public final TabLayout mineTabLayout;

    /**
     * This is the AndroidX appcompat Toolbar, not android.widget.Toolbar, so a framework Toolbar
     * under mine_title_bar fails the cast in bind.
     */
    @NonNull
    public final Toolbar mineTitleBar;

    @NonNull
    public final TextView mineTvDetailDesc;

    @NonNull
    public final TextView mineTvDetailName;

    @NonNull
    public final TextView mineTvDetailUid;

    @NonNull
    public final TextView mineTvFansNews;

    @NonNull
    public final TextView mineTvFansSum;

    @NonNull
    public final TextView mineTvFollowsSum;

    @NonNull
    public final TextView mineTvFriendsSum;

    @NonNull
    public final TextView mineTvItemCallState;

    @NonNull
    public final TextView mineTvVisitorsNews;

    @NonNull
    public final TextView mineTvVisitorsSum;

    /**
     * Has the same class as mineUserHeadWear, so the two differ only by ID. Swapping their
     * constructor arguments would still compile but wire each field to the other view.
     */
    @NonNull
    public final UserHeadWearView mineUserCpHeadWear;

    @NonNull
    public final UserHeadWearView mineUserHeadWear;

    /**
     * Declared as plain View, so any view class under mine_view_item_state is accepted. Only its
     * absence can make bind fail at this step.
     */
    @NonNull
    public final View mineViewItemState;

    @NonNull
    public final ViewPager2 mineViewPager2;

    @NonNull
    public final GenderWithAgeView mineViewUserGender;

    /**
     * Its ID, tv_cp_queen_level, is the only one here without the mine_ prefix. It is also the
     * last child bind checks, so the constructor runs only after this view is found.
     */
    @NonNull
    public final TextView tvCpQueenLevel;

    /**
     * Private, so bind is the only way to create an instance, and it does so only after all
     * lookups succeed. The parameter order must match the argument list in bind exactly: many
     * parameters share a type, so a swap would compile yet attach the wrong view to a field.
     */
    private UserDetailBinding(@NonNull SmartRefreshLayout rootView, @NonNull Banner mineBanner,
            @NonNull ImageView mineCpState, @NonNull FrameLayout mineFlCpContainer,
            @NonNull LinearLayout mineFlItemCallState,
            @NonNull RechargeProxyView mineFlRechargeProxy, @NonNull FrameLayout mineFlTopInfo,
            @NonNull FlowLayout mineFlowBigTags, @NonNull ImageView mineImgCpCenterTag,
            @NonNull ImageView mineIvAvatar, @NonNull ImageView mineIvBack,
            @NonNull ImageView mineIvCountry, @NonNull ImageView mineIvCpAvatar,
            @NonNull ImageView mineIvDetailCall, @NonNull ImageView mineIvDetailUidCopy,
            @NonNull ImageView mineIvEdit, @NonNull ImageView mineIvFollow,
            @NonNull ImageView mineIvFollowed, @NonNull ImageView mineIvHi,
            @NonNull ImageView mineIvMore, @NonNull ImageView mineIvOfficialLabel,
            @NonNull ImageView mineIvPersonalTopBg, @NonNull ImageView mineIvShare,
            @NonNull ImageView mineIvUnionAdmin, @NonNull LinearLayout mineLayoutAddFollow,
            @NonNull AppBarLayout mineLayoutAppBar, @NonNull FrameLayout mineLayoutAvatar,
            @NonNull LinearLayout mineLayoutBottom,
            @NonNull CollapsingToolbarLayout mineLayoutCollapsingToolBar,
            @NonNull LinearLayout mineLayoutFollowed, @NonNull SmartRefreshLayout mineLayoutRefresh,
            @NonNull LinearLayout mineLayoutSendGift,
            @NonNull LinearLayout mineLayoutSendMessage,
            @NonNull FrameLayout mineLayoutTitleRight,
            @NonNull UserDetailLivingStateLayout mineLivingState,
            @NonNull LinearLayout mineLlCpContainer, @NonNull RecyclerView mineRecyclerViewCp,
            @NonNull RelativeLayout mineRlFans, @NonNull LinearLayout mineRlFollows,
            @NonNull LinearLayout mineRlFriends, @NonNull RelativeLayout mineRlVisitors,
            @NonNull UserLabelLayout mineRvPersonalDetailLabel, @NonNull TabLayout mineTabLayout,
            @NonNull Toolbar mineTitleBar, @NonNull TextView mineTvDetailDesc,
            @NonNull TextView mineTvDetailName, @NonNull TextView mineTvDetailUid,
            @NonNull TextView mineTvFansNews, @NonNull TextView mineTvFansSum,
            @NonNull TextView mineTvFollowsSum, @NonNull TextView mineTvFriendsSum,
            @NonNull TextView mineTvItemCallState, @NonNull TextView mineTvVisitorsNews,
            @NonNull TextView mineTvVisitorsSum, @NonNull UserHeadWearView mineUserCpHeadWear,
            @NonNull UserHeadWearView mineUserHeadWear, @NonNull View mineViewItemState,
            @NonNull ViewPager2 mineViewPager2, @NonNull GenderWithAgeView mineViewUserGender,
            @NonNull TextView tvCpQueenLevel) {
        // These are plain assignments with no null checks. The non-null guarantee behind the
        // @NonNull annotations comes from bind, not from here.
        this.rootView = rootView;
        this.mineBanner = mineBanner;
        this.mineCpState = mineCpState;
        this.mineFlCpContainer = mineFlCpContainer;
        this.mineFlItemCallState = mineFlItemCallState;
        this.mineFlRechargeProxy = mineFlRechargeProxy;
        this.mineFlTopInfo = mineFlTopInfo;
        this.mineFlowBigTags = mineFlowBigTags;
        this.mineImgCpCenterTag = mineImgCpCenterTag;
        this.mineIvAvatar = mineIvAvatar;
        this.mineIvBack = mineIvBack;
        this.mineIvCountry = mineIvCountry;
        this.mineIvCpAvatar = mineIvCpAvatar;
        this.mineIvDetailCall = mineIvDetailCall;
        this.mineIvDetailUidCopy = mineIvDetailUidCopy;
        this.mineIvEdit = mineIvEdit;
        this.mineIvFollow = mineIvFollow;
        this.mineIvFollowed = mineIvFollowed;
        this.mineIvHi = mineIvHi;
        this.mineIvMore = mineIvMore;
        this.mineIvOfficialLabel = mineIvOfficialLabel;
        this.mineIvPersonalTopBg = mineIvPersonalTopBg;
        this.mineIvShare = mineIvShare;
        this.mineIvUnionAdmin = mineIvUnionAdmin;
        this.mineLayoutAddFollow = mineLayoutAddFollow;
        this.mineLayoutAppBar = mineLayoutAppBar;
        this.mineLayoutAvatar = mineLayoutAvatar;
        this.mineLayoutBottom = mineLayoutBottom;
        this.mineLayoutCollapsingToolBar = mineLayoutCollapsingToolBar;
        this.mineLayoutFollowed = mineLayoutFollowed;
        // Receives the same reference as rootView, which bind passes a second time under this
        // parameter.
        this.mineLayoutRefresh = mineLayoutRefresh;
        this.mineLayoutSendGift = mineLayoutSendGift;
        this.mineLayoutSendMessage = mineLayoutSendMessage;
        this.mineLayoutTitleRight = mineLayoutTitleRight;
        this.mineLivingState = mineLivingState;
        this.mineLlCpContainer = mineLlCpContainer;
        this.mineRecyclerViewCp = mineRecyclerViewCp;
        this.mineRlFans = mineRlFans;
        this.mineRlFollows = mineRlFollows;
        this.mineRlFriends = mineRlFriends;
        this.mineRlVisitors = mineRlVisitors;
        this.mineRvPersonalDetailLabel = mineRvPersonalDetailLabel;
        this.mineTabLayout = mineTabLayout;
        this.mineTitleBar = mineTitleBar;
        this.mineTvDetailDesc = mineTvDetailDesc;
        this.mineTvDetailName = mineTvDetailName;
        this.mineTvDetailUid = mineTvDetailUid;
        this.mineTvFansNews = mineTvFansNews;
        this.mineTvFansSum = mineTvFansSum;
        this.mineTvFollowsSum = mineTvFollowsSum;
        this.mineTvFriendsSum = mineTvFriendsSum;
        this.mineTvItemCallState = mineTvItemCallState;
        this.mineTvVisitorsNews = mineTvVisitorsNews;
        this.mineTvVisitorsSum = mineTvVisitorsSum;
        this.mineUserCpHeadWear = mineUserCpHeadWear;
        this.mineUserHeadWear = mineUserHeadWear;
        this.mineViewItemState = mineViewItemState;
        this.mineViewPager2 = mineViewPager2;
        this.mineViewUserGender = mineViewUserGender;
        this.tvCpQueenLevel = tvCpQueenLevel;
    }

    /**
     * Narrows the ViewBinding return type to SmartRefreshLayout, so callers can use refresh-layout
     * methods without casting. It returns the same object as mineLayoutRefresh.
     */
    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout_ attributes on the root have no parent to build
     * LayoutParams from. The root is also left unattached, and the caller must place it in a
     * hierarchy.
     */
    @NonNull
    public static UserDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only to build the root's LayoutParams, and attaching is done by hand
     * afterwards. When attachToParent is true, the parent must be non-null, or the addView call
     * throws a NullPointerException.
     */
    @NonNull
    public static UserDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // the parent. bind needs that root, and attaching is handled just below.
        View root = inflater.inflate(R.layout.mine_activity_user_details, parent, false);
        if (attachToParent) {
            // The root is added before bind runs, so if a child view is missing, it stays attached
            // to the parent when the exception is thrown.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on a view already inflated from this layout and inflates nothing itself. It throws
     * NullPointerException naming the first absent child, and ClassCastException when a view under
     * a known ID has the wrong class.
     */
    @NonNull
    public static UserDetailBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that its last value survives a break and tells the
        // code after the block which lookup failed.
        int id;
        // Any missing child view leaves the block and is reported by its ID below
        missingId: {
            // Each step first stores the ID in id and then searches for it. That order matters,
            // because a break must leave id equal to the ID just searched. For example, if
            // mine_banner is found but mine_cp_state is not, id holds R.id.mine_cp_state at the
            // break and the message names mine_cp_state.
            id = R.id.mine_banner;
            // findChildViewById searches below rootView and returns null when no view has this ID.
            // Its generic result is cast to Banner on assignment, so a view of another class under
            // this ID throws ClassCastException here instead of breaking out.
            Banner mineBanner = ViewBindings.findChildViewById(rootView, id);
            if (mineBanner == null) {
                break missingId;
            }

            id = R.id.mine_cp_state;
            ImageView mineCpState = ViewBindings.findChildViewById(rootView, id);
            if (mineCpState == null) {
                break missingId;
            }

            id = R.id.mine_fl_cp_container;
            FrameLayout mineFlCpContainer = ViewBindings.findChildViewById(rootView, id);
            if (mineFlCpContainer == null) {
                break missingId;
            }

            id = R.id.mine_fl_item_call_state;
            LinearLayout mineFlItemCallState = ViewBindings.findChildViewById(rootView, id);
            if (mineFlItemCallState == null) {
                break missingId;
            }

            id = R.id.mine_fl_recharge_proxy;
            RechargeProxyView mineFlRechargeProxy = ViewBindings.findChildViewById(rootView, id);
            if (mineFlRechargeProxy == null) {
                break missingId;
            }

            id = R.id.mine_fl_top_info;
            FrameLayout mineFlTopInfo = ViewBindings.findChildViewById(rootView, id);
            if (mineFlTopInfo == null) {
                break missingId;
            }

            id = R.id.mine_flow_big_tags;
            FlowLayout mineFlowBigTags = ViewBindings.findChildViewById(rootView, id);
            if (mineFlowBigTags == null) {
                break missingId;
            }

            id = R.id.mine_img_cp_center_tag;
            ImageView mineImgCpCenterTag = ViewBindings.findChildViewById(rootView, id);
            if (mineImgCpCenterTag == null) {
                break missingId;
            }

            id = R.id.mine_iv_avatar;
            ImageView mineIvAvatar = ViewBindings.findChildViewById(rootView, id);
            if (mineIvAvatar == null) {
                break missingId;
            }

            id = R.id.mine_iv_back;
            ImageView mineIvBack = ViewBindings.findChildViewById(rootView, id);
            if (mineIvBack == null) {
                break missingId;
            }

            id = R.id.mine_iv_country;
            ImageView mineIvCountry = ViewBindings.findChildViewById(rootView, id);
            if (mineIvCountry == null) {
                break missingId;
            }

            id = R.id.mine_iv_cp_avatar;
            ImageView mineIvCpAvatar = ViewBindings.findChildViewById(rootView, id);
            if (mineIvCpAvatar == null) {
                break missingId;
            }

            id = R.id.mine_iv_detail_call;
            ImageView mineIvDetailCall = ViewBindings.findChildViewById(rootView, id);
            if (mineIvDetailCall == null) {
                break missingId;
            }

            id = R.id.mine_iv_detail_uid_copy;
            ImageView mineIvDetailUidCopy = ViewBindings.findChildViewById(rootView, id);
            if (mineIvDetailUidCopy == null) {
                break missingId;
            }

            id = R.id.mine_iv_edit;
            ImageView mineIvEdit = ViewBindings.findChildViewById(rootView, id);
            if (mineIvEdit == null) {
                break missingId;
            }

            id = R.id.mine_iv_follow;
            ImageView mineIvFollow = ViewBindings.findChildViewById(rootView, id);
            if (mineIvFollow == null) {
                break missingId;
            }

            id = R.id.mine_iv_followed;
            ImageView mineIvFollowed = ViewBindings.findChildViewById(rootView, id);
            if (mineIvFollowed == null) {
                break missingId;
            }

            id = R.id.mine_iv_hi;
            ImageView mineIvHi = ViewBindings.findChildViewById(rootView, id);
            if (mineIvHi == null) {
                break missingId;
            }

            id = R.id.mine_iv_more;
            ImageView mineIvMore = ViewBindings.findChildViewById(rootView, id);
            if (mineIvMore == null) {
                break missingId;
            }

            id = R.id.mine_iv_official_label;
            ImageView mineIvOfficialLabel = ViewBindings.findChildViewById(rootView, id);
            if (mineIvOfficialLabel == null) {
                break missingId;
            }

            id = R.id.mine_iv_personal_top_bg;
            ImageView mineIvPersonalTopBg = ViewBindings.findChildViewById(rootView, id);
            if (mineIvPersonalTopBg == null) {
                break missingId;
            }

            id = R.id.mine_iv_share;
            ImageView mineIvShare = ViewBindings.findChildViewById(rootView, id);
            if (mineIvShare == null) {
                break missingId;
            }

            id = R.id.mine_iv_union_admin;
            ImageView mineIvUnionAdmin = ViewBindings.findChildViewById(rootView, id);
            if (mineIvUnionAdmin == null) {
                break missingId;
            }

            id = R.id.mine_layout_add_follow;
            LinearLayout mineLayoutAddFollow = ViewBindings.findChildViewById(rootView, id);
            if (mineLayoutAddFollow == null) {
                break missingId;
            }

            id = R.id.mine_layout_app_bar;
            AppBarLayout mineLayoutAppBar = ViewBindings.findChildViewById(rootView, id);
            if (mineLayoutAppBar == null) {
                break missingId;
            }

            id = R.id.mine_layout_avatar;
            FrameLayout mineLayoutAvatar = ViewBindings.findChildViewById(rootView, id);
            if (mineLayoutAvatar == null) {
                break missingId;
            }

            id = R.id.mine_layout_bottom;
            LinearLayout mineLayoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (mineLayoutBottom == null) {
                break missingId;
            }

            id = R.id.mine_layout_collapsing_tool_bar;
            // Like every step, this fails only on a missing view; a present view of the wrong
            // class throws before the null check.
            CollapsingToolbarLayout mineLayoutCollapsingToolBar = ViewBindings.findChildViewById(rootView, id);
            if (mineLayoutCollapsingToolBar == null) {
                break missingId;
            }

            id = R.id.mine_layout_followed;
            LinearLayout mineLayoutFollowed = ViewBindings.findChildViewById(rootView, id);
            if (mineLayoutFollowed == null) {
                break missingId;
            }

            // The refresh layout is the root itself, so it is taken by a cast rather than a child
            // search, and id is not updated. If the root is not a SmartRefreshLayout, this cast
            // throws ClassCastException, but only after the 29 lookups above succeed; a child
            // missing earlier in the order is reported first.
            SmartRefreshLayout mineLayoutRefresh = (SmartRefreshLayout) rootView;

            // id still holds R.id.mine_layout_followed until this assignment. That is harmless
            // because no break can happen between the two steps.
            id = R.id.mine_layout_send_gift;
            LinearLayout mineLayoutSendGift = ViewBindings.findChildViewById(rootView, id);
            if (mineLayoutSendGift == null) {
                break missingId;
            }

            id = R.id.mine_layout_send_message;
            LinearLayout mineLayoutSendMessage = ViewBindings.findChildViewById(rootView, id);
            if (mineLayoutSendMessage == null) {
                break missingId;
            }

            id = R.id.mine_layout_title_right;
            FrameLayout mineLayoutTitleRight = ViewBindings.findChildViewById(rootView, id);
            if (mineLayoutTitleRight == null) {
                break missingId;
            }

            id = R.id.mine_living_state;
            UserDetailLivingStateLayout mineLivingState = ViewBindings.findChildViewById(rootView, id);
            if (mineLivingState == null) {
                break missingId;
            }

            id = R.id.mine_ll_cp_container;
            LinearLayout mineLlCpContainer = ViewBindings.findChildViewById(rootView, id);
            if (mineLlCpContainer == null) {
                break missingId;
            }

            id = R.id.mine_recycler_view_cp;
            RecyclerView mineRecyclerViewCp = ViewBindings.findChildViewById(rootView, id);
            if (mineRecyclerViewCp == null) {
                break missingId;
            }

            id = R.id.mine_rl_fans;
            RelativeLayout mineRlFans = ViewBindings.findChildViewById(rootView, id);
            if (mineRlFans == null) {
                break missingId;
            }

            id = R.id.mine_rl_follows;
            // Searched as a LinearLayout, matching the field type, even though the neighbouring
            // mine_rl_fans is searched as a RelativeLayout.
            LinearLayout mineRlFollows = ViewBindings.findChildViewById(rootView, id);
            if (mineRlFollows == null) {
                break missingId;
            }

            id = R.id.mine_rl_friends;
            LinearLayout mineRlFriends = ViewBindings.findChildViewById(rootView, id);
            if (mineRlFriends == null) {
                break missingId;
            }

            id = R.id.mine_rl_visitors;
            RelativeLayout mineRlVisitors = ViewBindings.findChildViewById(rootView, id);
            if (mineRlVisitors == null) {
                break missingId;
            }

            id = R.id.mine_rv_personal_detail_label;
            UserLabelLayout mineRvPersonalDetailLabel = ViewBindings.findChildViewById(rootView, id);
            if (mineRvPersonalDetailLabel == null) {
                break missingId;
            }

            id = R.id.mine_tab_layout;
            TabLayout mineTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (mineTabLayout == null) {
                break missingId;
            }

            id = R.id.mine_title_bar;
            // The cast here targets the appcompat Toolbar imported above, so the same class must
            // appear in the layout.
            Toolbar mineTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (mineTitleBar == null) {
                break missingId;
            }

            id = R.id.mine_tv_detail_desc;
            TextView mineTvDetailDesc = ViewBindings.findChildViewById(rootView, id);
            if (mineTvDetailDesc == null) {
                break missingId;
            }

            id = R.id.mine_tv_detail_name;
            TextView mineTvDetailName = ViewBindings.findChildViewById(rootView, id);
            if (mineTvDetailName == null) {
                break missingId;
            }

            id = R.id.mine_tv_detail_uid;
            TextView mineTvDetailUid = ViewBindings.findChildViewById(rootView, id);
            if (mineTvDetailUid == null) {
                break missingId;
            }

            id = R.id.mine_tv_fans_news;
            TextView mineTvFansNews = ViewBindings.findChildViewById(rootView, id);
            if (mineTvFansNews == null) {
                break missingId;
            }

            id = R.id.mine_tv_fans_sum;
            TextView mineTvFansSum = ViewBindings.findChildViewById(rootView, id);
            if (mineTvFansSum == null) {
                break missingId;
            }

            id = R.id.mine_tv_follows_sum;
            TextView mineTvFollowsSum = ViewBindings.findChildViewById(rootView, id);
            if (mineTvFollowsSum == null) {
                break missingId;
            }

            id = R.id.mine_tv_friends_sum;
            TextView mineTvFriendsSum = ViewBindings.findChildViewById(rootView, id);
            if (mineTvFriendsSum == null) {
                break missingId;
            }

            id = R.id.mine_tv_item_call_state;
            TextView mineTvItemCallState = ViewBindings.findChildViewById(rootView, id);
            if (mineTvItemCallState == null) {
                break missingId;
            }

            id = R.id.mine_tv_visitors_news;
            TextView mineTvVisitorsNews = ViewBindings.findChildViewById(rootView, id);
            if (mineTvVisitorsNews == null) {
                break missingId;
            }

            id = R.id.mine_tv_visitors_sum;
            TextView mineTvVisitorsSum = ViewBindings.findChildViewById(rootView, id);
            if (mineTvVisitorsSum == null) {
                break missingId;
            }

            id = R.id.mine_user_cp_head_wear;
            UserHeadWearView mineUserCpHeadWear = ViewBindings.findChildViewById(rootView, id);
            if (mineUserCpHeadWear == null) {
                break missingId;
            }

            id = R.id.mine_user_head_wear;
            UserHeadWearView mineUserHeadWear = ViewBindings.findChildViewById(rootView, id);
            if (mineUserHeadWear == null) {
                break missingId;
            }

            id = R.id.mine_view_item_state;
            // Because the target type is View, this lookup cannot throw ClassCastException; only a
            // null result leaves the block.
            View mineViewItemState = ViewBindings.findChildViewById(rootView, id);
            if (mineViewItemState == null) {
                break missingId;
            }

            id = R.id.mine_view_pager2;
            ViewPager2 mineViewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (mineViewPager2 == null) {
                break missingId;
            }

            id = R.id.mine_view_user_gender;
            GenderWithAgeView mineViewUserGender = ViewBindings.findChildViewById(rootView, id);
            if (mineViewUserGender == null) {
                break missingId;
            }

            id = R.id.tv_cp_queen_level;
            // This is the last required child, so reaching the return below means every lookup
            // found a view.
            TextView tvCpQueenLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvCpQueenLevel == null) {
                break missingId;
            }

            // Casts rootView again for the constructor. The cast for mineLayoutRefresh already
            // succeeded, so this one cannot fail. The argument order must line up with the
            // constructor's parameters one for one.
            return new UserDetailBinding((SmartRefreshLayout) rootView, mineBanner, mineCpState,
                    mineFlCpContainer, mineFlItemCallState, mineFlRechargeProxy, mineFlTopInfo,
                    mineFlowBigTags, mineImgCpCenterTag, mineIvAvatar, mineIvBack, mineIvCountry,
                    mineIvCpAvatar, mineIvDetailCall, mineIvDetailUidCopy, mineIvEdit,
                    mineIvFollow, mineIvFollowed, mineIvHi, mineIvMore, mineIvOfficialLabel,
                    mineIvPersonalTopBg, mineIvShare, mineIvUnionAdmin, mineLayoutAddFollow,
                    mineLayoutAppBar, mineLayoutAvatar, mineLayoutBottom,
                    mineLayoutCollapsingToolBar, mineLayoutFollowed, mineLayoutRefresh,
                    mineLayoutSendGift, mineLayoutSendMessage, mineLayoutTitleRight,
                    mineLivingState, mineLlCpContainer, mineRecyclerViewCp, mineRlFans,
                    mineRlFollows, mineRlFriends, mineRlVisitors, mineRvPersonalDetailLabel,
                    mineTabLayout, mineTitleBar, mineTvDetailDesc, mineTvDetailName,
                    mineTvDetailUid, mineTvFansNews, mineTvFansSum, mineTvFollowsSum,
                    mineTvFriendsSum, mineTvItemCallState, mineTvVisitorsNews, mineTvVisitorsSum,
                    mineUserCpHeadWear, mineUserHeadWear, mineViewItemState, mineViewPager2,
                    mineViewUserGender, tvCpQueenLevel);
        }
        // Reached only through a break. getResourceName turns the int ID into its full name in
        // package:type/entry form, so the message shows something like id/mine_iv_back rather than
        // a bare number. The local variable shares the label's name without clashing, since Java
        // keeps labels in a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception is thrown, so callers of bind and inflate need no try block.
        // concat joins the fixed prefix and the resource name into one message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
