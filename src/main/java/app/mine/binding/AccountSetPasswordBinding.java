/*
 * Binds the set-password layout, whose FrameLayout root holds two password EditTexts, a
 * show-password ImageView for each, a confirm TextView and a hint TextView. Callers use one of the
 * inflate overloads, or call bind on a root that is already inflated. Each inflate ends in bind,
 * and bind is the only caller of the private constructor, so every instance holds six non-null
 * children. If a child is missing, bind throws a NullPointerException that names that child's
 * resource ID instead of returning a partial binding.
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

/**
 * The fields are public and final, so callers read the views directly; each is set once in the
 * constructor and never replaced.
 */
public final class AccountSetPasswordBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final EditText editPassword;

    @NonNull
    public final EditText editPasswordConfirm;

    @NonNull
    public final ImageView showPasswordIcon;

    @NonNull
    public final ImageView showPasswordConfirmIcon;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final TextView setPasswordHint;

    private AccountSetPasswordBinding(@NonNull FrameLayout root, @NonNull EditText editPassword, @NonNull EditText editPasswordConfirm, @NonNull ImageView showPasswordIcon, @NonNull ImageView showPasswordConfirmIcon, @NonNull TextView confirmButton, @NonNull TextView setPasswordHint) {
        this.root = root;
        this.editPassword = editPassword;
        this.editPasswordConfirm = editPasswordConfirm;
        this.showPasswordIcon = showPasswordIcon;
        this.showPasswordConfirmIcon = showPasswordConfirmIcon;
        this.confirmButton = confirmButton;
        this.setPasswordHint = setPasswordHint;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static AccountSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload passes a null parent and false, so the view is inflated without layout
        // params from any parent and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountSetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so this returns the layout's own root rather than the
        // parent, which is what bind casts to FrameLayout. A given parent still supplies layout
        // params. With attachToParent true the parent must not be null, since addView is called on
        // it.
        View root = inflater.inflate(R.layout.mine_activity_account_set_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountSetPasswordBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        // id is assigned before each lookup, so after any break it still holds the ID that failed.
        // For example, if mine_iv_show_password is absent, id holds that value when control leaves
        // the block, and the two EditTexts already found are dropped.
        missingId: {
            id = R.id.mine_edit_password;
            EditText editPassword = ViewBindings.findChildViewById(rootView, id);
            if (editPassword == null) {
                break missingId;
            }

            id = R.id.mine_edit_password_2;
            EditText editPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
            if (editPasswordConfirm == null) {
                break missingId;
            }

            id = R.id.mine_iv_show_password;
            ImageView showPasswordIcon = ViewBindings.findChildViewById(rootView, id);
            if (showPasswordIcon == null) {
                break missingId;
            }

            id = R.id.mine_iv_show_password_2;
            ImageView showPasswordConfirmIcon = ViewBindings.findChildViewById(rootView, id);
            if (showPasswordConfirmIcon == null) {
                break missingId;
            }

            id = R.id.mine_tv_confirm;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.mine_tv_set_password_hint;
            TextView setPasswordHint = ViewBindings.findChildViewById(rootView, id);
            if (setPasswordHint == null) {
                break missingId;
            }

            // This is reached only when all six lookups succeeded. The cast needs a FrameLayout
            // root; a root of another type throws ClassCastException here.
            return new AccountSetPasswordBinding((FrameLayout) rootView, editPassword,
                    editPasswordConfirm, showPasswordIcon, showPasswordConfirmIcon, confirmButton,
                    setPasswordHint);
        }
        // getResourceName gives the full resource name, which ends in id/mine_iv_show_password in
        // the example above, so the message points at the exact layout child to restore.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
