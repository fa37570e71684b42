/*
 * Binds the views of the room_item_music_library_edit layout, whose LinearLayout root also serves
 * as the roomLlPlay field. inflate builds the tree and delegates to bind. bind finds two
 * ImageViews and a TextView by ID, and either returns a binding or throws for the first missing
 * one. The fields are final and set only in the constructor.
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

public final class MusicLibraryEditBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView roomImgCheck;

  public final ImageView roomImgPlayStatus;

  /**
   * Holds the same object as rootView, since bind assigns the root to both fields.
   */
  public final LinearLayout roomLlPlay;

  public final TextView roomTvMusicName;

  public MusicLibraryEditBinding(LinearLayout rootView,
      ImageView roomImgCheck, ImageView roomImgPlayStatus,
      LinearLayout roomLlPlay, TextView roomTvMusicName) {
    this.rootView = rootView;
    this.roomImgCheck = roomImgCheck;
    this.roomImgPlayStatus = roomImgPlayStatus;
    this.roomLlPlay = roomLlPlay;
    this.roomTvMusicName = roomTvMusicName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MusicLibraryEditBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is a separate addView call below.
    View root = inflater.inflate(R.layout.room_item_music_library_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MusicLibraryEditBinding bind(View rootView) {
    int id;
    // Each lookup records its ID first, so a break leaves id pointing at the view that was not
    // found.
    missingId: {
      id = R.id.room_img_check;
      ImageView roomImgCheck = ViewBindings.findChildViewById(rootView, id);
      if (roomImgCheck == null) {
        break missingId;
      }

      id = R.id.room_img_play_status;
      ImageView roomImgPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (roomImgPlayStatus == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, because findChildViewById searches only the
      // root's descendants and would miss an ID set on the root itself. No null check is needed,
      // but a non-LinearLayout root throws ClassCastException here.
      LinearLayout roomLlPlay = (LinearLayout) rootView;

      id = R.id.room_tv_music_name;
      TextView roomTvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (roomTvMusicName == null) {
        break missingId;
      }

      // rootView and roomLlPlay are passed the same reference.
      return new MusicLibraryEditBinding((LinearLayout) rootView, roomImgCheck, roomImgPlayStatus,
          roomLlPlay, roomTvMusicName);
    }
    // Shared exit for the three lookups that can fail; roomLlPlay never leads here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
