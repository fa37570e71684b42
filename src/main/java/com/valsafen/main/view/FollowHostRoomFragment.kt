/*
 * Shows the rooms of followed hosts in a two-column grid, fetched page by page through
 * MainViewModel. onViewCreated builds the adapter and then subscribes to roomListLiveData and
 * requests the current page. Each emission replaces the list when page is 1 and appends it
 * otherwise. Tapping a room opens it if the host is live, or else opens the host's profile. The
 * paging and refresh hooks call getFollowRoom again.
 */
package com.valsafen.main.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.valsafen.main.adapter.LiveRoomAdapter
import app.nav.LiveRoomRouter
import app.nav.MineRouter
import com.valsafen.base.R
import com.valsafen.common.model.EnterRoomParams
import com.valsafen.common.widget.GridSpacingItemDecoration
import com.valsafen.main.viewmodel.MainViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FollowHostRoomFragment : Hilt_FollowHostRoomFragment() {
    val viewModel: MainViewModel by viewModels()

    lateinit var mLiveRoomAdapter: LiveRoomAdapter

    lateinit var mGridItemDecoration: GridSpacingItemDecoration

    fun initRecyclerView() {
        mLiveRoomAdapter = LiveRoomAdapter("homeFollow")
        viewBinding.recyclerView.layoutManager = GridLayoutManager(mActivity, 2)
        // The header count is read once here, just after the adapter is created, and passed to the
        // decoration as a plain number.
        mGridItemDecoration = GridSpacingItemDecoration(mLiveRoomAdapter.headerLayoutCount, 0f, true)
        viewBinding.recyclerView.addItemDecoration(mGridItemDecoration)
        viewBinding.recyclerView.adapter = mLiveRoomAdapter
        mLiveRoomAdapter.setOnItemClickListener { _, _, position: Int ->
            val liveRoom = mLiveRoomAdapter.getItem(position)
            // boolLive picks the target: a live room opens with its stream and room ids, and any
            // other room leads to the host's user details by uid.
            if (liveRoom.boolLive) {
                LiveRoomRouter.openLiveRoom(
                    EnterRoomParams(
                        streamId = liveRoom.streamId,
                        hostUserId = liveRoom.uid,
                        roomId = liveRoom.roomId,
                        avatar = liveRoom.avatar,
                        type = liveRoom.roomType,
                    )
                )
            } else {
                MineRouter.navigateToUserDetails(liveRoom.uid)
            }
        }
    }

    fun observeRoomList() {
        viewModel.roomListLiveData.observe(viewLifecycleOwner) { roomList ->
            if (page == 1) {
                if (roomList.isEmpty()) {
                    val emptyView = LayoutInflater
                        .from(context)
                        .inflate(
                            R.layout.base_layout_full_screen_empty,
                            null,
                        )
                    // Setting the empty list first clears rows from an earlier load before the
                    // full-screen empty view is shown.
                    mLiveRoomAdapter.setList(roomList)
                    mLiveRoomAdapter.setEmptyView(emptyView)
                } else {
                    // Removes an empty view that an earlier empty first page left behind.
                    mLiveRoomAdapter.removeEmptyView()
                    mLiveRoomAdapter.setList(roomList)
                }
            } else {
                // Later pages are appended, even when the batch is empty.
                mLiveRoomAdapter.addData(roomList)
            }
            finishLoading()

            // A batch under 15 rooms, including an empty one, turns off further loading; loadFirstPage
            // clears this before fetching again.
            if (roomList.size < 15) {
                setNoMore(true)
            }
        }

        viewModel.getFollowRoom(page)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before observing, because the observer writes to the lateinit
        // mLiveRoomAdapter.
        initRecyclerView()
        observeRoomList()
    }

    /**
     * Paging passes the next page number, while the first load and refresh pass page 1.
     */
    override fun loadPage(page: Int) {
        viewModel.getFollowRoom(page)
    }

    override fun loadFirstPage() {
        // Re-enables loading, which a short batch turned off, before fetching.
        setNoMore(false)
        viewModel.getFollowRoom(page)
    }
}
