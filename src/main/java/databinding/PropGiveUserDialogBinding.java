/*
 * Wraps mine_dialog_prop_give_user: a LinearLayout root with a close ImageView, a TabLayout and a
 * ViewPager2. Only the three-argument inflate exists, so callers always state a parent and whether
 * to attach. It inflates and hands the root to bind. bind resolves the close button, tabs and
 * pager in that order and throws on the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valsafen.mine.R;

/**
 * ViewBinding for {@code mine_dialog_prop_give_user.xml}: the tabs, the close button and the pager
 * of the give-to-user dialog.
 */
public final class PropGiveUserDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView mineIvClose;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the views as given with no checks; bind is the path that guarantees they are non-null.
   */
  public PropGiveUserDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView mineIvClose,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.mineIvClose = mineIvClose;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropGiveUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the dialog's root rather than the parent. When
    // attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.mine_dialog_prop_give_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropGiveUserDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if tab_layout is missing, mine_iv_close is found and the break leaves id at
      // tab_layout. view_pager is never looked up, and the message names tab_layout.
      id = R.id.mine_iv_close;
      ImageView mineIvClose = ViewBindings.findChildViewById(rootView, id);
      if (mineIvClose == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the view given to bind is not a
      // LinearLayout.
      return new PropGiveUserDialogBinding((LinearLayout) rootView, mineIvClose, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
