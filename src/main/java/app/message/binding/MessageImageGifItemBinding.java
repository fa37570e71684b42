/*
 * Binds the GIF image message item, message_item_view_type_image_gif: a FrameLayout root holding
 * one ImageView with id cs_item_iv_img_gif. inflate builds the layout, and bind looks up the
 * image. If the image is absent, bind throws a NullPointerException carrying the id's resource
 * name.
 */
package app.message.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.message.R;

public final class MessageImageGifItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView gifImage;

  public MessageImageGifItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView gifImage) {
    this.rootView = rootView;
    this.gifImage = gifImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageImageGifItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns this item's root. If attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.message_item_view_type_image_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageImageGifItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cs_item_iv_img_gif;
      ImageView gifImage = ViewBindings.findChildViewById(rootView, id);
      if (gifImage == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout; another root class throws ClassCastException.
      return new MessageImageGifItemBinding((FrameLayout) rootView, gifImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
