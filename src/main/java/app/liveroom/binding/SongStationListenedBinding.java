/*
 * Binds the listened-song item layout: an avatar image and two text views under a LinearLayout
 * root. The inflate method creates the view through LayoutInflater and, when asked, attaches it
 * with parent.addView, then hands it to bind. bind checks the three children in order and either
 * builds the binding or throws a NullPointerException naming the first missing ID.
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

/**
 * ViewBinding for R.layout.live_item_song_station_listened.
 */
public final class SongStationListenedBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object passed to bind, narrowed to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView liveIvUserAvatar;

  @NonNull
  public final TextView liveTvSongName;

  @NonNull
  public final TextView liveTvUsername;

  public SongStationListenedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView liveIvUserAvatar, @NonNull TextView liveTvSongName,
      @NonNull TextView liveTvUsername) {
    this.rootView = rootView;
    this.liveIvUserAvatar = liveIvUserAvatar;
    this.liveTvSongName = liveTvSongName;
    this.liveTvUsername = liveTvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SongStationListenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters only; the false flag keeps the inflater from attaching,
    // so attachment, if any, happens once below.
    View root = inflater.inflate(R.layout.live_item_song_station_listened, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongStationListenedBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block so that its ID can be reported.
    int id;
    missingId: {
      id = R.id.live_iv_user_avatar;
      ImageView liveIvUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (liveIvUserAvatar == null) {
        break missingId;
      }

      id = R.id.live_tv_song_name;
      TextView liveTvSongName = ViewBindings.findChildViewById(rootView, id);
      if (liveTvSongName == null) {
        break missingId;
      }

      id = R.id.live_tv_username;
      TextView liveTvUsername = ViewBindings.findChildViewById(rootView, id);
      if (liveTvUsername == null) {
        break missingId;
      }

      // Constructed only after all three lookups succeed, so a binding built here never has a null
      // field.
      return new SongStationListenedBinding((LinearLayout) rootView, liveIvUserAvatar,
          liveTvSongName, liveTvUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
