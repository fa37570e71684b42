/*
 * Binds the diamond wallet fragment layout: a LinearLayout root holding a diamond icon, a diamond
 * total text, a tab strip and a ViewPager2. Either inflate overload builds the tree detached and
 * calls bind. bind resolves the four children in order and throws a NullPointerException naming
 * the first missing id. Otherwise it returns a holder with final fields; wiring the tabs to the
 * pager is left to whoever uses the binding.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valsafen.mine.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding for the layout file mine_fragment_wallet_diamond.xml.
 */
public final class WalletDiamondBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivDiamond;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvDiamondSum;

  @NonNull
  public final ViewPager2 viewPager;

  public WalletDiamondBinding(@NonNull LinearLayout root, @NonNull ImageView ivDiamond,
      @NonNull TabLayout tabLayout, @NonNull TextView tvDiamondSum, @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.ivDiamond = ivDiamond;
    this.tabLayout = tabLayout;
    this.tvDiamondSum = tvDiamondSum;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Passes no parent, so the root is neither attached nor given layout params from a parent.
   */
  @NonNull
  public static WalletDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because the view is added with
   * parent.addView after inflating.
   */
  @NonNull
  public static WalletDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_fragment_wallet_diamond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletDiamondBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each id is assigned before its lookup so the error names the right view. For example, with
    // mine_tab_layout missing, ivDiamond resolves, the second lookup breaks, and the message names
    // mine_tab_layout.
    missingId: {
      id = R.id.mine_iv_diamond;
      ImageView ivDiamond = ViewBindings.findChildViewById(rootView, id);
      if (ivDiamond == null) {
        break missingId;
      }

      id = R.id.mine_tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.mine_tv_diamond_sum;
      TextView tvDiamondSum = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondSum == null) {
        break missingId;
      }

      id = R.id.mine_view_pager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new WalletDiamondBinding((LinearLayout) rootView, ivDiamond, tabLayout, tvDiamondSum,
          viewPager);
    }
    // Reached only by a break; getResourceName throws Resources.NotFoundException if id has no
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
