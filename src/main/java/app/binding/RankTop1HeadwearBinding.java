/*
 * Binds a FrameLayout layout holding four ImageViews, an avatar and three headwear images, to
 * typed final fields. inflate always inflates detached, optionally adds the root to the given
 * parent, then delegates to bind. bind is the only path to the private constructor and either
 * returns a fully populated binding or throws. The binding holds references only, so its fields
 * live as long as the inflated tree does.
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

public final class RankTop1HeadwearBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView topAvatar;

  @NonNull
  public final ImageView topHeadwear;

  @NonNull
  public final ImageView topHeadwearLeft;

  @NonNull
  public final ImageView topHeadwearRight;

  /**
   * Private, so every instance comes from bind and no field is ever null.
   */
  private RankTop1HeadwearBinding(@NonNull FrameLayout rootView, @NonNull ImageView topAvatar,
      @NonNull ImageView topHeadwear, @NonNull ImageView topHeadwearLeft,
      @NonNull ImageView topHeadwearRight) {
    this.rootView = rootView;
    this.topAvatar = topAvatar;
    this.topHeadwear = topHeadwear;
    this.topHeadwearLeft = topHeadwearLeft;
    this.topHeadwearRight = topHeadwearRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists here; callers must always pass a parent, which may be
   * null, and the attach flag.
   */
  @NonNull
  public static RankTop1HeadwearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; attaching the same way as the other
    // overloads happens below.
    View root = inflater.inflate(R.layout.main_layout_rank_top1_headwear, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankTop1HeadwearBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Each failed check breaks out with id still set to that lookup; falling through to the return
    // means all four images were found.
    missingId: {
      id = R.id.main_iv_top_avatar;
      ImageView topAvatar = ViewBindings.findChildViewById(rootView, id);
      if (topAvatar == null) {
        break missingId;
      }

      id = R.id.main_iv_top_headwear;
      ImageView topHeadwear = ViewBindings.findChildViewById(rootView, id);
      if (topHeadwear == null) {
        break missingId;
      }

      id = R.id.main_iv_top_headwear_left;
      ImageView topHeadwearLeft = ViewBindings.findChildViewById(rootView, id);
      if (topHeadwearLeft == null) {
        break missingId;
      }

      id = R.id.main_iv_top_headwear_right;
      ImageView topHeadwearRight = ViewBindings.findChildViewById(rootView, id);
      if (topHeadwearRight == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a FrameLayout.
      return new RankTop1HeadwearBinding((FrameLayout) rootView, topAvatar, topHeadwear,
          topHeadwearLeft, topHeadwearRight);
    }
    // The resource name includes the package and type, e.g. ending in
    // "id/main_iv_top_headwear_left".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
