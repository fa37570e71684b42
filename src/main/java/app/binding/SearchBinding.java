/*
 * Binds the search page layout: a LinearLayout root containing an input EditText, a FrameLayout
 * container and an end-action text. Callers use the short inflate, which forwards to the full
 * inflate. The full inflate inflates the resource, optionally attaches it, and calls bind. bind
 * resolves the three children in order and throws as soon as one is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.main.R;

/**
 * {@link ViewBinding} 自动生成的搜索页面绑定类。
 */
public final class SearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edtSearchInput;

  @NonNull
  public final FrameLayout flSearchFragmentContainer;

  @NonNull
  public final TextView tvSearchEndAction;

  private SearchBinding(@NonNull LinearLayout rootView, @NonNull EditText edtSearchInput,
      @NonNull FrameLayout flSearchFragmentContainer, @NonNull TextView tvSearchEndAction) {
    this.rootView = rootView;
    this.edtSearchInput = edtSearchInput;
    this.flSearchFragmentContainer = flSearchFragmentContainer;
    this.tvSearchEndAction = tvSearchEndAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so the inflater returns the layout root itself. When
    // attachToParent is true, the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.main_activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    // id 记录最后查找的视图，缺失时用于报错。
    int id;
    // The order is input, container, end action. Each step assigns id before searching, so after a
    // break the catch-all code below reads the id that failed. With the input found and the
    // container absent, the message names the container's id.
    missingId: {
      id = R.id.main_edt_search_input;
      EditText edtSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchInput == null) {
        break missingId;
      }

      id = R.id.main_fl_search_fragment_container;
      FrameLayout flSearchFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSearchFragmentContainer == null) {
        break missingId;
      }

      id = R.id.main_tv_search_end_action;
      TextView tvSearchEndAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchEndAction == null) {
        break missingId;
      }

      return new SearchBinding((LinearLayout) rootView, edtSearchInput, flSearchFragmentContainer,
          tvSearchEndAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
