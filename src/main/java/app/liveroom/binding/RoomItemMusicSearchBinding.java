/*
 * Binds the room_item_music_search layout: a LinearLayout root with a DownLoadRoundProgressView,
 * two ImageViews (playingIcon and statusIcon) and a nameText TextView. bind resolves the children
 * by id, but contentLayout is the root itself rather than a looked-up child, so rootView and
 * contentLayout name the same view. Any absent child stops bind with a NullPointerException naming
 * it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;
import com.valsafen.liveroom.widget.DownLoadRoundProgressView;

public final class RoomItemMusicSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView playingIcon;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final DownLoadRoundProgressView progressView;

  /**
   * Parameters run progressView, playingIcon, statusIcon, contentLayout, nameText, unlike the
   * field order. The two ImageView arguments can be swapped without a compile error.
   */
  public RoomItemMusicSearchBinding(@NonNull LinearLayout rootView,
      @NonNull DownLoadRoundProgressView progressView, @NonNull ImageView playingIcon,
      @NonNull ImageView statusIcon, @NonNull LinearLayout contentLayout,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
    this.playingIcon = playingIcon;
    this.statusIcon = statusIcon;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomItemMusicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_item_music_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomItemMusicSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.room_down_load_progress;
      DownLoadRoundProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.room_img_music_playing;
      ImageView playingIcon = ViewBindings.findChildViewById(rootView, id);
      if (playingIcon == null) {
        break missingId;
      }

      id = R.id.room_img_play_status;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // contentLayout needs no id lookup because the root is cast and reused, so this step cannot
      // break the block, and id still holds room_img_play_status here. A root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.room_tv_music_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; both casts yield the same object.
      return new RoomItemMusicSearchBinding((LinearLayout) rootView, progressView, playingIcon,
          statusIcon, contentLayout, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
