/*
 * Gives the room_activity_music_search screen direct handles on its five required children under a
 * FrameLayout root: a search EditText, two ImageViews, a RecyclerView and a TextView. inflate
 * builds the tree, optionally without any parent. bind verifies every child, returning a full
 * holder or throwing on the first absent ID.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

public final class RoomActivityMusicSearchBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final TextView searchView;

  public RoomActivityMusicSearchBinding(@NonNull FrameLayout rootView,
      @NonNull EditText searchEdit, @NonNull ImageView backIcon, @NonNull ImageView clearIcon,
      @NonNull RecyclerView searchList, @NonNull TextView searchView) {
    this.rootView = rootView;
    this.searchEdit = searchEdit;
    this.backIcon = backIcon;
    this.clearIcon = clearIcon;
    this.searchList = searchList;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomActivityMusicSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attachment. This suits callers
    // that place the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomActivityMusicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_activity_music_search, parent, false);
    // A parent is required here, since it is dereferenced only on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomActivityMusicSearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null. The label gives them one shared
    // exit that keeps the last assigned id.
    missingId: {
      id = R.id.room_et_search;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.room_img_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.room_img_search_clear;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.room_rv_search_list;
      RecyclerView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.room_tv_search;
      TextView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Every child was found. The cast fails with ClassCastException if the root is not a
      // FrameLayout.
      return new RoomActivityMusicSearchBinding((FrameLayout) rootView, searchEdit, backIcon,
          clearIcon, searchList, searchView);
    }
    // For example, a layout without room_img_search_clear fails after the edit text and back icon
    // are found, and the message carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
