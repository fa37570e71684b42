/*
 * Wraps the CP detail list item layout and exposes only its LinearLayout root. bind does no ID
 * lookups; it only checks for null and casts.
 */
package app.mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valsafen.mine.R;

public final class CpDetailItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    private CpDetailItemBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CpDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Only the three-argument inflate exists. With attachToParent true the parent must not be
        // null, since addView is called on it.
        View root = inflater.inflate(R.layout.mine_item_cp_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CpDetailItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException here.
        return new CpDetailItemBinding((LinearLayout) rootView);
    }
}
