/*
 * Shows a room's "want to listen" song list as a paged, refreshable list, and lets the user delete
 * an entry or mark it, first downloading the track if it is not held locally. Pages come from
 * SongStationViewModel. Its list observer replaces or appends adapter data depending on the shared
 * page counter, and controller results reload the first page. Downloads run through
 * MusicDownloadTask, whose callbacks hop to the UI thread to update the row's flags. On success
 * the file joins MusicListManager's per-user list before the check action is sent. EventBus
 * registration lasts from onViewCreated to onDestroyView, which also cancels the latest download.
 */
package com.valsafen.liveroom.dialog.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.base.binding.EmptyTextBinding
import app.liveroom.adapter.MusicRankItemProvider
import app.media.MusicDownloadTask
import app.media.PermissionChecker
import app.user.UserSession
import com.valsafen.common.utils.ClickUtils
import com.valsafen.common.utils.ContextUtils
import com.valsafen.liveroom.R
import com.valsafen.liveroom.entity.MusicDownloadEvent
import com.valsafen.liveroom.entity.event.SongStationMusicUpdateEvent
import com.valsafen.liveroom.entity.event.SongStationUserWantEvent
import com.valsafen.liveroom.entity.event.SongStationUserWantRequestEvent
import com.valsafen.liveroom.manager.MusicListManager
import com.valsafen.liveroom.viewmodel.SongStationViewModel
import com.valsafen.network.business.entity.chatroom.MusicListInfo
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.EasyPermissions

@AndroidEntryPoint
class SongStationUserWantFragment: Hilt_SongStationUserWantFragment() {

    private val viewModel: SongStationViewModel by viewModels()
    private lateinit var mAdapter: MusicRankItemProvider
    /**
     * Read from arguments in onCreate and stays 0 when none were supplied; it keys both the list
     * request and the adapter.
     */
    private var roomUid: Int = 0
    /**
     * Written only by the download callbacks: true while progress arrives, false after success or
     * failure.
     */
    private var isDownloading = false
    private var downloadTask: MusicDownloadTask? = null
    /**
     * Also the end-of-list threshold: a response with fewer items, say 13, turns load-more off.
     */
    private val pageSize = 20
    /**
     * Action codes passed to userWantListenController and compared against the first element of
     * its result.
     */
    private val checkAction = 1
    private val deleteAction = 2

    companion object {
        /**
         * Both ids go into the arguments, but onCreate reads back only room_uid.
         */
        fun newInstance(roomId: Int, roomUid: Int): SongStationUserWantFragment {
            val fragment = SongStationUserWantFragment()
            val args = Bundle()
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
        // Paired with unregister in onDestroyView, since EventBus rejects registering the same
        // subscriber twice.
        EventBus.getDefault().register(this)
        initViews()
        observeViewModel()
    }

    override fun loadPage(page: Int) {
        // The stored page counter is advanced before the request, so the response observer's
        // page == 1 check sees the page just requested.
        this.page += 1
        viewModel.getUserWantListen(roomUid, this.page, pageSize)
    }

    /**
     * Resetting to 1 makes the list observer replace rather than append. This runs on refresh,
     * after any successful controller call and on SongStationUserWantEvent.
     */
    override fun loadFirstPage() {
        page = 1
        viewModel.getUserWantListen(roomUid, page, pageSize)
    }

    private fun initViews() {
        mAdapter = MusicRankItemProvider(roomUid)
        viewBinding.smartRefreshLayout.apply {
            setEnableRefresh(true)
            setEnableAutoLoadMore(true)
            setEnableLoadMore(true)
        }
        viewBinding.recyclerView.apply {
            setHasFixedSize(true)
            setItemAnimator(null)
            setAdapter(mAdapter)
            setClipChildren(false)
            setClipToPadding(false)
        }
        // Only these two child views deliver clicks to onItemChildClick.
        mAdapter.addChildClickViewIds(R.id.live_iv_del, R.id.live_iv_check)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Repeated taps inside the fast-click window are dropped.
        if (ClickUtils.isFastClick()) return
        val data = mAdapter.getItem(position)
        if (view.id == R.id.live_iv_del) {
            viewModel.userWantListenController(data, deleteAction, position)
        }
        if (view.id == R.id.live_iv_check) {
            // A song already flagged as downloaded, or present in the user's cached list, is
            // marked at once. Otherwise it is downloaded first and marked after success. With no
            // session user the cache key becomes the string "null".
            if (data.isDownload || MusicListManager.containsMusic(data, UserSession.getUserInfo()?.uid.toString())) {
                viewModel.userWantListenController(data, checkAction, position)
            } else {
                checkAndDownload(data, position)
            }
        }
    }

    private fun observeViewModel() {
        // Errors appear as toasts only while the fragment has an activity.
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            activity?.run {
                ContextUtils.showToast(this, it)
            }
        }
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            if (it) showProgress2() else dismissProgress2()
        }
        // The result is a triple whose first element is the action code and whose third is the
        // song passed on to the player.
        viewModel.userWantListenControllerLiveData.observe(viewLifecycleOwner) {
            loadFirstPage()
            activity?.run {
                ContextUtils.showToast(this, this@SongStationUserWantFragment.getString(R.string.live_song_station_controller_success))
            }
            if (it.first == checkAction) { //做标记，则处理播放器的歌单
                EventBus.getDefault().post(
                    SongStationMusicUpdateEvent(
                        playMusic = it.third
                    )
                )
            }
        }
        // The total from every page response, not just the first, is broadcast.
        viewModel.userWantListenLiveData.observe(viewLifecycleOwner) {
            EventBus.getDefault().post(
                SongStationUserWantRequestEvent(
                    roomUid,
                    it.total,
                    roomUid
                )
            )
            val items = it.list
            // An empty first page clears the list and shows the no-data view. A non-empty first
            // page replaces the list, and later pages append.
            if (page == 1 && items.isEmpty()) {
                mAdapter.data.clear()
                mAdapter.notifyDataSetChanged()
                mAdapter.setEmptyView(EmptyTextBinding.inflate(layoutInflater).root.apply {
                    text = mActivity.getString(R.string.live_song_station_no_more_data)
                })
            } else if (page == 1) mAdapter.setList(items) else mAdapter.addData(items)
            finishLoading()
            // A full page of 20 leaves load-more on, so the next page is requested even if it
            // turns out empty.
            if (items.size < pageSize) {
                setNoMore(true)
            }
        }
        // The initial request uses whatever value the page counter holds at this point.
        viewModel.getUserWantListen(roomUid, page, pageSize)
    }

    private fun checkAndDownload(musicInfo: MusicListInfo, pos: Int) {
        // The permission set depends on API level: READ_MEDIA_AUDIO from 33, write plus read below
        // 29, read alone for 29 to 32. If these are not granted, they are requested and the method
        // returns, so the user must tap again after granting.
        if (!PermissionChecker.hasStoragePermission(mActivity)) {
            val requestPermissions = if (Build.VERSION.SDK_INT >= 33) {
                arrayOf(android.Manifest.permission.READ_MEDIA_AUDIO)
            } else if (Build.VERSION.SDK_INT < 29) {
                arrayOf<String>(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                )
            } else {
                arrayOf<String>(
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }
            if (!EasyPermissions.hasPermissions(mActivity, *requestPermissions)) {
                EasyPermissions.requestPermissions(
                    mActivity,
                    "You need to enable read and write permissions in the settings",
                    10000,
                    *requestPermissions
                )
                return
            }
        }
        // Skipping songs already downloaded, cached or in progress keeps one row from starting two
        // tasks.
        if (musicInfo.isDownload || MusicListManager.containsMusic(musicInfo, UserSession.getUserInfo()?.uid.toString()) || musicInfo.isDownloading) {
            return
        }
        downloadMusic(musicInfo, pos)
    }

    private fun downloadMusic(bean: MusicListInfo, pos: Int) {
        // The row is found by the position captured at click time, and its downloading flag drives
        // the row's redraw.
        val data = mAdapter.getItem(pos) as MusicListInfo
        data.isDownloading = true
        mAdapter.notifyItemChanged(pos)
        // Each download replaces this reference, so only the most recent task is cancelled in
        // onDestroyView.
        downloadTask = MusicDownloadTask(mActivity)
        downloadTask?.setListener(object : MusicDownloadTask.DownloadListener {
            override fun onFailure() {
                // The callbacks touch the adapter, so each is posted to the UI thread.
                mActivity.runOnUiThread {
                    handleDownloadFailure(pos)
                }
            }

            override fun onSuccess(path: String) {
                isDownloading = false
                mActivity.runOnUiThread {
                    handleDownloadSuccess(path, bean, pos)
                }
            }

            override fun onProgress(progress: Int) {
                isDownloading = true
                mActivity.runOnUiThread {
                    updateDownloadProgress(pos, progress)
                }
            }
        })
        downloadTask?.execute(bean.musicUrl, bean.musicName)
    }

    private fun handleDownloadSuccess(path: String, bean: MusicListInfo, pos: Int) {
        // An empty path skips scanning, caching and the check action.
        if (path.isNotEmpty()) {
            // The scan broadcast asks the media scanner to index the new file.
            mActivity.sendBroadcast(
                Intent(
                    "android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                    Uri.fromFile(
                        File(
                            path
                        )
                    )
                )
            )

            // Add the downloaded file to the user's cached music list
            val cacheMusicList = MusicListManager.loadMusicListWithTimeout(UserSession.getUserInfo()?.uid.toString())
            cacheMusicList.add(
                MusicListInfo(
                    bean.id, bean.musicAuthor, bean.musicName, path,
                    bean.musicDuration, false
                )
            )
            MusicListManager.saveMusicList(cacheMusicList, UserSession.getUserInfo()?.uid.toString())
            EventBus.getDefault().post(MusicDownloadEvent())
            // The list can be reloaded or shortened while a download runs, so a position past the
            // end is ignored instead of throwing.
            if (pos >= mAdapter.data.size) return
            val data = mAdapter.getItem(pos) as MusicListInfo
            data.isDownloading = false
            data.isDownload = true
            mAdapter.notifyItemChanged(pos)
            // The check goes out with the original bean, and its success reloads the first page
            // through the controller observer.
            viewModel.userWantListenController(bean, checkAction, pos)
        }
    }

    private fun handleDownloadFailure(pos: Int) {
        ContextUtils.showToast(
            mActivity,
            getString(R.string.live_room_music_download_fail),
        )
        isDownloading = false
        // Same stale-position guard as on success; the row returns to not-downloaded so it can be
        // tapped again.
        if (pos >= mAdapter.data.size) return
        val data = mAdapter.getItem(pos) as MusicListInfo
        data.isDownloading = false
        data.isDownload = false
        mAdapter.notifyItemChanged(pos)
    }

    /**
     * The progress value is stored on the item itself and the row is redrawn to show it.
     */
    private fun updateDownloadProgress(pos: Int, progress: Int) {
        if (pos >= mAdapter.data.size) return
        (mAdapter.getItem(pos) as MusicListInfo).downloadProgress = progress
        mAdapter.notifyItemChanged(pos)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        // Cancels only the latest task, after unregistering, so no further events reach this view.
        downloadTask?.cancel()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSongStationUserWantEvent(event: SongStationUserWantEvent) {
        // An external SongStationUserWantEvent forces a reload from page 1.
        loadFirstPage()
    }
}
