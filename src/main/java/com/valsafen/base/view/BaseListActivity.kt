/*
 * Activity base for a paged list. A refresh resets the page counter to 1 and calls refreshData,
 * while each load-more advances the counter and calls loadData with the new number. Subclasses
 * report completion with finishRefreshing and the end of the data with setNoMoreData.
 */
package com.valsafen.base.view

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.binding.RefreshRecyclerViewBinding

/**
 * 适用于需要下拉刷新和上拉加载更多的Activity基类
 * 子类需要实现具体的数据加载逻辑
 */
abstract class BaseListActivity : BaseViewBindingActivity<RefreshRecyclerViewBinding>() {
    
    /**
     * Holds the page of the most recent request. Refresh sets it to 1 and load-more increments it
     * before requesting, so the first load-more after a refresh asks for page 2.
     */
    var currentPage: Int = 1

    override fun generateViewBinding(): RefreshRecyclerViewBinding {
        return RefreshRecyclerViewBinding.inflate(layoutInflater)
    }
    
    /**
     * 设置下拉刷新和上拉加载更多监听器
     */
     fun setupRefreshLayout() {
        // 设置下拉刷新监听
        viewBinding.smartRefreshLayout.setOnRefreshListener { _ ->
            currentPage = 1
            // refreshData receives no page argument; currentPage is already 1 when it runs.
            refreshData()
        }
        // 设置上拉加载监听
        viewBinding.smartRefreshLayout.setOnLoadMoreListener { _ ->
            currentPage++
            loadData(currentPage)
        }
        
        // 设置默认的RecyclerView布局管理器
        viewBinding.recyclerView.setLayoutManager(createLayoutManager())
    }

    /**
     * 创建RecyclerView的布局管理器
     * 子类可以重写此方法来自定义布局管理器
     */
    open fun createLayoutManager(): RecyclerView.LayoutManager {
        // Lays the list out vertically by default.
        return LinearLayoutManager(this)
    }

    /**
     * 刷新数据
     * 子类需要实现此方法来加载第一页数据
     */
    abstract fun refreshData()

    /**
     * 加载更多数据
     * 子类需要实现此方法来加载下一页数据
     * @param page 当前页码
     */
    abstract fun loadData(page: Int)

    /**
     * 完成刷新或加载
     */
    fun finishRefreshing() {
        // Each state is checked and finished separately, so a single call closes whichever
        // indicator is active.
        if (viewBinding.smartRefreshLayout.isRefreshing) {
            viewBinding.smartRefreshLayout.finishRefresh()
        }
        if (viewBinding.smartRefreshLayout.isLoading) {
            viewBinding.smartRefreshLayout.finishLoadMore()
        }
    }

    /**
     * 设置是否还有更多数据
     * @param noMoreData 是否没有更多数据
     */
    fun setNoMoreData(noMoreData: Boolean) {
        viewBinding.smartRefreshLayout.setNoMoreData(noMoreData)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listeners and the layout manager are installed once, after the base class onCreate
        // returns.
        setupRefreshLayout()
    }

}
