/*
 * Binds the mine_activity_anchor_certification layout: a FrameLayout root with three required
 * children, a content FrameLayout, a top ImageView and an MCTitlebar. inflate builds the tree and
 * passes the root to bind. bind looks up the children in order and throws NullPointerException
 * naming the first absent ID.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;
import com.valsafen.widget.MCTitlebar;

public final class AnchorCertificationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Distinct from rootView even though both are FrameLayouts; mixing them up still compiles.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageView topBgImage;

  @NonNull
  public final MCTitlebar titleBar;

  public AnchorCertificationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull ImageView topBgImage,
      @NonNull MCTitlebar titleBar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.topBgImage = topBgImage;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnchorCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnchorCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. Adding to parent is a separate step, so the inflated
    // root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.mine_activity_anchor_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnchorCertificationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is reported below.
    int id;
    missingId: {
      id = R.id.mine_frame_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.mine_iv_top_bg;
      ImageView topBgImage = ViewBindings.findChildViewById(rootView, id);
      if (topBgImage == null) {
        break missingId;
      }

      id = R.id.mine_title_bar;
      // Looked up as MCTitlebar; a view of another class under this ID throws ClassCastException
      // instead of being reported as missing.
      MCTitlebar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new AnchorCertificationBinding((FrameLayout) rootView, contentLayout, topBgImage,
          titleBar);
    }
    // Names whichever of the three IDs was being checked when the block was left, for example
    // mine_title_bar when only the title bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
