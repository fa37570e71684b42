/*
 * Binds the anchor-camera layout, whose root FrameLayout is itself the content container, so bind
 * does no child lookups and cannot fail on a missing ID.
 */
package app.mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valsafen.mine.R;

public final class AnchorCameraBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FrameLayout contentLayout;

    private AnchorCameraBinding(@NonNull FrameLayout root, @NonNull FrameLayout contentLayout) {
        this.root = root;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static AnchorCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnchorCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mine_activity_anchor_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnchorCameraBinding bind(@NonNull View rootView) {
        // The explicit check rejects a null argument here; casting null would succeed and leave a
        // null root despite its NonNull mark.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // contentLayout is the same object as root, so both fields point at the layout root and a
        // change made through either shows through the other.
        FrameLayout contentLayout = (FrameLayout) rootView;

        return new AnchorCameraBinding((FrameLayout) rootView, contentLayout);
    }
}
