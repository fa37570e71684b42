/*
 * Exposes `@JavascriptInterface` methods that a game page in a WebView calls. They close or shrink
 * the host activity, join and leave a voice room, toggle local and remote audio, play game sounds,
 * and open the wallet, web and friend-invite screens. Joining a room first fetches the room's SDK
 * type on an IO coroutine and delivers it on the main thread into `voiceVideoType`. Then
 * `LiveRoomManager2` is initialised, the room is logged in, remote streams are subscribed and,
 * half a second later, publishing starts. Stream ids reported by the subscription are kept in
 * `streamIds`, which the all-players mute methods walk. Several voice methods return early while
 * `PlayerHolder` reports visible or paused, and the sound and game-info methods act only when the
 * context is a `BaseGameActivity`.
 */
package com.valsafen.webview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

import com.valsafen.common.model.AGORA_TYPE
import com.valsafen.common.model.GameInfoFromShareEvent
import com.valsafen.common.model.ZEGO_TYPE
import com.valsafen.common.utils.showToast
import com.valsafen.network.business.service.LiveRoomService
import com.valsafen.network.core.ApiManager
import com.valsafen.network.core.ResponseResult

import app.live.callback.RtcEventHandler
import app.live.callback.StreamListener
import app.nav.DynamicRouter
import app.nav.GameRouter
import app.nav.MineRouter
import com.valsafen.common.manager.ResourceDownloader
import app.user.PlayerHolder
import app.user.UserSession

import com.lib.live.LiveRoomManager2
import com.lib.live.ViewModelHolder
import com.lib.live.model.LivePlayStream

import im.zego.zegoexpress.constants.ZegoDeviceExceptionType
import im.zego.zegoexpress.constants.ZegoDeviceType
import im.zego.zegoexpress.entity.ZegoAudioEffectPlayConfig

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONException

import com.valsafen.common.manager.DownloadCallback
import com.valsafen.network.core.REQUEST_SUCCESS
import logging.TagLogger

import org.greenrobot.eventbus.EventBus
private const val TAG = "GameJsBridge"

/**
 * The context is expected to be a `GameContainerActivity` or a `BaseGameActivity`. `userIdentity`
 * is only compared against "host" when leaving a room, so null counts as non-host.
 */
class GameJsBridge(private val context: Context, private val userIdentity: String?){

    // 1-即构, 2-声网
    private var voiceVideoType = ZEGO_TYPE

    /**
     * Only prints diagnostics to stdout and sets no state; the extra activity fields are printed
     * only when the context is a `BaseGameActivity`.
     */
    init {
        println("context 类型: ${context::class.java.name}")
        println("userIdentity: $userIdentity")
        println("context 是否为 BaseGameActivity: ${context is BaseGameActivity}")
        if (context is BaseGameActivity) {
            println("roomId: ${context.roomId}")
            println("voiceVideoType: ${context.voiceVideoType}")
            println("audioEffectPlayer: ${context.audioEffectPlayer}")
        }
    }

    /**
     * Lets the page confirm the bridge is attached; a null identity appears as the text "null" in
     * the reply.
     */
    @JavascriptInterface
    fun testJavaScriptInterface(): String {
        return "JavaScriptInterface is working! userIdentity=$userIdentity"
    }

    /**
     * Any context that is not a `GameContainerActivity` is cast to `BaseGameActivity`, so a
     * different Context type throws `ClassCastException` here.
     */
    @JavascriptInterface
    fun closePage(){
        if (context is GameContainerActivity) (context).finish()
        else (context as BaseGameActivity).finish()
    }

    @JavascriptInterface
    fun zoomOutPage(){
        // For any other context this call does nothing.
        if (context is GameContainerActivity) {
            context.zoomOutPage()
        }
    }

    /**
     * 获取当前 SDK 类型
     * @param callback 回调，type: 1-即构, 2-声网
     */
    private fun fetchVoiceVideoType(roomId: String, callback: (type: Int) -> Unit) {
        // The try only guards starting the coroutine; errors from the request itself are handled
        // inside `fetchSdkTypeTask`, which falls back to `AGORA_TYPE`.
        try {
            TagLogger.debug(TAG, "开始获取SDK类型: roomId=$roomId")
            CoroutineScope(Dispatchers.IO).launch {
                fetchSdkTypeTask(roomId, callback)
            }
        } catch (e: Exception) {
            TagLogger.error(TAG, "fetchCurrentSysVideoType 顶层异常: ${e.message}")
            e.printStackTrace()
            callback(AGORA_TYPE)
        }
    }

    /**
     * On success it returns right after handing the response to the main thread. Any exception,
     * including one thrown inside that main-thread block, falls through to the `AGORA_TYPE`
     * fallback below.
     */
    private suspend fun fetchSdkTypeTask(roomId: String, callback: (type: Int) -> Unit) {
        try {
            val apiService = ApiManager.instance.build(LiveRoomService::class.java)
            val response = apiService.getCurrentSysVideoType(roomId)
            TagLogger.debug(TAG, "网络请求完成: retCode=${response.retCode}")

            // The callback initialises the SDK and shows toasts, so it is run on the main thread
            // rather than on IO.
            withContext(Dispatchers.Main) {
                handleSdkTypeResult(response, callback)
            }
            return
        } catch (e: Exception) {
            TagLogger.error(TAG, "获取SDK类型网络异常: ${e.message}")
            e.printStackTrace()
        }

        // 网络异常统一走这里
        try {
            withContext(Dispatchers.Main) {
                context.showToast("网络请求失败，使用默认配置")
                callback(AGORA_TYPE)
            }
        } catch (e: Exception) {
            TagLogger.error(TAG, "切换主线程失败: ${e.message}")
            // If even the switch to the main thread fails, the fallback callback runs on the IO
            // thread.
            callback(AGORA_TYPE)
        }
    }

    /**
     * The result is used only when `retCode` is `REQUEST_SUCCESS` and `data` is non-null. For
     * example, a success code with null data still shows a toast and yields `AGORA_TYPE`.
     */
    private fun handleSdkTypeResult(response: ResponseResult<Int>, callback: (type: Int) -> Unit) {
        val sdkType = response.data
        if (response.retCode == REQUEST_SUCCESS && sdkType != null) {
            TagLogger.debug(TAG, "获取SDK类型成功: $sdkType (1-即构, 2-声网)")
            callback(sdkType)
        } else {
            TagLogger.error(TAG, "获取SDK类型失败: retCode=${response.retCode}, msg=${response.msg}")
            context.showToast("获取房间配置失败，使用默认配置")
            callback(AGORA_TYPE)
        }
    }

    /**
     * Two-argument join: always logs in, subscribes to remote streams and publishes the local
     * stream.
     */
    @JavascriptInterface
    fun loginZegoRoom(roomId: String, token: String) {
        try {
            TagLogger.debug(TAG, "roomId=$roomId")
            TagLogger.debug(TAG, "token.length=${token.length}")
            TagLogger.debug(TAG, "userIdentity=$userIdentity")
            TagLogger.debug(TAG, "context类型=${context::class.java.simpleName}")

            // While `PlayerHolder` is visible or paused the join is skipped entirely, with no
            // SDK-type request.
            if (PlayerHolder.instance.isVisible || PlayerHolder.instance.isPaused) return

            // 先获取SDK类型
            fetchVoiceVideoType(roomId) { sdkType ->
                try {
                    // Stored before any SDK call so that `buildStreamId` and the sound methods
                    // follow this room's type.
                    voiceVideoType = sdkType
                    TagLogger.debug(TAG, "获取到的SDK类型: $sdkType (1-即构, 2-声网)")

                    // 根据 SDK 类型初始化
                    LiveRoomManager2.instance.initSdk(sdkType)

                    // 设置麦克风相关配置
                    LiveRoomManager2.instance.setMicrophoneMuted(false)

                    LiveRoomManager2.instance.loginRoom(roomId, token,false,null)

                    // 订阅其他房间推送
                    subscribeStreams(roomId)

                    // 创建推流信息
                    val userInfo = UserSession.getUserInfo()
                    // Without user info the uid falls back to 0, giving ids such as "0" or
                    // "appstream_0_<millis>".
                    val streamId = buildStreamId(userInfo?.uid ?: 0)

                    // Publishing is posted to the main looper 500 ms after `loginRoom` and
                    // `subscribeStreams` have been called, rather than run inline.
                    Handler(Looper.getMainLooper()).postDelayed({
                        startRoomPushStream(roomId, streamId)
                    }, 500)

                } catch (e: Exception) {
                    TagLogger.error(TAG, "登录房间异常: ${e.message}")
                    context.showToast("登录房间失败: ${e.message}")
                }
            }

        } catch (e: Exception) {
            TagLogger.error(TAG, "loginZegoRoom 顶层异常: ${e.message}")
            context.showToast("操作失败: ${e.message}")
        }
    }

    /**
     * The id format follows the SDK type fetched for this room. For example, uid 42 with type 1
     * gives "appstream_42_<millis>", and any other type gives "42".
     */
    private fun buildStreamId(uid: Int): String {
        // The millisecond suffix makes each `ZEGO_TYPE` id differ between logins of the same uid,
        // whereas the other form is the bare uid every time.
        return if (voiceVideoType == ZEGO_TYPE) {
            // 即构
            "appstream_${uid}_${System.currentTimeMillis()}"
        } else {
            uid.toString()
        }
    }

    /**
     * Passed to `startPublishing` by the two-argument join. Each event is forwarded to the base
     * handler first, then logged; errors and a missing recording permission also reach the user as
     * toasts.
     */
    private inner class RoomStreamListener : RtcEventHandler() {
        override fun onError(errorCode: Int) {
            super.onError(errorCode)
            TagLogger.error(TAG, "❌ 推流错误: errorCode=$errorCode")
            context.showToast("推流失败: $errorCode")
        }

        override fun onLocalDeviceExceptionOccurred(
            exceptionType: ZegoDeviceExceptionType?,
            deviceType: ZegoDeviceType?,
            deviceName: String?
        ) {
            super.onLocalDeviceExceptionOccurred(exceptionType, deviceType, deviceName)
            TagLogger.debug(TAG, "设备异常: type=$exceptionType, device=$deviceType")
            // Only a missing permission is shown to the user; other device exceptions are logged
            // only.
            if (exceptionType == ZegoDeviceExceptionType.PERMISSION_NOT_GRANTED) {
                context.showToast("Recording permission required")
            }
        }

        override fun onStreamStateUpdate(state: Int, streamId: String?) {
            super.onStreamStateUpdate(state, streamId)
            TagLogger.debug(TAG, "推流状态更新: state=$state, streamId=$streamId")
        }
    }

    /**
     * Only exceptions thrown synchronously by `startPublishing` become a toast here; errors
     * reported later arrive through the listener's `onError`.
     */
    private fun startRoomPushStream(roomId: String, streamId: String) {
        try {
            LiveRoomManager2.instance.startPublishing(roomId, streamId, RoomStreamListener())
            TagLogger.debug(TAG, "开始推流: streamId=$streamId")
        } catch (e: Exception) {
            TagLogger.error(TAG, "推流异常: ${e.message}")
            context.showToast("推流失败: ${e.message}")
        }
    }

    @JavascriptInterface
    fun quitZegoRoom(roomId: String){
        // Skipped while `PlayerHolder` is visible or paused, matching the guard on joining.
        if (PlayerHolder.instance.isVisible || PlayerHolder.instance.isPaused) {
            return
        }
        // A "host" identity logs out without stopping a published stream first; any other
        // identity, including null, stops it before logout.
        if (userIdentity != "host") {
            LiveRoomManager2.instance.stopPublishingStream2()
        }
        LiveRoomManager2.instance .logoutRoom(roomId,null)
    }



    @JavascriptInterface
    fun showToastMessage(message: String){
        context.showToast(message)
    }

    /**
     * Unlike `closeMyMic`, unmuting has no `PlayerHolder` guard.
     */
    @JavascriptInterface
    fun openMyMic(){
        LiveRoomManager2.instance.setMicrophoneMuted(false)
    }

    @JavascriptInterface
    fun closeMyMic(){
        if (PlayerHolder.instance.isVisible || PlayerHolder.instance.isPaused) {
            return
        }
        LiveRoomManager2.instance.setMicrophoneMuted(true)
    }

    @JavascriptInterface
    fun isOnMic(): String{
        // Reports "1" under exactly the condition that makes the join, leave and mute-off methods
        // return early.
        return if (PlayerHolder.instance.isVisible || PlayerHolder.instance.isPaused) "1" else "0"
    }

    private fun subscribeStreams(currentRoomId: String) {
        // Added streams are played in `currentRoomId`, the room passed in, not the `roomId` given
        // to the callback.
        LiveRoomManager2.instance.registerStreamCallback(currentRoomId, object : StreamListener {
            override fun onStreamAdd(roomId: String, livePlayStream: LivePlayStream) {
                // The id is recorded even when null, and the list keeps duplicates; a delete
                // removes only the first matching entry.
                streamIds.add(livePlayStream.streamId)
                LiveRoomManager2.instance.startPlaying(currentRoomId, livePlayStream.streamId, null)
            }

            override fun onStreamDelete(roomId: String, livePlayStream: LivePlayStream) {
                streamIds.remove(livePlayStream.streamId)
                livePlayStream.streamId?.let{
                    LiveRoomManager2.instance.stopPlayingStream2(it)
                }
            }
        })
    }

    /**
     * Ids of remote streams in arrival order, possibly null; in this class entries leave only
     * through `onStreamDelete`, and `setAllStreamsMuted` reads them.
     */
    private val streamIds = mutableListOf<String?>()

    @JavascriptInterface
    fun openAllPlayersMic(){
        setAllStreamsMuted(false)
    }

    @JavascriptInterface
    fun closeAllPlayersMic(){
        // Muting everyone is skipped while `PlayerHolder` is visible or paused; unmuting everyone
        // has no such guard.
        if (PlayerHolder.instance.isVisible || PlayerHolder.instance.isPaused) {
            return
        }
        setAllStreamsMuted(true)
    }

    private fun setAllStreamsMuted(muted: Boolean) {
        if (streamIds.isEmpty()) return
        // Null ids are skipped, so only streams with a real id are muted or unmuted.
        streamIds.forEach { streamId ->
            streamId?.let {
                LiveRoomManager2.instance.setStreamMuted(it, muted)
            }
        }
    }


    @JavascriptInterface
    @Throws(JSONException::class)
    fun getGameInfo(): String{
        // Any context other than a `BaseGameActivity` gets an empty string instead of JSON.
        return if (context is BaseGameActivity) context.getGameInfoJson() else ""
    }

    /**
     * Music and effects share one playback path; the name only tells the page which call it made.
     */
    @JavascriptInterface
    fun playGameMusic(index: Int, soundFilePath: String, loopTimes: Int){
        playAudioEffect(index, soundFilePath, loopTimes)
    }

    @JavascriptInterface
    fun playGameAudioEffect(index: Int, soundFilePath: String, loopTimes: Int){
        playAudioEffect(index, soundFilePath, loopTimes)
    }

    /**
     * Downloads the sound file and then plays it. The branch uses the bridge's own
     * `voiceVideoType`, which stays `ZEGO_TYPE` until a join callback overwrites it. Only the
     * `ZEGO_TYPE` player path honours `index` and `loopTimes`; the fallback passes just the local
     * path to `playLocalMedia`.
     */
    private fun playAudioEffect(index: Int, soundFilePath: String, loopTimes: Int) {
        val activity = context as? BaseGameActivity
            ?: return

        // Nothing plays until the file is local; a failed download ends silently, and progress is
        // ignored.
        ResourceDownloader.instance.download(1, soundFilePath, callback = object : DownloadCallback {
            override fun onSuccess(localPath: String) {
                if (voiceVideoType == ZEGO_TYPE && activity.audioEffectPlayer != null) {
                    // `index` identifies the effect, so `stopGameMusic` and `setVolume` can
                    // address it later; `loopTimes` becomes the play count.
                    activity.audioEffectPlayer?.start(index, localPath,  ZegoAudioEffectPlayConfig().apply {
                        playCount = loopTimes
                    })
                } else {
                    LiveRoomManager2.instance.playLocalMedia(localPath, true, 1, 0)
                }
            }
            override fun onFailed(exception: String?) {
            }
            override fun onProgress(progress: Int) {
            }
        })
    }

    @JavascriptInterface
    fun stopGameMusic(index: Int){
        val activity = context as? BaseGameActivity
            ?: return
        // Here the branch reads the activity's `voiceVideoType`, not the bridge's field. The
        // fallback stops the engine's audio mixing whatever the index.
        if (activity.voiceVideoType == ZEGO_TYPE && activity.audioEffectPlayer != null) {
            activity.audioEffectPlayer?.stop(index)
        } else {
            ViewModelHolder.viewModel.engine?.let {
                it.stopAudioMixing()
            }
        }
    }

    @JavascriptInterface
    fun setVolume(index: Int, volume: Int){
        val activity = context as? BaseGameActivity
            ?: return
        // The `ZEGO_TYPE` path sets volume per effect index. The fallback applies the volume to
        // the engine's audio mixing as a whole, and nothing happens if no engine exists.
        if (voiceVideoType == ZEGO_TYPE && activity.audioEffectPlayer != null) {
            activity.audioEffectPlayer?.setVolume(index, volume)
        } else {
            ViewModelHolder.viewModel.engine?.let {
                it.adjustAudioMixingVolume(volume)
            }
        }
    }

    @JavascriptInterface
    fun gotoGameCoinRecharge(){
        MineRouter.navigateToUserWallet()
    }

    /**
     * Joins with a publish flag: only `publish` equal to 1 subscribes to remote streams and
     * publishes. Any other value logs in without registering a stream callback, so `streamIds` is
     * not filled by this call.
     */
    @JavascriptInterface
    fun loginZegoRoom(roomId: String, token: String, publish: Int) {
        try {
            TagLogger.debug(TAG, "roomId=$roomId")
            TagLogger.debug(TAG, "publish=$publish")
            TagLogger.debug(TAG, "userIdentity=$userIdentity")
            TagLogger.debug(TAG, "context类型=${context::class.java.simpleName}")

            if (PlayerHolder.instance.isVisible || PlayerHolder.instance.isPaused) return

            fetchVoiceVideoType(roomId) { sdkType ->
                try {
                    voiceVideoType = sdkType
                    TagLogger.debug(TAG, "获取到的SDK类型: $sdkType (1-即构, 2-声网), publish=$publish")

                    // 根据 SDK 类型初始化
                    LiveRoomManager2.instance.initSdk(sdkType)

                    // The microphone is unmuted for every `publish` value, before the flag is
                    // checked.
                    LiveRoomManager2.instance.setMicrophoneMuted(false)

                    // 判断是否需要推流
                    if (publish == 1) {
                        LiveRoomManager2.instance.loginRoom(roomId, token,false,null)
                        subscribeStreams(roomId)

                        // 创建推流信息
                        val userInfo = UserSession.getUserInfo()
                        val streamId = buildStreamId(userInfo?.uid ?: 0)

                        // Same 500 ms main-looper delay as the two-argument join, but this path
                        // uses `PublishStreamListener`.
                        Handler(Looper.getMainLooper()).postDelayed({
                            startPublishPushStream(roomId, streamId)
                        }, 500)
                    } else {
                        LiveRoomManager2.instance.loginRoom(roomId, token,false,null)
                    }

                } catch (e: Exception) {
                    TagLogger.error(TAG, "登录房间异常: ${e.message}")
                    context.showToast("登录房间失败: ${e.message}")
                }
            }

        } catch (e: Exception) {
            TagLogger.error(TAG, "loginZegoRoom(publish) 顶层异常: ${e.message}")
            context.showToast("操作失败: ${e.message}")
        }
    }

    /**
     * Behaves like `RoomStreamListener`, forwarding, logging and toasting the same events; it is
     * the listener for the publish-flag join.
     */
    private inner class PublishStreamListener : RtcEventHandler() {
        override fun onError(errorCode: Int) {
            super.onError(errorCode)
            TagLogger.error(TAG, "❌ 推流错误: errorCode=$errorCode")
            context.showToast("推流失败: $errorCode")
        }

        override fun onLocalDeviceExceptionOccurred(
            exceptionType: ZegoDeviceExceptionType?,
            deviceType: ZegoDeviceType?,
            deviceName: String?
        ) {
            super.onLocalDeviceExceptionOccurred(exceptionType, deviceType, deviceName)
            TagLogger.debug(TAG, "设备异常: type=$exceptionType, device=$deviceType")
            if (exceptionType == ZegoDeviceExceptionType.PERMISSION_NOT_GRANTED) {
                context.showToast("Recording permission required")
            }
        }

        override fun onStreamStateUpdate(state: Int, streamId: String?) {
            super.onStreamStateUpdate(state, streamId)
            TagLogger.debug(TAG, "推流状态更新: state=$state, streamId=$streamId")
        }
    }

    /**
     * 辅助方法：开始推流
     */
    private fun startPublishPushStream(roomId: String, streamId: String) {
        // Only exceptions thrown synchronously by `startPublishing` become a toast here; later
        // failures arrive through `PublishStreamListener`.
        try {
            LiveRoomManager2.instance.startPublishing(roomId, streamId, PublishStreamListener())
            TagLogger.debug(TAG, "开始推流: streamId=$streamId")
        } catch (e: Exception) {
            TagLogger.error(TAG, "推流异常: ${e.message}")
            context.showToast("推流失败: ${e.message}")
        }
    }

    @JavascriptInterface
    fun openWebPage(url: String) {
        // The URL is passed to the router unchanged.
        GameRouter.openWebView(url)
    }

    @JavascriptInterface
    fun inviteFriends(gameIdentifier: String, gameId: String){
        // The two-argument invite has no name or picture, so the identifier also stands in for the
        // game name.
        openDynamicFriendSelect(gameIdentifier, gameId)
    }

    @JavascriptInterface
    fun inviteFriends(gameIdentifier: String, gameId: String, gameName: String, gamePic: String){
        // The share event is posted on the default EventBus before the friend selector opens, with
        // no setting id.
        val event = GameInfoFromShareEvent(gameIdentifier, gameId, gameName, gamePic, null)
        EventBus.getDefault().post(event)
        DynamicRouter.openDynamicFriendSelect()
    }

    @JavascriptInterface
    fun inviteFriends(gameIdentifier: String, gameId: String, gameName: String, gamePic: String, settingId: Int?){
        // Same as the four-argument invite, but carries the `settingId` supplied by the page,
        // which may be null.
        val event = GameInfoFromShareEvent(gameIdentifier, gameId, gameName, gamePic, settingId)
        EventBus.getDefault().post(event)
        DynamicRouter.openDynamicFriendSelect()
    }

    private fun openDynamicFriendSelect(gameIdentifier: String, gameId: String) {
        // `gameIdentifier` fills both the identifier and name slots, and the picture and setting
        // id are null.
        val event = GameInfoFromShareEvent(gameIdentifier, gameId, gameIdentifier, null, null)
        EventBus.getDefault().post(event)
        DynamicRouter.openDynamicFriendSelect()
    }

}
