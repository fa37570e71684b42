/*
 * Binds the mine_layout_item_user_album layout: a FrameLayout root holding two ImageViews. inflate
 * creates the view and passes the root to bind. bind finds both children by ID and throws a
 * NullPointerException naming the first one absent, so both fields are non-null in any instance it
 * returns.
 */
package app.mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;

public final class UserAlbumItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView albumPicIcon;

  @NonNull
  public final ImageView deleteAlbumPicIcon;

  private UserAlbumItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView albumPicIcon,
      @NonNull ImageView deleteAlbumPicIcon) {
    this.rootView = rootView;
    this.albumPicIcon = albumPicIcon;
    this.deleteAlbumPicIcon = deleteAlbumPicIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is detached and keeps no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching to keep the root as the result. A true attachToParent then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.mine_layout_item_user_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAlbumItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is set before each lookup, so a break reports the image that was not found. If
    // mine_iv_album_pic is absent, mine_iv_delete_album_pic is never searched.
    missingId: {
      id = R.id.mine_iv_album_pic;
      ImageView albumPicIcon = ViewBindings.findChildViewById(rootView, id);
      if (albumPicIcon == null) {
        break missingId;
      }

      id = R.id.mine_iv_delete_album_pic;
      ImageView deleteAlbumPicIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteAlbumPicIcon == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new UserAlbumItemBinding((FrameLayout) rootView, albumPicIcon, deleteAlbumPicIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
