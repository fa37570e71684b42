/*
 * Wraps a text sticker view built elsewhere: a frame root holding a delete-area image and the
 * sticker's text. bind is the only entry point here, so callers must pass an existing root. bind
 * casts the root first and then requires both children by id.
 */
package app.liveroom.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

/**
 * 文字贴纸视图的 ViewBinding
 */
public final class TextStickerBinding implements ViewBinding {
    public final FrameLayout root;
    /**
     * Always the same object as root, because bind passes one cast view for both fields.
     */
    public final FrameLayout container;
    public final ImageView deleteArea;
    public final TextView stickerText;

    public TextStickerBinding(FrameLayout root,
            FrameLayout container,
            ImageView deleteArea,
            TextView stickerText) {
        this.root = root;
        this.container = container;
        this.deleteArea = deleteArea;
        this.stickerText = stickerText;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static TextStickerBinding bind(@NonNull View rootView) {
        // Casting before any lookup means a root of the wrong type fails with ClassCastException
        // before any missing child is reported.
        FrameLayout container = (FrameLayout) rootView;
        int id = R.id.live_iv_text_delete_area;
        ImageView deleteArea = ViewBindings.findChildViewById(rootView, id);
        if (deleteArea == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.live_tv_text_sticker;
        TextView stickerText = ViewBindings.findChildViewById(rootView, id);
        if (stickerText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // container fills both the root and container arguments, so getRoot and container give the
        // same frame.
        return new TextStickerBinding(container, container, deleteArea, stickerText);
    }
}
