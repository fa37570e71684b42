/*
 * Binds the backpack expiry screen: a FrameLayout root with an avatar image, a tab strip, a custom
 * title bar, a head wear view and a ViewPager2. Both inflate overloads end in bind, which resolves
 * the five children in a fixed order and throws on the first missing one. The tab and pager are
 * looked up by mine_tab_layout and mine_view_pager2, the same ids the wallet and visitors holders
 * use.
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
import com.valsafen.widget.MCTitlebar;
import com.google.android.material.tabs.TabLayout;

@SuppressWarnings("CanBeFinal")
public final class BackpackExpireActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MCTitlebar titleBar;

  @NonNull
  public final UserHeadWearView userHeadWear;

  @NonNull
  public final ViewPager2 viewPager;

  public BackpackExpireActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatar,
      @NonNull TabLayout tabLayout, @NonNull MCTitlebar titleBar,
      @NonNull UserHeadWearView userHeadWear, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.userHeadWear = userHeadWear;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackpackExpireActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater does not apply the root element's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackpackExpireActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_activity_backpack_expire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackpackExpireActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: avatar, tab layout, title bar, head wear, pager. With the title
    // bar missing, id is R.id.mine_title_bar at the break and the message names that entry, while
    // the head wear and pager are never searched.
    missingId: {
      id = R.id.mine_iv_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.mine_tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.mine_title_bar;
      MCTitlebar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.mine_user_head_wear;
      UserHeadWearView userHeadWear = ViewBindings.findChildViewById(rootView, id);
      if (userHeadWear == null) {
        break missingId;
      }

      id = R.id.mine_view_pager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a FrameLayout.
      return new BackpackExpireActivityBinding((FrameLayout) rootView, avatar, tabLayout, titleBar,
          userHeadWear, viewPager);
    }
    // Only reached by a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
