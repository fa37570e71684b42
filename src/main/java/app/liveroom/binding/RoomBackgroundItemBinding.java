/*
 * Binds the six required child views of the room_item_room_bg layout to typed fields; the layout's
 * root must be a FrameLayout. inflate inflates the layout detached, adds it to parent when
 * attachToParent is true, and returns the result of bind. bind looks up each id in field order and
 * throws naming the first absent one. Otherwise it builds the binding through the constructor.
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

public final class RoomBackgroundItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as a plain View rather than an ImageView even though its id is live_iv_item_del, so only
   * View methods are available on it without a cast.
   */
  @NonNull
  public final View itemDelete;

  @NonNull
  public final ImageView wallpaper;

  @NonNull
  public final ImageView wallpaperChecked1;

  /**
   * Like itemDelete, this is held as a View, while its sibling wallpaperChecked1 is an ImageView.
   */
  @NonNull
  public final View wallpaperChecked2;

  @NonNull
  public final ImageView wallpaperLocked;

  @NonNull
  public final TextView wallpaperSetText;

  public RoomBackgroundItemBinding(@NonNull FrameLayout rootView, @NonNull View itemDelete,
      @NonNull ImageView wallpaper, @NonNull ImageView wallpaperChecked1,
      @NonNull View wallpaperChecked2, @NonNull ImageView wallpaperLocked,
      @NonNull TextView wallpaperSetText) {
    this.rootView = rootView;
    this.itemDelete = itemDelete;
    this.wallpaper = wallpaper;
    this.wallpaperChecked1 = wallpaperChecked1;
    this.wallpaperChecked2 = wallpaperChecked2;
    this.wallpaperLocked = wallpaperLocked;
    this.wallpaperSetText = wallpaperSetText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomBackgroundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_item_room_bg, parent, false);
    // When this is true, addView is called on parent right away, so parent must be non-null; with
    // false the caller attaches the returned root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomBackgroundItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.live_iv_item_del;
      View itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.live_iv_item_wallpaper;
      ImageView wallpaper = ViewBindings.findChildViewById(rootView, id);
      if (wallpaper == null) {
        break missingId;
      }

      id = R.id.live_iv_item_wallpaper_checked1;
      ImageView wallpaperChecked1 = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperChecked1 == null) {
        break missingId;
      }

      id = R.id.live_iv_item_wallpaper_checked2;
      View wallpaperChecked2 = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperChecked2 == null) {
        break missingId;
      }

      id = R.id.live_iv_item_wallpaper_locked;
      ImageView wallpaperLocked = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperLocked == null) {
        break missingId;
      }

      // The lookup id is live_tv_item_wallpaper_seted, which does not match the field name
      // wallpaperSetText; search by the id when tracing this view in the layout.
      id = R.id.live_tv_item_wallpaper_seted;
      TextView wallpaperSetText = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperSetText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the FrameLayout cast then throws
      // ClassCastException for any other root type.
      return new RoomBackgroundItemBinding((FrameLayout) rootView, itemDelete, wallpaper,
          wallpaperChecked1, wallpaperChecked2, wallpaperLocked, wallpaperSetText);
    }
    // The id still holds the lookup that broke out of the block, so the message names exactly the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
