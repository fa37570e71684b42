/*
 * Single player for the user's stored music, driving a Zego media player or Agora audio mixing by
 * playerType, which starts from LiveRoomCacheInfo.voiceVideoType and is replaced by initPlayer.
 * Navigation methods move currentIndex, and playCurrentTrack turns the index into currentMusic,
 * posts PlayNewMusicEvent and starts the chosen backend. State reports from either backend come
 * back through onAudioMixingStateChanged, run on AppExecutor, update playState and post status
 * events. playState in turn decides what togglePlayback does. The playlist and currentMusic are
 * loaded from the database at init and again by reloadPlaylist.
 */
package com.valsafen.liveroom.manager

import android.widget.Toast
import app.user.UserSession
import com.valsafen.base.R
import com.valsafen.common.utils.ClickUtils
import com.valsafen.liveroom.entity.LocalDelMusicFIleEvent
import com.valsafen.liveroom.entity.MusicPlayerStatusEvent
import com.valsafen.liveroom.entity.PlayNewMusicEvent
import com.valsafen.liveroom.entity.PlayStatusChangeEvent
import com.valsafen.network.business.entity.chatroom.MusicListInfo
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import com.lib.live.ViewModelHolder
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.ZegoMediaPlayer
import im.zego.zegoexpress.constants.ZegoMediaPlayerState
import io.agora.rtc2.RtcEngineEx
import mediaplayer.AudioMixingHandler
import mediaplayer.AudioMixingListener
import mediaplayer.MediaPlayerEventHandler
import com.valsafen.common.utils.AppInfo
import com.valsafen.common.utils.executor.AppExecutor
import java.util.Locale
import org.greenrobot.eventbus.EventBus

/**
 * 播放音乐
 */
object MusicPlayerManager:AudioMixingHandler {

    /**音频混音句柄**/
    private var backend : MusicCallback? = null


    /**当前播放的数据源**/
    private var currentIndex : Int = 0
    /**
     * Always 0; it does not read either backend's progress.
     */
    val position: Int
    get() {
        return 0
    }
    /**播放模式**/
    var playMode : Int = 0
    /**播放状态
    0 ：停止播放
    1：播放
    2：暂停播放**/
    var playState : Int = 0
    /**播放器类型 1：即构播放器，其他：声网混音**/
    private var playerType : Int = LiveRoomCacheInfo.voiceVideoType
    /** 当前音乐列表 **/
    private lateinit var playlist : List<MusicListInfo>
    /**音频混音回调**/
    var listener : AudioMixingListener? = null
    /**是否需要重新下载**/
    private var needLoad : Boolean = false
    private var agoraEngine : RtcEngineEx? = null

    private var zegoEngine : ZegoExpressEngine? = null
    private var mediaPlayer : ZegoMediaPlayer? = null

    /**
     * Readable everywhere but set only inside this object: by init, selectMusic, playCurrentTrack,
     * setPlaylist and reloadPlaylist.
     */
    var currentMusic : MusicListInfo? = null
        private set

    /** 更新音乐列表 **/
    fun setPlaylist(musicInfo: List<MusicListInfo>) {
        // currentIndex is left as it is; playCurrentTrack clamps it to the new size later.
        playlist = musicInfo
        if (playlist.isEmpty()){
            currentMusic = null
        }
    }

    /** 设置音频混音回调 **/
    fun setAudioMixingListener(audioMixingListener: AudioMixingListener?) {
        listener = audioMixingListener
    }

    /**
     * Runs on first access to the object. Both backends report to this object, the Zego player
     * through MediaPlayerEventHandler and Agora mixing through the view model, so they share
     * onAudioMixingStateChanged. Without a logged-in user the playlist stays an empty list and
     * currentMusic is null.
     */
    init {
        playlist = ArrayList()
        zegoEngine = ZegoExpressEngine.getEngine()
        agoraEngine = ViewModelHolder.viewModel.engine
        mediaPlayer = zegoEngine?.createMediaPlayer()

        val mediaPlayerEventHandler = MediaPlayerEventHandler()
        mediaPlayerEventHandler.setHandler(this)
        mediaPlayer?.setEventHandler(mediaPlayerEventHandler)

        ViewModelHolder.viewModel.setAudioMixingHandler(this)

        UserSession.getUserInfo()?.let {
            playlist = MusicListManager.loadMusicListFromDb(it.uid.toString()) as List<MusicListInfo>
        }

        currentMusic = playlist.firstOrNull()
    }

    /**
     * Listener for MediaPlayer resource loading, to start playing
     * @param result
     * 0: load success
     * other: load fail
     */
    private fun onLoadResourceResult(result: Int) {
        if (result != 0) {
            "onLoadResourceCallback: errorcode = $result"
        }
    }

    fun notifyStop() {
        listener?.onStop()
    }

    /**
     *
     * @param time 时间ms
     * @return 格式化为 分:秒
     */
    fun formatTime(time: Long,timeUnitIsMs:Boolean = true): String{
        // Example: 125000 ms becomes 125 s, which is 2 min and 5 s, giving "02:05". Minutes are
        // not capped, so 3600 s gives "60:00".
        var time = time
        if (timeUnitIsMs){
            time /= 1000
        }
        val min: Long = time / 60
        val second: Long = time % 60
        return String.format(Locale.ENGLISH, "%02d:%02d", min, second)
    }

    /**设置播放音量**/
    fun setVolume(volume: Int){
        if(playerType == 1){
            mediaPlayer?.setVolume(volume)
        }else{
            val adjustAudioMixingVolume = agoraEngine?.adjustAudioMixingVolume(volume)
            "adjustAudioMixingVolume code = $adjustAudioMixingVolume"
        }
    }

    /**
     * 选中当前的音乐
     */
    fun selectMusic(playMusic : MusicListInfo){
        // The loop does not stop at a match, so the last duplicate id wins. With no match,
        // currentIndex keeps its old value while currentMusic already points at the new track.
        currentMusic = playMusic
        for (i in playlist.indices){
            if (playlist[i].id == playMusic.id){
                currentIndex = i
            }
        }
    }

    /** 开始播放 **/
    fun startPlayback(){
        // Needs currentMusic to be set, or the !! throws. Zego loads the URL and starts only when
        // loading returns 0; Agora starts mixing from position 0 for one cycle with loopback off.
        if(playerType == 1){
            mediaPlayer?.loadResource(currentMusic!!.musicUrl) { errorcode ->
                onLoadResourceResult(errorcode)
                if (errorcode == 0) {
                    mediaPlayer?.start()
                }
            }
        }else {
            val startAudioMixing = agoraEngine?.startAudioMixing(currentMusic!!.musicUrl,false,1,0)
            "startAudioMixing code = $startAudioMixing---- path ---${currentMusic!!.musicUrl}"
        }
    }
    /** 依据索引播放歌曲 **/
    private fun playCurrentTrack() {
        // An empty list does nothing and posts no event. An index past the end is pulled back:
        // index 5 with 3 tracks plays index 2.
        if (playlist.isNotEmpty()) {
            if (currentIndex >= playlist.size) {
                currentIndex = playlist.size - 1
            }
            currentMusic = playlist[currentIndex]
            EventBus.getDefault().post(PlayNewMusicEvent(currentMusic!!,false))
            startPlayback()
        }
    }

    /**
     * Without a user the old list is kept. currentIndex is not adjusted here.
     */
    fun reloadPlaylist(){
        UserSession.getUserInfo()?.let {
            playlist = MusicListManager.loadMusicListFromDb(it.uid.toString()) as List<MusicListInfo>
        }

        if (playlist.isEmpty()){
            currentMusic = null
        }
    }

    /** 暂停播放 **/
    fun pausePlayback() {
        // playState changes before the backend confirms; the backend's state callback later sets
        // it again.
        playState = 2
        if(playerType == 1){
            mediaPlayer?.pause()
        }else {
            val pauseAudioMixing = agoraEngine?.pauseAudioMixing()
            "pauseAudioMixing code = $pauseAudioMixing"
        }
    }

    /**
     * 播放上一首
     */
    fun playPrevious(){
        notifyStop()
        // Moving back from index 0 wraps to the last track. With an empty list the index stays and
        // nothing plays.
        if (currentIndex-1 < 0){
            if (playlist.isNotEmpty()) {
                currentIndex = playlist.size - 1
            }
            playCurrentTrack()
        }else{
            currentIndex-- // 向前移动索引
            playCurrentTrack()
        }
    }

    /**
     * 播放下一首
     */
    fun playNext(){
        notifyStop()
        // Moving past the last track wraps to 0, so index 2 of 3 tracks goes to 0. An empty list
        // also lands on 0 and plays nothing.
        if (currentIndex+1 > playlist.size - 1){
            currentIndex = 0
            playCurrentTrack()
        }else{
            currentIndex++ // 向前移动索引
            playCurrentTrack()
        }
    }

    /**
     * 播放第二首
     */
    fun playSecond(){
        notifyStop()
        // With only one track, the clamp in playCurrentTrack plays index 0.
        currentIndex = 1
        playCurrentTrack()
    }

    /** 切换播放或暂停状态 **/
    fun togglePlayback() {
        // Calls flagged as fast clicks are dropped. States 0 and 3 start the track at
        // currentIndex, 1 pauses and 2 resumes; any other value does nothing.
        if (ClickUtils.isFastClick()) return
        when (playState) {
            0 -> {
                playCurrentTrack()
            }

            1 -> pausePlayback()
            2 -> resumePlayback()
            3 -> {
                playCurrentTrack()
            }
        }
    }

    /** 停止播放 **/
    fun stopPlayback(){
        // Setting 0 makes the next togglePlayback start a track instead of resuming.
        playState = 0
        if(playerType == 1){
            mediaPlayer?.stop()
        }else {
            val stopAudioMixing = agoraEngine?.stopAudioMixing()
            "stopAudioMixing code = $stopAudioMixing"
        }
    }

    /** 恢复播放 **/
    fun resumePlayback() {
        // When needLoad is true, the current track starts anew instead of the backend resuming.
        if (needLoad){
            startPlayback()
        }else{
            if(playerType == 1){
                mediaPlayer?.resume()
            }else {
                val resumeAudioMixing = agoraEngine?.resumeAudioMixing()
                "resumeAudioMixing code = $resumeAudioMixing"
            }
        }
    }

    /**
     * The same value goes to both backends. For Zego it is widened to Long, and the seek result is
     * passed to onSeekResult.
     */
    fun seekTo(position: Int) {
        if(playerType == 1){
            mediaPlayer?.seekTo(position.toLong()) { result ->
                onSeekResult(result)
            }
        }else{
            val resultCode = agoraEngine?.setAudioMixingPosition(position)
            "setAudioMixingPosition code = $resultCode"
        }

    }

    override fun onPositionChanged(volume: Long) {
        listener?.onProgress(volume)
    }

    /**
     * The handlers run on AppExecutor rather than on the calling thread, and playerType decides
     * which backend's codes the values are read as.
     */
    override fun onAudioMixingStateChanged(state: Int, reasonCode: Int) {
        "onAudioMixingStateChanged state = $state  reasonCode = $reasonCode"
        if(playerType == 1){
            AppExecutor.instance.execute { onZegoPlayerStateChanged(state,reasonCode) }
        }else{
            AppExecutor.instance.execute { onAgoraMixingStateChanged(state,reasonCode) }
        }
    }

    private fun  onAgoraMixingStateChanged(
         state : Int,
         reasonCode : Int
     ){
        // Traced cases: 710 sets 1 and 711 sets 2, each posting that status, while 714 stops
        // playback (playState 0) and shows a toast. Any other state posts status 2. Then reason
        // 723 calls playNext and leaves playState as it was (3 if the state was 713); any other
        // reason sets 3. PlayStatusChangeEvent always follows with the final playState.
        when (state) {
            710 -> {
                playState = 1
                EventBus.getDefault().post(MusicPlayerStatusEvent(1))
            }
            711 -> {
                playState = 2
                EventBus.getDefault().post(MusicPlayerStatusEvent(2))
            }
            714 -> {
                stopPlayback()
                Toast.makeText(
                    AppInfo.getAppContext(),
                    AppInfo.getAppContext().getString(R.string.live_room_music_not_find),
                    Toast.LENGTH_SHORT
                ).show()
            }
            else -> {
                if (state == 713) {
                    playState = 3
                }
                EventBus.getDefault().post(MusicPlayerStatusEvent(2))
                if (reasonCode == 723) {
                    playNext()
                } else {
                    playState = 3
                }
            }
        }
        EventBus.getDefault().post(PlayStatusChangeEvent(playState))
    }

    private fun onZegoPlayerStateChanged(
        state : Int,
        errorCode: Int
    ){
        // State 0 with error 1008006 shows a toast, posts LocalDelMusicFIleEvent for the current
        // track and returns without posting PlayStatusChangeEvent.
        if (state==0 && errorCode == 1008006){
            Toast.makeText(
                AppInfo.getAppContext(),
                AppInfo.getAppContext().getString(R.string.live_room_music_not_find),
                Toast.LENGTH_SHORT
            ).show()
            if (currentMusic != null) {
                EventBus.getDefault().post(LocalDelMusicFIleEvent(currentMusic!!))
            }
            return
        }else {
            if (state == ZegoMediaPlayerState.PLAYING.value()) {
                playState = 1
                EventBus.getDefault().post(
                    MusicPlayerStatusEvent(
                        1
                    )
                )
            } else if (state == ZegoMediaPlayerState.PAUSING.value()) {
                playState = 2
                EventBus.getDefault().post(
                    MusicPlayerStatusEvent(
                        2
                    )
                )
            } else {
                // NO_PLAY sets 0, but because it is not PLAY_ENDED it ends at 3 in the else branch
                // below, so togglePlayback restarts the track.
                if (state == ZegoMediaPlayerState.NO_PLAY.value()) {
                    playState = 0
                }
                EventBus.getDefault().post(
                    MusicPlayerStatusEvent(
                        2
                    )
                )
                // At the end of a track, playMode 2 stops and moves to the next track. Other modes
                // post PlayNewMusicEvent(null, true) and keep the current playState.
                if (state == ZegoMediaPlayerState.PLAY_ENDED.value()) {
                    if (playMode == 2) {
                        stopPlayback()
                        playNext()
                    } else {
                        EventBus.getDefault().post(PlayNewMusicEvent(null, true))
                    }
                } else {
                    playState = 3
                }
            }
        }
        EventBus.getDefault().post(PlayStatusChangeEvent(playState))
    }
    /**
     * @param error
     * 0 :   seek success
     * Other: An error occurred
     */
    fun onSeekResult(error: Int) {
        if (error != 0) {
             "onSeekToTimeCallback: errorcode = $error"

        }
    }

    /** 初始化 MediaPlayer **/
    fun initPlayer(playType : Int) {
        // Only type 1 gets a MusicPlayer backend, which is given a PlayerCallbackAdapter; any
        // other type clears the backend.
        playerType = playType
        backend = if (playType == 1) {
            MusicPlayer()
        } else {
            null
        }
        backend?.onMusicResult(PlayerCallbackAdapter())
    }

    /**设置音乐文件伴音 开/关**/
    fun setAuxEnabled(enabled: Boolean){
        // Has no effect for Agora mixing.
        if(playerType == 1){
            mediaPlayer?.enableAux(enabled)
        }
    }
    /** 回调适配器 **/
    class PlayerCallbackAdapter : AudioMixingHandler {
            /**
             * State changes from the MusicPlayer backend are ignored; only positions reach the
             * listener.
             */
            override fun onAudioMixingStateChanged(
                state: Int, errorcode: Int
            ) {

            }

            override fun onPositionChanged(position: Long) {
                listener?.onProgress(position)
            }
    }


}
