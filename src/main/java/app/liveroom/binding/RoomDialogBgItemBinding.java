/*
 * Binds six children of the item layout R.layout.room_item_room_dialog_bg, whose root is a
 * FrameLayout. inflate builds the tree and calls bind, which looks up each id in field order. bind
 * then either constructs the binding or throws naming the first id that was not found. Two of the
 * children are declared only as View, so the lookups for them accept any view class.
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

public final class RoomDialogBgItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Declared as plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View liveIvItemDel;

  @NonNull
  public final ImageView liveIvItemWallpaper;

  @NonNull
  public final ImageView liveIvItemWallpaperChecked1;

  /**
   * Also declared as plain View, unlike its ImageView counterpart live_iv_item_wallpaper_checked1.
   */
  @NonNull
  public final View liveIvItemWallpaperChecked2;

  @NonNull
  public final ImageView liveIvItemWallpaperLocked;

  @NonNull
  public final TextView liveTvItemWallpaperSeted;

  /**
   * Assigns all six children and the root without checks. Only bind enforces the non-null
   * contract.
   */
  public RoomDialogBgItemBinding(@NonNull FrameLayout rootView, @NonNull View liveIvItemDel,
      @NonNull ImageView liveIvItemWallpaper, @NonNull ImageView liveIvItemWallpaperChecked1,
      @NonNull View liveIvItemWallpaperChecked2, @NonNull ImageView liveIvItemWallpaperLocked,
      @NonNull TextView liveTvItemWallpaperSeted) {
    this.rootView = rootView;
    this.liveIvItemDel = liveIvItemDel;
    this.liveIvItemWallpaper = liveIvItemWallpaper;
    this.liveIvItemWallpaperChecked1 = liveIvItemWallpaperChecked1;
    this.liveIvItemWallpaperChecked2 = liveIvItemWallpaperChecked2;
    this.liveIvItemWallpaperLocked = liveIvItemWallpaperLocked;
    this.liveTvItemWallpaperSeted = liveTvItemWallpaperSeted;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomDialogBgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent only supplies layout params. A true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.room_item_room_dialog_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomDialogBgItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The View-typed lookups can fail only when the view is absent. The ImageView and TextView
      // lookups can also throw ClassCastException at the assignment if the found view has another
      // class.
      id = R.id.live_iv_item_del;
      View liveIvItemDel = ViewBindings.findChildViewById(rootView, id);
      if (liveIvItemDel == null) {
        break missingId;
      }

      id = R.id.live_iv_item_wallpaper;
      ImageView liveIvItemWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (liveIvItemWallpaper == null) {
        break missingId;
      }

      // Lookups stop at the first gap. For example, with checked1 and locked both missing, only
      // live_iv_item_wallpaper_checked1 is reported.
      id = R.id.live_iv_item_wallpaper_checked1;
      ImageView liveIvItemWallpaperChecked1 = ViewBindings.findChildViewById(rootView, id);
      if (liveIvItemWallpaperChecked1 == null) {
        break missingId;
      }

      id = R.id.live_iv_item_wallpaper_checked2;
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

      // Built only after all six children are found. The FrameLayout cast of the root happens
      // here.
      return new RoomDialogBgItemBinding((FrameLayout) rootView, liveIvItemDel, liveIvItemWallpaper,
          liveIvItemWallpaperChecked1, liveIvItemWallpaperChecked2, liveIvItemWallpaperLocked,
          liveTvItemWallpaperSeted);
    }
    // id names the child whose lookup failed, and its resource name becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
