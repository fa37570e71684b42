/*
 * Binds the room-text dialog layout, whose LinearLayout root must contain the recycler view
 * live_rv_room_text. inflate creates the tree, and bind checks that one child, throwing a
 * NullPointerException with its name if it is absent.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

/**
 * ViewBinding for R.layout.live_dialog_room_text.
 */
public final class RoomTextDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView liveRvRoomText;

  public RoomTextDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView liveRvRoomText) {
    this.rootView = rootView;
    this.liveRvRoomText = liveRvRoomText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null when attachToParent is false; the view is then returned detached, for the
    // caller to place.
    View root = inflater.inflate(R.layout.live_dialog_room_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomTextDialogBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block so that its ID can be reported.
    int id;
    missingId: {
      // With a single required child this is both the first and last check, so any failure reports
      // live_rv_room_text.
      id = R.id.live_rv_room_text;
      RecyclerView liveRvRoomText = ViewBindings.findChildViewById(rootView, id);
      if (liveRvRoomText == null) {
        break missingId;
      }

      // Reached only after the lookup succeeded, so liveRvRoomText is never null in a binding
      // built here.
      return new RoomTextDialogBinding((LinearLayout) rootView, liveRvRoomText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
