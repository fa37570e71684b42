/*
 * Gives typed access to the main_fragment_room page: a title area with several icon buttons, a
 * search entry, a login text, a TabLayout and a ViewPager2. inflate creates the page and hands it
 * to bind. bind resolves ten required children in order and needs the root to be a FrameLayout.
 * The binding only holds these views. Nothing here connects the tabs to the pager or sets
 * listeners, so callers must wire them after bind returns.
 */
package app.main.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valsafen.main.R;
import com.google.android.material.tabs.TabLayout;

public final class RoomFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBirthday;

  @NonNull
  public final ImageView ivRank;

  /**
   * This field is filled from the id main_iv_room_search but typed as LinearLayout. Any layout
   * change must keep that id on a LinearLayout, or the lookup's cast fails.
   */
  @NonNull
  public final LinearLayout llRoomSearch;

  @NonNull
  public final ImageView ivRoomService;

  @NonNull
  public final ImageView ivRoomStartLive;

  @NonNull
  public final ImageView ivTopbg;

  /**
   * The field is typed as a FrameLayout. The view with main_rl_room_title must stay a FrameLayout,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout rlRoomTitle;

  @NonNull
  public final TabLayout tabRoom;

  @NonNull
  public final TextView tvRoomLogin;

  @NonNull
  public final ViewPager2 vpRoom;

  public RoomFragmentBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBirthday,
      @NonNull ImageView ivRank, @NonNull LinearLayout llRoomSearch,
      @NonNull ImageView ivRoomService, @NonNull ImageView ivRoomStartLive,
      @NonNull ImageView ivTopbg, @NonNull FrameLayout rlRoomTitle, @NonNull TabLayout tabRoom,
      @NonNull TextView tvRoomLogin, @NonNull ViewPager2 vpRoom) {
    this.rootView = rootView;
    this.ivBirthday = ivBirthday;
    this.ivRank = ivRank;
    this.llRoomSearch = llRoomSearch;
    this.ivRoomService = ivRoomService;
    this.ivRoomStartLive = ivRoomStartLive;
    this.ivTopbg = ivTopbg;
    this.rlRoomTitle = rlRoomTitle;
    this.tabRoom = tabRoom;
    this.tvRoomLogin = tvRoomLogin;
    this.vpRoom = vpRoom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The page is inflated unattached so the parent still supplies layout parameters. It is added
    // to the parent only when the flag is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.main_fragment_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups share one error path. Any child missing stops the chain, and the id left in
    // id is reported, so putting lookups in a new order changes which view a failure names.
    missingId: {
      id = R.id.main_iv_birthday;
      ImageView ivBirthday = ViewBindings.findChildViewById(rootView, id);
      if (ivBirthday == null) {
        break missingId;
      }

      id = R.id.main_iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.main_iv_room_search;
      LinearLayout llRoomSearch = ViewBindings.findChildViewById(rootView, id);
      if (llRoomSearch == null) {
        break missingId;
      }

      id = R.id.main_iv_room_service;
      ImageView ivRoomService = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomService == null) {
        break missingId;
      }

      id = R.id.main_iv_room_start_live;
      ImageView ivRoomStartLive = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomStartLive == null) {
        break missingId;
      }

      id = R.id.main_iv_topbg;
      ImageView ivTopbg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopbg == null) {
        break missingId;
      }

      id = R.id.main_rl_room_title;
      FrameLayout rlRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlRoomTitle == null) {
        break missingId;
      }

      id = R.id.main_tab_room;
      TabLayout tabRoom = ViewBindings.findChildViewById(rootView, id);
      if (tabRoom == null) {
        break missingId;
      }

      id = R.id.main_tv_room_login;
      TextView tvRoomLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomLogin == null) {
        break missingId;
      }

      // A ViewPager2 and the TabLayout above are found separately. Linking them is left to the
      // code that uses this binding.
      id = R.id.main_vp_room;
      ViewPager2 vpRoom = ViewBindings.findChildViewById(rootView, id);
      if (vpRoom == null) {
        break missingId;
      }

      // The cast needs the root of main_fragment_room to be a FrameLayout.
      return new RoomFragmentBinding((FrameLayout) rootView, ivBirthday, ivRank, llRoomSearch,
          ivRoomService, ivRoomStartLive, ivTopbg, rlRoomTitle, tabRoom, tvRoomLogin, vpRoom);
    }
    // The failed int id becomes a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
