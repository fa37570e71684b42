/*
 * Binds the room_item_music_list_edit layout, a FrameLayout root with three ImageViews, a
 * LinearLayout container and a TextView, stored as final fields. inflate inflates the layout and
 * passes its root to bind. bind finds imgCheck, imgPlayStatus, imgRemoveShadow, llContainer and
 * tvMusicName in that order. It returns the binding only when all five exist, and otherwise
 * throws, naming the first missing id.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

public final class RoomItemMusicListEditBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView imgPlayStatus;

  @NonNull
  public final ImageView imgRemoveShadow;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvMusicName;

  /**
   * Only assigns the fields; the views are non-null only when the object comes from bind.
   */
  public RoomItemMusicListEditBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgCheck,
      @NonNull ImageView imgPlayStatus, @NonNull ImageView imgRemoveShadow,
      @NonNull LinearLayout llContainer, @NonNull TextView tvMusicName) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.imgPlayStatus = imgPlayStatus;
    this.imgRemoveShadow = imgRemoveShadow;
    this.llContainer = llContainer;
    this.tvMusicName = tvMusicName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomItemMusicListEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent can supply layout params, then adds the root by
    // hand; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.room_item_music_list_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomItemMusicListEditBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds that view's resource id.
    int id;
    // When the three image lookups succeed but room_ll_container fails, id holds the container's
    // id and the tvMusicName lookup never runs.
    missingId: {
      id = R.id.room_img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.room_img_play_status;
      ImageView imgPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayStatus == null) {
        break missingId;
      }

      id = R.id.room_img_remove_shadow;
      ImageView imgRemoveShadow = ViewBindings.findChildViewById(rootView, id);
      if (imgRemoveShadow == null) {
        break missingId;
      }

      id = R.id.room_ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.room_tv_music_name;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new RoomItemMusicListEditBinding((FrameLayout) rootView, imgCheck, imgPlayStatus,
          imgRemoveShadow, llContainer, tvMusicName);
    }
    // Reached only through a break; the id is turned into its resource name so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
