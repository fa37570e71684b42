/*
 * Binds a user-row layout: a RelativeLayout root with thirteen child views, among them image
 * views, frame and linear layouts, text views, and custom living-state, label, gender and
 * head-wear widgets. Only the three-argument inflate exists; it inflates the layout resource and
 * hands the tree to bind. bind looks up all thirteen children in field order and either returns a
 * complete instance through the private constructor or throws with the resource name of the first
 * id it cannot find. Every field is final and non-null once an instance exists.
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

import com.valsafen.common.widget.LivingStateLayout;
import com.valsafen.common.widget.UserHeadWearView;
import com.valsafen.common.widget.UserLabelLayout;
import com.valsafen.mine.R;
import com.valsafen.widget.GenderImageView;

public final class UserRelationItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView mineIvAvatar;

  @NonNull
  public final ImageView mineIvCountry;

  @NonNull
  public final GenderImageView mineIvUserSex;

  @NonNull
  public final FrameLayout mineLayoutAvatar;

  @NonNull
  public final LinearLayout mineLayoutPic;

  @NonNull
  public final FrameLayout mineLayoutUserRelationStatus;

  @NonNull
  public final LivingStateLayout mineLivingState;

  /**
   * Found by a lookup separate from mineLivingState; bind does not check whether one contains the
   * other.
   */
  @NonNull
  public final LinearLayout mineLlLivingState;

  @NonNull
  public final UserLabelLayout mineRvLabel;

  /**
   * mineTvFollows and mineTvUnfollows are both required: bind fails if either id is absent from
   * the layout.
   */
  @NonNull
  public final TextView mineTvFollows;

  @NonNull
  public final TextView mineTvUnfollows;

  @NonNull
  public final TextView mineTvUserName;

  @NonNull
  public final UserHeadWearView mineUserHeadWear;

  /**
   * Takes fourteen arguments, the root and then one per child in declaration order; only bind
   * calls it.
   */
  private UserRelationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mineIvAvatar, @NonNull ImageView mineIvCountry,
      @NonNull GenderImageView mineIvUserSex, @NonNull FrameLayout mineLayoutAvatar,
      @NonNull LinearLayout mineLayoutPic, @NonNull FrameLayout mineLayoutUserRelationStatus,
      @NonNull LivingStateLayout mineLivingState, @NonNull LinearLayout mineLlLivingState,
      @NonNull UserLabelLayout mineRvLabel, @NonNull TextView mineTvFollows,
      @NonNull TextView mineTvUnfollows, @NonNull TextView mineTvUserName,
      @NonNull UserHeadWearView mineUserHeadWear) {
    this.rootView = rootView;
    this.mineIvAvatar = mineIvAvatar;
    this.mineIvCountry = mineIvCountry;
    this.mineIvUserSex = mineIvUserSex;
    this.mineLayoutAvatar = mineLayoutAvatar;
    this.mineLayoutPic = mineLayoutPic;
    this.mineLayoutUserRelationStatus = mineLayoutUserRelationStatus;
    this.mineLivingState = mineLivingState;
    this.mineLlLivingState = mineLlLivingState;
    this.mineRvLabel = mineRvLabel;
    this.mineTvFollows = mineTvFollows;
    this.mineTvUnfollows = mineTvUnfollows;
    this.mineTvUserName = mineTvUserName;
    this.mineUserHeadWear = mineUserHeadWear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * parent is needed so the root gets LayoutParams for the container it will live in;
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static UserRelationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_layout_item_user_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserRelationItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    // Lookups stop at the first failure. If mine_iv_avatar is absent, none of the other twelve ids
    // are checked.
    missingId: {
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

      id = R.id.mine_iv_user_sex;
      // Assigning the result to GenderImageView inserts a cast, so a view with this id but another
      // class throws ClassCastException rather than the missing-id error; the same holds for the
      // other custom widget types below.
      GenderImageView mineIvUserSex = ViewBindings.findChildViewById(rootView, id);
      if (mineIvUserSex == null) {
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

      id = R.id.mine_living_state;
      LivingStateLayout mineLivingState = ViewBindings.findChildViewById(rootView, id);
      if (mineLivingState == null) {
        break missingId;
      }

      id = R.id.mine_ll_living_state;
      LinearLayout mineLlLivingState = ViewBindings.findChildViewById(rootView, id);
      if (mineLlLivingState == null) {
        break missingId;
      }

      id = R.id.mine_rv_label;
      UserLabelLayout mineRvLabel = ViewBindings.findChildViewById(rootView, id);
      if (mineRvLabel == null) {
        break missingId;
      }

      id = R.id.mine_tv_follows;
      TextView mineTvFollows = ViewBindings.findChildViewById(rootView, id);
      if (mineTvFollows == null) {
        break missingId;
      }

      id = R.id.mine_tv_unfollows;
      TextView mineTvUnfollows = ViewBindings.findChildViewById(rootView, id);
      if (mineTvUnfollows == null) {
        break missingId;
      }

      id = R.id.mine_tv_user_name;
      TextView mineTvUserName = ViewBindings.findChildViewById(rootView, id);
      if (mineTvUserName == null) {
        break missingId;
      }

      id = R.id.mine_user_head_wear;
      UserHeadWearView mineUserHeadWear = ViewBindings.findChildViewById(rootView, id);
      if (mineUserHeadWear == null) {
        break missingId;
      }

      // The root cast comes after all thirteen lookups, so a missing child is always reported
      // before a wrong root type.
      return new UserRelationItemBinding((RelativeLayout) rootView, mineIvAvatar, mineIvCountry,
          mineIvUserSex, mineLayoutAvatar, mineLayoutPic, mineLayoutUserRelationStatus,
          mineLivingState, mineLlLivingState, mineRvLabel, mineTvFollows, mineTvUnfollows,
          mineTvUserName, mineUserHeadWear);
    }
    // Example: if only mine_user_head_wear is missing, the twelve earlier lookups succeed, the
    // last one breaks out, and the message ends in :id/mine_user_head_wear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
