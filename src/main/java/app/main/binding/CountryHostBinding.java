/*
 * Binds the main_activity_country_host layout: a FrameLayout root holding a SmartRefreshLayout, a
 * RecyclerView and an MCTitlebar. Callers either inflate the layout, with or without a parent, or
 * bind a view tree they already have. Both routes end in bind, which resolves the three children
 * by id and throws if any is absent, so a returned binding never holds a null field.
 */
package app.main.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.main.R;
import com.valsafen.widget.MCTitlebar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CountryHostBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout callSmartRefreshLayout;

  @NonNull
  public final RecyclerView countyList;

  @NonNull
  public final MCTitlebar titlebar;

  public CountryHostBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout callSmartRefreshLayout, @NonNull RecyclerView countyList,
      @NonNull MCTitlebar titlebar) {
    this.rootView = rootView;
    this.callSmartRefreshLayout = callSmartRefreshLayout;
    this.countyList = countyList;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryHostBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached anywhere;
    // the caller must add it or use it as a content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here. Adding the root happens in the next
    // step, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.main_activity_country_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryHostBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Lookups run refresh layout, list, title bar. Whichever is absent first leaves its id in id,
    // and later views are not checked.
    missingId: {
      id = R.id.call_smart_refresh_layout;
      SmartRefreshLayout callSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (callSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.main_rv_county_host;
      RecyclerView countyList = ViewBindings.findChildViewById(rootView, id);
      if (countyList == null) {
        break missingId;
      }

      // The title bar is found through mine_title_bar, so the layout must use that id even though
      // the field is called titlebar.
      id = R.id.mine_title_bar;
      MCTitlebar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout with a different root type throws
      // ClassCastException here.
      return new CountryHostBinding((FrameLayout) rootView, callSmartRefreshLayout, countyList,
          titlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
