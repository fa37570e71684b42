/*
 * Connects a game web page's JavaScript to native voice-room, game-audio, navigation and sharing
 * features for the activity passed in as context. Both loginZegoRoom overloads first ask the
 * server which audio SDK the room uses and store the answer in curVideoType. They then initialise
 * that SDK, log in, register a stream listener and, after a 500 ms delay, publish a stream whose
 * ID depends on the SDK type. The stream listener fills allStreams, which the player mute methods
 * walk. The audio effect, volume and stop methods branch on curVideoType: type 1 uses the
 * activity's audioEffectPlayer, and anything else uses LiveRoomManager2 or the shared rtcEngine.
 * Until a login callback runs, curVideoType keeps its initial value of 1.
 */
package com.valsafen.game.webgame

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.valsafen.common.model.GameInfoFromShareEvent
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.service.LiveRoomService
import com.valsafen.network.core.ApiManager
import com.lib.live.LiveRoomManager2
import com.lib.live.ViewModelHolder
import com.lib.live.model.LivePlayStream
import app.live.callback.RtcEventHandler
import app.live.callback.StreamListener
import im.zego.zegoexpress.constants.ZegoDeviceExceptionType
import im.zego.zegoexpress.constants.ZegoDeviceType
import im.zego.zegoexpress.entity.ZegoAudioEffectPlayConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import w3.DownloadCallback
import app.user.AppConfigManager
import app.user.FileDownloader
import app.user.PlayerHolder
import app.user.UserSession
import app.nav.DynamicRouter
import app.nav.GameRouter
import org.greenrobot.eventbus.EventBus
/**
 * JavaScript 接口
 */
class ModuleGameJavaScriptInterface(private val context: Context, private val userIdentity: String?) {

    /**
     * SDK type for the room: 1 selects the Zego paths and any other value selects the alternative
     * paths. It is written only inside the login callbacks, which run on the main thread, and it
     * is read by the stream-ID and audio methods.
     */
    private var curVideoType = 1
    /**
     * IDs of the remote streams currently announced for the room. They are added and removed by
     * the listener from registerStreamListener and read by muteAllPlayAudioStreams. The list may
     * hold null and repeated entries.
     */
    private val allStreams = mutableListOf<String?>()

    /**
     * Logs diagnostics only and changes no state. Room ID, SDK type and effect player are read
     * only when the context is a ModuleBaseGameActivity.
     */
    init {
        // [调试日志] 开始 - JavaScript接口初始化
        val contextType = context::class.java.name
        android.util.Log.d("ModuleGameJS", "context 类型: $contextType")
        android.util.Log.d("ModuleGameJS", "userIdentity: $userIdentity")
        android.util.Log.d("ModuleGameJS", "context 是否为 ModuleBaseGameActivity: ${context is ModuleBaseGameActivity}")
        if (context is ModuleBaseGameActivity) {
            val roomId = (context as ModuleBaseGameActivity).roomId
            val voiceVideoType = (context as ModuleBaseGameActivity).voiceVideoType
            val audioEffectPlayer = (context as ModuleBaseGameActivity).audioEffectPlayer
            android.util.Log.d("ModuleGameJS", "roomId: $roomId")
            android.util.Log.d("ModuleGameJS", "voiceVideoType: $voiceVideoType")
            android.util.Log.d("ModuleGameJS", "audioEffectPlayer: $audioEffectPlayer")
        }
        // [调试日志] 结束 - JavaScript接口初始化
    }

    /**
     * 生成推流ID（支持Zego和声网）
     * @param userID 用户ID
     * @return 推流ID
     * 
     * Zego：使用 "applive_{userID}_{时间戳}" 格式，确保全局唯一
     * 声网：直接使用 userID
     */
    fun generatePublishStreamID(userID: Int): String {
        // The result depends on curVideoType at call time, so it is meaningful only after a login
        // callback has set the type. Example: with uid 42, type 1 gives "applive_42_<millis>" and
        // type 2 gives "42".
        val voiceVideoType = curVideoType // 使用当前 SDK 类型
        
        // Zego：使用 "applive_" 前缀 + userID + 毫秒级时间戳，确保全局唯一
        if (voiceVideoType == 1) {
            val timestamp = System.currentTimeMillis() // 获取当前时间戳（毫秒）
            return "applive_${userID}_${timestamp}"
        } else {
            // 声网或其他：直接使用 userID（数字格式）
            return userID.toString()
        }
    }

    /**
     * 查询房间当前的SDK类型（1-即构，2-声网）
     * @param roomId 房间ID（用于请求路径参数）
     * @param callback 回调函数，接收SDK类型值
     */
    private fun fetchCurrentSysVideoType(roomId: String, callback: (Int) -> Unit) {
        // [调试日志] 查询SDK类型 - 开始
        android.util.Log.d("ModuleGameJS", "开始获取SDK类型: roomId=$roomId")
        
        // The callback is always invoked exactly once with a type. On success it gets the server
        // value. On a non-200 code, missing data or any exception it gets 2, so callers never see
        // an error.
        try {
            // Runs the request off the main thread in a new scope that nothing cancels, so the
            // request can finish after the page has closed.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val service = ApiManager.getInstance().build(LiveRoomService::class.java)
                    val response = service.getCurrentSysVideoType(roomId)
                    
                    // [调试日志] 网络请求完成
                    android.util.Log.d("ModuleGameJS", "网络请求完成: retCode=${response.retCode}")
                    
                    withContext(Dispatchers.Main) {
                        // Both a 200 code and non-null data are needed. Example: retCode 200 with
                        // null data shows the toast and falls back to 2.
                        if (response.retCode == 200 && response.data != null) {
                            // [调试日志] 使用网络返回的SDK类型
                            android.util.Log.d("ModuleGameJS", "获取SDK类型成功: ${response.data} (1-即构, 2-声网)")
                            // The null check on the same line guarantees that the non-null
                            // assertion cannot throw here.
                            callback(response.data!!)
                        } else {
                            // [调试日志] 网络请求失败，使用默认值
                            android.util.Log.w("ModuleGameJS", "获取SDK类型失败: retCode=${response.retCode}, msg=${response.msg}")
                            ContextUtils.showToast(context, "获取房间配置失败，使用默认配置")
                            callback(2) // 默认声网类型
                        }
                    }
                } catch (e: Exception) {
                    // [调试日志] 网络请求异常
                    android.util.Log.e("ModuleGameJS", "获取SDK类型网络异常: ${e.message}", e)
                    e.printStackTrace()
                    // If switching to Main itself fails, the fallback callback below runs on the
                    // IO thread instead of the main thread.
                    try {
                        withContext(Dispatchers.Main) {
                            ContextUtils.showToast(context, "网络请求失败，使用默认配置")
                            callback(2) // 默认声网类型
                        }
                    } catch (ctxEx: Exception) {
                        // [调试日志] 切换主线程失败
                        android.util.Log.e("ModuleGameJS", "切换主线程失败: ${ctxEx.message}")
                        callback(2) // 默认声网类型
                    }
                }
            }
        } catch (e: Exception) {
            // [调试日志] fetchCurrentSysVideoType 顶层异常
            android.util.Log.e("ModuleGameJS", "fetchCurrentSysVideoType 顶层异常: ${e.message}", e)
            e.printStackTrace()
            // Reached only if launching the coroutine throws synchronously. In that case the
            // callback runs on the caller's thread.
            callback(2) // 默认声网类型
        }
    }

    /**
     * 关闭所有游戏玩家的音量
     */
    private fun muteAllPlayAudioStreams(isMute: Boolean) {
        // An empty list returns at once. In the loop, null entries are skipped, and a duplicated
        // ID is muted or unmuted once for each copy.
        if (allStreams.isEmpty()) return

        allStreams.forEach { streamId ->
            if (streamId == null) return@forEach
            LiveRoomManager2.instance.setStreamMuted(streamId, isMute)
        }
    }

    /**
     * 播放游戏音乐/音效公共方法
     * @param soundId 音效ID
     * @param url 音频文件URL地址
     * @param repeatCount 播放次数
     */
    private fun playAudioEffect(soundId: Int, url: String, repeatCount: Int) {
        // Does nothing unless the context is a ModuleBaseGameActivity. The SDK type is captured
        // here, before the download, so the branch follows the type at call time even if a later
        // login changes it.
        val baseActivity = context as? ModuleBaseGameActivity ?: return
        val voiceVideoType = curVideoType // 使用当前 SDK 类型

        // [调试日志] 游戏音效播放
        android.util.Log.d("ModuleGameJS", "playAudioEffect: effectId=$soundId, voiceVideoType=$voiceVideoType")

        // 先下载网络音频文件到本地
        FileDownloader.getInstance().download(1, url, callback = object : DownloadCallback {
            override fun onSuccess(localPath: String) {
                // The audio effect player is checked only when the download finishes. If it is
                // null at that moment, the sound goes through playLocalMedia even on type 1.
                if (voiceVideoType == 1 && baseActivity.audioEffectPlayer != null) {
                    // Zego SDK 播放音效
                    val config = ZegoAudioEffectPlayConfig().apply {
                        // repeatCount is passed straight through as the Zego play count, without
                        // adjustment.
                        playCount = repeatCount
                    }
                    baseActivity.audioEffectPlayer?.start(soundId, localPath, config)
                    android.util.Log.d("ModuleGameJS", "Zego音效播放: effectId=$soundId, localPath=$localPath")
                } else {
                    // 声网 SDK 播放音效（使用 playLocalMedia 方法）
                    LiveRoomManager2.instance.playLocalMedia(localPath, true, 1, 0)
                }
            }

            // Progress is ignored, and onFailed below does nothing, so a failed download simply
            // plays no sound and reports nothing to the page.
            override fun onProgress(progress: Int) {
            }

            override fun onFailed(msg: String?) {
            }
        })
    }

    /**
     * 注册流监听器
     */
    private fun registerStreamListener(targetRoomId: String) {
        // Each added remote stream is recorded and played at once, and each deleted one is dropped
        // and stopped. This keeps allStreams in step with the streams being played. Each call
        // registers a new listener for targetRoomId.
        LiveRoomManager2.instance.registerStreamCallback(targetRoomId, object : StreamListener {
            override fun onStreamAdd(roomId: String, livePlayStream: LivePlayStream) {
                val streamId = livePlayStream.streamId
                allStreams.add(streamId)
                LiveRoomManager2.instance.playRemoteStream(targetRoomId, streamId, null)
            }

            override fun onStreamDelete(roomId: String, livePlayStream: LivePlayStream) {
                // remove drops only the first matching entry, so a stream ID added twice stays
                // listed once after one delete.
                allStreams.remove(livePlayStream.streamId)
                livePlayStream.streamId?.let {
                    LiveRoomManager2.instance.stopPlayingStream2(it)
                }
            }
        })
    }

    /**
     * Mutes every remote stream in allStreams. Like the other guarded methods, it returns without
     * effect while the PlayerHolder player is visible or paused.
     */
    @JavascriptInterface
    fun closeAllPlayersMic() {
        if (PlayerHolder.getInstance().isVisible || PlayerHolder.getInstance().isPaused) return
        muteAllPlayAudioStreams(true)
    }

    /**
     * Mutes only the local microphone, with the same PlayerHolder guard as closeAllPlayersMic.
     */
    @JavascriptInterface
    fun closeMyMic() {
        if (PlayerHolder.getInstance().isVisible || PlayerHolder.getInstance().isPaused) return
        LiveRoomManager2.instance.setMicrophoneMuted(true)
    }

    /**
     * Finishes the host activity. Any context that is not a ModuleGameContainerActivity is cast to
     * ModuleBaseGameActivity.
     */
    @JavascriptInterface
    fun closePage() {
        if (context is ModuleGameContainerActivity) {
            context.finish()
        } else {
            (context as ModuleBaseGameActivity).finish()
        }
    }

    /**
     * Returns the activity's game info string, or "" when the context is not a
     * ModuleBaseGameActivity.
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun getGameInfo(): String {
        val baseActivity = context as? ModuleBaseGameActivity ?: return ""
        return baseActivity.getGameInfo()
    }

    @JavascriptInterface
    fun gotoGameCoinRecharge() {
        GameRouter.navigateToGameCoinRecharge()
    }

    /**
     * Posts the share event first and then opens the friend selector. This overload reuses
     * gameIdentifier as the game name and passes null for picture and team.
     */
    @JavascriptInterface
    fun inviteFriends(gameIdentifier: String, gameId: String) {
        EventBus.getDefault().post(
            GameInfoFromShareEvent(gameIdentifier, gameId, gameIdentifier, null, null)
        )
        DynamicRouter.openDynamicFriendSelect()
    }

    /**
     * Answers the page with the string "1" or "0" rather than a boolean. "1" means the
     * PlayerHolder player is visible or paused, the same condition that makes the mic and room
     * methods return early.
     */
    @JavascriptInterface
    fun isOnMic(): String {
        return if (PlayerHolder.getInstance().isVisible || PlayerHolder.getInstance().isPaused) "1" else "0"
    }

    @JavascriptInterface
    fun loginZegoRoom(roomId: String, token: String) {
        try {
            // [调试日志] 登录房间 - 开始
            android.util.Log.d("ModuleGameJS", "roomId=$roomId")
            // Logs only the first 10 characters of a longer token. For example, "abcdefghijklmn"
            // is logged as "abcdefghij...", while a token of 10 characters or fewer is logged in
            // full.
            android.util.Log.d("ModuleGameJS", "token=${if (token.length > 10) token.take(10) + "..." else token}")
            android.util.Log.d("ModuleGameJS", "userIdentity=$userIdentity")
            android.util.Log.d("ModuleGameJS", "context类型=${context::class.java.simpleName}")

            // This guard runs before the SDK-type request, so a blocked call makes no network
            // request and changes nothing.
            if (PlayerHolder.getInstance().isVisible || PlayerHolder.getInstance().isPaused) return

            // 先获取SDK类型，然后再初始化和登录
            fetchCurrentSysVideoType(roomId) { videoType ->
                try {
                    // The type must be stored before initSdk and generatePublishStreamID, because
                    // both read curVideoType.
                    curVideoType = videoType
                    android.util.Log.d("ModuleGameJS", "获取到的SDK类型: $videoType (1-即构, 2-声网)")
                    
                    // Order matters here: the SDK is initialised, the microphone is unmuted and
                    // then the room is joined, all before the stream listener is registered.
                    LiveRoomManager2.instance.apply {
                        initSdk(curVideoType)
                        setMicrophoneMuted(false)  // 登录房间前释放静音
                        loginRoom(roomId, token, false, null)
                    }

                    registerStreamListener(roomId)

                    val userInfo = UserSession.getUserInfo()
                    // With no logged-in user the uid falls back to 0, so the stream ID is built
                    // from 0.
                    val userID = userInfo?.uid ?: 0
                    val streamID = generatePublishStreamID(userID)

                    val handler = Handler(Looper.getMainLooper())
                    // Publishing runs 500 ms later on the main thread, after loginRoom has been
                    // called. Errors thrown here are caught inside the posted block, because the
                    // outer try has already returned by then.
                    handler.postDelayed({
                        try {
                            LiveRoomManager2.instance.startPublishing(
                                roomId,
                                streamID,
                                object : RtcEventHandler() {
                                    // Any publish error code is reported to the user as a toast as
                                    // well as logged.
                                    override fun onError(errorCode: Int) {
                                        super.onError(errorCode)
                                        android.util.Log.e("ModuleGameJS", "❌ 推流错误: errorCode=$errorCode")
                                        ContextUtils.showToast(context, "推流失败: $errorCode")
                                    }

                                    override fun onLocalDeviceExceptionOccurred(
                                        exceptionType: ZegoDeviceExceptionType?,
                                        deviceType: ZegoDeviceType?,
                                        deviceName: String?
                                    ) {
                                        super.onLocalDeviceExceptionOccurred(exceptionType, deviceType, deviceName)
                                        android.util.Log.e("ModuleGameJS", "设备异常: type=$exceptionType, device=$deviceType")
                                        // Only a permission-not-granted exception shows a toast;
                                        // other device exceptions are only logged.
                                        if (exceptionType == ZegoDeviceExceptionType.PERMISSION_NOT_GRANTED) {
                                            ContextUtils.showToast(context, "Recording permission required")
                                        }
                                    }

                                    override fun onStreamStateUpdate(state: Int, streamId: String?) {
                                        super.onStreamStateUpdate(state, streamId)
                                        android.util.Log.d("ModuleGameJS", "推流状态更新: state=$state, streamId=$streamId")
                                    }
                                }
                            )
                            android.util.Log.d("ModuleGameJS", "开始推流: streamId=$streamID")
                        } catch (e: Exception) {
                            android.util.Log.e("ModuleGameJS", "推流异常: ${e.message}", e)
                            ContextUtils.showToast(context, "推流失败: ${e.message}")
                        }
                    }, 500)
                } catch (e: Exception) {
                    android.util.Log.e("ModuleGameJS", "登录房间异常: ${e.message}", e)
                    ContextUtils.showToast(context, "登录房间失败: ${e.message}")
                }
            }
        } catch (e: Exception) {
            // Catches only synchronous failures from logging or the guard. Failures inside the
            // callback are handled by the inner catch.
            android.util.Log.e("ModuleGameJS", "loginZegoRoom 顶层异常: ${e.message}", e)
            ContextUtils.showToast(context, "操作失败: ${e.message}")
        }
    }

    /**
     * Unmutes every stream in allStreams. Unlike closeAllPlayersMic, it has no PlayerHolder check.
     */
    @JavascriptInterface
    fun openAllPlayersMic() {
        muteAllPlayAudioStreams(false)
    }

    /**
     * Unmutes the local microphone with no PlayerHolder check.
     */
    @JavascriptInterface
    fun openMyMic() {
        LiveRoomManager2.instance.setMicrophoneMuted(false)
    }

    @JavascriptInterface
    fun openWebPage(url: String) {
        GameRouter.openWebView(url)
    }

    /**
     * Both this method and playGameMusic lead to the same playAudioEffect call, so effects and
     * music share one playback path.
     */
    @JavascriptInterface
    fun playGameAudioEffect(effectId: Int, soundFilePath: String, loopCount: Int) {
        playAudioEffect(effectId, soundFilePath, loopCount)
    }

    @JavascriptInterface
    fun playGameMusic(effectId: Int, soundFilePath: String, loopCount: Int) {
        playAudioEffect(effectId, soundFilePath, loopCount)
    }

    /**
     * Leaves the room unless the PlayerHolder guard applies. Only a userIdentity other than "host"
     * stops publishing first, and that includes a null identity.
     */
    @JavascriptInterface
    fun quitZegoRoom(roomId: String) {
        if (PlayerHolder.getInstance().isVisible || PlayerHolder.getInstance().isPaused) return
        if (userIdentity != "host") {
            LiveRoomManager2.instance.stopPublishingStream2()
        }
        LiveRoomManager2.instance.logoutRoom(roomId, null)
    }

    /**
     * On type 1 with a player present, sets the volume of one effect. Otherwise it sets the global
     * mixing volume, ignores audioEffectID, and does nothing when rtcEngine is null.
     */
    @JavascriptInterface
    fun setVolume(audioEffectID: Int, volume: Int) {
        val baseActivity = context as? ModuleBaseGameActivity ?: return
        val voiceVideoType = curVideoType // 使用当前 SDK 类型

        // [调试日志] 设置音量
        android.util.Log.d("ModuleGameJS", "setVolume: audioEffectID=$audioEffectID, volume=$volume, voiceVideoType=$voiceVideoType")

        if (voiceVideoType == 1 && baseActivity.audioEffectPlayer != null) {
            // Zego SDK 设置音量
            baseActivity.audioEffectPlayer?.setVolume(audioEffectID, volume)
            android.util.Log.d("ModuleGameJS", "Zego设置音量: audioEffectID=$audioEffectID, volume=$volume")
        } else {
            // 声网 SDK 设置音量
            val rtcEngine = ViewModelHolder.getInstance().rtcEngine
            rtcEngine?.adjustAudioMixingVolume(volume)
            android.util.Log.d("ModuleGameJS", "Agora设置音量: volume=$volume")
        }
    }

    @JavascriptInterface
    fun showToastMessage(message: String) {
        ContextUtils.showToast(context, message)
    }

    /**
     * On type 1 with a player present, stops the given effect. Otherwise it stops all audio
     * mixing, ignores effectId, and does nothing when rtcEngine is null.
     */
    @JavascriptInterface
    fun stopGameMusic(effectId: Int) {
        val baseActivity = context as? ModuleBaseGameActivity ?: return
        val voiceVideoType = curVideoType // 使用当前 SDK 类型

        // [调试日志] 停止游戏音乐
        android.util.Log.d("ModuleGameJS", "stopGameMusic: effectId=$effectId, voiceVideoType=$voiceVideoType")

        if (voiceVideoType == 1 && baseActivity.audioEffectPlayer != null) {
            // Zego SDK 停止音效
            baseActivity.audioEffectPlayer?.stop(effectId)
            android.util.Log.d("ModuleGameJS", "Zego停止音效: effectId=$effectId")
        } else {
            // 声网 SDK 停止音效
            val rtcEngine = ViewModelHolder.getInstance().rtcEngine
            rtcEngine?.stopAudioMixing()
        }
    }

    /**
     * Returns a fixed string with the user identity so the page can check that the bridge is
     * reachable.
     */
    @JavascriptInterface
    fun testJavaScriptInterface(): String {
        return "JavaScriptInterface is working! userIdentity=$userIdentity"
    }

    /**
     * Has an effect only when the context is a ModuleGameContainerActivity; otherwise it does
     * nothing.
     */
    @JavascriptInterface
    fun zoomOutPage() {
        (context as? ModuleGameContainerActivity)?.zoomOutPage()
    }

    /**
     * Same flow as the two-argument inviteFriends, but the page supplies the game name and
     * picture, and the team is null.
     */
    @JavascriptInterface
    fun inviteFriends(gameIdentifier: String, gameId: String, gameName: String, gamePic: String) {
        EventBus.getDefault().post(
            GameInfoFromShareEvent(gameIdentifier, gameId, gameName, gamePic, null)
        )
        DynamicRouter.openDynamicFriendSelect()
    }

    /**
     * The fullest inviteFriends overload: every field of the share event, including a nullable
     * team ID, comes from the page.
     */
    @JavascriptInterface
    fun inviteFriends(gameIdentifier: String, gameId: String, gameName: String, gamePic: String, teamId: Int?) {
        EventBus.getDefault().post(
            GameInfoFromShareEvent(gameIdentifier, gameId, gameName, gamePic, teamId)
        )
        DynamicRouter.openDynamicFriendSelect()
    }

    /**
     * Same sequence as the two-argument loginZegoRoom, except that the stream listener and
     * publishing happen only when publish is 1.
     */
    @JavascriptInterface
    fun loginZegoRoom(roomId: String, token: String, publish: Int) {
        try {
            // [调试日志] 登录房间 - 开始 (带 publish 参数)
            android.util.Log.d("ModuleGameJS", "roomId=$roomId")
            android.util.Log.d("ModuleGameJS", "token=${if (token.length > 10) token.take(10) + "..." else token}")
            android.util.Log.d("ModuleGameJS", "publish=$publish")
            android.util.Log.d("ModuleGameJS", "userIdentity=$userIdentity")
            android.util.Log.d("ModuleGameJS", "context类型=${context::class.java.simpleName}")

            if (PlayerHolder.getInstance().isVisible || PlayerHolder.getInstance().isPaused) return

            // 先获取SDK类型，然后再初始化和登录
            fetchCurrentSysVideoType(roomId) { videoType ->
                try {
                    curVideoType = videoType
                    android.util.Log.d("ModuleGameJS", "获取到的SDK类型: $videoType (1-即构, 2-声网)")
                    
                    LiveRoomManager2.instance.apply {
                        initSdk(curVideoType)
                        setMicrophoneMuted(false)  // 登录房间前释放静音
                        loginRoom(roomId, token, false, null)
                    }

                    // Any value other than 1, such as 0 or 2, only logs in. No stream listener is
                    // registered, so allStreams gets no new entries from this login.
                    if (publish == 1) {
                        registerStreamListener(roomId)

                        val userInfo = UserSession.getUserInfo()
                        val userID = userInfo?.uid ?: 0
                        // The stream ID is built after curVideoType is set above, so it matches
                        // the SDK that was just initialised.
                        val streamID = generatePublishStreamID(userID)

                        val handler = Handler(Looper.getMainLooper())
                        // Uses the same 500 ms delayed publish and error handling as the
                        // two-argument overload.
                        handler.postDelayed({
                            try {
                                LiveRoomManager2.instance.startPublishing(
                                    roomId,
                                    streamID,
                                    object : RtcEventHandler() {
                                        override fun onError(errorCode: Int) {
                                            super.onError(errorCode)
                                            android.util.Log.e("ModuleGameJS", "❌ 推流错误: errorCode=$errorCode")
                                            ContextUtils.showToast(context, "推流失败: $errorCode")
                                        }

                                        override fun onLocalDeviceExceptionOccurred(
                                            exceptionType: ZegoDeviceExceptionType?,
                                            deviceType: ZegoDeviceType?,
                                            deviceName: String?
                                        ) {
                                            super.onLocalDeviceExceptionOccurred(exceptionType, deviceType, deviceName)
                                            android.util.Log.e("ModuleGameJS", "设备异常: type=$exceptionType, device=$deviceType")
                                            if (exceptionType == ZegoDeviceExceptionType.PERMISSION_NOT_GRANTED) {
                                                ContextUtils.showToast(context, "Recording permission required")
                                            }
                                        }

                                        override fun onStreamStateUpdate(state: Int, streamId: String?) {
                                            super.onStreamStateUpdate(state, streamId)
                                            android.util.Log.d("ModuleGameJS", "推流状态更新: state=$state, streamId=$streamId")
                                        }
                                    }
                                )
                                android.util.Log.d("ModuleGameJS", "开始推流: streamId=$streamID")
                            } catch (e: Exception) {
                                android.util.Log.e("ModuleGameJS", "推流异常: ${e.message}", e)
                                ContextUtils.showToast(context, "推流失败: ${e.message}")
                            }
                        }, 500)
                    } else {
                        // In this branch the microphone has still been unmuted by the login step
                        // above, even though nothing is published.
                        android.util.Log.d("ModuleGameJS", "publish=$publish，不需要推流")
                    }
                } catch (e: Exception) {
                    android.util.Log.e("ModuleGameJS", "登录房间异常: ${e.message}", e)
                    ContextUtils.showToast(context, "登录房间失败: ${e.message}")
                }
            }
        } catch (e: Exception) {
            // Catches only synchronous failures before the SDK-type request; errors inside the
            // callback are handled by the inner catch.
            android.util.Log.e("ModuleGameJS", "loginZegoRoom(带publish参数) 顶层异常: ${e.message}", e)
            ContextUtils.showToast(context, "操作失败: ${e.message}")
        }
    }
}
