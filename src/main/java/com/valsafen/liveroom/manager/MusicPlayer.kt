/*
 * Bridges a Zego media player to the rest of the app. At construction it creates a player from the
 * shared engine and routes the player's events back into this object through a
 * MediaPlayerEventHandler. State changes are queued on AppExecutor, where they update
 * MusicPlayerManager.playState and are posted as EventBus events. Position updates go to whichever
 * AudioMixingHandler was last registered through onMusicResult.
 */
package com.valsafen.liveroom.manager

import android.widget.Toast
import com.valsafen.common.utils.AppInfo
import com.valsafen.base.R
import com.valsafen.liveroom.entity.LocalDelMusicFIleEvent
import com.valsafen.liveroom.entity.MusicPlayerStatusEvent
import com.valsafen.liveroom.entity.PlayStatusChangeEvent
import com.valsafen.common.utils.executor.AppExecutor
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.ZegoMediaPlayer
import im.zego.zegoexpress.constants.ZegoMediaPlayerState
import logging.Logger
import mediaplayer.AudioMixingHandler
import mediaplayer.MediaPlayerEventHandler
import org.greenrobot.eventbus.EventBus
class MusicPlayer : MusicCallback, AudioMixingHandler {

    /**
     * Stays null when ZegoExpressEngine.getEngine() returns null, because the init block then
     * creates no player and no handler.
     */
    private var mediaPlayer: ZegoMediaPlayer? = null
    private var engine: ZegoExpressEngine? = ZegoExpressEngine.getEngine()
    /**
     * Only one listener is kept, and each onMusicResult call replaces it. Until one is set,
     * position updates are dropped.
     */
    private var listener: AudioMixingHandler? = null
    init {
        engine = ZegoExpressEngine.getEngine()
        engine?.let {
            mediaPlayer = it.createMediaPlayer()
            val handler = MediaPlayerEventHandler().apply {
                setHandler(this@MusicPlayer)
            }
            mediaPlayer?.setEventHandler(handler)
        }
    }

    override fun onMusicResult(listener: AudioMixingHandler) {
        this.listener = listener
    }

    override fun onAudioMixingStateChanged(state: Int, errorCode: Int) {
        // The work runs as a task posted to AppExecutor instead of inline in the callback, so the
        // toast and the events are issued from wherever that executor runs.
        AppExecutor.instance.post {
            Logger.info("onAudioMixingStateChanged--->${state}------>${errorCode}")
            // music file not found
            if (state == 0 && errorCode == 1008006){
                Toast.makeText(AppInfo.getAppContext(),AppInfo.getAppContext().getString(R.string.live_room_music_not_find),Toast.LENGTH_SHORT).show()
                MusicPlayerManager.currentMusic?.let {
                    EventBus.getDefault().post(LocalDelMusicFIleEvent(it))
                }
                // Returning here skips the state mapping and the final PlayStatusChangeEvent for
                // this case.
                return@post
            }
            if (state == ZegoMediaPlayerState.PLAYING.value()) {
                EventBus.getDefault().post(MusicPlayerStatusEvent(1))
            } else if(state == ZegoMediaPlayerState.PAUSING.value()) {
                EventBus.getDefault().post(MusicPlayerStatusEvent(2))
            }else {
                if (state == ZegoMediaPlayerState.NO_PLAY.value()){
                    MusicPlayerManager.playState = 0
                }
                EventBus.getDefault().post(MusicPlayerStatusEvent(2))
                // PLAY_ENDED also posts status 4 and leaves playState as it was; every other state
                // in this branch ends with playState set to 3.
                if (state == ZegoMediaPlayerState.PLAY_ENDED.value()){
                    EventBus.getDefault().post(MusicPlayerStatusEvent(4))
                }else {
                    MusicPlayerManager.playState = 3
                }
            }
            // Posted after every state except the file-not-found case. PLAYING and PAUSING leave
            // playState unchanged, so they repost the previous value.
            EventBus.getDefault().post(PlayStatusChangeEvent(MusicPlayerManager.playState))
        }
    }

    override fun onPositionChanged(progress: Long){
        this.listener?.onPositionChanged(progress)
    }
}
