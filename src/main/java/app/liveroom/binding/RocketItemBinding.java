/*
 * Binds the rocket list item layout, exposing an image view, a text view and the root FrameLayout
 * twice, once as rootView and once as root. inflate builds the item without attaching and
 * optionally adds it to the parent. bind casts the root first and then requires both child views,
 * throwing a NullPointerException with the missing id's resource name when one is absent.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

public final class RocketItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * This field is the same object as rootView; bind passes one reference for both.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView rocketImage;

  @NonNull
  public final TextView needFireText;

  public RocketItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root,
      @NonNull ImageView rocketImage, @NonNull TextView needFireText) {
    this.rootView = rootView;
    this.root = root;
    this.rocketImage = rocketImage;
    this.needFireText = needFireText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RocketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.modulechatroom_item_rocket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RocketItemBinding bind(@NonNull View rootView) {
    // Casting before any lookup means a root that is not a FrameLayout fails with
    // ClassCastException before any child is searched.
    FrameLayout root = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.room_iv_rocket_img;
      ImageView rocketImage = ViewBindings.findChildViewById(rootView, id);
      if (rocketImage == null) {
        break missingId;
      }

      id = R.id.room_tv_need_fire;
      TextView needFireText = ViewBindings.findChildViewById(rootView, id);
      if (needFireText == null) {
        break missingId;
      }

      // root is passed twice because it fills both rootView and root.
      return new RocketItemBinding(root, root, rocketImage,
          needFireText);
    }
    // Reached only via a break, so id names the image view if it was missing, otherwise the text
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
