/*
 * Binds the cancel, confirm and title TextViews of the room_dialog_del_play_list layout, whose
 * root must be a LinearLayout, to final fields. inflate inflates the layout without attaching it,
 * optionally adds it to the parent, and then calls bind. So a direct bind and an inflate apply the
 * same checks: each of the three IDs is looked up in turn, and the first one absent stops the
 * process with an exception.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

public final class DelPlayListDialogBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView roomTvDialogCancel;
    public final TextView roomTvDialogConfirm;
    public final TextView roomTvDialogTitle;

    public DelPlayListDialogBinding(LinearLayout rootView, TextView roomTvDialogCancel,
                                     TextView roomTvDialogConfirm, TextView roomTvDialogTitle) {
        this.rootView = rootView;
        this.roomTvDialogCancel = roomTvDialogCancel;
        this.roomTvDialogConfirm = roomTvDialogConfirm;
        this.roomTvDialogTitle = roomTvDialogTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DelPlayListDialogBinding bind(View rootView) {
        int id;
        // A failed lookup jumps past the return to the throw. id keeps the ID last tried, so if
        // both cancel and confirm are missing, the message names only cancel.
        missingId: {
            id = R.id.room_tv_dialog_cancel;
            TextView roomTvDialogCancel = ViewBindings.findChildViewById(rootView, id);
            if (roomTvDialogCancel == null) {
                break missingId;
            }

            id = R.id.room_tv_dialog_confirm;
            TextView roomTvDialogConfirm = ViewBindings.findChildViewById(rootView, id);
            if (roomTvDialogConfirm == null) {
                break missingId;
            }

            id = R.id.room_tv_dialog_title;
            TextView roomTvDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (roomTvDialogTitle == null) {
                break missingId;
            }

            // The cast runs only after all three lookups succeed. A root of another type therefore
            // throws ClassCastException here, not the missing-view exception.
            return new DelPlayListDialogBinding((LinearLayout) rootView, roomTvDialogCancel,
                    roomTvDialogConfirm, roomTvDialogTitle);
        }
        // The message uses the package:type/entry form, for example one ending in
        // id/room_tv_dialog_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DelPlayListDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflating detached lets bind see the layout root rather than the parent. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.room_dialog_del_play_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
