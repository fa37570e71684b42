/*
 * Wraps a main_item_game_center item view. bind pulls out the pic and tag ImageViews by id and
 * pairs them with the FrameLayout root, and inflate creates the tree before delegating to bind.
 * Both lookups must succeed or no binding is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.main.R;

/**
 * A view binding class for the layout {@code main_item_game_center}.
 */
public final class GameCenterItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView picImage;

  @NonNull
  public final ImageView tagImage;

  private GameCenterItemBinding(@NonNull FrameLayout root, @NonNull ImageView picImage,
      @NonNull ImageView tagImage) {
    this.root = root;
    this.picImage = picImage;
    this.tagImage = tagImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static GameCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params here. Adding the view to it is left to the check below,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.main_item_game_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameCenterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_iv_gamecenter_pic;
      ImageView picImage = ViewBindings.findChildViewById(rootView, id);
      if (picImage == null) {
        break missingId;
      }

      id = R.id.main_iv_gamecenter_tag;
      ImageView tagImage = ViewBindings.findChildViewById(rootView, id);
      if (tagImage == null) {
        break missingId;
      }

      return new GameCenterItemBinding((FrameLayout) rootView, picImage, tagImage);
    }
    // Reached only by a break. The id of the failed lookup is turned into its resource name for
    // the message, so a missing tag view after a found pic view yields the tag id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
