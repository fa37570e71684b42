/*
 * Binds the main_fragment_search_page layout: a LinearLayout root with five required children,
 * among them a FlowLayout from the common widget package and a RecyclerView. inflate creates the
 * tree and hands it to bind, which checks the children in declaration order and throws for the
 * first one that is absent. Callers therefore never see a binding with missing views. The fields
 * are final and public, and the object keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.common.widget.FlowLayout;
import com.valsafen.main.R;

/**
 * A view binding class for the layout {@code main_fragment_search_page}.
 */
public final class SearchPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Typed as the custom FlowLayout, so the view under this id must be that class or a subclass for
   * the lookup's generic result to be assigned without a ClassCastException.
   */
  @NonNull
  public final FlowLayout historyLayout;

  @NonNull
  public final FrameLayout keywordsLayout;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final RecyclerView recommendRecyclerView;

  @NonNull
  public final TextView noHistoryText;

  private SearchPageBinding(@NonNull LinearLayout root, @NonNull FlowLayout historyLayout,
      @NonNull FrameLayout keywordsLayout, @NonNull ImageView deleteIcon,
      @NonNull RecyclerView recommendRecyclerView, @NonNull TextView noHistoryText) {
    this.root = root;
    this.historyLayout = historyLayout;
    this.keywordsLayout = keywordsLayout;
    this.deleteIcon = deleteIcon;
    this.recommendRecyclerView = recommendRecyclerView;
    this.noHistoryText = noHistoryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.main_fragment_search_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_fl_search_history;
      FlowLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.main_fl_search_keywords;
      FrameLayout keywordsLayout = ViewBindings.findChildViewById(rootView, id);
      if (keywordsLayout == null) {
        break missingId;
      }

      id = R.id.main_iv_search_delete;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.main_rv_search_recommend_room;
      RecyclerView recommendRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recommendRecyclerView == null) {
        break missingId;
      }

      id = R.id.main_tv_no_history;
      TextView noHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (noHistoryText == null) {
        break missingId;
      }

      return new SearchPageBinding((LinearLayout) rootView, historyLayout, keywordsLayout,
          deleteIcon, recommendRecyclerView, noHistoryText);
    }
    // id still holds the failed lookup in the message. For example, a missing noHistoryText after
    // the four others were found names main_tv_no_history.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
