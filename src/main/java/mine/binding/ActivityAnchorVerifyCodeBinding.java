/*
 * Holds typed references to the verify-code layout's SMS code input, confirm button, get-code
 * button and phone text, so callers don't repeat lookups. inflate builds the view tree from the
 * layout resource without attaching it, optionally adds it to a parent, and passes the root to
 * bind. bind finds each required child by ID and builds the holder, or throws if any child is
 * absent. getRoot returns the top view, cast to FrameLayout.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.common.widget.SMSCodeLayout;
import com.valsafen.mine.R;

public final class ActivityAnchorVerifyCodeBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final SMSCodeLayout smsCode;
    @NonNull
    public final TextView confirm;
    @NonNull
    public final TextView getSmsCode;
    @NonNull
    public final TextView phone;

    public ActivityAnchorVerifyCodeBinding(@NonNull FrameLayout root, @NonNull SMSCodeLayout smsCode, @NonNull TextView confirm, @NonNull TextView getSmsCode, @NonNull TextView phone) {
        this.root = root;
        this.smsCode = smsCode;
        this.confirm = confirm;
        this.getSmsCode = getSmsCode;
        this.phone = phone;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Looks up the four children in field order, setting id before each lookup, so when a lookup
     * returns null the labeled break leaves with that exact ID. For example, if mine_edt_sms_code
     * is found but mine_tv_confirm is not, the error names mine_tv_confirm and the last two IDs
     * are never searched. A root that is not a FrameLayout fails with ClassCastException in the
     * return statement.
     */
    @NonNull
    public static ActivityAnchorVerifyCodeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.mine_edt_sms_code;
            SMSCodeLayout smsCode = ViewBindings.findChildViewById(rootView, id);
            if (smsCode == null) {
                break missingId;
            }

            id = R.id.mine_tv_confirm;
            TextView confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.mine_tv_get_sms_code;
            TextView getSmsCode = ViewBindings.findChildViewById(rootView, id);
            if (getSmsCode == null) {
                break missingId;
            }

            id = R.id.mine_tv_phone;
            TextView phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }

            return new ActivityAnchorVerifyCodeBinding((FrameLayout) rootView, smsCode, confirm, getSmsCode, phone);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityAnchorVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attach, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAnchorVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root rather
        // than the parent, and attaching is done by hand below; when attachToParent is true,
        // parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.mine_activity_anchor_verify_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
