/*
 * Binds the share_dialog_bottom_share_componet layout: a LinearLayout holding a view looked up as
 * plain View, a RecyclerView of platforms, a TabLayout, a ViewPager2 and a share text button.
 * inflate builds and optionally attaches the tree, then bind resolves the five children in order
 * and throws a NullPointerException naming the first id not found. bind only finds the tab row and
 * the pager; nothing here links them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.valsafen.share.R;

/**
 * ViewBinding for {@code share_dialog_bottom_share_componet.xml}: the share sheet with its user tabs, platform row and share button.
 */
public final class FragmentShareDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View hideableView;

  @NonNull
  public final RecyclerView appList;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView shareButton;

  public FragmentShareDialogBinding(@NonNull LinearLayout rootView, @NonNull View hideableView, @NonNull RecyclerView appList, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager, @NonNull TextView shareButton) {
    this.rootView = rootView;
    this.hideableView = hideableView;
    this.appList = appList;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.share_dialog_bottom_share_componet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // hideableView is typed as View, so any view type under hideable_view satisfies it. The
      // later lookups need RecyclerView, TabLayout, ViewPager2 and TextView, and throw
      // ClassCastException on another type.
      id = R.id.hideable_view;
      View hideableView = ViewBindings.findChildViewById(rootView, id);
      if (hideableView == null) {
        break missingId;
      }

      id = R.id.share_rv_third_platform;
      RecyclerView appList = ViewBindings.findChildViewById(rootView, id);
      if (appList == null) {
        break missingId;
      }

      id = R.id.share_tab_type;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.share_vp_type;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.share_tv_start_share;
      TextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. For example, if the tree has all five children but
      // its root is a FrameLayout, this line throws ClassCastException rather than the
      // missing-view exception.
      return new FragmentShareDialogBinding((LinearLayout) rootView, hideableView, appList, tabLayout, viewPager, shareButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

