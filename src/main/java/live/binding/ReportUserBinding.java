/*
 * Binds the report-user dialog layout: a ConstraintLayout root, a radio group with avatar and
 * nickname choices, a title, and an embedded simple-report section. For that section, bind finds
 * the container view and passes it to SimpleReportBinding.bind. It keeps the resulting nested
 * binding as a field, not the container view. Everything else follows the same inflate-then-bind
 * flow and throws with the name of the first id not found.
 */
package live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

public final class ReportUserBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A nested binding rather than a view; the section's own views are reached through it.
     */
    @NonNull
    public final SimpleReportBinding simpleReport;

    @NonNull
    public final RadioButton avatarRadio;

    @NonNull
    public final RadioButton nicknameRadio;

    @NonNull
    public final RadioGroup typeGroup;

    @NonNull
    public final TextView titleText;

    private ReportUserBinding(@NonNull ConstraintLayout rootView,
            @NonNull SimpleReportBinding simpleReport, @NonNull RadioButton avatarRadio,
            @NonNull RadioButton nicknameRadio, @NonNull RadioGroup typeGroup,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.simpleReport = simpleReport;
        this.avatarRadio = avatarRadio;
        this.nicknameRadio = nicknameRadio;
        this.typeGroup = typeGroup;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so the dialog root is returned and attached below only
        // when asked; parent must then be non-null.
        View root = inflater.inflate(R.layout.live_dialog_report_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportUserBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.live_ll_simple_report;
            // Looked up as a plain View because it serves only as the root handed to the nested
            // binding.
            View liveLlSimpleReport = ViewBindings.findChildViewById(rootView, id);
            if (liveLlSimpleReport == null) {
                break missingId;
            }
            // Called only after the null check, so the nested bind always receives a found view.
            // Any exception it throws passes straight out of this method, because nothing here
            // catches it.
            SimpleReportBinding binding_simpleReport = SimpleReportBinding.bind(liveLlSimpleReport);

            id = R.id.live_rb_report_avatar;
            RadioButton avatarRadio = ViewBindings.findChildViewById(rootView, id);
            if (avatarRadio == null) {
                break missingId;
            }

            id = R.id.live_rb_report_nickname;
            RadioButton nicknameRadio = ViewBindings.findChildViewById(rootView, id);
            if (nicknameRadio == null) {
                break missingId;
            }

            id = R.id.live_rg_report_type;
            RadioGroup typeGroup = ViewBindings.findChildViewById(rootView, id);
            if (typeGroup == null) {
                break missingId;
            }

            id = R.id.live_tv_report_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Two RadioButtons sit side by side in the argument list, so swapping them would
            // compile but would mix up the avatar and nickname fields.
            return new ReportUserBinding((ConstraintLayout) rootView, binding_simpleReport,
                    avatarRadio, nicknameRadio, typeGroup, titleText);
        }
        // The message names the first id whose lookup returned null, turned into a resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
