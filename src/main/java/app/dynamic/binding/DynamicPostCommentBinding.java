/*
 * Gives typed access to the post-comment dialog layout: a RecyclerView under recycler_filter and a
 * title TextView under tv_title. inflate creates the layout without attaching it, adds the root to
 * parent only on request, then calls bind. bind requires both views and throws naming the first
 * one not found.
 */
package app.dynamic.binding;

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

public final class DynamicPostCommentBinding implements ViewBinding {

    /**
     * The view passed to bind, cast to LinearLayout, so the layout's top element must be a
     * LinearLayout.
     */
    public final LinearLayout root;

    public final RecyclerView filterRecycler;
    public final TextView titleText;

    public DynamicPostCommentBinding(LinearLayout root, RecyclerView filterRecycler,
                                      TextView titleText) {
        this.root = root;
        this.filterRecycler = filterRecycler;
        this.titleText = titleText;
    }

    @NonNull
    public static DynamicPostCommentBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // attachToRoot false makes the call return the new root, which bind needs, while parent
        // still shapes its layout parameters.
        View root = inflater.inflate(R.layout.dialog_dynamic_post_comment, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DynamicPostCommentBinding bind(@NonNull View view) {
        // recycler_filter is checked before tv_title; whichever fails first leaves its ID in id
        // for the message below.
        int id = R.id.recycler_filter;
        RecyclerView recycler = ViewBindings.findChildViewById(view, id);
        if (recycler != null) {
            id = R.id.tv_title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title != null) {
                return new DynamicPostCommentBinding((LinearLayout) view, recycler, title);
            }
        }

        // Builds the message from the resource name of the first missing ID.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
