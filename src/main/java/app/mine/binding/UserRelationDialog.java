/*
 * Holds typed references into the mine_dialog_user_relation layout: a LinearLayout root with an
 * ImageView, a FrameLayout, a TabLayout and a ViewPager2. inflate adds the root to parent only
 * when attachToParent is true, then hands it to bind. bind finds the four children by id in order
 * and throws a NullPointerException naming the first that is absent.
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

public final class UserRelationDialog implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final FrameLayout titleBarLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private UserRelationDialog(@NonNull LinearLayout rootView, @NonNull ImageView closeIcon,
      @NonNull FrameLayout titleBarLayout, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.titleBarLayout = titleBarLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserRelationDialog inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create the root's layout params from parent, while false
    // leaves attaching to the check below.
    View root = inflater.inflate(R.layout.mine_dialog_user_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserRelationDialog bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.mine_iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.mine_layout_title_bar;
      // The local is typed as FrameLayout, so a view with this id of another class fails on
      // assignment with a ClassCastException, not the missing-view error.
      FrameLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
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

      // All four lookups must be non-null before construction, and the arguments follow the
      // constructor's parameter order.
      return new UserRelationDialog((LinearLayout) rootView, closeIcon, titleBarLayout, tabLayout,
          viewPager);
    }
    // With mine_tab_layout missing, mine_iv_close and mine_layout_title_bar were already found, id
    // holds R.id.mine_tab_layout, and that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
