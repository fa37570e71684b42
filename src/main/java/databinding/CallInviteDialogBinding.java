/*
 * Wraps the live_dialog_call_invite layout so that code can fill the caller card and the fee row
 * and handle the two buttons through typed fields. inflate creates the tree without attaching it
 * during inflation, optionally adds it to parent, and hands it to bind, which resolves all eleven
 * child views or throws. The constructor is private, so every instance comes from bind and has
 * every field resolved.
 */
package databinding;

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

import com.valsafen.common.widget.GenderWithAgeView;
import com.valsafen.common.widget.UserHeadWearView;
import com.valsafen.liveroom.R;

/**
 * Views of the incoming call invite shown in a live room: caller card, fee row, refuse and accept buttons.
 */
public final class CallInviteDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UserHeadWearView callInviteHeadWear;

  @NonNull
  public final ImageView callIvInviteAvatar;

  @NonNull
  public final TextView callTvInviteNickname;

  @NonNull
  public final ImageView callIvInviteFlag;

  @NonNull
  public final GenderWithAgeView callInviteGenderAge;

  @NonNull
  public final LinearLayout callInviteFeeLayout;

  @NonNull
  public final ImageView callIvInviteDiamondTag;

  @NonNull
  public final TextView callTvInviteFee;

  @NonNull
  public final TextView callTvInviteFeeTips;

  @NonNull
  public final TextView callInviteRefuse;

  @NonNull
  public final TextView callInviteAccept;

  private CallInviteDialogBinding(@NonNull LinearLayout rootView, @NonNull UserHeadWearView callInviteHeadWear, @NonNull ImageView callIvInviteAvatar, @NonNull TextView callTvInviteNickname, @NonNull ImageView callIvInviteFlag, @NonNull GenderWithAgeView callInviteGenderAge, @NonNull LinearLayout callInviteFeeLayout, @NonNull ImageView callIvInviteDiamondTag, @NonNull TextView callTvInviteFee, @NonNull TextView callTvInviteFeeTips, @NonNull TextView callInviteRefuse, @NonNull TextView callInviteAccept) {
    this.rootView = rootView;
    this.callInviteHeadWear = callInviteHeadWear;
    this.callIvInviteAvatar = callIvInviteAvatar;
    this.callTvInviteNickname = callTvInviteNickname;
    this.callIvInviteFlag = callIvInviteFlag;
    this.callInviteGenderAge = callInviteGenderAge;
    this.callInviteFeeLayout = callInviteFeeLayout;
    this.callIvInviteDiamondTag = callIvInviteDiamondTag;
    this.callTvInviteFee = callTvInviteFee;
    this.callTvInviteFeeTips = callTvInviteFeeTips;
    this.callInviteRefuse = callInviteRefuse;
    this.callInviteAccept = callInviteAccept;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallInviteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallInviteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false but a non-null parent lets the root take its layout
    // params from that parent; the addView below then attaches it. Passing true with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.live_dialog_call_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in declaration order; the first missing one is named in the exception.
   */
  @NonNull
  public static CallInviteDialogBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block. id then holds the id of the view that was not
    // found, and the lines after the block turn it into the message.
    missingId: {
      id = R.id.call_iv_invite_headwear;
      UserHeadWearView callInviteHeadWear = ViewBindings.findChildViewById(rootView, id);
      if (callInviteHeadWear == null) {
        break missingId;
      }

      id = R.id.call_iv_invite_avatar;
      ImageView callIvInviteAvatar = ViewBindings.findChildViewById(rootView, id);
      if (callIvInviteAvatar == null) {
        break missingId;
      }

      id = R.id.call_tv_invite_nickname;
      TextView callTvInviteNickname = ViewBindings.findChildViewById(rootView, id);
      if (callTvInviteNickname == null) {
        break missingId;
      }

      // Field names and ids differ here and below: the flag is call_iv_invite_country, the gender
      // and age view is call_tv_invite_sex, and the fee row is call_group_invite_price.
      id = R.id.call_iv_invite_country;
      ImageView callIvInviteFlag = ViewBindings.findChildViewById(rootView, id);
      if (callIvInviteFlag == null) {
        break missingId;
      }

      id = R.id.call_tv_invite_sex;
      GenderWithAgeView callInviteGenderAge = ViewBindings.findChildViewById(rootView, id);
      if (callInviteGenderAge == null) {
        break missingId;
      }

      id = R.id.call_group_invite_price;
      LinearLayout callInviteFeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (callInviteFeeLayout == null) {
        break missingId;
      }

      id = R.id.call_iv_invite_diamond_tag;
      ImageView callIvInviteDiamondTag = ViewBindings.findChildViewById(rootView, id);
      if (callIvInviteDiamondTag == null) {
        break missingId;
      }

      id = R.id.call_tv_invite_fee;
      TextView callTvInviteFee = ViewBindings.findChildViewById(rootView, id);
      if (callTvInviteFee == null) {
        break missingId;
      }

      id = R.id.call_tv_invite_fee_tips;
      TextView callTvInviteFeeTips = ViewBindings.findChildViewById(rootView, id);
      if (callTvInviteFeeTips == null) {
        break missingId;
      }

      // The refuse control is the view with id call_iv_invite_hangup, and accept is
      // call_iv_invite_connect. Both are taken as TextView, so a view of another type under these
      // ids makes the assignment throw ClassCastException instead of the missing-view exception.
      id = R.id.call_iv_invite_hangup;
      TextView callInviteRefuse = ViewBindings.findChildViewById(rootView, id);
      if (callInviteRefuse == null) {
        break missingId;
      }

      id = R.id.call_iv_invite_connect;
      TextView callInviteAccept = ViewBindings.findChildViewById(rootView, id);
      if (callInviteAccept == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
      // even when every child was found.
      return new CallInviteDialogBinding((LinearLayout) rootView, callInviteHeadWear, callIvInviteAvatar, callTvInviteNickname, callIvInviteFlag, callInviteGenderAge, callInviteFeeLayout, callIvInviteDiamondTag, callTvInviteFee, callTvInviteFeeTips, callInviteRefuse, callInviteAccept);
    }
    // getResourceName gives the full name in the form package:id/entry. For example, if the layout
    // lacks both call_iv_invite_country and call_iv_invite_hangup, the lookups stop at the country
    // id and the message ends with id/call_iv_invite_country.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
