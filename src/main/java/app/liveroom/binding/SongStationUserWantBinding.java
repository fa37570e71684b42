/*
 * Inflates or wraps the live_item_song_station_user_want layout, a LinearLayout root with six
 * required children: three ImageViews, two TextViews and a DownLoadRoundProgressView. inflate
 * passes the tree to bind, which fetches the children in field order. bind either builds the
 * holder or stops at the first absent id and throws NullPointerException naming it.
 */
package app.liveroom.binding;

import com.valsafen.liveroom.R;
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

import com.valsafen.liveroom.widget.DownLoadRoundProgressView;

public final class SongStationUserWantBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView liveIvCheck;

  @NonNull
  public final ImageView liveIvDel;

  @NonNull
  public final ImageView liveIvUserAvatar;

  @NonNull
  public final TextView liveTvSongName;

  @NonNull
  public final TextView liveTvUsername;

  @NonNull
  public final DownLoadRoundProgressView roomDownLoadProgress;

  /**
   * Stores the six views as given; bind passes them in field order and checks first that each one
   * is present.
   */
  public SongStationUserWantBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView liveIvCheck, @NonNull ImageView liveIvDel,
      @NonNull ImageView liveIvUserAvatar, @NonNull TextView liveTvSongName,
      @NonNull TextView liveTvUsername,
      @NonNull DownLoadRoundProgressView roomDownLoadProgress) {
    this.rootView = rootView;
    this.liveIvCheck = liveIvCheck;
    this.liveIvDel = liveIvDel;
    this.liveIvUserAvatar = liveIvUserAvatar;
    this.liveTvSongName = liveTvSongName;
    this.liveTvUsername = liveTvUsername;
    this.roomDownLoadProgress = roomDownLoadProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SongStationUserWantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so the return value is this item's root; when attachToParent
    // is true, the add below needs a non-null parent.
    View root = inflater.inflate(R.layout.live_item_song_station_user_want, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongStationUserWantBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.live_iv_check;
      ImageView liveIvCheck = ViewBindings.findChildViewById(rootView, id);
      if (liveIvCheck == null) {
        break missingId;
      }

      id = R.id.live_iv_del;
      ImageView liveIvDel = ViewBindings.findChildViewById(rootView, id);
      if (liveIvDel == null) {
        break missingId;
      }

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

      // The lookup's result is cast to the widget type on assignment, so a view of another type
      // under this id throws ClassCastException here instead of reaching the missing-id throw.
      id = R.id.room_down_load_progress;
      DownLoadRoundProgressView roomDownLoadProgress = ViewBindings.findChildViewById(rootView, id);
      if (roomDownLoadProgress == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to pass.
      return new SongStationUserWantBinding((LinearLayout) rootView, liveIvCheck, liveIvDel,
          liveIvUserAvatar, liveTvSongName, liveTvUsername, roomDownLoadProgress);
    }
    // For example, if live_iv_check, live_iv_del and live_iv_user_avatar are found but
    // live_tv_song_name is not, id still holds that id. The username and progress lookups never
    // run, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
