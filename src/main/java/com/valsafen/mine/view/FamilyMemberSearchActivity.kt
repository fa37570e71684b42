/*
 * Searches a family's members by the text in the search field and shows the matches in a paged
 * list. The search button, pull-to-refresh and load-more all end in requestSearch, which reads the
 * field's current text and the private page counter. A refresh or load-more therefore uses
 * whatever is typed now, not the text of the last search. Page 1 results replace the list and
 * later pages are appended. A page under 15 items stops load-more, and errors show a toast and
 * step the page back.
 */
package com.valsafen.mine.view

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
import mine.binding.FamilyMemberSearchBinding
import com.alibaba.android.arouter.launcher.ARouter

@AndroidEntryPoint
@Route(path = "/mine/FamilyMemberSearchActivity")
class FamilyMemberSearchActivity : Hilt_FamilyMemberSearchActivity<FamilyMemberSearchBinding>() {

    @JvmField
    @Autowired
    var familyId: Int = 0

    private val viewModel: FamilyViewModel by viewModels()
    /**
     * This is the page for the next request and starts at 1; it is advanced before a load-more and
     * stepped back when that request fails.
     */
    private var page = 1
    val adapter by lazy { FamilyMemberAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        initView()
        initRecyclerView()
        observeViewModel()
    }

    // The request always uses the current page field.
    fun loadPage(page: Int) {
        requestSearch()
    }

    override fun generateViewBinding(): FamilyMemberSearchBinding =
        FamilyMemberSearchBinding.inflate(layoutInflater)

    /**
     * Ends whichever refresh or load-more animation is running; both the result and error
     * observers call it, so the layout stops spinning on either outcome.
     */
    fun finishRefreshing() {
        if (viewBinding.commonSmartRefreshLayout.isRefreshing()) {
            viewBinding.commonSmartRefreshLayout.finishRefresh()
        }
        if (viewBinding.commonSmartRefreshLayout.isLoading()) {
            viewBinding.commonSmartRefreshLayout.finishLoadMore()
        }
    }

    fun reload() {
        setNoMoreData(false)
        page = 1
        requestSearch()
    }

    fun setNoMoreData(noMore: Boolean) {
        viewBinding.commonSmartRefreshLayout.setNoMoreData(noMore)
    }

    private fun initView() {
        titleBar.setTitle(getString(R.string.mine_search))
        viewBinding.mineEtSearchCancel.setOnClickListener {
            val key = viewBinding.mineEtSearchContent.text.toString()
            // An empty field sends nothing and leaves the current list and paging as they are.
            if (key.isEmpty()) {
                return@setOnClickListener
            }
            // A new search clears the no-more flag and restarts at page 1, so its results replace
            // the old list rather than being appended.
            setNoMoreData(false)
            page = 1
            requestSearch()
        }
    }

    private fun requestSearch() {
        val search = viewBinding.mineEtSearchContent.text.toString()
        viewModel.getFamilyUser(search, familyId, page, 0)
    }

    private fun initRecyclerView() {
        val recyclerView = viewBinding.commonRecyclerview
        recyclerView.setHasFixedSize(true)
        recyclerView.setItemAnimator(null)
        recyclerView.setLayoutManager(LinearLayoutManager(recyclerView.getContext()))
        recyclerView.setAdapter(adapter)
        adapter.setOnItemClickListener(SearchItemClickHandler())

        viewBinding.commonSmartRefreshLayout.setOnRefreshListener { onRefresh(it) }
        viewBinding.commonSmartRefreshLayout.setOnLoadMoreListener { onLoadMore(it) }
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        reload()
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // Pre-increment: page 2 becomes 3 before the call, and the error observer returns it to 2
        // if that request fails.
        loadPage(++page)
    }

    /**
     * Unlike the daily star screen, nothing here sends a request at creation, so the list stays
     * empty until the user searches or pulls to refresh.
     */
    private fun observeViewModel() {
        viewModel.familyAdminsListLiveData.observe(this, SearchFunctionObserver<List<FamilyNewMemberInfo>> {
            if (page == 1) {
                if (it.isEmpty()) {
                    adapter.setList(it)
                    val emptyView: View = LayoutInflater.from(this)
                        .inflate(BaseR.layout.base_layout_full_screen_empty, null)
                    adapter.setEmptyView(emptyView)
                } else {
                    adapter.setList(it)
                }
            } else {
                adapter.addData(it)
            }
            finishRefreshing()
            // Fewer than 15 items means there is no further page, so results of 15 and then 4
            // items stop load-more after page 2.
            if (it.size < 15) {
                setNoMoreData(true)
            }
        })
        viewModel.loadingLiveData.observe(this, SearchFunctionObserver<Boolean> {
            if (it) showProgress() else dismissProgress()
        })
        viewModel.errorLiveData.observe(this, SearchFunctionObserver<String> {
            ContextUtils.showToast(this, it)
            finishRefreshing()
            // Only pages after the first are rolled back, so page never drops below 1.
            if (page > 1) {
                page--
            }
        })
    }
}
