/*
 * Wraps the message_activity_friend_list layout, whose FrameLayout root is exposed twice: as
 * rootView and as container, both the same object. inflate builds the tree and passes its root to
 * bind, which only checks for null and casts, with no child lookups.
 */
package app.message.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valsafen.message.R;

public final class FriendListActivityBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    public FriendListActivityBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FriendListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FriendListActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and attached by hand, so the parent can still resolve layout params. A
        // null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.message_activity_friend_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FriendListActivityBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // container is the root itself, not a child, so no id lookup can fail here. A root that is
        // not a FrameLayout throws ClassCastException.
        FrameLayout container = (FrameLayout) rootView;

        return new FriendListActivityBinding((FrameLayout) rootView, container);
    }
}
