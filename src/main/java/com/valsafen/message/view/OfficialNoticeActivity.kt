/*
 * Shows a paged, pull-to-refresh list of official announcements backed by
 * OfficialAnnouncementViewModel. The base activity drives paging through refreshData, loadData and
 * currentPage. The one observer on officialMsgListLiveData replaces the list for page 1 or appends
 * later pages, then ends the refresh and stops paging when a page is short. Tapping an
 * announcement passes it to verifyAnnouncement, and error messages from the view model are shown
 * as toasts.
 */
package com.valsafen.message.view

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.binding.RefreshRecyclerViewBinding
import app.message.adapter.OfficialAnnouncementAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.valsafen.common.utils.dpToPxScreen
import com.valsafen.common.utils.getAppString
import com.valsafen.common.utils.showToast
import com.valsafen.message.R
import com.valsafen.network.business.entity.message.OfficialAnnouncementBean
import com.lib.live.viewmodel.OfficialAnnouncementViewModel

/**
 * Activity 用于显示官方公告列表
 * 继承自 Hilt_OfficialNoticeActivity 以支持依赖注入和编译时注解
 */
@Route(path = "/message/OfficialNoticeActivity")
class OfficialNoticeActivity : Hilt_OfficialNoticeActivity() {

    // 官方公告 ViewModel
    private val officialViewModel by lazy { ViewModelProvider(this)[OfficialAnnouncementViewModel::class.java] }

    // 公告列表适配器
    val adapter by lazy {
        OfficialAnnouncementAdapter()
    }

    /**
     * 设置 RecyclerView 并配置适配器和布局
     */
    private fun setupRecyclerView() {
        // The cast assumes the base activity inflates RefreshRecyclerViewBinding; any other
        // binding throws ClassCastException here.
        val recyclerView = (viewBinding as RefreshRecyclerViewBinding).recyclerView
        recyclerView.apply {
            setHasFixedSize(true)
            // With no item animator, replacing or appending pages updates the rows without change
            // animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(this@OfficialNoticeActivity)
            adapter = this@OfficialNoticeActivity.adapter

            // 添加 Item 间隔
            val spacing = dpToPxScreen(20f).toInt()
            // 20dp is converted to pixels once and reused for every item's offsets.
            addItemDecoration(ItemSpacingDecoration(spacing))
        }

        // 设置点击事件监听器
        adapter.setOnItemClickListener { _, _, position ->
            val announcement = adapter.getItemOrNull(position) as? OfficialAnnouncementBean ?: return@setOnItemClickListener
            // 处理点击事件
            officialViewModel.verifyAnnouncement(announcement)
        }
    }

    /**
     * 自定义 Item 间隔装饰类
     */
    class ItemSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // The first item gets spacing above and below it, and every other item gets it below.
            // NO_POSITION (-1), seen while a view is being removed, falls into the bottom case.
            val position = parent.getChildAdapterPosition(view)
            if (position == 0) {
                outRect.top = spacing
                outRect.bottom = spacing
            } else {
                outRect.bottom = spacing
            }
        }
    }

    /**
     * 观察 ViewModel 数据
     */
    private fun observeData() {
        // 监听错误消息
        officialViewModel.errorLiveData.observe(this) { errorMessage ->
            showToast(errorMessage)
        }

        // 监听公告列表数据
        officialViewModel.officialMsgListLiveData.observe(this) { data ->
            if (currentPage == 1) {
                // On page 1, null or empty data shows the full-screen empty view and clears the
                // list; otherwise the empty view is removed and the rows are replaced.
                if (data.isNullOrEmpty()) {
                    // 显示空视图
                    val emptyView = LayoutInflater.from(this).inflate(com.valsafen.base.R.layout.base_layout_full_screen_empty, null)
                    adapter.setEmptyView(emptyView)
                    adapter.setList(data)
                } else {
                    // 清空旧数据并更新新数据
                    adapter.removeEmptyView()
                    adapter.setList(data)
                }
            } else {
                // Pages after the first are appended to the rows already shown.
                adapter.addData(data)
            }
            finishRefreshing()
            // A page of fewer than 15 items, with null counted as 0, is taken as the last one. For
            // example, 10 rows stop further loading, while exactly 15 leave paging on.
            if(data.orEmpty().size<15){
                setNoMoreData(true)
            }
        }

        // 初始加载数据
        officialViewModel.fetchOfficialMsg(1)
    }

    /**
     * 加载更多数据
     */
    override fun loadData(page: Int) {
        // Called by the base class for later pages; the observer chooses between replacing and
        // appending from currentPage, not from this argument.
        officialViewModel.fetchOfficialMsg(page)
    }

    /**
     * 刷新数据
     */
    override fun refreshData() {
        // The no-more-data flag is cleared before refetching page 1, so loading more can resume
        // after a refresh that follows the last page.
        setNoMoreData(false)
        officialViewModel.fetchOfficialMsg(1)
    }

    /**
     * Activity 创建时的回调
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The RecyclerView is set up before observeData, because observeData starts the first
        // fetch and its results go into the adapter.
        super.onCreate(savedInstanceState)

        // 设置标题栏
        titleBar.setTitle(getAppString(R.string.message_official_announcement))

        // 设置 RecyclerView
        setupRecyclerView()

        // 观察数据
        observeData()
    }
}
