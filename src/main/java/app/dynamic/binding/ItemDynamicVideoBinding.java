/*
 * Holds references to the views of the item_dynamic_video layout: a FrameLayout root with text,
 * image, linear-layout and custom views, including a PrepareView. Only the three-argument inflate
 * exists, so callers always choose the parent and whether to attach. inflate produces the tree and
 * passes its root to bind, which resolves each child by id in a fixed order and feeds them all to
 * the constructor. A single missing view makes bind throw, so a returned instance has every field
 * set.
 */
package app.dynamic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.dynamic.R;
import com.ixsafen.dynamic.widget.ScalingTextView;
import com.valsafen.common.widget.GenderWithAgeView;
import com.valsafen.common.widget.UserLabelLayout;

import xyz.doikki.videocontroller.component.PrepareView;

public final class ItemDynamicVideoBinding implements ViewBinding {
  /**
   * Root of the item and the value getRoot returns. bind requires the view passed in to be a
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout commonLivingState;

  @NonNull
  public final ImageView imgLike;

  /**
   * mineIvAvatar and mineIvHaveStory are separate ImageViews, each resolved from the root. bind
   * does not check that either sits inside mineLayoutAvatar.
   */
  @NonNull
  public final ImageView mineIvAvatar;

  @NonNull
  public final ImageView mineIvHaveStory;

  @NonNull
  public final FrameLayout mineLayoutAvatar;

  /**
   * bind assigns the tv_content lookup to this custom text type. That view must be a
   * ScalingTextView, or the assignment throws ClassCastException.
   */
  @NonNull
  public final ScalingTextView tvContent;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvMsgCount;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final GenderWithAgeView videoGenderAge;

  @NonNull
  public final ImageView videoIvCountry;

  @NonNull
  public final ImageView videoIvGiftIcon;

  @NonNull
  public final ImageView videoIvVoteIcon;

  @NonNull
  public final LinearLayout videoLlGift;

  @NonNull
  public final LinearLayout videoLlLike;

  @NonNull
  public final LinearLayout videoLlMsg;

  @NonNull
  public final LinearLayout videoLlShare;

  @NonNull
  public final LinearLayout videoLlVote;

  /**
   * Typed as ImageView even though its id starts with video_rl. bind needs the view under
   * video_rl_relation to be an ImageView.
   */
  @NonNull
  public final ImageView videoRlRelation;

  @NonNull
  public final UserLabelLayout videoRvLabel;

  @NonNull
  public final TextView videoTvGiftCount;

  @NonNull
  public final TextView videoTvShareCount;

  @NonNull
  public final TextView videoTvUserName;

  @NonNull
  public final TextView videoTvVoteCount;

  /**
   * Last field resolved by bind. It comes from the id video_view and must be a PrepareView.
   */
  @NonNull
  public final PrepareView videoView;

  /**
   * Arguments follow the field declaration order. Many arguments share a type, so swapping two
   * ImageView or TextView arguments still compiles but binds the wrong views.
   */
  public ItemDynamicVideoBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout commonLivingState, @NonNull ImageView imgLike,
      @NonNull ImageView mineIvAvatar, @NonNull ImageView mineIvHaveStory,
      @NonNull FrameLayout mineLayoutAvatar, @NonNull ScalingTextView tvContent,
      @NonNull TextView tvLikeCount, @NonNull TextView tvMsgCount,
      @NonNull FrameLayout videoContainer, @NonNull GenderWithAgeView videoGenderAge,
      @NonNull ImageView videoIvCountry, @NonNull ImageView videoIvGiftIcon,
      @NonNull ImageView videoIvVoteIcon, @NonNull LinearLayout videoLlGift,
      @NonNull LinearLayout videoLlLike, @NonNull LinearLayout videoLlMsg,
      @NonNull LinearLayout videoLlShare, @NonNull LinearLayout videoLlVote,
      @NonNull ImageView videoRlRelation, @NonNull UserLabelLayout videoRvLabel,
      @NonNull TextView videoTvGiftCount, @NonNull TextView videoTvShareCount,
      @NonNull TextView videoTvUserName, @NonNull TextView videoTvVoteCount,
      @NonNull PrepareView videoView) {
    this.rootView = rootView;
    this.commonLivingState = commonLivingState;
    this.imgLike = imgLike;
    this.mineIvAvatar = mineIvAvatar;
    this.mineIvHaveStory = mineIvHaveStory;
    this.mineLayoutAvatar = mineLayoutAvatar;
    this.tvContent = tvContent;
    this.tvLikeCount = tvLikeCount;
    this.tvMsgCount = tvMsgCount;
    this.videoContainer = videoContainer;
    this.videoGenderAge = videoGenderAge;
    this.videoIvCountry = videoIvCountry;
    this.videoIvGiftIcon = videoIvGiftIcon;
    this.videoIvVoteIcon = videoIvVoteIcon;
    this.videoLlGift = videoLlGift;
    this.videoLlLike = videoLlLike;
    this.videoLlMsg = videoLlMsg;
    this.videoLlShare = videoLlShare;
    this.videoLlVote = videoLlVote;
    this.videoRlRelation = videoRlRelation;
    this.videoRvLabel = videoRvLabel;
    this.videoTvGiftCount = videoTvGiftCount;
    this.videoTvShareCount = videoTvShareCount;
    this.videoTvUserName = videoTvUserName;
    this.videoTvVoteCount = videoTvVoteCount;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument overload, so a parent must be given. Pass false when other code
   * will add the root to parent, because adding a view that already has a parent throws
   * IllegalStateException. Passing true needs a non-null parent.
   */
  @NonNull
  public static ItemDynamicVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the item root itself, which is what bind needs.
    // Passing parent still lets the inflater create layout params of the kind that container
    // expects.
    View root = inflater.inflate(R.layout.item_dynamic_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicVideoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each lookup assigns id first, so on a break id names the first missing view in this order.
    // For example, if video_ll_vote is missing, every earlier lookup passes, the later ones never
    // run, and the error names video_ll_vote.
    missingId: {
      id = R.id.common_living_state;
      LinearLayout commonLivingState = ViewBindings.findChildViewById(rootView, id);
      if (commonLivingState == null) {
        break missingId;
      }

      id = R.id.img_like;
      ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.mine_iv_avatar;
      ImageView mineIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mineIvAvatar == null) {
        break missingId;
      }

      id = R.id.mine_iv_have_story;
      ImageView mineIvHaveStory = ViewBindings.findChildViewById(rootView, id);
      if (mineIvHaveStory == null) {
        break missingId;
      }

      id = R.id.mine_layout_avatar;
      FrameLayout mineLayoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutAvatar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ScalingTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_msg_count;
      TextView tvMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCount == null) {
        break missingId;
      }

      // The container and the video_view lookup each search from the root independently. bind does
      // not check that one sits inside the other.
      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_gender_age;
      GenderWithAgeView videoGenderAge = ViewBindings.findChildViewById(rootView, id);
      if (videoGenderAge == null) {
        break missingId;
      }

      id = R.id.video_iv_country;
      ImageView videoIvCountry = ViewBindings.findChildViewById(rootView, id);
      if (videoIvCountry == null) {
        break missingId;
      }

      id = R.id.video_iv_gift_icon;
      ImageView videoIvGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIvGiftIcon == null) {
        break missingId;
      }

      id = R.id.video_iv_vote_icon;
      ImageView videoIvVoteIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIvVoteIcon == null) {
        break missingId;
      }

      id = R.id.video_ll_gift;
      LinearLayout videoLlGift = ViewBindings.findChildViewById(rootView, id);
      if (videoLlGift == null) {
        break missingId;
      }

      id = R.id.video_ll_like;
      LinearLayout videoLlLike = ViewBindings.findChildViewById(rootView, id);
      if (videoLlLike == null) {
        break missingId;
      }

      id = R.id.video_ll_msg;
      LinearLayout videoLlMsg = ViewBindings.findChildViewById(rootView, id);
      if (videoLlMsg == null) {
        break missingId;
      }

      id = R.id.video_ll_share;
      LinearLayout videoLlShare = ViewBindings.findChildViewById(rootView, id);
      if (videoLlShare == null) {
        break missingId;
      }

      id = R.id.video_ll_vote;
      LinearLayout videoLlVote = ViewBindings.findChildViewById(rootView, id);
      if (videoLlVote == null) {
        break missingId;
      }

      id = R.id.video_rl_relation;
      ImageView videoRlRelation = ViewBindings.findChildViewById(rootView, id);
      if (videoRlRelation == null) {
        break missingId;
      }

      id = R.id.video_rv_label;
      UserLabelLayout videoRvLabel = ViewBindings.findChildViewById(rootView, id);
      if (videoRvLabel == null) {
        break missingId;
      }

      id = R.id.video_tv_gift_count;
      TextView videoTvGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (videoTvGiftCount == null) {
        break missingId;
      }

      id = R.id.video_tv_share_count;
      TextView videoTvShareCount = ViewBindings.findChildViewById(rootView, id);
      if (videoTvShareCount == null) {
        break missingId;
      }

      id = R.id.video_tv_user_name;
      TextView videoTvUserName = ViewBindings.findChildViewById(rootView, id);
      if (videoTvUserName == null) {
        break missingId;
      }

      id = R.id.video_tv_vote_count;
      TextView videoTvVoteCount = ViewBindings.findChildViewById(rootView, id);
      if (videoTvVoteCount == null) {
        break missingId;
      }

      id = R.id.video_view;
      PrepareView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of the root to FrameLayout throws
      // ClassCastException if the layout root is another type.
      return new ItemDynamicVideoBinding((FrameLayout) rootView, commonLivingState, imgLike,
          mineIvAvatar, mineIvHaveStory, mineLayoutAvatar, tvContent, tvLikeCount, tvMsgCount,
          videoContainer, videoGenderAge, videoIvCountry, videoIvGiftIcon, videoIvVoteIcon,
          videoLlGift, videoLlLike, videoLlMsg, videoLlShare, videoLlVote, videoRlRelation,
          videoRvLabel, videoTvGiftCount, videoTvShareCount, videoTvUserName, videoTvVoteCount,
          videoView);
    }
    // Converts the saved id to its resource name, for example one ending in id/video_ll_vote, so
    // the error names the view instead of giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than returned as null, so an incomplete binding never
    // reaches callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
