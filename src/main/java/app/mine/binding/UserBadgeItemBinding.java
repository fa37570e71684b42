/*
 * Binds a list-item layout: a RelativeLayout root holding a badge ImageView, an SVGAImageView and
 * a name TextView. Only the three-argument inflate exists, so every caller supplies the parent and
 * the attach choice. inflate hands the tree to bind, which finds the three children or throws with
 * the name of the first id it cannot find.
 */
package app.mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class UserBadgeItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView mineIvBadge;

  @NonNull
  public final SVGAImageView mineSvgaIv;

  @NonNull
  public final TextView mineTvName;

  private UserBadgeItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView mineIvBadge,
      @NonNull SVGAImageView mineSvgaIv, @NonNull TextView mineTvName) {
    this.rootView = rootView;
    this.mineIvBadge = mineIvBadge;
    this.mineSvgaIv = mineSvgaIv;
    this.mineTvName = mineTvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Pass as parent the container the item will live in, so its LayoutParams are built for that
   * container; attachToParent true requires parent to be non-null.
   */
  @NonNull
  public static UserBadgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_layout_item_user_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserBadgeItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    // The order is mine_iv_badge, mine_svga_iv, mine_tv_name. For example, if only mine_svga_iv is
    // missing, the badge lookup succeeds, the second lookup fails, and the message names
    // mine_svga_iv.
    missingId: {
      id = R.id.mine_iv_badge;
      ImageView mineIvBadge = ViewBindings.findChildViewById(rootView, id);
      if (mineIvBadge == null) {
        break missingId;
      }

      id = R.id.mine_svga_iv;
      SVGAImageView mineSvgaIv = ViewBindings.findChildViewById(rootView, id);
      if (mineSvgaIv == null) {
        break missingId;
      }

      id = R.id.mine_tv_name;
      TextView mineTvName = ViewBindings.findChildViewById(rootView, id);
      if (mineTvName == null) {
        break missingId;
      }

      // The root is cast last, so a non-RelativeLayout root with all three ids throws
      // ClassCastException.
      return new UserBadgeItemBinding((RelativeLayout) rootView, mineIvBadge, mineSvgaIv,
          mineTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
