/*
 * Inflates or wraps the room_activity_music_add_local layout, a LinearLayout root with five
 * required children: three TextViews, an ImageView and a RecyclerView. Either inflate overload
 * ends in bind, which resolves the children in field order. bind then either builds the holder or
 * throws NullPointerException naming the first id not found, so a holder returned by bind has
 * every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class MusicAddLocalActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView roomEtSearch;

  @NonNull
  public final ImageView roomImgBack;

  @NonNull
  public final RecyclerView roomRvMusicList;

  @NonNull
  public final TextView roomTvEdit;

  @NonNull
  public final TextView roomTvScan;

  /**
   * Parameter order matches field order, and three parameters share the TextView type, so swapped
   * arguments still compile.
   */
  public MusicAddLocalActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView roomEtSearch, @NonNull ImageView roomImgBack,
      @NonNull RecyclerView roomRvMusicList, @NonNull TextView roomTvEdit,
      @NonNull TextView roomTvScan) {
    this.rootView = rootView;
    this.roomEtSearch = roomEtSearch;
    this.roomImgBack = roomImgBack;
    this.roomRvMusicList = roomRvMusicList;
    this.roomTvEdit = roomTvEdit;
    this.roomTvScan = roomTvScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicAddLocalActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root comes back detached and has no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicAddLocalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns the root itself; attaching happens in the
    // next step when requested.
    View root = inflater.inflate(R.layout.room_activity_music_add_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicAddLocalActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.room_et_search;
      TextView roomEtSearch = ViewBindings.findChildViewById(rootView, id);
      if (roomEtSearch == null) {
        break missingId;
      }

      id = R.id.room_img_back;
      ImageView roomImgBack = ViewBindings.findChildViewById(rootView, id);
      if (roomImgBack == null) {
        break missingId;
      }

      id = R.id.room_rv_music_list;
      RecyclerView roomRvMusicList = ViewBindings.findChildViewById(rootView, id);
      if (roomRvMusicList == null) {
        break missingId;
      }

      id = R.id.room_tv_edit;
      TextView roomTvEdit = ViewBindings.findChildViewById(rootView, id);
      if (roomTvEdit == null) {
        break missingId;
      }

      id = R.id.room_tv_scan;
      TextView roomTvScan = ViewBindings.findChildViewById(rootView, id);
      if (roomTvScan == null) {
        break missingId;
      }

      return new MusicAddLocalActivityBinding((LinearLayout) rootView, roomEtSearch, roomImgBack,
          roomRvMusicList, roomTvEdit, roomTvScan);
    }
    // id holds the last id tried. For example, with room_et_search, room_img_back and
    // room_rv_music_list present but room_tv_edit absent, the message names room_tv_edit and the
    // room_tv_scan lookup is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
