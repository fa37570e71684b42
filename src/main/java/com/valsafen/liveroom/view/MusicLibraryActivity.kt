/*
 * Shows a room's music library as a row of category tags above a paged track list, and downloads a
 * chosen track to local storage. onCreate reads the room id and then calls initView, which
 * registers for EventBus events, wires clicks and lists, and asks the view model for tag types.
 * When the types arrive, the first tag is checked and its first page is requested. Each list
 * result replaces or extends the adapter, depending on `page`. `page` and `musicType` are shared
 * by every list request: refresh, load-more, tag clicks and edit events only change them and
 * request again. A finished download is added to the user's saved music list, then a
 * MusicDownloadEvent is posted and the player playlist is reloaded.
 */
package com.valsafen.liveroom.view

import app.liveroom.adapter.MusicDownloadAdapter
import app.liveroom.adapter.MusicTagItemProvider
import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.valsafen.base.R as BaseR
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.StatusBarHelper
import com.valsafen.common.utils.setSafeClickListenerIfNone
import com.valsafen.liveroom.R
import com.valsafen.liveroom.entity.MusicDownloadEditEvent
import com.valsafen.liveroom.entity.MusicDownloadEvent
import com.valsafen.liveroom.entity.PlayNewMusicEvent
import com.valsafen.liveroom.entity.message.LiveFinishEvent
import com.valsafen.liveroom.manager.MusicListHelper
import com.valsafen.liveroom.manager.MusicListManager
import com.valsafen.liveroom.manager.MusicPlayerManager
import com.valsafen.liveroom.viewmodel.NewChatRoomViewModel
import com.valsafen.network.business.entity.chatroom.MusicListInfo
import com.valsafen.network.business.entity.chatroom.MusicTagInfo
import app.liveroom.binding.MusicLibraryBinding
import java.io.File
import app.media.MusicDownloadTask
import app.media.PermissionChecker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.EasyPermissions
import app.user.UserSession

class MusicLibraryActivity : Hilt_MusicLibraryActivity<MusicLibraryBinding>() {

    override fun generateViewBinding(): MusicLibraryBinding {
        return MusicLibraryBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModels<NewChatRoomViewModel>()

    /**
     * Type of the checked tag. It is set from the first tag on load and from each tag click, and
     * is sent with every list request and to the edit screen as "extra_type".
     */
    var musicType = 0

    /**
     * Set true on every progress callback and false when a download succeeds or fails.
     */
    var downloading = false

    /**
     * Holds only the most recently started task, so a later download replaces the reference and
     * only that task can be cancelled here.
     */
    var downloadTask: MusicDownloadTask? = null

    val pageSize = 20

    /**
     * One-based page index: refresh, tag change and edit events reset it to 1, and load-more
     * increments it before requesting.
     */
    var page = 1

    private val tagAdapter: MusicTagItemProvider by lazy {
        MusicTagItemProvider()
    }

    private val musicAdapter: MusicDownloadAdapter by lazy {
        MusicDownloadAdapter()
    }

    fun initView() {
        StatusBarHelper.setStatusBarColor(this, Color.TRANSPARENT)
        StatusBarHelper.setLightStatusBar(this, true)
        EventBus.getDefault().register(this)

        initOnClick()
        initRecyclerViews()
        observeViewModel()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun musicDownloadEvent(event: MusicDownloadEditEvent) {
        // Restarting at page 1 makes the list observer replace the rows instead of appending them.
        page = 1
        viewModel.getMusicLibList(roomUid, musicType, "", pageSize, page)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveFinishEvent(event: LiveFinishEvent) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun playNewMusicEvent(event: PlayNewMusicEvent) {
        // Recomputes the downloaded and playing flags over the current rows and resets the
        // adapter, so the row icons follow the newly played track.
        val list = MusicListHelper.markDownloadedAndPlaying(musicAdapter.data)
        musicAdapter.setNewInstance(list)
    }

    private fun observeViewModel() {
        viewModel.musicTypeListLiveData.observe(this) {
            // An empty or null type list leaves no tag checked and sends no list request.
            if (it.isNullOrEmpty()) {
                return@observe
            }
            (it[0] as MusicTagInfo).checked = true
            musicType = it[0].type
            tagAdapter.setNewInstance(it)

            // `page` is still at its initial 1 here, so this loads the first page of the first
            // tag.
            viewModel.getMusicLibList(roomUid, musicType, "", pageSize, page)
        }

        viewModel.musicListLiveData.observe(this) {
            // Any arriving list cancels the running download before the rows it points at are
            // replaced.
            downloadTask?.cancel()
            // Page 1 replaces the data, showing the full-screen empty view if there are no rows.
            // Later pages are appended.
            if (page == 1) {
                if (it.isEmpty()) {
                    musicAdapter.setNewInstance(arrayListOf())
                    val view = LayoutInflater.from(this).inflate(
                        BaseR.layout.base_layout_full_screen_empty,
                        null
                    )
                    musicAdapter.setEmptyView(view)
                } else {
                    musicAdapter.setNewInstance(it)
                }
            } else {
                musicAdapter.addData(it)
            }
            finishLoading()
            // The end is decided by a threshold of 15, not by pageSize 20. For example, a page of
            // 18 rows still allows load-more, while 14 rows turns it off.
            setNoMore(it.size < 15)
        }

        viewModel.getMusicLibType()
    }

    private fun initRecyclerViews() {

        viewBinding.roomRvMusicTag.layoutManager = LinearLayoutManager(viewBinding.roomRvMusicTag.context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        viewBinding.roomRvMusicTag.adapter = tagAdapter

        // Single selection: every tag is unchecked, the tapped one is checked, the whole row is
        // redrawn, and page 1 of that type is loaded.
        tagAdapter.setOnItemClickListener { _, _, position ->
            for (i in tagAdapter.data) (i as MusicTagInfo).checked = false

            val item = tagAdapter.data[position] as MusicTagInfo
            item.checked = true
            tagAdapter.notifyDataSetChanged()

            musicType = item.type
            page = 1
            viewModel.getMusicLibList(roomUid, musicType, "", pageSize, page)
        }

        viewBinding.roomRvMusicList.layoutManager = LinearLayoutManager(viewBinding.roomRvMusicList.context)
        viewBinding.roomRvMusicList.adapter = musicAdapter

        musicAdapter.addChildClickViewIds(R.id.room_img_play_status)
        musicAdapter.setOnItemChildClickListener { _, view, position ->
            val item = musicAdapter.getItem(position)

            when (view.id) {
                R.id.room_img_play_status -> {

                    // The requested set depends on the SDK level: 33 and up asks for
                    // READ_MEDIA_AUDIO, below 29 asks for write plus read, and 29 to 32 asks for
                    // read only. If these are missing, a request with code 10000 is made and this
                    // tap is dropped, so the user must tap again after granting.
                    if (PermissionChecker.hasStoragePermission(this@MusicLibraryActivity).not()) {

                        val permissions: Array<String> = if (Build.VERSION.SDK_INT >= 33) {
                            // Android 13+ 读取音频权限
                            arrayOf(Manifest.permission.READ_MEDIA_AUDIO)
                        } else if (Build.VERSION.SDK_INT < 29) {
                            // Android 10以下，请求写权限
                            arrayOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                        } else {
                            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                        }
                        // 如果无权限，检查并申请权限
                        if (EasyPermissions.hasPermissions(
                                this@MusicLibraryActivity,
                                *permissions
                            ).not()
                        ) {
                            EasyPermissions.requestPermissions(
                                this@MusicLibraryActivity,
                                "You need to enable read and write permissions in the settings",
                                10000,
                                *permissions
                            )
                            return@setOnItemChildClickListener
                        }
                    }

                    // Downloads only when the row is neither downloaded nor downloading and the
                    // track is not already in the saved list kept under the current user's uid
                    // string.
                    if (item.isDownload.not() &&
                        MusicListManager.containsMusic(
                            item,
                            UserSession.getUserInfo()?.uid.toString()
                        )
                            .not() && item.isDownloading.not()
                    ) {
                        downloadMusic(item, position)
                    }
                }
            }
        }

        viewBinding.commonSmartRefreshLayout.setOnRefreshListener {
            page = 1
            viewModel.getMusicLibList(roomUid, musicType, "", pageSize, page)
        }
        viewBinding.commonSmartRefreshLayout.setOnLoadMoreListener {
            ++page
            viewModel.getMusicLibList(roomUid, musicType, "", pageSize, page)
        }
    }

    /**
     * The row is flagged as downloading before the task starts, so further taps on it fail the
     * isDownloading check. `position` is captured once and reused by every callback.
     */
    private fun downloadMusic(item: MusicListInfo, position: Int) {

        (musicAdapter.getItem(position)).isDownloading = true
        musicAdapter.notifyItemChanged(position)

        downloadTask = MusicDownloadTask(this)

        downloadTask?.setListener(object : MusicDownloadTask.DownloadListener {

            // Progress is applied on the UI thread. The bounds check skips updates when a newer,
            // shorter list has replaced the rows.
            override fun onProgress(progress: Int) {
                downloading = true
                runOnUiThread {
                    if (position >= musicAdapter.data.size) {
                        return@runOnUiThread
                    }
                    (musicAdapter.getItem(position)).downloadProgress = progress
                    musicAdapter.notifyItemChanged(position)
                }
            }

            override fun onSuccess(musicPath: String) {
                downloading = false
                runOnUiThread {
                    if (musicPath.isNotEmpty()) {
                        // Asks the media scanner to index the new file at musicPath.
                        sendBroadcast(
                            Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.fromFile(File(musicPath))
                            )
                        )

                        // Reads the user's saved list (or starts an empty one) and appends an
                        // entry that stores the local file path in place of the remote URL. It
                        // then saves the list back, which is what containsMusic checks on later
                        // taps.
                        val musicList =
                            MusicListManager.loadMusicListWithTimeout(
                                UserSession.getUserInfo()?.uid.toString()
                            ) ?: arrayListOf()

                        musicList.add(
                            MusicListInfo(
                                item.id,
                                item.musicAuthor,
                                item.musicName,
                                musicPath,
                                item.musicDuration,
                                false
                            )
                        )
                        MusicListManager.saveMusicList(
                            musicList,
                            UserSession.getUserInfo()?.uid.toString()
                        )

                        // Lets other listeners and the player pick up the new local track.
                        EventBus.getDefault().post(MusicDownloadEvent())
                        MusicPlayerManager.reloadPlaylist()

                        // The same `position` may now index a different or missing row, so only an
                        // in-range position is marked as downloaded.
                        if (position >= musicAdapter.data.size) {
                            return@runOnUiThread
                        }
                        (musicAdapter.getItem(position)).isDownloading = false
                        (musicAdapter.getItem(position)).isDownload = true
                        musicAdapter.notifyItemChanged(position)
                    }
                }
            }

            // On failure both flags are cleared, so the row passes the download check again and
            // can be retried.
            override fun onFailure() {
                runOnUiThread {
                    ContextUtils.showToast(
                        this@MusicLibraryActivity,
                        getString(R.string.live_room_music_download_fail)
                    )
                    downloading = false
                    if (position >= musicAdapter.data.size) {
                        return@runOnUiThread
                    }
                    (musicAdapter.getItem(position)).isDownloading = false
                    (musicAdapter.getItem(position)).isDownload = false
                    musicAdapter.notifyItemChanged(position)

                }
            }
        })
        // The task receives the remote URL and the track name.
        downloadTask!!.execute(item.musicUrl, item.musicName)
    }

    /**
     * Read from the "EXTRA_ROOM_UID" extra in onCreate, with 0 when absent. It is passed to every
     * list request and to both child screens.
     */
    var roomUid = 0
        private set

    /**
     * Closes whichever indicator, refresh or load-more, started the request. It is called after
     * every list result.
     */
    private fun finishLoading() {
        if (viewBinding.commonSmartRefreshLayout.isRefreshing) {
            viewBinding.commonSmartRefreshLayout.finishRefresh()
        }

        if (viewBinding.commonSmartRefreshLayout.isLoading) {
            viewBinding.commonSmartRefreshLayout.finishLoadMore()
        }
    }

    private fun setNoMore(noMore: Boolean) {
        viewBinding.commonSmartRefreshLayout.setNoMoreData(noMore)
    }


    private fun initOnClick() {

        viewBinding.roomImgBack.setSafeClickListenerIfNone {
            finish()
        }

        // The edit screen gets the current tag type. The search screen gets the fixed type 2.
        viewBinding.roomTvEdit.setSafeClickListenerIfNone {
            val intent = Intent(this, MusicLibraryEditActivity::class.java)
            intent.putExtra("extra_type", musicType)
            intent.putExtra("EXTRA_ROOM_UID", roomUid)
            startActivity(intent)
        }

        viewBinding.roomEtSearch.setSafeClickListenerIfNone {
            val intent = Intent(this, MusicSearchActivity::class.java)
            intent.putExtra("extra_type", 2)
            intent.putExtra("EXTRA_ROOM_UID", roomUid)
            startActivity(intent)
        }
    }

    override fun hideTitleBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        // Must be read before initView, because the first list request made from the observers
        // uses roomUid.
        roomUid = intent.getIntExtra("EXTRA_ROOM_UID", 0)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the register call in initView so events stop after the screen is gone, then
        // cancels the latest download task.
        EventBus.getDefault().unregister(this)
        downloadTask?.cancel()
    }
}
