/*
 * Binds the mine_activity_center_history layout, a LinearLayout root with a TabLayout and a
 * ViewPager2, into one object. Both inflate overloads end in bind. bind looks up both children by
 * id, the tab first, and throws a NullPointerException naming the first one missing.
 */
package app.mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valsafen.mine.R;
import com.google.android.material.tabs.TabLayout;

public final class CenterHistoryActivity implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout tabHistory;

  @NonNull
  public final ViewPager2 tabViewPager;

  private CenterHistoryActivity(@NonNull LinearLayout rootView, @NonNull TabLayout tabHistory,
      @NonNull ViewPager2 tabViewPager) {
    this.rootView = rootView;
    this.tabHistory = tabHistory;
    this.tabViewPager = tabViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterHistoryActivity inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterHistoryActivity inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-based layout params. The
    // root is added only when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_activity_center_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterHistoryActivity bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any break skips the return, so the code after this block runs only on a failed lookup.
    missingId: {
      id = R.id.mine_tab_history;
      TabLayout tabHistory = ViewBindings.findChildViewById(rootView, id);
      if (tabHistory == null) {
        break missingId;
      }

      id = R.id.mine_tab_viewpager;
      ViewPager2 tabViewPager = ViewBindings.findChildViewById(rootView, id);
      if (tabViewPager == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; the layout file decides that, not this class.
      return new CenterHistoryActivity((LinearLayout) rootView, tabHistory, tabViewPager);
    }
    // If mine_tab_history resolves but mine_tab_viewpager does not, id equals
    // R.id.mine_tab_viewpager here and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
