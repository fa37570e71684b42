/*
 * Binds the apply-mic dialog layout and exposes three text views stored under the boss, normal and
 * vip ids. inflate creates the tree unattached, adds it to the parent on request, and passes it to
 * bind. bind checks the three ids in order and returns a binding only when all are present.
 * Otherwise it throws a NullPointerException carrying the first missing id's resource name.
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

public final class RoomApplyMicDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView bossText;

  @NonNull
  public final TextView normalText;

  @NonNull
  public final TextView vipText;

  public RoomApplyMicDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bossText, @NonNull TextView normalText, @NonNull TextView vipText) {
    this.rootView = rootView;
    this.bossText = bossText;
    this.normalText = normalText;
    this.vipText = vipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomApplyMicDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.live_dialog_room_apply_mic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomApplyMicDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run boss, normal, vip; the first one that is missing decides the error, even if
    // later ones are missing too.
    missingId: {
      id = R.id.live_tv_apply_boss;
      TextView bossText = ViewBindings.findChildViewById(rootView, id);
      if (bossText == null) {
        break missingId;
      }

      id = R.id.live_tv_apply_normal;
      TextView normalText = ViewBindings.findChildViewById(rootView, id);
      if (normalText == null) {
        break missingId;
      }

      id = R.id.live_tv_apply_vip;
      TextView vipText = ViewBindings.findChildViewById(rootView, id);
      if (vipText == null) {
        break missingId;
      }

      // The LinearLayout cast depends on the layout's root class and runs only after every lookup
      // has passed.
      return new RoomApplyMicDialogBinding((LinearLayout) rootView, bossText, normalText,
          vipText);
    }
    // For example, if the boss and normal views exist but live_tv_apply_vip does not, id holds
    // live_tv_apply_vip and the message ends in id/live_tv_apply_vip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
