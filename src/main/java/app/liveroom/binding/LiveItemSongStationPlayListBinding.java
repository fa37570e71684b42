/*
 * Binds the live_item_song_station_play_list layout, a LinearLayout root with nine required
 * children: six ImageViews, two TextViews and an inner LinearLayout. inflate builds the tree
 * unattached and passes it to bind, which resolves each child by id in a fixed order and throws on
 * the first one missing, naming it. A binding is therefore either complete or not created at all.
 * Its fields are final, so it points at the same views for its whole life.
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

public final class LiveItemSongStationPlayListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivPlaying;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final ImageView imgMusicCheck;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvSongName;

  @NonNull
  public final TextView tvUsername;

  /**
   * The parameters run in a different order from the fields: the two TextViews come before
   * imgMusicCheck and llContainer. The first five parameters are all ImageView, so swapping two of
   * them still compiles and silently binds the wrong views. Any caller must follow this exact
   * order.
   */
  public LiveItemSongStationPlayListBinding(@NonNull LinearLayout root, @NonNull ImageView ivCheck,
      @NonNull ImageView ivPlaying, @NonNull ImageView ivRemove, @NonNull ImageView ivTop,
      @NonNull ImageView ivUserAvatar, @NonNull TextView tvSongName, @NonNull TextView tvUsername,
      @NonNull ImageView imgMusicCheck, @NonNull LinearLayout llContainer) {
    this.root = root;
    this.ivCheck = ivCheck;
    this.ivPlaying = ivPlaying;
    this.ivRemove = ivRemove;
    this.ivTop = ivTop;
    this.ivUserAvatar = ivUserAvatar;
    this.tvSongName = tvSongName;
    this.tvUsername = tvUsername;
    this.imgMusicCheck = imgMusicCheck;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveItemSongStationPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root rather than parent, while parent still provides
    // the root's layout parameters.
    View root = inflater.inflate(R.layout.live_item_song_station_play_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemSongStationPlayListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order and stop at the first null. If several views are missing, the
    // exception names only the earliest: for example, live_iv_check even when live_tv_username is
    // also absent.
    missingId: {
      id = R.id.live_iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.live_iv_playing;
      ImageView ivPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaying == null) {
        break missingId;
      }

      id = R.id.live_iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.live_iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.live_iv_user_avatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.live_tv_song_name;
      TextView tvSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName == null) {
        break missingId;
      }

      id = R.id.live_tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.room_img_music_check;
      ImageView imgMusicCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgMusicCheck == null) {
        break missingId;
      }

      id = R.id.room_ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, and it runs only after
      // all nine children were found.
      return new LiveItemSongStationPlayListBinding((LinearLayout) rootView, ivCheck, ivPlaying,
          ivRemove, ivTop, ivUserAvatar, tvSongName, tvUsername, imgMusicCheck, llContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
