/*
 * Binds the music library edit activity layout, room_activity_music_library_edit: a FrameLayout
 * root with a SmartRefreshLayout, a RecyclerView of music, and TextViews for add, cancel,
 * select-all and total. The no-parent inflate delegates to the three-argument one, which inflates
 * and calls bind. bind resolves six children in a fixed order. It throws NullPointerException
 * naming the first missing id, or returns a binding holding all of them.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RoomMusicLibraryEditBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView ;

  @NonNull
  public final TextView addButton ;

  @NonNull
  public final TextView cancelButton ;

  @NonNull
  public final RecyclerView musicList ;

  @NonNull
  public final SmartRefreshLayout refreshLayout ;

  @NonNull
  public final TextView selectAllButton ;

  @NonNull
  public final TextView totalText ;

  /**
   * Parameters follow the lookup order in bind, refresh layout then list then the four TextViews,
   * while fields are assigned by name.
   */
  public RoomMusicLibraryEditBinding(
    @NonNull FrameLayout rootView,
    @NonNull SmartRefreshLayout refreshLayout,
    @NonNull RecyclerView musicList,
    @NonNull TextView addButton,
    @NonNull TextView cancelButton,
    @NonNull TextView selectAllButton,
    @NonNull TextView totalText
  ) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.cancelButton = cancelButton;
    this.musicList = musicList;
    this.refreshLayout = refreshLayout;
    this.selectAllButton = selectAllButton;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomMusicLibraryEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no container supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomMusicLibraryEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_activity_music_library_edit, parent, false);
    // With attachToParent true, parent must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomMusicLibraryEditBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The refresh layout is checked first, so a layout missing it reports this id even if later
      // views are also absent.
      id = R.id.common_smart_refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.room_rv_music_list;
      RecyclerView musicList = ViewBindings.findChildViewById(rootView, id);
      if (musicList == null) {
        break missingId;
      }

      id = R.id.room_tv_add;
      TextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.room_tv_cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.room_tv_select_all;
      TextView selectAllButton = ViewBindings.findChildViewById(rootView, id);
      if (selectAllButton == null) {
        break missingId;
      }

      id = R.id.room_tv_total;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // Four TextViews are passed by position here; add, cancel, select-all and total must stay in
      // constructor order, because a swap compiles without error.
      return new RoomMusicLibraryEditBinding((FrameLayout) rootView, refreshLayout, musicList,
          addButton, cancelButton, selectAllButton, totalText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
