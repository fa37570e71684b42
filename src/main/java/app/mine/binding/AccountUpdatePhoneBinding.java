/*
 * Binds the update-phone layout, a FrameLayout root holding a TelephoneInputLayout and a next-step
 * TextView. inflate inflates the layout detached, optionally adds it to the parent and calls bind.
 * bind checks both children before it builds the instance; otherwise it throws a
 * NullPointerException with the missing child's resource name.
 */
package app.mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.common.widget.TelephoneInputLayout;
import com.valsafen.mine.R;

public final class AccountUpdatePhoneBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TelephoneInputLayout telephoneInputLayout;

    @NonNull
    public final TextView nextStepButton;

    private AccountUpdatePhoneBinding(@NonNull FrameLayout root, @NonNull TelephoneInputLayout telephoneInputLayout, @NonNull TextView nextStepButton) {
        this.root = root;
        this.telephoneInputLayout = telephoneInputLayout;
        this.nextStepButton = nextStepButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static AccountUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root; the parent, when present,
        // only provides layout params until the addView below.
        View root = inflater.inflate(R.layout.mine_activity_account_update_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountUpdatePhoneBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        // The TelephoneInputLayout is checked first, so if both children are missing the message
        // names mine_telephone_input_layout.
        missingId: {
            id = R.id.mine_telephone_input_layout;
            // The generic findChildViewById takes its type from this variable, so a view with this
            // ID but a different class throws ClassCastException here instead of taking the
            // missing-ID path.
            TelephoneInputLayout telephoneInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (telephoneInputLayout == null) {
                break missingId;
            }

            id = R.id.mine_tv_next_step;
            TextView nextStepButton = ViewBindings.findChildViewById(rootView, id);
            if (nextStepButton == null) {
                break missingId;
            }

            // The cast needs a FrameLayout root.
            return new AccountUpdatePhoneBinding((FrameLayout) rootView, telephoneInputLayout,
                    nextStepButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
