/*
 * Wraps the anchor camera layout, whose root is a FrameLayout with no named children; inflate
 * builds it and bind wraps the root.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.valsafen.mine.R;

import java.util.Objects;

public final class ActivityAnchorCameraBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final FrameLayout container;

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public ActivityAnchorCameraBinding(FrameLayout rootView, FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    /**
     * No child lookup happens here: the root view is also the container, so rootView and container
     * point to the same FrameLayout. A null view fails requireNonNull with the message rootView,
     * and a root of another type fails the cast.
     */
    public static ActivityAnchorCameraBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        FrameLayout container = (FrameLayout) view;
        return new ActivityAnchorCameraBinding(container, container);
    }

    /**
     * Inflates with no parent and never attaches.
     */
    public static ActivityAnchorCameraBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflated detached and added to viewGroup only when attachToParent is true, which needs a non-null
     * viewGroup.
     */
    public static ActivityAnchorCameraBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.mine_activity_anchor_camera, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
