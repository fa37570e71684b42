/*
 * Binds the conversation_dialog_publish_time_select layout, a ConstraintLayout root with a
 * divider, a NewTimerPickerView, a TabLayout and four text views. inflate builds the tree without
 * attaching, adds it to the parent if asked, and then calls bind. bind finds the seven children in
 * a fixed order and builds the binding only when all are present. On the first absent child it
 * throws a NullPointerException carrying that id's resource name.
 */
package app.message.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.message.R;
import com.valsafen.message.widget.wheel.NewTimerPickerView;
import com.google.android.material.tabs.TabLayout;

public final class PublishTimeSelectBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any view class under this id satisfies the lookup without a class
     * check.
     */
    @NonNull
    public final View csDividerPublishSelectTime;

    /**
     * Custom picker type. A view of another class under cs_picker_publish fails in bind with
     * ClassCastException, not with the missing-view message.
     */
    @NonNull
    public final NewTimerPickerView csPickerPublish;

    @NonNull
    public final TabLayout csTabPublishSelectDate;

    @NonNull
    public final TextView csTvPublishHour;

    @NonNull
    public final TextView csTvPublishMin;

    @NonNull
    public final TextView csTvPublishSelectTimeCancel;

    @NonNull
    public final TextView csTvPublishSelectTimeConfirm;

    public PublishTimeSelectBinding(@NonNull ConstraintLayout rootView,
            @NonNull View csDividerPublishSelectTime, @NonNull NewTimerPickerView csPickerPublish,
            @NonNull TabLayout csTabPublishSelectDate, @NonNull TextView csTvPublishHour,
            @NonNull TextView csTvPublishMin, @NonNull TextView csTvPublishSelectTimeCancel,
            @NonNull TextView csTvPublishSelectTimeConfirm) {
        this.rootView = rootView;
        this.csDividerPublishSelectTime = csDividerPublishSelectTime;
        this.csPickerPublish = csPickerPublish;
        this.csTabPublishSelectDate = csTabPublishSelectDate;
        this.csTvPublishHour = csTvPublishHour;
        this.csTvPublishMin = csTvPublishMin;
        this.csTvPublishSelectTimeCancel = csTvPublishSelectTimeCancel;
        this.csTvPublishSelectTimeConfirm = csTvPublishSelectTimeConfirm;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublishTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached even when attaching, so at this point the parent only contributes
        // layout params; addView then attaches the view. A true flag with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.conversation_dialog_publish_time_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublishTimeSelectBinding bind(@NonNull View rootView) {
        int id;
        // Because id is overwritten right before each search, its value at a break matches the
        // failed lookup. For example, if cs_tv_publish_min is missing, the divider, picker, tab
        // and hour views were found, id equals R.id.cs_tv_publish_min, and the message ends with
        // that entry name.
        missingId: {
            id = R.id.cs_divider_publish_select_time;
            View csDividerPublishSelectTime = ViewBindings.findChildViewById(rootView, id);
            if (csDividerPublishSelectTime == null) {
                break missingId;
            }

            id = R.id.cs_picker_publish;
            NewTimerPickerView csPickerPublish = ViewBindings.findChildViewById(rootView, id);
            if (csPickerPublish == null) {
                break missingId;
            }

            id = R.id.cs_tab_publish_select_date;
            TabLayout csTabPublishSelectDate = ViewBindings.findChildViewById(rootView, id);
            if (csTabPublishSelectDate == null) {
                break missingId;
            }

            id = R.id.cs_tv_publish_hour;
            TextView csTvPublishHour = ViewBindings.findChildViewById(rootView, id);
            if (csTvPublishHour == null) {
                break missingId;
            }

            id = R.id.cs_tv_publish_min;
            TextView csTvPublishMin = ViewBindings.findChildViewById(rootView, id);
            if (csTvPublishMin == null) {
                break missingId;
            }

            id = R.id.cs_tv_publish_select_time_cancel;
            TextView csTvPublishSelectTimeCancel = ViewBindings.findChildViewById(rootView, id);
            if (csTvPublishSelectTimeCancel == null) {
                break missingId;
            }

            id = R.id.cs_tv_publish_select_time_confirm;
            TextView csTvPublishSelectTimeConfirm = ViewBindings.findChildViewById(rootView, id);
            if (csTvPublishSelectTimeConfirm == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout root. Reaching here means all seven
            // children were found.
            return new PublishTimeSelectBinding((ConstraintLayout) rootView,
                    csDividerPublishSelectTime, csPickerPublish, csTabPublishSelectDate,
                    csTvPublishHour, csTvPublishMin, csTvPublishSelectTimeCancel,
                    csTvPublishSelectTimeConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
