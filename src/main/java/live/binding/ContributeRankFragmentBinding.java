/*
 * Binds the contribution-rank screen, whose LinearLayout root holds a tab strip and a ViewPager2.
 * Calls run in order: inflate, then the optional attach, then bind. bind returns the holder only
 * when both children are present under the root.
 */
package live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lib.live.R;

public final class ContributeRankFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout rankTab;

  @NonNull
  public final ViewPager2 pager;

  public ContributeRankFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout rankTab, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.rankTab = rankTab;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContributeRankFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for its layout params but not attached; the flag below
    // decides attachment.
    View root = inflater.inflate(R.layout.live_fragment_contribute_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContributeRankFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.live_tab_rank;
      TabLayout rankTab = ViewBindings.findChildViewById(rootView, id);
      if (rankTab == null) {
        break missingId;
      }

      // If live_tab_rank is found but view_page_child is not, id is left at view_page_child, and
      // that is the name reported.
      id = R.id.view_page_child;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The LinearLayout cast happens after both lookups, so a root of another type surfaces as
      // ClassCastException here.
      return new ContributeRankFragmentBinding((LinearLayout) rootView, rankTab, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
