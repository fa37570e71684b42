/*
 * Binds the room_dialog_game layout: under a FrameLayout root, a dismiss image, a title text, and
 * two LinearLayout sections each with a RecyclerView, named for games and tools. inflate creates
 * the tree, and bind resolves six ids in order. bind returns a binding only when all six are found
 * and otherwise throws with the first missing id's resource name.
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
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

public final class RoomDialogGameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout dialogGameLayout;

    @NonNull
    public final RecyclerView dialogGameList;

    @NonNull
    public final RecyclerView dialogToolList;

    @NonNull
    public final LinearLayout dialogToolLayout;

    @NonNull
    public final ImageView ivDismiss;

    @NonNull
    public final TextView title;

    /**
     * Order here is image, both layouts, both lists, then title, which is not the field
     * declaration order. bind matches it exactly. The layouts and the lists each come as a
     * same-typed pair, so swapping either pair compiles but crosses the game and tool views.
     */
    public RoomDialogGameBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDismiss, 
            @NonNull LinearLayout dialogGameLayout, @NonNull LinearLayout dialogToolLayout, 
            @NonNull RecyclerView dialogGameList, @NonNull RecyclerView dialogToolList, 
            @NonNull TextView title) {
        this.rootView = rootView;
        this.ivDismiss = ivDismiss;
        this.dialogGameLayout = dialogGameLayout;
        this.dialogToolLayout = dialogToolLayout;
        this.dialogGameList = dialogGameList;
        this.dialogToolList = dialogToolList;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomDialogGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root its layout params but returns
        // the FrameLayout itself. It is then added to parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.room_dialog_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomDialogGameBinding bind(@NonNull View rootView) {
        // id holds the id of the current lookup and is left unchanged on a miss, so the throw
        // after the block can name the exact view that was not found.
        int id;
        missingId: {
            // live_iv_dismiss is looked up first, so if it is absent the remaining five views are
            // never checked and the error names it alone.
            id = R.id.live_iv_dismiss;
            ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
            if (ivDismiss == null) {
                break missingId;
            }

            id = R.id.room_ll_dialog_game;
            LinearLayout dialogGameLayout = ViewBindings.findChildViewById(rootView, id);
            if (dialogGameLayout == null) {
                break missingId;
            }

            id = R.id.room_ll_dialog_tool;
            LinearLayout dialogToolLayout = ViewBindings.findChildViewById(rootView, id);
            if (dialogToolLayout == null) {
                break missingId;
            }

            id = R.id.room_rv_dialog_game;
            RecyclerView dialogGameList = ViewBindings.findChildViewById(rootView, id);
            if (dialogGameList == null) {
                break missingId;
            }

            id = R.id.room_rv_dialog_tool;
            RecyclerView dialogToolList = ViewBindings.findChildViewById(rootView, id);
            if (dialogToolList == null) {
                break missingId;
            }

            id = R.id.room_tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Arguments follow the constructor order, which is also the lookup order. The cast
            // throws ClassCastException if the root is not a FrameLayout.
            return new RoomDialogGameBinding((FrameLayout) rootView, ivDismiss, dialogGameLayout, dialogToolLayout,
                    dialogGameList, dialogToolList, title);
        }
        // For example, if the two layouts were found but room_rv_dialog_game was not, id still
        // holds that id and the message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
