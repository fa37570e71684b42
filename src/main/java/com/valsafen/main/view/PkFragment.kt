/*
 * Shows a paged list of PK entries fetched through MainViewModel, and turns a tap on a captain
 * into a room check, a hot-room list fetch and then entry into the chat room. Pages of 15 are
 * requested, and the results arrive through LiveData observers that use the inherited page,
 * setNoMore and finishLoading to track paging state. A tap flows through checkPkRoom,
 * checkPkRoomLiveData, getPKHotRoomList and pkHotRoomLiveData, which caches the room list and
 * calls ChatRoomUtils.enterRoom.
 */
package com.valsafen.main.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.base.binding.FullScreenEmptyBinding
import com.valsafen.base.view.BaseListFragment
import com.valsafen.common.model.EnterRoomParams
import com.valsafen.common.utils.ContextUtils
import com.valsafen.main.R
import com.valsafen.main.adapter.PkAdapter
import com.valsafen.main.viewmodel.MainViewModel
import com.valsafen.network.business.entity.main.RedAndBuleList
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import com.valsafen.utils.ChatRoomUtils
import com.luck.picture.lib.utils.ToastUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PkFragment : Hilt_PkFragment() {
    private val viewModel by viewModels<MainViewModel>()
    lateinit var pkAdapter: PkAdapter

    private fun initView() {
        pkAdapter = PkAdapter()
        with(viewBinding.smartRefreshLayout) {
            setEnableRefresh(true)
            setEnableAutoLoadMore(true)
            setEnableLoadMore(true)
        }
        viewBinding.recyclerView.run {
            setHasFixedSize(true)
            itemAnimator = null
            setPadding(0, 0, 0, 0)
            adapter = pkAdapter
            clipChildren = false
            clipToPadding = false
        }
        // This later call overrides the true set above, so auto load-more ends up disabled.
        viewBinding.smartRefreshLayout.setEnableAutoLoadMore(false)
    }

    /**
     * The page argument is ignored; loadPkList reads the inherited page field instead.
     */
    override fun loadPage(page: Int) {
        loadPkList()
    }

    override fun loadFirstPage() {
        // Re-enables load-more in case an earlier short page turned it off.
        setNoMore(false)
        viewModel.clearPkCache()
        loadPkList()
    }

    fun loadPkList() {
        viewModel.getPKInfoList(page, 15)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        pkAdapter.setListener(object : PkAdapter.OnCaptainClickListener {
            override fun onCaptainClick(info: RedAndBuleList) {
                viewModel.checkPkRoom(info)
            }
        })
        observeViewModel()
        loadPkList()
        if (savedInstanceState != null) restoreState()
    }

    private fun observeViewModel() {
        viewModel.pkListLiveData.observe(viewLifecycleOwner) {
            // Page 1 replaces the adapter data, and later pages append to it.
            if (page == 1) {
                // The null check adds the full-screen empty header only once, even across
                // refreshes.
                if (pkAdapter.headerLayout == null) {
                    pkAdapter.addHeaderView(FullScreenEmptyBinding.inflate(layoutInflater).root)
                }
                pkAdapter.setNewData(it)
            } else {
                pkAdapter.addData(it)
            }
            finishLoading()
            // A page shorter than the requested 15, such as 9 items, is taken as the end of the
            // list.
            if (it.size < 15) {
                setNoMore(true)
            }
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            finishLoading()
            ContextUtils.showToast(mActivity, it)
        }
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            if (it) showProgress2() else dismissProgress2()
        }
        viewModel.checkPkRoomLiveData.observe(viewLifecycleOwner) {
            // it.first is the check result and it.second is the tapped entry; an ended room or a
            // user no longer in PK shows a toast and stops before the hot-room fetch.
            if (it.first.endRoom) {
                ToastUtils.showToast(context, getString(R.string.main_room_end_go_next))
                return@observe
            }
            if (!it.first.pking) {
                ToastUtils.showToast(context, getString(R.string.main_room_user_quit_pk))
                return@observe
            }
            viewModel.getPKHotRoomList(it.second.roomId.toString(), it.second, 1, 15)
        }
        viewModel.pkHotRoomLiveData.observe(viewLifecycleOwner) {
            val item = it.second
            // The room list is stored before enterRoom is called.
            LiveRoomCacheInfo.setRoomInfoList(it.first)
            ChatRoomUtils.enterRoom(
                EnterRoomParams(
                    streamId = item.streamId,
                    hostUserId = item.uid,
                    roomId = item.roomId,
                    avatar = item.avatar,
                    type = 1,
                    from = "homepage",
                    zegoPlayCdnUrl = item.zegoPlayCdnUrl,
                    zegoToken = item.zegoToken,
                )
            )
        }
    }

    private fun restoreState() {
        // Resetting to 1 makes the observer replace the data rather than append it.
        page = 1
        loadPkList()
    }
}
