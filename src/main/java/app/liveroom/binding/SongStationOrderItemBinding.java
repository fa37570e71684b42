/*
 * Binds the song-station order-list item layout, holding a status image, a song name text, a
 * DownLoadRoundProgressView and a check image under a LinearLayout root. inflate produces the view
 * tree and passes it to bind. bind resolves the four children by ID in order and either builds the
 * binding from them or throws a NullPointerException with the first missing ID.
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

/**
 * ViewBinding for R.layout.live_item_song_station_order_list.
 */
public final class SongStationOrderItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView liveIvStatus;

  @NonNull
  public final TextView liveTvSongName;

  /**
   * Declared with the module's own progress view type, so the view under room_down_load_progress
   * must be that class or a subclass; otherwise the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final DownLoadRoundProgressView roomDownLoadProgress;

  @NonNull
  public final ImageView roomImgMusicCheck;

  public SongStationOrderItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView liveIvStatus, @NonNull TextView liveTvSongName,
      @NonNull DownLoadRoundProgressView roomDownLoadProgress,
      @NonNull ImageView roomImgMusicCheck) {
    this.rootView = rootView;
    this.liveIvStatus = liveIvStatus;
    this.liveTvSongName = liveTvSongName;
    this.roomDownLoadProgress = roomDownLoadProgress;
    this.roomImgMusicCheck = roomImgMusicCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SongStationOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true; the attach is done by addView after
    // inflation so that the returned view is the item root. Passing true with a null parent throws
    // from addView.
    View root = inflater.inflate(R.layout.live_item_song_station_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongStationOrderItemBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block so that its ID can be reported.
    int id;
    missingId: {
      id = R.id.live_iv_status;
      ImageView liveIvStatus = ViewBindings.findChildViewById(rootView, id);
      if (liveIvStatus == null) {
        break missingId;
      }

      id = R.id.live_tv_song_name;
      TextView liveTvSongName = ViewBindings.findChildViewById(rootView, id);
      if (liveTvSongName == null) {
        break missingId;
      }

      // Lookups proceed in order; if this one fails, the status image and song name were already
      // found, and only room_down_load_progress is reported.
      id = R.id.room_down_load_progress;
      DownLoadRoundProgressView roomDownLoadProgress = ViewBindings.findChildViewById(rootView, id);
      if (roomDownLoadProgress == null) {
        break missingId;
      }

      id = R.id.room_img_music_check;
      ImageView roomImgMusicCheck = ViewBindings.findChildViewById(rootView, id);
      if (roomImgMusicCheck == null) {
        break missingId;
      }

      return new SongStationOrderItemBinding((LinearLayout) rootView, liveIvStatus,
          liveTvSongName, roomDownLoadProgress, roomImgMusicCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
