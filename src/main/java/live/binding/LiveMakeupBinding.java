/*
 * Binds the live_fragment_makeup layout, a LinearLayout holding a RecyclerView list and two
 * SeekBars. inflate builds the view and calls bind, which finds the list and both seek bars in
 * order. bind returns only when all three are present; otherwise it throws naming the missing ID.
 */
package live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.live.R;

public final class LiveMakeupBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView beautyList;
    /**
     * filterSeekBar comes from live_seekbar_filter and makeupSeekBar from live_seekbar_makeup,
     * while the list comes from live_rv_beauty_makeup.
     */
    public final SeekBar filterSeekBar;
    public final SeekBar makeupSeekBar;

    public LiveMakeupBinding(LinearLayout root, RecyclerView beautyList, SeekBar filterSeekBar, SeekBar makeupSeekBar) {
        this.root = root;
        this.beautyList = beautyList;
        this.filterSeekBar = filterSeekBar;
        this.makeupSeekBar = makeupSeekBar;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * When attachToParent is true, parent must be non-null, because the view is added through
     * addView after inflating.
     */
    public static LiveMakeupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.live_fragment_makeup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Three nested lookups; id always holds the ID being tried, so the throw names the first
     * missing one.
     */
    public static LiveMakeupBinding bind(View rootView) {
        int id;
        id = R.id.live_rv_beauty_makeup;
        RecyclerView beautyList = ViewBindings.findChildViewById(rootView, id);
        if (beautyList != null) {
            id = R.id.live_seekbar_filter;
            SeekBar filterSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (filterSeekBar != null) {
                id = R.id.live_seekbar_makeup;
                SeekBar makeupSeekBar = ViewBindings.findChildViewById(rootView, id);
                if (makeupSeekBar != null) {
                    // The root must be a LinearLayout for this cast to succeed.
                    return new LiveMakeupBinding((LinearLayout) rootView, beautyList, filterSeekBar, makeupSeekBar);
                }
            }
        }
        // Example: with live_seekbar_makeup missing, the first two lookups pass and the message
        // names live_seekbar_makeup.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
