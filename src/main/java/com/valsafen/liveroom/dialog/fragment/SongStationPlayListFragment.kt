/*
 * Shows a song station's play queue as a paged list where the user can play or pause, skip, pin or
 * remove tracks. onCreate reads the room ids from the arguments written by newInstance.
 * onViewCreated then registers for EventBus events, builds the adapter and wires the ViewModel
 * observers, which request the first page. Page results either replace or extend the rows
 * depending on page. Pin and play results reload page 1, while a removal result drops one row by
 * position. Events posted elsewhere trigger a reload one second later, and the EventBus
 * registration is undone in onDestroyView.
 */
package com.valsafen.liveroom.dialog.fragment

import com.valsafen.base.view.BaseListFragment
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.viewModels
import app.base.binding.EmptyTextBinding
import app.liveroom.adapter.PlayListAdapter
import com.valsafen.common.utils.ClickUtils
import com.valsafen.common.utils.ContextUtils
import com.valsafen.liveroom.R
import com.valsafen.liveroom.entity.PlayNewMusicEvent
import com.valsafen.liveroom.entity.event.SongStationMusicListRefreshEvent
import com.valsafen.liveroom.entity.event.SongStationMusicUpdateEvent
import com.valsafen.liveroom.manager.MusicPlayerManager
import com.valsafen.liveroom.viewmodel.SongStationViewModel
import com.valsafen.network.business.entity.chatroom.MusicListCountInfo
import com.valsafen.network.business.entity.chatroom.MusicListInfo
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
/**
 * 歌曲电台-播放列表
 */
@AndroidEntryPoint
class SongStationPlayListFragment : BaseListFragment() {

    private var roomId = 0

    private var roomUid = 0

    private val viewModel: SongStationViewModel by viewModels()

    private lateinit var mAdapter: PlayListAdapter

    private val pageSize = 20

    private fun initViews() {
        // The adapter needs roomUid, so this relies on onCreate having read the arguments, which
        // happens before onViewCreated calls this.
        mAdapter = PlayListAdapter(roomUid)
        viewBinding.smartRefreshLayout.setEnableRefresh(true)
        viewBinding.smartRefreshLayout.setEnableAutoLoadMore(true)
        viewBinding.smartRefreshLayout.setEnableLoadMore(true)
        viewBinding.recyclerView.setHasFixedSize(true)
        viewBinding.recyclerView.itemAnimator = null
        viewBinding.recyclerView.adapter = mAdapter
        viewBinding.recyclerView.clipChildren = false
        viewBinding.recyclerView.clipToPadding = false
        mAdapter.addChildClickViewIds(R.id.live_iv_playing, R.id.live_iv_check, R.id.live_iv_top, R.id.live_iv_remove)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val itemInfo = mAdapter.getItem(position) as MusicListInfo
            if (view.id == R.id.live_iv_playing) {
                MusicPlayerManager.togglePlayback()
                // Row 0 is treated as the track now playing, so only that row is redrawn after
                // toggling.
                mAdapter.notifyItemChanged(0)
            }
            if (view.id == R.id.live_iv_check) {
                if (ClickUtils.isFastClick()) return@setOnItemChildClickListener
                // A skip needs another track after the current one; with a single row a toast is
                // shown and the list is left unchanged.
                if (mAdapter.data.size == 1) {
                    ContextUtils.showToast(mActivity, getString(R.string.live_song_station_no_more_next_music))
                    return@setOnItemChildClickListener
                }
                // The row is removed locally and whatever row is now first is flagged as playing.
                // For example, with three rows and the first one clicked, the old second row
                // becomes row 0 and gets the playing flag.
                mAdapter.removeAt(position)
                (mAdapter.getItem(0) as MusicListInfo).setBoolPlaying(true)
                mAdapter.notifyItemChanged(0)
                EventBus.getDefault().post(PlayNewMusicEvent(null, false))
            }
            if (view.id == R.id.live_iv_top) {
                if (ClickUtils.isFastClick()) return@setOnItemChildClickListener
                // The position goes along with the request; the pin result is handled by the
                // observer that reloads page 1.
                viewModel.setPlayListTop(roomUid, itemInfo.id, position)
            }
            if (view.id == R.id.live_iv_remove) {
                if (ClickUtils.isFastClick()) return@setOnItemChildClickListener
                // The position is passed through so the removal observer can drop exactly that row
                // without reloading.
                viewModel.setPlayListRemove(roomUid, itemInfo.id, position)
            }
        }
    }

    private fun observeViewModel() {
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            activity?.let { context -> ContextUtils.showToast(context, it) }
        }
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            if (it) showProgress2() else dismissProgress2()
        }
        // 设置播放
        viewModel.musicPlayListPlayLiveData.observe(viewLifecycleOwner) {
            loadFirstPage()
        }
        // 置顶
        viewModel.musicPlayListTopLiveData.observe(viewLifecycleOwner) {
            loadFirstPage()
        }
        // 删除
        viewModel.musicPlayListRemoveLiveData.observe(viewLifecycleOwner) {
            // Skips positions that no longer exist, for example when the list was reloaded and
            // shrank after the request. With 3 rows, position 3 is ignored.
            if (it >= mAdapter.data.size) return@observe
            mAdapter.data.removeAt(it)
            mAdapter.notifyItemRemoved(it)
        }
        viewModel.musicPlayListLiveData.observe(viewLifecycleOwner) {
            // The total count is posted on every page result, including pages after the first.
            EventBus.getDefault().post(MusicListCountInfo(it.total, 0))
            val list = it.list
            // An empty first page clears any old rows and shows an inflated text view as the
            // adapter's empty view.
            if (page == 1 && list.isEmpty()) {
                mAdapter.data.clear()
                mAdapter.notifyDataSetChanged()
                val emptyView = EmptyTextBinding.inflate(layoutInflater).root
                emptyView.setText(mActivity.getString(R.string.live_song_station_no_more_data))
                mAdapter.setEmptyView(emptyView)
            } else {
                // Page 1 replaces the rows and later pages append to them.
                if (page == 1) {
                    mAdapter.setList(list)
                } else {
                    mAdapter.addData(list)
                }
            }
            finishLoading()
            // A page shorter than pageSize marks the end. With 45 tracks, the pages hold 20, 20
            // and 5 rows, and the third page stops load-more. With exactly 20 tracks, one extra
            // request returns an empty page before load-more stops.
            if (list.size < pageSize) setNoMore(true)
        }
        // The initial request uses whatever page value the base class currently holds.
        viewModel.getPlayListMusic(roomUid, page, pageSize)
    }

    override fun loadPage(page: Int) {
        // The base class has already advanced page, so the first load-more asks for page 2.
        viewModel.getPlayListMusic(roomUid, page, pageSize)
    }

    override fun loadFirstPage() {
        // Resetting page makes the list observer take its replace path instead of appending.
        page = 1
        viewModel.getPlayListMusic(roomUid, page, pageSize)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            roomId = it.getInt("room_id")
            roomUid = it.getInt("room_uid")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with the register call in onViewCreated, so a re-created view registers again
        // without a duplicate subscription.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayNewMusicEvent(event: PlayNewMusicEvent) {
        if (event.musicPlayEnd) {
            // A reload happens only when the event reports that playback ended, and it waits one
            // second.
            Handler(Looper.getMainLooper()).postDelayed({
                loadFirstPage()
            }, 1000)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSongStationMusicListRefreshEvent(event: SongStationMusicListRefreshEvent) {
        // Any list-refresh event reloads page 1 after one second, whatever the event holds.
        Handler(Looper.getMainLooper()).postDelayed({
            loadFirstPage()
        }, 1000)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSongStationMusicUpdateEvent(event: SongStationMusicUpdateEvent) {
        // Any music-update event reloads page 1 after one second, whatever the event holds.
        Handler(Looper.getMainLooper()).postDelayed({
            loadFirstPage()
        }, 1000)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        viewBinding.recyclerView.setPadding(0, 0, 0, 0)
        initViews()
        observeViewModel()
    }

    companion object {

        /**
         * The keys written here must match the ones read in onCreate.
         */
        fun newInstance(roomId: Int, roomUid: Int): SongStationPlayListFragment {
            val fragment = SongStationPlayListFragment()
            val args = Bundle()
            args.putInt("room_id", roomId)
            args.putInt("room_uid", roomUid)
            fragment.arguments = args
            return fragment
        }
    }
}
