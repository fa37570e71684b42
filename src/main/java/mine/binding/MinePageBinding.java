/*
 * Binds a page layout whose root is a SmartRefreshLayout into one object of public final fields.
 * The fields cover an avatar area, name and id views, charm and rich grade icons with their texts,
 * four counter blocks with their number texts, a tab RecyclerView and nine LinearLayout rows.
 * inflate builds the layout and hands the root to bind. bind looks up thirty-eight children in a
 * fixed order and stops at the first absent one, throwing with its resource name. The root is
 * exposed twice, as rootView and as refreshLayout, because the refresh container is the page's
 * root itself.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.common.widget.UserHeadWearView;
import com.valsafen.mine.R;
import com.valsafen.mine.widget.MineUserNameView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MinePageBinding implements ViewBinding {
  /**
   * The same object as refreshLayout; getRoot returns this reference.
   */
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final ImageView avatarArrow;

  @NonNull
  public final FrameLayout avatarFrame;

  @NonNull
  public final LinearLayout aboutUsItem;

  @NonNull
  public final LinearLayout anchorCenterItem;

  @NonNull
  public final LinearLayout blackHouseItem;

  @NonNull
  public final RelativeLayout charmLayout;

  @NonNull
  public final TextView charmGradeHintText;

  @NonNull
  public final TextView charmGradeText;

  @NonNull
  public final ImageView charmIcon;

  @NonNull
  public final ImageView charmIconBg;

  @NonNull
  public final LinearLayout exitItem;

  @NonNull
  public final TextView fansNewsText;

  @NonNull
  public final RelativeLayout fansLayout;

  @NonNull
  public final TextView fansSumText;

  @NonNull
  public final RelativeLayout followsLayout;

  @NonNull
  public final TextView followsSumText;

  @NonNull
  public final RelativeLayout friendsLayout;

  @NonNull
  public final TextView friendsSumText;

  @NonNull
  public final UserHeadWearView headWearView;

  @NonNull
  public final LinearLayout languageItem;

  @NonNull
  public final LinearLayout liveItem;

  @NonNull
  public final RelativeLayout richLayout;

  @NonNull
  public final TextView richGradeHintText;

  @NonNull
  public final TextView richGradeText;

  @NonNull
  public final ImageView richIcon;

  @NonNull
  public final ImageView richIconBg;

  @NonNull
  public final LinearLayout questionItem;

  /**
   * Not looked up by id: bind assigns the cast root here, so this field is always identical to
   * rootView.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView tabRecycler;

  @NonNull
  public final LinearLayout serviceItem;

  @NonNull
  public final ImageView settingRedPoint;

  @NonNull
  public final LinearLayout settingItem;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final RelativeLayout userBasicInfo;

  @NonNull
  public final TextView userIdText;

  @NonNull
  public final MineUserNameView userNameView;

  @NonNull
  public final RelativeLayout visitorsLayout;

  @NonNull
  public final TextView visitorsNewsText;

  @NonNull
  public final TextView visitorsSumText;

  /**
   * Parameters follow bind's lookup order rather than the field order above, with refreshLayout
   * placed right after settingItem. Many neighbours share a type; for example, nine LinearLayouts
   * run in a row and the last four parameters are all TextViews. A swapped pair still compiles, so
   * call sites must keep this exact sequence.
   */
  public MinePageBinding(@NonNull SmartRefreshLayout rootView, @NonNull ImageView charmIcon,
      @NonNull ImageView charmIconBg, @NonNull ImageView richIcon, @NonNull ImageView richIconBg,
      @NonNull FrameLayout avatarFrame, @NonNull RelativeLayout userBasicInfo,
      @NonNull ImageView avatarArrow, @NonNull ImageView userAvatar,
      @NonNull TextView userIdText, @NonNull RelativeLayout charmLayout,
      @NonNull LinearLayout aboutUsItem, @NonNull LinearLayout anchorCenterItem,
      @NonNull LinearLayout blackHouseItem, @NonNull LinearLayout exitItem,
      @NonNull LinearLayout languageItem, @NonNull LinearLayout liveItem,
      @NonNull LinearLayout questionItem, @NonNull LinearLayout serviceItem,
      @NonNull LinearLayout settingItem, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout richLayout, @NonNull RelativeLayout fansLayout,
      @NonNull RelativeLayout followsLayout, @NonNull RelativeLayout friendsLayout,
      @NonNull RelativeLayout visitorsLayout, @NonNull ImageView settingRedPoint,
      @NonNull TextView fansNewsText, @NonNull TextView fansSumText,
      @NonNull TextView followsSumText, @NonNull TextView friendsSumText,
      @NonNull TextView visitorsNewsText, @NonNull TextView visitorsSumText,
      @NonNull UserHeadWearView headWearView, @NonNull MineUserNameView userNameView,
      @NonNull RecyclerView tabRecycler, @NonNull TextView charmGradeText,
      @NonNull TextView charmGradeHintText, @NonNull TextView richGradeText,
      @NonNull TextView richGradeHintText) {
    // Only assignments happen here and nothing checks for null, so the non-null promise of every
    // field rests on bind having found each view first.
    this.rootView = rootView;
    this.avatarArrow = avatarArrow;
    this.avatarFrame = avatarFrame;
    this.aboutUsItem = aboutUsItem;
    this.anchorCenterItem = anchorCenterItem;
    this.blackHouseItem = blackHouseItem;
    this.charmLayout = charmLayout;
    this.charmGradeHintText = charmGradeHintText;
    this.charmGradeText = charmGradeText;
    this.charmIcon = charmIcon;
    this.charmIconBg = charmIconBg;
    this.exitItem = exitItem;
    this.fansNewsText = fansNewsText;
    this.fansLayout = fansLayout;
    this.fansSumText = fansSumText;
    this.followsLayout = followsLayout;
    this.followsSumText = followsSumText;
    this.friendsLayout = friendsLayout;
    this.friendsSumText = friendsSumText;
    this.headWearView = headWearView;
    this.languageItem = languageItem;
    this.liveItem = liveItem;
    this.richLayout = richLayout;
    this.richGradeHintText = richGradeHintText;
    this.richGradeText = richGradeText;
    this.richIcon = richIcon;
    this.richIconBg = richIconBg;
    this.questionItem = questionItem;
    this.refreshLayout = refreshLayout;
    this.tabRecycler = tabRecycler;
    this.serviceItem = serviceItem;
    this.settingRedPoint = settingRedPoint;
    this.settingItem = settingItem;
    this.userAvatar = userAvatar;
    this.userBasicInfo = userBasicInfo;
    this.userIdText = userIdText;
    this.userNameView = userNameView;
    this.visitorsLayout = visitorsLayout;
    this.visitorsNewsText = visitorsNewsText;
    this.visitorsSumText = visitorsSumText;
  }

  /**
   * The return type narrows the interface's View to SmartRefreshLayout, so callers can reach
   * refresh methods without a cast.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching. A non-null parent still supplies layout parameters,
    // and attachToParent true then calls addView on it, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_fragment_my_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run top to bottom, and the first null ends the search. If two views are absent, only
   * the earlier one in this order is reported. For example, with both iv_rich and mine_rl_fans
   * absent, the message names iv_rich.
   */
  @NonNull
  public static MinePageBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id into id before searching, so breaking out of this labeled block
    // leaves id pointing at the view that was not found.
    missingId: {
      id = R.id.iv_charm;
      // findChildViewById searches only the root's descendants and returns null for every id if
      // the root is not a ViewGroup. Each id here must therefore belong to a view below the root.
      ImageView charmIcon = ViewBindings.findChildViewById(rootView, id);
      if (charmIcon == null) {
        break missingId;
      }

      id = R.id.iv_charm_bg;
      ImageView charmIconBg = ViewBindings.findChildViewById(rootView, id);
      if (charmIconBg == null) {
        break missingId;
      }

      id = R.id.iv_rich;
      ImageView richIcon = ViewBindings.findChildViewById(rootView, id);
      if (richIcon == null) {
        break missingId;
      }

      id = R.id.iv_rich_bg;
      ImageView richIconBg = ViewBindings.findChildViewById(rootView, id);
      if (richIconBg == null) {
        break missingId;
      }

      // avatarFrame, userBasicInfo, avatarArrow and userAvatar are separate lookups. The binding
      // records no parent-child link between them, so their nesting in the layout can change as
      // long as each id stays somewhere under the root.
      id = R.id.mine_fl_user_avatar;
      FrameLayout avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.id.mine_fl_user_basic;
      RelativeLayout userBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (userBasicInfo == null) {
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

      id = R.id.mine_layout_charm;
      RelativeLayout charmLayout = ViewBindings.findChildViewById(rootView, id);
      if (charmLayout == null) {
        break missingId;
      }

      // The nine row layouts from here through mine_layout_item_setting are typed as LinearLayout
      // at each assignment. If a row becomes another view class in the layout, bind fails with
      // ClassCastException rather than reaching the missing-id message.
      id = R.id.mine_layout_item_about_us;
      LinearLayout aboutUsItem = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsItem == null) {
        break missingId;
      }

      id = R.id.mine_layout_item_anchor_center;
      LinearLayout anchorCenterItem = ViewBindings.findChildViewById(rootView, id);
      if (anchorCenterItem == null) {
        break missingId;
      }

      id = R.id.mine_layout_item_black_house;
      LinearLayout blackHouseItem = ViewBindings.findChildViewById(rootView, id);
      if (blackHouseItem == null) {
        break missingId;
      }

      id = R.id.mine_layout_item_exit;
      LinearLayout exitItem = ViewBindings.findChildViewById(rootView, id);
      if (exitItem == null) {
        break missingId;
      }

      id = R.id.mine_layout_item_language;
      LinearLayout languageItem = ViewBindings.findChildViewById(rootView, id);
      if (languageItem == null) {
        break missingId;
      }

      id = R.id.mine_layout_item_live;
      LinearLayout liveItem = ViewBindings.findChildViewById(rootView, id);
      if (liveItem == null) {
        break missingId;
      }

      id = R.id.mine_layout_item_question;
      LinearLayout questionItem = ViewBindings.findChildViewById(rootView, id);
      if (questionItem == null) {
        break missingId;
      }

      id = R.id.mine_layout_item_service;
      LinearLayout serviceItem = ViewBindings.findChildViewById(rootView, id);
      if (serviceItem == null) {
        break missingId;
      }

      id = R.id.mine_layout_item_setting;
      LinearLayout settingItem = ViewBindings.findChildViewById(rootView, id);
      if (settingItem == null) {
        break missingId;
      }

      // The root is cast directly rather than looked up, because findChildViewById never returns
      // the root itself. If the root is another type, this cast throws ClassCastException before
      // any of the later lookups run.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.mine_layout_rich;
      RelativeLayout richLayout = ViewBindings.findChildViewById(rootView, id);
      if (richLayout == null) {
        break missingId;
      }

      // Each of the four counter blocks (fans, follows, friends, visitors) pairs with a sum
      // TextView found further down. Fans and visitors also have a separate news TextView; follows
      // and friends do not.
      id = R.id.mine_rl_fans;
      RelativeLayout fansLayout = ViewBindings.findChildViewById(rootView, id);
      if (fansLayout == null) {
        break missingId;
      }

      id = R.id.mine_rl_follows;
      RelativeLayout followsLayout = ViewBindings.findChildViewById(rootView, id);
      if (followsLayout == null) {
        break missingId;
      }

      id = R.id.mine_rl_friends;
      RelativeLayout friendsLayout = ViewBindings.findChildViewById(rootView, id);
      if (friendsLayout == null) {
        break missingId;
      }

      id = R.id.mine_rl_visitors;
      RelativeLayout visitorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (visitorsLayout == null) {
        break missingId;
      }

      // Found like any other child; bind sets no visibility on it or on any other view.
      id = R.id.mine_setting_red_point;
      ImageView settingRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (settingRedPoint == null) {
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

      // These two lookups assign to UserHeadWearView and MineUserNameView, so a layout using a
      // different class at either id throws ClassCastException here.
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

      // bind only finds this RecyclerView and attaches no adapter or layout manager to it.
      id = R.id.recycler_tab;
      RecyclerView tabRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tabRecycler == null) {
        break missingId;
      }

      // The grade and hint texts come last, in the order charm grade, charm hint, rich grade, rich
      // hint. The constructor call repeats this order.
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

      id = R.id.tv_rich_grade_hint;
      TextView richGradeHintText = ViewBindings.findChildViewById(rootView, id);
      if (richGradeHintText == null) {
        break missingId;
      }

      // Reached only when all thirty-eight lookups returned non-null. Arguments are passed in the
      // constructor's parameter order, and the root is passed twice: first as rootView, then as
      // refreshLayout.
      return new MinePageBinding((SmartRefreshLayout) rootView, charmIcon, charmIconBg, richIcon,
          richIconBg, avatarFrame, userBasicInfo, avatarArrow, userAvatar, userIdText,
          charmLayout, aboutUsItem, anchorCenterItem, blackHouseItem, exitItem, languageItem,
          liveItem, questionItem, serviceItem, settingItem, refreshLayout, richLayout, fansLayout,
          followsLayout, friendsLayout, visitorsLayout, settingRedPoint, fansNewsText,
          fansSumText, followsSumText, friendsSumText, visitorsNewsText, visitorsSumText,
          headWearView, userNameView, tabRecycler, charmGradeText, charmGradeHintText,
          richGradeText, richGradeHintText);
    }
    // getResourceName yields the full package:type/entry form, for example a name ending in
    // id/mine_rl_fans, so the message identifies the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null or a partly filled object, so any binding a caller
    // receives has every field set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
