/*
 * Binds the live_layout_teampk_member2 layout, whose root must be a LinearLayout, to its two
 * TeamPkItemView children. inflate inflates the layout without attaching it, optionally adds it to
 * the parent, and calls bind. bind requires both IDs and throws on the first one it cannot find.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;
import com.valsafen.liveroom.widget.TeamPkItemView;

public final class TeamPkMemberBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TeamPkItemView liveFlPkMember1;
    public final TeamPkItemView liveFlPkMember2;

    public TeamPkMemberBinding(LinearLayout rootView, TeamPkItemView liveFlPkMember1,
                                TeamPkItemView liveFlPkMember2) {
        this.rootView = rootView;
        this.liveFlPkMember1 = liveFlPkMember1;
        this.liveFlPkMember2 = liveFlPkMember2;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TeamPkMemberBinding bind(View rootView) {
        int id;
        // A failed lookup breaks out to the throw. id holds the ID just tried, so when both
        // members are missing, only live_fl_pk_member1 is reported.
        missingId: {
            id = R.id.live_fl_pk_member1;
            TeamPkItemView liveFlPkMember1 = ViewBindings.findChildViewById(rootView, id);
            if (liveFlPkMember1 == null) {
                break missingId;
            }

            id = R.id.live_fl_pk_member2;
            TeamPkItemView liveFlPkMember2 = ViewBindings.findChildViewById(rootView, id);
            if (liveFlPkMember2 == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after both lookups succeed, so a root of another
            // type throws ClassCastException here.
            return new TeamPkMemberBinding((LinearLayout) rootView, liveFlPkMember1, liveFlPkMember2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static TeamPkMemberBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // bind receives the inflated root rather than the parent. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.live_layout_teampk_member2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
