/*
 * Binds the live_fragment_sticker layout, a FrameLayout with one RecyclerView. inflate creates it
 * and calls bind, which returns a binding or throws if the list is missing.
 */
package live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.live.R;

public final class LiveStickerBinding implements ViewBinding {
    public final FrameLayout root;
    /**
     * Found under the ID live_rv_beauty_sticker.
     */
    public final RecyclerView stickerList;

    public LiveStickerBinding(FrameLayout root, RecyclerView stickerList) {
        this.root = root;
        this.stickerList = stickerList;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it.
     */
    public static LiveStickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.live_fragment_sticker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LiveStickerBinding bind(View rootView) {
        int id;
        id = R.id.live_rv_beauty_sticker;
        RecyclerView stickerList = ViewBindings.findChildViewById(rootView, id);
        if (stickerList != null) {
            // The cast requires the layout's root to be a FrameLayout.
            return new LiveStickerBinding((FrameLayout) rootView, stickerList);
        }
        // With only one lookup, this message can only ever name live_rv_beauty_sticker.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
