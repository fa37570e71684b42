/*
 * Binds the comment dialog layout, a LinearLayout root with a RecyclerView and a title TextView.
 * inflate reads dialog_dynamic_post_comment and passes the root to bind. bind resolves
 * recycler_filter and then tv_title, and builds the binding only when both exist.
 */
package app.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.dynamic.R;

/**
 * 发布评论弹窗
 */
public final class DynamicPostCommentDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView filterRecycler;

    @NonNull
    public final TextView titleText;

    private DynamicPostCommentDialogBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView filterRecycler, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.filterRecycler = filterRecycler;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * This is the only inflate overload here. Callers wanting a detached view pass null and false,
     * and the root's layout_ attributes then apply only once it is placed in a container.
     */
    @NonNull
    public static DynamicPostCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach, and the parent only supplies layout parameters. If
        // attachToParent is true and parent is null, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_dynamic_post_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DynamicPostCommentDialogBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view so its id can be reported.
        int id;
        missingId: {
            id = R.id.recycler_filter;
            RecyclerView filterRecycler = ViewBindings.findChildViewById(rootView, id);
            if (filterRecycler == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after both lookups succeed. A root of another type
            // throws a ClassCastException here.
            return new DynamicPostCommentDialogBinding((LinearLayout) rootView, filterRecycler,
                    titleText);
        }
        // Reports whichever id was tried last before the block was left. If both views are absent,
        // only recycler_filter is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
