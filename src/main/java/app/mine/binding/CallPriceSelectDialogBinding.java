/*
 * Binds the call-price selection dialog layout: a LinearLayout root with ten required children.
 * They are avatar, level, nickname, price and user-ID views, cancel and confirm TextViews, a price
 * FrameLayout and two plain Views. bind looks them up in a fixed order and builds the binding only
 * when all ten are found; otherwise it throws a NullPointerException with the first missing
 * child's resource name. The single inflate overload inflates the layout detached, optionally adds
 * it to the parent, and delegates to bind.
 */
package app.mine.binding;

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

import com.valsafen.mine.R;

/**
 * Every field is resolved once in bind and never reassigned, so the binding holds references to
 * the dialog's views for as long as the binding itself is held.
 */
public final class CallPriceSelectDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * This field is typed only as View, so callers get no widget-specific API for it; bind finds
     * it through the base_ ID.
     */
    @NonNull
    public final View dialogVerView;

    @NonNull
    public final FrameLayout selectPriceLayout;

    @NonNull
    public final ImageView selectAvatar;

    @NonNull
    public final TextView selectCancel;

    @NonNull
    public final TextView selectConfirm;

    @NonNull
    public final TextView selectLevel;

    @NonNull
    public final TextView selectNickname;

    @NonNull
    public final TextView selectPrice;

    @NonNull
    public final TextView selectUid;

    @NonNull
    public final View priceDivider;

    private CallPriceSelectDialogBinding(@NonNull LinearLayout root, @NonNull View dialogVerView, @NonNull FrameLayout selectPriceLayout, @NonNull ImageView selectAvatar, @NonNull TextView selectCancel, @NonNull TextView selectConfirm, @NonNull TextView selectLevel, @NonNull TextView selectNickname, @NonNull TextView selectPrice, @NonNull TextView selectUid, @NonNull View priceDivider) {
        this.root = root;
        this.dialogVerView = dialogVerView;
        this.selectPriceLayout = selectPriceLayout;
        this.selectAvatar = selectAvatar;
        this.selectCancel = selectCancel;
        this.selectConfirm = selectConfirm;
        this.selectLevel = selectLevel;
        this.selectNickname = selectNickname;
        this.selectPrice = selectPrice;
        this.selectUid = selectUid;
        this.priceDivider = priceDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CallPriceSelectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the LinearLayout root that bind casts; a null
        // parent is fine only while attachToParent is false.
        View root = inflater.inflate(R.layout.mine_dialog_call_price_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CallPriceSelectDialogBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // Unlike the mine_ IDs, this one has a base_ prefix, but it is resolved through the
            // same R.id class, so the layout must still contain it.
            id = R.id.base_view_dialog_ver;
            View dialogVerView = ViewBindings.findChildViewById(rootView, id);
            if (dialogVerView == null) {
                break missingId;
            }

            // After the base_ lookup, the IDs run in alphabetical order of name, and that order
            // decides which ID is reported when several are missing. For example, with no avatar
            // and no price text the message names mine_iv_select_avatar.
            id = R.id.mine_fl_select_price;
            FrameLayout selectPriceLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectPriceLayout == null) {
                break missingId;
            }

            id = R.id.mine_iv_select_avatar;
            ImageView selectAvatar = ViewBindings.findChildViewById(rootView, id);
            if (selectAvatar == null) {
                break missingId;
            }

            id = R.id.mine_tv_select_cancel;
            TextView selectCancel = ViewBindings.findChildViewById(rootView, id);
            if (selectCancel == null) {
                break missingId;
            }

            id = R.id.mine_tv_select_confirm;
            TextView selectConfirm = ViewBindings.findChildViewById(rootView, id);
            if (selectConfirm == null) {
                break missingId;
            }

            id = R.id.mine_tv_select_level;
            TextView selectLevel = ViewBindings.findChildViewById(rootView, id);
            if (selectLevel == null) {
                break missingId;
            }

            id = R.id.mine_tv_select_nickname;
            TextView selectNickname = ViewBindings.findChildViewById(rootView, id);
            if (selectNickname == null) {
                break missingId;
            }

            id = R.id.mine_tv_select_price;
            TextView selectPrice = ViewBindings.findChildViewById(rootView, id);
            if (selectPrice == null) {
                break missingId;
            }

            id = R.id.mine_tv_select_uid;
            TextView selectUid = ViewBindings.findChildViewById(rootView, id);
            if (selectUid == null) {
                break missingId;
            }

            id = R.id.mine_view_price_divider;
            View priceDivider = ViewBindings.findChildViewById(rootView, id);
            if (priceDivider == null) {
                break missingId;
            }

            // Here the root must be a LinearLayout, not a FrameLayout as in the account bindings;
            // any other root type throws ClassCastException.
            return new CallPriceSelectDialogBinding((LinearLayout) rootView, dialogVerView,
                    selectPriceLayout, selectAvatar, selectCancel, selectConfirm, selectLevel,
                    selectNickname, selectPrice, selectUid, priceDivider);
        }
        // id still holds the last ID tried, which is the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
