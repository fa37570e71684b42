/*
 * Binds one wallpaper item: a FrameLayout root with a wallpaper image, two checked-state views, a
 * locked image and a text view. inflate builds the tree and hands it to bind. bind looks up the
 * five children in order and returns the binding, or throws naming the first absent id. Four
 * children are typed as ImageView or TextView, while one checked view is a plain View.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

public final class WallpaperItemBinding implements ViewBinding {
  public final FrameLayout root;

  public final ImageView liveIvItemWallpaper;

  public final ImageView liveIvItemWallpaperChecked1;

  /**
   * Unlike its neighbours, this field is a plain View, so only View methods such as visibility,
   * background and click listeners are available without a cast.
   */
  public final View liveIvItemWallpaperChecked2;

  public final ImageView liveIvItemWallpaperLocked;

  public final TextView liveTvItemWallpaperSeted;

  /**
   * The parameters follow field order, and two adjacent ones share the ImageView type. Swapping
   * them compiles but binds the wrong views.
   */
  public WallpaperItemBinding(FrameLayout root,
      ImageView liveIvItemWallpaper, ImageView liveIvItemWallpaperChecked1,
      View liveIvItemWallpaperChecked2, ImageView liveIvItemWallpaperLocked,
      TextView liveTvItemWallpaperSeted) {
    this.root = root;
    this.liveIvItemWallpaper = liveIvItemWallpaper;
    this.liveIvItemWallpaperChecked1 = liveIvItemWallpaperChecked1;
    this.liveIvItemWallpaperChecked2 = liveIvItemWallpaperChecked2;
    this.liveIvItemWallpaperLocked = liveIvItemWallpaperLocked;
    this.liveTvItemWallpaperSeted = liveTvItemWallpaperSeted;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * The layout is inflated detached so bind receives the item root, then added only when asked. A
   * true attachToParent needs a non-null parent.
   */
  public static WallpaperItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_item_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WallpaperItemBinding bind(View rootView) {
    // Each required child view is looked up in turn; the first one missing is reported.
    int id;
    // A break leaves id holding the lookup that failed. The code after the block turns that id
    // into a resource name.
    missingId: {
      id = R.id.live_iv_item_wallpaper;
      ImageView liveIvItemWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (liveIvItemWallpaper == null) {
        break missingId;
      }

      id = R.id.live_iv_item_wallpaper_checked1;
      ImageView liveIvItemWallpaperChecked1 = ViewBindings.findChildViewById(rootView, id);
      if (liveIvItemWallpaperChecked1 == null) {
        break missingId;
      }

      id = R.id.live_iv_item_wallpaper_checked2;
      // Because the result is assigned to View, any element type under this id satisfies the
      // lookup. The ImageView lookups around it throw ClassCastException if their element is not
      // an ImageView.
      View liveIvItemWallpaperChecked2 = ViewBindings.findChildViewById(rootView, id);
      if (liveIvItemWallpaperChecked2 == null) {
        break missingId;
      }

      id = R.id.live_iv_item_wallpaper_locked;
      ImageView liveIvItemWallpaperLocked = ViewBindings.findChildViewById(rootView, id);
      if (liveIvItemWallpaperLocked == null) {
        break missingId;
      }

      id = R.id.live_tv_item_wallpaper_seted;
      TextView liveTvItemWallpaperSeted = ViewBindings.findChildViewById(rootView, id);
      if (liveTvItemWallpaperSeted == null) {
        break missingId;
      }

      // Reaching this point means all five children were found. The cast still needs the outermost
      // element to be a FrameLayout.
      return new WallpaperItemBinding((FrameLayout) rootView, liveIvItemWallpaper,
          liveIvItemWallpaperChecked1, liveIvItemWallpaperChecked2, liveIvItemWallpaperLocked,
          liveTvItemWallpaperSeted);
    }
    // For example, a missing live_tv_item_wallpaper_seted is reached only after the four earlier
    // lookups pass. Its resource name then appears at the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
