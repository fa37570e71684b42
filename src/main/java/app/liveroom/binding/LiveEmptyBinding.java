/*
 * Wraps the empty-list placeholder layout, exposing its frame root and its single text view. Both
 * inflate overloads end in bind, which requires the text child and casts the root to FrameLayout.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

/**
 * {@code R.layout.live_empty_list} 的 ViewBinding
 */
public final class LiveEmptyBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView emptyText;

    public LiveEmptyBinding(FrameLayout root, TextView emptyText) {
        this.root = root;
        this.emptyText = emptyText;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static LiveEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent with false never reaches addView, so this overload is the one to
        // use when there is no container. The view gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveEmptyBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.live_empty_list, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @NonNull
    public static LiveEmptyBinding bind(@NonNull View rootView) {
        int id = R.id.live_tv_empty;
        TextView emptyText = ViewBindings.findChildViewById(rootView, id);
        if (emptyText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // If the root is not a FrameLayout, this cast throws even though the text view was found.
        return new LiveEmptyBinding((FrameLayout) rootView, emptyText);
    }
}
