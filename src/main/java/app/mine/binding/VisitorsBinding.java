/*
 * Gives typed access to the LinearLayout root of mine_activity_visitors and five of its children,
 * including two ImageViews, a TabLayout and a ViewPager2. bind is the single path to an instance:
 * the inflate overloads feed it a fresh tree, and callers with an existing tree may call it
 * directly. It returns only when every child is present; otherwise it throws a
 * NullPointerException naming the first id it failed to find.
 */
package app.mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valsafen.mine.R;
import com.google.android.material.tabs.TabLayout;

public final class VisitorsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  /**
   * Set from mine_iv_stealth. Like every field here it is non-null, because bind refuses to build
   * an instance without it.
   */
  @NonNull
  public final ImageView stealthIcon;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private VisitorsBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
      @NonNull ImageView stealthIcon, @NonNull FrameLayout titleBar, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.stealthIcon = stealthIcon;
    this.titleBar = titleBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent is used just for layout params. addView
    // runs only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.mine_activity_visitors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitorsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.mine_iv_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      // Checked second, after the back icon; a layout lacking both reports mine_iv_back, since the
      // first failure ends the search.
      id = R.id.mine_iv_stealth;
      ImageView stealthIcon = ViewBindings.findChildViewById(rootView, id);
      if (stealthIcon == null) {
        break missingId;
      }

      id = R.id.mine_layout_title_bar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.mine_tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.mine_view_pager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to LinearLayout needs the layout root to be one; otherwise it throws
      // ClassCastException.
      return new VisitorsBinding((LinearLayout) rootView, backIcon, stealthIcon, titleBar,
          tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
