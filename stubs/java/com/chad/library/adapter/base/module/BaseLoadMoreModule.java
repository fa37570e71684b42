// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base.module.BaseLoadMoreModule):
// keeps the load-more state of a paged list, shows it in a footer row after the data and asks the
// listener for the next page when the list is scrolled near its end.
package com.chad.library.adapter.base.module;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BaseLoadMoreModule {

    private final BaseQuickAdapter<?, ?> baseQuickAdapter;
    private OnLoadMoreListener loadMoreListener;
    private final BaseLoadMoreView loadMoreView = new SimpleLoadMoreView();
    private LoadMoreStatus loadMoreStatus = LoadMoreStatus.Complete;
    private boolean loadEndMoreGone = false;

    public BaseLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        this.baseQuickAdapter = baseQuickAdapter;
    }

    /** Setting a listener turns loading more on: a footer row follows the data. */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        boolean had = hasLoadMoreView();
        this.loadMoreListener = listener;
        if (!had && hasLoadMoreView()) {
            loadMoreStatus = LoadMoreStatus.Complete;
            baseQuickAdapter.notifyItemInserted(getLoadMoreViewPosition());
        }
    }

    public BaseLoadMoreView getLoadMoreView() {
        return loadMoreView;
    }

    /** A footer row is shown only for a non-empty list with a listener, unless it ended "gone". */
    public boolean hasLoadMoreView() {
        if (loadMoreListener == null) {
            return false;
        }
        if (loadMoreStatus == LoadMoreStatus.End && loadEndMoreGone) {
            return false;
        }
        return !baseQuickAdapter.getData().isEmpty();
    }

    public int getLoadMoreViewPosition() {
        return baseQuickAdapter.getHeaderLayoutCount() + baseQuickAdapter.getData().size()
                + baseQuickAdapter.getFooterLayoutCount();
    }

    /** The page finished loading; more pages may follow. */
    public void loadMoreComplete() {
        if (!hasLoadMoreView()) {
            return;
        }
        loadMoreStatus = LoadMoreStatus.Complete;
        baseQuickAdapter.notifyItemChanged(getLoadMoreViewPosition());
    }

    /** The page failed to load: the footer row shows the failure. */
    public void loadMoreFail() {
        if (!hasLoadMoreView()) {
            return;
        }
        loadMoreStatus = LoadMoreStatus.Fail;
        baseQuickAdapter.notifyItemChanged(getLoadMoreViewPosition());
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** No more pages. With gone the footer row is removed, otherwise it shows the end text. */
    public void loadMoreEnd(boolean gone) {
        if (!hasLoadMoreView()) {
            return;
        }
        int position = getLoadMoreViewPosition();
        loadEndMoreGone = gone;
        loadMoreStatus = LoadMoreStatus.End;
        if (gone) {
            baseQuickAdapter.notifyItemRemoved(position);
        } else {
            baseQuickAdapter.notifyItemChanged(position);
        }
    }

    /** Back to the start state after the list was replaced. */
    public void reset() {
        loadMoreStatus = LoadMoreStatus.Complete;
        loadEndMoreGone = false;
    }

    /** Called for each bound row: binding the last row starts loading the next page. */
    public void autoLoadMore(int position) {
        // Loading starts only when the footer row itself binds, and nothing here switches it off.
        // The library checks isAutoLoadMore and uses preLoadNumber, which defaults to 1, to start
        // earlier.
        if (!hasLoadMoreView() || loadMoreStatus != LoadMoreStatus.Complete) {
            return;
        }
        if (position < baseQuickAdapter.getItemCount() - 1) {
            return;
        }
        loadMoreStatus = LoadMoreStatus.Loading;
        invokeLoadMore();
    }

    private void invokeLoadMore() {
        final OnLoadMoreListener listener = loadMoreListener;
        if (listener == null) {
            return;
        }
        RecyclerView recyclerView = baseQuickAdapter.getRecyclerViewOrNull();
        if (recyclerView != null) {
            // Posted, so the listener never changes the data while the list is binding rows.
            recyclerView.post(listener::onLoadMore);
        } else {
            listener.onLoadMore();
        }
    }

    public void convert(BaseViewHolder holder) {
        // This only chooses which child is visible. In the library the footer row also gets a
        // click listener, so tapping it in the Fail state starts loading again. This stub adds no
        // listener.
        loadMoreView.convert(holder, holder.getBindingAdapterPosition(), loadMoreStatus);
    }
}
