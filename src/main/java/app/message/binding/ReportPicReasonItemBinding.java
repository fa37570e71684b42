/*
 * Binds the message_item_report_pic_reason layout, a FrameLayout root with a delete icon and an
 * upload image. inflate builds the view detached, attaches it if asked, then calls bind. bind
 * takes the root itself as container and looks up the two image views, throwing on the first one
 * missing.
 */
package app.message.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.message.R;

public final class ReportPicReasonItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * The same object as rootView, obtained by casting the root rather than by an id lookup.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView messageIvDel;

    @NonNull
    public final ImageView messageIvReportUpload;

    public ReportPicReasonItemBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout container, @NonNull ImageView messageIvDel,
            @NonNull ImageView messageIvReportUpload) {
        this.rootView = rootView;
        this.container = container;
        this.messageIvDel = messageIvDel;
        this.messageIvReportUpload = messageIvReportUpload;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportPicReasonItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.message_item_report_pic_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportPicReasonItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast happens before any lookup, so a root that is not a FrameLayout throws
            // ClassCastException before the missing-view check. container itself never triggers
            // the missing-id path.
            FrameLayout container = (FrameLayout) rootView;

            id = R.id.message_iv_del;
            ImageView messageIvDel = ViewBindings.findChildViewById(rootView, id);
            if (messageIvDel == null) {
                break missingId;
            }

            // If message_iv_del was found but this view is absent, id now holds
            // R.id.message_iv_report_upload, and that name appears in the exception.
            id = R.id.message_iv_report_upload;
            ImageView messageIvReportUpload = ViewBindings.findChildViewById(rootView, id);
            if (messageIvReportUpload == null) {
                break missingId;
            }

            return new ReportPicReasonItemBinding((FrameLayout) rootView, container, messageIvDel,
                    messageIvReportUpload);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
