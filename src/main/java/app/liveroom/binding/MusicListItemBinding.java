/*
 * Binds the views of the room_item_music_list layout, whose root is a SwipeMenuLayout that the
 * swipeMenu field also refers to. inflate creates the tree and delegates to bind. bind finds five
 * children by ID in a fixed order, taking the root's own view directly. It either returns a
 * binding with every field set or throws for the first absent ID.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class MusicListItemBinding implements ViewBinding {
  /**
   * The SwipeMenuLayout root, returned by getRoot.
   */
  public final SwipeMenuLayout rootView;

  public final ImageView roomDel;

  public final ImageView roomImgMusicCheck;

  public final ImageView roomImgPlayStatus;

  public final LinearLayout roomLlContainer;

  public final TextView roomTvMusicName;

  /**
   * Same object as rootView; bind sets both fields from the root view.
   */
  public final SwipeMenuLayout swipeMenu;

  public MusicListItemBinding(SwipeMenuLayout rootView, ImageView roomDel,
      ImageView roomImgMusicCheck, ImageView roomImgPlayStatus,
      LinearLayout roomLlContainer, TextView roomTvMusicName,
      SwipeMenuLayout swipeMenu) {
    this.rootView = rootView;
    this.roomDel = roomDel;
    this.roomImgMusicCheck = roomImgMusicCheck;
    this.roomImgPlayStatus = roomImgPlayStatus;
    this.roomLlContainer = roomLlContainer;
    this.roomTvMusicName = roomTvMusicName;
    this.swipeMenu = swipeMenu;
  }

  @Override
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  public static MusicListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for layout params. Attaching happens below when
    // attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.room_item_music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MusicListItemBinding bind(View rootView) {
    int id;
    // A null lookup breaks out of this block with id holding the failed ID, which skips the
    // constructor.
    missingId: {
      id = R.id.room_del;
      ImageView roomDel = ViewBindings.findChildViewById(rootView, id);
      if (roomDel == null) {
        break missingId;
      }

      id = R.id.room_img_music_check;
      ImageView roomImgMusicCheck = ViewBindings.findChildViewById(rootView, id);
      if (roomImgMusicCheck == null) {
        break missingId;
      }

      id = R.id.room_img_play_status;
      ImageView roomImgPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (roomImgPlayStatus == null) {
        break missingId;
      }

      // This LinearLayout is a descendant found by ID. It is distinct from the root, which is a
      // SwipeMenuLayout.
      id = R.id.room_ll_container;
      LinearLayout roomLlContainer = ViewBindings.findChildViewById(rootView, id);
      if (roomLlContainer == null) {
        break missingId;
      }

      id = R.id.room_tv_music_name;
      TextView roomTvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (roomTvMusicName == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById searches only descendants. The cast
      // runs after the five lookups, so a wrong root type throws ClassCastException rather than a
      // missing-view error.
      SwipeMenuLayout swipeMenu = (SwipeMenuLayout) rootView;

      // The same reference fills both the rootView and swipeMenu fields.
      return new MusicListItemBinding((SwipeMenuLayout) rootView, roomDel, roomImgMusicCheck,
          roomImgPlayStatus, roomLlContainer, roomTvMusicName, swipeMenu);
    }
    // Shared exit for the five lookups. The message names the first ID that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
