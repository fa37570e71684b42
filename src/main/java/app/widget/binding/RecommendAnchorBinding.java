/*
 * Collects twenty child views of a RelativeLayout root: eight ImageViews, five TextViews, two
 * LinearLayouts, three RelativeLayouts, a UserLabelLayout and a GenderWithAgeView. inflate turns
 * one layout resource into a view tree and passes its root to bind. bind looks up each child in a
 * fixed order and returns a binding only when all twenty exist. On the first absent ID the labeled
 * block is abandoned and a NullPointerException names that ID. Fields are final and set once by
 * the constructor, whose parameter order matches the lookup order.
 */
package app.widget.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.common.widget.GenderWithAgeView;
import com.valsafen.common.widget.UserLabelLayout;
import com.valsafen.widget.R;

public final class RecommendAnchorBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final ImageView imgBg;

  public final ImageView imgId;

  public final ImageView imgLovePop;

  public final ImageView ivAnchorAvatar;

  public final ImageView ivClose;

  public final ImageView ivCountry;

  /**
   * Holds a RelativeLayout, not an ImageView; a view of another class under R.id.iv_live_play
   * fails the lookup with ClassCastException.
   */
  public final RelativeLayout ivLivePlay;

  public final ImageView ivStarDecoration;

  public final LinearLayout llFollowButton;

  public final LinearLayout llUserInfo;

  /**
   * A UserLabelLayout found under R.id.mine_rv_personal_detail_label; bind only stores the
   * reference.
   */
  public final UserLabelLayout rvPersonalDetailLabel;

  public final GenderWithAgeView viewUserGender;

  public final RelativeLayout rlAnchorAvatarContainer;

  public final RelativeLayout rlPretty;

  public final TextView tvDailyRecommended;

  public final TextView tvFollow;

  /**
   * Bound from R.id.tv_follow_heart as an ImageView; a TextView found at that ID would throw
   * ClassCastException on assignment.
   */
  public final ImageView tvFollowHeart;

  public final TextView tvId;

  public final TextView tvUserId;

  public final TextView tvUsername;

  /**
   * Performs no checks of its own; a caller other than bind could pass null for any view.
   */
  public RecommendAnchorBinding(RelativeLayout rootView, ImageView imgBg, ImageView imgId,
      ImageView imgLovePop, ImageView ivAnchorAvatar, ImageView ivClose, ImageView ivCountry,
      RelativeLayout ivLivePlay, ImageView ivStarDecoration, LinearLayout llFollowButton,
      LinearLayout llUserInfo, UserLabelLayout rvPersonalDetailLabel,
      GenderWithAgeView viewUserGender, RelativeLayout rlAnchorAvatarContainer,
      RelativeLayout rlPretty, TextView tvDailyRecommended, TextView tvFollow,
      ImageView tvFollowHeart, TextView tvId, TextView tvUserId, TextView tvUsername) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgId = imgId;
    this.imgLovePop = imgLovePop;
    this.ivAnchorAvatar = ivAnchorAvatar;
    this.ivClose = ivClose;
    this.ivCountry = ivCountry;
    this.ivLivePlay = ivLivePlay;
    this.ivStarDecoration = ivStarDecoration;
    this.llFollowButton = llFollowButton;
    this.llUserInfo = llUserInfo;
    this.rvPersonalDetailLabel = rvPersonalDetailLabel;
    this.viewUserGender = viewUserGender;
    this.rlAnchorAvatarContainer = rlAnchorAvatarContainer;
    this.rlPretty = rlPretty;
    this.tvDailyRecommended = tvDailyRecommended;
    this.tvFollow = tvFollow;
    this.tvFollowHeart = tvFollowHeart;
    this.tvId = tvId;
    this.tvUserId = tvUserId;
    this.tvUsername = tvUsername;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static RecommendAnchorBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the root gets layout params from parent without being added; the
    // optional addView then needs a non-null parent.
    View view = inflater.inflate(R.layout.widget_dialog_recommend_anchor, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static RecommendAnchorBinding bind(View rootView) {
    // Looks up each required child; the first missing one leaves the block and throws.
    int id;
    missingId: {
      // With twenty lookups in sequence, a layout missing both R.id.img_bg and R.id.tv_username
      // reports only R.id.img_bg, since the first break ends the block.
      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_id;
      ImageView imgId = ViewBindings.findChildViewById(rootView, id);
      if (imgId == null) {
        break missingId;
      }

      id = R.id.img_love_pop;
      ImageView imgLovePop = ViewBindings.findChildViewById(rootView, id);
      if (imgLovePop == null) {
        break missingId;
      }

      id = R.id.iv_anchor_avatar;
      ImageView ivAnchorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorAvatar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_country;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.iv_live_play;
      // The assignment target fixes the expected class; a mismatched view here throws
      // ClassCastException before any later child is looked up.
      RelativeLayout ivLivePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivLivePlay == null) {
        break missingId;
      }

      id = R.id.iv_star_decoration_1;
      ImageView ivStarDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivStarDecoration == null) {
        break missingId;
      }

      id = R.id.ll_follow_button;
      LinearLayout llFollowButton = ViewBindings.findChildViewById(rootView, id);
      if (llFollowButton == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.mine_rv_personal_detail_label;
      // Custom views from the common widget module are matched the same way as platform views;
      // only the ID and the class must agree.
      UserLabelLayout rvPersonalDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvPersonalDetailLabel == null) {
        break missingId;
      }

      id = R.id.mine_view_user_gender;
      GenderWithAgeView viewUserGender = ViewBindings.findChildViewById(rootView, id);
      if (viewUserGender == null) {
        break missingId;
      }

      id = R.id.rl_anchor_avatar_container;
      RelativeLayout rlAnchorAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlAnchorAvatarContainer == null) {
        break missingId;
      }

      id = R.id.rl_pretty;
      RelativeLayout rlPretty = ViewBindings.findChildViewById(rootView, id);
      if (rlPretty == null) {
        break missingId;
      }

      id = R.id.tv_daily_recommended;
      TextView tvDailyRecommended = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyRecommended == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_follow_heart;
      ImageView tvFollowHeart = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowHeart == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only after all twenty references are non-null; the root must be a RelativeLayout
      // for the cast.
      return new RecommendAnchorBinding((RelativeLayout) rootView, imgBg, imgId, imgLovePop,
          ivAnchorAvatar, ivClose, ivCountry, ivLivePlay, ivStarDecoration, llFollowButton,
          llUserInfo, rvPersonalDetailLabel, viewUserGender, rlAnchorAvatarContainer, rlPretty,
          tvDailyRecommended, tvFollow, tvFollowHeart, tvId, tvUserId, tvUsername);
    }
    // id still holds the ID of the failed lookup because each step assigns it before searching, so
    // the message names exactly that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
