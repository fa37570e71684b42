/*
 * Binds one chat-room user list item from room_item_chat_room_list_user: a LinearLayout root with
 * header and avatar images, a GenderImageView, a UserLabelLayout, a nickname TextView and an
 * invite TextView. inflate requires a parent and hands the tree to bind. bind looks up the six
 * children in a fixed order. It builds the binding only when every one is found, otherwise
 * throwing NullPointerException with the first missing id.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.common.widget.UserLabelLayout;
import com.valsafen.liveroom.R;
import com.valsafen.widget.GenderImageView;

public final class RoomChatRoomUserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView ;

  @NonNull
  public final ImageView avatarImage ;

  @NonNull
  public final GenderImageView genderIcon ;

  @NonNull
  public final UserLabelLayout labelLayout ;

  @NonNull
  public final TextView nicknameText ;

  @NonNull
  public final TextView inviteText ;

  @NonNull
  public final ImageView headerImage ;

  /**
   * Parameter order follows the bind lookup order, with headerImage second and avatarImage sixth,
   * not the field order; fields are assigned by name.
   */
  public RoomChatRoomUserBinding(
    @NonNull LinearLayout rootView,
    @NonNull ImageView headerImage,
    @NonNull GenderImageView genderIcon,
    @NonNull UserLabelLayout labelLayout,
    @NonNull TextView nicknameText,
    @NonNull ImageView avatarImage,
    @NonNull TextView inviteText
  ) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.genderIcon = genderIcon;
    this.labelLayout = labelLayout;
    this.nicknameText = nicknameText;
    this.inviteText = inviteText;
    this.headerImage = headerImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomChatRoomUserBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_item_chat_room_list_user, parent, false);
    // With attachToParent true the row is added through addView after inflation; the inflater
    // itself never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomChatRoomUserBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The six lookups run in the order header, gender, label, nickname, avatar, invite; for
    // example, a layout lacking both riv_avatar and tv_invite is reported as missing riv_avatar.
    missingId: {
      id = R.id.img_user_header_tag;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.live_iv__sex;
      GenderImageView genderIcon = ViewBindings.findChildViewById(rootView, id);
      if (genderIcon == null) {
        break missingId;
      }

      id = R.id.live_label_item_audience;
      UserLabelLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.live_tv_nickname;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.riv_avatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView inviteText = ViewBindings.findChildViewById(rootView, id);
      if (inviteText == null) {
        break missingId;
      }

      // Two ImageViews and two TextViews are passed by position here, so swapping headerImage with
      // avatarImage, or nicknameText with inviteText, would compile yet bind the wrong views.
      return new RoomChatRoomUserBinding((LinearLayout) rootView, headerImage, genderIcon,
          labelLayout, nicknameText, avatarImage, inviteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
