/*
 * Wraps a single LiveStreamController, chosen by initSdk, together with a LiveStreamService built
 * on that controller, and forwards camera, audio, preview, publish and playback calls to the
 * controller. initSdk must run before loginRoom, loginRoomWithUserId or registerStreamCallback,
 * because streamService is lateinit; only getStreamService creates it on demand. Almost every
 * other call goes through engine?., so it does nothing until an engine exists. Logging in records
 * the token and the current room, registers the login listener, subscribes the stream service to
 * the room and hands the engine a wrapper around the caller's callback. Logging out clears the
 * current room.
 */
package com.lib.live

import android.view.TextureView
import app.live.callback.BitmapCallback
import app.live.callback.ResultListener
import app.live.callback.StreamListener
import app.live.callback.ZegoEventHandler
import app.user.UserSession
import com.valsafen.common.model.ZEGO_TYPE
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import com.valsafen.service.ILoginSdkRoomCallback
import com.lib.live.beauty.BeautyProcessor
import im.zego.zegoexpress.callback.IZegoCustomVideoProcessHandler
import java.util.WeakHashMap
import logging.Logger

class LiveRoomManager2 private constructor() {

    var engine: LiveStreamController? = null
    /**
     * Starts at -1, so the first initSdk call builds an engine unless that call also passes -1.
     */
    private var rtcType: Int = -1
    /**
     * Assigned only in initSdk, and replaced whenever the type changes. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var streamService: LiveStreamService

    /**
     * Set by either login method after its checks pass. logoutRoom resets it, whichever room is
     * passed.
     */
    var currentRoomId: String = ""

    companion object {
        val instance by lazy { LiveRoomManager2() }
    }

    /**
     * Together with microphoneMuted, holds the last values passed to setFrontCamera and
     * setMicrophoneMuted. isFrontCamera and isMicrophoneMuted read them back, and resetMediaState
     * restores true and false.
     */
    private var frontCamera = true
    private var microphoneMuted = false
    /**
     * Written by both login methods. renewToken passes its new token to the engine but leaves this
     * field unchanged.
     */
    var token: String? = null

    /** Room state the live room hands in: video preview on, audio-only camera setup, password-locked stage. */
    var previewMode = false
    var visibility = false
    private var needPassword = false

    fun setNeedPassword(need: Boolean) {
        needPassword = need
    }


    /**
     * registerRoomListener passes this listener to the engine for each room it is given. Both
     * callbacks only log the room id and the code.
     */
    val loginListener: ResultListener = object : ResultListener {
        override fun onProgress(roomId: String?, code: Int) {
            Logger.trace("Room login result: $roomId, code: $code")
        }

        override fun onFinish(roomId: String?, code: Int) {
            Logger.trace("Room logout: $roomId, code: $code")
        }
    }

    /**
     * 保存房间回调的映射表
     */
    private val roomCallbacks = WeakHashMap<String, ILoginSdkRoomCallback>()

    /**
     * 设置画布
     */
    fun setViewport(x: Float, y: Float, width: Float, height: Float) {
        // toInt truncates toward zero, so 10.9f becomes 10 and -0.5f becomes 0.
        engine?.setPublishSize(
                x.toInt(),
                y.toInt(),
                width.toInt(),
                height.toInt()
        )
    }

    /**
     * 切换前后
     */
    fun setFrontCamera(isFront: Boolean) {
        Logger.trace("setFront($isFront)")
        frontCamera = isFront
        engine?.setCameraPreview(isFront)
    }

    /**
     * 设置回调
     */
    fun setVideoConfig(eventHandler: ZegoEventHandler?) {
        engine?.setStateListener(eventHandler)
    }

    fun registerStreamCallback(roomId: String, listener: StreamListener?) {
        streamService.registerStreamCallback(roomId, listener)
    }

    /**
     * 设置区域
     */
    fun setRegion(x: Int, y: Int, width: Int, height: Int) {
        engine?.setViewport(x, y, width, height)
    }

    /**
     * 设置本地流
     */
    fun playLocalMedia(localPath: String, enable: Boolean, width: Int, height: Int) {
        engine?.setRemoteView(localPath, enable, width, height)
    }

    /**
     * 开启环境
     */
    fun startEffects() {
        Logger.trace("startEffectsEnv()")
        engine?.startCapture()
    }

    /**
     * Handed to the engine at login. Each event is first logged and then forwarded to the optional
     * caller callback, so the log lines appear even when callback is null. The room id that is
     * logged and forwarded is the one passed with the event.
     */
    class RoomLoginCallbackWrapper(
        private val roomId: String,
        private val callback: ILoginSdkRoomCallback?
    ) :
            ILoginSdkRoomCallback {
        override fun onRoomLoginFailed(roomId: String, flag: Boolean, errorCode: Int) {
            Logger.trace("onZegoRoomLoginFailed:errorCode:$errorCode roomId:$roomId")
            callback?.onRoomLoginFailed(roomId, flag, errorCode)
        }

        override fun onRoomLoginSuccess(roomId: String, flag: Boolean) {
            Logger.trace("onZegoRoomLoginSuccess:$roomId")
            callback?.onRoomLoginSuccess(roomId, flag)
        }

        override fun onRoomReconnectedSuccess(roomId: String, flag: Boolean) {
            Logger.trace("onRoomReconnectedSuccess:$roomId")
            callback?.onRoomReconnectedSuccess(roomId, flag)
        }
    }

    /**
     * 开启拉流
     */
    fun startPlaying(
            roomId: String,
            streamId: String?,
            zegoEventHandler: ZegoEventHandler?,
            flags: Int = 2
    ) {
        // A null streamId makes the call do nothing. If flags is omitted, 2 is used.
        if (streamId == null) return
        engine?.joinChannel(roomId, streamId, zegoEventHandler, flags)
    }

    /**
     * 开启拉流
     *
     * @param textureView 流视图
     */
    fun startPlayingStream2(
            roomId: String,
            sdkRoomId: String?,
            streamId: String?,
            textureView: TextureView,
            zegoEventHandler: ZegoEventHandler?,
            type: Int = 2,
            isMixStream: Boolean?
    ) {
        Logger.trace("startPlayingStream($sdkRoomId,$streamId)")
        // Only sdkRoomId is checked here, so a null streamId still reaches the engine.
        if (sdkRoomId == null) return
        engine?.startPreview(
                roomId,
                sdkRoomId,
                streamId,
                textureView,
                zegoEventHandler,
                type,
                isMixStream
        )
    }

    /**
     * 开启预览
     */
    fun startPreview(textureView: TextureView) {
        Logger.trace("startPreView()")
        engine?.setCameraEnabled(false)
        engine?.setFrameRate(0)
        engine?.setPreviewView(textureView)
    }

    /**
     * 推流
     */
    fun startPublishingStream2(roomId: String, streamId: String, zegoEventHandler: ZegoEventHandler?) {
        Logger.trace("startPublishingStream($streamId)")
        engine?.joinRoom(roomId, streamId, zegoEventHandler)
    }

    /**
     * 推流
     */
    fun startPublishing(roomId: String, streamId: String, zegoEventHandler: ZegoEventHandler?) {
        Logger.trace("startPublishingStream($streamId)")
        engine?.login(roomId, streamId, zegoEventHandler)
    }

    fun release() {
        engine?.startPublishing()
    }

    /**
     * 关闭拉流
     *
     * @param streamId          流id
     */
    fun stopPlayingStream2(streamId: String) {
        Logger.trace("stopPlayingStream()")
        engine?.leaveRoom(streamId)
    }

    /**
     * 停止播放远端流
     */
    fun stopRemoteStream(streamId: String) {
        Logger.trace("stopPlayingStream()")
        engine?.setRoomTitle(streamId)
    }

    /**
     * 关闭预览
     */
    fun stopPreview() {
        Logger.trace("stopPreView()")
        engine?.stopPreview()
    }

    /**
     * 关闭推流
     */
    fun stopPublishingStream2() {
        Logger.trace("stopPublishingStream()")
        engine?.destroy()
    }

    /**
     * 关闭所有流
     */
    fun stopAll() {
        engine?.resetState()
    }

    fun setEventCallback(callback: BitmapCallback) {
        engine?.setEventListener(callback)
    }

    /**
     * 认证
     */
    fun setAuthInfo(userId: String?, userName: String?) {
        // The id and the name must both be non-null and not blank. A name of "  ", for example,
        // returns before the engine is called.
        if (userId == null || userId.isBlank()) {
            return
        }
        if (userName == null || userName.isBlank()) {
            return
        }
        engine?.setUserInfo(userId, userName)
    }

    fun reset() {

    }

    fun enableCamera2(isOpen: Boolean) {
        Logger.trace("enableCamera($isOpen)")
        engine?.enableAudioCapture(isOpen)
    }

    /**
     * 静音开关
     */
    fun setAudioEnabled(isOpen: Boolean) {
        engine?.setMuted(isOpen)
    }

    fun setRemoteAudioEnabled(streamId: String, isOpen: Boolean) {
        engine?.muteRemoteStream(streamId, isOpen)
    }

    fun getStreamService(): LiveStreamService {
        // If initSdk has never run, this falls back to type 1, so callers always get a service. An
        // engine that initSdk already set is kept as it is.
        if (!this::streamService.isInitialized) {
            initSdk(1)
        }
        return streamService
    }

    fun getRtcType() = rtcType

    fun setBeautyEffect(beautyProcessor: BeautyProcessor?) {
        engine?.setBeautyProcessor(beautyProcessor)
    }

    /**
     * 设置听筒
     */
    fun setSpeakerEnabled(isSpeaker: Boolean) {
        engine?.setSpeakerEnabled(isSpeaker)
    }

    /**
     * 设置麦克风静音
     */
    fun setMicrophoneMuted(isMuted: Boolean) {
        Logger.trace("muteMicrophone($isMuted)")
        microphoneMuted = isMuted
        engine?.setHeadphone(isMuted)
    }

    fun setRemoteStreamMuted(streamId: String, uid: String, muted: Boolean) {
        engine?.createRoom(streamId, uid, muted)
    }

    fun setVideoProcessHandler(zegoVideoProcessHandler: IZegoCustomVideoProcessHandler?) {
        engine?.setVideoProcessHandler(zegoVideoProcessHandler)
    }

    /**
     * 设置静音流
     */
    fun setStreamMuted(streamId: String, isMuted: Boolean) {
        engine?.setStreamMuted(streamId, isMuted)
    }

    /**
     * 音频切换开关
     */
    fun mutePublishAudio(isEnable: Boolean) {
        Logger.trace("mutePublishStreamAudio($isEnable)")
        engine?.setVideoMirror(isEnable)
    }

    /**
     * 视频切换开关
     */
    fun mutePublishVideo(isEnable: Boolean) {
        Logger.trace("mutePublishStreamVideo($isEnable)")
        engine?.setCameraEnabled(isEnable)
    }

    fun initSdk(rtcType: Int) {
        // Calling again with the current type returns at once, so the engine and the stream
        // service keep their streams and callbacks. Switching to a different type builds a new
        // engine, calls its init and creates a new LiveStreamService, which starts with no
        // registered stream callbacks.
        if (this.rtcType == rtcType) return
        this.rtcType = rtcType
        // Type 1 creates a new ZegoLiveService. Any other value uses ViewModelHolder.viewModel.
        engine = if (this.rtcType == 1) {
            ZegoLiveService()
        } else {
            ViewModelHolder.viewModel
        }
        engine?.init()
        streamService = LiveStreamService(engine)
    }

    /**
     * 登录房间
     */
    fun loginRoom(
            roomId: String,
            token: String,
            isUseBusinessRoomId: Boolean?,
            callback: ILoginSdkRoomCallback?
    ) {
        Logger.trace("ZegoRoomLogin($roomId)")
        // The token and the room listener are set before the session check. They still take effect
        // when UserSession has no user and the method returns without logging in or changing
        // currentRoomId.
        this.token = token
        registerRoomListener(roomId)
        val user = UserSession.getUserInfo() ?: return

        // 设置当前房间ID
        currentRoomId = roomId

        // 设置流订阅回调
        streamService.subscribeStreams(roomId)

        // 存储回调
        if (callback != null) {
            // Only a non-null callback is stored, keyed by room id. The map is a WeakHashMap, so
            // an entry can be dropped once nothing else references its key string.
            roomCallbacks[roomId] = callback
        }
        engine?.loginRoom(
                roomId,
                user.uid.toString(),
                user.userName,
                token,
                isUseBusinessRoomId,
                RoomLoginCallbackWrapper(roomId, callback)
        )
    }

    /**
     * Unlike loginRoom, this takes the user id from the caller, sends an empty user name, does not
     * consult UserSession and never stores the callback in roomCallbacks.
     */
    fun loginRoomWithUserId(
            roomId: String,
            token: String,
            userId: String,
            isUseBusinessRoomId: Boolean?,
            callback: ILoginSdkRoomCallback?
    ) {
        Logger.trace("ZegoRoomLogin($roomId)")
        this.token = token
        registerRoomListener(roomId)
        currentRoomId = roomId
        streamService.subscribeStreams(roomId)
        engine?.loginRoom(
                roomId,
                userId,
                "",
                token,
                isUseBusinessRoomId,
                RoomLoginCallbackWrapper(roomId, callback)
        )
    }

    /**
     * The stored callback for the room is removed only when a non-null callback is passed. The
     * engine is called with the room id and currentRoomId is cleared in every case.
     */
    fun logoutRoom(roomId: String, callback: ILoginSdkRoomCallback?) {
        Logger.trace("onZegoRoomLogin-logoutRoom:$roomId")
        // 清理回调
        if (callback != null) {
            roomCallbacks.remove(roomId)
        }
        engine?.setStreamId(roomId)
        currentRoomId = ""
    }

    fun isFrontCamera() = frontCamera

    fun isMicrophoneMuted() = microphoneMuted

    /**
     * Callers in this class pass a room id here.
     */
    fun registerRoomListener(streamID: String?) {
        // 注册 SDK 回调
        engine?.setChatListener(streamID, loginListener)
    }

    fun renewToken(roomId: String, token: String) {
        engine?.setToken(roomId, token)
    }

    /**
     * Restores the front camera and an unmuted microphone in local state. The two engine calls
     * that mirror those values are sent only when the cached voice/video type is ZEGO_TYPE; the
     * three calls after the if block always run.
     */
    fun resetMediaState() {
        microphoneMuted = false
        frontCamera = true
        if (LiveRoomCacheInfo.voiceVideoType == ZEGO_TYPE) {
            engine?.setHeadphone(false)
            engine?.setCameraPreview(true)
        }
        engine?.setCameraEnabled(false)
        engine?.setVideoMirror(false)
        engine?.stopPublishing()
    }

    fun stopCapture() {
        engine?.startPlayback()
    }

}
