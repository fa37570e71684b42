/*
 * Binds the wish gift item layout, giving typed access to its icon, progress bar and progress
 * text. inflate creates the FrameLayout root and passes it to bind, which looks up each child and
 * throws on the first one missing.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

/**
 * Binding类，用于live_item_vp_wish_gift.xml，对应愿望礼物项布局
 */
public final class LiveVpWishGiftBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView icon;

    /**
     * Bound from live_pb_wish_small; distinct from the progress TextView below, which is bound
     * from live_tv_vp_wish_progress.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView progress;

    public LiveVpWishGiftBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView icon,
            @NonNull ProgressBar progressBar,
            @NonNull TextView progress) {
        this.rootView = rootView;
        this.icon = icon;
        this.progressBar = progressBar;
        this.progress = progress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveVpWishGiftBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so the item root, not parent, reaches bind; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.live_item_vp_wish_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveVpWishGiftBinding bind(@NonNull View rootView) {
        // viewId records the id under lookup, so a layout that has the icon but lacks
        // live_pb_wish_small reports live_pb_wish_small.
        int viewId = R.id.live_iv_vp_wish_icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, viewId);
        if (icon != null) {
            viewId = R.id.live_pb_wish_small;
            // The result is cast to ProgressBar at this assignment, so another view class under
            // that id fails with ClassCastException.
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, viewId);
            if (progressBar != null) {
                viewId = R.id.live_tv_vp_wish_progress;
                TextView progress = ViewBindings.findChildViewById(rootView, viewId);
                if (progress != null) {
                    return new LiveVpWishGiftBinding((FrameLayout) rootView, icon, progressBar, progress);
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
