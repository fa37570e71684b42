/*
 * Binds the message_activity_report layout: a FrameLayout root holding an EditText, two
 * RecyclerViews and three TextViews. Callers can use the one-argument inflate, which inflates with
 * no parent, the three-argument form, or bind on an existing view; all of them end in bind. bind
 * checks six ids in sequence and throws a NullPointerException naming the first missing one, so
 * every field of a returned instance refers to a found view.
 */
package app.message.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.message.R;

public final class ReportActivityBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView messageCommitTv;

    @NonNull
    public final TextView messageEditNumTv;

    @NonNull
    public final EditText messageReportEdit;

    /**
     * The two RecyclerViews share a type and are told apart only by id. Swapping message_rv_photo
     * and message_rv_report_reason in the layout would pass bind and exchange the two fields.
     */
    @NonNull
    public final RecyclerView messageRvPhoto;

    @NonNull
    public final RecyclerView messageRvReportReason;

    @NonNull
    public final TextView messageTvReportPicCount;

    public ReportActivityBinding(@NonNull FrameLayout rootView,
            @NonNull TextView messageCommitTv, @NonNull TextView messageEditNumTv,
            @NonNull EditText messageReportEdit, @NonNull RecyclerView messageRvPhoto,
            @NonNull RecyclerView messageRvReportReason,
            @NonNull TextView messageTvReportPicCount) {
        this.rootView = rootView;
        this.messageCommitTv = messageCommitTv;
        this.messageEditNumTv = messageEditNumTv;
        this.messageReportEdit = messageReportEdit;
        this.messageRvPhoto = messageRvPhoto;
        this.messageRvReportReason = messageRvReportReason;
        this.messageTvReportPicCount = messageTvReportPicCount;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root is not attached and its layout
        // params are not resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately through addView, not by the inflater. With attachToParent
        // true the parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.message_activity_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportActivityBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup so the throw below reports the right one. For
        // example, if message_report_edit is missing, the first two text views were found, id
        // equals R.id.message_report_edit, and neither RecyclerView is searched.
        missingId: {
            id = R.id.message_commit_tv;
            TextView messageCommitTv = ViewBindings.findChildViewById(rootView, id);
            if (messageCommitTv == null) {
                break missingId;
            }

            id = R.id.message_edit_num_tv;
            TextView messageEditNumTv = ViewBindings.findChildViewById(rootView, id);
            if (messageEditNumTv == null) {
                break missingId;
            }

            id = R.id.message_report_edit;
            EditText messageReportEdit = ViewBindings.findChildViewById(rootView, id);
            if (messageReportEdit == null) {
                break missingId;
            }

            id = R.id.message_rv_photo;
            RecyclerView messageRvPhoto = ViewBindings.findChildViewById(rootView, id);
            if (messageRvPhoto == null) {
                break missingId;
            }

            id = R.id.message_rv_report_reason;
            RecyclerView messageRvReportReason = ViewBindings.findChildViewById(rootView, id);
            if (messageRvReportReason == null) {
                break missingId;
            }

            id = R.id.message_tv_report_pic_count;
            TextView messageTvReportPicCount = ViewBindings.findChildViewById(rootView, id);
            if (messageTvReportPicCount == null) {
                break missingId;
            }

            return new ReportActivityBinding((FrameLayout) rootView, messageCommitTv,
                    messageEditNumTv, messageReportEdit, messageRvPhoto, messageRvReportReason,
                    messageTvReportPicCount);
        }
        // The name is resolved through the root's Resources. The message reads "Missing required
        // view with ID: " followed by that package:id/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
