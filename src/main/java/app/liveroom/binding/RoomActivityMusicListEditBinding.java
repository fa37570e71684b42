/*
 * Provides the five required children of the room_activity_music_list_edit layout as final fields:
 * a RecyclerView and four text views under a FrameLayout root. Both inflate overloads funnel into
 * the three-argument one, which inflates and passes the root to bind. bind resolves each child by
 * ID in a fixed order and throws on the first one missing.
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

public final class RoomActivityMusicListEditBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView deleteView;

  @NonNull
  public final TextView selectAllView;

  @NonNull
  public final TextView totalView;

  public RoomActivityMusicListEditBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView list, @NonNull TextView cancelView, @NonNull TextView deleteView,
      @NonNull TextView selectAllView, @NonNull TextView totalView) {
    this.rootView = rootView;
    this.list = list;
    this.cancelView = cancelView;
    this.deleteView = deleteView;
    this.selectAllView = selectAllView;
    this.totalView = totalView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomActivityMusicListEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from. The root's own
    // layout attributes from XML are therefore not applied until a container assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomActivityMusicListEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done with addView after inflating, so the inflater returns the layout's own
    // root for bind.
    View root = inflater.inflate(R.layout.room_activity_music_list_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomActivityMusicListEditBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it names the failed child. For example, if
    // the list is present but room_tv_cancel is not, the error names room_tv_cancel and the three
    // later views are never looked up.
    missingId: {
      id = R.id.room_rv_music_list_edit;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.room_tv_cancel;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.room_tv_delete;
      TextView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.room_tv_select_all;
      TextView selectAllView = ViewBindings.findChildViewById(rootView, id);
      if (selectAllView == null) {
        break missingId;
      }

      id = R.id.room_tv_total;
      TextView totalView = ViewBindings.findChildViewById(rootView, id);
      if (totalView == null) {
        break missingId;
      }

      return new RoomActivityMusicListEditBinding((FrameLayout) rootView, list, cancelView,
          deleteView, selectAllView, totalView);
    }
    // Resolves the failing numeric ID to its resource name so the NullPointerException message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
