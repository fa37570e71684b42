/*
 * Binds the call tab screen inflated from call_fragment_tab: a title area with a search icon, two
 * RecyclerViews and a SmartRefreshLayout. Each view is exposed as a public final field. inflate
 * creates the tree and hands it to bind; bind may also be called on an existing tree. The lookups
 * in bind run in a fixed order, and construction happens only after all five children are found.
 * No partially filled binding can be returned.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.call.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CallTabFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RecyclerView countryTabList;

  @NonNull
  public final RecyclerView userList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public CallTabFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout titleLayout, @NonNull ImageView searchIcon,
      @NonNull RecyclerView countryTabList, @NonNull RecyclerView userList,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.searchIcon = searchIcon;
    this.countryTabList = countryTabList;
    this.userList = userList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the next step. A true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.call_fragment_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallTabFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // Lookups follow field order, so if several children are absent only the first one in this
      // order is named. For example, with both call_fl_title and call_rv_user missing, the message
      // names call_fl_title.
      id = R.id.call_fl_title;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.call_iv_search;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.call_rv_tab_country;
      RecyclerView countryTabList = ViewBindings.findChildViewById(rootView, id);
      if (countryTabList == null) {
        break missingId;
      }

      id = R.id.call_rv_user;
      RecyclerView userList = ViewBindings.findChildViewById(rootView, id);
      if (userList == null) {
        break missingId;
      }

      id = R.id.call_smart_refresh_layout;
      // R.id.call_smart_refresh_layout is the same id that PartyDiscoverFragmentBinding looks up,
      // so renaming it affects both layouts.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new CallTabFragmentBinding((FrameLayout) rootView, titleLayout, searchIcon,
          countryTabList, userList, refreshLayout);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows the
    // id's name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
