/*
 * Binds a layout whose top view is itself a RecyclerView, so the root and the list are one object
 * and no child lookup is needed. inflate inflates it unattached, optionally adds it to a parent,
 * then calls bind.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valsafen.mine.R;

public final class ActivitySwitchLanguageBinding implements ViewBinding {
    @NonNull
    public final RecyclerView root;
    @NonNull
    public final RecyclerView list;

    public ActivitySwitchLanguageBinding(@NonNull RecyclerView root, @NonNull RecyclerView list) {
        this.root = root;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView getRoot() {
        return root;
    }

    @NonNull
    public static ActivitySwitchLanguageBinding bind(@NonNull View rootView) {
        // With no child lookups, this explicit check is what reports a null root, as a
        // NullPointerException with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        RecyclerView root = (RecyclerView) rootView;

        // The same RecyclerView is passed twice, so root and list always refer to one view.
        return new ActivitySwitchLanguageBinding(root, root);
    }

    @NonNull
    public static ActivitySwitchLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySwitchLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation returns the RecyclerView itself; attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.mine_activity_switch_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
