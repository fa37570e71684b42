/*
 * Gives typed access to the LinearLayout root of mine_activity_user_wallet and four of its
 * children, among them a TabLayout and a ViewPager2. The inflate overloads create the tree and
 * route it through bind, which looks up each child by id in order. It builds an instance only when
 * all four are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package app.mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valsafen.mine.R;
import com.google.android.material.tabs.TabLayout;

public final class UserWalletBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private UserWalletBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
      @NonNull FrameLayout titleBar, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.titleBar = titleBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and false, so the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching follows the flag below, and a true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.mine_activity_user_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserWalletBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Lookups run in field order, and the first null breaks out with id set to that lookup, so
    // later ids are never checked. If mine_tab_layout is absent, the error names it even when
    // mine_view_pager2 is missing too.
    missingId: {
      id = R.id.mine_iv_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.mine_layout_title_bar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.mine_tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.mine_view_pager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new UserWalletBinding((LinearLayout) rootView, backIcon, titleBar, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
