/*
 * Binds the views of the mine_activity_permission_set layout to typed final fields: a LinearLayout
 * root that holds four containers and four TextViews. The inflate methods create the tree and pass
 * its root to bind. bind looks up all eight children by id and builds the binding only when none
 * is missing; otherwise it throws a NullPointerException that names the first absent id.
 */
package app.mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;

/**
 * <p>mine权限設定</p>
 */
public final class MinePermissionSetBinding implements ViewBinding {
    /**
     * Root returned by getRoot, typed as LinearLayout because bind casts the given view to that
     * class.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Containers found by their mine_layout_ ids; each shares its audio, bluetooth, camera or file
     * part of the name with one of the TextView fields below.
     */
    @NonNull
    public final LinearLayout audioPermissionLayout;

    @NonNull
    public final LinearLayout bluetoothPermissionLayout;

    @NonNull
    public final LinearLayout cameraPermissionLayout;

    @NonNull
    public final LinearLayout filePermissionLayout;

    @NonNull
    public final TextView audioPermissionText;

    @NonNull
    public final TextView bluetoothPermissionText;

    @NonNull
    public final TextView cameraPermissionText;

    @NonNull
    public final TextView filePermissionText;

    private MinePermissionSetBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout audioPermissionLayout,
            @NonNull LinearLayout bluetoothPermissionLayout,
            @NonNull LinearLayout cameraPermissionLayout, @NonNull LinearLayout filePermissionLayout,
            @NonNull TextView audioPermissionText, @NonNull TextView bluetoothPermissionText,
            @NonNull TextView cameraPermissionText, @NonNull TextView filePermissionText) {
        this.rootView = rootView;
        this.audioPermissionLayout = audioPermissionLayout;
        this.bluetoothPermissionLayout = bluetoothPermissionLayout;
        this.cameraPermissionLayout = cameraPermissionLayout;
        this.filePermissionLayout = filePermissionLayout;
        this.audioPermissionText = audioPermissionText;
        this.bluetoothPermissionText = bluetoothPermissionText;
        this.cameraPermissionText = cameraPermissionText;
        this.filePermissionText = filePermissionText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Form with no parent: the root gets no layout params from a parent, and nothing is attached,
     * so the caller must place the returned root itself.
     */
    @NonNull
    public static MinePermissionSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MinePermissionSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach set to false, so the returned view is the layout root;
        // attaching, when asked, is done by addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.mine_activity_permission_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MinePermissionSetBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break out of this block leaves id on the missing view;
        // for example, if the audio and bluetooth layouts exist but mine_layout_camera_permission
        // does not, the exception names that id and the four TextView ids are never looked up.
        missingId: {
            id = R.id.mine_layout_audio_permission;
            LinearLayout audioPermissionLayout = ViewBindings.findChildViewById(rootView, id);
            if (audioPermissionLayout == null) {
                break missingId;
            }

            id = R.id.mine_layout_bluetooth_permission;
            LinearLayout bluetoothPermissionLayout = ViewBindings.findChildViewById(rootView, id);
            if (bluetoothPermissionLayout == null) {
                break missingId;
            }

            id = R.id.mine_layout_camera_permission;
            LinearLayout cameraPermissionLayout = ViewBindings.findChildViewById(rootView, id);
            if (cameraPermissionLayout == null) {
                break missingId;
            }

            id = R.id.mine_layout_file_permission;
            LinearLayout filePermissionLayout = ViewBindings.findChildViewById(rootView, id);
            if (filePermissionLayout == null) {
                break missingId;
            }

            id = R.id.mine_tv_audio_permission;
            TextView audioPermissionText = ViewBindings.findChildViewById(rootView, id);
            if (audioPermissionText == null) {
                break missingId;
            }

            id = R.id.mine_tv_bluetooth_permission;
            TextView bluetoothPermissionText = ViewBindings.findChildViewById(rootView, id);
            if (bluetoothPermissionText == null) {
                break missingId;
            }

            id = R.id.mine_tv_camera_permission;
            TextView cameraPermissionText = ViewBindings.findChildViewById(rootView, id);
            if (cameraPermissionText == null) {
                break missingId;
            }

            id = R.id.mine_tv_file_permission;
            TextView filePermissionText = ViewBindings.findChildViewById(rootView, id);
            if (filePermissionText == null) {
                break missingId;
            }

            // The root is cast only after all eight lookups succeed, so a missing child is
            // reported before a wrong root class; the argument order must follow the
            // constructor's, because the types repeat.
            return new MinePermissionSetBinding((LinearLayout) rootView, audioPermissionLayout,
                    bluetoothPermissionLayout, cameraPermissionLayout, filePermissionLayout,
                    audioPermissionText, bluetoothPermissionText, cameraPermissionText,
                    filePermissionText);
        }
        // Reached only by a break; the resource name gives the readable id for the message, so
        // bind never returns null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
