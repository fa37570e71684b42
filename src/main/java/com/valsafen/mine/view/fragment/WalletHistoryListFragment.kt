/*
 * Shows a paged list of wallet history entries for a type and filter passed as arguments, and
 * opens a detail screen when an entry is tapped. On view creation it sets up the list, subscribes
 * to the view model's list, error and loading streams, and then requests the current page. The
 * base class's paging hooks both end in loadHistory, which reads the inherited page value. Each
 * result replaces the list on page 1 or is appended on later pages.
 */
package com.valsafen.mine.view.fragment

import app.mine.adapter.UserWalletHistoryAdapter
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.valsafen.base.view.BaseActivity
import com.valsafen.common.utils.ContextUtils
import com.valsafen.mine.viewmodel.WalletViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.base.binding.FullScreenEmptyBinding
import javax.inject.Inject
import app.nav.MineRouter

@AndroidEntryPoint
class WalletHistoryListFragment :
    Hilt_WalletHistoryListFragment() {

    companion object {
        /**
         * The keys "type" and "filterId" must match the ones the getters below read.
         */
        fun newInstance(type: Int, filterId: Int): WalletHistoryListFragment {
            return WalletHistoryListFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                    putInt("filterId", filterId)
                }
            }
        }
    }

    private val viewModel: WalletViewModel by viewModels()

    /**
     * Returns -1 only when there is no arguments bundle, since Bundle.getInt returns 0 for a
     * missing key.
     */
    val listType: Int
        get() = arguments?.getInt("type") ?: -1

    val filterId: Int
        get() = arguments?.getInt("filterId") ?: -1

    @Inject
    lateinit var historyAdapter: UserWalletHistoryAdapter

    private fun observeViewModel() {
        viewModel.walletHistoryListLiveData.observe(viewLifecycleOwner) { list ->
            if (page == 1) {
                // The empty view is inflated once, on a first-page result, and kept for later
                // refreshes.
                if (historyAdapter.emptyLayout == null) {
                    val emptyViewBinding = FullScreenEmptyBinding.inflate(layoutInflater)
                    historyAdapter.setEmptyView(emptyViewBinding.root)
                }
                historyAdapter.setList(list)
            } else {
                historyAdapter.addData(list)
            }
            finishLoading()
            // A short page means there is nothing more to load
            if (list.size < 15) {
                // For example, a page of 9 entries stops further loads, while exactly 15 leaves
                // load-more enabled.
                setNoMore(true)
            }
        }

        // An error ends the loading state but leaves the current list as it is.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { message ->
            ContextUtils.showToast(mActivity, message)
            finishLoading()
        }

        // The progress indicator is shown only when the host is a BaseActivity, and loading
        // changes are ignored otherwise.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            when (val activity = mActivity) {
                is BaseActivity -> {
                    if (isLoading) {
                        activity.showProgress()
                    } else {
                        activity.dismissProgress()
                    }
                }
            }
        }
    }

    private fun initView() {
        viewBinding.smartRefreshLayout.apply {
            setEnableRefresh(true)
            setEnableAutoLoadMore(true)
            setEnableLoadMore(true)
        }

        // Ten dp is converted to pixels once and reused as the gap below every item, the last one
        // included.
        val space = ContextUtils.dpToPxScreen(10f).toInt()
        viewBinding.recyclerView.apply {
            setHasFixedSize(true)
            itemAnimator = null
            adapter = historyAdapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.bottom = space
                }
            })
        }

        // The position indexes the adapter's current data, so the tapped entry's id is passed on.
        historyAdapter.setOnItemClickListener { _, _, position ->
            MineRouter.navigateToWalletHistoryDetails(historyAdapter.data[position].id)
        }
    }

    override fun loadPage(nextPage: Int) {
        loadHistory()
    }

    override fun loadFirstPage() {
        // Clearing the no-more flag lets a refresh re-enable loading after an earlier short page.
        setNoMore(false)
        loadHistory()
    }

    fun loadHistory() {
        viewModel.getWalletHistoryList(listType, filterId, page)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before observers and the first request, so early results have a
        // list to fill.
        initView()
        observeViewModel()
        loadHistory()
    }
}
