/*
 * Inflates or wraps the room_float_window_play layout, whose root must be a FrameLayout holding
 * three required ImageViews, and exposes each as a final field. Both inflate overloads end in
 * bind, which looks the children up in field order. It then either builds the holder or throws,
 * naming the first id it could not find.
 */
package app.liveroom.binding;

import com.valsafen.liveroom.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FloatWindowPlayBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView roomIvFloatPlayingIcon;

  @NonNull
  public final ImageView roomIvFloatRoomClose;

  @NonNull
  public final ImageView roomIvFloatRoomIcon;

  public FloatWindowPlayBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView roomIvFloatPlayingIcon, @NonNull ImageView roomIvFloatRoomClose,
      @NonNull ImageView roomIvFloatRoomIcon) {
    this.rootView = rootView;
    this.roomIvFloatPlayingIcon = roomIvFloatPlayingIcon;
    this.roomIvFloatRoomClose = roomIvFloatRoomClose;
    this.roomIvFloatRoomIcon = roomIvFloatRoomIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatWindowPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false leaves the root detached, with no parent-made layout params
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatWindowPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so inflate returns the new root rather than the parent; the parent
    // only shapes the root's layout params.
    View root = inflater.inflate(R.layout.room_float_window_play, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatWindowPlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.room_iv_float_playing_icon;
      ImageView roomIvFloatPlayingIcon = ViewBindings.findChildViewById(rootView, id);
      if (roomIvFloatPlayingIcon == null) {
        break missingId;
      }

      id = R.id.room_iv_float_room_close;
      ImageView roomIvFloatRoomClose = ViewBindings.findChildViewById(rootView, id);
      if (roomIvFloatRoomClose == null) {
        break missingId;
      }

      id = R.id.room_iv_float_room_icon;
      ImageView roomIvFloatRoomIcon = ViewBindings.findChildViewById(rootView, id);
      if (roomIvFloatRoomIcon == null) {
        break missingId;
      }

      return new FloatWindowPlayBinding((FrameLayout) rootView, roomIvFloatPlayingIcon,
          roomIvFloatRoomClose, roomIvFloatRoomIcon);
    }
    // Reached only by a break, so id names the lookup that failed. For example, if the playing
    // icon is found but room_iv_float_room_close is not, the message ends with that id's resource
    // name and the room icon lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
