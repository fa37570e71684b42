/*
 * Binds a dialog layout whose root is a LinearLayout holding three TextViews, and gives typed
 * access to each of them. Either inflate overload reads dialog_dynamic_add_img and hands the root
 * to bind. bind looks the three views up by id in the order album, camera, cancel, and builds the
 * instance only after all three are found, so a constructed binding holds three non-null
 * references.
 */
package app.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.dynamic.R;

/**
 * 资源选择弹窗
 */
public final class DynamicAddImgDialogBinding implements ViewBinding {
    /**
     * The view given to bind, cast to LinearLayout; getRoot returns this same reference.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView albumText;

    @NonNull
    public final TextView cameraText;

    @NonNull
    public final TextView cancelText;

    private DynamicAddImgDialogBinding(@NonNull LinearLayout rootView,
            @NonNull TextView albumText, @NonNull TextView cameraText,
            @NonNull TextView cancelText) {
        this.rootView = rootView;
        this.albumText = albumText;
        this.cameraText = cameraText;
        this.cancelText = cancelText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DynamicAddImgDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater cannot build layout parameters for the root, so its
        // layout_width and layout_height attributes take effect only once it is added to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DynamicAddImgDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. Passing parent still lets it build layout
        // parameters for the root, and attaching is then done by hand. If attachToParent is true
        // and parent is null, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_dynamic_add_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DynamicAddImgDialogBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view so its id can be reported.
        int id;
        missingId: {
            id = R.id.tv_album;
            TextView albumText = ViewBindings.findChildViewById(rootView, id);
            if (albumText == null) {
                break missingId;
            }

            id = R.id.tv_camera;
            TextView cameraText = ViewBindings.findChildViewById(rootView, id);
            if (cameraText == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after all three lookups succeed. A root of another
            // type fails here with a ClassCastException, not with the missing-view message.
            return new DynamicAddImgDialogBinding((LinearLayout) rootView, albumText, cameraText,
                    cancelText);
        }
        // getResourceName returns the full package:type/entry name, so a missing cancel view is
        // reported as an id ending in id/tv_cancel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
