/*
 * Binds the views of the room_activity_admin_add layout to typed final fields. inflate turns the
 * layout into a detached view tree and hands its root to bind. bind looks up each required child
 * by ID and either builds the holder or throws. Callers can inflate a fresh tree or call bind on
 * one inflated elsewhere; both paths end in the same constructor, so every field of a returned
 * holder is non-null.
 */
package app.liveroom.binding;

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

import com.valsafen.liveroom.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AdminAddActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout commonSmartRefreshLayout;

  @NonNull
  public final EditText etId;

  @NonNull
  public final RecyclerView rvAdminList;

  @NonNull
  public final TextView tvSearch;

  public AdminAddActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout commonSmartRefreshLayout, @NonNull EditText etId,
      @NonNull RecyclerView rvAdminList, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.commonSmartRefreshLayout = commonSmartRefreshLayout;
    this.etId = etId;
    this.rvAdminList = rvAdminList;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminAddActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request, so the root gets no layout params from a parent and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root
    // rather than parent; a given parent still supplies layout params. Adding the view by hand
    // below keeps the cast in bind valid.
    View root = inflater.inflate(R.layout.room_activity_admin_add, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminAddActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, and a null result breaks out of this
    // labeled block to the throw. id then names the first missing view: with both et_id and
    // tv_search absent, the error names et_id.
    missingId: {
      id = R.id.common_smart_refresh_layout;
      SmartRefreshLayout commonSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.et_id;
      EditText etId = ViewBindings.findChildViewById(rootView, id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.rv_admin_list;
      RecyclerView rvAdminList = ViewBindings.findChildViewById(rootView, id);
      if (rvAdminList == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type gives a
      // ClassCastException here.
      return new AdminAddActivityBinding((LinearLayout) rootView, commonSmartRefreshLayout, etId,
          rvAdminList, tvSearch);
    }
    // Reached only after a break, and turns the numeric ID into its resource name for the message.
    // The local String may reuse the label's name because Java keeps labels in their own
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
