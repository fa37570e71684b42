/*
 * Shows the paged member list of the fans group whose id arrives in groupId, using
 * FansClubViewModel for data and FansAdapter for display. Every load, whether from onCreate,
 * pull-to-refresh or load-more, goes through loadFansList, which asks the view model for the page
 * held in currentPage. The fansListLiveData observer replaces the list on page 1 and appends on
 * later pages, then ends the refresh. A page under 15 items turns off further loading until
 * refreshData clears that flag. Tapping a child view of a row opens that user's details.
 */
package com.valsafen.mine.view

import com.valsafen.base.view.BaseListActivity
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.base.binding.RefreshRecyclerViewBinding
import app.mine.adapter.FansAdapter
import app.nav.MineRouter
import com.valsafen.common.utils.ContextUtils
import com.valsafen.mine.R
import com.valsafen.mine.viewmodel.FansClubViewModel
import com.valsafen.network.business.entity.mine.FansListInfo
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/mine/FansGroupUserListActivity")
class FansGroupUserListActivity : Hilt_FansGroupUserListActivity() {

    /**
     * ARouter injection writes this field directly, so it must stay a plain field; it holds ""
     * until inject runs in onCreate.
     */
    @JvmField
    @Autowired
    var groupId = ""

    private val adapter by lazy { FansAdapter() }
    private val viewModel by viewModels<FansClubViewModel>()

    override fun refreshData() {
        // Clears any earlier no-more-data flag so load-more works again, and resets to page 1 so
        // the observer replaces the list instead of appending to it.
        setNoMoreData(false)
        currentPage = 1
        loadFansList()
    }

    override fun loadData(page: Int) {
        loadFansList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBar.setTitle(getString(R.string.mine_fans_list))
        // Must run before the loadFansList call at the end of onCreate, otherwise the first
        // request is sent with the empty default groupId.
        ARouter.getInstance().inject(this)
        initView()
        observeViewModel()
        // The cast assumes the adapter holds only FansListInfo items; only child-view clicks reach
        // this listener.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as FansListInfo
            MineRouter.navigateToUserDetails(item.uid)
        }
        loadFansList()
        // Clears the padding on the list so rows sit flush with the screen edges.
        viewBinding.recyclerView.setPadding(0, 0, 0, 0)
    }

    private fun loadFansList() {
        viewModel.groupFansList(groupId, currentPage)
    }

    private fun observeViewModel() {
        viewModel.fansListLiveData.observe(this) {
            if (currentPage == 1) {
                // An empty first page installs the full-screen empty layout before setList, so the
                // adapter shows it in place of rows.
                if (it.isEmpty()) {
                    val emptyView =
                        LayoutInflater.from(this).inflate(com.valsafen.base.R.layout.base_layout_full_screen_empty, null)
                    adapter.setEmptyView(emptyView)
                    adapter.setList(it)
                } else {
                    adapter.setList(it)
                }
            } else {
                adapter.addData(it)
            }
            // Runs for every page, empty or not, so the refresh or load-more indicator always
            // stops.
            finishRefreshing()
            // a page shorter than 15 items means there is nothing more to load
            if (it.size < 15) {
                setNoMoreData(true)
            }
        }
        viewModel.loadingLiveData.observe(this) {
            if (it) {
                showProgress()
            } else {
                dismissProgress()
            }
        }
        viewModel.errorLiveData.observe(this) {
            ContextUtils.showToast(this, it)
        }
    }

    private fun initView() {
        viewBinding.smartRefreshLayout.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setEnableAutoLoadMore(true)
        }
        viewBinding.recyclerView.apply {
            setHasFixedSize(true)
            // With no item animator, setList and addData redraw rows without change animations.
            itemAnimator = null
            adapter = this@FansGroupUserListActivity.adapter
        }
    }
}
