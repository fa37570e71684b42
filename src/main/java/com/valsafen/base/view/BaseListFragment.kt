/*
 * Hosts a pull-to-refresh list: onCreateView inflates a SmartRefreshLayout around a RecyclerView,
 * sends its refresh and load-more gestures to the abstract loaders, and tracks a page counter.
 * Subclasses fetch data in loadFirstPage and loadPage, then call finishLoading to stop the running
 * indicator and, after the last page, setNoMore(true).
 */
package com.valsafen.base.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.binding.RefreshRecyclerViewBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout

abstract class BaseListFragment : BaseFragment() {

    lateinit var viewBinding: RefreshRecyclerViewBinding

    var page = 1

    private fun handleRefresh(it: RefreshLayout) {
        // Reset before loading so that the next load-more asks for page 2.
        page = 1
        loadFirstPage()
    }

    private fun handleLoadMore(it: RefreshLayout) {
        // Pre-increment: from page 1 this requests page 2, and the counter stays advanced whether
        // or not that load succeeds.
        loadPage(++page)
    }

    private fun initView() {
        viewBinding.smartRefreshLayout.setOnRefreshListener { handleRefresh(it) }
        viewBinding.smartRefreshLayout.setOnLoadMoreListener { handleLoadMore(it) }
        viewBinding.recyclerView.layoutManager = createLayoutManager()
    }

    open fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(activity)

    /**
     * Refresh and load-more each have their own finish call, so each running indicator is checked
     * and stopped separately.
     */
    open fun finishLoading() {
        if (viewBinding.smartRefreshLayout.isRefreshing) {
            viewBinding.smartRefreshLayout.finishRefresh()
        }
        if (viewBinding.smartRefreshLayout.isLoading) {
            viewBinding.smartRefreshLayout.finishLoadMore()
        }
    }

    fun setNoMore(noMore: Boolean) {
        viewBinding.smartRefreshLayout.setNoMoreData(noMore)
    }

    abstract fun loadFirstPage()

    abstract fun loadPage(page: Int)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Assigned before initView, which reads it; the binding is inflated without a parent.
        viewBinding = RefreshRecyclerViewBinding.inflate(layoutInflater)
        initView()
        return viewBinding.root
    }

}
