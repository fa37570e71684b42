/*
 * Gives typed access to the views of a ConstraintLayout root: an avatar frame, a head-wear view,
 * an avatar image, a guide view, a cast icon and five text labels for balance, cast, ID, nickname
 * and start. inflate builds the tree from one layout resource and hands the root to bind. bind
 * resolves ten children in a fixed order and returns a binding only when every one exists.
 * Otherwise it throws a NullPointerException whose message names the first missing resource.
 */
package app.widget.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.common.widget.UserHeadWearView;
import com.valsafen.widget.R;

public final class PreCallFeeInfoBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout avatarLayout;

  /**
   * Declared as a plain View, so a view of any class carrying R.id.call_guide is accepted.
   */
  public final View guide;

  /**
   * A UserHeadWearView from the common widget module; bind only locates it and stores the
   * reference.
   */
  public final UserHeadWearView headWearView;

  public final ImageView avatarImage;

  public final ImageView castIcon;

  public final TextView balanceText;

  public final TextView castText;

  public final TextView idText;

  public final TextView nicknameText;

  public final TextView startText;

  public PreCallFeeInfoBinding(ConstraintLayout rootView, FrameLayout avatarLayout, View guide,
      UserHeadWearView headWearView, ImageView avatarImage, ImageView castIcon,
      TextView balanceText, TextView castText, TextView idText, TextView nicknameText,
      TextView startText) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.guide = guide;
    this.headWearView = headWearView;
    this.avatarImage = avatarImage;
    this.castIcon = castIcon;
    this.balanceText = balanceText;
    this.castText = castText;
    this.idText = idText;
    this.nicknameText = nicknameText;
    this.startText = startText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PreCallFeeInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params derived from
    // parent. addView then attaches it only on request, which requires parent to be non-null.
    View view = inflater.inflate(R.layout.widget_dialog_pre_call_fee_info, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static PreCallFeeInfoBinding bind(View rootView) {
    // Looks up each required child; the first missing one leaves the block and throws.
    int id;
    missingId: {
      id = R.id.call_fl_fee_dialog_avatar;
      FrameLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.call_guide;
      // Because the target type is View, this lookup cannot fail on a class mismatch; only an
      // absent ID breaks out.
      View guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.call_headerwear_fee_dialog;
      // A view with this ID whose class is not UserHeadWearView raises ClassCastException here
      // instead of the missing-view exception.
      UserHeadWearView headWearView = ViewBindings.findChildViewById(rootView, id);
      if (headWearView == null) {
        break missingId;
      }

      id = R.id.call_iv_fee_dialog_avatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.call_iv_fee_dialog_cast;
      ImageView castIcon = ViewBindings.findChildViewById(rootView, id);
      if (castIcon == null) {
        break missingId;
      }

      id = R.id.call_tv_fee_dialog_balance;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.call_tv_fee_dialog_cast;
      TextView castText = ViewBindings.findChildViewById(rootView, id);
      if (castText == null) {
        break missingId;
      }

      id = R.id.call_tv_fee_dialog_id;
      TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.call_tv_fee_dialog_nickname;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.call_tv_fee_dialog_start;
      TextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      // Reached only with all ten references non-null; the root cast requires a ConstraintLayout.
      return new PreCallFeeInfoBinding((ConstraintLayout) rootView, avatarLayout, guide,
          headWearView, avatarImage, castIcon, balanceText, castText, idText, nicknameText,
          startText);
    }
    // getResourceName turns the stored integer into the resource's full name, so the message
    // identifies the failing child by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
