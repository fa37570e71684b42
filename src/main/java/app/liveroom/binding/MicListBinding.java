/*
 * Binds the live_dialog_mic_list layout, rooted at a LinearLayout, to back, room-seat and setting
 * icons, a RecyclerView and an operation text. inflate creates the view tree, attaches it to
 * parent only when asked, and passes the root to bind. bind resolves the five children in order
 * and throws a NullPointerException naming the first id it cannot find, so a binding never has a
 * null field.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

public final class MicListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView roomSeatIcon;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final RecyclerView micList;

  @NonNull
  public final TextView operationText;

  /**
   * Assigns the views without checks; bind is the caller that guarantees each one is non-null.
   */
  public MicListBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
      @NonNull ImageView roomSeatIcon, @NonNull ImageView settingIcon,
      @NonNull RecyclerView micList, @NonNull TextView operationText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.roomSeatIcon = roomSeatIcon;
    this.settingIcon = settingIcon;
    this.micList = micList;
    this.operationText = operationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so root stays the layout root;
    // attachToParent with a null parent would fail at addView below.
    View root = inflater.inflate(R.layout.live_dialog_mic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MicListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each step sets id before calling findChildViewById, which searches rootView's subtree; a
    // null result breaks out with id naming that view.
    missingId: {
      id = R.id.live_iv_mic_list_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.live_iv_mic_list_room_seat;
      ImageView roomSeatIcon = ViewBindings.findChildViewById(rootView, id);
      if (roomSeatIcon == null) {
        break missingId;
      }

      id = R.id.live_iv_mic_list_setting;
      ImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.live_rv_mic_list;
      // bind only locates the RecyclerView; it sets no adapter or layout manager.
      RecyclerView micList = ViewBindings.findChildViewById(rootView, id);
      if (micList == null) {
        break missingId;
      }

      id = R.id.live_tv_mic_operation;
      TextView operationText = ViewBindings.findChildViewById(rootView, id);
      if (operationText == null) {
        break missingId;
      }

      // The cast requires the dialog layout's root to be a LinearLayout; another root class throws
      // a ClassCastException here.
      return new MicListBinding((LinearLayout) rootView, backIcon, roomSeatIcon, settingIcon,
          micList, operationText);
    }
    // The message uses the id's resource name, so a missing live_tv_mic_operation is reported by
    // that entry name and not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
