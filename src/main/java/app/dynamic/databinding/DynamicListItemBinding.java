/*
 * Holds typed references to the twenty-two child views of a list item whose root is a
 * LinearLayout, plus the root itself. inflate builds the view tree from R.layout.item_dynamic_list
 * and hands it to bind. bind looks up every required child by id and either returns a binding with
 * all fields set or throws, naming the first id it could not find. Callers then read the public
 * final fields to fill in the row, and no view is looked up again after bind returns.
 */
package app.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.dynamic.R;
import com.ixsafen.dynamic.widget.ScalingTextView;
import com.ixsafen.dynamic.widget.ThreeGridLayout;
import com.valsafen.common.widget.GenderWithAgeView;
import com.valsafen.common.widget.UserLabelLayout;

import xyz.doikki.videocontroller.component.PrepareView;

public final class DynamicListItemBinding implements ViewBinding {
  /**
   * The root view passed to bind, cast to LinearLayout; it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout commonLivingStateLayout;

  @NonNull
  public final ThreeGridLayout gridImages;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final ImageView likeImage;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final ImageView msgImage;

  @NonNull
  public final CardView playerContainer;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView country;

  @NonNull
  public final FrameLayout avatarLayout;

  @NonNull
  public final LinearLayout picLayout;

  @NonNull
  public final FrameLayout relationStatusLayout;

  @NonNull
  public final UserLabelLayout labelLayout;

  @NonNull
  public final TextView nameGenderText;

  @NonNull
  public final ScalingTextView content;

  @NonNull
  public final TextView giftCount;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final GenderWithAgeView genderAge;

  @NonNull
  public final TextView msgCount;

  @NonNull
  public final TextView time;

  @NonNull
  public final PrepareView videoView;

  @NonNull
  public final View userStatusView;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the constructor itself only stores the references.
   */
  private DynamicListItemBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout commonLivingStateLayout, @NonNull ThreeGridLayout gridImages,
      @NonNull ImageView giftImage, @NonNull ImageView likeImage, @NonNull ImageView moreImage,
      @NonNull ImageView msgImage, @NonNull CardView playerContainer, @NonNull ImageView avatar,
      @NonNull ImageView country, @NonNull FrameLayout avatarLayout, @NonNull LinearLayout picLayout,
      @NonNull FrameLayout relationStatusLayout, @NonNull UserLabelLayout labelLayout,
      @NonNull TextView nameGenderText, @NonNull ScalingTextView content,
      @NonNull TextView giftCount, @NonNull TextView likeCount, @NonNull GenderWithAgeView genderAge,
      @NonNull TextView msgCount, @NonNull TextView time, @NonNull PrepareView videoView,
      @NonNull View userStatusView) {
    this.root = root;
    this.commonLivingStateLayout = commonLivingStateLayout;
    this.gridImages = gridImages;
    this.giftImage = giftImage;
    this.likeImage = likeImage;
    this.moreImage = moreImage;
    this.msgImage = msgImage;
    this.playerContainer = playerContainer;
    this.avatar = avatar;
    this.country = country;
    this.avatarLayout = avatarLayout;
    this.picLayout = picLayout;
    this.relationStatusLayout = relationStatusLayout;
    this.labelLayout = labelLayout;
    this.nameGenderText = nameGenderText;
    this.content = content;
    this.giftCount = giftCount;
    this.likeCount = likeCount;
    this.genderAge = genderAge;
    this.msgCount = msgCount;
    this.time = time;
    this.videoView = videoView;
    this.userStatusView = userStatusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DynamicListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the inflated root rather than
    // parent, which is what bind needs. Passing parent still lets the root's layout params be
    // built for that container. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_dynamic_list, parent, false);
    // addView is called on parent, so attachToParent true needs a non-null parent or this throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the row was attached, binding always works on the inflated root itself.
    return bind(root);
  }

  @NonNull
  public static DynamicListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The labelled block has two exits: the return inside it on success, and a break that falls
    // through to the throw after it. id holds the id of the last lookup attempted, which on a
    // break is the missing one.
    missingId: {
      id = R.id.common_living_state;
      FrameLayout commonLivingStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonLivingStateLayout == null) {
        break missingId;
      }

      id = R.id.grid_img;
      ThreeGridLayout gridImages = ViewBindings.findChildViewById(rootView, id);
      if (gridImages == null) {
        break missingId;
      }

      id = R.id.img_gift;
      ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.img_like;
      ImageView likeImage = ViewBindings.findChildViewById(rootView, id);
      if (likeImage == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.img_msg;
      ImageView msgImage = ViewBindings.findChildViewById(rootView, id);
      if (msgImage == null) {
        break missingId;
      }

      id = R.id.item_player_container;
      CardView playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.mine_iv_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.mine_iv_country;
      ImageView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.mine_layout_avatar;
      FrameLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.mine_layout_pic;
      LinearLayout picLayout = ViewBindings.findChildViewById(rootView, id);
      if (picLayout == null) {
        break missingId;
      }

      id = R.id.mine_layout_user_relation_status;
      FrameLayout relationStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (relationStatusLayout == null) {
        break missingId;
      }

      id = R.id.mine_rv_label;
      UserLabelLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.mine_tv_user_name_gender;
      TextView nameGenderText = ViewBindings.findChildViewById(rootView, id);
      if (nameGenderText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ScalingTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_gift_count;
      TextView giftCount = ViewBindings.findChildViewById(rootView, id);
      if (giftCount == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.tv_line_sex;
      GenderWithAgeView genderAge = ViewBindings.findChildViewById(rootView, id);
      if (genderAge == null) {
        break missingId;
      }

      id = R.id.tv_msg_count;
      TextView msgCount = ViewBindings.findChildViewById(rootView, id);
      if (msgCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.video_view;
      PrepareView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_user_status;
      View userStatusView = ViewBindings.findChildViewById(rootView, id);
      if (userStatusView == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups returned non-null. The cast throws
      // ClassCastException if the inflated root is not a LinearLayout.
      return new DynamicListItemBinding((LinearLayout) rootView, commonLivingStateLayout,
          gridImages, giftImage, likeImage, moreImage, msgImage, playerContainer, avatar, country,
          avatarLayout, picLayout, relationStatusLayout, labelLayout, nameGenderText, content,
          giftCount, likeCount, genderAge, msgCount, time, videoView, userStatusView);
    }
    // getResourceName gives the full package:type/entry name for the id, so the message identifies
    // the missing view. It throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Because every field is declared @NonNull, a missing view fails here at bind time instead of
    // leaving a null field to surface later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
