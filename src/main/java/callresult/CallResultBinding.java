/*
 * Binds the views of the call_acitivity_result layout to typed final fields, so callers reach them
 * without their own lookups. Either inflate method builds the view tree and hands its root to
 * bind, which searches for fourteen child views by id in a fixed order. When all are found it
 * builds the binding. The first id not found stops the search and is reported by resource name in
 * a NullPointerException, so a partly filled binding is never returned.
 */
package callresult;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.call.R;
import com.valsafen.common.widget.GenderWithAgeView;
import com.valsafen.common.widget.UserHeadWearView;
import com.valsafen.common.widget.UserLabelLayout;

/**
 * View binding for the layout {@code call_acitivity_result.xml}.
 */
public final class CallResultBinding implements ViewBinding {
    /**
     * The root of the inflated tree: the same view passed to bind, cast to FrameLayout, and the
     * view getRoot returns.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout avatarLayout;

    @NonNull
    public final UserHeadWearView headWearView;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView countryImage;

    @NonNull
    public final ImageView hostImage;

    @NonNull
    public final LinearLayout labelsLayout;

    @NonNull
    public final UserLabelLayout labelView;

    @NonNull
    public final GenderWithAgeView ageView;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView durationLabelText;

    @NonNull
    public final TextView feeText;

    @NonNull
    public final TextView feeLabelText;

    @NonNull
    public final TextView nameText;

    /**
     * Private, so a binding only comes from bind, which has already checked every argument for
     * null.
     */
    private CallResultBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout avatarLayout,
                              @NonNull UserHeadWearView headWearView, @NonNull ImageView avatarImage,
                              @NonNull ImageView countryImage, @NonNull ImageView hostImage,
                              @NonNull LinearLayout labelsLayout, @NonNull UserLabelLayout labelView,
                              @NonNull GenderWithAgeView ageView, @NonNull TextView confirmText,
                              @NonNull TextView durationText, @NonNull TextView durationLabelText,
                              @NonNull TextView feeText, @NonNull TextView feeLabelText,
                              @NonNull TextView nameText) {
        this.rootView = rootView;
        this.avatarLayout = avatarLayout;
        this.headWearView = headWearView;
        this.avatarImage = avatarImage;
        this.countryImage = countryImage;
        this.hostImage = hostImage;
        this.labelsLayout = labelsLayout;
        this.labelView = labelView;
        this.ageView = ageView;
        this.confirmText = confirmText;
        this.durationText = durationText;
        this.durationLabelText = durationLabelText;
        this.feeText = feeText;
        this.feeLabelText = feeLabelText;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is left
     * unattached.
     */
    @NonNull
    public static CallResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CallResultBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here because with true the inflater would return the parent rather
        // than the layout root, and bind needs the layout root; a non-null parent is still used to
        // build layout parameters.
        View root = inflater.inflate(R.layout.call_acitivity_result, parent, false);
        // Attaching is done by hand instead. Parent must be non-null whenever attachToParent is
        // true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView itself must be a FrameLayout, because it is cast without a check when the binding
     * is built.
     */
    @NonNull
    public static CallResultBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        // Each lookup sets id first, so after a break id holds the view that was missing. For
        // example, if call_iv_result_country is absent, the three earlier views are found, id is
        // that country id, and the ten later lookups never run.
        missingId:
        {
            id = R.id.call_fl_result_avatar;
            // findChildViewById searches the views below rootView, not rootView itself, and
            // returns null rather than throwing when nothing matches.
            FrameLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
            if (avatarLayout == null) {
                break missingId;
            }

            id = R.id.call_headwear_result;
            UserHeadWearView headWearView = ViewBindings.findChildViewById(rootView, id);
            if (headWearView == null) {
                break missingId;
            }

            id = R.id.call_iv_result_avatar;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.call_iv_result_country;
            ImageView countryImage = ViewBindings.findChildViewById(rootView, id);
            if (countryImage == null) {
                break missingId;
            }

            id = R.id.call_iv_result_host;
            ImageView hostImage = ViewBindings.findChildViewById(rootView, id);
            if (hostImage == null) {
                break missingId;
            }

            id = R.id.call_ll_result_labels;
            LinearLayout labelsLayout = ViewBindings.findChildViewById(rootView, id);
            if (labelsLayout == null) {
                break missingId;
            }

            id = R.id.call_rv_result_label;
            UserLabelLayout labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            id = R.id.call_tv_result_age;
            GenderWithAgeView ageView = ViewBindings.findChildViewById(rootView, id);
            if (ageView == null) {
                break missingId;
            }

            id = R.id.call_tv_result_confirm;
            TextView confirmText = ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            id = R.id.call_tv_result_duration;
            TextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            id = R.id.call_tv_result_duration_label;
            TextView durationLabelText = ViewBindings.findChildViewById(rootView, id);
            if (durationLabelText == null) {
                break missingId;
            }

            id = R.id.call_tv_result_fee;
            TextView feeText = ViewBindings.findChildViewById(rootView, id);
            if (feeText == null) {
                break missingId;
            }

            id = R.id.call_tv_result_fee_label;
            TextView feeLabelText = ViewBindings.findChildViewById(rootView, id);
            if (feeLabelText == null) {
                break missingId;
            }

            id = R.id.call_tv_result_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups returned non-null.
            return new CallResultBinding((FrameLayout) rootView, avatarLayout, headWearView,
                avatarImage, countryImage, hostImage, labelsLayout, labelView, ageView,
                confirmText, durationText, durationLabelText, feeText, feeLabelText, nameText);
        }
        // Turns the missing id into its full resource name, so the message points at the layout
        // entry rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
