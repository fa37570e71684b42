/*
 * Wraps the ZegoExpressEngine SDK behind the LiveStreamEngine interface: it creates and configures
 * one engine, logs into rooms, publishes the local camera stream and plays remote streams. An
 * inner event handler receives the SDK callbacks and routes them by stream ID or room ID to
 * listeners registered earlier: one publish listener, per-stream player handlers, per-room login
 * callbacks, room-state listeners and room stream listeners. createEngine must run first, because
 * every other call goes through the nullable engine and does nothing while it is null. A pending
 * login is tracked by a flag and a room ID, so the first room result for that room reaches the
 * login callback and later ones reach the room-state listener. When a token is about to expire, a
 * RenewTokenEvent is posted on the default EventBus, and a subscriber can answer by calling
 * renewToken.
 */
package com.lib.live

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.view.TextureView
import app.live.callback.BitmapCallback
import app.live.callback.ResultListener
import app.live.callback.StreamListener
import app.live.callback.ZegoEventHandler
import com.valsafen.service.ILoginSdkRoomCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lib.live.model.LivePlayStream
import com.lib.live.model.RenewTokenEvent
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.callback.IZegoCustomVideoProcessHandler
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.constants.ZegoAudioChannel
import im.zego.zegoexpress.constants.ZegoAudioCodecID
import im.zego.zegoexpress.constants.ZegoCapturePipelineScaleMode
import im.zego.zegoexpress.constants.ZegoDeviceExceptionType
import im.zego.zegoexpress.constants.ZegoDeviceType
import im.zego.zegoexpress.constants.ZegoOrientation
import im.zego.zegoexpress.constants.ZegoPlayerState
import im.zego.zegoexpress.constants.ZegoPublishChannel
import im.zego.zegoexpress.constants.ZegoPublisherState
import im.zego.zegoexpress.constants.ZegoRoomMode
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason
import im.zego.zegoexpress.constants.ZegoScenario
import im.zego.zegoexpress.constants.ZegoStreamQualityLevel
import im.zego.zegoexpress.constants.ZegoStreamResourceMode
import im.zego.zegoexpress.constants.ZegoTrafficControlMinVideoBitrateMode
import im.zego.zegoexpress.constants.ZegoTrafficControlProperty
import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.constants.ZegoVideoBufferType
import im.zego.zegoexpress.constants.ZegoVideoMirrorMode
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoAudioConfig
import im.zego.zegoexpress.entity.ZegoCDNConfig
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoCustomVideoProcessConfig
import im.zego.zegoexpress.entity.ZegoEffectsBeautyParam
import im.zego.zegoexpress.entity.ZegoEngineProfile
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality
import im.zego.zegoexpress.entity.ZegoPlayerConfig
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality
import im.zego.zegoexpress.entity.ZegoPublisherConfig
import im.zego.zegoexpress.entity.ZegoRoomConfig
import im.zego.zegoexpress.entity.ZegoStream
import im.zego.zegoexpress.entity.ZegoUser
import im.zego.zegoexpress.entity.ZegoVideoConfig
import im.zego.zegoexpress.utils.ZegoLibraryLoadUtil
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap

class ZegoLiveEngine : LiveStreamEngine {
    /**
     * Null until createEngine succeeds; each wrapper method uses a safe call, so before then it
     * has no effect.
     */
    private var engine: ZegoExpressEngine? = null
    /**
     * Keyed by room ID and filled by loginRoom; a second login to the same room replaces the
     * earlier callback.
     */
    private val loginCallbacks: HashMap<String, ILoginSdkRoomCallback> = HashMap()
    /**
     * Filled by setRoomCallback; gets room state changes that do not settle a pending login.
     */
    private val roomStateListeners: HashMap<String, ResultListener> = HashMap()
    /**
     * Filled by setRoomStreamListener; gets stream add and delete events for its room.
     */
    private val roomStreamListeners: HashMap<String, StreamListener> = HashMap()

    /**
     * Set by startPublishing and cleared by clearStreamCallbacks; also gets local capture sound
     * level and network quality reported with an empty stream ID.
     */
    private var streamListener: ZegoEventHandler? = null
    /**
     * Player handlers keyed by stream ID, added by startPlaying and startPlayingWithView only when
     * a callback is given; an entry is removed on a DELETE stream update or by
     * clearStreamCallbacks.
     */
    private val playerMap: MutableMap<String, ZegoEventHandler> by lazy {
        HashMap()
    }
    /**
     * True from loginRoom until the first LOGINED, LOGIN_FAILED, LOGOUT or KICK_OUT event for
     * loginRoomId.
     */
    private var loggingIn = false
    /**
     * Only the latest room is tracked, so if loginRoom is called again before the first result
     * arrives, the earlier room's result goes to its room-state listener instead of its login
     * callback.
     */
    private var loginRoomId: String = ""
    /**
     * Limits createEngine to one recursive retry after the native library has been loaded.
     */
    private var retryingAfterLibraryLoad = false

    /**
     * As an inner class it reads the outer maps and listener when each event arrives, so listeners
     * registered after createEngine still receive events.
     */
    inner class EngineEventHandler : IZegoEventHandler() {

        override fun onLocalDeviceExceptionOccurred(
            exceptionType: ZegoDeviceExceptionType?,
            deviceType: ZegoDeviceType?,
            deviceName: String?
        ) {
            super.onLocalDeviceExceptionOccurred(exceptionType, deviceType, deviceName)
            streamListener?.onLocalDeviceExceptionOccurred(exceptionType, deviceType, deviceName)
        }

        override fun onNetworkQuality(
            streamID: String?, upstreamQuality: ZegoStreamQualityLevel,
            downstreamQuality: ZegoStreamQualityLevel
        ) {
            super.onNetworkQuality(streamID, upstreamQuality, downstreamQuality)
            // An empty stream ID is treated as the local user's quality and goes to the publish
            // listener. Any other ID is sent to every player handler, not only the matching one:
            // with handlers for "a" and "b", a report for "a" reaches both.
            if (streamID == "") {
                streamListener?.onNetworkQuality(streamID, upstreamQuality, downstreamQuality)
            } else {
                for (mutableEntry in playerMap) {
                    val callback = mutableEntry.value
                    callback.onNetworkQuality(streamID!!, upstreamQuality, downstreamQuality)
                }
            }
        }

        override fun onPlayerQualityUpdate(
            streamID: String,
            quality: ZegoPlayStreamQuality
        ) {
            super.onPlayerQualityUpdate(streamID, quality)
            // Streams that were started without a callback have no entry here, so their quality
            // reports are dropped.
            val callback = playerMap[streamID]
            callback?.onPlayerQualityUpdate(streamID, quality)
        }

        override fun onPlayerRenderCameraVideoFirstFrame(streamID: String?) {
            super.onPlayerRenderCameraVideoFirstFrame(streamID)
        }

        override fun onPlayerStateUpdate(
            streamID: String?, state: ZegoPlayerState,
            errorCode: Int,
            extendedData: JSONObject?
        ) {
            streamID ?: return
            val callback = playerMap[streamID]
            // A nonzero error code goes to onError without any state; otherwise the numeric
            // ZegoPlayerState value is forwarded along with the stream ID.
            if (errorCode != 0) {
                callback?.onError(errorCode)
            } else {
                callback?.onStreamStateUpdate(state.value(), streamID)
            }
        }

        override fun onPublisherQualityUpdate(
            streamID: String,
            quality: ZegoPublishStreamQuality
        ) {
            super.onPublisherQualityUpdate(streamID, quality)
            streamListener?.onPublisherQualityUpdate(streamID, quality)
        }

        override fun onPublisherStateUpdate(
            streamID: String?,
            state: ZegoPublisherState,
            errorCode: Int,
            extendedData: JSONObject?
        ) {
            // Same split as for players, but always sent to the single publish listener; a null
            // streamID is passed through as it is.
            if (errorCode != 0) {
                streamListener?.onError(errorCode)
            } else {
                streamListener?.onStreamStateUpdate(state.value(), streamID)
            }
        }

        override fun onRemoteSoundLevelUpdate(soundLevels: HashMap<String, Float>) {
            // Keys are stream IDs; levels for streams that have no player handler are dropped.
            for (mutableEntry in soundLevels) {
                val key = mutableEntry.key
                val value = mutableEntry.value
                val callback = playerMap[key]
                callback?.onSoundLevelUpdate(value, key)
            }
        }

        override fun onRoomStateChanged(
            roomID: String?, reason: ZegoRoomStateChangedReason?,
            errorCode: Int, extendedData: JSONObject?
        ) {
            roomID ?: return
            // If a login is pending for this same room, the result goes to the login callback once
            // and clears loggingIn; otherwise it goes to the room-state listener. For example,
            // after loginRoom("r1"), the first LOGINED for r1 calls onRoomLoginSuccess("r1",
            // true), and a later LOGINED for r1 calls onProgress instead. Reasons not listed here
            // are ignored.
            when (reason) {
                ZegoRoomStateChangedReason.LOGINED -> {
                    if (loggingIn && roomID == loginRoomId) {
                        val loginCallback = loginCallbacks[roomID]
                        loginCallback?.onRoomLoginSuccess(roomID, true)
                        loggingIn = false
                    } else {
                        val callback = roomStateListeners[roomID]
                        callback?.onProgress(roomID, errorCode)
                    }
                }
                ZegoRoomStateChangedReason.LOGIN_FAILED -> {
                    if (loggingIn && roomID == loginRoomId) {
                        val loginCallback = loginCallbacks[roomID]
                        loginCallback?.onRoomLoginFailed(roomID, true, errorCode)
                        loggingIn = false
                    } else {
                        val callback = roomStateListeners[roomID]
                        callback?.onProgress(roomID, errorCode)
                    }
                }
                ZegoRoomStateChangedReason.LOGOUT,
                ZegoRoomStateChangedReason.KICK_OUT -> {
                    // A logout or kick-out while the login is pending is reported as a failure
                    // with false as its second argument, while LOGIN_FAILED passes true.
                    if (loggingIn && roomID == loginRoomId) {
                        val loginCallback = loginCallbacks[roomID]
                        loginCallback?.onRoomLoginFailed(roomID, false, errorCode)
                        loggingIn = false
                    } else {
                        val callback = roomStateListeners[roomID]
                        // Outside a pending login, leaving the room is reported through onFinish
                        // rather than onProgress.
                        callback?.onFinish(roomID, errorCode)
                    }
                }
                else -> {
                }
            }
        }

        override fun onRoomStreamUpdate(
            roomID: String, type: ZegoUpdateType?,
            list: ArrayList<ZegoStream>?, extendedData: JSONObject?
        ) {
            // Stream updates are ignored while no engine exists.
            engine ?: return
            if (!list.isNullOrEmpty()) {
                for (stream in list) {
                    val user = stream.user
                    // Built from each stream's user ID, user name and stream ID, for both added
                    // and deleted streams.
                    val livePlayStream = LivePlayStream(user.userID,user.userName,stream.streamID)
                    // For ADD, the room stream listener decides what to play. For DELETE, the
                    // stream's player handler is removed from playerMap before the listener is
                    // notified, so no later events reach it.
                    if (type == ZegoUpdateType.ADD) {
                        //播放新的视频流
                        val roomStreamCallback: StreamListener? =
                            roomStreamListeners[roomID]
                        roomStreamCallback?.onStreamAdd(roomID, livePlayStream)
                    } else if (type == ZegoUpdateType.DELETE) {
                        //播放结束
                        playerMap.remove(stream.streamID)
                        val roomStreamCallback: StreamListener? =
                            roomStreamListeners[roomID]
                        roomStreamCallback?.onStreamDelete(roomID, livePlayStream)
                    }
                }
            }
        }

        override fun onCapturedSoundLevelUpdate(soundLevel: Float) {
            // Local capture level goes to the publish listener with an empty stream ID, matching
            // the empty-ID convention used for network quality.
            streamListener?.onSoundLevelUpdate(soundLevel, "")
        }

        override fun onRoomTokenWillExpire(roomID: String?, remainTimeInSecond: Int) {
            roomID ?: return
            // Nothing is renewed here; the event carries only the room ID, and a subscriber is
            // expected to get a new token and call renewToken.
            val event = RenewTokenEvent(roomID)
            EventBus.getDefault().post(event)
        }
    }

    /**
     * Sets multi-room mode, creates the engine with the HIGH_QUALITY_CHATROOM scenario, then
     * enables custom video processing, the camera and traffic control. appSign is not put into the
     * profile. If a native link error stops creation, it is logged to Crashlytics, and the native
     * library is loaded and creation tried once more.
     */
    override fun createEngine(app: Application, appId: Long, appSign: String) {
        val profile = ZegoEngineProfile()
        profile.appID = appId
        profile.scenario = ZegoScenario.HIGH_QUALITY_CHATROOM

        profile.application = app
        val eventHandler = EngineEventHandler()
        try {
            // A static call made before the engine exists, so that it applies to the engine
            // created on the next line.
            ZegoExpressEngine.setRoomMode(ZegoRoomMode.MULTI_ROOM)
            engine = ZegoExpressEngine.createEngine(profile, eventHandler)

            val config = ZegoCustomVideoProcessConfig()
            // Custom processing uses GL 2D textures on the main channel; the handler that
            // processes them is supplied later through setVideoProcessHandler.
            config.bufferType = ZegoVideoBufferType.GL_TEXTURE_2D
            engine?.enableCustomVideoProcessing(true,config,ZegoPublishChannel.MAIN)

            engine?.enableCamera(true)
            //设置低流量，监控流量变化
            val bitrate = 100
            // Traffic control may lower the bitrate down to 100; the second argument does not
            // affect the mode.
            setMinVideoBitrate(bitrate, 0)

            //小分辨率开关流量控制
            engine?.setMinVideoResolutionForTrafficControl(
                180,
                240,
                ZegoPublishChannel.MAIN
            )
            // Passes the Int value of ADAPTIVE_RESOLUTION as the traffic control property, so
            // resolution may drop toward the 180x240 floor set just above.
            enableTrafficControl(true, ZegoTrafficControlProperty.ADAPTIVE_RESOLUTION.value())
            //增加摄像头采集分辨率到编码分辨率的裁剪方式
            engine?.setCapturePipelineScaleMode(ZegoCapturePipelineScaleMode.POST)

        } catch (e: UnsatisfiedLinkError) {
            FirebaseCrashlytics.getInstance().log("createEngine failed:" + e.message)
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        // loadEngineLibrary only loads the native library and does not create an engine, so
        // creation is tried once more after it loads.
        if (engine == null && !retryingAfterLibraryLoad) {
            // The flag is set before the recursive call so that the nested createEngine skips this
            // block. The finally block clears it, so a later createEngine call can retry again.
            retryingAfterLibraryLoad = true
            try {
                if (loadEngineLibrary(app)) {
                    createEngine(app, appId, appSign)
                }
            } finally {
                retryingAfterLibraryLoad = false
            }
        }
    }

    fun setMinVideoBitrate(bitrate: Int, type: Int) {
        // The mode is always ULTRA_LOW_FPS; only bitrate is passed on from the arguments.
        engine?.setMinVideoBitrateForTrafficControl(
            bitrate,
            ZegoTrafficControlMinVideoBitrateMode.ULTRA_LOW_FPS
        )
    }


    fun enableTrafficControl(enable: Boolean, property: Int) {
        // property is an Int bit value, such as
        // ZegoTrafficControlProperty.ADAPTIVE_RESOLUTION.value() from createEngine.
        engine?.enableTrafficControl(enable, property)
    }

    override fun enableVideoSuperResolution(streamId: String, enable: Boolean) {
        engine?.enableVideoSuperResolution(streamId, enable)
    }

    override fun enableCamera(enable: Boolean) {
        engine?.enableCamera(enable)
    }

    override fun setPreviewView(textureView: TextureView) {
        val zegoCanvas = ZegoCanvas(textureView)
        // ASPECT_FILL fills the whole view and crops whatever does not fit.
        zegoCanvas.viewMode = ZegoViewMode.ASPECT_FILL
        engine?.startPreview(zegoCanvas)
    }

    //推流
    override fun startPublishing(
        roomId: String,
        streamId: String,
        callback: ZegoEventHandler?
    ) {
        // Mirrors only the local preview, so the published stream is not mirrored.
        engine?.setVideoMirrorMode(ZegoVideoMirrorMode.ONLY_PREVIEW_MIRROR)
        val config = ZegoPublisherConfig()
        config.roomID = roomId
        engine?.startPublishingStream(streamId, config, ZegoPublishChannel.MAIN)
        // Stored after publishing starts and replaces any previous publish listener.
        this.streamListener = callback
    }

    override fun startPlaying(
        roomId: String,
        streamId: String,
        callback: ZegoEventHandler?,
        mode: Int
    ) {
        val config = ZegoPlayerConfig()
        // RTC and L3 fix the resource mode. CDN, and any mode outside 1 to 3, leave the config's
        // default resource mode.
        when (mode) {
            STREAM_MODE_RTC -> {
                config.resourceMode = ZegoStreamResourceMode.ONLY_RTC
            }
            STREAM_MODE_CDN -> {
                //do nothing
            }
            STREAM_MODE_L3 -> {
                config.resourceMode = ZegoStreamResourceMode.ONLY_L3
            }
        }
        config.roomID = roomId
        engine?.startPlayingStream(streamId, config)
        // With a null callback, playerMap is left unchanged, so any earlier handler for this
        // stream ID stays.
        callback?.let {
            playerMap[streamId] = it
        }
    }

    override fun startPlayingWithView(
        roomId: String,
        streamId: String,
        innerCdnUrl: String?,
        textureView: TextureView,
        callback: ZegoEventHandler?,
        mode: Int
    ) {
        // Start playing remote audio and video streams, here to support ZegoCDN playback
        val canvas = ZegoCanvas(textureView)
        canvas.viewMode = ZegoViewMode.ASPECT_FILL // Crop filling full screen canvas
        val config = ZegoPlayerConfig()
        when (mode) {
            STREAM_MODE_RTC -> {
                config.resourceMode = ZegoStreamResourceMode.ONLY_RTC
            }
            STREAM_MODE_CDN -> {
                // The whole URL is used as the CDN url. Text between the first and second '?'
                // becomes authParam: "base?k=1&t=2" gives authParam "k=1&t=2". A blank URL leaves
                // no CDN config at all.
                if (!innerCdnUrl.isNullOrBlank()) {
                    val cdn = ZegoCDNConfig()
                    cdn.url = innerCdnUrl
                    if (innerCdnUrl.contains("?")) {
                        val uri = innerCdnUrl.split("?").getOrNull(1)
                        cdn.authParam = uri
                    }
                    config.cdnConfig = cdn
                }
            }
            STREAM_MODE_L3 -> {
                config.resourceMode = ZegoStreamResourceMode.ONLY_L3
            }
        }
        config.roomID = roomId
        // Unlike startPlaying, this call renders into the given view, cropped with ASPECT_FILL.
        engine?.startPlayingStream(streamId, canvas, config)
        callback?.let {
            playerMap[streamId] = it
        }
    }

    override fun stopPreview() {
        engine?.stopPreview()
    }

    override fun logoutRoom(roomId: String) {
        engine?.logoutRoom(roomId)
    }

    override fun loginRoom(
        roomId: String, userId: String, userName: String,
        token: String,
        loginCallback: ILoginSdkRoomCallback
    ) {
        // Login state is stored before the SDK call, so the result that later arrives in
        // onRoomStateChanged can be matched to this room and callback.
        loggingIn = true
        loginRoomId = roomId
        loginCallbacks[roomId] = loginCallback
        val user = ZegoUser(userId, userName)
        val config = ZegoRoomConfig()
        //监听用户进房和离开房间
        config.isUserStatusNotify = true
        config.token = token
        // The result arrives later through onRoomStateChanged, not as a return value.
        engine?.loginRoom(roomId, user, config)
    }

    override fun stopSoundLevelMonitor() {
        engine?.stopSoundLevelMonitor()
    }

    override fun setAudioConfig() {
        // Audio settings are fixed here and take no arguments from the caller.
        val config = ZegoAudioConfig()
        config.bitrate = 18
        config.codecID = ZegoAudioCodecID.LOW3
        config.channel = ZegoAudioChannel.MONO
        engine?.setAudioConfig(config)
    }

    override fun setVideoConfig(width: Int, height: Int, bitrate: Int, fps: Int) {
        val videoConfig = ZegoVideoConfig()
        // Capture size is fixed at 720x1280, while the encode size comes from the arguments; the
        // capture-to-encode scale mode is the one set in createEngine.
        videoConfig.setCaptureResolution(720, 1280);
        videoConfig.setEncodeResolution(width, height)
        videoConfig.setVideoBitrate(bitrate)
        videoConfig.setVideoFPS(fps)
        engine?.setVideoConfig(videoConfig)
    }

    override fun setEffectsBeautyParam(
        whitenIntensity: Int,
        rosyIntensity: Int,
        smoothIntensity: Int,
        sharpenIntensity: Int
    ) {
        val param = ZegoEffectsBeautyParam()
        param.whitenIntensity = whitenIntensity //美白程度
        param.rosyIntensity = rosyIntensity //红润程度
        param.smoothIntensity = smoothIntensity
        param.sharpenIntensity = sharpenIntensity
        engine?.setEffectsBeautyParam(param)
    }

    override fun clearStreamCallbacks() {
        // Only drops the stream listeners. Room listeners, login callbacks and any running SDK
        // streams are left as they are.
        playerMap.clear()
        streamListener = null
    }

    override fun startEffectsEnv() {
        engine?.startEffectsEnv()
    }

    override fun mutePublishStreamVideo(mute: Boolean) {
        engine?.mutePublishStreamVideo(mute)
    }

    override fun stopPlayingStream(streamId: String) {
        engine?.stopPlayingStream(streamId)
    }

    override fun setAppOrientation(orientation: Int) {
        // The Int is converted with ZegoOrientation.getZegoOrientation before it reaches the
        // engine.
        engine?.setAppOrientation(ZegoOrientation.getZegoOrientation(orientation))
    }

    override fun setFrontCamera(front: Boolean) {
        engine?.useFrontCamera(front)
    }

    override fun mutePublishStreamAudio(isMute: Boolean) {
        engine?.mutePublishStreamAudio(isMute)
    }

    override fun muteMicrophone(mute: Boolean) {
        engine?.muteMicrophone(mute)
    }

    override fun mutePlayStreamAudio(streamId: String, isMute: Boolean) {
        engine?.mutePlayStreamAudio(streamId, isMute)
    }

    override fun stopPublishingStream() {
        engine?.stopPublishingStream()
    }

    override fun renewToken(roomId: String, token: String) {
        engine?.renewToken(roomId, token)
    }

    override fun startSoundLevelMonitor() {
        engine?.startSoundLevelMonitor()
    }

    /**
     * Has no effect in this engine.
     */
    override fun setUserInfo(streamId: String, cdnUrl: String) {

    }

    override fun setRoomCallback(roomId: String, listener: ResultListener) {
        // A later call for the same room replaces its listener.
        roomStateListeners[roomId] = listener
    }

    override fun setRoomStreamListener(roomId: String, listener: StreamListener) {
        roomStreamListeners[roomId] = listener
    }

    override fun setVideoProcessHandler(handler: IZegoCustomVideoProcessHandler?) {
        // The handler receives frames in the GL_TEXTURE_2D buffer type configured in createEngine.
        engine?.setCustomVideoProcessHandler(handler)
    }


    override fun takePublishStreamSnapshot(callback: BitmapCallback) {
        engine?.takePublishStreamSnapshot { errorCode, bitmap ->
            deliverSnapshot(callback, errorCode, bitmap)
        }
    }

    /**
     * A null bitmap returns here without calling the callback, and errorCode is not passed on, so
     * the caller only hears about snapshots that succeed.
     */
    private fun deliverSnapshot(
        callback: BitmapCallback,
        errorCode: Int,
        bitmap: Bitmap?
    ) {
        bitmap ?: return
        callback.onBitmapReady(bitmap)
    }

    /**
     * Tries System.loadLibrary first and falls back to ZegoLibraryLoadUtil.loadSoFile; each
     * failure is logged to Crashlytics. Returns true if either attempt succeeded. It only loads
     * the library, and creating the engine is left to the caller.
     */
    private fun loadEngineLibrary(context: Context): Boolean {
        var isLoadSuccess = false
        try {
            System.loadLibrary("ZegoExpressEngine") //加载so文件
            isLoadSuccess = true
        } catch (e: UnsatisfiedLinkError) {
            FirebaseCrashlytics.getInstance().log("System load ZegoExpressSDK native library failed:" + e.message)
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        if (!isLoadSuccess) {
            try {
                // 指定ZegoExpressEngine库的文件名
                val nativeFileName = "libZegoExpressEngine.so"
                // The fallback's result comes from the util's return value, because a false return
                // does not throw.
                isLoadSuccess = ZegoLibraryLoadUtil.loadSoFile(nativeFileName, context)
            } catch (e: UnsatisfiedLinkError) {
                FirebaseCrashlytics.getInstance().log("Util load library libZegoExpressEngine.so failed:UnsatisfiedLinkError:" + e.message)
                FirebaseCrashlytics.getInstance().recordException(e)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().log("Util load library libZegoExpressEngine.so failed: Exception:" + e.message)
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        return isLoadSuccess
    }

    companion object {
        /**
         * Mode codes checked by startPlaying and startPlayingWithView; other values leave the
         * default resource mode.
         */
        private const val STREAM_MODE_RTC = 3
        private const val STREAM_MODE_L3 = 2
        private const val STREAM_MODE_CDN = 1
    }
}
