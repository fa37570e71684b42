/*
 * Wraps one Agora RtcEngineEx behind LiveStreamController. init creates the engine lazily, and
 * loginRoom calls it first. loginRoom joins either the main channel as audience or, in pk mode, an
 * extra connection through joinChannelEx. joinChannelInfos records those extra connections so the
 * mute and leave methods can choose the Ex calls; setStreamId and leaveRoom remove the records.
 * Listeners sit in maps keyed by stripped channel or stream ids, and the nested AgoraEventHandler
 * turns engine callbacks into calls on them or into a RenewTokenEvent on EventBus. Every engine
 * call is a safe call, so each one does nothing while engine is null.
 */
package com.lib.live

import android.content.Context
import android.graphics.BitmapFactory
import android.view.TextureView
import app.live.callback.BitmapCallback
import app.live.callback.ResultListener
import app.live.callback.StreamListener
import app.live.callback.ZegoEventHandler
import app.user.PlayerHolder
import app.user.UserSession
import com.valsafen.common.utils.AppInfo
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import com.valsafen.service.ILoginSdkRoomCallback
import com.lib.live.beauty.BeautyProcessor
import com.lib.live.model.JoinChannelInfo
import com.lib.live.model.RenewTokenEvent
import im.zego.zegoexpress.callback.IZegoCustomVideoProcessHandler
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcConnection
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig
import io.agora.rtc2.RtcEngineEx
import io.agora.rtc2.video.CameraCapturerConfiguration
import io.agora.rtc2.video.VideoCanvas
import io.agora.rtc2.video.VideoEncoderConfiguration
import java.io.File
import mediaplayer.AudioMixingHandler
import mediaplayer.SpeakerListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.greenrobot.eventbus.EventBus
class AgoraLiveService : LiveStreamController {
    /**
     * Assigned only in init. If engine creation throws, this stays null, and loginRoom then
     * returns without calling its callback.
     */
    var engine: RtcEngineEx? = null
        private set
    /**
     * Assigned at the start of init, so calling setAudioMixingHandler before the first init throws
     * UninitializedPropertyAccessException. Only this handler carries the speaker listener built
     * in init; the handlers loginRoom creates per pk connection are separate objects.
     */
    private lateinit var agoraRtcEngineEventHandler: AgoraEventHandler
    private var snapshotCallback: BitmapCallback? = null//截图回调
    private var streamCallback: ZegoEventHandler? = null//推流回调
    /**
     * Keyed by the stripped channel id; a second loginRoom for the same channel replaces the
     * earlier callback.
     */
    private val loginCallbackHashMap = HashMap<String, ILoginSdkRoomCallback>()
    private val chatCallbackHashMap = HashMap<String, ResultListener>()
    /**
     * Filled by setRoomListener under the stripped room id.
     */
    private val speakerListenerHashMap = HashMap<String, StreamListener>()
    /**
     * Keyed by remote stream id. init's speaker listener looks up speakerUid.toString() here, so a
     * listener gets sound levels only if its key is the decimal uid, e.g. "1234". stopPublishing
     * empties it.
     */
    private val publishCallback: HashMap<String, ZegoEventHandler> by lazy { HashMap<String, ZegoEventHandler>() }
    /**
     * Gets one entry per pk-mode loginRoom, whether or not that join succeeded. Nothing checks for
     * an existing entry, so the same channel can appear more than once.
     */
    private val joinChannelInfos = ArrayList<JoinChannelInfo>()

    /**
     * Mutes or unmutes the remote audio of uid. If a pk connection is recorded for the channel,
     * the mute goes through muteRemoteAudioStreamEx on that connection, and an empty uid does
     * nothing. Otherwise the channel id itself is used as the remote uid on the main channel. A
     * non-numeric id makes toInt throw, which is caught and reported to Crashlytics.
     */
    override fun createRoom(rawChannelId: String, uid: String, mute: Boolean) {
        try {
            var channelId = rawChannelId
            // A "game_" id keeps only the text after its second underscore, e.g. "game_7_1001"
            // becomes "1001". With only one underscore the id is left as is. The same rule is
            // repeated in every method that takes rawChannelId.
            if (rawChannelId.startsWith("game_")) {
                val firstUnderscore = rawChannelId.indexOf('_')
                if (firstUnderscore != -1) {
                    val secondUnderscore = rawChannelId.indexOf('_', firstUnderscore + 1)
                    if (secondUnderscore != -1) {
                        channelId = rawChannelId.substring(secondUnderscore + 1)
                    }
                }
            }
            var joinChannelInfo: JoinChannelInfo? = null
            // There is no break, so when entries are duplicated the last match wins.
            for (item in joinChannelInfos) {
                if (item.channelId == channelId) {
                    joinChannelInfo = item
                }
            }

            if (joinChannelInfo != null) {//有加入房间
                val connection = RtcConnection()
                connection.channelId = joinChannelInfo.channelId
                connection.localUid = joinChannelInfo.userId.toInt()
                if (uid.isNotEmpty()) {
                    val code = engine?.muteRemoteAudioStreamEx(uid.toInt(), mute, connection)
                }
            } else {//未加入房间
                val code = engine?.muteRemoteAudioStream(channelId.toInt(), mute)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(Throwable("AgoraLiveService - mutePlayStreamAudio :${e.message}"))
        }
    }

    /**
     * Makes the local user a broadcaster on the main channel that publishes both camera and
     * microphone. listener becomes streamCallback, which receives onStreamStateUpdate from
     * onAudioPublishStateChanged and the local sound level from init's speaker listener.
     */
    override fun joinRoom(rawChannelId: String, streamId: String, listener: ZegoEventHandler?) {
        var channelId = rawChannelId
        if (rawChannelId.startsWith("game_")) {
            val firstUnderscore = rawChannelId.indexOf('_')
            if (firstUnderscore != -1) {
                val secondUnderscore = rawChannelId.indexOf('_', firstUnderscore + 1)
                if (secondUnderscore != -1) {
                    channelId = rawChannelId.substring(secondUnderscore + 1)
                }
            }
        }
        val options = ChannelMediaOptions()
        options.autoSubscribeAudio = true
        options.autoSubscribeVideo = true
        options.publishCameraTrack = true
        options.publishMicrophoneTrack = true
        options.audienceLatencyLevel = 2
        options.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER
        engine?.updateChannelMediaOptions(options)
        streamCallback = listener
    }

    /**
     * startPublishing, setStateListener, setPublishSize and setUserInfo have empty bodies, so
     * calls to them change nothing.
     */
    override fun startPublishing() {}

    /**
     * After this call, sound levels and publish-state updates are dropped until joinChannel,
     * startPreview, joinRoom or login register listeners again.
     */
    override fun stopPublishing() {
        publishCallback.clear()
        streamCallback = null
    }

    override fun setStateListener(listener: ZegoEventHandler?) {}

    override fun setPublishSize(minVideoWidth: Int, minVideoHeight: Int, maxVideoWidth: Int, maxVideoHeight: Int) {}

    override fun setUserInfo(streamId: String, cdnUrl: String) {}

    override fun setRoomListener(rawChannelId: String, listener: StreamListener) {
        var roomId = rawChannelId
        if (rawChannelId.startsWith("game_")) {
            val firstUnderscore = rawChannelId.indexOf('_')
            if (firstUnderscore != -1) {
                val secondUnderscore = rawChannelId.indexOf('_', firstUnderscore + 1)
                if (secondUnderscore != -1) {
                    roomId = rawChannelId.substring(secondUnderscore + 1)
                }
            }
        }
        speakerListenerHashMap[roomId] = listener
    }

    /**
     * mute goes to muteLocalAudioStream, so true stops sending the local microphone audio and
     * false resumes it.
     */
    override fun setVideoMirror(mute: Boolean) {
        val muteLocalAudioStreamCode = engine?.muteLocalAudioStream(mute)
    }

    override fun startCapture() {}

    /**
     * enable goes straight to muteLocalVideoStream, so true stops sending local video and false
     * resumes it.
     */
    override fun setCameraEnabled(enable: Boolean) {
        val code = engine?.muteLocalVideoStream(enable)
    }

    /**
     * Joins nothing; it only registers listener under streamId so that remote sound levels reach
     * it. The user's own stream id returns early, and a null listener leaves any earlier entry in
     * place.
     */
    override fun joinChannel(rawChannelId: String, streamId: String, listener: ZegoEventHandler?, joinStreamLatencyType: Int) {
        var channelId = rawChannelId
        if (rawChannelId.startsWith("game_")) {
            val firstUnderscore = rawChannelId.indexOf('_')
            if (firstUnderscore != -1) {
                val secondUnderscore = rawChannelId.indexOf('_', firstUnderscore + 1)
                if (secondUnderscore != -1) {
                    channelId = rawChannelId.substring(secondUnderscore + 1)
                }
            }
        }
        // With no session user this yields the string "null", which a numeric streamId never
        // equals.
        val myUserId = UserSession.userInfo?.uid.toString()
        if (streamId == myUserId) {
            return
        }
        if (listener != null) {
            publishCallback[streamId] = listener
        }
    }

    /**
     * Leaves the main channel. Only when leaveChannel returns 0 are all pk connection records
     * cleared, after which createRoom, setStreamMuted and leaveRoom take the main-channel path for
     * every id. roomId is not read.
     */
    override fun setStreamId(roomId: String) {
        val code = engine?.leaveChannel()
        if (code == 0) {
            joinChannelInfos.clear()
        }
    }

    /**
     * Shows remote user streamId in textureView. It first unmutes that uid's audio and video on
     * the main channel. It then binds the view on a connection made from channelId and the local
     * uid when isConnected is true, or on the main channel when isConnected is false or null.
     * HIDDEN render mode fills the view and crops the overflow. A non-numeric streamId throws in
     * toInt, and the exception goes to Crashlytics.
     */
    override fun startPreview(rawChannelId: String, streamId: String, playId: String?, textureView: TextureView, listener: ZegoEventHandler?, viewMode: Int, isConnected: Boolean?) {
        var channelId = rawChannelId
        if (rawChannelId.startsWith("game_")) {
            val firstUnderscore = rawChannelId.indexOf('_')
            if (firstUnderscore != -1) {
                val secondUnderscore = rawChannelId.indexOf('_', firstUnderscore + 1)
                if (secondUnderscore != -1) {
                    channelId = rawChannelId.substring(secondUnderscore + 1)
                }
            }
        }
        val codeLine = Throwable().stackTrace[0].lineNumber

        val myUserId = UserSession.userInfo?.uid.toString()
        if (streamId == myUserId) {
            return
        }
        try {
            val opCode1 = engine?.muteRemoteAudioStream(streamId.toInt(), false)
            val opCode2 = engine?.muteRemoteVideoStream(streamId.toInt(), false)
            var code = -1
            if (isConnected == true) {
                // Falls back to uid 0 when no user is logged in.
                val uid = UserSession.userInfo?.uid ?: 0
                val connection = RtcConnection()
                connection.channelId = channelId
                connection.localUid = uid
                code = engine?.setupRemoteVideoEx(VideoCanvas(textureView, VideoCanvas.RENDER_MODE_HIDDEN, streamId.toInt()), connection) ?: -1
            } else {
                val _hash = textureView.hashCode()

                code = engine?.setupRemoteVideo(VideoCanvas(textureView, VideoCanvas.RENDER_MODE_HIDDEN, streamId.toInt())) ?: -1
            }
            if (listener != null) {
                publishCallback[streamId] = listener
            }
        } catch(e:Exception) {
            FirebaseCrashlytics.getInstance().recordException(Throwable("AgoraLiveService - startPlayingStream :${e.message}"))
        }
    }

    /**
     * Same as joinRoom except publishCameraTrack is false, so the local user broadcasts microphone
     * audio only.
     */
    override fun login(rawChannelId: String, streamId: String, listener: ZegoEventHandler?) {
        var channelId = rawChannelId
        if (rawChannelId.startsWith("game_")) {
            val firstUnderscore = rawChannelId.indexOf('_')
            if (firstUnderscore != -1) {
                val secondUnderscore = rawChannelId.indexOf('_', firstUnderscore + 1)
                if (secondUnderscore != -1) {
                    channelId = rawChannelId.substring(secondUnderscore + 1)
                }
            }
        }
        val options = ChannelMediaOptions()
        options.autoSubscribeAudio = true
        options.autoSubscribeVideo = true
        options.publishCameraTrack = false
        options.publishMicrophoneTrack = true
        options.audienceLatencyLevel = 2
        options.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER
        engine?.updateChannelMediaOptions(options)
        streamCallback = listener
    }

    /**
     * Forwards engine callbacks to the service's snapshot and stream callbacks, to its own speaker
     * listeners and audio mixing handler, and to EventBus for token renewal. The instance from
     * init has a speaker listener. Each one made in loginRoom's pk branch starts with none and no
     * mixing handler.
     */
    class AgoraEventHandler (private val service: AgoraLiveService): IRtcEngineEventHandler() {
        private val tag = "AgoraRtcEngineEventHandler"
        var audioMixingHandler: AudioMixingHandler? = null //伴奏状态回调
        private val speakerListeners = ArrayList<SpeakerListener>()

        /**
         * contains compares with equals, so adding the same listener twice keeps one entry and
         * gives one callback per report.
         */
        fun addSpeakerListener(listener: SpeakerListener) {
            if (speakerListeners.contains(listener)) {
                return
            }
            speakerListeners.add(listener)
        }

        override fun onSnapshotTaken(uid: Int, filePath: String?, width: Int, height: Int, errCode: Int) {
            super.onSnapshotTaken(uid, filePath, width, height, errCode)
            // Only a successful snapshot is decoded from filePath and handed to the
            // snapshotCallback stored by setEventListener.
            if (errCode == 0) {
                var bitmap = BitmapFactory.decodeFile(filePath)
                service.snapshotCallback?.onBitmapReady(bitmap!!)
            }
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {
            super.onUserJoined(uid, elapsed)
        }

        override fun onLocalAudioStateChanged(state: Int, reason: Int) {
            super.onLocalAudioStateChanged(state, reason)
        }

        override fun onConnectionStateChanged(state: Int, reason: Int) {
            super.onConnectionStateChanged(state, reason)
        }

        /**
         * Both token callbacks post the same RenewTokenEvent carrying the cached room id; nothing
         * is posted when no room is cached. In this class, setToken is the method that hands a new
         * token to renewToken.
         */
        override fun onRequestToken() {
            super.onRequestToken()
            val roomId = LiveRoomCacheInfo.getRoomInfo()?.roomId
            roomId ?: return
            EventBus.getDefault().post(RenewTokenEvent(roomId.toString()))
        }

        override fun onTokenPrivilegeWillExpire(token: String?) {
            super.onTokenPrivilegeWillExpire(token)
            val roomId = LiveRoomCacheInfo.getRoomInfo()?.roomId
            roomId ?: return
            EventBus.getDefault().post(RenewTokenEvent(roomId.toString()))
        }

        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            super.onJoinChannelSuccess(channel, uid, elapsed)
        }

        override fun onAudioPublishStateChanged(channel: String?, oldState: Int, newState: Int, elapseSinceLastState: Int) {
            super.onAudioPublishStateChanged(channel, oldState, newState, elapseSinceLastState)
            // 3: 推流成功
            if (newState == 3) {
                // Reaches the listener stored by joinRoom or login as onStreamStateUpdate(2,
                // channel).
                service.streamCallback?.onStreamStateUpdate(2, channel)
            }
        }

        //人声音量
        override fun onAudioVolumeIndication(speakers: Array<out IRtcEngineEventHandler.AudioVolumeInfo>?, totalVolume: Int) {
            super.onAudioVolumeIndication(speakers, totalVolume)
            speakers ?: return
            if (speakers.isEmpty()) {
                return
            }
            // Keeps uids that voice activity detection marks as speaking and whose volume is above
            // 15. For example, (uid 0, vad 1, volume 40), (1234, vad 1, volume 10) and (5678, vad
            // 0, volume 80) give [0], where uid 0 is the local user. Listeners are called even
            // when nothing passes.
            val tempList = ArrayList<Int>()
            for (i in speakers) {
                if (i.vad == 1 && i.volume > 15) {
                    tempList.add(i.uid)
                }
            }
            speakerListeners.forEach {
                it.onSpeakerVolume(tempList)
            }
        }

        //混音播放状态
        override fun onAudioMixingStateChanged(state: Int, reasonCode: Int) {
            super.onAudioMixingStateChanged(state, reasonCode)
            // audioMixingHandler is set through the service's setAudioMixingHandler; until then
            // mixing state and position updates are dropped.
            audioMixingHandler?.onAudioMixingStateChanged(state, reasonCode)
        }

        //混音播放进度
        override fun onAudioMixingPositionChanged(position: Long) {
            super.onAudioMixingPositionChanged(position)
            audioMixingHandler?.onPositionChanged(position)
        }

        fun setAudioHandler(handler: AudioMixingHandler) {
            this.audioMixingHandler = handler
        }
    }

    override fun startPlayback() {}

    /**
     * Unbinds the local view first, with a canvas that has no view for uid 0, and then stops the
     * camera preview.
     */
    override fun stopPreview() {
        val canvas = VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN,0)
        engine?.setupLocalVideo(canvas)
        val code = engine?.stopPreview()
    }

    override fun setCameraPreview(enable: Boolean) {
        // enable is not read; each call switches between the front and rear camera.
        engine?.switchCamera()
    }

    override fun muteRemoteStream(streamId: String, mute: Boolean) {}

    /**
     * If a pk connection is recorded for the channel, clears the remote view for that id on it,
     * leaves it and drops its record whatever leaveChannelEx returns. Otherwise it only clears the
     * remote view on the main channel and leaves nothing. The channel id doubles as the remote
     * uid, so it must parse as Int, or the exception goes to Crashlytics.
     */
    override fun leaveRoom(rawChannelId: String) {
        var streamId = rawChannelId
        if (rawChannelId.startsWith("game_")) {
            val firstUnderscore = rawChannelId.indexOf('_')
            if (firstUnderscore != -1) {
                val secondUnderscore = rawChannelId.indexOf('_', firstUnderscore + 1)
                if (secondUnderscore != -1) {
                    streamId = rawChannelId.substring(secondUnderscore + 1)
                }
            }
        }
        try {
            var joinChannelInfo: JoinChannelInfo? = null
            for (item in joinChannelInfos) {
                if (item.channelId == streamId) {
                    joinChannelInfo = item
                }
            }
            if (joinChannelInfo != null) {//有加入房间
                val connection = RtcConnection()
                connection.channelId = streamId
                connection.localUid = joinChannelInfo.userId.toInt()
                val opCode = engine?.setupRemoteVideoEx(VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, streamId.toInt()), connection)
                val code = engine?.leaveChannelEx(connection)
                joinChannelInfos.remove(joinChannelInfo)
            } else {//未加入房间
                val code = engine?.setupRemoteVideo(VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, streamId.toInt()))
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(Throwable("AgoraLiveService - stopPlayingStream :${e.message}"))
        }
    }

    override fun enableAudioCapture(enable: Boolean) {
        // enable goes to enableLocalVideo, which turns local video capture on or off.
        engine?.enableLocalVideo(enable)
    }

    override fun setChatListener(rawChannelId: String, listener: ResultListener?) {
        var channelId = rawChannelId
        if (rawChannelId.startsWith("game_")) {
            val firstUnderscore = rawChannelId.indexOf('_')
            if (firstUnderscore != -1) {
                val secondUnderscore = rawChannelId.indexOf('_', firstUnderscore + 1)
                if (secondUnderscore != -1) {
                    channelId = rawChannelId.substring(secondUnderscore + 1)
                }
            }
        }
        // A null listener keeps whatever is already stored for the channel.
        listener?.let {
            chatCallbackHashMap[channelId] = it
        }
    }

    /**
     * Renews the main channel's token; roomId is not read, so pk connections joined with
     * joinChannelEx are not renewed here.
     */
    override fun setToken(roomId: String, token: String) {
        val code = engine?.renewToken(token)
    }

    /**
     * Clears the remote view for the stripped id, then leaves the connection built from that id
     * and the local uid (0 with no session). It neither reads nor removes joinChannelInfos, so a
     * record for this channel stays, and createRoom, setStreamMuted and leaveRoom still take the
     * Ex path for it.
     */
    override fun setRoomTitle(rawChannelId: String) {
        var streamId = rawChannelId
        if (rawChannelId.startsWith("game_")) {
            val firstUnderscore = rawChannelId.indexOf('_')
            if (firstUnderscore != -1) {
                val secondUnderscore = rawChannelId.indexOf('_', firstUnderscore + 1)
                if (secondUnderscore != -1) {
                    streamId = rawChannelId.substring(secondUnderscore + 1)
                }
            }
        }
        try {
            val connection = RtcConnection()
            connection.channelId = streamId
            connection.localUid = UserSession.userInfo?.uid ?: 0
            val opCode = engine?.setupRemoteVideoEx(VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, streamId.toInt()), connection)
            val code = engine?.leaveChannelEx(connection)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(Throwable("AgoraLiveService - stopPlayingStreamEx :${e.message}"))
        }
    }

    /**
     * Creates the engine if needed and stores loginCallback before the engine is set up, so the
     * result can be reported. It then joins synchronously and reports through the stored callback:
     * success when the join call returns 0, otherwise failure with that code. When engine is still
     * null after init, it returns without any callback.
     */
    override fun loginRoom(rawChannelId: String,
                           userId: String,
                           userName: String,
                           token: String,
                           pkModel: Boolean?,
                           loginCallback: ILoginSdkRoomCallback) {
        init()
        if (engine == null) {
            return
        }
        var channelId = rawChannelId
        if (rawChannelId.startsWith("game_")) {
            val firstUnderscore = rawChannelId.indexOf('_')
            if (firstUnderscore != -1) {
                val secondUnderscore = rawChannelId.indexOf('_', firstUnderscore + 1)
                if (secondUnderscore != -1) {
                    channelId = rawChannelId.substring(secondUnderscore + 1)
                }
            }
        }
        loginCallbackHashMap[channelId] = loginCallback
        engine?.setAudioProfile(1, Constants.AUDIO_SCENARIO_GAME_STREAMING)
        // Volumes are reported every 2000 ms. The final true turns on the voice activity flags
        // that onAudioVolumeIndication filters on with vad == 1.
        engine?.enableAudioVolumeIndication(2000, 3, true)
        engine?.setParameters("{\"che.audio.custom_bitrate\": 18000}")
        engine?.setParameters("{\"che.audio.aiaec.working_mode\":0}")//ai 回声抑制
        engine?.setParameters("{\"che.audio.aec.linear_filter_type\":1}")// 线性滤波

        var joinResult = -1
        if (pkModel == true) {
            val options = ChannelMediaOptions()
            options.autoSubscribeAudio = true
            options.autoSubscribeVideo = true
            options.publishCameraTrack = false
            options.publishMicrophoneTrack = false
            val isAnchor = UserSession.userInfo?.let { it.uid == LiveRoomCacheInfo.getRoomAnchorUid() } == true
            // Both branches join as audience. A user whose player is hidden and who is not the
            // anchor gets low latency and is not an interactive audience; everyone else joins as
            // interactive.
            if (!PlayerHolder.instance.isVisible && !isAnchor) {
                options.clientRoleType = Constants.CLIENT_ROLE_AUDIENCE
                options.audienceLatencyLevel = Constants.AUDIENCE_LATENCY_LEVEL_LOW_LATENCY
                options.isInteractiveAudience = false
            } else {
                options.clientRoleType = Constants.CLIENT_ROLE_AUDIENCE
                options.isInteractiveAudience = true
            }
            val connection = RtcConnection()
            connection.channelId = channelId
            connection.localUid = userId.toInt()
            // This new handler reaches the service's snapshot and stream callbacks but has no
            // speaker listeners, so volume reports from this connection are not forwarded.
            val eventHandler = AgoraEventHandler(this)
            joinResult = engine?.joinChannelEx(token, connection, options, eventHandler) ?: -1
            // Recorded even when joinResult is non-zero, so later mute and leave calls treat the
            // channel as joined.
            joinChannelInfos.add(JoinChannelInfo(userId, channelId))
        } else {
            // Without pk mode it joins the main channel in live-broadcasting profile as a
            // low-latency audience member.
            val options = ChannelMediaOptions()
            options.channelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING
            options.clientRoleType = Constants.CLIENT_ROLE_AUDIENCE
            options.audienceLatencyLevel = Constants.AUDIENCE_LATENCY_LEVEL_LOW_LATENCY
            joinResult = engine?.joinChannel(token, channelId, userId.toInt(), options) ?: -1
        }

        if (joinResult == 0) {
            loginCallbackHashMap[channelId]?.onRoomLoginSuccess(channelId, true)
        } else {
            loginCallbackHashMap[channelId]?.onRoomLoginFailed(channelId, false, joinResult)
        }
    }

    /**
     * mute goes to muteLocalAudioStream, so true stops sending the local microphone audio.
     */
    override fun setHeadphone(mute: Boolean) {
        val code = engine?.muteLocalAudioStream(mute)
    }

    /**
     * Works like createRoom, but the channel id itself is the remote uid on both paths, so there
     * is no separate uid and no empty check.
     */
    override fun setStreamMuted(rawChannelId: String, mute: Boolean) {
        try {
            var channelId = rawChannelId
            if (rawChannelId.startsWith("game_")) {
                val firstUnderscore = rawChannelId.indexOf('_')
                if (firstUnderscore != -1) {
                    val secondUnderscore = rawChannelId.indexOf('_', firstUnderscore + 1)
                    if (secondUnderscore != -1) {
                        channelId = rawChannelId.substring(secondUnderscore + 1)
                    }
                }
            }

            var joinChannelInfo: JoinChannelInfo? = null
            for (item in joinChannelInfos) {
                if (item.channelId == channelId) {
                    joinChannelInfo = item
                }
            }

            if (joinChannelInfo != null) {//有加入房间
                val connection = RtcConnection()
                connection.channelId = joinChannelInfo.channelId
                connection.localUid = joinChannelInfo.userId.toInt()
                val code = engine?.muteRemoteAudioStreamEx(channelId.toInt(), mute, connection)
            } else {//未加入房间
                val code = engine?.muteRemoteAudioStream(channelId.toInt(), mute)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(Throwable("AgoraLiveService - mutePlayStreamAudio :${e.message}"))
        }
    }

    override fun setSpeakerEnabled(mute: Boolean) {
        // mute true silences every remote user's audio on the main channel; false restores it.
        val code = engine?.muteAllRemoteAudioStreams(mute)
    }

    /**
     * Reads only the two minimum sizes and maxVideoHeight. A zero minimum height or width falls
     * back to 640 or 360, and maxVideoHeight becomes the frame rate. For example, (0, 0, 720, 15)
     * gives a 360x640 encoder at 15 fps.
     */
    override fun setViewport(minVideoWidth: Int, minVideoHeight: Int, maxVideoWidth: Int, maxVideoHeight: Int) {
        val configuration = VideoEncoderConfiguration()
        configuration.dimensions = VideoEncoderConfiguration.VideoDimensions().apply {
            height = if (minVideoHeight == 0) 640 else minVideoHeight
            width = if (minVideoWidth == 0) 360 else minVideoWidth
        }
        configuration.frameRate = maxVideoHeight
        engine?.setVideoEncoderConfiguration(configuration)
    }

    /**
     * Empty; the encoder frame rate is set through setViewport's last argument.
     */
    override fun setFrameRate(frameRate: Int) {
    }

    override fun setEventListener(callback: BitmapCallback) {
        // The callback fires later, through onSnapshotTaken, and only when the snapshot succeeds.
        // Uid 0 asks for the local user's video. The !! throws if AppInfo has no context.
        snapshotCallback = callback
        var path = createSnapshotPath(AppInfo.getAppContext()!!)
        engine?.takeSnapshot(0, path)
    }

    override fun setPreviewView(view: TextureView) {
        setCameraFront()
        val canvas = VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, 0)
        canvas.mirrorMode = 2
        engine?.setupLocalVideo(canvas)
        val code = engine?.startPreview()
    }

    /**
     * Runs once, since it returns while engine exists. The event handler and its speaker listener
     * are built before the engine because the config needs the handler.
     */
    override fun init() {
        if (engine != null) {
            return
        }
        try {
            agoraRtcEngineEventHandler = AgoraEventHandler(this)
            agoraRtcEngineEventHandler.addSpeakerListener(object : SpeakerListener {
                override fun onSpeakerVolume(speakersUid: ArrayList<Int>) {
                    //流音量更新回调
                    if (speakersUid.isEmpty()) {//房间所有音量小，停麦不会提示
                        return
                    }
                    // Only the first uid in the list gets a level, and it is always 100. For
                    // example, [0, 1234] updates only the local stream through streamCallback.
                    val speakerUid = speakersUid[0]
                    if (speakerUid == 0) {//本地用户声音
                        streamCallback?.onSoundLevelUpdate(100f, UserSession.userInfo?.uid.toString())
                    } else {//对端用户
                        // Remote levels reach only listeners stored in publishCallback under that
                        // uid string.
                        publishCallback[speakerUid.toString()]?.let {
                            it.onSoundLevelUpdate(100f,speakerUid.toString())
                        }
                    }
                }
            })
            val config = RtcEngineConfig()
            config.mContext = AppInfo.getAppContext()
            config.mAppId = "YOUR_AGORA_APP_ID"
            config.mEventHandler = agoraRtcEngineEventHandler

            // Cast to RtcEngineEx so the Ex calls used for pk connections are available.
            engine = RtcEngine.create(config) as RtcEngineEx

            engine?.enableVideo()
            engine?.setParameters("{\"che.video.observer_texture.copy_enable\": true}")  // enable texture copy
            engine?.setParameters("{\"rtc.video.enable_hwenc_quickly_start\": false}")//取消硬编加速
            val sdkVersion = RtcEngine.getSdkVersion()
        } catch (e: Exception) {
            // The exception is swallowed, so engine stays null, and loginRoom then returns without
            // calling its callback.
            e.toString()
        }
    }

    //路径需要可读可写
    private fun createSnapshotPath(context: Context): String {
        //获得一个位于外部存储上的应用程序专属的目录 该目录在应用程序卸载时该目录下的所有文件都会被删除
        var file = File(context.getExternalFilesDir(null),"agora/frame")
        if (!file.exists()) {
            file.mkdirs()
        }
        // File names are whole seconds, so two snapshots taken within the same second get the same
        // path.
        val fileName = "${System.currentTimeMillis()/1000}.jpg"
        return File(file, fileName).absolutePath
    }

    fun setAudioMixingHandler(handler: AudioMixingHandler) {
        // Reaches only the handler created in init, so init must have run first.
        agoraRtcEngineEventHandler.setAudioHandler(handler)
    }

    override fun setRemoteView(localPath: String, loopback: Boolean, replace: Int, cycles: Int) {
        // Starts mixing the audio file at localPath, with the other arguments passed through in
        // order. State and progress come back through the handler given to setAudioMixingHandler.
        val code = engine?.startAudioMixing(localPath, loopback, replace, cycles)
    }

    fun setCameraFront() {
        //前置摄像头
        val configuration = CameraCapturerConfiguration(CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT)
        // Called by setPreviewView before the local view is bound, so the preview starts on the
        // front camera.
        val code = engine?.setCameraCapturerConfiguration(configuration)
    }

    override fun resetState() {
    }

    /**
     * Does not release the engine or leave any channel. It makes the local user a low-latency
     * audience member on the main channel that stops publishing microphone and camera but still
     * receives audio and video.
     */
    override fun destroy() {
        val options = ChannelMediaOptions()
        options.autoSubscribeVideo = true
        options.autoSubscribeAudio = true
        options.publishMicrophoneTrack = false
        options.publishCameraTrack = false
        options.audienceLatencyLevel = Constants.AUDIENCE_LATENCY_LEVEL_LOW_LATENCY
        options.clientRoleType = Constants.CLIENT_ROLE_AUDIENCE
        val code = engine?.updateChannelMediaOptions(options)
    }

    override fun setBeautyProcessor(beautyProcessor: BeautyProcessor?) {
        // Hands beautyProcessor to the engine as its video frame observer, so it receives raw
        // video frames.
        engine?.registerVideoFrameObserver(beautyProcessor)
    }

    override fun setMuted(mute: Boolean) {
    }

    override fun setVideoProcessHandler(processHandler: IZegoCustomVideoProcessHandler?) {
    }

    companion object

}
