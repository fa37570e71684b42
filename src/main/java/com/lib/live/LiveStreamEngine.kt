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
    fun createEngine(application: Application, appId: Long, appSign: String)

    fun setEngineListener(listener: BitmapCallback)
    /**
     * Handler type comes from the Zego Express SDK; null is accepted.
     */
    fun setVideoProcessHandler(handler: IZegoCustomVideoProcessHandler?)

    fun loginRoom(
        roomId: String,
        userId: String,
        userName: String,
        token: String,
        callback: ILoginSdkRoomCallback
    )

    fun startPublishing(streamId: String, streamExtra: String, callback: ZegoEventHandler?)

    fun stopPublishing(streamId: String)
    fun stopPublishingAll()

    /**
     * Playback reports through ZegoEventHandler, not StreamListener. mirror is an Int, not a
     * Boolean.
     */
    fun startPlaying(streamId: String, streamUrl: String, callback: ZegoEventHandler?, mirror: Int)

    /**
     * Callbacks are set per stream id.
     */
    fun setPlayerCallback(streamId: String, callback: StreamListener)

    fun stopAllPlaying()

    fun setRoomCallback(roomId: String, callback: ResultListener)

    fun setRoomExtra(roomId: String, extra: String)

    fun setUserInfo(userId: String, userName: String)

    fun setVideoConfig(width: Int, height: Int, fps: Int, bitrate: Int)
    fun setVideoSize(width: Int, height: Int, encodeWidth: Int, encodeHeight: Int)
    fun setVideoBitrate(bitrate: Int)

    fun setCameraEnabled(enabled: Boolean)
    fun enableCamera()
    fun disableCamera()
    fun setStreamCameraEnabled(streamId: String, enabled: Boolean)
    fun setAudioEnabled(enabled: Boolean)

    fun setMicrophoneMuted(streamId: String, muted: Boolean)
    fun setSpeakerMuted(muted: Boolean)

    fun setLoudspeaker(enable: Boolean)

    fun setFrontCamera(front: Boolean)
    fun setPreviewView(textureView: TextureView)
    /**
     * Unlike startPublishing, extra may be null here; mirror is again an Int.
     */
    fun startPreviewWithView(
        roomId: String,
        streamId: String,
        extra: String?,
        textureView: TextureView,
        callback: ZegoEventHandler?,
        mirror: Int
    )
    fun stopPreview()
    fun setStreamExtra(streamExtra: String)

    /**
     * Two separate teardown calls are declared: resetEngine and destroyEngine.
     */
    fun resetEngine()
    fun destroyEngine()
}
