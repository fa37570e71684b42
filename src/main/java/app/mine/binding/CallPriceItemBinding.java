/*
 * Binds one call-price list item: a FrameLayout root with a level TextView and a price TextView.
 * Unlike the activity bindings, it offers only the three-argument inflate, so callers always pass
 * a parent choice and an attach flag. bind checks both children before it builds the binding.
 */
package app.mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;

public final class CallPriceItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final TextView priceText;

    private CallPriceItemBinding(@NonNull FrameLayout root, @NonNull TextView levelText, @NonNull TextView priceText) {
        this.root = root;
        this.levelText = levelText;
        this.priceText = priceText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static CallPriceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added to the parent by hand only when attachToParent
        // is true. With false it gets the parent's layout params but stays detached.
        View root = inflater.inflate(R.layout.mine_item_call_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CallPriceItemBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        // Level is looked up before price, so when both are absent the exception names
        // mine_tv_item_level.
        missingId: {
            id = R.id.mine_tv_item_level;
            TextView levelText = ViewBindings.findChildViewById(rootView, id);
            if (levelText == null) {
                break missingId;
            }

            id = R.id.mine_tv_item_price;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            // Both lookups succeeded; the cast still needs the root to be a FrameLayout.
            return new CallPriceItemBinding((FrameLayout) rootView, levelText, priceText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
