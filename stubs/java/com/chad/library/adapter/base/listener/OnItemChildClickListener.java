// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base.listener.OnItemChildClickListener).
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildClickListener {
    /** Fired for the child views registered with addChildClickViewIds; position is the data index. */
    void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
