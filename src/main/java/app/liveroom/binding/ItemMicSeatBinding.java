/*
 * Maps the mic seat item layout onto nineteen typed child fields plus its FrameLayout root.
 * inflate inflates the layout without attaching, adds it to parent when asked and hands the tree
 * to bind. bind walks the children in alphabetical id order, keeping the current id in a variable
 * so that a miss can jump out of the labelled block and report it. A complete walk returns a new
 * holder through the private constructor, so every instance comes from bind.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.valsafen.common.widget.UserHeadWearView;
import com.valsafen.liveroom.R;

/**
 * Holds the views of room_item_mic_seat, one seat of the chat room mic grid (avatar, name, vote,
 *  emoji and the mute / role / ballot badges). Every child is required.
 */
public final class ItemMicSeatBinding implements ViewBinding {
  /**
   * No field here is annotated, but bind never passes null to the constructor, so every field is
   * set once it returns.
   */
  public final FrameLayout root;

  public final ImageView roomIvItemAvatar;

  public final ImageView roomIvItemBallot;

  /**
   * Typed as SVGAImageView, so the view at room_iv_item_bg_vote must be that class or a subclass,
   * or bind throws ClassCastException at this lookup.
   */
  public final SVGAImageView roomIvItemBgVote;

  public final ImageView roomIvItemEdit;

  public final ImageView roomIvItemEmoji;

  public final ImageView roomIvItemForceMic;

  public final ImageView roomIvItemMute;

  public final ImageView roomIvItemOnMic;

  public final ImageView roomIvItemRole;

  public final ImageView roomIvItemSeatBadge;

  public final ImageView roomIvItemSeatEmpty;

  public final ImageView roomIvItemSeatIcon;

  public final ImageView roomIvItemVoice;

  public final LinearLayout roomLayoutItemVote;

  public final TextView roomTvItemName;

  public final TextView roomTvItemVote;

  /**
   * Must likewise be a UserHeadWearView or a subclass in the layout, or the assignment in bind
   * throws ClassCastException.
   */
  public final UserHeadWearView roomViewItemHeadWear;

  /**
   * These two are typed as plain View, so any view type in the layout passes for them.
   */
  public final View roomViewItemMicOn;

  public final View roomViewItemSeatSpeaking;

  /**
   * Twenty positional parameters, twelve of them ImageView, so a swapped argument still compiles
   * but wires the wrong view; only bind calls this.
   */
  private ItemMicSeatBinding(FrameLayout root, ImageView roomIvItemAvatar, ImageView roomIvItemBallot, SVGAImageView roomIvItemBgVote, ImageView roomIvItemEdit, ImageView roomIvItemEmoji, ImageView roomIvItemForceMic, ImageView roomIvItemMute, ImageView roomIvItemOnMic, ImageView roomIvItemRole, ImageView roomIvItemSeatBadge, ImageView roomIvItemSeatEmpty, ImageView roomIvItemSeatIcon, ImageView roomIvItemVoice, LinearLayout roomLayoutItemVote, TextView roomTvItemName, TextView roomTvItemVote, UserHeadWearView roomViewItemHeadWear, View roomViewItemMicOn, View roomViewItemSeatSpeaking) {
    this.root = root;
    this.roomIvItemAvatar = roomIvItemAvatar;
    this.roomIvItemBallot = roomIvItemBallot;
    this.roomIvItemBgVote = roomIvItemBgVote;
    this.roomIvItemEdit = roomIvItemEdit;
    this.roomIvItemEmoji = roomIvItemEmoji;
    this.roomIvItemForceMic = roomIvItemForceMic;
    this.roomIvItemMute = roomIvItemMute;
    this.roomIvItemOnMic = roomIvItemOnMic;
    this.roomIvItemRole = roomIvItemRole;
    this.roomIvItemSeatBadge = roomIvItemSeatBadge;
    this.roomIvItemSeatEmpty = roomIvItemSeatEmpty;
    this.roomIvItemSeatIcon = roomIvItemSeatIcon;
    this.roomIvItemVoice = roomIvItemVoice;
    this.roomLayoutItemVote = roomLayoutItemVote;
    this.roomTvItemName = roomTvItemName;
    this.roomTvItemVote = roomTvItemVote;
    this.roomViewItemHeadWear = roomViewItemHeadWear;
    this.roomViewItemMicOn = roomViewItemMicOn;
    this.roomViewItemSeatSpeaking = roomViewItemSeatSpeaking;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  public static ItemMicSeatBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_item_mic_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths go through bind, so an inflated layout that lacks any child throws here too.
    return bind(root);
  }

  /**
   * rootView must be this layout's FrameLayout root, not one of its children, because the search
   * starts below it.
   */
  public static ItemMicSeatBinding bind(View rootView) {
    // The first required child view that is missing is reported by its id name.
    int id;
    // id always holds the lookup in progress, so when a break leaves the block, it names the
    // failing child.
    missingId: {
      // Nineteen lookups follow. If room_iv_item_avatar and room_tv_item_name are both missing,
      // only the avatar is reported, and the name is reported on the next run after the avatar
      // exists.
      id = R.id.room_iv_item_avatar;
      ImageView roomIvItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (roomIvItemAvatar == null) {
        break missingId;
      }

      id = R.id.room_iv_item_ballot;
      ImageView roomIvItemBallot = ViewBindings.findChildViewById(rootView, id);
      if (roomIvItemBallot == null) {
        break missingId;
      }

      id = R.id.room_iv_item_bg_vote;
      SVGAImageView roomIvItemBgVote = ViewBindings.findChildViewById(rootView, id);
      if (roomIvItemBgVote == null) {
        break missingId;
      }

      id = R.id.room_iv_item_edit;
      ImageView roomIvItemEdit = ViewBindings.findChildViewById(rootView, id);
      if (roomIvItemEdit == null) {
        break missingId;
      }

      id = R.id.room_iv_item_emoji;
      ImageView roomIvItemEmoji = ViewBindings.findChildViewById(rootView, id);
      if (roomIvItemEmoji == null) {
        break missingId;
      }

      id = R.id.room_iv_item_force_mic;
      ImageView roomIvItemForceMic = ViewBindings.findChildViewById(rootView, id);
      if (roomIvItemForceMic == null) {
        break missingId;
      }

      id = R.id.room_iv_item_mute;
      ImageView roomIvItemMute = ViewBindings.findChildViewById(rootView, id);
      if (roomIvItemMute == null) {
        break missingId;
      }

      id = R.id.room_iv_item_on_mic;
      ImageView roomIvItemOnMic = ViewBindings.findChildViewById(rootView, id);
      if (roomIvItemOnMic == null) {
        break missingId;
      }

      id = R.id.room_iv_item_role;
      ImageView roomIvItemRole = ViewBindings.findChildViewById(rootView, id);
      if (roomIvItemRole == null) {
        break missingId;
      }

      id = R.id.room_iv_item_seat_badge;
      ImageView roomIvItemSeatBadge = ViewBindings.findChildViewById(rootView, id);
      if (roomIvItemSeatBadge == null) {
        break missingId;
      }

      id = R.id.room_iv_item_seat_empty;
      ImageView roomIvItemSeatEmpty = ViewBindings.findChildViewById(rootView, id);
      if (roomIvItemSeatEmpty == null) {
        break missingId;
      }

      id = R.id.room_iv_item_seat_icon;
      ImageView roomIvItemSeatIcon = ViewBindings.findChildViewById(rootView, id);
      if (roomIvItemSeatIcon == null) {
        break missingId;
      }

      id = R.id.room_iv_item_voice;
      ImageView roomIvItemVoice = ViewBindings.findChildViewById(rootView, id);
      if (roomIvItemVoice == null) {
        break missingId;
      }

      id = R.id.room_layout_item_vote;
      LinearLayout roomLayoutItemVote = ViewBindings.findChildViewById(rootView, id);
      if (roomLayoutItemVote == null) {
        break missingId;
      }

      id = R.id.room_tv_item_name;
      TextView roomTvItemName = ViewBindings.findChildViewById(rootView, id);
      if (roomTvItemName == null) {
        break missingId;
      }

      id = R.id.room_tv_item_vote;
      TextView roomTvItemVote = ViewBindings.findChildViewById(rootView, id);
      if (roomTvItemVote == null) {
        break missingId;
      }

      id = R.id.room_view_item_head_wear;
      UserHeadWearView roomViewItemHeadWear = ViewBindings.findChildViewById(rootView, id);
      if (roomViewItemHeadWear == null) {
        break missingId;
      }

      id = R.id.room_view_item_mic_on;
      // The assignment to View needs no cast, so this lookup fails only when the id is absent.
      View roomViewItemMicOn = ViewBindings.findChildViewById(rootView, id);
      if (roomViewItemMicOn == null) {
        break missingId;
      }

      id = R.id.room_view_item_seat_speaking;
      View roomViewItemSeatSpeaking = ViewBindings.findChildViewById(rootView, id);
      if (roomViewItemSeatSpeaking == null) {
        break missingId;
      }

      // The FrameLayout cast is the last check: a root of another type throws ClassCastException
      // even after all nineteen children were found.
      return new ItemMicSeatBinding((FrameLayout) rootView, roomIvItemAvatar, roomIvItemBallot, roomIvItemBgVote, roomIvItemEdit, roomIvItemEmoji, roomIvItemForceMic, roomIvItemMute, roomIvItemOnMic, roomIvItemRole, roomIvItemSeatBadge, roomIvItemSeatEmpty, roomIvItemSeatIcon, roomIvItemVoice, roomLayoutItemVote, roomTvItemName, roomTvItemVote, roomViewItemHeadWear, roomViewItemMicOn, roomViewItemSeatSpeaking);
    }
    // The message carries the full resource name, e.g. one ending in id/room_iv_item_mute when
    // only the mute icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore fails at bind time rather than at a later null field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
