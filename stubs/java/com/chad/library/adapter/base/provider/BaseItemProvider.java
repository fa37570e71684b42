// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base.provider.BaseItemProvider):
// creates and binds the rows of one view type inside a BaseProviderMultiAdapter.
package com.chad.library.adapter.base.provider;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.util.AdapterUtilsKt;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class BaseItemProvider<T> {

    private Context context;
    private WeakReference<BaseProviderMultiAdapter<T>> adapterRef = new WeakReference<>(null);

    /** The row type this provider serves; unique within its adapter. */
    public abstract int getItemViewType();

    public abstract int getLayoutId();

    public abstract void convert(BaseViewHolder helper, T item);

    public void convert(BaseViewHolder helper, T item, List<Object> payloads) {
    }

    /** Set when the adapter creates the first row of this type. */
    public Context getContext() {
        // This returns null until setContext runs, where the library's lateinit property throws
        // instead.
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /** The adapter this provider is registered with, or null. */
    public BaseProviderMultiAdapter<T> getAdapter() {
        return adapterRef.get();
    }

    public void setAdapter(BaseProviderMultiAdapter<T> adapter) {
        this.adapterRef = new WeakReference<>(adapter);
    }

    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(AdapterUtilsKt.getItemView(parent, getLayoutId()));
    }

    public void onViewAttachedToWindow(BaseViewHolder holder) {
    }

    public void onViewDetachedFromWindow(BaseViewHolder holder) {
    }

}
