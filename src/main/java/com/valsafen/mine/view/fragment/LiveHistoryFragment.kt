/*
 * Shows a paged, pull-to-refresh list of live history records for one date and type, which reach
 * the fragment through its arguments. newInstance stores the date and type in a Bundle, and
 * onCreate reads them back. onViewCreated then sets up the list, subscribes to the view model and
 * requests data. A page-one result replaces the list and later results append to it. A result
 * shorter than 15 records marks the end, so no further loads follow.
 */
package com.valsafen.mine.view.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.base.binding.FullScreenEmptyBinding
import app.mine.adapter.AnchorLiveHistoryAdapter
import com.valsafen.common.utils.ContextUtils
import com.valsafen.mine.viewmodel.AnchorCenterViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LiveHistoryFragment : Hilt_LiveHistoryFragment() {
    private val viewModel: AnchorCenterViewModel by viewModels()
    @Inject
    lateinit var anchorLiveHistoryAdapter: AnchorLiveHistoryAdapter
    private var date: String? = null
    private var type = 0
    /**
     * Clears the end-of-list flag before reloading, so a list already marked finished can page
     * again after a refresh.
     */
    override fun loadFirstPage() {
        setNoMore(false)
        loadData()
    }

    /**
     * Sends the same request as the first page, using the page value that loadData reads rather
     * than the page argument.
     */
    override fun loadPage(page: Int) {
        loadData()
    }

    private fun initView() {
        viewBinding.smartRefreshLayout.apply {
            setEnableRefresh(true)
            setEnableAutoLoadMore(true)
            setEnableLoadMore(true)
        }

        // recycler view
        val spacing = ContextUtils.dpToPxScreen(8f).toInt()
        val firstItemSpacing = ContextUtils.dpToPxScreen(13f).toInt()
        viewBinding.recyclerView.apply {
            setHasFixedSize(true)
            itemAnimator = null
            adapter = anchorLiveHistoryAdapter
            // Gives the first row a 13dp top gap and every other row 8dp, plus 8dp at every
            // bottom, so neighbouring rows end up 16dp apart.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.top = firstItemSpacing
                    } else {
                        outRect.top = spacing
                    }
                    outRect.bottom = spacing
                }
            })
        }
    }

    private fun observeViewModel() {
        viewModel.run {
            loadingLiveData.observe(viewLifecycleOwner) {
                if (it) {
                    showProgress2()
                } else {
                    dismissProgress2()
                }
            }
            errorLiveData.observe(viewLifecycleOwner) {
                ContextUtils.showToast(mActivity, it)
            }

            anchorLiveHistoryInfoLiveData.observe(viewLifecycleOwner) {
                if (page == 1) {
                    // The empty view is inflated only once, when none is set yet, and is kept for
                    // every later first-page result.
                    if (anchorLiveHistoryAdapter.emptyLayout == null) {
                        val binding = FullScreenEmptyBinding.inflate(layoutInflater)
                        anchorLiveHistoryAdapter.setEmptyView(binding.root)
                    }
                    anchorLiveHistoryAdapter.setList(it.records)
                } else {
                    anchorLiveHistoryAdapter.addData(it.records)
                }
                finishLoading()
                // fewer records than a full page means the end was reached
                if (it.records.size < 15) {
                    setNoMore(true)
                }
            }
        }
    }

    fun loadData() {
        // No request is sent without a date, so a fragment created without newInstance stays
        // empty. The non-null assertion below depends on this check.
        if (!date.isNullOrBlank()) {
            viewModel.getAnchorLiveHistoryInfo(type, date!!, page)
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read here, before onViewCreated calls loadData, so date and type are set
        // before the first request. A missing type reads as 0.
        arguments?.apply {
            date = getString(ARG_DATE)
            type = getInt(ARG_TYPE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
        loadData()
    }

    companion object {
        private const val ARG_DATE = "args_date"
        private const val ARG_TYPE = "args_type"

        /**
         * Passing the values in the arguments Bundle means they are restored with the fragment
         * after it is recreated.
         */
        fun newInstance(date: String, type: Int): LiveHistoryFragment {
            val fragment = LiveHistoryFragment()
            val args = Bundle().apply {
                putString(ARG_DATE, date)
                putInt(ARG_TYPE, type)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
