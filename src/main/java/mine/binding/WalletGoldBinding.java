/*
 * Binds mine_fragment_wallet_gold, a LinearLayout holding an ImageView, a TabLayout, two TextViews
 * and a ViewPager2, to public final fields. Both inflate overloads end in bind, which resolves the
 * five children in turn and constructs the binding only after every lookup succeeds. The first
 * absent child cuts the search short, and the thrown NullPointerException carries its resource
 * name. The class only holds references and sets up nothing between the TabLayout and the
 * ViewPager2.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valsafen.mine.R;
import com.google.android.material.tabs.TabLayout;

public final class WalletGoldBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView mineIvGold;

  public final TabLayout mineTabLayout;

  public final TextView mineTvGoldSum;

  public final TextView mineTvHostGoldWithdraw;

  public final ViewPager2 mineViewPager2;

  public WalletGoldBinding(LinearLayout rootView, ImageView mineIvGold,
      TabLayout mineTabLayout, TextView mineTvGoldSum,
      TextView mineTvHostGoldWithdraw, ViewPager2 mineViewPager2) {
    this.rootView = rootView;
    this.mineIvGold = mineIvGold;
    this.mineTabLayout = mineTabLayout;
    this.mineTvGoldSum = mineTvGoldSum;
    this.mineTvHostGoldWithdraw = mineTvHostGoldWithdraw;
    this.mineViewPager2 = mineViewPager2;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root is inflated without container layout params and nothing is attached,
   * so the caller must attach getRoot() itself.
   */
  public static WalletGoldBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WalletGoldBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_fragment_wallet_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WalletGoldBinding bind(View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.mine_iv_gold;
      ImageView mineIvGold = ViewBindings.findChildViewById(rootView, id);
      if (mineIvGold == null) {
        break missingId;
      }

      id = R.id.mine_tab_layout;
      TabLayout mineTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineTabLayout == null) {
        break missingId;
      }

      id = R.id.mine_tv_gold_sum;
      TextView mineTvGoldSum = ViewBindings.findChildViewById(rootView, id);
      if (mineTvGoldSum == null) {
        break missingId;
      }

      id = R.id.mine_tv_host_gold_withdraw;
      TextView mineTvHostGoldWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (mineTvHostGoldWithdraw == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all five views were found.
      id = R.id.mine_view_pager2;
      ViewPager2 mineViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (mineViewPager2 == null) {
        break missingId;
      }

      return new WalletGoldBinding((LinearLayout) rootView, mineIvGold, mineTabLayout,
          mineTvGoldSum, mineTvHostGoldWithdraw, mineViewPager2);
    }
    // id still holds the last ID tried, so the name shown is the view that broke the chain, for
    // example mine_tab_layout when only mine_iv_gold was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
