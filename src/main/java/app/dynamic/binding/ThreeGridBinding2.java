/*
 * Gives typed access to the three-grid view layout: a RecyclerView under recycler_content and an
 * ImageView under roundedImage inside a LinearLayout root. inflate creates the layout, optionally
 * attaches it, and calls bind. bind requires both views and throws naming the first missing ID.
 */
package app.dynamic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.dynamic.R;

public final class ThreeGridBinding2 implements ViewBinding {

    public final LinearLayout root;

    public final RecyclerView gridRecycler;
    public final ImageView imageView;

    public ThreeGridBinding2(LinearLayout root,
                              RecyclerView gridRecycler,
                              ImageView imageView) {
        this.root = root;
        this.gridRecycler = gridRecycler;
        this.imageView = imageView;
    }

    @NonNull
    public static ThreeGridBinding2 inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind casts to
        // LinearLayout.
        View root = inflater.inflate(R.layout.view_three_grid, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThreeGridBinding2 bind(@NonNull View view) {
        // recycler_content is checked before roundedImage; a failed lookup leaves its ID in id.
        int id = R.id.recycler_content;
        RecyclerView cv = ViewBindings.findChildViewById(view, id);
        if (cv != null) {
            id = R.id.roundedImage;
            ImageView img = ViewBindings.findChildViewById(view, id);
            if (img != null) {
                return new ThreeGridBinding2((LinearLayout) view, cv, img);
            }
        }
        // id still holds the ID of the failed lookup, and it is resolved to its resource name
        // directly within the thrown message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
