/*
 * Gives typed access to the three children of the rank-user item: the avatar, the medal icon and
 * the diamond count. inflate inflates the layout detached, attaches it only on request and calls
 * bind. bind looks the children up in order and either builds the holder through the private
 * constructor or throws, naming the first missing id.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

/**
 * Holds the views of live_item_room_rank_user, one avatar in the room's online ranking strip with
 *  its medal icon and diamond count. Every child is required.
 */
public final class LiveItemRoomRankUserBinding implements ViewBinding {
  public final FrameLayout root;

  public final ImageView avatarView;

  public final ImageView rankIcon;

  public final TextView diamondsView;

  private LiveItemRoomRankUserBinding(FrameLayout root, ImageView avatarView, ImageView rankIcon, TextView diamondsView) {
    this.root = root;
    this.avatarView = avatarView;
    this.rankIcon = rankIcon;
    this.diamondsView = diamondsView;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * A null parent is allowed only with attachToParent false; otherwise addView runs on null.
   */
  public static LiveItemRoomRankUserBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_item_room_rank_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LiveItemRoomRankUserBinding bind(View rootView) {
    // The first required child view that is missing is reported by its id name.
    int id;
    missingId: {
      // The avatar is looked up first, so with both the avatar and the diamond count absent, only
      // live_iv_item_rank_avatar is named.
      id = R.id.live_iv_item_rank_avatar;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.live_iv_item_rank_icon;
      ImageView rankIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon == null) {
        break missingId;
      }

      id = R.id.live_tv_item_rank_diamonds;
      TextView diamondsView = ViewBindings.findChildViewById(rootView, id);
      if (diamondsView == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; any other root type throws ClassCastException here.
      return new LiveItemRoomRankUserBinding((FrameLayout) rootView, avatarView, rankIcon, diamondsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the failed id, e.g. id/live_tv_item_rank_diamonds when only the count
    // view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
