/*
 * Gives typed access to the PK seat item's three children over its FrameLayout root. inflate
 * inflates the layout detached, adds it to parent only when asked and always ends in bind. bind
 * resolves the avatar, the silent icon and the speaking ring in that order, then either builds the
 * holder or throws, naming the first id not found.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

/**
 * Holds the views of room_item_pk_mic_seat, one small seat beside the PK video: avatar, silent
 *  icon and the speaking ring. Every child is required.
 */
public final class MicSeatItemBinding implements ViewBinding {
  public final FrameLayout root;

  public final ImageView avatarView;

  public final ImageView silentView;

  /**
   * Typed as plain View, so any view type at this id passes the lookup.
   */
  public final View roomViewItemSeatSpeaking;

  private MicSeatItemBinding(FrameLayout root, ImageView avatarView, ImageView silentView, View roomViewItemSeatSpeaking) {
    this.root = root;
    this.avatarView = avatarView;
    this.silentView = silentView;
    this.roomViewItemSeatSpeaking = roomViewItemSeatSpeaking;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * parent may be null only when attachToParent is false.
   */
  public static MicSeatItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_item_pk_mic_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MicSeatItemBinding bind(View rootView) {
    // The first required child view that is missing is reported by its id name.
    int id;
    missingId: {
      id = R.id.room_iv_item_seat_avatar;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.room_iv_item_seat_silent;
      ImageView silentView = ViewBindings.findChildViewById(rootView, id);
      if (silentView == null) {
        break missingId;
      }

      // room_item_mic_seat uses this id too, but the search stays within rootView's subtree, so
      // only this layout's view is found.
      id = R.id.room_view_item_seat_speaking;
      View roomViewItemSeatSpeaking = ViewBindings.findChildViewById(rootView, id);
      if (roomViewItemSeatSpeaking == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here even when all three
      // children exist.
      return new MicSeatItemBinding((FrameLayout) rootView, avatarView, silentView, roomViewItemSeatSpeaking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
