/*
 * View binding for the activity_dynamic_detail layout: inflate creates the view tree from that
 * layout and passes it to bind, which looks up each required child by resource id and fails on the
 * first one not found. The views found, plus a nested DynamicInputBinding for the included input
 * layout, go into the private constructor and are exposed as final fields. Callers then reach
 * every child through one object without further lookups. The layout's root must be a
 * RelativeLayout, because bind casts the root view to that type.
 */
package app.dynamic.databinding;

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
 * Instances come only from bind, since the constructor is private; every field is set once and
 * never reassigned.
 */
public final class ActivityDynamicDetailBinding implements ViewBinding {
  /**
   * The same view bind was given, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout commonLivingState;

  @NonNull
  public final ThreeGridLayout gridImg;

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
   * Holds a binding for the view with id live_ll_live_input, not the raw view, so that layout's
   * children are reached through this object's fields.
   */
  @NonNull
  public final DynamicInputBinding liveInput;

  @NonNull
  public final ImageView mineAvatar;

  @NonNull
  public final ImageView mineCountry;

  @NonNull
  public final FrameLayout mineLayoutAvatar;

  @NonNull
  public final LinearLayout mineLayoutPic;

  /**
   * Field names do not always echo their ids: this one comes from
   * mine_layout_user_relation_status, mineLabels from mine_rv_label and lineSex from tv_line_sex,
   * so search the layout by id rather than by field name.
   */
  @NonNull
  public final FrameLayout mineRelationLayout;

  @NonNull
  public final UserLabelLayout mineLabels;

  @NonNull
  public final TextView mineUserNameGender;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final CardView playerContainer;

  @NonNull
  public final RecyclerView recyclerComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final GenderWithAgeView lineSex;

  @NonNull
  public final TextView tvMsgCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final PrepareView videoView;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewUserStatus;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null; many
   * neighbouring parameters share a type, so swapping two in the call still compiles but wires the
   * wrong view to a field.
   */
  private ActivityDynamicDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout commonLivingState, @NonNull ThreeGridLayout gridImg,
      @NonNull ImageView imgGift, @NonNull ImageView imgLike, @NonNull ImageView imgMore,
      @NonNull ImageView imgMsg, @NonNull SmartRefreshLayout layoutRefresh,
      @NonNull DynamicInputBinding liveInput, @NonNull ImageView mineAvatar,
      @NonNull ImageView mineCountry, @NonNull FrameLayout mineLayoutAvatar,
      @NonNull LinearLayout mineLayoutPic, @NonNull FrameLayout mineRelationLayout,
      @NonNull UserLabelLayout mineLabels, @NonNull TextView mineUserNameGender,
      @NonNull NestedScrollView nestedScrollView, @NonNull CardView playerContainer,
      @NonNull RecyclerView recyclerComment, @NonNull TextView tvContent,
      @NonNull TextView tvGiftCount, @NonNull TextView tvLikeCount, @NonNull GenderWithAgeView lineSex,
      @NonNull TextView tvMsgCount, @NonNull TextView tvTime, @NonNull PrepareView videoView,
      @NonNull View viewUserStatus) {
    this.rootView = rootView;
    this.commonLivingState = commonLivingState;
    this.gridImg = gridImg;
    this.imgGift = imgGift;
    this.imgLike = imgLike;
    this.imgMore = imgMore;
    this.imgMsg = imgMsg;
    this.layoutRefresh = layoutRefresh;
    this.liveInput = liveInput;
    this.mineAvatar = mineAvatar;
    this.mineCountry = mineCountry;
    this.mineLayoutAvatar = mineLayoutAvatar;
    this.mineLayoutPic = mineLayoutPic;
    this.mineRelationLayout = mineRelationLayout;
    this.mineLabels = mineLabels;
    this.mineUserNameGender = mineUserNameGender;
    this.nestedScrollView = nestedScrollView;
    this.playerContainer = playerContainer;
    this.recyclerComment = recyclerComment;
    this.tvContent = tvContent;
    this.tvGiftCount = tvGiftCount;
    this.tvLikeCount = tvLikeCount;
    this.lineSex = lineSex;
    this.tvMsgCount = tvMsgCount;
    this.tvTime = tvTime;
    this.videoView = videoView;
    this.viewUserStatus = viewUserStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps root pointing at the layout's own
    // root; with true, LayoutInflater would return the parent and bind would search the wrong
    // tree. The parent is still passed so that the root's layout params are generated for it.
    View root = inflater.inflate(R.layout.activity_dynamic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up 26 required children in a fixed order and returns a filled binding, or throws
   * NullPointerException naming the first id that was not found.
   */
  @NonNull
  public static ActivityDynamicDetailBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after a break it still holds the id of the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below; reaching the
    // return inside it means every lookup succeeded. For example, if img_like is absent, id is
    // still R.id.img_like at the break, and the message names it even though the later views were
    // never checked.
    missingId: {
      id = R.id.common_living_state;
      // The generic result of findChildViewById is assigned straight to the declared type, so a
      // view of a different class under this id fails with ClassCastException rather than with the
      // missing-id error.
      FrameLayout commonLivingState = ViewBindings.findChildViewById(rootView, id);
      if (commonLivingState == null) {
        break missingId;
      }

      id = R.id.grid_img;
      ThreeGridLayout gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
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
      // Looked up as a plain View because it is the root of an included layout, not a single
      // widget.
      View liveInput = ViewBindings.findChildViewById(rootView, id);
      if (liveInput == null) {
        break missingId;
      }
      // The included view is handed to DynamicInputBinding.bind, so liveInput exposes that
      // layout's children as typed fields.
      DynamicInputBinding binding_liveInput = DynamicInputBinding.bind(liveInput);

      id = R.id.mine_iv_avatar;
      ImageView mineAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mineAvatar == null) {
        break missingId;
      }

      id = R.id.mine_iv_country;
      ImageView mineCountry = ViewBindings.findChildViewById(rootView, id);
      if (mineCountry == null) {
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
      FrameLayout mineRelationLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineRelationLayout == null) {
        break missingId;
      }

      id = R.id.mine_rv_label;
      UserLabelLayout mineLabels = ViewBindings.findChildViewById(rootView, id);
      if (mineLabels == null) {
        break missingId;
      }

      id = R.id.mine_tv_user_name_gender;
      TextView mineUserNameGender = ViewBindings.findChildViewById(rootView, id);
      if (mineUserNameGender == null) {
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
      GenderWithAgeView lineSex = ViewBindings.findChildViewById(rootView, id);
      if (lineSex == null) {
        break missingId;
      }

      id = R.id.tv_msg_count;
      TextView tvMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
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

      // The cast needs the layout's root element to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new ActivityDynamicDetailBinding((RelativeLayout) rootView, commonLivingState,
          gridImg, imgGift, imgLike, imgMore, imgMsg, layoutRefresh, binding_liveInput, mineAvatar,
          mineCountry, mineLayoutAvatar, mineLayoutPic, mineRelationLayout, mineLabels,
          mineUserNameGender, nestedScrollView, playerContainer, recyclerComment, tvContent,
          tvGiftCount, tvLikeCount, lineSex, tvMsgCount, tvTime, videoView, viewUserStatus);
    }
    // Reached only through a break; this turns the numeric id into its full resource name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an unchecked exception, so a layout that has drifted out of step with this class
    // fails at bind time, before any field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
