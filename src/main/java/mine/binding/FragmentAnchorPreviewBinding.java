/*
 * Holds the preview layout's image view and its confirm and rephotograph buttons, alongside the
 * FrameLayout root. inflate inflates the layout without attaching, optionally adds it to the given
 * parent, and passes the root to bind, which finds each child by ID. Binding either returns a
 * complete holder or throws; no partly filled result is ever returned.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;

public final class FragmentAnchorPreviewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final ImageView preview;
    @NonNull
    public final TextView confirm;
    @NonNull
    public final TextView rephotograph;

    public FragmentAnchorPreviewBinding(@NonNull FrameLayout root, @NonNull ImageView preview, @NonNull TextView confirm, @NonNull TextView rephotograph) {
        this.root = root;
        this.preview = preview;
        this.confirm = confirm;
        this.rephotograph = rephotograph;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * The three lookups run in field order, and id always holds the last ID tried, so the labeled
     * break carries the failing ID to the error. For example, a layout with mine_iv_preview but no
     * mine_tv_confirm fails with a message naming mine_tv_confirm and never looks for
     * mine_tv_rephotograph.
     */
    @NonNull
    public static FragmentAnchorPreviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.mine_iv_preview;
            ImageView preview = ViewBindings.findChildViewById(rootView, id);
            if (preview == null) {
                break missingId;
            }

            id = R.id.mine_tv_confirm;
            TextView confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.mine_tv_rephotograph;
            TextView rephotograph = ViewBindings.findChildViewById(rootView, id);
            if (rephotograph == null) {
                break missingId;
            }

            // The cast succeeds only when the layout root is a FrameLayout; any other root type
            // raises ClassCastException here.
            return new FragmentAnchorPreviewBinding((FrameLayout) rootView, preview, confirm, rephotograph);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentAnchorPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Defaults to no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAnchorPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned View is the layout root; attaching is
        // done by hand afterwards and then requires a non-null parent.
        View root = inflater.inflate(R.layout.mine_fragment_anchor_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
