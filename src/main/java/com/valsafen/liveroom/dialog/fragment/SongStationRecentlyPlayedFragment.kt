/*
 * Shows a paged list of recently played songs in a room's song station and lets the user request
 * one or, as host, download it first. The view model loads pages into the adapter, and the page
 * counter from the base class decides whether a result replaces or extends the list. Taps on an
 * item's status icon go either to a permission check and download, or straight to a song-selection
 * request. Download progress and results update the same adapter row, the user's saved local music
 * list and EventBus listeners.
 */
package com.valsafen.liveroom.dialog.fragment

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.base.binding.EmptyTextBinding
import app.liveroom.adapter.MusicStatusAdapter
import app.media.MusicDownloadTask
import app.media.PermissionChecker
import app.user.UserSession
import com.valsafen.common.utils.ClickUtils
import com.valsafen.common.utils.showToast
import com.valsafen.liveroom.R
import com.valsafen.liveroom.entity.MusicDownloadEvent
import com.valsafen.liveroom.entity.event.SongStationMusicUpdateEvent
import com.valsafen.liveroom.manager.MusicListManager
import com.valsafen.liveroom.viewmodel.SongStationViewModel
import com.valsafen.network.business.entity.chatroom.MusicListInfo
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import pub.devrel.easypermissions.EasyPermissions
import org.greenrobot.eventbus.EventBus
@AndroidEntryPoint
class SongStationRecentlyPlayedFragment : Hilt_SongStationRecentlyPlayedFragment() {

    private lateinit var adapter: MusicStatusAdapter
    /**
     * Read from the "room_id" argument in onCreate; stays 0 when there are no arguments.
     */
    private var roomId: Int = 0
    private var roomUid: Int = 0
    private val viewModel: SongStationViewModel by viewModels()
    private val pageSize: Int = 20
    /**
     * Set true by download progress and false on success or failure; only this fragment's listener
     * writes it.
     */
    private var isDownloading = false
    /**
     * Holds only the latest download task, which is cancelled when the view is destroyed; starting
     * another download replaces the reference.
     */
    private var downloadTask: MusicDownloadTask? = null

    companion object {
        /**
         * The two ids go into the argument keys that onCreate reads back, so the names must match
         * there.
         */
        fun newInstance(roomId: Int,roomUid:Int): SongStationRecentlyPlayedFragment {
            val fragment = SongStationRecentlyPlayedFragment()
            val args = Bundle()
            args.putInt("room_id", roomId)
            args.putInt("room_uid", roomUid)
            fragment.arguments = args
            return fragment
        }
    }

    override fun loadPage(page: Int) {
        // Pre-increments the shared page counter before the request, so after page 1 this asks for
        // page 2, and the list observer then appends instead of replacing.
        viewModel.getRecentlyPlayed(roomId = roomId, roomUid = roomUid, pageNo = ++this.page, pageSize = pageSize)
    }

    override fun loadFirstPage() {
        // Resetting to 1 makes the list observer replace the adapter data rather than append to
        // it.
        page = 1
        viewModel.getRecentlyPlayed(roomId = roomId, roomUid = roomUid, pageNo = page, pageSize = pageSize)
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
        EventBus.getDefault().unregister(this@SongStationRecentlyPlayedFragment)
        // Stops an unfinished download so its callbacks no longer update this fragment's adapter.
        downloadTask?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        observeViewModel()
    }

    private fun initRecyclerView() {
        adapter = MusicStatusAdapter()
        viewBinding.smartRefreshLayout.apply {
            setEnableRefresh(true)
            setEnableAutoLoadMore(true)
            setEnableLoadMore(true)
        }
        viewBinding.recyclerView.apply {
            setHasFixedSize(true)
            // With no item animator, the frequent progress updates refresh rows in place without
            // animation.
            itemAnimator = null
            adapter = this@SongStationRecentlyPlayedFragment.adapter
            clipChildren = false
            clipToPadding = false
        }
        // Only this icon is registered, so onItemChildClick receives clicks for the status view
        // alone.
        adapter.addChildClickViewIds(R.id.live_iv_status)
        adapter.setOnItemChildClickListener { _, view, position ->
            onItemChildClick(view, position)
        }
    }

    private fun onItemChildClick(view: View, position: Int) {
        // Drops repeated taps that come too close together, so one tap cannot start two downloads
        // or two requests.
        if (ClickUtils.isFastClick()) return
        val bean = adapter.getItem(position) as MusicListInfo
        when (view.id) {
            R.id.live_iv_status -> {
                // Items that are not requestable ignore the tap; after a successful request the
                // selection observer sets this flag to false.
                if (bean.isBoolCanReq()) {
                    // Only the host needs a local copy: when the current user is the room's host
                    // and the song is neither downloaded nor in their saved list, it is fetched
                    // first; any other case requests the song directly.
                    if (LiveRoomCacheInfo.getRoomInfo()?.hostUid == UserSession.getUserInfo()?.uid) {
                        if (!bean.isDownload && !MusicListManager.containsMusic(bean,UserSession.getUserInfo()?.uid.toString())) {
                            checkPermissionAndDownload(bean, position)
                        } else {
                            viewModel.selectSongPlayByRecentlyPlayed(roomUid,bean, position)
                        }
                    }else{
                        viewModel.selectSongPlayByRecentlyPlayed(roomUid,bean, position)
                    }
                }
            }
        }
    }

    private fun startDownload(item: MusicListInfo, position: Int) {
        (adapter.getItem(position) as MusicListInfo).isDownloading =true
        // Rebinding the row shows its downloading state before any progress arrives.
        adapter.notifyItemChanged(position)
        downloadTask = MusicDownloadTask(mActivity)

        downloadTask?.setListener(object: MusicDownloadTask.DownloadListener{
            override fun onProgress(progress: Int) {
                isDownloading = true
                // Listener callbacks switch to the UI thread before touching the adapter.
                mActivity.runOnUiThread {
                    // Checks the index because the list may have been refreshed or shrunk while
                    // the download ran.
                    if (position < adapter.data.size) {
                        (adapter.getItem(position) as MusicListInfo).setDownloadProgress(progress)
                        adapter.notifyItemChanged(position)
                    }
                }
            }

            override fun onSuccess(filePath: String) {
                isDownloading = false
                mActivity.runOnUiThread {
                    // With an empty path nothing is saved and the row keeps its downloading state.
                    if (filePath.isNotEmpty()) {
                        // Asks the media scanner to index the new file so other apps can see it.
                        mActivity.sendBroadcast(
                            Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.fromFile(File(filePath))
                            )
                        )
                        val musicList: MutableList<MusicListInfo> =
                            MusicListManager.loadMusicListWithTimeout(UserSession.getUserInfo()?.uid.toString()) as MutableList<MusicListInfo>
                        // Appends an entry that keeps the item's id, author, name and duration but
                        // points at the local file path instead of the remote URL.
                        musicList.add(
                            MusicListInfo(
                                item.id,
                                item.musicAuthor,
                                item.musicName,
                                filePath,
                                item.musicDuration,
                                false
                            )
                        )
                        // Saves under the current user's uid, the same key that containsMusic
                        // checks, so the song is found as local on the next tap.
                        MusicListManager.saveMusicList(musicList,UserSession.getUserInfo()?.uid.toString())
                        // 触发更新播放列表事件
                        EventBus.getDefault().post(MusicDownloadEvent())
                        if (position < adapter.data.size) {
                            (adapter.getItem(position) as MusicListInfo).setDownloading(false)
                            (adapter.getItem(position) as MusicListInfo).isDownload = true
                            adapter.notifyItemChanged(position)
                        }
                    }
                }
            }

            override fun onFailure() {
                mActivity.runOnUiThread {
                    mActivity.showToast(
                        getString(R.string.live_room_music_download_fail)
                    )
                    isDownloading = false
                    if (position < adapter.data.size) {
                        (adapter.getItem(position) as MusicListInfo).setDownloading(false)
                        (adapter.getItem(position) as MusicListInfo).isDownload = false
                        adapter.notifyItemChanged(position)
                    }
                }
            }
        })

        // Downloads from the item's remote URL, and passes the song name too.
        downloadTask?.execute(item.musicUrl, item.musicName)
    }

    private fun checkPermissionAndDownload(item: MusicListInfo, position: Int) {
        // The permission block is skipped entirely when the checker already reports storage
        // access.
        if (!PermissionChecker.hasStoragePermission(mActivity)) {
            val perms: Array<String>
            when {
                // Picks permissions by platform level: API 33+ needs audio-media read, below API
                // 29 both write and read external storage, and API 29 to 32 read only.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                    // Android 13+ (API 33+)
                    perms = arrayOf(
                        android.Manifest.permission.READ_MEDIA_AUDIO
                    )
                }

                Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> {
                    perms = arrayOf(
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                }

                else ->
                    // Android 10-12 (API 29-32)
                    perms = arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            if (!EasyPermissions.hasPermissions(
                    mActivity, *perms
                )
            ) {
                EasyPermissions.requestPermissions(
                    mActivity,
                    "You need to enable read and write permissions in the settings",
                    10000,
                    *perms
                )
                // Returns without downloading, so the download starts only on a later tap once
                // permission is held.
                return
            }
        }
        // Repeats the host's checks, so an already downloaded or saved song is not fetched again.
        if (!item.isDownload && !MusicListManager.containsMusic(item,UserSession.getUserInfo()?.uid.toString()) && !item.isDownload) {
            startDownload(item, position)
        }
    }

    private fun observeViewModel() {
        viewModel.errorLiveData.observe(viewLifecycleOwner) { error ->
            activity?.showToast(error)
        }

        viewModel.loadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                showProgress2()
            } else {
                dismissProgress2()
            }
        }

        // The pair's first value is the adapter position and its second is passed on in the update
        // event.
        viewModel.selectSongPlayLiveData.observe(viewLifecycleOwner) { pair ->
            mActivity.showToast(getString(R.string.live_song_station_music_add_success))
            (adapter.getItem(pair.first) as MusicListInfo).isBoolCanReq =false
            adapter.notifyItemChanged(pair.first)
            EventBus.getDefault().post(SongStationMusicUpdateEvent(pair.second))
        }

        viewModel.recentlyPlayedLiveData.observe(viewLifecycleOwner) { list ->
            if (page == 1 && list.isEmpty()) {
                val empty = EmptyTextBinding.inflate(layoutInflater).root
                empty.text = mActivity.getString(R.string.live_song_station_no_more_data)
                adapter.setEmptyView(empty)
            } else if (page == 1) {
                adapter.setList(list)
            } else {
                adapter.addData(list)
            }
            finishLoading()
            // A short page ends paging; for example 12 items against a page size of 20 turns off
            // further load-more.
            if(list.size< pageSize){
                setNoMore(true)
            }
        }

        // Starts the first load with whatever the page counter holds when observers are attached.
        viewModel.getRecentlyPlayed(roomId = roomId, roomUid = roomUid,pageNo = page, pageSize = pageSize)
    }
}
