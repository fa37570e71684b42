/*
 * Binds the login_activity_select_country layout, whose root is a LinearLayout, to a search
 * EditText and a RecyclerView. inflate creates the view tree and hands its root to bind. bind
 * resolves both children by id, or throws naming the first missing one.
 */
package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.login.R;

public final class SelectCountryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText loginEdtSearch;

  /**
   * Holds the RecyclerView as found. Adapter and layout manager are left for callers to set.
   */
  @NonNull
  public final RecyclerView loginRvCountryList;

  public SelectCountryBinding(@NonNull LinearLayout rootView,
      @NonNull EditText loginEdtSearch, @NonNull RecyclerView loginRvCountryList) {
    this.rootView = rootView;
    this.loginEdtSearch = loginEdtSearch;
    this.loginRvCountryList = loginRvCountryList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the layout's own root is returned. It is then added to parent
   * only on request, which needs a non-null parent.
   */
  @NonNull
  public static SelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_activity_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If login_edt_search is absent, the exception names it and login_rv_country_list is never
   * looked up. If both are found, the LinearLayout cast decides whether the binding is built.
   */
  @NonNull
  public static SelectCountryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.login_edt_search;
      EditText loginEdtSearch = ViewBindings.findChildViewById(rootView, id);
      if (loginEdtSearch == null) {
        break missingId;
      }

      id = R.id.login_rv_country_list;
      RecyclerView loginRvCountryList = ViewBindings.findChildViewById(rootView, id);
      if (loginRvCountryList == null) {
        break missingId;
      }

      return new SelectCountryBinding((LinearLayout) rootView, loginEdtSearch, loginRvCountryList);
    }
    // getResourceName maps the failed id to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
