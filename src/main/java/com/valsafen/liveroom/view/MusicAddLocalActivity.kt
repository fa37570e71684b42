/*
 * Shows audio files found on the device so the user can add them one at a time to the signed-in
 * user's saved music list, and links to a multi-select edit page, a search page and a scan page.
 * The scan result lives in localMusic and is converted to MusicListInfo rows for
 * MusicDownloadAdapter. Adding a row saves the list through MusicListManager and then posts
 * events. The MusicDownloadEditEvent, whether posted here or by the edit page, comes back to
 * musicDownloadEvent, which rescans and rebuilds the rows. The scan page hands back its result
 * through MusicListManager's pending list, not through the Intent.
 */
package com.valsafen.liveroom.view

import com.alibaba.android.arouter.launcher.ARouter
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.liveroom.adapter.MusicDownloadAdapter
import app.liveroom.binding.MusicAddLocalActivityBinding
import app.media.MusicScanner
import app.media.PermissionChecker
import app.user.UserSession
import com.valsafen.base.view.BaseViewBindingActivity
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.StatusBarHelper
import com.valsafen.liveroom.R
import com.valsafen.liveroom.entity.MusicDownloadEditEvent
import com.valsafen.liveroom.entity.MusicDownloadEvent
import com.valsafen.liveroom.entity.MusicFile
import com.valsafen.liveroom.entity.message.LiveFinishEvent
import com.valsafen.liveroom.manager.MusicListHelper
import com.valsafen.liveroom.manager.MusicListManager
import com.valsafen.liveroom.manager.MusicPlayerManager
import com.valsafen.network.business.entity.chatroom.MusicListInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

/**
 * 歌单本地添加音乐页面
 */
class MusicAddLocalActivity : BaseViewBindingActivity<MusicAddLocalActivityBinding>() {
    /**
     * Created on first access in setupAdapter, and every later refresh goes through setList on
     * this same instance.
     */
    private val adapter: MusicDownloadAdapter by lazy { MusicDownloadAdapter() }
    /**
     * Raw scan result, which stays null until a scan with storage permission runs or onScanClick
     * sets it to an empty list; it is also the list the edit page receives.
     */
    private var localMusic: ArrayList<MusicFile>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        initView()
    }

    override fun generateViewBinding(): MusicAddLocalActivityBinding =
        MusicAddLocalActivityBinding.inflate(layoutInflater)

    fun initView() {
        StatusBarHelper.setStatusBarColor(this, Color.TRANSPARENT)
        StatusBarHelper.setLightStatusBar(this, true)
        // Registered before the list loads so that edit events posted by other pages are received;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this)

        initOnClick()

        setupAdapter()
        loadLocalMusic()
    }

    private fun initOnClick() {
        viewBinding.roomImgBack.setOnClickListener { onBackClick(it) }
        viewBinding.roomTvEdit.setOnClickListener { onAddEditClick(it) }
        viewBinding.roomEtSearch.setOnClickListener { onSearchClick(it) }
        viewBinding.roomTvScan.setOnClickListener { onScanClick(it) }
    }

    private fun setupAdapter() {
        val recyclerView = viewBinding.roomRvMusicList
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter

        // Only the play-status icon inside each row is registered, so the child listener below
        // fires for that view alone.
        adapter.addChildClickViewIds(R.id.room_img_play_status)

        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                when (view.id) {
                    R.id.room_img_play_status -> {
                        val data = this@MusicAddLocalActivity.adapter.getItem(position)
                        // A row already flagged isDownload is skipped, so tapping it again does
                        // not append the same song a second time.
                        if (data.isDownload) {
                            return
                        }

                        // The flag is set and the row is redrawn before saving, so the icon
                        // changes right away.
                        data.isDownload = true
                        this@MusicAddLocalActivity.adapter.notifyItemChanged(position)

                        // A missing saved list falls back to an empty one, so the first added song
                        // starts a new list stored under the user's uid text.
                        val musicList = MusicListManager.loadMusicListWithTimeout(UserSession.getUserInfo()?.uid.toString()) ?: arrayListOf()
                        musicList.add(data)
                        MusicListManager.saveMusicList(musicList, UserSession.getUserInfo()?.uid.toString())

                        // MusicDownloadEditEvent also reaches this activity's own
                        // musicDownloadEvent, which rescans and rebuilds every row.
                        EventBus.getDefault().post(MusicDownloadEvent())
                        EventBus.getDefault().post(MusicDownloadEditEvent())

                        // 刷新播放列表
                        MusicPlayerManager.reloadPlaylist()

                        ContextUtils.showToast(this@MusicAddLocalActivity, getString(R.string.live_room_music_add_local_success))
                    }
                }
            }
        })
    }

    /**
     * 扫描音频文件
     */
    private fun loadLocalMusic() {
        // Without storage permission nothing is scanned, and the list keeps whatever it showed
        // before.
        if (PermissionChecker.hasStoragePermission(this)) {
            localMusic = MusicScanner.loadMusicFiles(this)
            val convert = ArrayList<MusicListInfo>()
            localMusic?.forEach {
                // The duration is divided by 1000 before it is stored, so 185000 becomes 185, and
                // the last argument is true for every scanned file.
                convert.add(MusicListInfo(it.id, it.artist, it.name, it.path, it.duration / 1000, true))
            }
            adapter.setList(MusicListHelper.markDownloadedAndPlaying(convert))
        }
    }


    private fun onBackClick(view: View) {
        finish()
    }

    private fun onAddEditClick(view: View) {
        Intent(this, MusicAddLocalEditActivity::class.java).apply {
            // Passes the raw scan list, which is null if no scan has run; the edit page reads it
            // under the same key.
            putExtra("extra_data", localMusic)
            startActivity(this)
        }
    }

    private fun onSearchClick(view: View) {
        // Takes the rows as the adapter currently marks them and stores them in MusicListManager
        // before the search page starts, so that page can read them.
        val musicList = adapter.data as ArrayList<MusicListInfo>
        Intent(this, MusicSearchActivity::class.java).apply {
            putExtra("extra_type", 3)
            // 传递歌单列表给搜索页面
            MusicListManager.setMusicList(musicList)
            startActivity(this)
        }
    }

    /**
     * 扫描本地音乐（跳转到独立页面）
     */
    private fun onScanClick(view: View) {
        // Null is replaced by an empty list so the extra below is true rather than null when
        // nothing has been scanned.
        if (localMusic == null) {
            localMusic = arrayListOf()
        }

        Intent(this, MusicAddLocalScanActivity::class.java).apply {
            putExtra("extra_empty_data", localMusic?.isEmpty())
            // Request code 10000 must match the check in onActivityResult.
            startActivityForResult(this, 10000)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveFinishEvent(event: LiveFinishEvent) {
        // When the live session finishes, this page closes.
        finish()
    }

    /**
     * 监听歌单管理修改内容（需要获取最新歌单状态判断是否有下载状态）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun musicDownloadEvent(event: MusicDownloadEditEvent) {
        // Rescans and rebuilds every row from scratch, so the isDownload flags set by earlier taps
        // are replaced by whatever markDownloadedAndPlaying returns.
        loadLocalMusic()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10000 && resultCode == android.app.Activity.RESULT_OK) {
            // 获取扫描页面返回的音乐列表
            val musicList = MusicListManager.getPendingMusicList()
            // The pending list is cleared right after it is read, so a later result cannot pick up
            // the same list again.
            MusicListManager.clearPendingMusicList()
            
            // An empty or missing result leaves the current list and rows unchanged.
            if (musicList != null && musicList.isNotEmpty()) {
                localMusic = musicList

                val convert = ArrayList<MusicListInfo>()
                localMusic?.forEach {
                    convert.add(MusicListInfo(it.id, it.artist, it.name, it.path, it.duration / 1000, true))
                }
                adapter.setList(MusicListHelper.markDownloadedAndPlaying(convert))
            }
        }
    }

    override fun hideTitleBar(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
