/*
 * Binds the shared live room message item, whose LinearLayout root holds a cover image and name,
 * host name and announcement texts. inflate builds the item and passes it to bind, which looks up
 * the four children by id. bind returns a binding whose rootView and container are the same
 * object, and it throws, naming the id, as soon as a child is missing.
 */
package app.message.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.message.R;

public final class ShareLiveRoomMessageBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Same object as rootView, because bind passes the one cast root into both constructor
   * arguments.
   */
  public final LinearLayout container;

  public final ImageView ivLiveRoomCover;

  public final TextView tvLiveRoomAnnouncement;

  public final TextView tvLiveRoomHostName;

  public final TextView tvLiveRoomName;

  public ShareLiveRoomMessageBinding(LinearLayout rootView, ImageView ivLiveRoomCover,
      LinearLayout container, TextView tvLiveRoomAnnouncement, TextView tvLiveRoomHostName,
      TextView tvLiveRoomName) {
    this.rootView = rootView;
    this.container = container;
    this.ivLiveRoomCover = ivLiveRoomCover;
    this.tvLiveRoomAnnouncement = tvLiveRoomAnnouncement;
    this.tvLiveRoomHostName = tvLiveRoomHostName;
    this.tvLiveRoomName = tvLiveRoomName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ShareLiveRoomMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here. Attaching is done below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.message_item_share_live_room_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShareLiveRoomMessageBinding bind(View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.message_iv_live_room_cover;
      ImageView ivLiveRoomCover = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveRoomCover == null) {
        break missingId;
      }

      // This cast runs between lookups. A root that is not a LinearLayout therefore fails with
      // ClassCastException after the cover check but before the text views are searched, while a
      // missing cover is still reported first.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.message_tv_live_room_announcement;
      TextView tvLiveRoomAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveRoomAnnouncement == null) {
        break missingId;
      }

      id = R.id.message_tv_live_room_host_name;
      TextView tvLiveRoomHostName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveRoomHostName == null) {
        break missingId;
      }

      id = R.id.message_tv_live_room_name;
      TextView tvLiveRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveRoomName == null) {
        break missingId;
      }

      // The single cast reference fills both the root and container parameters, so getRoot() and
      // container return the same view.
      return new ShareLiveRoomMessageBinding(container, ivLiveRoomCover, container,
          tvLiveRoomAnnouncement, tvLiveRoomHostName, tvLiveRoomName);
    }
    // id still holds the lookup that failed, and getResourceName gives its readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
