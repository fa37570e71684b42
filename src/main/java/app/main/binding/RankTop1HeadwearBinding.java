/*
 * Binds the main_layout_rank_top1_headwear layout: a FrameLayout root and four ImageViews for an
 * avatar and three headwear images. inflate produces the tree and passes its root to bind. bind
 * resolves the four ids in order and builds the binding only if all exist, else it throws naming
 * the first one missing.
 */
package app.main.binding;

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

  /**
   * Bound to R.id.main_iv_top_headwear_left.
   */
  @NonNull
  public final ImageView topHeadwearLeft;

  /**
   * Bound to R.id.main_iv_top_headwear_right.
   */
  @NonNull
  public final ImageView topHeadwearRight;

  /**
   * Assigns the four ImageViews and root as passed, without checks.
   */
  public RankTop1HeadwearBinding(@NonNull FrameLayout rootView, @NonNull ImageView topAvatar,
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

  @NonNull
  public static RankTop1HeadwearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout root, which bind requires; a
    // given parent only contributes layout params.
    View root = inflater.inflate(R.layout.main_layout_rank_top1_headwear, parent, false);
    // Attaching by hand when asked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankTop1HeadwearBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before each lookup, so after a break it holds the id that was not found; e.g. a
    // layout lacking main_iv_top_headwear stops at the second check.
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

      // The root must be a FrameLayout for this cast to succeed.
      return new RankTop1HeadwearBinding((FrameLayout) rootView, topAvatar, topHeadwear,
          topHeadwearLeft, topHeadwearRight);
    }
    // The failing id is turned into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
