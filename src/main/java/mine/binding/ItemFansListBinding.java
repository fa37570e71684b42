/*
 * Binds one row of the fans list under a LinearLayout root. Inflate builds the mine_item_fans_list
 * layout, and bind finds eight required children: avatar, level, country and gender images, a
 * UserLabelLayout and three text views. They are kept in final fields for callers to fill per row.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.common.widget.UserLabelLayout;
import com.valsafen.mine.R;

public final class ItemFansListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView fansImgAvatar;

  @NonNull
  public final ImageView fansImgLevel;

  @NonNull
  public final ImageView fansIvCountry;

  @NonNull
  public final ImageView fansIvGender;

  /**
   * Typed as the custom UserLabelLayout, so the view with fans_rv_label must be that class or a
   * subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final UserLabelLayout fansRvLabel;

  @NonNull
  public final TextView fansTvLevel;

  @NonNull
  public final TextView fansTvSource;

  @NonNull
  public final TextView fansTvUsername;

  public ItemFansListBinding(@NonNull LinearLayout rootView, @NonNull ImageView fansImgAvatar,
      @NonNull ImageView fansImgLevel, @NonNull ImageView fansIvCountry,
      @NonNull ImageView fansIvGender, @NonNull UserLabelLayout fansRvLabel,
      @NonNull TextView fansTvLevel, @NonNull TextView fansTvSource,
      @NonNull TextView fansTvUsername) {
    this.rootView = rootView;
    this.fansImgAvatar = fansImgAvatar;
    this.fansImgLevel = fansImgLevel;
    this.fansIvCountry = fansIvCountry;
    this.fansIvGender = fansIvGender;
    this.fansRvLabel = fansRvLabel;
    this.fansTvLevel = fansTvLevel;
    this.fansTvSource = fansTvSource;
    this.fansTvUsername = fansTvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate variant here takes a parent. Passing the list container with attachToParent
   * false gives the row layout params from that container without adding it; true with a null
   * parent throws NullPointerException at addView.
   */
  @NonNull
  public static ItemFansListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the row root, not the parent.
    View root = inflater.inflate(R.layout.mine_item_fans_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFansListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Eight lookups run in alphabetical field order, and the first one that returns null ends the
    // block and leaves its id for the message. For example, a row lacking both fans_iv_gender and
    // fans_tv_level is reported as fans_iv_gender.
    missingId: {
      id = R.id.fans_img_avatar;
      ImageView fansImgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (fansImgAvatar == null) {
        break missingId;
      }

      id = R.id.fans_img_level;
      ImageView fansImgLevel = ViewBindings.findChildViewById(rootView, id);
      if (fansImgLevel == null) {
        break missingId;
      }

      id = R.id.fans_iv_country;
      ImageView fansIvCountry = ViewBindings.findChildViewById(rootView, id);
      if (fansIvCountry == null) {
        break missingId;
      }

      id = R.id.fans_iv_gender;
      ImageView fansIvGender = ViewBindings.findChildViewById(rootView, id);
      if (fansIvGender == null) {
        break missingId;
      }

      id = R.id.fans_rv_label;
      UserLabelLayout fansRvLabel = ViewBindings.findChildViewById(rootView, id);
      if (fansRvLabel == null) {
        break missingId;
      }

      id = R.id.fans_tv_level;
      TextView fansTvLevel = ViewBindings.findChildViewById(rootView, id);
      if (fansTvLevel == null) {
        break missingId;
      }

      id = R.id.fans_tv_source;
      TextView fansTvSource = ViewBindings.findChildViewById(rootView, id);
      if (fansTvSource == null) {
        break missingId;
      }

      id = R.id.fans_tv_username;
      TextView fansTvUsername = ViewBindings.findChildViewById(rootView, id);
      if (fansTvUsername == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children are found, so any other root type
      // throws ClassCastException here.
      return new ItemFansListBinding((LinearLayout) rootView, fansImgAvatar, fansImgLevel,
          fansIvCountry, fansIvGender, fansRvLabel, fansTvLevel, fansTvSource, fansTvUsername);
    }
    // Converts the failing id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
