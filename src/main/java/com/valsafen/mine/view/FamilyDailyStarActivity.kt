/*
 * Shows a family's paged daily star list: the route injects familyId, onCreate sets up the list
 * and refresh layout, and observeViewModel attaches three observers before sending the first
 * request. Every request goes through requestDailyStar with the inherited currentPage, so refresh,
 * load-more and refreshData only change that page and then call it. Results for page 1 replace the
 * list and later pages are appended, while errors show a toast and step the page back.
 */
package com.valsafen.mine.view

import com.valsafen.base.view.BaseListActivity
import app.mine.adapter.FamilyMemberAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.valsafen.base.R as BaseR
import com.valsafen.common.utils.ContextUtils
import com.valsafen.mine.R
import com.valsafen.mine.viewmodel.FamilyViewModel
import com.valsafen.network.business.entity.mine.FamilyNewMemberInfo
import dagger.hilt.android.AndroidEntryPoint
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.alibaba.android.arouter.launcher.ARouter

@AndroidEntryPoint
@Route(path = "/mine/FamilyDailyStarActivity")
class FamilyDailyStarActivity : Hilt_FamilyDailyStarActivity() {

    /**
     * ARouter.inject in onCreate fills this from the route extras, and it stays 0 if none is
     * passed.
     */
    @JvmField
    @Autowired
    var familyId: Int = 0

    private val viewModel: FamilyViewModel by viewModels()
    val adapter by lazy { FamilyMemberAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before observeViewModel sends the first request, so familyId is already
        // set when that request goes out.
        ARouter.getInstance().inject(this)
        initView()
        initRecyclerView()
        observeViewModel()
    }

    // The request always uses the current page kept by the base class.
    override fun loadData(page: Int) {
        requestDailyStar()
    }

    private fun requestDailyStar() {
        viewModel.getDailyStar(familyId, currentPage)
    }

    private fun initView() {
        titleBar.setTitle(getString(R.string.mine_daily_star))
    }

    private fun initRecyclerView() {
        val recyclerView = viewBinding.recyclerView
        recyclerView.setHasFixedSize(true)
        recyclerView.setItemAnimator(null)
        recyclerView.setLayoutManager(LinearLayoutManager(recyclerView.getContext()))
        recyclerView.setAdapter(adapter)
        adapter.setOnItemClickListener(ItemClickHandler())

        viewBinding.smartRefreshLayout.setOnRefreshListener { onRefresh(it) }
        viewBinding.smartRefreshLayout.setOnLoadMoreListener { onLoadMore(it) }
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        currentPage = 1
        refreshData()
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before the request, and the error observer undoes it, so a failed
        // page 3 leaves currentPage at 2 and the next load-more asks for 3 again.
        currentPage += 1
        loadData(currentPage)
    }

    private fun observeViewModel() {
        viewModel.familyDailyStarLiveData.observe(this, FunctionObserver<List<FamilyNewMemberInfo>> {
            if (currentPage == 1) {
                if (it.isEmpty()) {
                    val emptyView: View = LayoutInflater.from(this)
                        .inflate(BaseR.layout.base_layout_full_screen_empty, null)
                    adapter.setEmptyView(emptyView)
                    adapter.setList(it)
                } else {
                    adapter.setList(it)
                }
            } else {
                adapter.addData(it)
            }
            finishRefreshing()
            // A page shorter than 15 items is taken as the last one, so pages of 15 and then 7
            // items stop load-more after the second.
            if (it.size < 15) {
                setNoMoreData(true)
            }
        })
        viewModel.loadingLiveData.observe(this, FunctionObserver<Boolean> {
            if (it) showProgress() else dismissProgress()
        })
        viewModel.errorLiveData.observe(this, FunctionObserver<String> {
            ContextUtils.showToast(this, it)
            if (currentPage > 1) currentPage -= 1
            finishRefreshing()
        })

        // The first request goes out only after all three observers are attached, so its data,
        // loading and error states reach them.
        currentPage = 1
        requestDailyStar()
    }

    override fun refreshData() {
        // This clears the no-more flag a short page may have set, so load-more works again after a
        // refresh.
        setNoMoreData(false)
        currentPage = 1
        requestDailyStar()
    }
}
