/*
 * Binds the black-add layout: a LinearLayout root holding a smart refresh layout, an ID edit
 * field, a recycler view and two text views. The inflate overloads create the view tree and pass
 * it to bind, which fetches the five children by ID in a fixed order and throws on the first one
 * that is absent. Every field is final and set only by the constructor, so a binding built by bind
 * holds the same view references for its whole life.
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

/**
 * ViewBinding for R.layout.room_activity_black_add.
 */
public final class BlackAddActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout commonSmartRefreshLayout;

  @NonNull
  public final EditText etId;

  @NonNull
  public final RecyclerView rvBlacklist;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvSearch;

  public BlackAddActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout commonSmartRefreshLayout, @NonNull EditText etId,
      @NonNull RecyclerView rvBlacklist, @NonNull TextView tvBlock, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.commonSmartRefreshLayout = commonSmartRefreshLayout;
    this.etId = etId;
    this.rvBlacklist = rvBlacklist;
    this.tvBlock = tvBlock;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackAddActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so the view is
    // added by the step below only after inflation finishes; layout parameters still come from
    // parent when it is not null. Passing true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.room_activity_black_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackAddActivityBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block so that its ID can be reported.
    int id;
    // The checks run in declaration order, so if both the edit field and the search text are
    // missing, only et_id is named in the exception.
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

      id = R.id.rv_blacklist;
      RecyclerView rvBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (rvBlacklist == null) {
        break missingId;
      }

      id = R.id.tv_block;
      TextView tvBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new BlackAddActivityBinding((LinearLayout) rootView, commonSmartRefreshLayout, etId,
          rvBlacklist, tvBlock, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
