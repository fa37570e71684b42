/*
 * Gives typed access to the main_fragment_type_ranking_list page: a tab container, a search image,
 * a TabLayout and a ViewPager2. inflate creates the page and hands it to bind. bind finds the four
 * children in a fixed order, throws on the first one missing and casts the root to FrameLayout.
 * Any connection between the tabs and the pager is left to the code that uses the binding.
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

public final class TypeRankingListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flTabRank;

  /**
   * Each child is required. bind has no optional path, so removing this image from the layout
   * makes every bind call throw.
   */
  @NonNull
  public final ImageView imgFamilySearch;

  @NonNull
  public final TabLayout tabRankType;

  @NonNull
  public final ViewPager2 vpTypeRanking;

  public TypeRankingListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flTabRank, @NonNull ImageView imgFamilySearch,
      @NonNull TabLayout tabRankType, @NonNull ViewPager2 vpTypeRanking) {
    this.rootView = rootView;
    this.flTabRank = flTabRank;
    this.imgFamilySearch = imgFamilySearch;
    this.tabRankType = tabRankType;
    this.vpTypeRanking = vpTypeRanking;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TypeRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The page is inflated without attaching so its root keeps the parent's layout parameters. A
    // true flag then needs a non-null parent to add it to.
    View root = inflater.inflate(R.layout.main_fragment_type_ranking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypeRankingListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id. If main_tab_rank_type is the first missing view, id still
    // holds it when the block is left, and the message names it.
    missingId: {
      id = R.id.main_fl_tab_rank;
      FrameLayout flTabRank = ViewBindings.findChildViewById(rootView, id);
      if (flTabRank == null) {
        break missingId;
      }

      id = R.id.main_img_family_search;
      ImageView imgFamilySearch = ViewBindings.findChildViewById(rootView, id);
      if (imgFamilySearch == null) {
        break missingId;
      }

      id = R.id.main_tab_rank_type;
      TabLayout tabRankType = ViewBindings.findChildViewById(rootView, id);
      if (tabRankType == null) {
        break missingId;
      }

      id = R.id.main_vp_type_ranking;
      ViewPager2 vpTypeRanking = ViewBindings.findChildViewById(rootView, id);
      if (vpTypeRanking == null) {
        break missingId;
      }

      // This cast needs the root of main_fragment_type_ranking_list to be a FrameLayout. Any other
      // root type throws ClassCastException.
      return new TypeRankingListBinding((FrameLayout) rootView, flTabRank, imgFamilySearch,
          tabRankType, vpTypeRanking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the full resource name of the first missing child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
