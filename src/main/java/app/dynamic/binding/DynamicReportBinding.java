/*
 * Gives typed access to the report dialog layout: a reason EditText, an add-picture image, a
 * picture container, a type RecyclerView, four label texts, and a button row with its own
 * ReportButtonsBinding. inflate creates the layout and hands the root to bind. bind looks up nine
 * views by ID in a fixed order and builds the nested button binding as soon as the row is found.
 * It constructs this binding only when every lookup succeeds; otherwise it throws naming the first
 * missing ID.
 */
package app.dynamic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.dynamic.R;

public final class DynamicReportBinding implements ViewBinding {

    /**
     * The view bind received, cast to ConstraintLayout, so the layout's top element must be a
     * ConstraintLayout.
     */
    public final ConstraintLayout root;

    public final EditText reasonEdit;
    public final ImageView addPicImage;
    /**
     * Separate binding over the button row; the cancel and submit texts are reached through it
     * rather than through fields of this class.
     */
    public final ReportButtonsBinding buttonsBinding;
    public final LinearLayout picContainer;
    public final RecyclerView typeRecycler;
    public final TextView picText;
    public final TextView reasonText;
    public final TextView titleText;
    public final TextView typeText;

    public DynamicReportBinding(ConstraintLayout root, EditText reasonEdit, ImageView addPicImage,
                                 ReportButtonsBinding buttonsBinding, LinearLayout picContainer,
                                 RecyclerView typeRecycler, TextView picText, TextView reasonText,
                                 TextView titleText, TextView typeText) {
        this.root = root;
        this.reasonEdit = reasonEdit;
        this.addPicImage = addPicImage;
        this.buttonsBinding = buttonsBinding;
        this.picContainer = picContainer;
        this.typeRecycler = typeRecycler;
        this.picText = picText;
        this.reasonText = reasonText;
        this.titleText = titleText;
        this.typeText = typeText;
    }

    @NonNull
    public static DynamicReportBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // attachToRoot is false so the call returns this layout's root rather than parent.
        View root = inflater.inflate(R.layout.dialog_report_dynamic, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DynamicReportBinding bind(@NonNull View view) {
        // id is set before each lookup so a failure leaves the missing view's ID in place. For
        // example, if live_tv_report_live_title is absent, lookups stop there and that ID is named
        // even if live_tv_report_live_type is missing as well.
        int id = R.id.live_edt_report_live_reason;
        EditText reasonEdit = ViewBindings.findChildViewById(view, id);
        if (reasonEdit != null) {
            id = R.id.live_iv_report_live_add_pic;
            ImageView addPic = ViewBindings.findChildViewById(view, id);
            if (addPic != null) {
                id = R.id.live_ll_report_buttons;
                // Only the row's subtree is needed here, to be handed to
                // ReportButtonsBinding.bind, so it is looked up as a plain View.
                View buttons = ViewBindings.findChildViewById(view, id);
                if (buttons != null) {
                    // ReportButtonsBinding.bind runs its own lookups and throws its own exception
                    // if the cancel or submit text is missing, so that failure surfaces before the
                    // rest of this layout is checked.
                    ReportButtonsBinding buttonsBinding = ReportButtonsBinding.bind(buttons);
                    id = R.id.live_ll_report_live_pic_container;
                    LinearLayout pic = ViewBindings.findChildViewById(view, id);
                    if (pic != null) {
                        id = R.id.live_rv_report_live_type;
                        RecyclerView rv = ViewBindings.findChildViewById(view, id);
                        if (rv != null) {
                            id = R.id.live_tv_report_live_pic;
                            TextView reportLivePic = ViewBindings.findChildViewById(view, id);
                            if (reportLivePic != null) {
                                id = R.id.live_tv_report_live_reason;
                                TextView reportLiveReason = ViewBindings.findChildViewById(view, id);
                                if (reportLiveReason != null) {
                                    id = R.id.live_tv_report_live_title;
                                    TextView reportLiveTitle = ViewBindings.findChildViewById(view, id);
                                    if (reportLiveTitle != null) {
                                        id = R.id.live_tv_report_live_type;
                                        TextView reportLiveType = ViewBindings.findChildViewById(view, id);
                                        if (reportLiveType != null) {
                                            // Reached only after all nine lookups and the nested
                                            // bind succeeded; the cast requires the root to be a
                                            // ConstraintLayout.
                                            return new DynamicReportBinding((ConstraintLayout) view, reasonEdit,
                                                    addPic, buttonsBinding, pic, rv, reportLivePic, reportLiveReason,
                                                    reportLiveTitle, reportLiveType);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Resolves the failing ID to its resource name so the message names the absent view.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
