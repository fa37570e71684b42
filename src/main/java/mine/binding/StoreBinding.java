/*
 * Binds the FrameLayout root of R.layout.mine_activity_store to six children, among them a
 * ViewPager2, a TabLayout and widget classes from other packages. inflate builds the tree and
 * passes it to bind, which resolves each id in a fixed order. bind returns a binding only when
 * every one is found; otherwise it throws NullPointerException with the first missing id's name.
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
import androidx.viewpager2.widget.ViewPager2;

import com.valsafen.common.widget.UserHeadWearView;
import com.valsafen.mine.R;
import com.valsafen.mine.widget.SVGAAnimView;
import com.valsafen.widget.MCTitlebar;
import com.google.android.material.tabs.TabLayout;

public final class StoreBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView mineIvAvatar;

  @NonNull
  public final SVGAAnimView mineSvgaIv;

  @NonNull
  public final TabLayout mineTabLayout;

  @NonNull
  public final MCTitlebar mineTitleBar;

  @NonNull
  public final UserHeadWearView mineUserHeadWear;

  @NonNull
  public final ViewPager2 mineViewPager2;

  public StoreBinding(@NonNull FrameLayout rootView, @NonNull ImageView mineIvAvatar,
      @NonNull SVGAAnimView mineSvgaIv, @NonNull TabLayout mineTabLayout,
      @NonNull MCTitlebar mineTitleBar, @NonNull UserHeadWearView mineUserHeadWear,
      @NonNull ViewPager2 mineViewPager2) {
    this.rootView = rootView;
    this.mineIvAvatar = mineIvAvatar;
    this.mineSvgaIv = mineSvgaIv;
    this.mineTabLayout = mineTabLayout;
    this.mineTitleBar = mineTitleBar;
    this.mineUserHeadWear = mineUserHeadWear;
    this.mineViewPager2 = mineViewPager2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only shapes the root's LayoutParams, since attaching is done below;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_activity_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Writing id before each search is what lets the code after the block report the right view.
    // If mine_svga_iv is missing, the break leaves id at R.id.mine_svga_iv, and mine_tab_layout
    // and later ids are never searched.
    missingId: {
      id = R.id.mine_iv_avatar;
      ImageView mineIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mineIvAvatar == null) {
        break missingId;
      }

      id = R.id.mine_svga_iv;
      // The found view is cast to the declared class, so a view with this id but a different class
      // throws ClassCastException, not the missing-view exception.
      SVGAAnimView mineSvgaIv = ViewBindings.findChildViewById(rootView, id);
      if (mineSvgaIv == null) {
        break missingId;
      }

      id = R.id.mine_tab_layout;
      TabLayout mineTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineTabLayout == null) {
        break missingId;
      }

      id = R.id.mine_title_bar;
      MCTitlebar mineTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mineTitleBar == null) {
        break missingId;
      }

      id = R.id.mine_user_head_wear;
      UserHeadWearView mineUserHeadWear = ViewBindings.findChildViewById(rootView, id);
      if (mineUserHeadWear == null) {
        break missingId;
      }

      id = R.id.mine_view_pager2;
      ViewPager2 mineViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (mineViewPager2 == null) {
        break missingId;
      }

      // All six lookups passed; the root must be a FrameLayout or this cast throws
      // ClassCastException.
      return new StoreBinding((FrameLayout) rootView, mineIvAvatar, mineSvgaIv, mineTabLayout,
          mineTitleBar, mineUserHeadWear, mineViewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
