/*
 * Maps the share_fragment_contact_list layout onto typed fields for a search box, a search button,
 * a SmartRefreshLayout and the contact RecyclerView. inflate creates the tree, optionally attaches
 * it, and always finishes in bind. bind resolves the four views in that order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsafen.share.R;

/**
 * ViewBinding for {@code share_fragment_contact_list.xml}: the search row and the contact list of one share tab.
 */
public final class FragmentContactBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText shareEdtSearch;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentContactBinding(@NonNull LinearLayout rootView, @NonNull EditText shareEdtSearch, @NonNull TextView searchButton, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.shareEdtSearch = shareEdtSearch;
    this.searchButton = searchButton;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation, and adding is done below. A true
    // attachToParent with a null parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.share_fragment_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.share_edt_search;
      EditText shareEdtSearch = ViewBindings.findChildViewById(rootView, id);
      if (shareEdtSearch == null) {
        break missingId;
      }

      // searchButton is the view with id share_tv_search and is taken as a TextView; a different
      // view type there throws ClassCastException instead of the missing-view exception.
      id = R.id.share_tv_search;
      TextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      // The list is looked up on its own id, share_rv_contacts, after the refresh layout, so a
      // missing refresh layout is reported first even when the list is missing too.
      id = R.id.share_smart_refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.share_rv_contacts;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentContactBinding((LinearLayout) rootView, shareEdtSearch, searchButton, refreshLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

