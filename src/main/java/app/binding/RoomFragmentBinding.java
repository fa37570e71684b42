/*
 * Gives typed, final references to the seven required children of the main_fragment_room layout
 * and to its FrameLayout root. inflate builds the tree and passes the root to bind. bind walks the
 * ids in a fixed order, stops at the first one it cannot find and throws, so a returned binding
 * always has every field set. Nothing is cached between calls: each bind performs fresh lookups on
 * the tree it is given.
 */
package app.binding;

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

import com.valsafen.main.R;
import com.google.android.material.tabs.TabLayout;

/**
 * A view binding class for the layout {@code main_fragment_room}.
 */
public final class RoomFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView serviceIcon;

  @NonNull
  public final ImageView startLiveIcon;

  @NonNull
  public final ImageView topBackground;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this constructor, after every argument has been confirmed non-null.
   */
  private RoomFragmentBinding(@NonNull FrameLayout root, @NonNull ImageView searchIcon,
      @NonNull ImageView serviceIcon, @NonNull ImageView startLiveIcon,
      @NonNull ImageView topBackground, @NonNull FrameLayout titleLayout,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.searchIcon = searchIcon;
    this.serviceIcon = serviceIcon;
    this.startLiveIcon = startLiveIcon;
    this.topBackground = topBackground;
    this.titleLayout = titleLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static RoomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so parent can supply layout params without being changed.
    // When attachToParent is true, addView is then called, which needs a non-null parent.
    View root = inflater.inflate(R.layout.main_fragment_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share the single error path below. id is assigned
    // before each search so it names the view that caused the break. For example, a missing topbg
    // view after three found icons reports the resource name of main_iv_topbg.
    missingId: {
      id = R.id.main_iv_room_search;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.main_iv_room_service;
      ImageView serviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceIcon == null) {
        break missingId;
      }

      id = R.id.main_iv_room_start_live;
      ImageView startLiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (startLiveIcon == null) {
        break missingId;
      }

      id = R.id.main_iv_topbg;
      ImageView topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      id = R.id.main_rl_room_title;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.main_tab_room;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.main_vp_room;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new RoomFragmentBinding((FrameLayout) rootView, searchIcon, serviceIcon,
          startLiveIcon, topBackground, titleLayout, tabLayout, viewPager);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
