/*
 * Gives typed access to the LinearLayout root of mine_fragment_wallet_diamond and four of its
 * children, among them a TextView, a TabLayout and a ViewPager2. Inflation always runs through
 * bind, which searches for each child by id and only then calls the private constructor, so
 * holders of an instance never see a null field. A missing child stops binding with a
 * NullPointerException naming its resource.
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

public final class WalletDiamondBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView diamondIcon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView diamondSum;

  @NonNull
  public final ViewPager2 viewPager;

  private WalletDiamondBinding(@NonNull LinearLayout rootView, @NonNull ImageView diamondIcon,
      @NonNull TabLayout tabLayout, @NonNull TextView diamondSum, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.diamondIcon = diamondIcon;
    this.tabLayout = tabLayout;
    this.diamondSum = diamondSum;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: there is no parent for layout params and nothing is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true this needs a non-null parent, or addView below throws a
    // NullPointerException. Otherwise parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.mine_fragment_wallet_diamond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletDiamondBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Each failed check breaks here with id left on that lookup. For instance, a missing
    // mine_tv_diamond_sum leaves id at R.id.mine_tv_diamond_sum, which getResourceName turns into
    // the text of the error.
    missingId: {
      id = R.id.mine_iv_diamond;
      ImageView diamondIcon = ViewBindings.findChildViewById(rootView, id);
      if (diamondIcon == null) {
        break missingId;
      }

      id = R.id.mine_tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.mine_tv_diamond_sum;
      TextView diamondSum = ViewBindings.findChildViewById(rootView, id);
      if (diamondSum == null) {
        break missingId;
      }

      id = R.id.mine_view_pager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new WalletDiamondBinding((LinearLayout) rootView, diamondIcon, tabLayout, diamondSum,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
