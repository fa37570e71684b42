/*
 * Binds one translate list item: inflate builds the LinearLayout root, and bind resolves the
 * loading, remove and status images plus the name text, throwing on the first one that is absent.
 * The fields give callers direct access to these views after a single lookup pass.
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
 * Binding类，用于live_item_translate.xml
 */
public final class LiveTranslateItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView loading;

    @NonNull
    public final ImageView remove;

    @NonNull
    public final ImageView status;

    @NonNull
    public final TextView name;

    /**
     * Stores the views unchecked; only bind verifies that each one exists.
     */
    public LiveTranslateItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView loading,
            @NonNull ImageView remove,
            @NonNull ImageView status,
            @NonNull TextView name) {
        this.rootView = rootView;
        this.loading = loading;
        this.remove = remove;
        this.status = status;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveTranslateItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached here, so inflate returns this item's root instead of parent; a true
        // attachToParent needs a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.live_item_translate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveTranslateItemBinding bind(@NonNull View rootView) {
        // Four lookups run in order, with viewId updated before each, so the message names the
        // earliest missing id; for example, with live_img_remove absent it reports live_img_remove
        // even if live_tv_name is also absent.
        int viewId = R.id.live_img_loading;
        ImageView loading = ViewBindings.findChildViewById(rootView, viewId);
        if (loading != null) {
            viewId = R.id.live_img_remove;
            ImageView remove = ViewBindings.findChildViewById(rootView, viewId);
            if (remove != null) {
                viewId = R.id.live_img_status;
                ImageView status = ViewBindings.findChildViewById(rootView, viewId);
                if (status != null) {
                    viewId = R.id.live_tv_name;
                    TextView name = ViewBindings.findChildViewById(rootView, viewId);
                    if (name != null) {
                        // Reached only when all four views were found; the cast requires the root
                        // to be a LinearLayout.
                        return new LiveTranslateItemBinding((LinearLayout) rootView, loading, remove, status, name);
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
