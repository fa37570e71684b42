/*
 * Connects the live room's music player panel to MusicPlayerManager. Button taps, seek drags and
 * volume changes go out to the manager, and track name, duration, progress and play state come
 * back into RoomMusicPlayerBinding. onHidden does the setup: it registers with EventBus, reloads
 * the playlist, wires the listeners, installs an AudioMixingListener and observes
 * SongStationViewModel. onVisible unregisters from EventBus and clears that listener. Playlists
 * loaded through the view model replace the manager's playlist, start a track and are reported
 * back with setPlayListPlay. The musicPlayEnd flag, set from PlayNewMusicEvent, decides whether an
 * empty or one-item list ends the session.
 */
package com.valsafen.liveroom.component

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import app.liveroom.binding.RoomMusicPlayerBinding
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.valsafen.base.core.BaseComponent
import com.valsafen.common.utils.ContextUtils
import com.valsafen.liveroom.R
import com.valsafen.liveroom.entity.MusicPlayerStatusEvent
import com.valsafen.liveroom.entity.PlayNewMusicEvent
import com.valsafen.liveroom.entity.ResetMusicPlayerEvent
import com.valsafen.liveroom.entity.ShowMusicFloatEvent
import com.valsafen.liveroom.entity.event.SongStationMusicListRefreshEvent
import com.valsafen.liveroom.entity.event.SongStationMusicUpdateEvent
import com.valsafen.liveroom.manager.MusicPlayerManager
import com.valsafen.liveroom.view.LiveRoomFragment
import com.valsafen.liveroom.view.MusicListActivity
import com.valsafen.liveroom.viewmodel.SongStationViewModel
import com.valsafen.network.business.entity.chatroom.MusicListInfo
import com.valsafen.common.utils.executor.AppExecutor
import mediaplayer.AudioMixingListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The panel shares state with the manager, the hosting LiveRoomFragment and the EventBus; its
 * handlers ignore events while active is false, except the song-station update.
 */
@SuppressLint("SetTextI18n")
class MusicPlayerComponent(
    private val viewBinding: RoomMusicPlayerBinding,
    private val roomActivity: LiveRoomFragment
) : BaseComponent(), View.OnClickListener {
    companion object

    /**
     * Scoped to the fragment, so the panel shares one SongStationViewModel with anything else that
     * uses the same scope.
     */
    private val viewModel: SongStationViewModel by roomActivity.viewModels()

    /**
     * 是否播放结束
     */
    private var musicPlayEnd = false

    /**
     * 初始化view
     */
    private fun setupViews() {
        // The saved volume is read back with a default of 0, so on first use the mute icon shows
        // and the manager gets volume 0.
        setVolume(SPUtils.getInstance().getInt("music_volume", 0))
        viewBinding.closeButton.setOnClickListener(this)
        viewBinding.playButton.setOnClickListener(this)
        viewBinding.preButton.setOnClickListener(this)
        viewBinding.nextButton.setOnClickListener(this)
        viewBinding.listButton.setOnClickListener(this)
        viewBinding.zoomButton.setOnClickListener(this)
        viewBinding.voiceButton.setOnClickListener(this)
        viewBinding.playerVoiceSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                //父类不拦截
                viewBinding.playerVoiceSeekBar.parent.requestDisallowInterceptTouchEvent(true)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                //父类拦截
                viewBinding.playerVoiceSeekBar.parent.requestDisallowInterceptTouchEvent(false)
                // Volume is applied only when the drag is released, and setVolume also saves it
                // and syncs the bar and icon.
                seekBar?.let { setVolume(it.progress) }
            }
        })
        viewBinding.playerSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Progress is multiplied by 1000 before seeking, matching updateProgress,
                    // which divides manager positions by 1000. For example, progress 42 seeks to
                    // 42000.
                    MusicPlayerManager.seekTo(progress * 1000)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let {
                    // The time label is refreshed once on release, not on every move, using the
                    // bar's own units.
                    viewBinding.currentTimeText.text =
                        MusicPlayerManager.formatTime(it.progress.toLong(), false)
                }
            }
        })
    }

    /**
     * 监听结果
     */
    private fun observeViewModel() {
        // The observers are bound to viewLifecycleOwner, so they stop when the fragment's view is
        // destroyed.
        viewModel.errorLiveData.observe(roomActivity.viewLifecycleOwner) { message ->
            ContextUtils.showToast(roomActivity.hostActivity, message)
        }
        viewModel.loadingLiveData.observe(roomActivity.viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                roomActivity.hostActivity.showProgress()
            } else {
                roomActivity.hostActivity.dismissProgress()
            }
        }
        //播放列表获取
        viewModel.nextMusicLiveData.observe(roomActivity.viewLifecycleOwner) { musics ->
            //非空校验
            if (musics.isEmpty() || musics.size == 1) {
                //刷新本地数据获取下一首，当当前无音乐切服务端为无更多歌曲时
                if (MusicPlayerManager.currentMusic == null && musics.isNotEmpty()) {
                    //刷新播放器，并设置播放
                    val newList = ArrayList<MusicListInfo>()
                    // This branch runs only when the player has no track and the server returned
                    // exactly one song. That song becomes the whole playlist and is started.
                    val musicBean = musics[0]
                    newList.addAll(musics)
                    MusicPlayerManager.setPlaylist(newList)
                    MusicPlayerManager.stopPlayback()
                    // stopPlayback runs before playNext so the new single-item list starts
                    // cleanly; currentMusic is then read for the panel.
                    MusicPlayerManager.playNext()
                    showMusicInfo(MusicPlayerManager.currentMusic)
                    //调用接口
                    viewModel.setPlayListPlay(
                        roomActivity.getAnchorUid2(),
                        musicBean.id,
                        0,
                        1
                    )
                } else {
                    //播放无下一首时切服务端为无更多歌曲时
                    ToastUtils.showShort(roomActivity.getString(R.string.live_song_station_no_more_next_music))
                    // The list is cleared only after playback has ended; a user asking for the
                    // next track while a song is still playing gets just the toast.
                    if (musicPlayEnd) {
                        if (musics.isNotEmpty()) {
                            val musicBean = musics[0]
                            //调用接口
                            viewModel.setPlayListPlay(
                                roomActivity.getAnchorUid2(),
                                musicBean.id,
                                0,
                                2
                            )
                        }
                        //刷新本地播放器数据
                        MusicPlayerManager.setPlaylist(ArrayList())
                        // Resets the icon and texts to the idle look and clears the flag, so the
                        // next short list is not treated as an end of play again.
                        viewBinding.playButton.setImageResource(R.drawable.room_icon_player_pause)
                        showMusicInfo(null)
                        musicPlayEnd = false
                    }
                }
                // Empty and one-item lists stop here; the code below reads musics[1] and needs at
                // least two entries.
                return@observe
            }
            val newList = ArrayList<MusicListInfo>()
            val currentMusic = MusicPlayerManager.currentMusic
            // With nothing playing, the first entry is started. Otherwise the first entry is taken
            // to be the current song and the second is next. For example, a list [A, B, C] with A
            // playing reports B.
            val playMusic: MusicListInfo = if (currentMusic == null) {
                //当前播放器无播放歌曲
                musics[0]
            } else {
                //当前播放器有播放歌曲
                musics[1]
            }
            newList.addAll(musics)
            MusicPlayerManager.setPlaylist(newList)
            MusicPlayerManager.stopPlayback()
            // togglePlayback starts the list from its head when nothing was playing; playSecond
            // jumps to the second entry.
            if (currentMusic == null) {
                //当前播放器无播放歌曲
                MusicPlayerManager.togglePlayback()
            } else {
                //当前播放器有播放歌曲
                MusicPlayerManager.playSecond()
            }
            // The id sent back always matches the track chosen above, and 1 is passed as the play
            // state here, while 2 is sent when play ends.
            showMusicInfo(MusicPlayerManager.currentMusic)
            //调用接口
            viewModel.setPlayListPlay(
                roomActivity.getAnchorUid2(),
                playMusic.id,
                0,
                1
            )
        }
        //播放项目获取
        viewModel.musicPlayListLiveData.observe(roomActivity.viewLifecycleOwner) {
            if (it.list.isNotEmpty()) {
                // Only the first item is used, and it is cast to MusicListInfo. The player is
                // loaded and stopped, but not started.
                val musicBean = it.list[0] as MusicListInfo
                val newList = ArrayList<MusicListInfo>()
                newList.add(musicBean)
                MusicPlayerManager.setPlaylist(newList)
                MusicPlayerManager.stopPlayback()
                showMusicInfo(MusicPlayerManager.currentMusic)
            }
        }
        //设置播放列表
        viewModel.musicPlayListPlayLiveData.observe(roomActivity.viewLifecycleOwner) {
            // After the server accepts a play-state change, other screens are told to reload the
            // song-station list.
            EventBus.getDefault().post(SongStationMusicListRefreshEvent())
        }
    }

    /**
     * 显示音乐信息
     */
    fun showMusicInfo(music: MusicListInfo?) {
        if (null != music) {
            viewBinding.root.visibility = View.VISIBLE
            viewBinding.playerNameText.text = music.musicName
            viewBinding.totalTimeText.text =
                MusicPlayerManager.formatTime(music.musicDuration, false)
            // The seek bar's maximum is the raw musicDuration, so its progress and seekTo's factor
            // of 1000 assume the same units.
            viewBinding.playerSeekBar.max = music.musicDuration.toInt()
        } else {
            // A null track clears the texts but leaves the panel's visibility unchanged.
            viewBinding.playerNameText.text = ""
            viewBinding.playerSeekBar.progress = 0
            viewBinding.currentTimeText.text = "00:00"
            viewBinding.totalTimeText.text = "00:00"
        }
    }

    /**
     * 更新进度
     */
    fun updateProgress(progress: Long) {
        // Positions from the manager are divided by 1000 for the bar; 65000 becomes progress 65,
        // while the label is formatted from the full value.
        val mseconds: Int = (progress / 1000).toInt()
        viewBinding.playerSeekBar.progress = mseconds
        viewBinding.currentTimeText.text = MusicPlayerManager.formatTime(progress)
    }

    override fun onVisible(owner: LifecycleOwner) {
        // Stops event delivery and progress callbacks until onHidden registers them again.
        EventBus.getDefault().unregister(this)
        MusicPlayerManager.listener = null
    }

    override fun onHidden(owner: LifecycleOwner) {
        // Registering again without a prior unregister would make EventBus reject the duplicate,
        // so this relies on onVisible having run in between.
        EventBus.getDefault().register(this)
        MusicPlayerManager.reloadPlaylist()
        //初始化
        setupViews()
        //注册音乐回调
        registerMusicCallbacks()
        //监听结果
        observeViewModel()
    }

    override fun onClick(v: View?) {
        when {
            //关闭
            v == viewBinding.closeButton -> {
                hidePlayer()
            }
            //开始|暂停
            v == viewBinding.playButton -> {
                // Play and pause are both handled by the manager; the icon changes only when a
                // MusicPlayerStatusEvent arrives.
                MusicPlayerManager.togglePlayback()
            }
            //上一首
            v == viewBinding.preButton -> {
                // The current track is stopped first, then the manager moves back one entry.
                MusicPlayerManager.stopPlayback()
                MusicPlayerManager.playPrevious()
            }
            //下一首
            v == viewBinding.nextButton -> {
                resetPlayer()
            }
            //列表
            v == viewBinding.listButton -> {
                val intent = Intent(roomActivity.hostActivity, MusicListActivity::class.java)
                intent.putExtra("EXTRA_ROOM_UID", roomActivity.getAnchorUid2())
                roomActivity.startActivity(intent)
            }
            //放大
            v == viewBinding.zoomButton -> {
                // Hides the docked panel and asks a listener elsewhere to show the floating
                // player.
                viewBinding.root.visibility = View.GONE
                EventBus.getDefault().post(ShowMusicFloatEvent())
            }
            //声音
            v == viewBinding.voiceButton -> {
                if (viewBinding.voiceSeekBarContainer.visibility == View.VISIBLE) {
                    viewBinding.voiceSeekBarContainer.visibility = View.GONE
                } else {
                    viewBinding.voiceSeekBarContainer.visibility = View.VISIBLE
                }
            }
        }
    }

    //region 事件监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayNewMusicEvent(event: PlayNewMusicEvent?) {
        //未打开界面则直接返回
        if (!active) return
        // A track in the event only updates the display; an event without one means play ended and
        // the player advances.
        val musicBean = event?.music
        if (null != musicBean) {
            showMusicInfo(musicBean)
        } else {
            // The flag must be stored before resetPlayer, because the next-music observer reads it
            // to decide whether to clear the player.
            musicPlayEnd = event!!.musicPlayEnd
            resetPlayer()
        }
    }

    /**
     * 状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayStatusUpdate(event: MusicPlayerStatusEvent) {
        //未打开界面则直接返回
        if (!active) return
        // Status 1 shows the playing icon; any other value, including 2, shows the pause icon.
        if (event.status == 1) {
            viewBinding.playButton.setImageResource(R.drawable.room_icon_player_playing)
        } else {
            viewBinding.playButton.setImageResource(R.drawable.room_icon_player_pause)
        }
    }

    /**
     * 播放完毕
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResetMusicPlayerEvent(event: ResetMusicPlayerEvent) {
        //未打开界面则直接返回
        if (!active) return
        hidePlayer()
    }

    /**
     * 添加到播放列表刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSongStationMusicUpdateEvent(event: SongStationMusicUpdateEvent) {
        // Only the anchor reacts, and only when the player is empty, so a newly requested song
        // starts without interrupting one that is playing.
        if (roomActivity.isAnchor()) {
            //如果当前播放器处于已关闭状态且又点播了一首新的歌伴，刷新播放器
            if (MusicPlayerManager.currentMusic == null) {
                resetPlayer()
            }
        }
    }

    /**
     * 注册音乐回调
     */
    fun registerMusicCallbacks() {
        // Replaces any earlier listener on the shared manager; onVisible sets it back to null.
        MusicPlayerManager.listener = object : AudioMixingListener {
            override fun onProgress(position: Long) {
                if (active) {
                    // Progress ticks are dropped while the panel is inactive, and the update is
                    // passed to AppExecutor instead of running in the callback.
                    AppExecutor.instance.execute {
                        //更新播放器进度
                        updateProgress(position)
                    }
                }
            }

            // When play stops, the bar and elapsed time reset, but the track name and total time
            // stay.
            override fun onStop() {
                //播放器播放完成
                viewBinding.playerSeekBar.progress = 0
                viewBinding.currentTimeText.text = "00:00"
            }
        }
        //显示当前播放歌曲信息
        showMusicInfo(MusicPlayerManager.currentMusic)
        //初始化歌曲状态以及进度
        if (MusicPlayerManager.playState == 1 || MusicPlayerManager.playState == 2) {
            // The bar is first set to the raw position; updateProgress then overwrites it with the
            // position divided by 1000.
            val position = MusicPlayerManager.position
            viewBinding.playerSeekBar.progress = position
            updateProgress(position.toLong())
            onPlayStatusUpdate(MusicPlayerStatusEvent(MusicPlayerManager.playState))
        }
    }

    /**
     * 重置播放器
     */
    private fun resetPlayer() {
        // Stopping before playNext lets the manager move to the next entry from a stopped state.
        // The next button, song-end events and song-station updates all share this step.
        MusicPlayerManager.stopPlayback()
        MusicPlayerManager.playNext()
    }

    /**
     * 隐藏播放器
     */
    fun hidePlayer() {
        // Closing hides the panel, stops the audio and reports state 0 for the room to the server.
        viewBinding.root.visibility = View.GONE
        viewBinding.currentTimeText.text = "00:00"
        viewBinding.playButton.setImageResource(R.drawable.room_icon_player_pause)
        MusicPlayerManager.stopPlayback()
        viewModel.songStationUsedStatus(roomActivity.roomId, 0)
    }

    /**
     * 设置播放器音量
     */
    fun setVolume(process: Int) {
        // Any value above 0 shows the speaker icon; 0 or less shows mute.
        viewBinding.voiceButton.setImageResource(
            if (process > 0) {
                R.drawable.room_icon_player_voice
            } else {
                R.drawable.room_icon_player_mute
            }
        )
        MusicPlayerManager.setVolume(process)
        // The volume is saved on every call, including the initial call from setupViews.
        SPUtils.getInstance().put("music_volume", process)
        viewBinding.playerVoiceSeekBar.progress = process
    }
    //endregion
}
