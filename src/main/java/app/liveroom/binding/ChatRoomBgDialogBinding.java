/*
 * Holds typed references to the views of the chat-room background dialog layout, so callers avoid
 * repeated id lookups. inflate builds the tree from R.layout.live_dialog_chat_room_bg and passes
 * it to bind. bind finds each child by id, stops at the first one that is absent, and then builds
 * the instance from the found views and the cast root. The fields are final, but the views they
 * point to belong to the live hierarchy.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

/**
 * {@code R.layout.live_dialog_chat_room_bg} 的 ViewBinding
 */
public final class ChatRoomBgDialogBinding implements ViewBinding {
    /**
     * This is the object getRoot returns. bind supplies it by casting the view it is given, so the
     * layout's top-level element has to be a LinearLayout.
     */
    public final LinearLayout root;
    public final ImageView addButton;
    public final FrameLayout wallpaperSetLayout;
    public final ImageView closeButton;
    public final RecyclerView wallpaperList;
    public final TextView title;
    public final TextView wallpaperSetText;

    /**
     * Stores whatever it is given without checks; only the bind path guarantees that every
     * reference is non-null.
     */
    public ChatRoomBgDialogBinding(LinearLayout root,
            ImageView addButton,
            FrameLayout wallpaperSetLayout,
            ImageView closeButton,
            RecyclerView wallpaperList,
            TextView title,
            TextView wallpaperSetText) {
        this.root = root;
        this.addButton = addButton;
        this.wallpaperSetLayout = wallpaperSetLayout;
        this.closeButton = closeButton;
        this.wallpaperList = wallpaperList;
        this.title = title;
        this.wallpaperSetText = wallpaperSetText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChatRoomBgDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the new layout root rather than the parent,
        // while a non-null parent still supplies layout params; attaching is done by hand on the
        // next line. If attachToParent is true, parent must not be null.
        View view = inflater.inflate(R.layout.live_dialog_chat_room_bg, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @NonNull
    public static ChatRoomBgDialogBinding bind(@NonNull View rootView) {
        // One id variable is reassigned before each lookup so the exception message names the id
        // that failed. For example, a layout without iv_add throws here and no later lookup runs.
        int id = R.id.iv_add;
        ImageView addButton = ViewBindings.findChildViewById(rootView, id);
        if (addButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.live_fl_wp_set;
        FrameLayout wallpaperSetLayout = ViewBindings.findChildViewById(rootView, id);
        if (wallpaperSetLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.live_iv_close;
        ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.live_rv_wallpaper;
        RecyclerView wallpaperList = ViewBindings.findChildViewById(rootView, id);
        if (wallpaperList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.live_tv_title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.live_tv_wp_set;
        TextView wallpaperSetText = ViewBindings.findChildViewById(rootView, id);
        if (wallpaperSetText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast runs only after all six lookups succeed; a root of another type throws
        // ClassCastException at this point.
        return new ChatRoomBgDialogBinding((LinearLayout) rootView,
            addButton,
            wallpaperSetLayout,
            closeButton,
            wallpaperList,
            title,
            wallpaperSetText);
    }
}
