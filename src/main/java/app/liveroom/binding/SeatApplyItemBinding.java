/*
 * Binds the live_item_seat_apply layout to final fields: a LinearLayout root with two ImageViews,
 * a UserLabelLayout, a TextView and a UserNameAndGenderTextView. inflate creates a detached tree,
 * optionally attaches it to parent, and calls bind, which looks up each of the five children by ID
 * in order. A holder is created only if all five are found; otherwise bind throws with the first
 * missing ID's resource name.
 */
package app.liveroom.binding;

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
import com.valsafen.liveroom.R;
import com.valsafen.widget.UserNameAndGenderTextView;

public final class SeatApplyItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView liveImgRefuseApply;

  @NonNull
  public final ImageView liveIvAvatar;

  @NonNull
  public final UserLabelLayout liveRvLabel;

  @NonNull
  public final TextView liveTvConfirmApply;

  @NonNull
  public final UserNameAndGenderTextView liveTvUserNameGender;

  /**
   * Stores the views as given. bind is the path that ensures they are non-null and come from one
   * tree.
   */
  public SeatApplyItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView liveImgRefuseApply, @NonNull ImageView liveIvAvatar,
      @NonNull UserLabelLayout liveRvLabel, @NonNull TextView liveTvConfirmApply,
      @NonNull UserNameAndGenderTextView liveTvUserNameGender) {
    this.rootView = rootView;
    this.liveImgRefuseApply = liveImgRefuseApply;
    this.liveIvAvatar = liveIvAvatar;
    this.liveRvLabel = liveRvLabel;
    this.liveTvConfirmApply = liveTvConfirmApply;
    this.liveTvUserNameGender = liveTvUserNameGender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeatApplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the LinearLayout root is returned rather than parent; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.live_item_seat_apply, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatApplyItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so a break leaves it on the failing view's ID and the
    // throw below reports that one.
    missingId: {
      id = R.id.live_img_refuse_apply;
      ImageView liveImgRefuseApply = ViewBindings.findChildViewById(rootView, id);
      if (liveImgRefuseApply == null) {
        break missingId;
      }

      id = R.id.live_iv_avatar;
      ImageView liveIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (liveIvAvatar == null) {
        break missingId;
      }

      id = R.id.live_rv_label;
      // The custom view types are bound by assignment from the generic lookup, so the view with
      // this ID must be of that class or a subclass.
      UserLabelLayout liveRvLabel = ViewBindings.findChildViewById(rootView, id);
      if (liveRvLabel == null) {
        break missingId;
      }

      id = R.id.live_tv_confirm_apply;
      TextView liveTvConfirmApply = ViewBindings.findChildViewById(rootView, id);
      if (liveTvConfirmApply == null) {
        break missingId;
      }

      id = R.id.live_tv_user_name_gender;
      UserNameAndGenderTextView liveTvUserNameGender = ViewBindings.findChildViewById(rootView, id);
      if (liveTvUserNameGender == null) {
        break missingId;
      }

      // Only reached when all five checks pass; the root must be a LinearLayout.
      return new SeatApplyItemBinding((LinearLayout) rootView, liveImgRefuseApply, liveIvAvatar,
          liveRvLabel, liveTvConfirmApply, liveTvUserNameGender);
    }
    // Reached only through a break; builds the message from the resource name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
