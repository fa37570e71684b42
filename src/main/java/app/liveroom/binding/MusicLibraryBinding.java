/*
 * Holds typed references to the music library screen layout: a SmartRefreshLayout, two
 * RecyclerViews, a back image and two text views under a LinearLayout root. Either inflate
 * overload produces the view tree and passes it to bind. bind resolves all six children by id
 * before calling the constructor, so a caller gets either a fully populated object or a
 * NullPointerException naming the absent id.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MusicLibraryBinding implements ViewBinding {
  public final LinearLayout root;

  public final SmartRefreshLayout commonSmartRefreshLayout;

  /**
   * The field is typed as TextView, so only TextView methods are reachable through it, whatever
   * its name suggests.
   */
  public final TextView roomEtSearch;

  public final ImageView roomImgBack;

  public final RecyclerView roomRvMusicList;

  public final RecyclerView roomRvMusicTag;

  public final TextView roomTvEdit;

  public MusicLibraryBinding(LinearLayout root,
      SmartRefreshLayout commonSmartRefreshLayout, TextView roomEtSearch,
      ImageView roomImgBack, RecyclerView roomRvMusicList,
      RecyclerView roomRvMusicTag, TextView roomTvEdit) {
    this.root = root;
    this.commonSmartRefreshLayout = commonSmartRefreshLayout;
    this.roomEtSearch = roomEtSearch;
    this.roomImgBack = roomImgBack;
    this.roomRvMusicList = roomRvMusicList;
    this.roomRvMusicTag = roomRvMusicTag;
    this.roomTvEdit = roomTvEdit;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * For callers with no container: the layout is inflated against a null parent. The root
   * element's layout_ attributes are then not turned into LayoutParams, and the view is left
   * unattached.
   */
  public static MusicLibraryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with false and then calling addView keeps the return value as the layout root rather
   * than the parent. Passing attachToParent true with a null parent fails at addView.
   */
  public static MusicLibraryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_activity_music_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MusicLibraryBinding bind(View rootView) {
    // Each required child view is looked up in turn; the first one missing is reported.
    int id;
    // A break from this block leaves id holding the resource id of the lookup that failed, and the
    // code after the block turns it into a name. Reaching the return means all six lookups found a
    // view.
    missingId: {
      id = R.id.common_smart_refresh_layout;
      SmartRefreshLayout commonSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonSmartRefreshLayout == null) {
        break missingId;
      }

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

      id = R.id.room_rv_music_tag;
      RecyclerView roomRvMusicTag = ViewBindings.findChildViewById(rootView, id);
      if (roomRvMusicTag == null) {
        break missingId;
      }

      id = R.id.room_tv_edit;
      TextView roomTvEdit = ViewBindings.findChildViewById(rootView, id);
      if (roomTvEdit == null) {
        break missingId;
      }

      return new MusicLibraryBinding((LinearLayout) rootView, commonSmartRefreshLayout,
          roomEtSearch, roomImgBack, roomRvMusicList, roomRvMusicTag, roomTvEdit);
    }
    // getResourceName returns the package:type/entry form, so a missing room_tv_edit produces a
    // name ending in id/room_tv_edit. An id unknown to these resources would throw
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
