/*
 * Binds the room activity layout, whose root is itself a DrawerLayout. It exposes that drawer, the
 * end drawer container, a RecyclerView of more rooms, and the room ViewPager2. The one-argument
 * inflate overload suits setting an activity's content view; the three-argument overload also
 * allows attaching to a parent. bind casts the root, looks up the three children, and throws an
 * exception naming the first one that is missing.
 */
package live.binding;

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

public final class RoomActivityBinding implements ViewBinding {
    @NonNull
    public final DrawerLayout rootView;

    /**
     * The same object as rootView: bind passes the cast root for both, so the drawer needs no id
     * lookup.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final FrameLayout drawerEnd;

    @NonNull
    public final RecyclerView moreRoomList;

    @NonNull
    public final ViewPager2 roomPager;

    private RoomActivityBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
            @NonNull FrameLayout drawerEnd, @NonNull RecyclerView moreRoomList,
            @NonNull ViewPager2 roomPager) {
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
    public static RoomActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.live_activity_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomActivityBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            // Cast before any lookup, so a root of another type fails with a ClassCastException,
            // not the missing-view exception. id is not yet set at this point, which is why this
            // step never breaks out.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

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

            // rootView and drawerLayout refer to one view, so both fields end up holding the same
            // DrawerLayout.
            return new RoomActivityBinding((DrawerLayout) rootView, drawerLayout, drawerEnd,
                    moreRoomList, roomPager);
        }
        // For example, if the pager were missing, the first two lookups pass, id holds
        // live_vp_room, and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
