/*
 * Binds the wallpaper market dialog layout: a ConstraintLayout root with a FrameLayout, a set
 * TextView and a RecyclerView of wallpapers. inflate uses live_dialog_wallpaper_market and defers
 * to bind. bind checks the three children in order and builds the binding only when all exist.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

public final class LiveWallpaperMarketBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView ;

  @NonNull
  public final RecyclerView wallpaperList ;

  @NonNull
  public final TextView setText ;

  @NonNull
  public final FrameLayout wallpaperSetLayout ;

  /**
   * Parameters come in the order bind finds the views, frame layout first, which differs from the
   * field declaration order; fields are assigned by name, so only callers depend on this order.
   */
  public LiveWallpaperMarketBinding(
    @NonNull ConstraintLayout rootView,
    @NonNull FrameLayout wallpaperSetLayout,
    @NonNull RecyclerView wallpaperList,
    @NonNull TextView setText
  ) {
    this.rootView = rootView;
    this.wallpaperList = wallpaperList;
    this.setText = setText;
    this.wallpaperSetLayout = wallpaperSetLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveWallpaperMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_dialog_wallpaper_market, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveWallpaperMarketBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Lookup order is frame layout, list, then set text; if the list and the text are both
      // missing, the message names the list id.
      id = R.id.live_fl_wp_set;
      FrameLayout wallpaperSetLayout = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperSetLayout == null) {
        break missingId;
      }

      id = R.id.live_rv_wallpaper;
      RecyclerView wallpaperList = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperList == null) {
        break missingId;
      }

      id = R.id.live_tv_wp_set;
      TextView setText = ViewBindings.findChildViewById(rootView, id);
      if (setText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise ClassCastException is thrown.
      return new LiveWallpaperMarketBinding((ConstraintLayout) rootView, wallpaperSetLayout,
          wallpaperList, setText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
