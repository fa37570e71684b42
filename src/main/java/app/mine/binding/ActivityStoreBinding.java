/*
 * Binds the store screen layout, whose root is a FrameLayout, to typed fields for an avatar image,
 * an animation view, a tab strip, a title bar, a head-wear view and a pager. Callers either
 * inflate the layout, which then calls bind, or pass an already inflated root straight to bind.
 * bind resolves every child by id before the private constructor runs, so a binding object never
 * holds a null view.
 */
package app.mine.binding;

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

public final class ActivityStoreBinding implements ViewBinding {
  /**
   * The same object that was passed to bind; getRoot returns it unchanged.
   */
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

  private ActivityStoreBinding(@NonNull FrameLayout rootView, @NonNull ImageView mineIvAvatar,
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
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent, while attaching is left to the step below. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.mine_activity_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A lookup that returns null breaks out of this labeled block with id still holding the failed
    // id, so the constructor is skipped. Reaching the return means all six views were found.
    // Lookup order decides which id is reported: if both the tab layout and the pager are absent,
    // the tab layout id is named.
    missingId: {
      id = R.id.mine_iv_avatar;
      ImageView mineIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mineIvAvatar == null) {
        break missingId;
      }

      id = R.id.mine_svga_iv;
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

      // The cast assumes the root is a FrameLayout; any other root type throws ClassCastException
      // here.
      return new ActivityStoreBinding((FrameLayout) rootView, mineIvAvatar, mineSvgaIv,
          mineTabLayout, mineTitleBar, mineUserHeadWear, mineViewPager2);
    }
    // Turns the numeric id into its full resource name so the exception message identifies the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
