/*
 * Binds the live room activity layout, whose root is a DrawerLayout containing an end-side
 * FrameLayout, a RecyclerView of more rooms and a ViewPager2 of rooms. Both inflate overloads
 * inflate live_activity_room and pass the result to bind. bind takes the drawer from the root
 * itself and then resolves the three children in order. It returns the binding or throws
 * NullPointerException with the first missing id.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valsafen.liveroom.R;

public final class LiveRoomBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout ;

  @NonNull
  public final FrameLayout drawerEnd ;

  @NonNull
  public final RecyclerView moreRoomList ;

  @NonNull
  public final ViewPager2 roomPager ;

  public LiveRoomBinding(
    @NonNull DrawerLayout rootView,
    @NonNull DrawerLayout drawerLayout,
    @NonNull FrameLayout drawerEnd,
    @NonNull RecyclerView moreRoomList,
    @NonNull ViewPager2 roomPager
  ) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.drawerEnd = drawerEnd;
    this.moreRoomList = moreRoomList;
    this.roomPager = roomPager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_activity_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The drawer is the root view rather than a child, so it needs no lookup and cannot be
      // missing; rootView and drawerLayout end up as the same object.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // id is first assigned after the cast, so a root of the wrong type throws ClassCastException
      // instead of reaching the missing-id path.
      id = R.id.live_fl_drawer_end;
      FrameLayout drawerEnd = ViewBindings.findChildViewById(rootView, id);
      if (drawerEnd == null) {
        break missingId;
      }

      id = R.id.live_rv_more_room;
      RecyclerView moreRoomList = ViewBindings.findChildViewById(rootView, id);
      if (moreRoomList == null) {
        break missingId;
      }

      id = R.id.live_vp_room;
      ViewPager2 roomPager = ViewBindings.findChildViewById(rootView, id);
      if (roomPager == null) {
        break missingId;
      }

      return new LiveRoomBinding((DrawerLayout) rootView, drawerLayout, drawerEnd, moreRoomList,
          roomPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
