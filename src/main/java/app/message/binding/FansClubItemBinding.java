/*
 * Wraps the message_item_fans_club layout, whose FrameLayout root must contain a view with id
 * message_iv_live_room_cover; inflate creates the layout and bind resolves that single view.
 */
package app.message.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.message.R;

public final class FansClubItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView messageIvLiveRoomCover;

  private FansClubItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView messageIvLiveRoomCover) {
    this.rootView = rootView;
    this.messageIvLiveRoomCover = messageIvLiveRoomCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FansClubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so a true value needs a non-null parent.
    View root = inflater.inflate(R.layout.message_item_fans_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FansClubItemBinding bind(@NonNull View rootView) {
    // With only one lookup there is no labelled block; a missing view throws at once with its
    // resource name, and a root that is not a FrameLayout fails on the cast below.
    int id = R.id.message_iv_live_room_cover;
    ImageView messageIvLiveRoomCover = ViewBindings.findChildViewById(rootView, id);
    if (messageIvLiveRoomCover == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }
    return new FansClubItemBinding((FrameLayout) rootView, messageIvLiveRoomCover);
  }
}
