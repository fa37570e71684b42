/*
 * Shows blocked dynamic posts in a paged, pull-to-refresh list and lets each one be unblocked.
 * Requests go to DynamicViewModel with the inherited currentPage counter. The
 * dynamicHideListLiveData observer replaces the list for page 1 and appends for later pages.
 * Tapping unblock calls dynamicHide with the row position, and the dynamicHideLiveData result
 * removes that row. onCreate wires the views and observers, then issues the first load.
 */
package com.ixsafen.dynamic.activity

import com.alibaba.android.arouter.launcher.ARouter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.binding.RefreshRecyclerViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixsafen.dynamic.R
import com.ixsafen.dynamic.adapter.DynamicListAdapter
import com.ixsafen.dynamic.vm.DynamicViewModel
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.dynamic.DynamicListBean
import dagger.hilt.android.AndroidEntryPoint
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valsafen.base.R as BaseR

@Route(path = "/dynamic/activity/DynamicBlockedActivity")
@AndroidEntryPoint
class DynamicBlockedActivity : Hilt_DynamicBlockedActivity() {

    private val viewModel: DynamicViewModel by viewModels()

    /**
     * Created on first access, which is inside setupRecyclerView.
     */
    val adapter: DynamicListAdapter by lazy {
        DynamicListAdapter()
    }

    private fun setupRecyclerView() {
        viewBinding.recyclerView.apply {
            setHasFixedSize(true)
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            // The qualifier is needed because a bare adapter inside apply would refer to the
            // RecyclerView's own property.
            adapter = this@DynamicBlockedActivity.adapter
        }

        adapter.apply {
            addChildClickViewIds(R.id.tv_unblock)
            // The lambda's adapter parameter is the clicked adapter and shadows the activity's
            // field.
            setOnItemChildClickListener { adapter, view, position ->
                onUnblockClick(adapter, view, position)
            }
        }
        viewBinding.smartRefreshLayout.apply {
            setOnRefreshListener {
                onRefresh(it)
            }

            setOnLoadMoreListener {
                onLoadMore(it)
            }
        }
    }

    private fun observeViewModel() {
        viewModel.apply {
            dynamicHideListLiveData.observe(this@DynamicBlockedActivity) { list ->
                if (currentPage == 1) {
                    if (list.isEmpty()) {
                        val emptyView =
                            LayoutInflater.from(this@DynamicBlockedActivity)
                                .inflate(BaseR.layout.base_layout_full_screen_empty, null)
                        adapter.setEmptyView(emptyView)
                    } else {
                        adapter.setList(list)
                    }
                } else {
                    adapter.addData(list)
                }
                finishRefreshing()
                // A page with fewer than 15 items counts as the last one. For example, 9 items
                // stops further load-more.
                if (list.size < 15) {
                    setNoMoreData(true)
                }
            }
            loadingLiveData.observe(this@DynamicBlockedActivity) { isShow ->
                if (isShow) showProgress() else dismissProgress()
            }
            errorLiveData.observe(this@DynamicBlockedActivity) { msg ->
                ContextUtils.showToast(this@DynamicBlockedActivity, msg)
            }
            // pair.second is used as the adapter position of the row to remove.
            dynamicHideLiveData.observe(this@DynamicBlockedActivity) { pair ->
                adapter.removeAt(pair.second)
            }
        }

        // The first request runs only once all observers are registered.
        currentPage = 1
        loadBlockedList()
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before loading, because loadData ignores its argument and
        // loadBlockedList reads currentPage.
        currentPage++
        loadData(currentPage)
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        currentPage = 1
        // refreshData also clears the no-more-data flag and sets currentPage to 1 again.
        refreshData()
    }

    private fun onUnblockClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The cast runs before the view id check, so every item must be a DynamicListBean.
        val item = adapter.getItem(position) as DynamicListBean
        if (view.id == R.id.tv_unblock) {
            // The position is passed through so the later removal targets this row.
            viewModel.dynamicHide(item.dynamicId, false, position)
        }
    }

    private fun initView() {
        titleBar.setTitle(getString(R.string.dynamic_blocked_momments))
    }

    override fun loadData(page: Int) {
        loadBlockedList()
    }

    override fun refreshData() {
        setNoMoreData(false)
        currentPage = 1
        loadBlockedList()
    }

    fun loadBlockedList() {
        viewModel.getDynamicBlockedList(currentPage)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Router injection runs before the views and observers are set up.
        ARouter.getInstance().inject(this)
        initView()
        setupRecyclerView()
        observeViewModel()
    }
}
