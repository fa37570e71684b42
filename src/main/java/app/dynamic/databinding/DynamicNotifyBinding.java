/*
 * Binds the notification list screen and gives typed access to its views. The root is a
 * FrameLayout with two RecyclerViews, a SmartRefreshLayout, two images, a filter LinearLayout, a
 * title and an included input section. inflate reads activity_dynamic_notify and passes the root
 * to bind, which resolves each id in turn and builds the instance only when all are found. The
 * included section is handled differently from the rest: its root is found as a plain View and
 * passed to DynamicInputBinding.bind, so its field holds a nested binding instead of a view.
 */
package app.dynamic.databinding;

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

import com.ixsafen.dynamic.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 消息列表
 */
public final class DynamicNotifyBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView filterStatusImage;

    /**
     * Holds a nested binding, not a view. The included layout's root is the view found under
     * ll_dynamic_notify_input, and that root's children are reached through this object.
     */
    @NonNull
    public final DynamicInputBinding notifyInput;

    @NonNull
    public final LinearLayout filterLayout;

    /**
     * recycler_filter and tv_title also appear in the comment dialog binding. Ids are resolved
     * only inside the tree passed to bind, so the same id in another layout does not collide.
     */
    @NonNull
    public final RecyclerView filterRecyclerView;

    @NonNull
    public final TextView titleText;

    private DynamicNotifyBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull ImageView backImage, @NonNull ImageView filterStatusImage,
            @NonNull DynamicInputBinding notifyInput, @NonNull LinearLayout filterLayout,
            @NonNull RecyclerView filterRecyclerView, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.backImage = backImage;
        this.filterStatusImage = filterStatusImage;
        this.notifyInput = notifyInput;
        this.filterLayout = filterLayout;
        this.filterRecyclerView = filterRecyclerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DynamicNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root's layout_ attributes are not
        // applied until the view is placed in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DynamicNotifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and the parent is used only for layout
        // parameters. Attaching is done by hand. If attachToParent is true and parent is null,
        // addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_dynamic_notify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DynamicNotifyBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view so its id can be reported.
        int id;
        missingId: {
            id = R.id.common_recyclerview;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.common_smart_refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.img_filter_status;
            ImageView filterStatusImage = ViewBindings.findChildViewById(rootView, id);
            if (filterStatusImage == null) {
                break missingId;
            }

            id = R.id.ll_dynamic_notify_input;
            // Typed as View because only the included root is needed here. Its children are
            // resolved by the nested bind that follows.
            View notifyInput = ViewBindings.findChildViewById(rootView, id);
            if (notifyInput == null) {
                break missingId;
            }
            // Runs before the remaining lookups. Any exception from the nested bind propagates out
            // of this method unchanged, and ll_filter, recycler_filter and tv_title are then never
            // checked.
            DynamicInputBinding binding_notifyInput = DynamicInputBinding.bind(notifyInput);

            id = R.id.ll_filter;
            LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
            if (filterLayout == null) {
                break missingId;
            }

            id = R.id.recycler_filter;
            RecyclerView filterRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (filterRecyclerView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The FrameLayout cast is reached only after every lookup and the nested bind have
            // succeeded. A root of another type throws a ClassCastException here.
            return new DynamicNotifyBinding((FrameLayout) rootView, recyclerView, refreshLayout,
                    backImage, filterStatusImage, binding_notifyInput, filterLayout,
                    filterRecyclerView, titleText);
        }
        // Names only the first id whose lookup returned null, in package:type/entry form. A
        // failure inside the nested bind never reaches this line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
