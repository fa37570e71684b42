/*
 * Gives typed access to the views of the main_item_online_user card: avatar, chat and diamond
 * icons, a user label widget, a status area, the nickname, a country image and a bottom bar.
 * inflate creates the card and passes it to bind. bind checks nine children in a fixed order and
 * builds the binding only when all of them are found. The root itself must be a CardView.
 */
package app.main.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.common.widget.UserLabelLayout;
import com.valsafen.main.R;

public final class OnlineUserItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivDiamond;

  /**
   * This is a custom widget type. The generic lookup casts whatever view carries
   * main_layout_user_label to this type, so a layout that gives that id to another widget class
   * throws ClassCastException in bind.
   */
  @NonNull
  public final UserLabelLayout layoutUserLabel;

  @NonNull
  public final RelativeLayout layoutUserStatus;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvUserStatus;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final LinearLayout layoutBottom;

  public OnlineUserItemBinding(@NonNull CardView rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivChat, @NonNull ImageView ivDiamond,
      @NonNull UserLabelLayout layoutUserLabel, @NonNull RelativeLayout layoutUserStatus,
      @NonNull TextView tvNickName, @NonNull TextView tvUserStatus, @NonNull ImageView ivCountry,
      @NonNull LinearLayout layoutBottom) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivChat = ivChat;
    this.ivDiamond = ivDiamond;
    this.layoutUserLabel = layoutUserLabel;
    this.layoutUserStatus = layoutUserStatus;
    this.tvNickName = tvNickName;
    this.tvUserStatus = tvUserStatus;
    this.ivCountry = ivCountry;
    this.layoutBottom = layoutBottom;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated unattached and added to the parent only when asked. A true flag with a
    // null parent cannot be added.
    View root = inflater.inflate(R.layout.main_item_online_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineUserItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before it searches. When the search stops, id is the first missing
    // id, and the error path below turns it into a readable name.
    missingId: {
      id = R.id.main_iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.main_iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.main_iv_diamond;
      ImageView ivDiamond = ViewBindings.findChildViewById(rootView, id);
      if (ivDiamond == null) {
        break missingId;
      }

      id = R.id.main_layout_user_label;
      UserLabelLayout layoutUserLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserLabel == null) {
        break missingId;
      }

      id = R.id.main_layout_user_status;
      RelativeLayout layoutUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserStatus == null) {
        break missingId;
      }

      id = R.id.main_tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.main_tv_user_status;
      TextView tvUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUserStatus == null) {
        break missingId;
      }

      // These last two ids use the mine_ prefix, unlike the main_ ids above. They are searched
      // under the same card root.
      id = R.id.mine_iv_country;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.mine_layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      // This cast needs the root of main_item_online_user to be a CardView. Another root type
      // throws ClassCastException, not the missing-view error.
      return new OnlineUserItemBinding((CardView) rootView, ivAvatar, ivChat, ivDiamond,
          layoutUserLabel, layoutUserStatus, tvNickName, tvUserStatus, ivCountry, layoutBottom);
    }
    // getResourceName gives the full resource name for the failed id, which makes the exception
    // message point at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
