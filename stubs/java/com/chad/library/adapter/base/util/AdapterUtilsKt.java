// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base.util, AdapterUtils.kt helpers).
package com.chad.library.adapter.base.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class AdapterUtilsKt {
    private AdapterUtilsKt() {
    }

    /** Inflates a row layout into parent's layout params without attaching it. */
    public static View getItemView(ViewGroup parent, int layoutResId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }
}
