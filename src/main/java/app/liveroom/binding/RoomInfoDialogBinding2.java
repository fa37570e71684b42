/*
 * Maps the live_dialog_room_info layout to typed fields: a LinearLayout root holding a
 * FrameLayout, an ImageView, an EditText and two TextViews. inflate builds the tree without
 * letting the inflater attach it, adds it to parent itself when asked, and passes the root to
 * bind. bind finds each child by ID and returns a full holder, or throws naming the first missing
 * ID.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

public final class RoomInfoDialogBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout liveFlCoverContainer;

  @NonNull
  public final ImageView liveIvRoomCover;

  /**
   * The field name contains Tv, but its type is EditText, matching the type the lookup below
   * assigns.
   */
  @NonNull
  public final EditText liveTvRoomTitle;

  @NonNull
  public final TextView liveTvRoomTitleCount;

  @NonNull
  public final TextView liveTvSave;

  public RoomInfoDialogBinding2(@NonNull LinearLayout rootView,
      @NonNull FrameLayout liveFlCoverContainer, @NonNull ImageView liveIvRoomCover,
      @NonNull EditText liveTvRoomTitle, @NonNull TextView liveTvRoomTitleCount,
      @NonNull TextView liveTvSave) {
    this.rootView = rootView;
    this.liveFlCoverContainer = liveFlCoverContainer;
    this.liveIvRoomCover = liveIvRoomCover;
    this.liveTvRoomTitle = liveTvRoomTitle;
    this.liveTvRoomTitleCount = liveTvRoomTitleCount;
    this.liveTvSave = liveTvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomInfoDialogBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout's LinearLayout root,
    // which the cast in bind depends on.
    View root = inflater.inflate(R.layout.live_dialog_room_info, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomInfoDialogBinding2 bind(@NonNull View rootView) {
    int id;
    // Each null result breaks straight to the throw below and leaves id on the failing ID. For
    // example, a layout lacking live_tv_save passes four checks and then fails with that ID.
    missingId: {
      id = R.id.live_fl_cover_container;
      FrameLayout liveFlCoverContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveFlCoverContainer == null) {
        break missingId;
      }

      id = R.id.live_iv_room_cover;
      ImageView liveIvRoomCover = ViewBindings.findChildViewById(rootView, id);
      if (liveIvRoomCover == null) {
        break missingId;
      }

      id = R.id.live_tv_room_title;
      // findChildViewById is generic, so the result gets its type only at this assignment. A view
      // with this ID of an unrelated type would fail with ClassCastException rather than come back
      // null.
      EditText liveTvRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTvRoomTitle == null) {
        break missingId;
      }

      id = R.id.live_tv_room_title_count;
      TextView liveTvRoomTitleCount = ViewBindings.findChildViewById(rootView, id);
      if (liveTvRoomTitleCount == null) {
        break missingId;
      }

      id = R.id.live_tv_save;
      TextView liveTvSave = ViewBindings.findChildViewById(rootView, id);
      if (liveTvSave == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; requires the root to be a LinearLayout.
      return new RoomInfoDialogBinding2((LinearLayout) rootView, liveFlCoverContainer,
          liveIvRoomCover, liveTvRoomTitle, liveTvRoomTitleCount, liveTvSave);
    }
    // Converts the numeric ID to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
