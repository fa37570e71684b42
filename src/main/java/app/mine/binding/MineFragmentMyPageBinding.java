/*
 * Binds the views of the mine_fragment_my_page layout to typed final fields, so callers reach them
 * without repeating id lookups. inflate creates the view tree, adds it to a parent if asked, and
 * then hands the root to bind. bind looks up each required child by id in a fixed order and calls
 * the private constructor only after every lookup has returned a view. The root must itself be a
 * SmartRefreshLayout, and it is stored twice, as rootView and as smartRefresh. If any child is
 * absent, bind stops at the first gap and throws a NullPointerException that names that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.common.widget.UserHeadWearView;
import com.valsafen.mine.R;
import com.valsafen.mine.widget.MineUserNameView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * <p>個人中心首页</p>
 */
public final class MineFragmentMyPageBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; it is the same object as smartRefresh,
     * because bind casts the root view instead of looking up a child for that field.
     */
    @NonNull
    public final SmartRefreshLayout rootView;

    /**
     * Icon views found by their iv_ ids; like every field here, each is assigned once in the
     * constructor and is non-null, because bind creates an instance only after every lookup
     * succeeds.
     */
    @NonNull
    public final ImageView backpackIcon;

    @NonNull
    public final ImageView charmIcon;

    @NonNull
    public final ImageView charmBgIcon;

    @NonNull
    public final ImageView fansClubIcon;

    @NonNull
    public final ImageView inviteIcon;

    @NonNull
    public final ImageView mallIcon;

    @NonNull
    public final ImageView richIcon;

    @NonNull
    public final ImageView richBgIcon;

    @NonNull
    public final ImageView unionIcon;

    @NonNull
    public final ImageView vipIcon;

    @NonNull
    public final ImageView walletIcon;

    /**
     * Holds the view found under mine_fl_user_avatar; the fields that follow, down to userIdText,
     * come from the other mine_fl_ and mine_iv_ ids, and userIdText is a TextView even though its
     * id uses the mine_iv_ prefix.
     */
    @NonNull
    public final FrameLayout avatarFrame;

    @NonNull
    public final RelativeLayout userBasicLayout;

    @NonNull
    public final ImageView avatarArrow;

    @NonNull
    public final ImageView userAvatar;

    @NonNull
    public final TextView userIdText;

    /**
     * The declared type of each of these fields must match the view class in the layout, since
     * bind's generic lookup casts the found view to the variable's type when it assigns it.
     */
    @NonNull
    public final LinearLayout backpackLayout;

    @NonNull
    public final RelativeLayout charmLayout;

    @NonNull
    public final LinearLayout fansClubLayout;

    @NonNull
    public final LinearLayout inviteLayout;

    @NonNull
    public final LinearLayout aboutUsLayout;

    @NonNull
    public final LinearLayout anchorCenterLayout;

    @NonNull
    public final LinearLayout blackHouseLayout;

    @NonNull
    public final LinearLayout exitLayout;

    @NonNull
    public final LinearLayout languageLayout;

    @NonNull
    public final LinearLayout liveLayout;

    @NonNull
    public final LinearLayout questionLayout;

    @NonNull
    public final LinearLayout serviceLayout;

    @NonNull
    public final LinearLayout settingLayout;

    @NonNull
    public final LinearLayout mallLayout;

    /**
     * Not found by a child lookup: it holds the root cast to SmartRefreshLayout, so it and
     * rootView refer to one view, and state set through one is seen through the other.
     */
    @NonNull
    public final SmartRefreshLayout smartRefresh;

    @NonNull
    public final RelativeLayout richLayout;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final LinearLayout unionLayout;

    @NonNull
    public final LinearLayout vipLayout;

    @NonNull
    public final LinearLayout walletLayout;

    /**
     * These four containers share the fans, follows, friends or visitors part of their ids with
     * the TextView fields that follow them.
     */
    @NonNull
    public final RelativeLayout fansRelative;

    @NonNull
    public final RelativeLayout followsRelative;

    @NonNull
    public final RelativeLayout friendsRelative;

    @NonNull
    public final RelativeLayout visitorsRelative;

    @NonNull
    public final TextView fansNewsText;

    @NonNull
    public final TextView fansSumText;

    @NonNull
    public final TextView followsSumText;

    @NonNull
    public final TextView friendsSumText;

    @NonNull
    public final TextView visitorsNewsText;

    @NonNull
    public final TextView visitorsSumText;

    /**
     * Fields of project widget classes; the layout must declare these classes, or subclasses of
     * them, under the given ids, or the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final UserHeadWearView headWearView;

    @NonNull
    public final MineUserNameView userNameView;

    @NonNull
    public final TextView charmGradeText;

    @NonNull
    public final TextView charmGradeHintText;

    @NonNull
    public final TextView richGradeText;

    @NonNull
    public final TextView richGradeHintText;

    /**
     * Private, so bind is the only way to create an instance; it only stores each argument, and
     * the meaning of each argument depends entirely on the order in which bind passes them.
     */
    private MineFragmentMyPageBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull ImageView backpackIcon, @NonNull ImageView charmIcon,
            @NonNull ImageView charmBgIcon, @NonNull ImageView fansClubIcon,
            @NonNull ImageView inviteIcon, @NonNull ImageView mallIcon,
            @NonNull ImageView richIcon, @NonNull ImageView richBgIcon,
            @NonNull ImageView unionIcon, @NonNull ImageView vipIcon,
            @NonNull ImageView walletIcon, @NonNull FrameLayout avatarFrame,
            @NonNull RelativeLayout userBasicLayout, @NonNull ImageView avatarArrow,
            @NonNull ImageView userAvatar, @NonNull TextView userIdText,
            @NonNull LinearLayout backpackLayout, @NonNull RelativeLayout charmLayout,
            @NonNull LinearLayout fansClubLayout, @NonNull LinearLayout inviteLayout,
            @NonNull LinearLayout aboutUsLayout, @NonNull LinearLayout anchorCenterLayout,
            @NonNull LinearLayout blackHouseLayout, @NonNull LinearLayout exitLayout,
            @NonNull LinearLayout languageLayout, @NonNull LinearLayout liveLayout,
            @NonNull LinearLayout questionLayout, @NonNull LinearLayout serviceLayout,
            @NonNull LinearLayout settingLayout, @NonNull LinearLayout mallLayout,
            @NonNull SmartRefreshLayout smartRefresh, @NonNull RelativeLayout richLayout,
            @NonNull LinearLayout secondLayout, @NonNull LinearLayout unionLayout,
            @NonNull LinearLayout vipLayout, @NonNull LinearLayout walletLayout,
            @NonNull RelativeLayout fansRelative, @NonNull RelativeLayout followsRelative,
            @NonNull RelativeLayout friendsRelative, @NonNull RelativeLayout visitorsRelative,
            @NonNull TextView fansNewsText, @NonNull TextView fansSumText,
            @NonNull TextView followsSumText, @NonNull TextView friendsSumText,
            @NonNull TextView visitorsNewsText, @NonNull TextView visitorsSumText,
            @NonNull UserHeadWearView headWearView, @NonNull MineUserNameView userNameView,
            @NonNull TextView charmGradeText, @NonNull TextView charmGradeHintText,
            @NonNull TextView richGradeText, @NonNull TextView richGradeHintText) {
        this.rootView = rootView;
        this.backpackIcon = backpackIcon;
        this.charmIcon = charmIcon;
        this.charmBgIcon = charmBgIcon;
        this.fansClubIcon = fansClubIcon;
        this.inviteIcon = inviteIcon;
        this.mallIcon = mallIcon;
        this.richIcon = richIcon;
        this.richBgIcon = richBgIcon;
        this.unionIcon = unionIcon;
        this.vipIcon = vipIcon;
        this.walletIcon = walletIcon;
        this.avatarFrame = avatarFrame;
        this.userBasicLayout = userBasicLayout;
        this.avatarArrow = avatarArrow;
        this.userAvatar = userAvatar;
        this.userIdText = userIdText;
        this.backpackLayout = backpackLayout;
        this.charmLayout = charmLayout;
        this.fansClubLayout = fansClubLayout;
        this.inviteLayout = inviteLayout;
        this.aboutUsLayout = aboutUsLayout;
        this.anchorCenterLayout = anchorCenterLayout;
        this.blackHouseLayout = blackHouseLayout;
        this.exitLayout = exitLayout;
        this.languageLayout = languageLayout;
        this.liveLayout = liveLayout;
        this.questionLayout = questionLayout;
        this.serviceLayout = serviceLayout;
        this.settingLayout = settingLayout;
        this.mallLayout = mallLayout;
        this.smartRefresh = smartRefresh;
        this.richLayout = richLayout;
        this.secondLayout = secondLayout;
        this.unionLayout = unionLayout;
        this.vipLayout = vipLayout;
        this.walletLayout = walletLayout;
        this.fansRelative = fansRelative;
        this.followsRelative = followsRelative;
        this.friendsRelative = friendsRelative;
        this.visitorsRelative = visitorsRelative;
        this.fansNewsText = fansNewsText;
        this.fansSumText = fansSumText;
        this.followsSumText = followsSumText;
        this.friendsSumText = friendsSumText;
        this.visitorsNewsText = visitorsNewsText;
        this.visitorsSumText = visitorsSumText;
        this.headWearView = headWearView;
        this.userNameView = userNameView;
        this.charmGradeText = charmGradeText;
        this.charmGradeHintText = charmGradeHintText;
        this.richGradeText = richGradeText;
        this.richGradeHintText = richGradeHintText;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to SmartRefreshLayout, so callers can
     * use the root's SmartRefreshLayout methods without a cast.
     */
    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Creates the view tree from the layout and binds it; the result is never null, because any
     * failure ends in an exception.
     */
    @NonNull
    public static MineFragmentMyPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout root rather than parent;
        // parent is still passed so that the inflater can build layout params for the root.
        View root = inflater.inflate(R.layout.mine_fragment_my_page, parent, false);
        // Attaching is done by hand, and it needs a non-null parent; with attachToParent true and
        // parent null, addView is called on null and throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any addView, so if a required child id is missing, the exception
        // comes after the root is already inside parent.
        return bind(root);
    }

    @NonNull
    public static MineFragmentMyPageBinding bind(@NonNull View rootView) {
        // Holds the id being looked up; after a break out of the block, it still holds the id of
        // the view that was not found, and the code after the block turns it into the message.
        int id;
        // Labelled block: every failed lookup breaks out of it and skips the return, so control
        // reaches the throw below only when some view is missing.
        missingId: {
            // Lookups run in this order and stop at the first absent view; for example, if
            // iv_backpack is found but iv_charm is not, the break leaves id equal to
            // R.id.iv_charm, the exception names that id, and the later ids are never checked.
            id = R.id.iv_backpack;
            // The generic lookup returns whatever type the variable declares, and the cast is
            // checked on assignment, so a view of another class under this id throws
            // ClassCastException instead of breaking out of the block.
            ImageView backpackIcon = ViewBindings.findChildViewById(rootView, id);
            if (backpackIcon == null) {
                break missingId;
            }

            id = R.id.iv_charm;
            ImageView charmIcon = ViewBindings.findChildViewById(rootView, id);
            if (charmIcon == null) {
                break missingId;
            }

            id = R.id.iv_charm_bg;
            ImageView charmBgIcon = ViewBindings.findChildViewById(rootView, id);
            if (charmBgIcon == null) {
                break missingId;
            }

            id = R.id.iv_fans_club;
            ImageView fansClubIcon = ViewBindings.findChildViewById(rootView, id);
            if (fansClubIcon == null) {
                break missingId;
            }

            id = R.id.iv_invite;
            ImageView inviteIcon = ViewBindings.findChildViewById(rootView, id);
            if (inviteIcon == null) {
                break missingId;
            }

            id = R.id.iv_mall;
            ImageView mallIcon = ViewBindings.findChildViewById(rootView, id);
            if (mallIcon == null) {
                break missingId;
            }

            id = R.id.iv_rich;
            ImageView richIcon = ViewBindings.findChildViewById(rootView, id);
            if (richIcon == null) {
                break missingId;
            }

            id = R.id.iv_rich_bg;
            ImageView richBgIcon = ViewBindings.findChildViewById(rootView, id);
            if (richBgIcon == null) {
                break missingId;
            }

            id = R.id.iv_union;
            ImageView unionIcon = ViewBindings.findChildViewById(rootView, id);
            if (unionIcon == null) {
                break missingId;
            }

            id = R.id.iv_vip;
            ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
            if (vipIcon == null) {
                break missingId;
            }

            id = R.id.iv_wallet;
            ImageView walletIcon = ViewBindings.findChildViewById(rootView, id);
            if (walletIcon == null) {
                break missingId;
            }

            id = R.id.mine_fl_user_avatar;
            FrameLayout avatarFrame = ViewBindings.findChildViewById(rootView, id);
            if (avatarFrame == null) {
                break missingId;
            }

            id = R.id.mine_fl_user_basic;
            RelativeLayout userBasicLayout = ViewBindings.findChildViewById(rootView, id);
            if (userBasicLayout == null) {
                break missingId;
            }

            id = R.id.mine_iv_avatar_right_arrow;
            ImageView avatarArrow = ViewBindings.findChildViewById(rootView, id);
            if (avatarArrow == null) {
                break missingId;
            }

            id = R.id.mine_iv_user_avatar;
            ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
            if (userAvatar == null) {
                break missingId;
            }

            id = R.id.mine_iv_user_id;
            TextView userIdText = ViewBindings.findChildViewById(rootView, id);
            if (userIdText == null) {
                break missingId;
            }

            id = R.id.mine_layout_backpack;
            LinearLayout backpackLayout = ViewBindings.findChildViewById(rootView, id);
            if (backpackLayout == null) {
                break missingId;
            }

            id = R.id.mine_layout_charm;
            RelativeLayout charmLayout = ViewBindings.findChildViewById(rootView, id);
            if (charmLayout == null) {
                break missingId;
            }

            id = R.id.mine_layout_fans_club;
            LinearLayout fansClubLayout = ViewBindings.findChildViewById(rootView, id);
            if (fansClubLayout == null) {
                break missingId;
            }

            id = R.id.mine_layout_invite;
            LinearLayout inviteLayout = ViewBindings.findChildViewById(rootView, id);
            if (inviteLayout == null) {
                break missingId;
            }

            id = R.id.mine_layout_item_about_us;
            LinearLayout aboutUsLayout = ViewBindings.findChildViewById(rootView, id);
            if (aboutUsLayout == null) {
                break missingId;
            }

            id = R.id.mine_layout_item_anchor_center;
            LinearLayout anchorCenterLayout = ViewBindings.findChildViewById(rootView, id);
            if (anchorCenterLayout == null) {
                break missingId;
            }

            id = R.id.mine_layout_item_black_house;
            LinearLayout blackHouseLayout = ViewBindings.findChildViewById(rootView, id);
            if (blackHouseLayout == null) {
                break missingId;
            }

            id = R.id.mine_layout_item_exit;
            LinearLayout exitLayout = ViewBindings.findChildViewById(rootView, id);
            if (exitLayout == null) {
                break missingId;
            }

            id = R.id.mine_layout_item_language;
            LinearLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
            if (languageLayout == null) {
                break missingId;
            }

            id = R.id.mine_layout_item_live;
            LinearLayout liveLayout = ViewBindings.findChildViewById(rootView, id);
            if (liveLayout == null) {
                break missingId;
            }

            id = R.id.mine_layout_item_question;
            LinearLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
            if (questionLayout == null) {
                break missingId;
            }

            id = R.id.mine_layout_item_service;
            LinearLayout serviceLayout = ViewBindings.findChildViewById(rootView, id);
            if (serviceLayout == null) {
                break missingId;
            }

            id = R.id.mine_layout_item_setting;
            LinearLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingLayout == null) {
                break missingId;
            }

            id = R.id.mine_layout_mall;
            LinearLayout mallLayout = ViewBindings.findChildViewById(rootView, id);
            if (mallLayout == null) {
                break missingId;
            }

            // The root is cast rather than searched for, because the refresh layout is the root
            // itself; a root of any other class throws ClassCastException here, after the earlier
            // lookups have already run.
            SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

            // The cast above leaves id unchanged, so a miss from here on still reports the id set
            // just before that lookup.
            id = R.id.mine_layout_rich;
            RelativeLayout richLayout = ViewBindings.findChildViewById(rootView, id);
            if (richLayout == null) {
                break missingId;
            }

            id = R.id.mine_layout_second;
            LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = R.id.mine_layout_union;
            LinearLayout unionLayout = ViewBindings.findChildViewById(rootView, id);
            if (unionLayout == null) {
                break missingId;
            }

            id = R.id.mine_layout_vip;
            LinearLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
            if (vipLayout == null) {
                break missingId;
            }

            id = R.id.mine_layout_wallet;
            LinearLayout walletLayout = ViewBindings.findChildViewById(rootView, id);
            if (walletLayout == null) {
                break missingId;
            }

            id = R.id.mine_rl_fans;
            RelativeLayout fansRelative = ViewBindings.findChildViewById(rootView, id);
            if (fansRelative == null) {
                break missingId;
            }

            id = R.id.mine_rl_follows;
            RelativeLayout followsRelative = ViewBindings.findChildViewById(rootView, id);
            if (followsRelative == null) {
                break missingId;
            }

            id = R.id.mine_rl_friends;
            RelativeLayout friendsRelative = ViewBindings.findChildViewById(rootView, id);
            if (friendsRelative == null) {
                break missingId;
            }

            id = R.id.mine_rl_visitors;
            RelativeLayout visitorsRelative = ViewBindings.findChildViewById(rootView, id);
            if (visitorsRelative == null) {
                break missingId;
            }

            id = R.id.mine_tv_fans_news;
            TextView fansNewsText = ViewBindings.findChildViewById(rootView, id);
            if (fansNewsText == null) {
                break missingId;
            }

            id = R.id.mine_tv_fans_sum;
            TextView fansSumText = ViewBindings.findChildViewById(rootView, id);
            if (fansSumText == null) {
                break missingId;
            }

            id = R.id.mine_tv_follows_sum;
            TextView followsSumText = ViewBindings.findChildViewById(rootView, id);
            if (followsSumText == null) {
                break missingId;
            }

            id = R.id.mine_tv_friends_sum;
            TextView friendsSumText = ViewBindings.findChildViewById(rootView, id);
            if (friendsSumText == null) {
                break missingId;
            }

            id = R.id.mine_tv_visitors_news;
            TextView visitorsNewsText = ViewBindings.findChildViewById(rootView, id);
            if (visitorsNewsText == null) {
                break missingId;
            }

            id = R.id.mine_tv_visitors_sum;
            TextView visitorsSumText = ViewBindings.findChildViewById(rootView, id);
            if (visitorsSumText == null) {
                break missingId;
            }

            // Custom widget classes are matched only by id and by the class cast on assignment;
            // nothing else about them is checked here.
            id = R.id.mine_user_head_wear;
            UserHeadWearView headWearView = ViewBindings.findChildViewById(rootView, id);
            if (headWearView == null) {
                break missingId;
            }

            id = R.id.mine_user_name_view;
            MineUserNameView userNameView = ViewBindings.findChildViewById(rootView, id);
            if (userNameView == null) {
                break missingId;
            }

            id = R.id.tv_charm_grade;
            TextView charmGradeText = ViewBindings.findChildViewById(rootView, id);
            if (charmGradeText == null) {
                break missingId;
            }

            id = R.id.tv_charm_grade_hint;
            TextView charmGradeHintText = ViewBindings.findChildViewById(rootView, id);
            if (charmGradeHintText == null) {
                break missingId;
            }

            id = R.id.tv_rich_grade;
            TextView richGradeText = ViewBindings.findChildViewById(rootView, id);
            if (richGradeText == null) {
                break missingId;
            }

            // Last required view; if it is found, the block falls through to the return with every
            // local non-null.
            id = R.id.tv_rich_grade_hint;
            TextView richGradeHintText = ViewBindings.findChildViewById(rootView, id);
            if (richGradeHintText == null) {
                break missingId;
            }

            // Arguments are positional and many share a type, so their order must match the
            // constructor's parameter list exactly; swapping two ImageViews or two TextViews would
            // still compile and would bind fields to the wrong views. The root is cast again here
            // and also passed separately as smartRefresh.
            return new MineFragmentMyPageBinding((SmartRefreshLayout) rootView, backpackIcon,
                    charmIcon, charmBgIcon, fansClubIcon, inviteIcon, mallIcon, richIcon, richBgIcon,
                    unionIcon, vipIcon, walletIcon, avatarFrame, userBasicLayout, avatarArrow,
                    userAvatar, userIdText, backpackLayout, charmLayout, fansClubLayout,
                    inviteLayout, aboutUsLayout, anchorCenterLayout, blackHouseLayout, exitLayout,
                    languageLayout, liveLayout, questionLayout, serviceLayout, settingLayout,
                    mallLayout, smartRefresh, richLayout, secondLayout, unionLayout, vipLayout,
                    walletLayout, fansRelative, followsRelative, friendsRelative, visitorsRelative,
                    fansNewsText, fansSumText, followsSumText, friendsSumText, visitorsNewsText,
                    visitorsSumText, headWearView, userNameView, charmGradeText, charmGradeHintText,
                    richGradeText, richGradeHintText);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name, so the message shows the id as written in the layout. The local
        // variable may share its name with the label, because Java keeps labels in a separate
        // namespace.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws with the name of the first missing view, so bind never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
