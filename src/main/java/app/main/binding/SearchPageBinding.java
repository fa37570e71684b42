/*
 * Gives typed access to the main_fragment_search_page layout: a flow container for past searches,
 * a keyword area, a delete icon, a recommended-room list and a text view for the empty-history
 * case. inflate creates the page and passes it to bind. bind checks five children in a fixed order
 * and throws on the first one missing. The root must be a LinearLayout.
 */
package app.main.binding;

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

public final class SearchPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is a custom layout type, and the lookup casts to it without a check. If
   * main_fl_search_history is not a FlowLayout, bind throws ClassCastException.
   */
  @NonNull
  public final FlowLayout flSearchHistory;

  @NonNull
  public final FrameLayout flSearchKeywords;

  @NonNull
  public final ImageView ivSearchDelete;

  @NonNull
  public final RecyclerView rvSearchRecommendRoom;

  @NonNull
  public final TextView tvNoHistory;

  public SearchPageBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout flSearchHistory, @NonNull FrameLayout flSearchKeywords,
      @NonNull ImageView ivSearchDelete, @NonNull RecyclerView rvSearchRecommendRoom,
      @NonNull TextView tvNoHistory) {
    this.rootView = rootView;
    this.flSearchHistory = flSearchHistory;
    this.flSearchKeywords = flSearchKeywords;
    this.ivSearchDelete = ivSearchDelete;
    this.rvSearchRecommendRoom = rvSearchRecommendRoom;
    this.tvNoHistory = tvNoHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the parent's layout parameters for the root. The flag below
    // decides whether to add it, and a true flag needs a parent that is not null.
    View root = inflater.inflate(R.layout.main_fragment_search_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPageBinding bind(@NonNull View rootView) {
    int id;
    // If main_fl_search_history is found but main_fl_search_keywords is not, the block is left
    // with id set to the keywords id. That id is the one the exception names.
    missingId: {
      id = R.id.main_fl_search_history;
      FlowLayout flSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (flSearchHistory == null) {
        break missingId;
      }

      id = R.id.main_fl_search_keywords;
      FrameLayout flSearchKeywords = ViewBindings.findChildViewById(rootView, id);
      if (flSearchKeywords == null) {
        break missingId;
      }

      id = R.id.main_iv_search_delete;
      ImageView ivSearchDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchDelete == null) {
        break missingId;
      }

      id = R.id.main_rv_search_recommend_room;
      RecyclerView rvSearchRecommendRoom = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchRecommendRoom == null) {
        break missingId;
      }

      id = R.id.main_tv_no_history;
      TextView tvNoHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvNoHistory == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type fails at this cast.
      return new SearchPageBinding((LinearLayout) rootView, flSearchHistory, flSearchKeywords,
          ivSearchDelete, rvSearchRecommendRoom, tvNoHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
