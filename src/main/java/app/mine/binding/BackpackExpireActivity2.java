/*
 * Binds the mine_activity_backpack_expire layout: a FrameLayout root holding an ImageView, a
 * TabLayout, an MCTitlebar, a UserHeadWearView and a ViewPager2. Both inflate overloads end in
 * bind. bind finds the five children by id one after another and builds the binding only when none
 * is missing; otherwise it throws a NullPointerException naming the first absent id. Callers read
 * the views through the public final fields, and getRoot returns the root FrameLayout.
 */
package app.mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valsafen.common.widget.UserHeadWearView;
import com.valsafen.mine.R;
import com.valsafen.widget.MCTitlebar;
import com.google.android.material.tabs.TabLayout;

public final class BackpackExpireActivity2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MCTitlebar titleBar;

  @NonNull
  public final UserHeadWearView userHeadWear;

  @NonNull
  public final ViewPager2 viewPager;

  private BackpackExpireActivity2(@NonNull FrameLayout rootView, @NonNull ImageView avatar,
      @NonNull TabLayout tabLayout, @NonNull MCTitlebar titleBar,
      @NonNull UserHeadWearView userHeadWear, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.userHeadWear = userHeadWear;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackpackExpireActivity2 inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a root with no parent-based layout params and leaves any
    // attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackpackExpireActivity2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The if below adds the root to parent itself, so
    // bind sees the same tree either way.
    View root = inflater.inflate(R.layout.mine_activity_backpack_expire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackpackExpireActivity2 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.mine_iv_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.mine_tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.mine_title_bar;
      // Each lookup is typed by its declared local. An id that exists on a view of another class
      // therefore fails on assignment with a ClassCastException, not with a null.
      MCTitlebar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.mine_user_head_wear;
      UserHeadWearView userHeadWear = ViewBindings.findChildViewById(rootView, id);
      if (userHeadWear == null) {
        break missingId;
      }

      id = R.id.mine_view_pager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null, so every @NonNull field holds a found
      // view.
      return new BackpackExpireActivity2((FrameLayout) rootView, avatar, tabLayout, titleBar,
          userHeadWear, viewPager);
    }
    // getResourceName turns the saved int into a readable resource name for the message; it throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
