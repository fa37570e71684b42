/*
 * Holds typed references to the views of the activity_dynamic_detail layout, so callers read
 * fields instead of searching the hierarchy themselves. Both inflate overloads inflate that layout
 * and pass its root to bind. bind looks up each id in a fixed order inside one labeled block and
 * reaches the constructor only when every lookup succeeds. The first id that finds nothing ends
 * the block and becomes a NullPointerException carrying that id's resource name. The input section
 * is kept as a RoomInputBinding instead of a plain View, and all references sit in final fields,
 * so they always point at the views found at bind time.
 */
package app.dynamic.binding;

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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.dynamic.R;
import com.ixsafen.dynamic.widget.ThreeGridLayout;
import com.valsafen.common.widget.GenderWithAgeView;
import com.valsafen.common.widget.UserLabelLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import xyz.doikki.videocontroller.component.PrepareView;

/**
 * Instances normally come from bind, either directly or through inflate. The public constructor
 * checks nothing and stores what it is given, while bind only calls it after confirming that every
 * argument was found under the root.
 */
public final class DynamicDetailBinding implements ViewBinding {
  /**
   * The top RelativeLayout of the layout. bind casts whatever view it receives to this type, so a
   * root of any other class fails with ClassCastException, and only after all child lookups have
   * passed.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout commonLivingState;

  @NonNull
  public final ThreeGridLayout gridImg;

  @NonNull
  public final ThreeGridLayout gridShareImg;

  @NonNull
  public final ImageView imgEventVote;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgMsg;

  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  /**
   * Not a view but the binding of the included input section. bind finds the view with id
   * live_ll_live_input and stores whatever RoomInputBinding.bind returns for it.
   */
  @NonNull
  public final RoomInputBinding liveLlLiveInput;

  @NonNull
  public final LinearLayout llEventVote;

  @NonNull
  public final ImageView mineIvAvatar;

  @NonNull
  public final ImageView mineIvCountry;

  @NonNull
  public final FrameLayout mineLayoutAvatar;

  @NonNull
  public final LinearLayout mineLayoutPic;

  @NonNull
  public final FrameLayout mineLayoutUserRelationStatus;

  @NonNull
  public final UserLabelLayout mineRvLabel;

  @NonNull
  public final LinearLayout mineShareContainerInfo;

  @NonNull
  public final TextView mineShareContainerInvalid;

  /**
   * The mine* fields and their mineShare* counterparts are distinct views with separate ids. The
   * same pairing holds for gridImg and gridShareImg, playerContainer and playerShareContainer,
   * tvLineSex and tvShareLineSex, and videoView and videoShareView, so a write to one of a pair
   * never touches the other.
   */
  @NonNull
  public final ImageView mineShareIvAvatar;

  @NonNull
  public final ImageView mineShareIvCountry;

  @NonNull
  public final FrameLayout mineShareLayoutAvatar;

  @NonNull
  public final LinearLayout mineShareLayoutPic;

  @NonNull
  public final UserLabelLayout mineShareRvLabel;

  @NonNull
  public final TextView mineShareTvUserNameGender;

  @NonNull
  public final TextView mineTvUserNameGender;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final CardView playerContainer;

  @NonNull
  public final CardView playerShareContainer;

  /**
   * Bound only as a reference: this class sets no adapter, layout manager or listener on it, so
   * callers must configure it before it shows anything.
   */
  @NonNull
  public final RecyclerView recyclerComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEventVoteCount;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final GenderWithAgeView tvLineSex;

  @NonNull
  public final TextView tvMsgCount;

  @NonNull
  public final TextView tvShareContent;

  @NonNull
  public final GenderWithAgeView tvShareLineSex;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvViewCount;

  /**
   * Like videoView, this is only located and stored here; nothing in this class connects it to a
   * player or sets its state.
   */
  @NonNull
  public final PrepareView videoShareView;

  @NonNull
  public final PrepareView videoView;

  /**
   * Held as a plain View, so any subtype-specific call needs a cast by the caller.
   */
  @NonNull
  public final View viewUserStatus;

  /**
   * Assigns each argument to the field of the same name and does nothing else. bind passes
   * arguments in exactly this parameter order, so adding or removing a view means changing the
   * field, this signature and the call in bind together.
   */
  public DynamicDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout commonLivingState, @NonNull ThreeGridLayout gridImg,
      @NonNull ThreeGridLayout gridShareImg, @NonNull ImageView imgEventVote,
      @NonNull ImageView imgGift, @NonNull ImageView imgLike, @NonNull ImageView imgMore,
      @NonNull ImageView imgMsg, @NonNull SmartRefreshLayout layoutRefresh,
      @NonNull RoomInputBinding liveLlLiveInput, @NonNull LinearLayout llEventVote,
      @NonNull ImageView mineIvAvatar, @NonNull ImageView mineIvCountry,
      @NonNull FrameLayout mineLayoutAvatar, @NonNull LinearLayout mineLayoutPic,
      @NonNull FrameLayout mineLayoutUserRelationStatus, @NonNull UserLabelLayout mineRvLabel,
      @NonNull LinearLayout mineShareContainerInfo, @NonNull TextView mineShareContainerInvalid,
      @NonNull ImageView mineShareIvAvatar, @NonNull ImageView mineShareIvCountry,
      @NonNull FrameLayout mineShareLayoutAvatar, @NonNull LinearLayout mineShareLayoutPic,
      @NonNull UserLabelLayout mineShareRvLabel, @NonNull TextView mineShareTvUserNameGender,
      @NonNull TextView mineTvUserNameGender, @NonNull NestedScrollView nestedScrollView,
      @NonNull CardView playerContainer, @NonNull CardView playerShareContainer,
      @NonNull RecyclerView recyclerComment, @NonNull TextView tvContent,
      @NonNull TextView tvEventVoteCount, @NonNull TextView tvGiftCount,
      @NonNull TextView tvLikeCount, @NonNull GenderWithAgeView tvLineSex,
      @NonNull TextView tvMsgCount, @NonNull TextView tvShareContent,
      @NonNull GenderWithAgeView tvShareLineSex, @NonNull TextView tvTime,
      @NonNull TextView tvViewCount, @NonNull PrepareView videoShareView,
      @NonNull PrepareView videoView, @NonNull View viewUserStatus) {
    this.rootView = rootView;
    this.commonLivingState = commonLivingState;
    this.gridImg = gridImg;
    this.gridShareImg = gridShareImg;
    this.imgEventVote = imgEventVote;
    this.imgGift = imgGift;
    this.imgLike = imgLike;
    this.imgMore = imgMore;
    this.imgMsg = imgMsg;
    this.layoutRefresh = layoutRefresh;
    this.liveLlLiveInput = liveLlLiveInput;
    this.llEventVote = llEventVote;
    this.mineIvAvatar = mineIvAvatar;
    this.mineIvCountry = mineIvCountry;
    this.mineLayoutAvatar = mineLayoutAvatar;
    this.mineLayoutPic = mineLayoutPic;
    this.mineLayoutUserRelationStatus = mineLayoutUserRelationStatus;
    this.mineRvLabel = mineRvLabel;
    this.mineShareContainerInfo = mineShareContainerInfo;
    this.mineShareContainerInvalid = mineShareContainerInvalid;
    this.mineShareIvAvatar = mineShareIvAvatar;
    this.mineShareIvCountry = mineShareIvCountry;
    this.mineShareLayoutAvatar = mineShareLayoutAvatar;
    this.mineShareLayoutPic = mineShareLayoutPic;
    this.mineShareRvLabel = mineShareRvLabel;
    this.mineShareTvUserNameGender = mineShareTvUserNameGender;
    this.mineTvUserNameGender = mineTvUserNameGender;
    this.nestedScrollView = nestedScrollView;
    this.playerContainer = playerContainer;
    this.playerShareContainer = playerShareContainer;
    this.recyclerComment = recyclerComment;
    this.tvContent = tvContent;
    this.tvEventVoteCount = tvEventVoteCount;
    this.tvGiftCount = tvGiftCount;
    this.tvLikeCount = tvLikeCount;
    this.tvLineSex = tvLineSex;
    this.tvMsgCount = tvMsgCount;
    this.tvShareContent = tvShareContent;
    this.tvShareLineSex = tvShareLineSex;
    this.tvTime = tvTime;
    this.tvViewCount = tvViewCount;
    this.videoShareView = videoShareView;
    this.videoView = videoView;
    this.viewUserStatus = viewUserStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout passed in by bind; when built through inflate this is the freshly
    // inflated layout root.
    return rootView;
  }

  @NonNull
  public static DynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build the root's LayoutParams from and the
    // root stays detached; the caller has to place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams to the inflater; attaching is done separately below, so when
   * attachToParent is true the root is already inside parent by the time bind runs.
   */
  @NonNull
  public static DynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout root itself rather than
    // parent, which is the view bind expects and casts.
    View root = inflater.inflate(R.layout.activity_dynamic_detail, parent, false);
    // If attachToParent is true while parent is null, the addView call throws NullPointerException
    // after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every listed id is required, and none is optional. ViewBindings.findChildViewById searches the
   * children of rootView and does not match rootView itself, so the ids must belong to views below
   * the root.
   */
  @NonNull
  public static DynamicDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break jumps past the return at the end of this block. Control therefore falls through to
    // the code after the block only when a lookup failed, with id still holding that lookup's
    // value.
    missingId: {
      // Lookups run in this written order. If both grid_img and tv_time were absent, only grid_img
      // would be reported, because the block exits at the first null and the later lookups never
      // run.
      id = R.id.common_living_state;
      FrameLayout commonLivingState = ViewBindings.findChildViewById(rootView, id);
      if (commonLivingState == null) {
        break missingId;
      }

      id = R.id.grid_img;
      ThreeGridLayout gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.grid_share_img;
      ThreeGridLayout gridShareImg = ViewBindings.findChildViewById(rootView, id);
      if (gridShareImg == null) {
        break missingId;
      }

      id = R.id.img_event_vote;
      ImageView imgEventVote = ViewBindings.findChildViewById(rootView, id);
      if (imgEventVote == null) {
        break missingId;
      }

      id = R.id.img_gift;
      ImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.img_like;
      ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_msg;
      ImageView imgMsg = ViewBindings.findChildViewById(rootView, id);
      if (imgMsg == null) {
        break missingId;
      }

      id = R.id.layout_refresh;
      SmartRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.live_ll_live_input;
      // Looked up as a plain View because only the section's root is needed here; its inner views
      // are left to RoomInputBinding.bind. The null check comes first, so that call never receives
      // null.
      View liveLlLiveInput = ViewBindings.findChildViewById(rootView, id);
      if (liveLlLiveInput == null) {
        break missingId;
      }
      // Any exception thrown while binding the nested section propagates straight out of bind; it
      // does not go through the missing-id message below.
      RoomInputBinding binding_liveLlLiveInput = RoomInputBinding.bind(liveLlLiveInput);

      id = R.id.ll_event_vote;
      LinearLayout llEventVote = ViewBindings.findChildViewById(rootView, id);
      if (llEventVote == null) {
        break missingId;
      }

      id = R.id.mine_iv_avatar;
      ImageView mineIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mineIvAvatar == null) {
        break missingId;
      }

      id = R.id.mine_iv_country;
      ImageView mineIvCountry = ViewBindings.findChildViewById(rootView, id);
      if (mineIvCountry == null) {
        break missingId;
      }

      id = R.id.mine_layout_avatar;
      FrameLayout mineLayoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutAvatar == null) {
        break missingId;
      }

      id = R.id.mine_layout_pic;
      LinearLayout mineLayoutPic = ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutPic == null) {
        break missingId;
      }

      id = R.id.mine_layout_user_relation_status;
      FrameLayout mineLayoutUserRelationStatus = ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutUserRelationStatus == null) {
        break missingId;
      }

      id = R.id.mine_rv_label;
      UserLabelLayout mineRvLabel = ViewBindings.findChildViewById(rootView, id);
      if (mineRvLabel == null) {
        break missingId;
      }

      id = R.id.mine_share_container_info;
      LinearLayout mineShareContainerInfo = ViewBindings.findChildViewById(rootView, id);
      if (mineShareContainerInfo == null) {
        break missingId;
      }

      id = R.id.mine_share_container_invalid;
      TextView mineShareContainerInvalid = ViewBindings.findChildViewById(rootView, id);
      if (mineShareContainerInvalid == null) {
        break missingId;
      }

      id = R.id.mine_share_iv_avatar;
      ImageView mineShareIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mineShareIvAvatar == null) {
        break missingId;
      }

      id = R.id.mine_share_iv_country;
      ImageView mineShareIvCountry = ViewBindings.findChildViewById(rootView, id);
      if (mineShareIvCountry == null) {
        break missingId;
      }

      id = R.id.mine_share_layout_avatar;
      FrameLayout mineShareLayoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mineShareLayoutAvatar == null) {
        break missingId;
      }

      id = R.id.mine_share_layout_pic;
      LinearLayout mineShareLayoutPic = ViewBindings.findChildViewById(rootView, id);
      if (mineShareLayoutPic == null) {
        break missingId;
      }

      id = R.id.mine_share_rv_label;
      UserLabelLayout mineShareRvLabel = ViewBindings.findChildViewById(rootView, id);
      if (mineShareRvLabel == null) {
        break missingId;
      }

      id = R.id.mine_share_tv_user_name_gender;
      TextView mineShareTvUserNameGender = ViewBindings.findChildViewById(rootView, id);
      if (mineShareTvUserNameGender == null) {
        break missingId;
      }

      id = R.id.mine_tv_user_name_gender;
      TextView mineTvUserNameGender = ViewBindings.findChildViewById(rootView, id);
      if (mineTvUserNameGender == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.player_container;
      CardView playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.player_share_container;
      CardView playerShareContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerShareContainer == null) {
        break missingId;
      }

      id = R.id.recycler_comment;
      RecyclerView recyclerComment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerComment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_event_vote_count;
      TextView tvEventVoteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEventVoteCount == null) {
        break missingId;
      }

      id = R.id.tv_gift_count;
      TextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_line_sex;
      GenderWithAgeView tvLineSex = ViewBindings.findChildViewById(rootView, id);
      if (tvLineSex == null) {
        break missingId;
      }

      id = R.id.tv_msg_count;
      TextView tvMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCount == null) {
        break missingId;
      }

      id = R.id.tv_share_content;
      TextView tvShareContent = ViewBindings.findChildViewById(rootView, id);
      if (tvShareContent == null) {
        break missingId;
      }

      id = R.id.tv_share_line_sex;
      GenderWithAgeView tvShareLineSex = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLineSex == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_view_count;
      TextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      id = R.id.video_share_view;
      PrepareView videoShareView = ViewBindings.findChildViewById(rootView, id);
      if (videoShareView == null) {
        break missingId;
      }

      id = R.id.video_view;
      PrepareView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_user_status;
      View viewUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewUserStatus == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Neighbouring arguments of the
      // same type, such as gridImg and gridShareImg or videoShareView and videoView, would still
      // compile if swapped, so order must be checked by eye. The RelativeLayout cast happens only
      // here, after all lookups.
      return new DynamicDetailBinding((RelativeLayout) rootView, commonLivingState, gridImg,
          gridShareImg, imgEventVote, imgGift, imgLike, imgMore, imgMsg, layoutRefresh,
          binding_liveLlLiveInput, llEventVote, mineIvAvatar, mineIvCountry, mineLayoutAvatar,
          mineLayoutPic, mineLayoutUserRelationStatus, mineRvLabel, mineShareContainerInfo,
          mineShareContainerInvalid, mineShareIvAvatar, mineShareIvCountry, mineShareLayoutAvatar,
          mineShareLayoutPic, mineShareRvLabel, mineShareTvUserNameGender, mineTvUserNameGender,
          nestedScrollView, playerContainer, playerShareContainer, recyclerComment, tvContent,
          tvEventVoteCount, tvGiftCount, tvLikeCount, tvLineSex, tvMsgCount, tvShareContent,
          tvShareLineSex, tvTime, tvViewCount, videoShareView, videoView, viewUserStatus);
    }
    // Reached only after a break, so id is the first lookup that returned null. getResourceName
    // gives the package:type/entry form, which makes the message name the layout id instead of a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null, so callers need no null check on its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
