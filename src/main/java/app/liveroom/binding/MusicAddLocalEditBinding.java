/*
 * Binds the room_activity_music_add_local_edit layout, rooted at a FrameLayout, to a RecyclerView
 * and four TextViews used as add, cancel and select-all controls and a total text. The
 * one-argument inflate passes a null parent to the three-argument one. That call inflates the
 * layout, adds the root to parent on request, and hands the root to bind. bind looks the children
 * up in order and stops at the first missing one with a NullPointerException that names it.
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

public final class MusicAddLocalEditBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView musicList;

  @NonNull
  public final TextView addButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView selectAllButton;

  @NonNull
  public final TextView totalText;

  /**
   * Fields are final and set once here, so a binding always refers to the views it was built from.
   */
  public MusicAddLocalEditBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView musicList, @NonNull TextView addButton,
      @NonNull TextView cancelButton, @NonNull TextView selectAllButton,
      @NonNull TextView totalText) {
    this.rootView = rootView;
    this.musicList = musicList;
    this.addButton = addButton;
    this.cancelButton = cancelButton;
    this.selectAllButton = selectAllButton;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicAddLocalEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params and is returned unattached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicAddLocalEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that root, not parent, reaches bind; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.room_activity_music_add_local_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicAddLocalEditBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The label gives all five lookups a single exit; after a break, id holds the first id whose
    // view was not found.
    missingId: {
      id = R.id.room_rv_music_list;
      RecyclerView musicList = ViewBindings.findChildViewById(rootView, id);
      if (musicList == null) {
        break missingId;
      }

      // room_tv_add is also used by the admin item layout; each bind searches only its own
      // rootView, so the shared id does not collide.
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

      // The cast requires a FrameLayout root; a root of another class throws a ClassCastException
      // and not the missing-view message.
      return new MusicAddLocalEditBinding((FrameLayout) rootView, musicList, addButton,
          cancelButton, selectAllButton, totalText);
    }
    // getResourceName converts the int id into its package:type/entry name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
