/*
 * Binds the main_activity_ranking_list layout: a FrameLayout root holding a back ImageView, a
 * FrameLayout toolbar, a material TabLayout and a ViewPager2. Callers inflate it with or without a
 * parent, or bind an existing tree. Either way, bind resolves the four children by id in a fixed
 * order and throws on the first absent one, naming it. The fields are final, so a binding's views
 * cannot be swapped after construction.
 */
package app.main.binding;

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

import com.valsafen.main.R;
import com.google.android.material.tabs.TabLayout;

public final class RankingListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView rankBack;

  /**
   * The view under main_ll_rank_toolbar must be a FrameLayout, because the lookup result is
   * assigned to that type and a mismatch throws ClassCastException.
   */
  @NonNull
  public final FrameLayout rankToolbar;

  @NonNull
  public final TabLayout rankingTabs;

  @NonNull
  public final ViewPager2 rankingPager;

  public RankingListBinding(@NonNull FrameLayout rootView, @NonNull ImageView rankBack,
      @NonNull FrameLayout rankToolbar, @NonNull TabLayout rankingTabs,
      @NonNull ViewPager2 rankingPager) {
    this.rootView = rootView;
    this.rankBack = rankBack;
    this.rankToolbar = rankToolbar;
    this.rankingTabs = rankingTabs;
    this.rankingPager = rankingPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing supplies layout params and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attachToRoot stays false; the add below runs only when
    // requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.main_activity_ranking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankingListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Lookups run back button, toolbar, tabs, pager, and the first missing one ends the block with
    // its id kept for the message.
    missingId: {
      id = R.id.main_iv_rank_back;
      ImageView rankBack = ViewBindings.findChildViewById(rootView, id);
      if (rankBack == null) {
        break missingId;
      }

      id = R.id.main_ll_rank_toolbar;
      FrameLayout rankToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rankToolbar == null) {
        break missingId;
      }

      id = R.id.main_tab_ranking;
      TabLayout rankingTabs = ViewBindings.findChildViewById(rootView, id);
      if (rankingTabs == null) {
        break missingId;
      }

      id = R.id.main_vp_ranking;
      ViewPager2 rankingPager = ViewBindings.findChildViewById(rootView, id);
      if (rankingPager == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new RankingListBinding((FrameLayout) rootView, rankBack, rankToolbar, rankingTabs,
          rankingPager);
    }
    // getResourceName renders the failing id as "package:id/name" for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
