/*
 * Binds the live_item_room_text layout, a FrameLayout with one ImageView, to typed fields. inflate
 * creates the tree and passes its root to bind. bind verifies the ImageView is present before
 * constructing the holder that getRoot and textPic expose.
 */
package live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

/**
 * 直播间文字Item布局
 */
public final class RoomTextItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView textPic;

  private RoomTextItemBinding(@NonNull FrameLayout root, @NonNull ImageView textPic) {
    this.root = root;
    this.textPic = textPic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static RoomTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView runs separately when attachToParent is
    // true, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.live_item_room_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomTextItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The only required child; if it is absent, id still holds its resource id, and the exception
    // names it.
    missingId: {
      id = R.id.live_iv_text_pic;
      ImageView textPic = ViewBindings.findChildViewById(rootView, id);
      if (textPic == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root element.
      return new RoomTextItemBinding((FrameLayout) rootView, textPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
