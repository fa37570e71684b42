/*
 * Binds the main_activity_main_page layout: a FrameLayout root holding a LinearLayout of five
 * McNavigationTab views and a ViewPager2. inflate creates the tree and calls bind. bind resolves
 * the tab container, the five tabs and the pager by id, and throws on the first absent one. The
 * container field is not looked up; it is the root itself, so container and rootView always refer
 * to the same FrameLayout.
 */
package app.main.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valsafen.main.R;
import com.valsafen.main.widget.McNavigationTab;

public final class MainPageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView and getRoot(); changes made through either are seen by both.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final McNavigationTab callTab;

  @NonNull
  public final McNavigationTab messageTab;

  @NonNull
  public final McNavigationTab mineTab;

  @NonNull
  public final McNavigationTab momentTab;

  @NonNull
  public final McNavigationTab roomTab;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters come in lookup order, not field order: tabContainer is second and container last.
   * Positional callers must follow this order, since several arguments share the McNavigationTab
   * type and swaps still compile.
   */
  public MainPageBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout tabContainer,
      @NonNull McNavigationTab callTab, @NonNull McNavigationTab messageTab,
      @NonNull McNavigationTab mineTab, @NonNull McNavigationTab momentTab,
      @NonNull McNavigationTab roomTab, @NonNull ViewPager2 viewPager,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
    this.callTab = callTab;
    this.messageTab = messageTab;
    this.mineTab = mineTab;
    this.momentTab = momentTab;
    this.roomTab = roomTab;
    this.tabContainer = tabContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets default layout params and is left detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is added below when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.main_activity_main_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPageBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Lookups run tab container, call, message, mine, moment and room tabs, then the pager. For
    // example, with main_tab_mine absent, id holds that value when the block is left, and the
    // moment, room and pager lookups never run.
    missingId: {
      id = R.id.main_ll_tab;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.main_tab_call;
      McNavigationTab callTab = ViewBindings.findChildViewById(rootView, id);
      if (callTab == null) {
        break missingId;
      }

      id = R.id.main_tab_message;
      McNavigationTab messageTab = ViewBindings.findChildViewById(rootView, id);
      if (messageTab == null) {
        break missingId;
      }

      id = R.id.main_tab_mine;
      McNavigationTab mineTab = ViewBindings.findChildViewById(rootView, id);
      if (mineTab == null) {
        break missingId;
      }

      id = R.id.main_tab_moment;
      McNavigationTab momentTab = ViewBindings.findChildViewById(rootView, id);
      if (momentTab == null) {
        break missingId;
      }

      id = R.id.main_tab_room;
      McNavigationTab roomTab = ViewBindings.findChildViewById(rootView, id);
      if (roomTab == null) {
        break missingId;
      }

      id = R.id.main_vp;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is used directly instead of a child lookup, so no id is checked here and this
      // step cannot fail except through the cast.
      FrameLayout container = (FrameLayout) rootView;

      return new MainPageBinding((FrameLayout) rootView, tabContainer, callTab, messageTab,
          mineTab, momentTab, roomTab, viewPager, container);
    }
    // getResourceName yields the "package:id/name" text of the first id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
