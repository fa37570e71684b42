/*
 * Searches a music list by name in one of three modes picked by the launching intent. Mode 1
 * filters a passed-in list and plays tracks. Mode 2 asks the view model for a library search and
 * downloads chosen tracks. Mode 3 filters the locally saved list and appends chosen tracks to it.
 * onCreate calls initView, which reads the mode, room uid and source list, wires the search box,
 * then sets up the adapter and the LiveData observer. Row actions change the shared adapter rows
 * in place and post EventBus events; registration happens in initView and is undone in onDestroy,
 * which also cancels any running download.
 */
package com.valsafen.liveroom.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.liveroom.adapter.MusicListItemProvider
import app.liveroom.binding.RoomActivityMusicSearchBinding
import app.media.MusicDownloadTask
import app.user.UserSession
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.valsafen.common.utils.StatusBarHelper
import com.valsafen.common.utils.setSafeClickListenerIfNone
import com.valsafen.common.utils.showToast
import com.valsafen.liveroom.R
import com.valsafen.liveroom.entity.LocalDelMusicFIleEvent
import com.valsafen.liveroom.entity.MusicDownloadEditEvent
import com.valsafen.liveroom.entity.MusicDownloadEvent
import com.valsafen.liveroom.entity.PlayNewMusicEvent
import com.valsafen.liveroom.entity.message.LiveFinishEvent
import com.valsafen.liveroom.manager.MusicListHelper
import com.valsafen.liveroom.manager.MusicListManager
import com.valsafen.liveroom.manager.MusicPlayerManager
import com.valsafen.liveroom.viewmodel.NewChatRoomViewModel
import com.valsafen.network.business.entity.chatroom.MusicListInfo
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MusicSearchActivity: Hilt_MusicSearchActivity<RoomActivityMusicSearchBinding>() {

    /**
     * Used only in mode 2: the search request goes out through it and results come back on
     * musicListLiveData.
     */
    private val viewModel by viewModels<NewChatRoomViewModel>()

    // 搜索音乐类型
    private var musicType: Int = 1

    // 当前页面数据
    private var localMusicList: ArrayList<MusicListInfo>? = null

    /**
     * Taken from "EXTRA_ROOM_UID" (default 0) and passed only to the mode 2 library search.
     */
    private var roomUid = 0

    /**
     * Blocks a second download in mode 2; set true when a download starts and on each progress
     * report, false on success or failure.
     */
    private var downloading: Boolean = false

    /**
     * Only the latest task is kept, and that is the one onDestroy cancels.
     */
    private var downloadTask: MusicDownloadTask? = null
    /**
     * One adapter holds search results, play state and download state; rows are MusicListInfo
     * objects that are changed in place.
     */
    val adapter by lazy { MusicListItemProvider() }

    override fun generateViewBinding(): RoomActivityMusicSearchBinding {
        return RoomActivityMusicSearchBinding.inflate(layoutInflater)
    }

    /**
     * The layout has its own back icon, so the base title bar is hidden.
     */
    override fun hideTitleBar(): Boolean {
        return true
    }

    /**
     * Runs once from onCreate; the EventBus registration here is matched by the unregister in
     * onDestroy.
     */
    fun initView() {
        // 设置一个默认背景色
        StatusBarHelper.setStatusBarColor(this,android.graphics.Color.TRANSPARENT)
        StatusBarHelper.setLightStatusBarMode(this,true)
        EventBus.getDefault().register(this)
        // Modes other than 3 take the "extra_data" list; either source may be null, and
        // searchMusic then finds no matches.
        musicType = intent.getIntExtra("extra_type", 1)
        roomUid = intent.getIntExtra("EXTRA_ROOM_UID", 0)
        if (musicType == 3) {
            localMusicList = MusicListManager.getMusicList() as ArrayList<MusicListInfo>?
        } else {
            localMusicList = intent.getParcelableArrayListExtra("extra_data")
        }
        // 根据输入内容显示或隐藏清除按钮
        viewBinding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Reads the edit field itself rather than s; the clear icon shows only while the
                // text is non-empty.
                viewBinding.clearIcon.visibility = if (viewBinding.searchEdit.text.toString().isEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        })
        viewBinding.backIcon.setSafeClickListenerIfNone {
            finish()
        }
        viewBinding.clearIcon.setSafeClickListenerIfNone {
            // Clearing the text also empties the list, so results of the previous query are not
            // left on screen.
            viewBinding.searchEdit.setText("")
            viewBinding.clearIcon.visibility = View.GONE
            adapter.setNewData(arrayListOf())
        }
        // 点击搜索
        viewBinding.searchView.setSafeClickListenerIfNone {
            searchMusic()
        }
        // Must follow the read of musicType, because setupRecyclerView hands it to setMode.
        setupRecyclerView()
        observeMusicList()
    }

    /**
     * Trims the input; empty input shows a toast and stops. Modes 1 and 3 keep items whose
     * musicName contains the text, case-sensitively, so "Lo" matches "Love" but not "love". Mode 2
     * returns no result here; it arrives later through observeMusicList.
     */
    fun searchMusic() {
        var srcText = viewBinding.searchEdit.text.toString().trim()
        if (srcText.isEmpty()) {
            showToast(getString(R.string.live_room_please_input_content))
            return
        }
        when(musicType) {
            1, 3 -> {
                var musicList = ArrayList<MusicListInfo>()
                if (localMusicList != null) {
                    localMusicList!!.forEach {
                        if (it.musicName.contains(other = srcText)) {
                            musicList.add(it)
                        }
                    }
                }
                if (musicType == 1) {
                    adapter.setNewData(musicList)
                } else {
                    // Mode 3 results pass through MusicListHelper.markDownloaded; mode 1 results
                    // are shown as filtered.
                    adapter.setNewData(MusicListHelper.markDownloaded(musicList))
                }
            }
            2 -> {
                // The reply is not used here; the list fills when musicListLiveData emits.
                viewModel.getMusicLibList(roomUid, 0, srcText, 100, 1)
            }
        }
    }

    /**
     * A tap on a whole row always goes to playMusic, which acts only in mode 1. The play-status
     * icon is the only child view registered, and its action depends on the mode.
     */
    private fun setupRecyclerView() {
        viewBinding.searchList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MusicSearchActivity.adapter.apply {
                setMode(musicType)
                setOnItemClickListener { _, _, position ->
                    val musicInfo = this.getItem(position) as MusicListInfo
                    playMusic(musicInfo, position)
                }
                addChildClickViewIds(R.id.room_img_play_status)
                setOnItemChildClickListener(object : OnItemChildClickListener {
                    override fun onItemChildClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int
                    ) {
                        val musicInfo = this@MusicSearchActivity.adapter.getItem(position) as MusicListInfo
                        when (view.id) {
                            R.id.room_img_play_status -> {
                                if (musicType == 1) { // 播放音乐
                                    playMusic(musicInfo, position)
                                } else if (musicType == 2){ // 下载
                                    // Only one download runs at a time; a tap while one runs shows
                                    // a toast, and items already marked isDownload are ignored.
                                    if (downloading) {
                                        showToast(getString(R.string.live_room_music_downloading))
                                        return
                                    }
                                    if (!musicInfo.isDownload) {
                                        downloadMusic(musicInfo, position)
                                    }
                                } else if (musicType == 3) { // 添加到本地音乐列表
                                    // In mode 3, isDownload marks an item already added, so repeat
                                    // taps return before anything is saved.
                                    if (musicInfo.isDownload) {
                                        return
                                    }
                                    musicInfo.isDownload = true

                                    this@MusicSearchActivity.adapter.notifyItemChanged(position)

                                    // Loads the current user's saved list by uid string, starts an
                                    // empty list if none comes back, appends the item and saves
                                    // the whole list again.
                                    var musicList = MusicListManager.loadMusicListWithTimeout(UserSession.getUserInfo()?.uid.toString())
                                    if (musicList == null) musicList = arrayListOf<MusicListInfo>()
                                    musicList.add(musicInfo)
                                    MusicListManager.saveMusicList(musicList, UserSession.getUserInfo()?.uid.toString())
                                    // 发送添加事件
                                    EventBus.getDefault().post(MusicDownloadEvent())
                                    // Both events are posted only after saveMusicList has been
                                    // called.
                                    EventBus.getDefault().post(MusicDownloadEditEvent())
                                    showToast(getString(R.string.live_room_music_add_local_success))
                                }
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Every emission replaces all adapter data after passing through markDownloaded.
     */
    private fun observeMusicList() {
        viewModel.musicListLiveData.observe(this) { musicList ->
            adapter.setNewData(MusicListHelper.markDownloaded(musicList))
        }
    }

    /**
     * Does nothing outside mode 1. If the tapped track is the current one, playback is toggled and
     * the row's playStatus flips: 1 becomes 2, and any other value becomes 1; it returns without
     * posting events. Any other track is selected, stopped and toggled, and becomes the only row
     * marked isPlaying; both of these paths then post MusicDownloadEvent and
     * MusicDownloadEditEvent.
     */
    fun playMusic(musicInfo: MusicListInfo, position: Int) {
        if (musicType == 1) {
            // 播放音乐
            val currentMusic = MusicPlayerManager.currentMusic
            if (currentMusic != null){
                if (musicInfo.id == currentMusic.id) {
                    MusicPlayerManager.togglePlayback()
                    if (adapter.data[position].playStatus == 1) {
                        adapter.data[position].playStatus = 2
                    } else {
                        adapter.data[position].playStatus = 1
                    }
                    adapter.notifyItemChanged(position)
                    return
                } else {
                    // 切歌
                    MusicPlayerManager.selectMusic(musicInfo)
                    // selectMusic, then stopPlayback, then togglePlayback is the sequence used
                    // here to start a newly chosen track.
                    MusicPlayerManager.stopPlayback()
                    MusicPlayerManager.togglePlayback()
                    adapter.data.forEach {
                        it.isPlaying = false
                    }
                    musicInfo.isPlaying = true
                    // The whole list is redrawn because the row that was playing before may be at
                    // any position.
                    adapter.notifyDataSetChanged()
                }
            } else {
                MusicPlayerManager.selectMusic(musicInfo)
                MusicPlayerManager.stopPlayback()
                MusicPlayerManager.togglePlayback()
                musicInfo.isPlaying = true
                adapter.notifyItemChanged(position)
            }
            EventBus.getDefault().post(MusicDownloadEvent())
            EventBus.getDefault().post(MusicDownloadEditEvent())
        }
    }

    /**
     * Marks the tapped row as downloading, sets the busy flag and starts the task. Each listener
     * callback switches to the UI thread before it touches the adapter. It matches the row to
     * musicInfo by identity, because the tapped position can be stale after a new search or a
     * removal.
     */
    private fun downloadMusic(musicInfo: MusicListInfo, position: Int) {
        adapter.getItem(position).isDownloading = true
        adapter.notifyItemChanged(position)
        downloading = true
        downloadTask = MusicDownloadTask(this)
        downloadTask!!.setListener(object : MusicDownloadTask.DownloadListener {
            override fun onProgress(progress: Int) {
                downloading = true
                runOnUiThread {
                    // The row is looked up by its item; if the item is no longer in the list,
                    // the update is skipped.
                    val index = adapter.data.indexOfFirst { it === musicInfo }
                    if (index < 0) return@runOnUiThread
                    adapter.getItem(index).downloadProgress = progress
                    adapter.notifyItemChanged(index)
                }
            }

            override fun onSuccess(path: String) {
                downloading = false
                runOnUiThread {
                    if (path.isNotEmpty()) {

                        // Sends the media scanner broadcast for the new file.
                        sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(path))))

                        // The saved entry is a new MusicListInfo built from the search item, with
                        // the downloaded path as its fourth argument; the search row itself is
                        // only flagged.
                        var musicList = MusicListManager.loadMusicListWithTimeout(UserSession.getUserInfo()?.uid.toString())
                        if (musicList == null) musicList = arrayListOf<MusicListInfo>()
                        musicList.add(
                            MusicListInfo(musicInfo.id,
                                musicInfo.musicAuthor,
                                musicInfo.musicName,
                                path,
                                musicInfo.musicDuration,
                                false)
                        )
                        MusicListManager.saveMusicList(musicList, UserSession.getUserInfo()?.uid.toString())
                        // 有新歌，更新本地下载的列表
                        EventBus.getDefault().post(MusicDownloadEvent())
                        // Saving and MusicDownloadEvent happen even if the row is gone; only the
                        // row update and MusicDownloadEditEvent are skipped then.
                        val index = adapter.data.indexOfFirst { it === musicInfo }
                        if (index < 0) return@runOnUiThread
                        adapter.getItem(index).isDownloading = false
                        adapter.getItem(index).isDownload = true
                        adapter.notifyItemChanged(index)
                        EventBus.getDefault().post(MusicDownloadEditEvent())
                    }
                }
            }

            // Shows a toast and clears the row's downloading flag; its downloadProgress is left as
            // it was.
            override fun onFailure() {
                downloading = false
                runOnUiThread {
                    showToast(getString(R.string.live_room_music_download_fail))
                    val index = adapter.data.indexOfFirst { it === musicInfo }
                    if (index < 0) return@runOnUiThread
                    adapter.getItem(index).isDownloading = false
                    adapter.notifyItemChanged(index)
                }
            }
        })
        // The task is given the remote musicUrl and the musicName.
        downloadTask!!.execute(musicInfo.musicUrl, musicInfo.musicName)
    }

    /**
     * Closes this screen when a LiveFinishEvent is posted; it is handled on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveFinishEvent(event: LiveFinishEvent) {
        finish()
    }


    /**
     * Removes every row whose musicUrl equals that of the deleted item, so duplicates go as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun localDelMusicFIleEvent(event: LocalDelMusicFIleEvent) {
        // 遍历副本，避免删除时修改正在遍历的列表
        adapter.data.toList().forEach {
            if (it.musicUrl == event.playMusic.musicUrl) {
                adapter.remove(it)
            }
        }
    }

    /**
     * Router injection runs before initView reads the intent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops event delivery to this destroyed activity; cancel stops only the
        // latest download task.
        EventBus.getDefault().unregister(this)
        downloadTask?.cancel()
    }

    /**
     * Re-syncs play marks: each row's isPlaying is cleared, and rows whose musicUrl equals the
     * current track's get isPlaying true and playStatus 1. With no current track every row is left
     * unmarked, and the playStatus of other rows is not reset.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun playNewMusicEvent(event: PlayNewMusicEvent) {
        val currentMusic = MusicPlayerManager.currentMusic
        adapter.data.forEach {
            it.isPlaying = false
            if (currentMusic != null && it.musicUrl == currentMusic.musicUrl) {
                it.isPlaying = true
                it.playStatus = 1
            }
        }
        adapter.notifyDataSetChanged()
    }
}
