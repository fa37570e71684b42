/*
 * Wraps the image message item, whose root is itself an ImageView exposed as both root and image.
 * inflate builds the view from the layout and passes it to bind, which performs the cast.
 */
package app.message.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valsafen.message.R;

public final class ImageItemBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  public final ImageView root;

  /**
   * The same view as the root.
   */
  @NonNull
  public final ImageView image;

  public ImageItemBinding(@NonNull ImageView root, @NonNull ImageView image) {
    this.root = root;
    this.image = image;
  }

  /**
   * Bind view.
   */
  @NonNull
  public static ImageItemBinding bind(@NonNull View rootView) {
    // The explicit check turns a null argument into an exception naming rootView, since @NonNull
    // is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other view type throws ClassCastException here.
    ImageView view = (ImageView) rootView;
    return new ImageItemBinding(view, view);
  }

  /**
   * Inflate with parent.
   */
  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToRoot) {
    View rootView = inflater.inflate(R.layout.message_item_view_type_image, parent, false);
    if (attachToRoot) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  @Override
  public ImageView getRoot() {
    return root;
  }
}
