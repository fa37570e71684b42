/*
 * Binds the family profile screen: a FrameLayout root holding an app bar with a collapsing toolbar
 * and title bar, avatar and level badge views, action icons, family text fields, and a tab strip
 * with a paging view. Either inflate overload builds the tree detached and calls bind. bind
 * resolves 26 descendants by id in a fixed order, stops at the first one that is missing and
 * throws a NullPointerException carrying that id's resource name. When every lookup succeeds, bind
 * passes the views in the same order to the constructor, which stores them in final fields.
 * Nothing here links tabLayout to viewPager or sets any content.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valsafen.mine.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * View binding for the layout file mine_activity_family_info.xml.
 */
public final class FamilyInfoBinding implements ViewBinding {
  /**
   * Always the same object as the rootView given to bind; getRoot returns it.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final FrameLayout flApplyContainer;

  /**
   * An animated SVGA player view from the svgaplayer library, not a plain ImageView, so callers
   * drive it through that library's API.
   */
  @NonNull
  public final SVGAImageView imgFlagLevel;

  @NonNull
  public final TextView tvFlagLevelContent;

  @NonNull
  public final ImageView imgFlagLevelContentBg;

  @NonNull
  public final ImageView imgFlagLevelPic;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarHeadWear;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final ImageView ivShare;

  /**
   * The Material app bar, collapsing toolbar and Toolbar fields are found the same way as the
   * plain widgets; nothing here ties them together.
   */
  @NonNull
  public final AppBarLayout layoutAppBar;

  @NonNull
  public final FrameLayout layoutAvatar;

  @NonNull
  public final CollapsingToolbarLayout layoutCollapsingToolBar;

  @NonNull
  public final FrameLayout layoutTitleRight;

  @NonNull
  public final LinearLayout llLevelContainer;

  /**
   * Found by the same id as the tab strip in the wallet diamond binding; the ids clash only within
   * one layout, not across layouts.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar titleBar;

  @NonNull
  public final TextView tvFamilyDesc;

  @NonNull
  public final TextView tvFamilyId;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvFamilyUserChampion;

  @NonNull
  public final TextView tvFamilyUserCount;

  @NonNull
  public final TextView tvFamilyUserFight;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Takes 27 views positionally. Many share a type, so a swapped argument in bind's call would
   * still compile and silently mix up fields; keep this order in step with bind.
   */
  public FamilyInfoBinding(@NonNull FrameLayout root, @NonNull TextView tvApply,
      @NonNull FrameLayout flApplyContainer, @NonNull SVGAImageView imgFlagLevel,
      @NonNull TextView tvFlagLevelContent, @NonNull ImageView imgFlagLevelContentBg,
      @NonNull ImageView imgFlagLevelPic, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivAvatarHeadWear, @NonNull ImageView ivBack, @NonNull ImageView ivReport,
      @NonNull ImageView ivSet, @NonNull ImageView ivShare, @NonNull AppBarLayout layoutAppBar,
      @NonNull FrameLayout layoutAvatar, @NonNull CollapsingToolbarLayout layoutCollapsingToolBar,
      @NonNull FrameLayout layoutTitleRight, @NonNull LinearLayout llLevelContainer,
      @NonNull TabLayout tabLayout, @NonNull Toolbar titleBar, @NonNull TextView tvFamilyDesc,
      @NonNull TextView tvFamilyId, @NonNull TextView tvFamilyName,
      @NonNull TextView tvFamilyUserChampion, @NonNull TextView tvFamilyUserCount,
      @NonNull TextView tvFamilyUserFight, @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.tvApply = tvApply;
    this.flApplyContainer = flApplyContainer;
    this.imgFlagLevel = imgFlagLevel;
    this.tvFlagLevelContent = tvFlagLevelContent;
    this.imgFlagLevelContentBg = imgFlagLevelContentBg;
    this.imgFlagLevelPic = imgFlagLevelPic;
    this.ivAvatar = ivAvatar;
    this.ivAvatarHeadWear = ivAvatarHeadWear;
    this.ivBack = ivBack;
    this.ivReport = ivReport;
    this.ivSet = ivSet;
    this.ivShare = ivShare;
    this.layoutAppBar = layoutAppBar;
    this.layoutAvatar = layoutAvatar;
    this.layoutCollapsingToolBar = layoutCollapsingToolBar;
    this.layoutTitleRight = layoutTitleRight;
    this.llLevelContainer = llLevelContainer;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvFamilyDesc = tvFamilyDesc;
    this.tvFamilyId = tvFamilyId;
    this.tvFamilyName = tvFamilyName;
    this.tvFamilyUserChampion = tvFamilyUserChampion;
    this.tvFamilyUserCount = tvFamilyUserCount;
    this.tvFamilyUserFight = tvFamilyUserFight;
    this.viewPager = viewPager;
  }

  /**
   * Covariant override of ViewBinding.getRoot, so callers get a FrameLayout without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Passes no parent, so the root is neither attached nor given layout params from a parent.
   */
  @NonNull
  public static FamilyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so inflate returns the layout's own root rather than the
   * parent. When attachToParent is true, parent must be non-null for the addView call.
   */
  @NonNull
  public static FamilyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_activity_family_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches each direct child's subtree in turn and returns the first match,
   * never rootView itself, so every view here must sit below the root.
   */
  @NonNull
  public static FamilyInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // For example, if mine_title_bar is absent, the 18 lookups before it succeed, the 19th breaks,
    // and the exception names mine_title_bar. The lookups after it are never run, so a second
    // missing view shows up only after this one is fixed.
    missingId: {
      id = R.id.mine_fl_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.mine_fl_apply_container;
      FrameLayout flApplyContainer = ViewBindings.findChildViewById(rootView, id);
      if (flApplyContainer == null) {
        break missingId;
      }

      id = R.id.mine_img_flag_level;
      // The generic result is cast at this assignment, so a view with this id that is not an
      // SVGAImageView throws ClassCastException here.
      SVGAImageView imgFlagLevel = ViewBindings.findChildViewById(rootView, id);
      if (imgFlagLevel == null) {
        break missingId;
      }

      id = R.id.mine_img_flag_level_content;
      TextView tvFlagLevelContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFlagLevelContent == null) {
        break missingId;
      }

      id = R.id.mine_img_flag_level_content_bg;
      ImageView imgFlagLevelContentBg = ViewBindings.findChildViewById(rootView, id);
      if (imgFlagLevelContentBg == null) {
        break missingId;
      }

      id = R.id.mine_img_flag_level_pic;
      ImageView imgFlagLevelPic = ViewBindings.findChildViewById(rootView, id);
      if (imgFlagLevelPic == null) {
        break missingId;
      }

      id = R.id.mine_iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.mine_iv_avatar_head_wear;
      ImageView ivAvatarHeadWear = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarHeadWear == null) {
        break missingId;
      }

      id = R.id.mine_iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mine_iv_report;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.mine_iv_set;
      ImageView ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.mine_iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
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

      id = R.id.mine_layout_collapsing_tool_bar;
      CollapsingToolbarLayout layoutCollapsingToolBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollapsingToolBar == null) {
        break missingId;
      }

      id = R.id.mine_layout_title_right;
      FrameLayout layoutTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleRight == null) {
        break missingId;
      }

      id = R.id.mine_ll_level_container;
      LinearLayout llLevelContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLevelContainer == null) {
        break missingId;
      }

      id = R.id.mine_tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.mine_title_bar;
      Toolbar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.mine_tv_family_desc;
      TextView tvFamilyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyDesc == null) {
        break missingId;
      }

      id = R.id.mine_tv_family_id;
      TextView tvFamilyId = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyId == null) {
        break missingId;
      }

      id = R.id.mine_tv_family_name;
      TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      id = R.id.mine_tv_family_user_champion;
      TextView tvFamilyUserChampion = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyUserChampion == null) {
        break missingId;
      }

      id = R.id.mine_tv_family_user_count;
      TextView tvFamilyUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyUserCount == null) {
        break missingId;
      }

      id = R.id.mine_tv_family_user_fight;
      TextView tvFamilyUserFight = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyUserFight == null) {
        break missingId;
      }

      id = R.id.mine_view_pager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly, with the root cast to
      // FrameLayout; a root of another type throws ClassCastException.
      return new FamilyInfoBinding((FrameLayout) rootView, tvApply, flApplyContainer, imgFlagLevel,
          tvFlagLevelContent, imgFlagLevelContentBg, imgFlagLevelPic, ivAvatar, ivAvatarHeadWear,
          ivBack, ivReport, ivSet, ivShare, layoutAppBar, layoutAvatar, layoutCollapsingToolBar,
          layoutTitleRight, llLevelContainer, tabLayout, titleBar, tvFamilyDesc, tvFamilyId,
          tvFamilyName, tvFamilyUserChampion, tvFamilyUserCount, tvFamilyUserFight, viewPager);
    }
    // Reached only by a break from the block above; id holds the failed lookup, and
    // getResourceName throws Resources.NotFoundException if that id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
