/*
 * Binds the party tab screen inflated from party_fragment_tab, under a FrameLayout root: rank,
 * start-live and top-background images, a search row, a title layout, a TabLayout and a
 * ViewPager2. inflate creates the tree with the parent's layout params and hands it to bind. bind
 * looks up seven required ids in a fixed order and constructs the binding only when all are found.
 * The tabs and pager are kept as separate fields, and any link between them is left to the caller.
 */
package ui.binding;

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

import com.ixsafen.call.R;
import com.google.android.material.tabs.TabLayout;

public final class PartyTabFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final LinearLayout roomSearchLayout;

  @NonNull
  public final ImageView startLiveIcon;

  @NonNull
  public final ImageView topBackground;

  @NonNull
  public final FrameLayout roomTitleLayout;

  @NonNull
  public final TabLayout roomTabs;

  @NonNull
  public final ViewPager2 roomPager;

  public PartyTabFragmentBinding(@NonNull FrameLayout rootView, @NonNull ImageView rankIcon,
      @NonNull LinearLayout roomSearchLayout, @NonNull ImageView startLiveIcon,
      @NonNull ImageView topBackground, @NonNull FrameLayout roomTitleLayout,
      @NonNull TabLayout roomTabs, @NonNull ViewPager2 roomPager) {
    this.rootView = rootView;
    this.rankIcon = rankIcon;
    this.roomSearchLayout = roomSearchLayout;
    this.startLiveIcon = startLiveIcon;
    this.topBackground = topBackground;
    this.roomTitleLayout = roomTitleLayout;
    this.roomTabs = roomTabs;
    this.roomPager = roomPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the root is added afterwards, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.party_fragment_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyTabFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.party_iv_rank;
      ImageView rankIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon == null) {
        break missingId;
      }

      id = R.id.party_iv_room_search;
      // The view under party_iv_room_search is taken as a LinearLayout. findChildViewById is
      // generic, so a view of another class there throws ClassCastException here instead of
      // reaching the missing-id report.
      LinearLayout roomSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomSearchLayout == null) {
        break missingId;
      }

      id = R.id.party_iv_room_start_live;
      ImageView startLiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (startLiveIcon == null) {
        break missingId;
      }

      id = R.id.party_iv_topbg;
      ImageView topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      id = R.id.party_rl_room_title;
      FrameLayout roomTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomTitleLayout == null) {
        break missingId;
      }

      id = R.id.party_tab_room;
      TabLayout roomTabs = ViewBindings.findChildViewById(rootView, id);
      if (roomTabs == null) {
        break missingId;
      }

      id = R.id.party_vp_room;
      // roomPager is the last lookup. If only the pager is absent, all six earlier children were
      // found and the message names party_vp_room.
      ViewPager2 roomPager = ViewBindings.findChildViewById(rootView, id);
      if (roomPager == null) {
        break missingId;
      }

      return new PartyTabFragmentBinding((FrameLayout) rootView, rankIcon, roomSearchLayout,
          startLiveIcon, topBackground, roomTitleLayout, roomTabs, roomPager);
    }
    // id holds whichever lookup failed, so the message names exactly one id even when several are
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
