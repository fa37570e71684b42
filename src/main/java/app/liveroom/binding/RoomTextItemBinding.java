/*
 * Binds the room text item layout, whose one required child is an ImageView under
 * live_iv_text_pic. inflate creates the item unattached and optionally adds it to the parent, then
 * calls bind. bind either returns a binding around the FrameLayout root or throws naming the
 * missing id.
 */
package app.liveroom.binding;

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

public final class RoomTextItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView textPicImage;

  public RoomTextItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView textPicImage) {
    this.rootView = rootView;
    this.textPicImage = textPicImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.live_item_room_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomTextItemBinding bind(@NonNull View rootView) {
    // With a single lookup, no labeled block or id variable is needed; the id is used directly in
    // both the lookup and the error.
    ImageView textPicImage = ViewBindings.findChildViewById(rootView, R.id.live_iv_text_pic);
    if (textPicImage == null) {
      String missingId = rootView.getResources().getResourceName(R.id.live_iv_text_pic);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout; the cast happens only after the image view has been found.
    return new RoomTextItemBinding((FrameLayout) rootView, textPicImage);
  }
}
