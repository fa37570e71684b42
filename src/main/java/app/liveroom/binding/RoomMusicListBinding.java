/*
 * Binds the music list activity layout, room_activity_music_list: a LinearLayout root with a
 * search TextView, add-local and music-library LinearLayouts, a back ImageView, a music
 * RecyclerView and an edit TextView. Both inflate overloads end in bind. bind resolves the six
 * children in order and returns a binding or throws NullPointerException with the first missing
 * id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

public final class RoomMusicListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView ;

  @NonNull
  public final LinearLayout addLocalButton ;

  @NonNull
  public final ImageView backImage ;

  @NonNull
  public final TextView editText ;

  /**
   * Declared as TextView, so any TextView subclass placed in the layout under this id satisfies
   * the lookup.
   */
  @NonNull
  public final TextView searchEdit ;

  @NonNull
  public final LinearLayout musicLibraryButton ;

  @NonNull
  public final RecyclerView musicList ;

  /**
   * Constructor parameters follow the lookup order in bind, not the field order; fields are
   * assigned by name.
   */
  public RoomMusicListBinding(
    @NonNull LinearLayout rootView,
    @NonNull TextView searchEdit,
    @NonNull LinearLayout addLocalButton,
    @NonNull ImageView backImage,
    @NonNull LinearLayout musicLibraryButton,
    @NonNull RecyclerView musicList,
    @NonNull TextView editText
  ) {
    this.rootView = rootView;
    this.addLocalButton = addLocalButton;
    this.backImage = backImage;
    this.editText = editText;
    this.searchEdit = searchEdit;
    this.musicLibraryButton = musicLibraryButton;
    this.musicList = musicList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_activity_music_list, parent, false);
    if (attachToParent) {
      // The view is added to parent only here, after inflation; the inflater call above never
      // attaches.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomMusicListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups run search, add-local, back, library, list, edit; if the search view is present but
    // room_img_add_local is absent, the message names that id and nothing later is checked.
    missingId: {
      id = R.id.room_et_search;
      TextView searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.room_img_add_local;
      LinearLayout addLocalButton = ViewBindings.findChildViewById(rootView, id);
      if (addLocalButton == null) {
        break missingId;
      }

      id = R.id.room_img_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.room_img_music_library;
      LinearLayout musicLibraryButton = ViewBindings.findChildViewById(rootView, id);
      if (musicLibraryButton == null) {
        break missingId;
      }

      id = R.id.room_rv_music_list;
      RecyclerView musicList = ViewBindings.findChildViewById(rootView, id);
      if (musicList == null) {
        break missingId;
      }

      id = R.id.room_tv_edit;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // Two pairs of same-typed arguments, the two TextViews and the two LinearLayouts, must stay
      // in constructor order; swapping either pair compiles but binds the wrong views.
      return new RoomMusicListBinding((LinearLayout) rootView, searchEdit, addLocalButton,
          backImage, musicLibraryButton, musicList, editText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
