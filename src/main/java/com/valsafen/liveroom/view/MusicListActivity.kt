/*
 * Shows the current user's saved playlist for a room and lets the user play, pause, switch or
 * delete tracks, and open the edit, search, add-local and music-library screens. onCreate reads
 * the room uid, then initView registers this activity on EventBus, wires the buttons and the list,
 * and loads the playlist. loadMusicList builds every list state from the list stored under the
 * user's uid and from MusicPlayerManager's current track and play state. The main-thread
 * subscribers reload the list on playback, status and download events, delete a track when its
 * local file is removed, and close the screen when the live session ends.
 */
package com.valsafen.liveroom.view

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.liveroom.adapter.MusicPlayingAdapter
import app.liveroom.binding.RoomMusicListBinding
import app.user.UserSession
import com.valsafen.base.view.BaseViewBindingActivity
import com.valsafen.common.model.MineUserInfo
import com.valsafen.common.utils.ClickUtils
import com.valsafen.common.utils.StatusBarHelper
import com.valsafen.common.utils.setSafeClickListenerIfNone
import com.valsafen.common.utils.showToast
import com.valsafen.liveroom.R
import com.valsafen.liveroom.dialog.RoomCommonDialogFragment
import com.valsafen.liveroom.entity.LocalDelMusicFIleEvent
import com.valsafen.liveroom.entity.MusicDownloadEvent
import com.valsafen.liveroom.entity.PlayNewMusicEvent
import com.valsafen.liveroom.entity.PlayStatusChangeEvent
import com.valsafen.liveroom.entity.message.LiveFinishEvent
import com.valsafen.liveroom.manager.MusicListHelper
import com.valsafen.liveroom.manager.MusicListManager
import com.valsafen.liveroom.manager.MusicPlayerManager
import com.valsafen.network.business.entity.chatroom.MusicListInfo
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus

/**
 * 歌单列表页面
 */
class MusicListActivity : BaseViewBindingActivity<RoomMusicListBinding>() {
    /**
     * Created on first use. Its data list is the playlist on screen, and the click handlers,
     * deleteMusic and loadMusicList all read and change it.
     */
    private val adapter: MusicPlayingAdapter by lazy {
        MusicPlayingAdapter()
    }

    /**
     * Stays 0 when the intent has no EXTRA_ROOM_UID. It is passed on to the search and library
     * screens.
     */
    private var roomUid = 0

    /**
     * When true, PlayNewMusicEvent does not reload the list. Every child click on a row sets it
     * back to false.
     */
    private var skipRefresh = false

    override fun generateViewBinding(): RoomMusicListBinding {
        return RoomMusicListBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 注入参数
        ARouter.getInstance().inject(this)

        // 从Intent获取roomUid
        roomUid = intent.getIntExtra("EXTRA_ROOM_UID", 0)

        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 反注册eventBus
        EventBus.getDefault().unregister(this@MusicListActivity)
    }

    override fun hideTitleBar(): Boolean {
        return true
    }

    fun initView() {
        StatusBarHelper.setStatusBarColor(this, 0)
        StatusBarHelper.setStatusBarLightMode(this, true)

        // 注册eventBus
        EventBus.getDefault().register(this@MusicListActivity)

        // 初始化点击事件
        initOnClick()

        // 设置RecyclerView
        setupRecycler()

        // 加载歌单列表
        loadMusicList()
    }

    private fun initOnClick() {
        viewBinding.backImage.setSafeClickListenerIfNone {
            finish()
        }
        viewBinding.editText.setSafeClickListenerIfNone {
            // A tap that isFastClick reports as too quick is dropped, so repeated taps cannot open
            // several copies of the screen.
            if (ClickUtils.isFastClick()) {
                return@setSafeClickListenerIfNone
            }
            val intent = Intent(this, MusicListEditActivity::class.java)
            startActivity(intent)
        }
        viewBinding.searchEdit.setSafeClickListenerIfNone {
            if (ClickUtils.isFastClick()) {
                return@setSafeClickListenerIfNone
            }
            // The current adapter list goes to the search screen as a Serializable extra, together
            // with type 1 and the room uid.
            val musicList: ArrayList<MusicListInfo> = adapter.getData() as ArrayList<MusicListInfo>

            // 跳转到搜索页面
            val intent = Intent(this, MusicSearchActivity::class.java)
            intent.putExtra("extra_type", 1)
            intent.putExtra("extra_data", musicList)
            intent.putExtra("EXTRA_ROOM_UID", roomUid)
            startActivity(intent)
        }
        viewBinding.addLocalButton.setSafeClickListenerIfNone {
            if (ClickUtils.isFastClick()) {
                return@setSafeClickListenerIfNone
            }
            val intent = Intent(this, MusicAddLocalActivity::class.java)
            startActivity(intent)
        }
        viewBinding.musicLibraryButton.setSafeClickListenerIfNone {
            if (ClickUtils.isFastClick()) {
                return@setSafeClickListenerIfNone
            }
            // 跳转到音乐库页面
            val intent = Intent(this, MusicLibraryActivity::class.java)
            intent.putExtra("EXTRA_ROOM_UID", roomUid)
            startActivity(intent)
        }
    }

    private fun setupRecycler() {
        viewBinding.musicList.layoutManager = LinearLayoutManager(viewBinding.musicList.context)
        viewBinding.musicList.setAdapter(adapter)

        // 设置子View点击
        adapter.addChildClickViewIds(R.id.room_del, R.id.room_ll_container)
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            // Read at tap time, so a later delete confirmation uses the track that was playing
            // when the row was tapped.
            val currentMusic = MusicPlayerManager.currentMusic
            if (view.id == R.id.room_del) {
                // 删除音乐弹窗
                val fragment: RoomCommonDialogFragment = RoomCommonDialogFragment.newInstance(
                    R.string.live_room_del_music,
                    R.string.live_cancel,
                    R.string.live_confirm
                )
                fragment.setListener(object : RoomCommonDialogFragment.Listener {
                    override fun onConfirm() {
                        deleteMusic(currentMusic, item)
                        fragment.dismissAllowingStateLoss()
                    }

                    override fun onCancel() {
                    }
                })
                fragment.show(supportFragmentManager, "del_music_dialog")
            }
            skipRefresh = false
            if (view.id == R.id.room_ll_container) {
                // Nothing is loaded yet. The track is selected and stopped, and the toggle then
                // starts it. Only this row is redrawn, because no other row can be marked as
                // playing.
                if (currentMusic == null) {
                    // 1.设置当前播放音乐id
                    MusicPlayerManager.selectMusic(item)
                    // 2.停止播放
                    MusicPlayerManager.stopPlayback()
                    // 3.播放该音乐
                    MusicPlayerManager.togglePlayback()
                    // 4.更新列表
                    item.setPlaying(true)
                    adapter.notifyItemChanged(position)
                    return@setOnItemChildClickListener
                }
                // Tapping the track already selected only pauses or resumes it. Its row is
                // refreshed later when the status-change event reloads the list.
                if (item.getId() == currentMusic.getId()) {
                    // 切换播放状态
                    MusicPlayerManager.togglePlayback()
                    return@setOnItemChildClickListener
                }
                // 1.设置当前播放音乐id
                MusicPlayerManager.selectMusic(item)
                // 2.停止播放
                MusicPlayerManager.stopPlayback()
                // 3.播放该音乐
                MusicPlayerManager.togglePlayback()
                // 4.更新列表
                val musicList: MutableList<MusicListInfo> = adapter.getData()
                // Exactly the rows whose id equals the tapped id are flagged as playing. The whole
                // list is redrawn because the old playing row's position is not tracked.
                for (musicInfo in musicList) {
                    musicInfo.setPlaying(musicInfo.getId() == item.getId())
                }
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * 删除音乐
     */
    private fun deleteMusic(playMusic: MusicListInfo?, checkMusic: MusicListInfo) {
        // 判断播放音乐是否是删除音乐
        var isPlayDeleteItem = false
        // 找到与删除音乐ID的下一个音乐
        var nextMusic: MusicListInfo? = null

        // The flag is set only when the row being scanned matches both the playing id and the
        // deleted id. After that, nextMusic takes the first later row that is not checked.
        // Example: with [A,B,C], B playing, B deleted and C unchecked, nextMusic is C. Deleting A
        // while B plays leaves the flag false and nextMusic null.
        if (playMusic != null) {
            for (i in adapter.getData().indices) {
                if (playMusic.getId() == adapter.getData().get(i).getId() && playMusic.getId() == checkMusic.getId()) {
                    isPlayDeleteItem = true
                } else if (isPlayDeleteItem && !adapter.getData().get(i).isChecked() && nextMusic == null) {
                    nextMusic = adapter.getData().get(i)
                }
            }
        }

        // The cached media file is removed only for tracks that were not added locally.
        if (!checkMusic.isAddLocal()) {
            // 删除本地缓存文件
            MusicListHelper.deleteMedia(this, checkMusic.getMusicUrl())
        }

        // 从列表中移除该音乐
        for (i in adapter.getData().indices) {
            // Matches by music URL and removes only the first match.
            if (checkMusic.getMusicUrl() == adapter.getData().get(i).getMusicUrl()) {
                adapter.removeAt(i)
                break
            }
        }

        // 更新列表
        val newList: MutableList<MusicListInfo?> = ArrayList<MusicListInfo?>()
        for (musicListInfo in adapter.getData()) {
            // Every remaining track has its playing flag cleared, in the adapter as well, and the
            // deleted id is left out of the list that is saved.
            if (musicListInfo.getId() != checkMusic.getId()) {
                musicListInfo.setPlaying(false)
                newList.add(musicListInfo)
            }
        }
        // 保存歌单
        val userInfo: MineUserInfo? = UserSession.getUserInfo()
        // The key is the uid as a string. With no user info it becomes "null".
        MusicListManager.saveMusicList(newList, "" + userInfo?.uid)

        this@MusicListActivity.showToast(getString(R.string.live_room_delete_music_success))

        // 恢复播放并继续播放下一个歌曲
        MusicListHelper.restoreAndPlay(newList as ArrayList<MusicListInfo>, nextMusic, isPlayDeleteItem)
    }

    /**
     * 加载歌单列表
     */
    private fun loadMusicList() {
        val userInfo: MineUserInfo? = UserSession.getUserInfo()
        // Uses the same uid key that deleteMusic saves under.
        val musicList = MusicListManager.loadMusicListWithTimeout("" + userInfo?.uid) as List<MusicListInfo>
        val currentMusic = MusicPlayerManager.currentMusic
        if (currentMusic != null) {
            for (musicListInfo in musicList) {
                // The playing flag follows the id alone. The play status is copied only when both
                // the id and the name match the current track.
                musicListInfo.setPlaying(musicListInfo.getId() == currentMusic.getId())
                // 同步当前播放状态
                if (musicListInfo.getId() == currentMusic.getId() && musicListInfo.getMusicName() == currentMusic.getMusicName()) {
                    musicListInfo.setPlayStatus(MusicPlayerManager.playState)
                }
            }
        }
        // Replaces the whole adapter data with the freshly loaded list.
        adapter.setList(musicList)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun playNewMusicEvent(event: PlayNewMusicEvent) {
        // 播放新音乐事件
        if (!skipRefresh) {
            // Reloads so the new track shows as playing, unless skipRefresh is set.
            loadMusicList()
        }
    }

    /**
     * 刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun playNewMusicEvent(event: PlayStatusChangeEvent) {
        // 播放状态变化事件
        loadMusicList()
    }

    /**
     * 本地删除文件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun localDelMusicFIleEvent(event: LocalDelMusicFIleEvent) {
        // The loop does not break, so when several rows share the URL the last one is used.
        var nextMusic: MusicListInfo? = null
        for (musicListInfo in adapter.getData()) {
            if (musicListInfo.getMusicUrl() == event.playMusic.getMusicUrl()) {
                nextMusic = musicListInfo
            }
        }
        if (nextMusic != null) {
            // Deletes through the same path as the dialog, with the event's track treated as the
            // one playing.
            deleteMusic(event.playMusic, nextMusic)
        }
        // Called whether or not a matching row was found.
        MusicPlayerManager.playPrevious()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveFinishEvent(event: LiveFinishEvent) {
        // Closes the playlist when the live session ends.
        finish()
    }

    /**
     * 音乐下载完成事件
     * 刷新列表以更新缓存状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun musicDownloadEvent(event: MusicDownloadEvent) {
        // Reloading lets rows pick up the cache state of newly downloaded files.
        loadMusicList()
    }
}
