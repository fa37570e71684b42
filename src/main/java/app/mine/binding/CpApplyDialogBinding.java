/*
 * Wraps the CP apply dialog layout and exposes only its LinearLayout root. No child IDs are
 * checked, so bind succeeds for any non-null LinearLayout.
 */
package app.mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valsafen.mine.R;

public final class CpApplyDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    private CpApplyDialogBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CpApplyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mine_dialog_cp_apply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CpApplyDialogBinding bind(@NonNull View rootView) {
        // Null is rejected up front; casting null would otherwise pass and leave root null despite
        // its NonNull mark.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException.
        return new CpApplyDialogBinding((LinearLayout) rootView);
    }
}
