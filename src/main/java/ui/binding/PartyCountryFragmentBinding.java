/*
 * Binds the country section inflated from party_fragment_country: a more icon, a country
 * RecyclerView, a host RecyclerView and a SmartRefreshLayout under a LinearLayout root. inflate
 * builds the tree and passes it to bind, which finds the four children in order. bind constructs
 * the binding only when all are present. Otherwise it throws a NullPointerException naming the
 * first absent id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.call.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PartyCountryFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final RecyclerView countryList;

  @NonNull
  public final RecyclerView countryHostList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public PartyCountryFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView moreIcon,
      @NonNull RecyclerView countryList, @NonNull RecyclerView countryHostList,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.moreIcon = moreIcon;
    this.countryList = countryList;
    this.countryHostList = countryHostList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyCountryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; the root is attached afterwards, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.party_fragment_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyCountryFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.party_iv_country_more;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.party_rv_country;
      RecyclerView countryList = ViewBindings.findChildViewById(rootView, id);
      if (countryList == null) {
        break missingId;
      }

      // party_rv_country_host and party_smart_refresh_layout are also looked up by
      // PartyCountryHostActivityBinding. Each of the two layouts needs these ids for its own bind
      // to succeed.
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

      // The root is cast to LinearLayout, so a tree with any other root class throws
      // ClassCastException.
      return new PartyCountryFragmentBinding((LinearLayout) rootView, moreIcon, countryList,
          countryHostList, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
