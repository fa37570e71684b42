/*
 * Holds a row's key and value text views under a LinearLayout root. inflate inflates the row
 * unattached against the given parent, optionally adds it, and hands the root to bind, which
 * resolves both children or throws, naming the first missing ID.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;

public final class ItemWalletHistoryDetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView key;
    @NonNull
    public final TextView value;

    public ItemWalletHistoryDetailsBinding(@NonNull LinearLayout root, @NonNull TextView key, @NonNull TextView value) {
        this.root = root;
        this.key = key;
        this.value = value;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The key lookup runs first, so if both views are missing the error names mine_tv_key; if only
     * the value view is missing it names mine_tv_value.
     */
    @NonNull
    public static ItemWalletHistoryDetailsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.mine_tv_key;
            TextView key = ViewBindings.findChildViewById(rootView, id);
            if (key == null) {
                break missingId;
            }

            id = R.id.mine_tv_value;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other root throws ClassCastException.
            return new ItemWalletHistoryDetailsBinding((LinearLayout) rootView, key, value);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemWalletHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params even though the row is not attached here; a null parent
        // works when attachToParent is false but throws NullPointerException when it is true.
        View root = inflater.inflate(R.layout.mine_item_wallet_history_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
