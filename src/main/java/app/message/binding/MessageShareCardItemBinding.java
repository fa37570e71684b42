/*
 * Binds the shared business card item, message_item_view_type_share_business_card. It has a
 * FrameLayout root and matching left and right sets of views: on each side a divider View, an
 * avatar ImageView, a RelativeLayout and two TextViews (go and title). inflate creates the layout,
 * and bind finds the ten children in a fixed order, pairing left and right by type, then builds
 * the binding. The first missing id ends the lookups and is named in a NullPointerException.
 */
package app.message.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.message.R;

public final class MessageShareCardItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A plain View, so any view class under this id is accepted; only its presence is checked.
   */
  @NonNull
  public final View dividerLeft;

  @NonNull
  public final View dividerRight;

  @NonNull
  public final ImageView avatarLeft;

  @NonNull
  public final ImageView avatarRight;

  /**
   * Must be a RelativeLayout or a subclass. A different class under cs_item_share_rl_left makes
   * the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final TextView goLeftText;

  @NonNull
  public final TextView goRightText;

  @NonNull
  public final TextView titleLeftText;

  @NonNull
  public final TextView titleRightText;

  /**
   * Keeps each reference as passed. Argument order must match the field order: several parameters
   * share a type, so a swapped pair would still compile.
   */
  public MessageShareCardItemBinding(@NonNull FrameLayout rootView,
      @NonNull View dividerLeft, @NonNull View dividerRight, @NonNull ImageView avatarLeft,
      @NonNull ImageView avatarRight, @NonNull RelativeLayout leftLayout,
      @NonNull RelativeLayout rightLayout, @NonNull TextView goLeftText,
      @NonNull TextView goRightText, @NonNull TextView titleLeftText,
      @NonNull TextView titleRightText) {
    this.rootView = rootView;
    this.dividerLeft = dividerLeft;
    this.dividerRight = dividerRight;
    this.avatarLeft = avatarLeft;
    this.avatarRight = avatarRight;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.goLeftText = goLeftText;
    this.goRightText = goRightText;
    this.titleLeftText = titleLeftText;
    this.titleRightText = titleRightText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageShareCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the item root itself; attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.message_item_view_type_share_business_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageShareCardItemBinding bind(@NonNull View rootView) {
    int id;
    // Each kind of view is looked up left before right. For example, a layout missing both avatars
    // reports cs_item_share_iv_avatar_left.
    missingId: {
      id = R.id.cs_item_share_divider_left;
      View dividerLeft = ViewBindings.findChildViewById(rootView, id);
      if (dividerLeft == null) {
        break missingId;
      }

      id = R.id.cs_item_share_divider_right;
      View dividerRight = ViewBindings.findChildViewById(rootView, id);
      if (dividerRight == null) {
        break missingId;
      }

      id = R.id.cs_item_share_iv_avatar_left;
      ImageView avatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (avatarLeft == null) {
        break missingId;
      }

      id = R.id.cs_item_share_iv_avatar_right;
      ImageView avatarRight = ViewBindings.findChildViewById(rootView, id);
      if (avatarRight == null) {
        break missingId;
      }

      id = R.id.cs_item_share_rl_left;
      RelativeLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.cs_item_share_rl_right;
      RelativeLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.cs_item_share_tv_go_left;
      TextView goLeftText = ViewBindings.findChildViewById(rootView, id);
      if (goLeftText == null) {
        break missingId;
      }

      id = R.id.cs_item_share_tv_go_right;
      TextView goRightText = ViewBindings.findChildViewById(rootView, id);
      if (goRightText == null) {
        break missingId;
      }

      id = R.id.cs_item_share_tv_title_left;
      TextView titleLeftText = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftText == null) {
        break missingId;
      }

      id = R.id.cs_item_share_tv_title_right;
      TextView titleRightText = ViewBindings.findChildViewById(rootView, id);
      if (titleRightText == null) {
        break missingId;
      }

      // Reached only if all ten views were found. The root must be a FrameLayout.
      return new MessageShareCardItemBinding((FrameLayout) rootView, dividerLeft, dividerRight,
          avatarLeft, avatarRight, leftLayout, rightLayout, goLeftText, goRightText, titleLeftText,
          titleRightText);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
