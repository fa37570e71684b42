/*
 * Gives typed access to the vote dialog layout: two TextViews under tv_diamond and tv_free inside
 * a FrameLayout root. Either inflate overload creates the layout and calls bind. bind needs both
 * texts and otherwise throws with the first missing ID.
 */
package app.dynamic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.dynamic.R;

public final class DynamicVoteBinding implements ViewBinding {
    /**
     * The view given to bind, cast to FrameLayout, so the layout's top element must be one.
     */
    public final FrameLayout rootView;

    public final TextView diamondText;
    public final TextView freeText;

    public DynamicVoteBinding(FrameLayout rootView, TextView diamondText, TextView freeText) {
        this.rootView = rootView;
        this.diamondText = diamondText;
        this.freeText = freeText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DynamicVoteBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut that inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DynamicVoteBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_dynamic_vote, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DynamicVoteBinding bind(@NonNull View view) {
        // tv_diamond is checked before tv_free, and id keeps the ID of whichever lookup fails
        // first.
        int id = R.id.tv_diamond;
        TextView diamond = ViewBindings.findChildViewById(view, id);
        if (diamond != null) {
            id = R.id.tv_free;
            TextView free = ViewBindings.findChildViewById(view, id);
            if (free != null) {
                return new DynamicVoteBinding((FrameLayout) view, diamond, free);
            }
        }

        // Names the first missing ID in the exception through its resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
