/*
 * Binds the room text dialog layout, a LinearLayout root with one RecyclerView, either after
 * inflating it or from an existing view. bind throws an exception naming the list's id if that
 * list is absent.
 */
package live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

public final class RoomTextDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView textList;

    private RoomTextDialogBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView textList) {
        this.rootView = rootView;
        this.textList = textList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomTextDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the layout root is what gets bound; attaching happens below and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.live_dialog_room_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomTextDialogBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // With a single lookup, breaking out of this block always means the text list was missing.
        missingId: {
            id = R.id.live_rv_room_text;
            RecyclerView textList = ViewBindings.findChildViewById(rootView, id);
            if (textList == null) {
                break missingId;
            }

            // Reached only when the list was found. The root must be a LinearLayout, or the cast
            // throws.
            return new RoomTextDialogBinding((LinearLayout) rootView, textList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
