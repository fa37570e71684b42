/*
 * Binds the main_fragment_type_ranking_list layout: a FrameLayout root holding a FrameLayout tab
 * container, a TabLayout and a ViewPager2. inflate creates the tree and passes it to bind. bind
 * checks those three ids in that order and throws on the first that is missing, so a returned
 * object has every field non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valsafen.main.R;
import com.google.android.material.tabs.TabLayout;

/**
 * A view binding class for the layout {@code main_fragment_type_ranking_list}.
 */
public final class TypeRankingListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout tabContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private TypeRankingListBinding(@NonNull FrameLayout root, @NonNull FrameLayout tabContainer,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static TypeRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attach to false lets parent lend layout params without receiving the view. When
    // attachToParent is true, the view is then added, which requires a non-null parent.
    View root = inflater.inflate(R.layout.main_fragment_type_ranking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypeRankingListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_fl_tab_rank;
      FrameLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.main_tab_rank_type;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.main_vp_type_ranking;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The unchecked cast requires the bound root itself to be a FrameLayout, separate from the
      // tab container child of the same type.
      return new TypeRankingListBinding((FrameLayout) rootView, tabContainer, tabLayout, viewPager);
    }
    // Reached only by a break. For example, a missing pager after the container and tabs were
    // found reports main_vp_type_ranking.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
