/*
 * Gives typed access to the dynamic list fragment layout, exposing its RecyclerView and
 * SmartRefreshLayout as fields. inflate creates the layout, optionally attaches it, and calls
 * bind. bind looks up the recycler first and the refresh layout second, and throws with the first
 * missing ID.
 */
package app.dynamic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.dynamic.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DynamicListBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to LinearLayout, so the layout's top element must be one.
     */
    public final LinearLayout rootView;

    public final RecyclerView commonRecyclerview;
    public final SmartRefreshLayout refreshLayout;

    public DynamicListBinding(LinearLayout rootView, RecyclerView recycler, SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.commonRecyclerview = recycler;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static DynamicListBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut that inflates with no parent and leaves the root unattached for the caller to
        // place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DynamicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_dynamic_list, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DynamicListBinding bind(@NonNull View view) {
        // id is updated before each lookup so the exception can name it; if both views are
        // missing, common_recyclerview is the one reported because it is checked first.
        int id = R.id.common_recyclerview;
        RecyclerView recycler = ViewBindings.findChildViewById(view, id);
        if (recycler != null) {
            id = R.id.common_smart_refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
            if (refreshLayout != null) {
                return new DynamicListBinding((LinearLayout) view, recycler, refreshLayout);
            }
        }

        // Resolves the failing ID to its resource name for the exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
