/*
 * Inflates the center history screen layout or wraps an existing one, exposing its LinearLayout
 * root, a TabLayout and a ViewPager2 as final fields. The one-argument inflate delegates to the
 * three-argument form with no parent, which inflates, optionally attaches, and passes the tree to
 * bind. bind looks up both children and fails on the first one it cannot find.
 */
package mine.binding;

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

/**
 * A view binding utility class that can inflate, bind and hold a layout
 */
public final class CenterHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TabLayout historyTabs;

  @NonNull
  public final ViewPager2 historyViewPager;

  public CenterHistoryBinding(@NonNull LinearLayout root, @NonNull TabLayout historyTabs,
      @NonNull ViewPager2 historyViewPager) {
    this.root = root;
    this.historyTabs = historyTabs;
    this.historyViewPager = historyViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CenterHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_activity_center_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Order matters only for the error: if both views are missing, the exception names
    // mine_tab_history because it is checked first.
    missingId: {
      id = R.id.mine_tab_history;
      TabLayout historyTabs = ViewBindings.findChildViewById(rootView, id);
      if (historyTabs == null) {
        break missingId;
      }

      id = R.id.mine_tab_viewpager;
      ViewPager2 historyViewPager = ViewBindings.findChildViewById(rootView, id);
      if (historyViewPager == null) {
        break missingId;
      }

      return new CenterHistoryBinding((LinearLayout) rootView, historyTabs, historyViewPager);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
