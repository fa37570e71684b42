/*
 * Gives typed access to a row holding cancel and submit TextViews. It has no inflate method; in
 * this document, DynamicReportBinding creates it by passing the live_ll_report_buttons view to
 * bind.
 */
package app.dynamic.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.dynamic.R;

public final class ReportButtonsBinding implements ViewBinding {

    public final LinearLayout root;

    public final TextView cancelText;
    public final TextView submitText;

    public ReportButtonsBinding(LinearLayout root, TextView cancelText, TextView submitText) {
        this.root = root;
        this.cancelText = cancelText;
        this.submitText = submitText;
    }

    @NonNull
    public static ReportButtonsBinding bind(@NonNull View view) {
        // The view passed in must be the row itself, since it is cast to LinearLayout for the
        // root. Both texts are searched among its descendants, cancel first, and id keeps the one
        // that fails.
        int id = R.id.live_tv_report_cancel;
        TextView cancelText = ViewBindings.findChildViewById(view, id);
        if (cancelText != null) {
            id = R.id.live_tv_report_submit;
            TextView submitText = ViewBindings.findChildViewById(view, id);
            if (submitText != null) {
                return new ReportButtonsBinding((LinearLayout) view, cancelText, submitText);
            }
        }

        // Resolves the failing ID to its resource name; the exception propagates through
        // DynamicReportBinding.bind when called from there.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
