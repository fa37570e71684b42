/*
 * Binds the host list screen inflated from party_activity_country_host: an MCTitlebar, a
 * RecyclerView and a SmartRefreshLayout under a FrameLayout root. A one-argument inflate forwards
 * to the full form with no parent and no attaching. The full form inflates the tree and hands it
 * to bind, which finds the three children in order. If all are found, bind builds the binding;
 * otherwise it throws.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.call.R;
import com.valsafen.widget.MCTitlebar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PartyCountryHostActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MCTitlebar titleBar;

  @NonNull
  public final RecyclerView countryHostList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public PartyCountryHostActivityBinding(@NonNull FrameLayout rootView,
      @NonNull MCTitlebar titleBar, @NonNull RecyclerView countryHostList,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.countryHostList = countryHostList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyCountryHostActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets default layout params and stays detached, which suits a root
    // later handed to something like setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyCountryHostActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.party_activity_country_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyCountryHostActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // The lookup uses R.id.mine_title_bar, so the title bar in party_activity_country_host must
      // carry that id for bind to succeed.
      id = R.id.mine_title_bar;
      MCTitlebar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.party_rv_country_host;
      RecyclerView countryHostList = ViewBindings.findChildViewById(rootView, id);
      if (countryHostList == null) {
        break missingId;
      }

      id = R.id.party_smart_refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new PartyCountryHostActivityBinding((FrameLayout) rootView, titleBar, countryHostList,
          refreshLayout);
    }
    // Example: if the title bar is found but party_rv_country_host is absent, id still holds that
    // list's id, so the message names it and the refresh layout is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
