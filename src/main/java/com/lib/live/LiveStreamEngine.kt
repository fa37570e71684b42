/*
 * Declares the live streaming engine's contract: engine creation, room login and logout,
 * publishing, playback, preview, audio and video settings, and beauty effects. Rooms are keyed by
 * roomId strings and streams by streamId strings. Room listeners, callbacks and token renewal take
 * a roomId, while play-side mute, super-resolution and stop calls take a streamId. Every method
 * returns Unit, so results come back only through the callback objects passed in.
 */
package com.lib.live

import android.app.Application
import android.view.TextureView
import app.live.callback.BitmapCallback
import app.live.callback.ResultListener
import app.live.callback.StreamListener
import app.live.callback.ZegoEventHandler
import com.valsafen.service.ILoginSdkRoomCallback
import im.zego.zegoexpress.callback.IZegoCustomVideoProcessHandler

/**
 * 直播推流引擎抽象。
 */
interface LiveStreamEngine {
    /**
     * The app id and sign are supplied only here; no other method takes them.
     */
    fun createEngine(application: Application, appId: Long, appSign: String)

    fun takePublishStreamSnapshot(callback: BitmapCallback)
    fun setVideoProcessHandler(handler: IZegoCustomVideoProcessHandler?)

    /**
     * The login outcome arrives through the callback, and renewToken accepts a replacement token
     * for the same roomId.
     */
    fun loginRoom(
        roomId: String,
        userId: String,
        userName: String,
        token: String,
        callback: ILoginSdkRoomCallback
    )

    /**
     * The callback is nullable, so publishing can start without an event handler.
     */
    fun startPublishing(roomId: String, streamId: String, callback: ZegoEventHandler?)

    fun logoutRoom(roomId: String)
    fun stopSoundLevelMonitor()

    /**
     * Playback reports through ZegoEventHandler, not StreamListener. mode is an Int, not a
     * Boolean.
     */
    fun startPlaying(roomId: String, streamId: String, callback: ZegoEventHandler?, mode: Int)

    /**
     * Listeners are set per room id.
     */
    fun setRoomStreamListener(roomId: String, listener: StreamListener)

    fun setAudioConfig()

    fun setRoomCallback(roomId: String, callback: ResultListener)

    fun renewToken(roomId: String, token: String)

    fun setUserInfo(userId: String, userName: String)

    /**
     * Four plain Ints; the signature fixes no units or ranges.
     */
    fun setVideoConfig(width: Int, height: Int, bitrate: Int, fps: Int)
    fun setEffectsBeautyParam(whitenIntensity: Int, rosyIntensity: Int, smoothIntensity: Int, sharpenIntensity: Int)
    fun setAppOrientation(orientation: Int)

    fun mutePublishStreamAudio(mute: Boolean)
    fun startSoundLevelMonitor()
    fun clearStreamCallbacks()
    fun mutePlayStreamAudio(streamId: String, mute: Boolean)
    fun mutePublishStreamVideo(mute: Boolean)

    fun enableVideoSuperResolution(streamId: String, enable: Boolean)
    fun enableCamera(enable: Boolean)

    fun muteMicrophone(mute: Boolean)

    fun setFrontCamera(front: Boolean)
    fun setPreviewView(textureView: TextureView)
    /**
     * innerCdnUrl may be null; mode is again an Int.
     */
    fun startPlayingWithView(
        roomId: String,
        streamId: String,
        innerCdnUrl: String?,
        textureView: TextureView,
        callback: ZegoEventHandler?,
        mode: Int
    )
    fun stopPreview()
    fun stopPlayingStream(streamId: String)

    /**
     * Takes no streamId, unlike stopPlayingStream, matching the other publish-side calls that also
     * omit one.
     */
    fun stopPublishingStream()
    fun startEffectsEnv()
}
