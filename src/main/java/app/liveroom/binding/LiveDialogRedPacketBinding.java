/*
 * Looks up the thirteen child views of the live_dialog_red_packet layout and keeps them in final
 * fields beside the LinearLayout root. inflate builds the tree and passes it to bind. bind
 * searches for each required id in a fixed order and either builds the binding from all of them or
 * throws with the name of the first id it could not find. The constructor only stores references,
 * so a caller that already holds the views can build a binding without any lookup.
 */
package app.liveroom.binding;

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

import com.valsafen.common.widget.UserLabelLayout;
import com.valsafen.liveroom.R;
import com.valsafen.widget.UserNameAndGenderTextView;

public final class LiveDialogRedPacketBinding implements ViewBinding {
    /**
     * Same object that getRoot returns. bind fills it by casting the view it was given, so it is
     * the outermost view of the layout, not a searched child.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout exclusiveInfo;

    @NonNull
    public final UserLabelLayout labelLayout;

    @NonNull
    public final ImageView redPkgAvatar;

    @NonNull
    public final ImageView redPkgClose;

    @NonNull
    public final TextView redPkgDiamond;

    @NonNull
    public final ImageView redPkgOpenIcon;

    @NonNull
    public final TextView redPkgOpenText;

    @NonNull
    public final View redPkgLine;

    @NonNull
    public final TextView redPkgStatus;

    @NonNull
    public final UserNameAndGenderTextView redPkgToSb;

    @NonNull
    public final ImageView redPkgUserAvatar;

    @NonNull
    public final TextView redPkgUserName;

    @NonNull
    public final TextView viewClaim;

    /**
     * Parameter order differs from the field declarations and puts redPkgLine last. Many
     * parameters share the ImageView or TextView type, so a reordered call still compiles but
     * wires views to the wrong fields. Keep this order matched with the call at the end of bind.
     */
    public LiveDialogRedPacketBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout exclusiveInfo,
            @NonNull ImageView redPkgAvatar, @NonNull ImageView redPkgClose,
            @NonNull ImageView redPkgOpenIcon, @NonNull ImageView redPkgUserAvatar, @NonNull UserLabelLayout labelLayout, 
            @NonNull TextView redPkgDiamond, @NonNull TextView redPkgOpenText, 
            @NonNull TextView redPkgStatus, @NonNull UserNameAndGenderTextView redPkgToSb,
            @NonNull TextView redPkgUserName, @NonNull TextView viewClaim, @NonNull View redPkgLine) {
        this.rootView = rootView;
        this.exclusiveInfo = exclusiveInfo;
        this.redPkgAvatar = redPkgAvatar;
        this.redPkgClose = redPkgClose;
        this.redPkgOpenIcon = redPkgOpenIcon;
        this.redPkgUserAvatar = redPkgUserAvatar;
        this.labelLayout = labelLayout;
        this.redPkgDiamond = redPkgDiamond;
        this.redPkgOpenText = redPkgOpenText;
        this.redPkgLine = redPkgLine;
        this.redPkgStatus = redPkgStatus;
        this.redPkgToSb = redPkgToSb;
        this.redPkgUserName = redPkgUserName;
        this.viewClaim = viewClaim;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveDialogRedPacketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. The new root is added by hand below, so the
        // method returns a binding for the inflated view whether or not it was attached.
        View root = inflater.inflate(R.layout.live_dialog_red_packet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveDialogRedPacketBinding bind(@NonNull View rootView) {
        // id is set before every lookup and left as is on a miss, so after a break it holds the id
        // that failed. The search stops at the first missing view, and later ids are never
        // checked.
        int id;
        // Breaking out of this labeled block is the only way to reach the throw below. Reaching
        // the end of the block returns a finished binding.
        missingId: {
            id = R.id.live_fl_exclusive_info;
            // findChildViewById searches the views inside rootView and returns null when none has
            // the id. Its generic result is cast at this assignment, so a view of another class
            // under this id fails with ClassCastException rather than the missing-id error.
            FrameLayout exclusiveInfo = ViewBindings.findChildViewById(rootView, id);
            if (exclusiveInfo == null) {
                break missingId;
            }

            id = R.id.live_iv_red_pkg_avatar;
            ImageView redPkgAvatar = ViewBindings.findChildViewById(rootView, id);
            if (redPkgAvatar == null) {
                break missingId;
            }

            id = R.id.live_iv_red_pkg_close;
            ImageView redPkgClose = ViewBindings.findChildViewById(rootView, id);
            if (redPkgClose == null) {
                break missingId;
            }

            id = R.id.live_iv_red_pkg_open;
            ImageView redPkgOpenIcon = ViewBindings.findChildViewById(rootView, id);
            if (redPkgOpenIcon == null) {
                break missingId;
            }

            id = R.id.live_iv_red_pkg_user_avatar;
            ImageView redPkgUserAvatar = ViewBindings.findChildViewById(rootView, id);
            if (redPkgUserAvatar == null) {
                break missingId;
            }

            id = R.id.live_label_item;
            UserLabelLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
            if (labelLayout == null) {
                break missingId;
            }

            id = R.id.live_tv_red_pkg_diamond;
            TextView redPkgDiamond = ViewBindings.findChildViewById(rootView, id);
            if (redPkgDiamond == null) {
                break missingId;
            }

            id = R.id.live_tv_red_pkg_open;
            TextView redPkgOpenText = ViewBindings.findChildViewById(rootView, id);
            if (redPkgOpenText == null) {
                break missingId;
            }

            id = R.id.live_tv_red_pkg_status;
            TextView redPkgStatus = ViewBindings.findChildViewById(rootView, id);
            if (redPkgStatus == null) {
                break missingId;
            }

            id = R.id.live_tv_red_pkg_to_sb;
            UserNameAndGenderTextView redPkgToSb = ViewBindings.findChildViewById(rootView, id);
            if (redPkgToSb == null) {
                break missingId;
            }

            id = R.id.live_tv_red_pkg_user_name;
            TextView redPkgUserName = ViewBindings.findChildViewById(rootView, id);
            if (redPkgUserName == null) {
                break missingId;
            }

            id = R.id.live_tv_view_claim;
            TextView viewClaim = ViewBindings.findChildViewById(rootView, id);
            if (viewClaim == null) {
                break missingId;
            }

            id = R.id.live_view_red_pkg_line;
            View redPkgLine = ViewBindings.findChildViewById(rootView, id);
            if (redPkgLine == null) {
                break missingId;
            }

            // Arguments follow the lookup order, which is also the constructor's order. The cast
            // throws ClassCastException if the root is not a LinearLayout.
            return new LiveDialogRedPacketBinding((LinearLayout) rootView, exclusiveInfo, redPkgAvatar, redPkgClose,
                    redPkgOpenIcon, redPkgUserAvatar, labelLayout, redPkgDiamond, redPkgOpenText, redPkgStatus, redPkgToSb, redPkgUserName, viewClaim, redPkgLine);
        }
        // getResourceName turns the integer id into its full name, package, type and entry. For
        // example, if only the last lookup failed, the message ends in id/live_view_red_pkg_line,
        // which points straight at the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
