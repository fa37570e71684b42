/*
 * Binds the ranking list layout, a FrameLayout root with a back image, a FrameLayout toolbar, a
 * material TabLayout and a ViewPager2. The parameterless-parent inflate forwards to the full
 * inflate. The full inflate builds the tree and passes it to bind. bind finds the four children by
 * id in order and throws on the first missing one, so a returned binding always has all fields
 * set.
 */
package app.binding;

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

/**
 * {@link ViewBinding} 自动生成的排行榜页面绑定类。
 */
public final class RankingListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView rankIvBack;

  @NonNull
  public final FrameLayout rankLlToolbar;

  @NonNull
  public final TabLayout rankTab;

  @NonNull
  public final ViewPager2 rankVp;

  private RankingListBinding(@NonNull FrameLayout rootView, @NonNull ImageView rankIvBack,
      @NonNull FrameLayout rankLlToolbar, @NonNull TabLayout rankTab,
      @NonNull ViewPager2 rankVp) {
    this.rootView = rootView;
    this.rankIvBack = rankIvBack;
    this.rankLlToolbar = rankLlToolbar;
    this.rankTab = rankTab;
    this.rankVp = rankVp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the full inflate with a null parent and no attaching, so the root gets no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity_ranking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankingListBinding bind(@NonNull View rootView) {
    // id 记录最后查找的视图，缺失时用于报错。
    int id;
    missingId: {
      id = R.id.main_iv_rank_back;
      ImageView rankIvBack = ViewBindings.findChildViewById(rootView, id);
      if (rankIvBack == null) {
        break missingId;
      }

      id = R.id.main_ll_rank_toolbar;
      // The generic lookup casts the result at this assignment, so if the layout declares another
      // view type under this id, binding fails here with ClassCastException.
      FrameLayout rankLlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rankLlToolbar == null) {
        break missingId;
      }

      id = R.id.main_tab_ranking;
      TabLayout rankTab = ViewBindings.findChildViewById(rootView, id);
      if (rankTab == null) {
        break missingId;
      }

      id = R.id.main_vp_ranking;
      ViewPager2 rankVp = ViewBindings.findChildViewById(rootView, id);
      if (rankVp == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a different root type in the layout makes bind throw
      // before any binding is built.
      return new RankingListBinding((FrameLayout) rootView, rankIvBack, rankLlToolbar, rankTab,
          rankVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
