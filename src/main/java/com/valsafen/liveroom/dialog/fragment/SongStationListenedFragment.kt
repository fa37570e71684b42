/*
 * Shows a paged list of the songs listened to in a room, fetched through SongStationViewModel by
 * the room uid. onViewCreated sets up the refresh layout and adapter, registers LiveData observers
 * and requests the current page. Later pages come through loadPage and refreshes through
 * loadFirstPage, and all of them land in the same listened-music observer. That observer replaces
 * the list on page 1, appends on later pages, and stops paging on a short page.
 */
package com.valsafen.liveroom.dialog.fragment

import com.valsafen.base.view.BaseListFragment
import app.liveroom.adapter.MusicListAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.base.binding.EmptyTextBinding
import com.valsafen.common.utils.ContextUtils
import com.valsafen.liveroom.R
import com.valsafen.liveroom.viewmodel.SongStationViewModel
import com.valsafen.network.business.entity.chatroom.MusicListCountInfo
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
@AndroidEntryPoint
class SongStationListenedFragment : BaseListFragment() {

    /**
     * Stays 0 if the fragment was built without arguments.
     */
    private var roomUid: Int = 0

    private val viewModel by viewModels<SongStationViewModel>()

    /**
     * Sent as the request size and also used as the threshold that ends paging.
     */
    private val pageSize = 20

    private lateinit var mAdapter: MusicListAdapter

    companion object {
        fun newInstance(roomId: Int, roomUid: Int): SongStationListenedFragment {
            val fragment = SongStationListenedFragment()
            val args = Bundle()
            // Only room_uid is read back in onCreate.
            args.putInt("room_id", roomId)
            args.putInt("room_uid", roomUid)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            roomUid = it.getInt("room_uid")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        observeData()
    }

    private fun initRecyclerView() {
        mAdapter = MusicListAdapter()
        viewBinding.smartRefreshLayout.apply {
            setEnableRefresh(true)
            setEnableAutoLoadMore(true)
            setEnableLoadMore(true)
        }

        viewBinding.recyclerView.apply {
            setHasFixedSize(true)
            itemAnimator = null
            adapter = mAdapter
            clipChildren = false
            clipToPadding = false
        }
    }

    private fun observeData() {
        viewModel.errorLiveData.observe(viewLifecycleOwner) { errMsg ->
            activity?.let {
                ContextUtils.showToast(it, errMsg)
            }
        }

        viewModel.loadingLiveData.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                showProgress2()
            } else {
                dismissProgress2()
            }
        }

        viewModel.listenedMusicLiveData.observe(viewLifecycleOwner) {
            // Publishes the reported total to EventBus subscribers on every result, including
            // empty ones.
            EventBus.getDefault().post(MusicListCountInfo(it.total, 1))
            val list = it.list
            // An empty result shows the empty view only on the first page; an empty later page
            // just falls through to the no-more check.
            if (page == 1 && list.isEmpty()) {
                mAdapter.setEmptyView(EmptyTextBinding.inflate(layoutInflater).root.apply {
                    text = mActivity.getString(R.string.live_song_station_no_more_data)
                })
            } else {
                if (page == 1) {
                    mAdapter.setList(list)
                } else {
                    mAdapter.addData(list)
                }
            }
            finishLoading()
            // With pageSize 20, a page of 13 items means nothing follows, so load-more is turned
            // off.
            if (list.size < pageSize) {
                setNoMore(true)
            }
        }
        viewModel.getListenedMusic(
            roomUid,
            page,
            pageSize
        )
    }

    override fun loadPage(page: Int) {
        viewModel.getListenedMusic(roomUid, page, pageSize)
    }

    override fun loadFirstPage() {
        // Resetting page to 1 makes the observer replace the list instead of appending to it.
        page = 1
        viewModel.getListenedMusic(roomUid, page, pageSize)
    }
}
