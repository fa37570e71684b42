/*
 * Gives typed access to the single ImageView of the widget_item_vip_emoji layout. Both inflate
 * overloads inflate the layout detached and pass its root to bind. bind finds the image by the id
 * icon_emoji and wraps it with the FrameLayout root, or throws a NullPointerException naming that
 * id.
 */
package app.widget.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valsafen.widget.R;

/** Binds layout widget_item_vip_emoji. */
public final class VipEmojiItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView emojiImage;

  /**
   * Public, so code can wrap existing views directly, skipping the lookup that bind does.
   */
  public VipEmojiItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView emojiImage) {
    this.rootView = rootView;
    this.emojiImage = emojiImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipEmojiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipEmojiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with true would return parent, not the new root, so the view is added to parent
    // separately when asked.
    View root = inflater.inflate(R.layout.widget_item_vip_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipEmojiItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_emoji;
      ImageView emojiImage = ViewBindings.findChildViewById(rootView, id);
      if (emojiImage == null) {
        break missingId;
      }

      return new VipEmojiItemBinding((FrameLayout) rootView, emojiImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
