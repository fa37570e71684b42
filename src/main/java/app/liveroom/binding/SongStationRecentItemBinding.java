/*
 * Binds one recently played song row, a LinearLayout root, to its status icon, song name text and
 * round download progress view. inflate builds the row, attaches it to parent only on request, and
 * passes it to bind. bind finds the three children in order and throws a NullPointerException
 * naming the first one missing.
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

public final class SongStationRecentItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView songNameText;

  @NonNull
  public final DownLoadRoundProgressView progressView;

  public SongStationRecentItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView statusIcon, @NonNull TextView songNameText,
      @NonNull DownLoadRoundProgressView progressView) {
    this.rootView = rootView;
    this.statusIcon = statusIcon;
    this.songNameText = songNameText;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SongStationRecentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.live_item_song_station_recently_played, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongStationRecentItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the error.
    int id;
    // If only the progress view is absent, the icon and name are found, id ends at
    // R.id.room_down_load_progress and the error names that resource.
    missingId: {
      id = R.id.live_iv_status;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.live_tv_song_name;
      TextView songNameText = ViewBindings.findChildViewById(rootView, id);
      if (songNameText == null) {
        break missingId;
      }

      id = R.id.room_down_load_progress;
      // This assignment enforces the DownLoadRoundProgressView type, so a different view type at
      // this id throws ClassCastException instead of the missing-view error.
      DownLoadRoundProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      return new SongStationRecentItemBinding((LinearLayout) rootView, statusIcon, songNameText,
          progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
