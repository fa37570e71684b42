/*
 * Binds the team PK rule dialog layout: inflate produces the FrameLayout root, and bind finds the
 * confirm and rules text views beneath it, throwing if either is absent.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

/**
 * Binding类，用于live_dialog_teampk_rule.xml，对应TeamPK规则对话框
 */
public final class LiveTeamPkRuleBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView ruleConfirm;

    @NonNull
    public final TextView rules;

    /**
     * Stores the views as passed, with no checks.
     */
    public LiveTeamPkRuleBinding(
            @NonNull FrameLayout rootView,
            @NonNull TextView ruleConfirm,
            @NonNull TextView rules) {
        this.rootView = rootView;
        this.ruleConfirm = ruleConfirm;
        this.rules = rules;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveTeamPkRuleBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned view is the dialog root that bind expects;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.live_dialog_teampk_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveTeamPkRuleBinding bind(@NonNull View rootView) {
        // viewId holds the id being looked up, so if live_tv_teampk_rule_confirm is found but
        // live_tv_teampk_rules is not, the exception names live_tv_teampk_rules.
        int viewId = R.id.live_tv_teampk_rule_confirm;
        TextView ruleConfirm = ViewBindings.findChildViewById(rootView, viewId);
        if (ruleConfirm != null) {
            viewId = R.id.live_tv_teampk_rules;
            TextView rules = ViewBindings.findChildViewById(rootView, viewId);
            if (rules != null) {
                // The root cast throws ClassCastException if the bound view is not a FrameLayout.
                return new LiveTeamPkRuleBinding((FrameLayout) rootView, ruleConfirm, rules);
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
