/*
 * Binds the wallet history details layout, whose root is itself a RecyclerView. Both fields and
 * getRoot refer to that one view, and bind does no child lookups.
 */
package app.mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valsafen.mine.R;

public final class WalletHistoryDetailsBinding implements ViewBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * recyclerView2 is the same object as recyclerView, so configuring one configures the other.
     */
    @NonNull
    public final RecyclerView recyclerView2;

    private WalletHistoryDetailsBinding(@NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2) {
        this.recyclerView = recyclerView;
        this.recyclerView2 = recyclerView2;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return recyclerView;
    }

    @NonNull
    public static WalletHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WalletHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the RecyclerView root that bind casts.
        View root = inflater.inflate(R.layout.mine_activity_wallet_history_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WalletHistoryDetailsBinding bind(@NonNull View rootView) {
        // Null is rejected before the casts, since casting null would succeed and store null in
        // both fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a RecyclerView throws ClassCastException.
        RecyclerView recyclerView = (RecyclerView) rootView;
        RecyclerView recyclerView2 = (RecyclerView) rootView;

        return new WalletHistoryDetailsBinding(recyclerView, recyclerView2);
    }
}
