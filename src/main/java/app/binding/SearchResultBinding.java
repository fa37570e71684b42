/*
 * Binds the search result layout, a LinearLayout root with a material TabLayout, two text views
 * and a ViewPager2. The short inflate forwards with a null parent. The full inflate creates the
 * tree, optionally attaches it, and hands it to bind. bind looks up the four children in a fixed
 * order and fails on the first absent one, so the public final fields are all set whenever a
 * binding is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valsafen.main.R;
import com.google.android.material.tabs.TabLayout;

/**
 * {@link ViewBinding} 自动生成的搜索结果页面绑定类。
 */
public final class SearchResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout tabSearchResult;

  @NonNull
  public final TextView tvSearchKey;

  @NonNull
  public final TextView tvSearchResultBack;

  @NonNull
  public final ViewPager2 vpSearchResult;

  private SearchResultBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabSearchResult,
      @NonNull TextView tvSearchKey, @NonNull TextView tvSearchResultBack,
      @NonNull ViewPager2 vpSearchResult) {
    this.rootView = rootView;
    this.tabSearchResult = tabSearchResult;
    this.tvSearchKey = tvSearchKey;
    this.tvSearchResultBack = tvSearchResultBack;
    this.vpSearchResult = vpSearchResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the full inflate with parent null and attachToParent false, leaving the root
    // detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultBinding bind(@NonNull View rootView) {
    // id 记录最后查找的视图，缺失时用于报错。
    int id;
    // Lookups run tab, key text, back text, then pager. A break ends the block at the first null
    // with id unchanged, so only that view is reported even if later ones are also missing.
    missingId: {
      id = R.id.main_tab_search_result;
      TabLayout tabSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (tabSearchResult == null) {
        break missingId;
      }

      id = R.id.main_tv_search_key;
      TextView tvSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchKey == null) {
        break missingId;
      }

      id = R.id.main_tv_search_result_back;
      TextView tvSearchResultBack = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResultBack == null) {
        break missingId;
      }

      id = R.id.main_vp_search_result;
      ViewPager2 vpSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (vpSearchResult == null) {
        break missingId;
      }

      return new SearchResultBinding((LinearLayout) rootView, tabSearchResult, tvSearchKey,
          tvSearchResultBack, vpSearchResult);
    }
    // Runs only after a break. getResourceName resolves the failed id to its package:type/name
    // form, and the exception is thrown instead of returning a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
