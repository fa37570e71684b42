/*
 * Binds the verify-password layout, a FrameLayout root with one password EditText, a show-password
 * ImageView and a next-step TextView. Instances come only from bind, called directly or through
 * either inflate overload, so all three children are non-null once the binding is built.
 */
package app.mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;

public final class AccountVerifyPasswordBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final EditText passwordEdit;

    @NonNull
    public final ImageView showPasswordIcon;

    @NonNull
    public final TextView nextStepButton;

    private AccountVerifyPasswordBinding(@NonNull FrameLayout root, @NonNull EditText passwordEdit, @NonNull ImageView showPasswordIcon, @NonNull TextView nextStepButton) {
        this.root = root;
        this.passwordEdit = passwordEdit;
        this.showPasswordIcon = showPasswordIcon;
        this.nextStepButton = nextStepButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static AccountVerifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // This form takes no parent: nothing is attached and no parent layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountVerifyPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view the FrameLayout root that bind
        // casts; addView attaches it only on request.
        View root = inflater.inflate(R.layout.mine_activity_account_verify_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountVerifyPasswordBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        // The three IDs are tried in field order, and the first one not found is the one reported.
        // mine_edit_password and mine_iv_show_password are the same ID names the set-password
        // binding uses, but here they are searched only under this layout's root.
        missingId: {
            id = R.id.mine_edit_password;
            EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
            if (passwordEdit == null) {
                break missingId;
            }

            id = R.id.mine_iv_show_password;
            ImageView showPasswordIcon = ViewBindings.findChildViewById(rootView, id);
            if (showPasswordIcon == null) {
                break missingId;
            }

            id = R.id.mine_tv_next_step;
            TextView nextStepButton = ViewBindings.findChildViewById(rootView, id);
            if (nextStepButton == null) {
                break missingId;
            }

            // This is reached only after all three lookups succeed; a root that is not a
            // FrameLayout throws ClassCastException.
            return new AccountVerifyPasswordBinding((FrameLayout) rootView, passwordEdit,
                    showPasswordIcon, nextStepButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
