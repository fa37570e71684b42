/*
 * Binds the three TextViews of the mic operation dialog layout,
 * R.layout.room_dialog_mic_operation, whose root is a LinearLayout. inflate builds the tree and
 * passes it to bind. bind finds each child by id in order and either returns a binding holding all
 * three or throws naming the first missing id.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

public final class MicOperationDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView roomTvDialogInviteMic;

  @NonNull
  public final TextView roomTvDialogLockMic;

  @NonNull
  public final TextView roomTvDialogTakeMic;

  /**
   * Keeps the views without any check. Only bind verifies that none of them is null.
   */
  public MicOperationDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView roomTvDialogInviteMic, @NonNull TextView roomTvDialogLockMic,
      @NonNull TextView roomTvDialogTakeMic) {
    this.rootView = rootView;
    this.roomTvDialogInviteMic = roomTvDialogInviteMic;
    this.roomTvDialogLockMic = roomTvDialogLockMic;
    this.roomTvDialogTakeMic = roomTvDialogTakeMic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MicOperationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is added by hand below, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.room_dialog_mic_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MicOperationDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Order matters only for the error. With the invite and take views both missing, the message
      // names room_tv_dialog_invite_mic.
      id = R.id.room_tv_dialog_invite_mic;
      TextView roomTvDialogInviteMic = ViewBindings.findChildViewById(rootView, id);
      if (roomTvDialogInviteMic == null) {
        break missingId;
      }

      id = R.id.room_tv_dialog_lock_mic;
      TextView roomTvDialogLockMic = ViewBindings.findChildViewById(rootView, id);
      if (roomTvDialogLockMic == null) {
        break missingId;
      }

      id = R.id.room_tv_dialog_take_mic;
      TextView roomTvDialogTakeMic = ViewBindings.findChildViewById(rootView, id);
      if (roomTvDialogTakeMic == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three lookups succeed. A root of another class
      // fails here with ClassCastException.
      return new MicOperationDialogBinding((LinearLayout) rootView, roomTvDialogInviteMic,
          roomTvDialogLockMic, roomTvDialogTakeMic);
    }
    // id is the one whose lookup failed, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
