/*
 * Binds the personal-card "more" dialog, whose three text views serve as cancel, report and shield
 * actions under a LinearLayout root. inflate creates the view tree and bind resolves the three ids
 * in order, throwing on the first one that is absent. The binding only holds references; any click
 * handling is attached by the caller.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

/**
 * {@code R.layout.live_dialog_personalcard_more} 的 ViewBinding
 */
public final class PersonalCardMoreBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView cancelText;
    public final TextView reportText;
    public final TextView shieldText;

    public PersonalCardMoreBinding(LinearLayout root,
            TextView cancelText,
            TextView reportText,
            TextView shieldText) {
        this.root = root;
        this.cancelText = cancelText;
        this.reportText = reportText;
        this.shieldText = shieldText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PersonalCardMoreBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the layout root comes back rather than the parent. When
        // attachToParent is true the view is added explicitly, and parent must be non-null.
        View view = inflater.inflate(R.layout.live_dialog_personalcard_more, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @NonNull
    public static PersonalCardMoreBinding bind(@NonNull View rootView) {
        // The id is kept in a local so the message that follows can resolve it with
        // getResourceName, for example naming live_tv_cancel when that view is missing.
        int id = R.id.live_tv_cancel;
        TextView cancelText = ViewBindings.findChildViewById(rootView, id);
        if (cancelText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.live_tv_report_user;
        TextView reportText = ViewBindings.findChildViewById(rootView, id);
        if (reportText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.live_tv_shield_user;
        TextView shieldText = ViewBindings.findChildViewById(rootView, id);
        if (shieldText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Only reached when all three texts exist; the root must be a LinearLayout or the cast
        // throws.
        return new PersonalCardMoreBinding((LinearLayout) rootView,
            cancelText,
            reportText,
            shieldText);
    }
}
