/*
 * Binds the discover screen inflated from party_fragment_discover: a SmartRefreshLayout and two
 * RecyclerViews, one for items and one for tags, under a LinearLayout root. inflate creates the
 * tree and hands it to bind, which finds each child in order. bind builds the binding only if all
 * three are present; otherwise the first absent id is named in the exception.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.call.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PartyDiscoverFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView discoverList;

  @NonNull
  public final RecyclerView discoverTagList;

  public PartyDiscoverFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView discoverList,
      @NonNull RecyclerView discoverTagList) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.discoverList = discoverList;
    this.discoverTagList = discoverTagList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyDiscoverFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens next and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.party_fragment_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyDiscoverFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // The refresh layout is found under R.id.call_smart_refresh_layout, the same id
      // CallTabFragmentBinding uses. party_fragment_discover must carry that id.
      id = R.id.call_smart_refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.party_rv_discover_list;
      RecyclerView discoverList = ViewBindings.findChildViewById(rootView, id);
      if (discoverList == null) {
        break missingId;
      }

      id = R.id.party_rv_discover_tag;
      RecyclerView discoverTagList = ViewBindings.findChildViewById(rootView, id);
      if (discoverTagList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a tree with another root class throws
      // ClassCastException.
      return new PartyDiscoverFragmentBinding((LinearLayout) rootView, refreshLayout, discoverList,
          discoverTagList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
