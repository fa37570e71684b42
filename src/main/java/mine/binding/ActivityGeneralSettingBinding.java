/*
 * Wraps the general settings layout, which exposes only its FrameLayout root; inflate builds the
 * tree and bind checks and casts it.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.valsafen.mine.R;

import java.util.Objects;

public final class ActivityGeneralSettingBinding implements ViewBinding {
    public final FrameLayout rootView;

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public ActivityGeneralSettingBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * No children are looked up, so bind succeeds for any non-null FrameLayout. A null view throws
     * NullPointerException with the message rootView, and any other view type throws
     * ClassCastException.
     */
    public static ActivityGeneralSettingBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        return new ActivityGeneralSettingBinding((FrameLayout) view);
    }

    /**
     * No-parent shortcut: the layout is inflated detached and the root gets no params from a
     * parent.
     */
    public static ActivityGeneralSettingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching so viewGroup's layout params still apply. When attachToParent is true,
     * viewGroup must be non-null or addView throws.
     */
    public static ActivityGeneralSettingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.mine_activity_general_setting, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
