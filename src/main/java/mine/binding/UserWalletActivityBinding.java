/*
 * Binds the user wallet screen: a LinearLayout root with a back image, a title bar FrameLayout, a
 * TabLayout and a ViewPager2. inflate hands the inflated top view to bind. bind looks the four
 * children up by id and returns the holder, or throws naming the first one missing.
 */
package mine.binding;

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

@SuppressWarnings("CanBeFinal")
public final class UserWalletActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout titleBarLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public UserWalletActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull FrameLayout titleBarLayout, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.titleBarLayout = titleBarLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserWalletActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserWalletActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so root is the layout's own top view; when attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.mine_activity_user_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserWalletActivityBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in this order: back, title bar, tabs, pager. If only the pager is missing, the
    // first three succeed and id ends at R.id.mine_view_pager2, which the message then names.
    missingId: {
      id = R.id.mine_iv_back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.mine_layout_title_bar;
      FrameLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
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

      // The root must be a LinearLayout; any other type fails this cast.
      return new UserWalletActivityBinding((LinearLayout) rootView, back, titleBarLayout, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
