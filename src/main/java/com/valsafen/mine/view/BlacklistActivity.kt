/*
 * Shows the user's blacklist one page at a time in a list with pull-to-refresh and load-more, and
 * lets each row's operation view send a block or unblock request. Page requests pass the base
 * class's currentPage to BlackViewModel. A page-1 result replaces the list and any later page is
 * appended. The blackUser result removes the row only when both its position and uid still match.
 * onCreate sets up the views, the click listener and the observers before it makes the first
 * request.
 */
package com.valsafen.mine.view

import android.os.Bundle
import androidx.activity.viewModels
import app.base.binding.FullScreenEmptyBinding
import app.base.binding.RefreshRecyclerViewBinding
import app.mine.adapter.BlackListAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.valsafen.common.utils.ContextUtils
import com.valsafen.mine.R
import com.valsafen.mine.viewmodel.BlackViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/mine/BlacklistActivity")
@AndroidEntryPoint
class BlacklistActivity : Hilt_BlacklistActivity() {

    @Inject
    lateinit var blacklistAdapter: BlackListAdapter
    private val viewModel by viewModels<BlackViewModel>()
    private val tag = BlacklistActivity::class.java.simpleName

    /**
     * The operation view is registered as a clickable child so the child-click listener fires, and
     * the row position is sent along so the result can find the row again.
     */
    private fun bindOperationListener() {
        blacklistAdapter.addChildClickViewIds(R.id.mine_tv_black_operation)
        blacklistAdapter.setOnItemChildClickListener { _, _, position ->
            val blackInfo = blacklistAdapter.getItemOrNull(position) ?: return@setOnItemChildClickListener
            viewModel.blackUser(blackInfo.uid, blackInfo.blackStatus, position)
        }
    }

    private fun observeViewModel() {
        viewModel.blacklistLiveData.observe(this) { blacklistList ->
            if (currentPage == 1) {
                // The empty view is inflated only once, the first time page 1 arrives.
                if (blacklistAdapter.emptyLayout == null) {
                    val emptyViewBinding = FullScreenEmptyBinding.inflate(layoutInflater)
                    blacklistAdapter.setEmptyView(emptyViewBinding.root)
                }
                blacklistAdapter.setList(blacklistList)
            } else {
                blacklistAdapter.addData(blacklistList)
            }
            finishRefreshing()
            // A page with fewer than 15 entries counts as the last one: 15 rows keep load-more on,
            // but 14 turn it off until refreshData clears the flag.
            if (blacklistList.size < 15) {
                setNoMoreData(true)
            }
        }
        // it.first is the uid and it.second is the row position passed to blackUser.
        viewModel.blackLiveData.observe(this) {
            // remove data
            val removeItem = blacklistAdapter.getItemOrNull(it.second) ?: return@observe
            // If the list changed after the click and another uid now sits at that position,
            // nothing is removed.
            if (removeItem.uid != it.first) return@observe
            // The toast shows only when the row's blackStatus is true, but the row is removed in
            // both cases.
            if (removeItem.blackStatus) {
                ContextUtils.showToast(this, getString(com.valsafen.common.R.string.common_blacklist_remove_success))
            }
            blacklistAdapter.removeAt(it.second)
        }
        // Errors only stop the refresh or load-more indicator; no message is shown here.
        viewModel.errorLiveData.observe(this) { finishRefreshing() }
        viewModel.loadingLiveData.observe(this) {
            if (it) {
                showProgress()
            } else {
                dismissProgress()
            }
        }
    }

    private fun initView() {
        titleBar.setTitle(getString(R.string.mine_blacklist))
        viewBinding.smartRefreshLayout.apply {
            setEnableRefresh(true)
            setEnableAutoLoadMore(true)
            setEnableLoadMore(true)
        }
        viewBinding.recyclerView.apply {
            setHasFixedSize(true)
            itemAnimator = null
            adapter = blacklistAdapter
        }
    }

    /**
     * The page argument is ignored, because requestBlacklist reads currentPage itself.
     */
    override fun loadData(currentPage: Int) {
        requestBlacklist()
    }

    override fun refreshData() {
        // Clears the flag set by a short page so load-more works again after a refresh.
        setNoMoreData(false)
        requestBlacklist()
    }

    private fun requestBlacklist() {
        viewModel.getBlacklist(currentPage)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        initView()
        bindOperationListener()
        observeViewModel()
        requestBlacklist()
    }
}
