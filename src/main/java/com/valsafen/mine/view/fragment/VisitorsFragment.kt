package com.valsafen.mine.view.fragment

import com.valsafen.base.view.BaseListFragment
import app.mine.adapter.VisitorAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.base.binding.FullScreenEmptyBinding
import com.valsafen.common.utils.showToast
import app.base.binding.RefreshRecyclerViewBinding
import com.valsafen.mine.viewmodel.VisitorsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.nav.MineRouter

@AndroidEntryPoint
class VisitorsFragment : Hilt_VisitorsFragment() {

    companion object {
        /**
         * The type is stored under "type", the key getTab reads back.
         */
        fun newInstance(type: Int): VisitorsFragment {
            return VisitorsFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                }
            }
        }
    }

    @Inject
    lateinit var visitorsAdapter: VisitorAdapter

    val viewModel: VisitorsViewModel by viewModels()

    private fun getTab(): Int {
        // Missing arguments or a missing "type" key both give tab 0.
        return arguments?.getInt("type", 0) ?: 0
    }

    private fun initItemClick() {
        visitorsAdapter.setOnItemClickListener { _, _, position ->
            val info = visitorsAdapter.getItem(position) ?: return@setOnItemClickListener

            // Check if stealth is on
            if (info.isVisitorStealth == 1) {
                return@setOnItemClickListener
            }

            // A null uid is passed on as -1.
            MineRouter.navigateToUserDetails(info.uid ?: -1)
        }
    }

    private fun observeData() {
        viewModel.visitorsListLiveData.observe(viewLifecycleOwner) { data ->
            if (page == 1) {
                // The header is inflated only once, so reloading the first page keeps the existing
                // header instead of adding another.
                if (visitorsAdapter.headerLayout == null) {
                    val headerBinding = FullScreenEmptyBinding.inflate(layoutInflater)
                    visitorsAdapter.addHeaderView(headerBinding.root)
                }
                // Page 1 replaces the list; later pages append to it.
                visitorsAdapter.setList(data)
            } else {
                visitorsAdapter.addData(data)
            }
            finishLoading()
            // Fewer than a full page means there is nothing more to load
            if (data.size < 15) {
                setNoMore(true)
            }
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner) { message ->
            finishLoading()
            showToast(mActivity, message)
        }

        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
        }
    }

    private fun initView() {
        viewBinding.smartRefreshLayout.apply {
            setEnableRefresh(true)
            setEnableAutoLoadMore(true)
            setEnableLoadMore(true)
        }

        viewBinding.recyclerView.apply {
            setHasFixedSize(true)
            itemAnimator = null
            adapter = visitorsAdapter
            clipChildren = false
            clipToPadding = false
        }
    }

    override fun loadPage(page: Int) {
        // The page number comes from the inherited page field read in fetchVisitors, not from this
        // parameter.
        fetchVisitors()
    }

    override fun loadFirstPage() {
        // Clears the end-of-list flag so a refresh after the last page can page forward again.
        setNoMore(false)
        fetchVisitors()
    }

    fun fetchVisitors() {
        viewModel.getVisitorsInfoList(getTab(), page)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initItemClick()
        observeData()
        fetchVisitors()
    }
}
