/*
 * Binds one album picture cell from mine_layout_item_user_album to the picture ImageView and its
 * delete icon inside a FrameLayout root. inflate builds the cell, and bind looks up both children.
 * bind returns a binding or throws with the name of the first missing id.
 */
package mine.binding;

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
  public final ImageView albumPicImage;

  @NonNull
  public final ImageView deleteAlbumPicIcon;

  public UserAlbumItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView albumPicImage,
      @NonNull ImageView deleteAlbumPicIcon) {
    this.rootView = rootView;
    this.albumPicImage = albumPicImage;
    this.deleteAlbumPicIcon = deleteAlbumPicIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the cell root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the cell root as the returned view. attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_layout_item_user_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAlbumItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id left on that view, so a missing delete icon yields a
    // message naming mine_iv_delete_album_pic.
    missingId: {
      id = R.id.mine_iv_album_pic;
      ImageView albumPicImage = ViewBindings.findChildViewById(rootView, id);
      if (albumPicImage == null) {
        break missingId;
      }

      id = R.id.mine_iv_delete_album_pic;
      ImageView deleteAlbumPicIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteAlbumPicIcon == null) {
        break missingId;
      }

      return new UserAlbumItemBinding((FrameLayout) rootView, albumPicImage, deleteAlbumPicIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
