/*
 * Displays a list of friend relations in a refreshable RecyclerView that loads more pages
 * automatically, and opens a chat when a row is tapped. Every load calls
 * FriendViewModel.getFriendList with the fragment's current page. The list observer replaces the
 * rows for page 1 and appends them for later pages. The error observer stops the loading indicator
 * and shows the message as a toast.
 */
package com.valsafen.message.view

import app.adapter.FriendAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.valsafen.common.utils.ContextUtils
import com.valsafen.message.viewmodel.FriendViewModel
import com.valsafen.network.business.entity.mine.UserRelationInfo
import dagger.hilt.android.AndroidEntryPoint
import app.base.binding.FullScreenEmptyBinding
import javax.inject.Inject
import app.nav.MessageRouter

@AndroidEntryPoint
class FriendFragment : Hilt_FriendFragment() {

    companion object {
        fun createInstance(): FriendFragment {
            return FriendFragment()
        }
    }

    @Inject
    lateinit var friendAdapter: FriendAdapter

    val viewModel by viewModels<FriendViewModel>()

    private fun bindAdapterClick() {
        friendAdapter.setOnItemClickListener { _, _, position ->
            val item = friendAdapter.getItem(position) as UserRelationInfo
            // The tapped row's uid is passed to the router as a string, along with its nickname
            // and avatar.
            MessageRouter.openChat(item.uid.toString(), item.nickName, item.avatar)
        }
    }

    private fun observeData() {
        // Both observers are bound to viewLifecycleOwner, so they detach when the view is
        // destroyed and are attached again by the next onViewCreated.
        viewModel.userRelationInfoListLiveData.observe(viewLifecycleOwner) {
            when (page) {
                1 -> {
                    // The empty view is inflated only on the first page result that finds none
                    // set, so later refreshes reuse it.
                    if (friendAdapter.emptyLayout == null) {
                        val emptyViewBinding =
                            FullScreenEmptyBinding.inflate(layoutInflater).root
                        friendAdapter.setEmptyView(emptyViewBinding)
                    }
                    friendAdapter.setList(it)
                }

                else -> {
                    friendAdapter.addData(it)
                }
            }
            finishLoading()
            // A page shorter than 15 items is the last one
            if (it.size < 15) {
                // For example, page 1 returning 10 items replaces the list and then turns
                // load-more off, while page 3 returning 15 items is appended and load-more stays
                // on.
                setNoMore(true)
            }
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            finishLoading()
            ContextUtils.showToast(mActivity, it)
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
            adapter = friendAdapter
            clipChildren = false
            clipToPadding = false
        }
    }

    override fun loadPage(page: Int) {
        loadFriendList()
    }

    override fun loadFirstPage() {
        // Load-more is switched back on before refetching, because an earlier short page may have
        // turned it off.
        setNoMore(false)
        loadFriendList()
    }

    fun loadFriendList() {
        viewModel.getFriendList(page)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindAdapterClick()
        observeData()
        loadFriendList()
    }


}
