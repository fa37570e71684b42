/*
 * Wraps the root LinearLayout of the live_dialog_general_settings layout so callers get it with
 * its real type. inflate builds the view tree and hands it to bind, which looks up no children and
 * only rejects a null view and casts it.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valsafen.liveroom.R;

public final class LiveDialogGeneralSettingsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public LiveDialogGeneralSettingsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveDialogGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets the inflater take layout params from parent but
        // still return the layout's own root view instead of parent. parent is used again only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.live_dialog_general_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveDialogGeneralSettingsBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LiveDialogGeneralSettingsBinding((LinearLayout) rootView);
    }
}
