/*
 * Binds the live_fragment_seat_apply layout: a LinearLayout root holding a RecyclerView and a
 * TextView, which bind finds by id and stores in final fields. A one-argument inflate builds a
 * detached tree, and the three-argument form can also attach it to a parent. Both routes end in
 * bind, which throws if either child is absent.
 */
package app.liveroom.binding;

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

import com.valsafen.liveroom.R;

public final class LiveFragmentSeatApplyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView btn;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Takes the list before the button, the reverse of the field declarations. bind passes them in
     * this same order.
     */
    public LiveFragmentSeatApplyBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, 
            @NonNull TextView btn) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.btn = btn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveFragmentSeatApplyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes have no container to resolve against and
        // nothing is attached. The caller adds the returned root where needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveFragmentSeatApplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.live_fragment_seat_apply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveFragmentSeatApplyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.common_recyclerview;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.live_tv_btn;
            TextView btn = ViewBindings.findChildViewById(rootView, id);
            if (btn == null) {
                break missingId;
            }

            return new LiveFragmentSeatApplyBinding((LinearLayout) rootView, recyclerView, btn);
        }
        // The recycler id is checked first. So when both views are missing, the message names
        // common_recyclerview and never reaches live_tv_btn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
