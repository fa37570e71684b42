/*
 * Binds the emoji item layout, whose root must be a FrameLayout holding one ImageView under
 * cs_iv_emoji. inflate creates the tree and defers to bind, which either wraps both views or
 * throws.
 */
package app.widget.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.widget.R;

public final class EmojiItemBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ImageView emojiImage;

  public EmojiItemBinding(FrameLayout rootView, ImageView emojiImage) {
    this.rootView = rootView;
    this.emojiImage = emojiImage;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static EmojiItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_item_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EmojiItemBinding bind(View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.cs_iv_emoji;
      ImageView emojiImage = ViewBindings.findChildViewById(rootView, id);
      if (emojiImage == null) {
        break missingId;
      }

      // With a single lookup, the NullPointerException path runs only when cs_iv_emoji is absent;
      // a root that is not a FrameLayout instead fails with ClassCastException at this cast.
      return new EmojiItemBinding((FrameLayout) rootView, emojiImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
