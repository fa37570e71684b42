/*
 * Binds the PK contributor item layout, a FrameLayout root holding an avatar image and a sort
 * image, to final fields. inflate inflates the layout detached, optionally adds it to the parent,
 * and then delegates to bind. bind finds both children by id, or throws an exception naming the
 * first one that is absent.
 */
package live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

public final class PkContributorItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView sortImage;

    private PkContributorItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatar,
            @NonNull ImageView sortImage) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.sortImage = sortImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PkContributorItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then calling addView yields the item root rather than the
        // parent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.live_item_pk_contributor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PkContributorItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // The avatar is checked before the sort image, so when both are missing the message names
        // the avatar id.
        missingId: {
            id = R.id.live_iv_pk_item_avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.live_iv_pk_item_sort;
            ImageView sortImage = ViewBindings.findChildViewById(rootView, id);
            if (sortImage == null) {
                break missingId;
            }

            // The cast requires the root to be a FrameLayout; otherwise a ClassCastException is
            // thrown, even though both lookups succeeded.
            return new PkContributorItemBinding((FrameLayout) rootView, avatar, sortImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
