/*
 * Gives typed access to the LinearLayout root of mine_fragment_wallet_gold and five of its
 * children, among them two TextViews, a TabLayout and a ViewPager2. The inflate overloads build
 * the tree and pass it to bind, which finds every child by id before calling the private
 * constructor. bind fails fast: the first child it cannot find ends the search, and a
 * NullPointerException names that resource.
 */
package app.mine.binding;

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

public final class WalletGoldBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView goldIcon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView goldSum;

  @NonNull
  public final TextView hostGoldWithdraw;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, after all five lookups succeed. The fields are final, so the references
   * fixed here last for the life of the instance.
   */
  private WalletGoldBinding(@NonNull LinearLayout rootView, @NonNull ImageView goldIcon,
      @NonNull TabLayout tabLayout, @NonNull TextView goldSum, @NonNull TextView hostGoldWithdraw,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.goldIcon = goldIcon;
    this.tabLayout = tabLayout;
    this.goldSum = goldSum;
    this.hostGoldWithdraw = hostGoldWithdraw;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletGoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent never reaches the inflater; the root gets parent's layout params and is added
    // by hand only on request. Passing true with a null parent therefore throws at addView.
    View root = inflater.inflate(R.layout.mine_fragment_wallet_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletGoldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.mine_iv_gold;
      ImageView goldIcon = ViewBindings.findChildViewById(rootView, id);
      if (goldIcon == null) {
        break missingId;
      }

      id = R.id.mine_tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.mine_tv_gold_sum;
      TextView goldSum = ViewBindings.findChildViewById(rootView, id);
      if (goldSum == null) {
        break missingId;
      }

      // Fourth lookup. If it is the only view absent, id is R.id.mine_tv_host_gold_withdraw when
      // the break happens and the error names it, while mine_view_pager2 is never searched for.
      id = R.id.mine_tv_host_gold_withdraw;
      TextView hostGoldWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (hostGoldWithdraw == null) {
        break missingId;
      }

      id = R.id.mine_view_pager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new WalletGoldBinding((LinearLayout) rootView, goldIcon, tabLayout, goldSum,
          hostGoldWithdraw, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
