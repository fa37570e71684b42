/*
 * Binds the views of the banned-user dialog layout to typed final fields, either by inflating the
 * layout first or by wrapping a root that is already inflated. inflate never lets the inflater
 * attach the view. It adds the root to the parent itself only when asked, then hands the root to
 * bind. bind looks up seven required children by id in a fixed order. It builds the object only
 * when all seven are found; otherwise it throws an exception naming the first id that is missing.
 */
package live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

public final class BannedUserRoomBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given view to LinearLayout, so a root of any other type
     * fails with a ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText reasonInput;

    @NonNull
    public final ImageView addPicButton;

    @NonNull
    public final LinearLayout picContainer;

    @NonNull
    public final TextView bannedIdText;

    @NonNull
    public final TextView bannedNameText;

    @NonNull
    public final TextView screenshotText;

    @NonNull
    public final TextView submitText;

    /**
     * Private, so instances come only from bind, which passes views only after checking that each
     * one is non-null.
     */
    private BannedUserRoomBinding(@NonNull LinearLayout rootView, @NonNull EditText reasonInput,
            @NonNull ImageView addPicButton, @NonNull LinearLayout picContainer,
            @NonNull TextView bannedIdText, @NonNull TextView bannedNameText,
            @NonNull TextView screenshotText, @NonNull TextView submitText) {
        this.rootView = rootView;
        this.reasonInput = reasonInput;
        this.addPicButton = addPicButton;
        this.picContainer = picContainer;
        this.bannedIdText = bannedIdText;
        this.bannedNameText = bannedNameText;
        this.screenshotText = screenshotText;
        this.submitText = submitText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannedUserRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root rather than the parent;
        // attaching, if wanted, is done by addView below. When attachToParent is true, parent must
        // be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.live_dialog_banned_user_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannedUserRoomBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // A lookup that returns null breaks out of this block with id still holding the failing
        // id. The code after the block runs only on such a break, because a full match returns
        // inside the block.
        missingId: {
            id = R.id.live_edt_banned_live_reason;
            EditText reasonInput = ViewBindings.findChildViewById(rootView, id);
            if (reasonInput == null) {
                break missingId;
            }

            id = R.id.live_iv_banned_live_add_pic;
            ImageView addPicButton = ViewBindings.findChildViewById(rootView, id);
            if (addPicButton == null) {
                break missingId;
            }

            id = R.id.live_ll_banned_live_pic_container;
            LinearLayout picContainer = ViewBindings.findChildViewById(rootView, id);
            if (picContainer == null) {
                break missingId;
            }

            id = R.id.live_tv_banned_id;
            TextView bannedIdText = ViewBindings.findChildViewById(rootView, id);
            if (bannedIdText == null) {
                break missingId;
            }

            id = R.id.live_tv_banned_name;
            TextView bannedNameText = ViewBindings.findChildViewById(rootView, id);
            if (bannedNameText == null) {
                break missingId;
            }

            id = R.id.live_tv_banned_screenshot;
            TextView screenshotText = ViewBindings.findChildViewById(rootView, id);
            if (screenshotText == null) {
                break missingId;
            }

            id = R.id.live_tv_banned_submit;
            TextView submitText = ViewBindings.findChildViewById(rootView, id);
            if (submitText == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. Arguments are matched by position, and
            // four of them are TextViews, so swapping two would still compile but would bind
            // fields to the wrong views.
            return new BannedUserRoomBinding((LinearLayout) rootView, reasonInput, addPicButton,
                    picContainer, bannedIdText, bannedNameText, screenshotText, submitText);
        }
        // getResourceName turns the numeric id into its resource name for the message. For
        // example, if only the submit text were absent, the six earlier checks pass, id is left at
        // live_tv_banned_submit, and the exception names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
