/*
 * Binds an item whose ConstraintLayout root holds a content image and a delete image. inflate
 * builds R.layout.item_dynamic_post_add_img, and bind requires img_content and then img_del,
 * throwing with the first missing id's name.
 */
package app.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.dynamic.R;

public final class PostAddImgItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView content;

  @NonNull
  public final ImageView deleteImage;

  /**
   * Refers to the same object as root, since bind fills both from rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  private PostAddImgItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView content,
      @NonNull ImageView deleteImage, @NonNull ConstraintLayout container) {
    this.root = root;
    this.content = content;
    this.deleteImage = deleteImage;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PostAddImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the item root rather than parent; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dynamic_post_add_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostAddImgItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.img_content;
      ImageView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img_del;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      // No lookup is needed here, so only the two image ids can trigger the missing-view
      // exception. A root that is not a ConstraintLayout fails at this cast with
      // ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new PostAddImgItemBinding((ConstraintLayout) rootView, content, deleteImage,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
