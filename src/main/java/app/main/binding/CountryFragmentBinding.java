/*
 * Binds the main_fragment_country layout to typed fields: a SmartRefreshLayout, a tag TextView, a
 * "more" ImageView and two RecyclerViews under a LinearLayout root. inflate builds the view tree
 * and hands it to bind. bind looks up every child by id and either returns a fully populated
 * instance or throws. bind can also be called alone on a tree inflated elsewhere.
 */
package app.main.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CountryFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout indexSmartRefreshLayout;

  @NonNull
  public final TextView indexTvCountryHotTag;

  @NonNull
  public final ImageView mainIvCountryMore;

  @NonNull
  public final RecyclerView mainRvCountry;

  @NonNull
  public final RecyclerView mainRvIndexCountry;

  public CountryFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout indexSmartRefreshLayout,
      @NonNull TextView indexTvCountryHotTag, @NonNull ImageView mainIvCountryMore,
      @NonNull RecyclerView mainRvCountry, @NonNull RecyclerView mainRvIndexCountry) {
    this.rootView = rootView;
    this.indexSmartRefreshLayout = indexSmartRefreshLayout;
    this.indexTvCountryHotTag = indexTvCountryHotTag;
    this.mainIvCountryMore = mainIvCountryMore;
    this.mainRvCountry = mainRvCountry;
    this.mainRvIndexCountry = mainRvIndexCountry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent supply layout params for the root's layout
    // attributes, while inflate still returns the new root rather than parent; attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.main_fragment_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each break leaves this block with id set to the lookup that failed and skips the rest; e.g.
    // a missing hot-tag TextView leaves id at R.id.index_tv_country_hot_tag, and the two
    // RecyclerViews are never searched.
    missingId: {
      id = R.id.index_smart_refresh_layout;
      SmartRefreshLayout indexSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (indexSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.index_tv_country_hot_tag;
      TextView indexTvCountryHotTag = ViewBindings.findChildViewById(rootView, id);
      if (indexTvCountryHotTag == null) {
        break missingId;
      }

      id = R.id.main_iv_country_more;
      ImageView mainIvCountryMore = ViewBindings.findChildViewById(rootView, id);
      if (mainIvCountryMore == null) {
        break missingId;
      }

      id = R.id.main_rv_country;
      RecyclerView mainRvCountry = ViewBindings.findChildViewById(rootView, id);
      if (mainRvCountry == null) {
        break missingId;
      }

      id = R.id.main_rv_index_country;
      RecyclerView mainRvIndexCountry = ViewBindings.findChildViewById(rootView, id);
      if (mainRvIndexCountry == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root itself must be a LinearLayout or
      // this cast throws ClassCastException.
      return new CountryFragmentBinding((LinearLayout) rootView, indexSmartRefreshLayout,
          indexTvCountryHotTag, mainIvCountryMore, mainRvCountry, mainRvIndexCountry);
    }
    // getResourceName yields the full package:type/entry form of the id, so the message names the
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
