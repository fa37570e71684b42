/*
 * Binds one tool panel item: inflate makes the LinearLayout root, and bind finds its icon, tag and
 * name views, wrapping all four in final fields so later code avoids repeated lookups.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

/**
 * Binding类，用于live_item_panel_tool.xml，对应工具面板单项布局
 */
public final class LiveToolItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    /**
     * Bound from live_iv_tool_tag; it is a child ImageView and is unrelated to View's own tag
     * property.
     */
    @NonNull
    public final ImageView tag;

    @NonNull
    public final TextView name;

    public LiveToolItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView icon,
            @NonNull ImageView tag,
            @NonNull TextView name) {
        this.rootView = rootView;
        this.icon = icon;
        this.tag = tag;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveToolItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but without attaching gives the root layout params from parent
        // while returning the item root itself; parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.live_item_panel_tool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveToolItemBinding bind(@NonNull View rootView) {
        // viewId advances before each lookup, so if the icon and tag resolve but live_tv_tool_name
        // does not, the exception reports live_tv_tool_name.
        int viewId = R.id.live_iv_tool_icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, viewId);
        if (icon != null) {
            viewId = R.id.live_iv_tool_tag;
            ImageView tag = ViewBindings.findChildViewById(rootView, viewId);
            if (tag != null) {
                viewId = R.id.live_tv_tool_name;
                TextView name = ViewBindings.findChildViewById(rootView, viewId);
                if (name != null) {
                    // Casting the root throws ClassCastException if it is not a LinearLayout.
                    return new LiveToolItemBinding((LinearLayout) rootView, icon, tag, name);
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
