/*
 * Gives typed access to one row of the mine_layout_item_user_relation layout: avatar and head-wear
 * views, country and gender icons, status containers, a label layout and follow, unfollow and name
 * texts, thirteen children in all under a RelativeLayout root. inflate builds the row under an
 * optional parent, and bind resolves every child by id in a fixed order. It returns a holder only
 * when all thirteen are found; otherwise it throws naming the first missing id. The fields are
 * final, so one holder serves one inflated row for its lifetime.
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
  public final ImageView avatar;

  @NonNull
  public final ImageView countryIcon;

  @NonNull
  public final FrameLayout avatarLayout;

  /**
   * A LivingStateLayout found under mine_living_state, distinct from livingStateLayout, which is a
   * LinearLayout under mine_ll_living_state.
   */
  @NonNull
  public final LivingStateLayout livingState;

  @NonNull
  public final FrameLayout relationStatusLayout;

  @NonNull
  public final LinearLayout livingStateLayout;

  @NonNull
  public final UserLabelLayout labelLayout;

  @NonNull
  public final LinearLayout picLayout;

  @NonNull
  public final GenderImageView sexIcon;

  /**
   * followsText and unfollowsText are separate views under mine_tv_follows and mine_tv_unfollows;
   * the holder does not choose which is visible.
   */
  @NonNull
  public final TextView followsText;

  @NonNull
  public final UserHeadWearView headWear;

  @NonNull
  public final TextView unfollowsText;

  @NonNull
  public final TextView userNameText;

  /**
   * Parameters follow bind's lookup order, not the field order: sexIcon is fourth and picLayout
   * sixth. With fourteen positional arguments, several of them sharing a type, a reordering
   * mistake would still compile, so match this list exactly.
   */
  public UserRelationItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView countryIcon, @NonNull GenderImageView sexIcon,
      @NonNull FrameLayout avatarLayout, @NonNull LinearLayout picLayout,
      @NonNull FrameLayout relationStatusLayout, @NonNull LivingStateLayout livingState,
      @NonNull LinearLayout livingStateLayout, @NonNull UserLabelLayout labelLayout,
      @NonNull TextView followsText, @NonNull TextView unfollowsText,
      @NonNull TextView userNameText, @NonNull UserHeadWearView headWear) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.countryIcon = countryIcon;
    this.sexIcon = sexIcon;
    this.avatarLayout = avatarLayout;
    this.picLayout = picLayout;
    this.relationStatusLayout = relationStatusLayout;
    this.livingState = livingState;
    this.livingStateLayout = livingStateLayout;
    this.labelLayout = labelLayout;
    this.followsText = followsText;
    this.unfollowsText = unfollowsText;
    this.userNameText = userNameText;
    this.headWear = headWear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserRelationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.mine_layout_item_user_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserRelationItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before the check, so a break reports the first absent view in this
    // order. For example, a missing mine_layout_pic is reported even if later views are also
    // absent.
    missingId: {
      id = R.id.mine_iv_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.mine_iv_country;
      ImageView countryIcon = ViewBindings.findChildViewById(rootView, id);
      if (countryIcon == null) {
        break missingId;
      }

      id = R.id.mine_iv_user_sex;
      GenderImageView sexIcon = ViewBindings.findChildViewById(rootView, id);
      if (sexIcon == null) {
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

      id = R.id.mine_living_state;
      LivingStateLayout livingState = ViewBindings.findChildViewById(rootView, id);
      if (livingState == null) {
        break missingId;
      }

      id = R.id.mine_ll_living_state;
      LinearLayout livingStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (livingStateLayout == null) {
        break missingId;
      }

      id = R.id.mine_rv_label;
      UserLabelLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.mine_tv_follows;
      TextView followsText = ViewBindings.findChildViewById(rootView, id);
      if (followsText == null) {
        break missingId;
      }

      id = R.id.mine_tv_unfollows;
      TextView unfollowsText = ViewBindings.findChildViewById(rootView, id);
      if (unfollowsText == null) {
        break missingId;
      }

      id = R.id.mine_tv_user_name;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // The last lookup; when it succeeds, all thirteen children are known to be non-null.
      id = R.id.mine_user_head_wear;
      UserHeadWearView headWear = ViewBindings.findChildViewById(rootView, id);
      if (headWear == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails here with ClassCastException
      // instead of the missing-view path.
      return new UserRelationItemBinding((RelativeLayout) rootView, avatar, countryIcon, sexIcon,
          avatarLayout, picLayout, relationStatusLayout, livingState, livingStateLayout, labelLayout,
          followsText, unfollowsText, userNameText, headWear);
    }
    // Only reached via a break, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
