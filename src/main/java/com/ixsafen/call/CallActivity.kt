/*
 * Runs a call from first ring to end. onCreate reads the call from the intent, and startCall
 * starts the front service, initialises the engine with rtcType, joins the chat room and previews
 * the own camera. Three paths lead to a connection: the caller sees the other stream appear, the
 * answerer plays the stream in pickupInfo once logged in, or a CallStartEndEvent arrives with
 * status 1. All three go to onConnected, which the connected flag lets run once. Button taps go
 * through CallViewModel, and local state changes only when its LiveData reports the operation.
 * Every ending goes through endCall or onDestroy, which share the ended flag, so releaseCall runs
 * once.
 */
package com.ixsafen.call

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.live.callback.StreamListener
import app.live.callback.ZegoEventHandler
import app.nav.CallRouter
import app.user.PlayerHolder
import app.user.UserSession
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.ixsafen.call.event.CallStartEndEvent
import com.ixsafen.call.event.MuteEvent
import com.ixsafen.call.service.CallFrontService
import com.ixsafen.call.util.CallViewManager
import com.ixsafen.call.viewmodel.CallViewModel
import com.lib.live.LiveRoomManager2
import com.lib.live.model.LivePlayStream
import com.valsafen.common.R as CommonR
import com.valsafen.common.utils.OverlayPermissionChecker
import com.valsafen.common.utils.isActivityAlive
import com.valsafen.common.utils.showToast
import com.valsafen.network.business.entity.call.CallUserInfo
import com.valsafen.network.business.entity.call.CreateCallInfo
import com.valsafen.network.business.entity.call.PickupInfo
import com.valsafen.service.ILoginSdkRoomCallback
import dagger.hilt.android.AndroidEntryPoint
import databinding.CallActivityOnTheLineBinding
import im.zego.zegoexpress.constants.ZegoDeviceExceptionType
import im.zego.zegoexpress.constants.ZegoDeviceType
import im.zego.zegoexpress.constants.ZegoPlayerState
import im.zego.zegoexpress.constants.ZegoStreamQualityLevel
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality
import io.rong.imlib.RongIMClient
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The one-to-one call screen. Opened by CallRouter.startCall with args_status 1 (the caller, with
 * the created call in roomInfo), 2 (an incoming call to answer or decline) or 3 (a call already
 * picked up in a live room, with pickupInfo and myStreamId); openCallActivity brings it back from
 * the floating window.
 */
@AndroidEntryPoint
@Route(path = "/call/CallActivity")
class CallActivity : Hilt_CallActivity<CallActivityOnTheLineBinding>() {

    private val viewModel: CallViewModel by viewModels()

    /**
     * Set only when the intent carries the created call. When present, its oid, chatRoomId and
     * price win over targetUserInfo's, and it supplies the stream id and token for status 1.
     */
    private var roomInfo: CreateCallInfo? = null
    /**
     * Left uninitialised when onCreate returns early. onResume and onDestroy test isInitialized
     * before doing anything.
     */
    private lateinit var targetUserInfo: CallUserInfo
    /**
     * Set from args_status. 1 takes the caller's path, 2 the incoming path, and any other value,
     * including the default 0, the picked-up path.
     */
    private var status = 0
    /**
     * Non-null once the call is answered: it comes from the intent, or from pickupLiveData after
     * this side taps connect. onRtcRoomJoined plays its stream, and onHangupClick refuses only
     * while it is null.
     */
    private var pickupInfo: PickupInfo? = null
    /**
     * The stream this side publishes: roomInfo's streamId for the caller, the id built in
     * onConnectClick for the answerer, or the intent's value. onStreamAdd compares against it so
     * the own stream is never played back.
     */
    private var myStreamId: String? = null
    /**
     * Used only to decide whether the per-minute price is shown.
     */
    private var imInitiator = false

    /**
     * Identifies the call in every view-model request and filters incoming CallStartEndEvents.
     */
    private var oid = 0
    private var chatRoomId = ""
    /**
     * Passed to initSdk and getZegoToken, and decides the stream-name form in onConnectClick.
     */
    private var rtcType = 0
    /**
     * Read anew on each access; it is 0 when no user info is stored.
     */
    private val myUid: Int get() = UserSession.getUserInfo()?.uid ?: 0

    /**
     * Set when the other side's stream starts playing. While it is non-null, onStreamAdd plays no
     * further stream, and releaseCall stops only this one.
     */
    private var targetStreamId: String? = null
    /**
     * Taken just before playing starts, so playSuccess reports the milliseconds until the PLAYING
     * state.
     */
    private var playStartTime = 0L

    /**
     * connected turns true once, in onConnected. ended turns true once, in endCall or onDestroy,
     * and then blocks onConnected, onRtcRoomJoined and the no-response timer. connectedAt is the
     * base for the duration text.
     */
    private var connected = false
    private var ended = false
    private var connectedAt = 0L

    /**
     * The mute flags follow what the view model last reported. A click asks for the opposite
     * state, and the flag flips only in the operation observer.
     */
    private var audioMuted = false
    private var videoMuted = false
    private var frontCamera = true
    /**
     * Follows the other side's camera mute events and is handed to the floating window as
     * isTargetCameraOpen.
     */
    private var targetCameraOpen = true
    /**
     * The last quality seen in each direction, so a bad-network toast shows once on entering the
     * bad state and not on every report.
     */
    private var myNetBad = false
    private var theirNetBad = false

    private val chatRoomListener = ChatRoomMessageListener()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Created only on the caller's path.
     */
    private var noResponseTimer: CountDownTimer? = null

    private val durationTicker = object : Runnable {
        override fun run() {
            // Elapsed time is recomputed from connectedAt rather than counted in ticks, so late
            // runs do not add up. For example, 125000 ms after connecting, seconds is 125 and the
            // text reads 02:05. Minutes are not wrapped, so 3725 s shows 62:05.
            val seconds = (System.currentTimeMillis() - connectedAt) / 1000
            viewBinding.timeText.text = String.format("%02d:%02d", seconds / 60, seconds % 60)
            // Reposts itself every second until releaseCall removes it.
            handler.postDelayed(this, 1000L)
        }
    }

    override fun hideTitleBar(): Boolean = true

    override fun generateViewBinding(): CallActivityOnTheLineBinding =
        CallActivityOnTheLineBinding.inflate(LayoutInflater.from(this))

    /**
     * The one-argument getParcelableExtra calls below are deprecated on newer API levels.
     */
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val target = intent.getParcelableExtra<CallUserInfo>("targetUserInfo")
        // Opened with no call (openCallActivity while no call screen exists): nothing to show.
        if (target == null) {
            finish()
            return
        }
        targetUserInfo = target
        roomInfo = intent.getParcelableExtra("roomInfo")
        status = intent.getIntExtra("args_status", 0)
        pickupInfo = intent.getParcelableExtra("pickupInfo")
        myStreamId = intent.getStringExtra("myStreamId")
        imInitiator = intent.getBooleanExtra("imInitiator", false)

        // The created call's values win; otherwise the target's own fields are used. An empty
        // chatRoomId makes joinChatRoom and releaseCall skip the chat room entirely.
        oid = roomInfo?.oid ?: target.oid
        chatRoomId = roomInfo?.chatRoomId ?: target.chatRoomId ?: ""
        // A grey anchor is always called over type 2, as when the call was created.
        rtcType = if (target.targetGreyAnchor == 1) 2 else target.voiceVideoType

        // Paired with unregister in onDestroy, which runs only when targetUserInfo was set, that
        // is, only when this line was reached.
        EventBus.getDefault().register(this)
        initView()
        observeViewModel()
        startCall()
    }

    private fun initView() {
        val target = targetUserInfo
        // Glide will not start a load for a destroyed activity, so the images are skipped then;
        // the texts and listeners are still set.
        if (isActivityAlive()) {
            Glide.with(this).load(target.avatar)
                .placeholder(CommonR.drawable.common_icon_placeholder_avatar)
                .circleCrop()
                .into(viewBinding.avatarImage)
            Glide.with(this).load(target.nationalFlag).into(viewBinding.countryImage)
        }
        viewBinding.nicknameText.text = target.nickName
        viewBinding.muteVoiceText.text = getString(R.string.call_audio_close)
        // The caller sees what the call costs a minute.
        viewBinding.priceText.visibility = if (imInitiator) View.VISIBLE else View.GONE
        // roomInfo's price wins over the target's. For a price of 60 the label reads 60/MIN.
        viewBinding.priceText.text = "${roomInfo?.price ?: target.price}/MIN"

        viewBinding.hangupButton.setOnClickListener { onHangupClick() }
        viewBinding.connectButton.setOnClickListener { onConnectClick() }
        viewBinding.muteVoiceText.setOnClickListener {
            // Sends 1 to mute while unmuted and 0 to unmute. audioMuted itself changes later, in
            // the operation observer.
            viewModel.muteAudio(oid, if (audioMuted) 0 else 1)
        }
        viewBinding.muteVideoText.setOnClickListener {
            viewModel.muteCamera(oid, if (videoMuted) 0 else 1)
        }
        viewBinding.switchCameraButton.setOnClickListener {
            // Unlike the mute buttons, the camera switch goes straight to the engine and flips the
            // local flag at once.
            frontCamera = !frontCamera
            LiveRoomManager2.instance.setFrontCamera(frontCamera)
        }
        viewBinding.zoomButton.setOnClickListener { showFloatWindow() }
    }

    private fun observeViewModel() {
        viewModel.pickupLiveData.observe(this) {
            // The stored pickupInfo is what onRtcRoomJoined plays. The token requested next leads
            // to the room login.
            pickupInfo = it
            viewModel.getZegoToken(chatRoomId, false, rtcType)
        }
        viewModel.tokenLiveData.observe(this) { token ->
            // Only first fetches are asked for here; a renewal has nothing more to join.
            if (!token.renew) loginRtcRoom(token.zegoToken)
        }
        viewModel.callOperationLiveData.observe(this) { operation ->
            when (operation) {
                // Cancel and refuse end without the result page; a hang-up opens it for oid.
                CallViewModel.CALL_OPERATION_CANCEL, CallViewModel.CALL_OPERATION_REFUSE -> endCall(false)
                CallViewModel.CALL_OPERATION_HANGUP -> endCall(true)
                CallViewModel.CALL_OPERATION_MUTE_AUDIO -> {
                    // Flipped here rather than at the click, so the label and the publish state
                    // follow the view model's report.
                    audioMuted = !audioMuted
                    LiveRoomManager2.instance.mutePublishAudio(audioMuted)
                    viewBinding.muteVoiceText.text =
                        getString(if (audioMuted) R.string.call_audio_open else R.string.call_audio_close)
                }
                CallViewModel.CALL_OPERATION_MUTE_CAMERA -> {
                    videoMuted = !videoMuted
                    LiveRoomManager2.instance.mutePublishVideo(videoMuted)
                    // A muted camera dims its button to half opacity and hides the small
                    // own-camera window.
                    viewBinding.muteVideoText.alpha = if (videoMuted) 0.5f else 1f
                    viewBinding.windowLayout.visibility = if (videoMuted) View.INVISIBLE else View.VISIBLE
                }
            }
        }
        // A non-empty message is shown and the call goes on.
        viewModel.errorLiveData.observe(this) { msg ->
            if (!msg.isNullOrEmpty()) showToast(msg)
        }
        // Pickup, cancel, refuse and hang-up failures: the call can't go on.
        viewModel.errorLiveData2.observe(this) { (_, msg) ->
            showToast(msg)
            // A call that had connected shows its result page; one that never connected closes
            // straight away.
            endCall(connected)
        }
        viewModel.loadingLiveData.observe(this) {
            if (it) showProgress() else dismissProgress()
        }
    }

    private fun startCall() {
        // The front service starts, and the engine is initialised with rtcType before the preview,
        // logins and playback that use the same manager.
        CallFrontService.start()
        LiveRoomManager2.instance.initSdk(rtcType)
        joinChatRoom()
        // Until the call is connected the own camera fills the screen.
        LiveRoomManager2.instance.startPreview(viewBinding.remoteTextureView)
        when (status) {
            1 -> {
                val info = roomInfo
                // A caller intent without roomInfo has no token or stream to use, so the screen
                // closes.
                if (info == null) {
                    finish()
                    return
                }
                myStreamId = info.streamId
                viewBinding.tipsText.text = getString(R.string.call_callinig)
                // The caller logs in with the created call's token, then waits for the other
                // stream to appear in onStreamAdd.
                loginRtcRoom(info.zegoToken)
                // The interval equals the total, so onTick does nothing. If the call has neither
                // connected nor ended 60 s after the start, it is cancelled, and the cancel's
                // report closes the screen through the operation observer.
                noResponseTimer = object : CountDownTimer(NO_RESPONSE_MILLIS, NO_RESPONSE_MILLIS) {
                    override fun onTick(millisUntilFinished: Long) {}
                    override fun onFinish() {
                        if (!connected && !ended) {
                            showToast(getString(R.string.call_other_no_response))
                            viewModel.cancelCall(oid)
                        }
                    }
                }.also { it.start() }
            }
            2 -> {
                viewBinding.tipsText.text = getString(R.string.call_waiting)
                // The incoming side does nothing further until connect is tapped.
                viewBinding.connectButton.visibility = View.VISIBLE
            }
            else -> {
                // Picked up in a live room already: join and connect at once.
                viewBinding.tipsText.text = getString(R.string.call_connecting)
                // No pickup request is made here. pickupInfo came with the intent, so the token
                // leads straight to the login and then to playing its stream in onRtcRoomJoined.
                viewModel.getZegoToken(chatRoomId, false, rtcType)
            }
        }
    }

    private fun onConnectClick() {
        viewBinding.connectButton.visibility = View.GONE
        viewBinding.tipsText.text = getString(R.string.call_connecting)
        // Type 1 gets a unique stream name, otherwise the own uid, as the caller's side does.
        val streamId = if (rtcType == 1) "chat_one_${myUid}_${System.currentTimeMillis()}" else myUid.toString()
        myStreamId = streamId
        viewModel.pickupCall(oid, streamId)
    }

    private fun onHangupClick() {
        // A connected call is hung up on either side. Before connecting, the caller cancels and an
        // incoming call still without pickupInfo is refused. Everything else, such as an answered
        // but not yet connected call, is hung up.
        when {
            connected -> viewModel.hangupCall(oid)
            status == 1 -> viewModel.cancelCall(oid)
            status == 2 && pickupInfo == null -> viewModel.refuseCall(oid)
            else -> viewModel.hangupCall(oid)
        }
    }

    private fun joinChatRoom() {
        // An empty id means no listener is added, and releaseCall skips removal by the same test.
        if (chatRoomId.isEmpty()) return
        RongIMClient.addOnReceiveMessageListener(chatRoomListener)
        RongIMClient.getInstance().joinChatRoom(chatRoomId, -1, object : RongIMClient.OperationCallback() {
            override fun onSuccess() {}
            override fun onError(errorCode: RongIMClient.ErrorCode) {}
        })
    }

    private fun loginRtcRoom(token: String) {
        val manager = LiveRoomManager2.instance
        // The other side's stream: the caller learns it when it is added to the room.
        manager.registerStreamCallback(chatRoomId, object : StreamListener {
            override fun onStreamAdd(mStreamId: String, mLivePlayStream: LivePlayStream) {
                // A stream without an id is ignored.
                val streamId = mLivePlayStream.streamId ?: return
                // Skips the own stream and every stream after the first one played, so only the
                // first foreign stream plays and connects.
                if (streamId != myStreamId && targetStreamId == null) {
                    playTarget(streamId, null)
                    onConnected()
                }
            }

            override fun onStreamDelete(mStreamId: String, mLivePlayStream: LivePlayStream) {}
        })
        // Both results are moved to the UI thread before they touch views or state.
        manager.loginRoom(chatRoomId, token, false, object : ILoginSdkRoomCallback {
            override fun onRoomLoginSuccess(roomId: String, isLogin: Boolean) {
                runOnUiThread { onRtcRoomJoined() }
            }

            override fun onRoomLoginFailed(roomId: String, isLogin: Boolean, errorCode: Int) {
                // A failed login is reported with oid and nothing else; the screen stays open.
                runOnUiThread { viewModel.reportError(oid) }
            }

            override fun onRoomReconnectedSuccess(roomId: String, isLogin: Boolean) {}
        })
    }

    private fun onRtcRoomJoined() {
        // A login that completes after the call ended publishes and plays nothing.
        if (ended) return
        // Publishing waits for the login, and nothing is published while myStreamId is null.
        myStreamId?.let { LiveRoomManager2.instance.startPublishing(chatRoomId, it, null) }
        // The answering side was handed the caller's stream with the pickup.
        pickupInfo?.let {
            // The answering side plays the stream and CDN address from the pickup, then connects
            // without waiting for onStreamAdd.
            playTarget(it.streamId, it.zegoPlayCdnUrl)
            onConnected()
        }
    }

    private fun playTarget(streamId: String, cdnUrl: String?) {
        // Set before playback starts, so a stream added meanwhile is not played as well.
        targetStreamId = streamId
        playStartTime = System.currentTimeMillis()
        LiveRoomManager2.instance.startPlayingStream2(
            chatRoomId, streamId, cdnUrl, viewBinding.remoteTextureView, PlayEventHandler(), 0, false
        )
    }

    private fun onConnected() {
        // Reached from onStreamAdd, onRtcRoomJoined or a status-1 event; only the first call does
        // the work.
        if (connected || ended) return
        connected = true
        connectedAt = System.currentTimeMillis()
        // Cancelling here means a connected caller is never cancelled by the timer.
        noResponseTimer?.cancel()
        viewBinding.connectButton.visibility = View.GONE
        viewBinding.tipsText.visibility = View.GONE
        viewBinding.priceText.visibility = View.GONE
        viewBinding.itemsLayout.visibility = View.VISIBLE
        viewBinding.zoomButton.visibility = View.VISIBLE
        // The own camera moves to the small window, the other side fills the screen.
        viewBinding.windowLayout.visibility = View.VISIBLE
        LiveRoomManager2.instance.startPreview(viewBinding.localTextureView)
        // Posted at once, so the first text shows 00:00.
        handler.post(durationTicker)
    }

    /**
     * Leaves the screen for the floating window; a tap on it (or coming back to the app) opens
     * this screen again.
     */
    private fun showFloatWindow() {
        // Without overlay permission the user is sent to the system settings page for this
        // package, and the screen stays as it is.
        if (!OverlayPermissionChecker.canDrawOverlays(this)) {
            showToast(getString(R.string.call_need_float_permission))
            startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName")))
            return
        }
        val videoView = viewBinding.remoteTextureView
        (videoView.parent as? ViewGroup)?.removeView(videoView)
        CallViewManager.instance.hostView = videoView
        // isPaused marks that the screen is in the floating window; restoreFromFloatWindow acts
        // only while it is set.
        PlayerHolder.getInstance().isPaused = true
        startService(Intent(this, CallFloatService::class.java).apply {
            putExtra("targetAvatar", targetUserInfo.avatar)
            putExtra("isTargetCameraOpen", targetCameraOpen)
        })
        // The activity is moved to the back rather than finished, so the call, its streams and the
        // ticker keep running.
        moveTaskToBack(true)
    }

    private fun restoreFromFloatWindow() {
        // Does nothing unless showFloatWindow set the flag, so an ordinary resume changes nothing.
        if (!PlayerHolder.getInstance().isPaused) return
        PlayerHolder.getInstance().isPaused = false
        LocalBroadcastManager.getInstance(this)
            .sendBroadcast(Intent(CallFloatService.ACTION_STOP_CALL_SERVICE))
        val videoView = viewBinding.remoteTextureView
        (videoView.parent as? ViewGroup)?.removeView(videoView)
        // Index 0 places the video beneath the root's other children, back at the bottom of the
        // drawing order.
        viewBinding.root.addView(videoView, 0)
        CallViewManager.instance.hostView = null
    }

    override fun onResume() {
        super.onResume()
        // Skipped when onCreate returned early, since no call was set up.
        if (this::targetUserInfo.isInitialized) restoreFromFloatWindow()
    }

    override fun onBackPressed() {
        // A running call is kept in the floating window; before that, back leaves (and ends) it.
        if (connected && !ended) {
            showFloatWindow()
        } else {
            super.onBackPressed()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallStartEnd(event: CallStartEndEvent) {
        // Events for other calls are ignored.
        if (event.oid != oid) return
        // Status 1 is treated as connected, whichever side reports it.
        if (event.status == 1) {
            onConnected()
            return
        }
        // A toast shows only when the other side ended the call. Once connected it reads as a
        // hang-up; before that, it reads as a cancel on the incoming side and a refusal on the
        // caller's side.
        if (event.operateUid != myUid) {
            // An incoming call (status 2) the caller ends before it connects was cancelled.
            showToast(getString(if (connected) R.string.call_other_hangup else if (status == 2) R.string.call_other_cancel else R.string.call_other_refuse))
        }
        endCall(connected)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMuteEvent(event: MuteEvent) {
        // Mute events from other rooms, and this side's own mutes, are ignored.
        if (event.chatRoomId != chatRoomId || event.operateUid == myUid) return
        // Type 2 is the other side's camera; its video gives way to the avatar while it is off.
        if (event.type == 2) {
            // Status 0 means the camera is on; any other value counts as off.
            targetCameraOpen = event.status == 0
            viewBinding.remoteTextureView.visibility = if (targetCameraOpen) View.VISIBLE else View.INVISIBLE
            // The floating window is told as well, with muteCamera true while the camera is off,
            // whether or not the window is showing.
            LocalBroadcastManager.getInstance(this).sendBroadcast(
                Intent(CallFloatService.ACTION_MUTE_CALL_SERVICE).putExtra("muteCamera", !targetCameraOpen)
            )
        }
    }

    private fun endCall(showResult: Boolean) {
        // Runs once. A second ending, for example a hang-up report followed by its
        // CallStartEndEvent, returns here.
        if (ended) return
        ended = true
        // Everything is released before the result page opens and the screen finishes.
        releaseCall()
        if (showResult) CallRouter.openCallResult(oid)
        finish()
    }

    private fun releaseCall() {
        // The timer and ticker are stopped first so neither runs on a closing screen. Then come
        // playback, publishing, preview, the chat room, the front service and the floating window.
        noResponseTimer?.cancel()
        handler.removeCallbacks(durationTicker)
        val manager = LiveRoomManager2.instance
        // Only a stream that was actually played is stopped.
        targetStreamId?.let { manager.stopPlayingStream2(it) }
        manager.stopPublishingStream2()
        manager.stopPreview()
        if (chatRoomId.isNotEmpty()) {
            RongIMClient.removeOnReceiveMessageListener(chatRoomListener)
            RongIMClient.getInstance().quitChatRoom(chatRoomId, object : RongIMClient.OperationCallback() {
                override fun onSuccess() {}
                override fun onError(errorCode: RongIMClient.ErrorCode) {}
            })
        }
        CallFrontService.stop()
        LocalBroadcastManager.getInstance(this)
            .sendBroadcast(Intent(CallFloatService.ACTION_STOP_CALL_SERVICE))
        // Clearing hostView and isPaused means a later resume does not try to restore from the
        // floating window.
        CallViewManager.instance.hostView = null
        PlayerHolder.getInstance().isPaused = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches onCreate's early return, where nothing was registered or started.
        if (!this::targetUserInfo.isInitialized) return
        EventBus.getDefault().unregister(this)
        // Closed without hanging up: the call is ended on the server all the same.
        if (!ended) {
            // Set first so no later path repeats the release or the hang-up.
            ended = true
            viewModel.mainHangupCall(oid)
            releaseCall()
        }
    }

    /**
     * Events of the other side's stream: a first played frame is reported once, a failure is
     * reported, and a bad network on either side is told to the user.
     */
    inner class PlayEventHandler : ZegoEventHandler {
        override fun onError(errorCode: Int) {
            // A playback error is reported with oid, and the call goes on.
            viewModel.reportError(oid)
        }

        override fun onStreamStateUpdate(state: Int, streamID: String?) {
            // Every update to PLAYING that carries a stream id is reported, timed from
            // playStartTime.
            if (state == ZegoPlayerState.PLAYING.value() && streamID != null) {
                viewModel.playSuccess(oid, streamID, System.currentTimeMillis() - playStartTime)
            }
        }

        override fun onNetworkQuality(
            userID: String?,
            upstreamQuality: ZegoStreamQualityLevel?,
            downstreamQuality: ZegoStreamQualityLevel?
        ) {
            // BAD and DIE both count as bad. mine is this report's upstream quality and theirs its
            // downstream quality.
            val mine = upstreamQuality == ZegoStreamQualityLevel.BAD || upstreamQuality == ZegoStreamQualityLevel.DIE
            val theirs = downstreamQuality == ZegoStreamQualityLevel.BAD || downstreamQuality == ZegoStreamQualityLevel.DIE
            // Compared with the previous flags, so a toast shows only on a change from good to
            // bad. For example, upstream reports of BAD, BAD, GOOD, BAD give two toasts for the
            // own side.
            runOnUiThread {
                if (mine && !myNetBad) showToast(getString(R.string.call_your_net_is_bad))
                if (theirs && !theirNetBad) showToast(getString(R.string.call_their_net_is_bad))
                myNetBad = mine
                theirNetBad = theirs
            }
        }

        override fun onPlayerQualityUpdate(streamID: String?, quality: ZegoPlayStreamQuality?) {}

        override fun onPublisherQualityUpdate(streamID: String?, quality: ZegoPublishStreamQuality?) {}

        override fun onSoundLevelUpdate(soundLevel: Float, streamID: String?) {}

        override fun onLocalDeviceExceptionOccurred(
            exceptionType: ZegoDeviceExceptionType?,
            deviceType: ZegoDeviceType?,
            deviceID: String?
        ) {}
    }

    companion object {
        // How long the caller waits for an answer before cancelling
        private const val NO_RESPONSE_MILLIS = 60_000L
    }
}
