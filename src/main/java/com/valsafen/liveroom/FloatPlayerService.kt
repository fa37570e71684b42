/*
 * Shows a live room's stream in a small draggable overlay window, with a second area for the
 * opposing PK stream. onCreate registers for EventBus and local broadcasts and prepares the window
 * parameters. Each onStartCommand copies the room fields from the intent extras and calls
 * showFloatWindow, which inflates the view once, starts playback or preview through
 * LiveRoomManager2 and adds the view to the WindowManager. Local broadcasts then start the
 * opponent stream, release it at once or after a 60-second timer, and start or stop guest mic
 * streams. A PK countdown taken from extraTime ends by sending finish requests to LiveRoomService,
 * with a bounded number of retries. A short tap reopens the room without leaving it, while the
 * close button or a stop broadcast tears everything down through closeFloatWindow.
 */
package com.valsafen.liveroom

import com.lib.live.LiveMessageManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PixelFormat
import android.os.Build
import android.os.CountDownTimer
import android.os.IBinder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.valsafen.common.model.AGORA_TYPE
import com.valsafen.common.model.EnterRoomParams
import com.valsafen.common.model.FloatCloseEvent
import com.valsafen.common.model.LiveStreamItem
import com.valsafen.common.utils.ContextUtils
import com.valsafen.im.service.model.PKMicConnectEvent
import com.valsafen.im.service.model.PKUserInfo
import com.valsafen.liveroom.dialog.PKInviteDialogFragment
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.liveroom.MicSeat
import com.valsafen.network.business.entity.liveroom.PKFinishCheckInfo
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import com.valsafen.network.business.service.LiveRoomService
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ApiManager
import com.valsafen.network.core.ResponseResult
import com.valsafen.network.core.REQUEST_SUCCESS
import com.google.gson.JsonObject
import com.lib.live.LiveRoomManager2
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.live.callback.RtcEventHandler
import app.liveroom.binding.LiveWindowFloatVideoBinding
import app.nav.LiveRoomRouter
import app.user.PlayerHolder
import app.user.UserSession
import live.room.effect.SpeakAnimator
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
/**
 * Most state lives in the mutable fields declared further down; they are written by onStartCommand
 * and the broadcast receiver and read by the window, timer and network code, all on the main
 * thread except the IO blocks.
 */
class FloatPlayerService : Service(), View.OnClickListener {

    /**
     * Set just before the PK invite dialog is shown and cleared when that dialog is destroyed, so
     * at most one invite dialog is open at a time.
     */
    private var pkInviteShowing = false

    /**
     * Must run before showFloatWindow, which uses both windowManager and windowParams; onCreate
     * calls it for that reason.
     */
    private fun setupWindowParams() {
        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        windowParams = WindowManager.LayoutParams().apply {
            // The window never takes key focus, and touches outside its bounds go to the windows
            // behind it instead of being swallowed.
            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            // Overlay windows need TYPE_APPLICATION_OVERLAY from Android O on; older versions use
            // TYPE_PHONE.
            type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                WindowManager.LayoutParams.TYPE_PHONE
            }
            format = PixelFormat.RGBA_8888
            // With END and BOTTOM gravity, x and y are distances from the right and bottom screen
            // edges, not from the top-left, which is why the drag code subtracts finger movement.
            gravity = Gravity.END or Gravity.BOTTOM

            // The box is 147 by 262 dp and starts 15 dp from the right edge and 65 dp from the
            // bottom edge.
            width = ContextUtils.dpToPxScreen(147f).toInt()
            height = ContextUtils.dpToPxScreen(262f).toInt()
            x = ContextUtils.dpToPxScreen(15f).toInt()
            y = ContextUtils.dpToPxScreen(65f).toInt()
        }
    }

    /**
     * After 60 seconds the opponent stream is released; the per-second tick does nothing. The
     * pk.start broadcast and onDestroy cancel this timer.
     */
    private fun startAutoCloseTimer() {
        autoCloseTimer = object : CountDownTimer(60_000L, 1_000L) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                releasePkStream()
            }
        }.start()
    }

    /**
     * Repeated onStartCommand calls still overwrite the fields from the new intent, but the view
     * is inflated and attached only on the first call.
     */
    private fun showFloatWindow() {
        if (viewAttached) return
        viewAttached = true

        // Inflation has to come before startOppStream and the branches below, since all of them
        // write into this binding.
        viewBinding = LiveWindowFloatVideoBinding.inflate(LayoutInflater.from(this))

        // A PK already running when the window opens starts its opponent stream right away instead
        // of waiting for the pk.start broadcast.
        if (pkStream != null) {
            startOppStream()
        }

        // identityType 2 plays streamId into the small texture view and shows the close button;
        // every other value previews locally and hides the close button.
        if (identityType == 2) {
            viewBinding.ivFloatClose.visibility = View.VISIBLE
            // Posting to the view moves the visibility change onto the main thread whatever thread
            // the RTC callback arrives on.
            soundListener = object : RtcEventHandler() {
                override fun onSoundLevelUpdate(v: Float, streamID: String) {
                    viewBinding.viewFloatOtherMuteVideoAvatar.post { updateSelfLevel(this@FloatPlayerService, v) }
                }
            }
            // streamId must be non-null here; the non-null assertion throws otherwise.
            LiveRoomManager2.instance.startPlayingStream2(
                roomId.toString(),
                streamId!!,
                null,
                viewBinding.textureViewFloat,
                soundListener,
                0,
                false
            )
        } else {
            viewBinding.ivFloatClose.visibility = View.GONE

            // Publishing and the weak sound listener are added only when the logged-in user's uid
            // equals hostId; a null user only gets the preview.
            LiveRoomManager2.instance.startPreview(viewBinding.textureViewFloat)
            val userInfo = UserSession.getUserInfo()
            if (userInfo != null && hostId == userInfo.uid) {
                LiveRoomManager2.instance.startPublishing(roomId.toString(), streamId ?: "", null)
                // The listener holds the service through a WeakReference, so the registration made
                // by setVideoConfig does not keep the service reachable after it is destroyed.
                weakSoundListener = WeakSoundLevelListener(WeakReference(this))
                LiveRoomManager2.instance.setVideoConfig(weakSoundListener)
            }
        }
        windowManager.addView(viewBinding.root, windowParams)
        viewBinding.ivFloatClose.setOnClickListener(this)
        // Dragging and tap handling are both done by DragTouchListener on the root view.
        viewBinding.root.setOnTouchListener(DragTouchListener())

        // For any camera value other than 1, the own avatar, optional animated frame and
        // background are loaded into the view and made visible.
        if (camera != 1) {
            Glide.with(this).load(hostAvatar).transform(CenterCrop(), CircleCrop()).into(viewBinding.ivFloatSelfMuteVideoAvatar)
            if (!mysteriousFrame.isNullOrEmpty()) {
                SpeakAnimator.playOrStop(viewBinding.svgaFloatSelfMysteriousFrame, mysteriousFrame!!, true)
            }
            viewBinding.ivFloatSelfMuteVideoAvatar.visibility = View.VISIBLE
            Glide.with(this).load(backgroundPath).into(viewBinding.ivFloatSelfBackground)
            viewBinding.ivFloatSelfBackground.visibility = View.VISIBLE
            viewBinding.viewFloatSelfMuteVideoBg.visibility = View.VISIBLE
        }
        // Same rule for the opponent: its avatar and background are shown unless its own camera
        // field is 1.
        pkUserInfo?.let { pkInfo ->
            if (pkInfo.camera != 1) {
                Glide.with(this).load(pkInfo.anchorAvatar).transform(CenterCrop(), CircleCrop()).into(viewBinding.ivFloatOtherMuteVideoAvatar)
                viewBinding.ivFloatOtherMuteVideoAvatar.visibility = View.VISIBLE
                Glide.with(this).load(pkInfo.multiBackground).into(viewBinding.ivFloatOtherBackground)
                viewBinding.ivFloatOtherBackground.visibility = View.VISIBLE
                viewBinding.viewFloatOtherMuteVideoBg.visibility = View.VISIBLE
            }
        }
        // extraTime is in milliseconds and truncated to whole seconds, e.g. 45_500 gives 45;
        // values under 1000 give 0 and no countdown starts.
        startPkCountdown(extraTime / 1000)
    }

    /**
     * 获取对方主播的麦位信息，并停止拉取这些麦位的流
     */
    private fun stopAllMicStreams() {
        // Runs on a fresh MainScope: the request is made on Dispatchers.IO and the streams are
        // stopped back on the main thread.
        MainScope().launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    // With pkUserInfo or its roomId null, the non-null assertion throws inside the
                    // try, and the catch turns it into a result through ApiException like any
                    // network error.
                    val response = liveRoomService.getOtherAnchorMicInfo(pkUserInfo?.roomId!!)
                    // A retCode of 4020 posts a LoginOutEvent, and the response is still returned
                    // for the checks below.
                    if (response.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            // Only a successful, non-empty seat list leads to stopPlayingStream2 calls, one per
            // seat's streamId; failures are dropped without retry.
            if (result.retCode == REQUEST_SUCCESS) {
                val data = result.data
                if (!data.isNullOrEmpty()) {
                    for (seat: MicSeat in data) {
                        LiveRoomManager2.instance.stopPlayingStream2(seat.streamId)
                    }
                }
            }
        }
    }

    /**
     * Needs viewBinding inflated and pkStream non-null; pkStream is asserted non-null when
     * playback starts.
     */
    private fun startOppStream() {
        viewBinding.flOppFloat.visibility = View.VISIBLE
        // 重新登陆PK对方房间
        val roomInfo = LiveRoomCacheInfo
        // For AGORA_TYPE the opponent's room is used: pkUserInfo.roomId unless it is null or 0,
        // then pkStream.roomId. Example: pkUserInfo.roomId 0 and pkStream.roomId 88 give 88. Other
        // types reuse this service's roomId.
        val loginRoomId = if (roomInfo.voiceVideoType == AGORA_TYPE) {
            pkUserInfo?.roomId?.takeIf { it != 0 } ?: pkStream?.roomId
        } else {
            roomId
        }
        // Only AGORA_TYPE logs into the chosen room first, with the cached selfToken and the
        // current uid; getUserInfo must not be null here.
        if (roomInfo.voiceVideoType == AGORA_TYPE) {
            LiveRoomManager2.instance.loginRoomWithUserId(loginRoomId.toString(), roomInfo.selfToken, UserSession.getUserInfo()!!.uid.toString(), true, null)
        }
        // Assigning a new listener replaces the reference from any earlier call, so a second
        // pk.start keeps only the newest one in this field.
        oppSoundListener = object : RtcEventHandler() {
            override fun onSoundLevelUpdate(v: Float, streamID: String) {
                viewBinding.viewFloatOtherMuteVideoAvatar.post { updateSelfLevel(this@FloatPlayerService, v) }
            }
        }
        // Plays the opponent stream, passing its CDN play URL, into the separate opponent texture
        // view.
        LiveRoomManager2.instance.startPlayingStream2(loginRoomId.toString(), pkStream!!.streamId, pkStream!!.cdnPlayUrl, viewBinding.textureViewOppFloat, oppSoundListener, 0, true)
    }

    /**
     * EventBus registration enables pkConnectEvent; the receiver listens for five actions on
     * LocalBroadcastManager, so only broadcasts sent within this app reach it.
     */
    override fun onCreate() {
        super.onCreate()
        // 注册 EventBus 订阅
        EventBus.getDefault().register(this)
        // 注册广播
        liveReceiver = LiveBroadcastReceiver()
        val intentFilter = IntentFilter().apply {
            addAction("action.stop.live.service")     // 停止服务
            addAction("action.live.pk.start")         // 开始 PK
            addAction("action.live.pk.guest_join_start")    // 连麦开始
            addAction("action.live.pk.finish")        // 结束 PK
            addAction("action.live.pk.boolmute")
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(liveReceiver, intentFilter)
        // Window parameters are prepared here so they exist before the first onStartCommand.
        setupWindowParams()
    }

    /**
     * Undoes onCreate's registrations and cancels both timers; the window itself is removed in
     * closeFloatWindow.
     */
    override fun onDestroy() {
        super.onDestroy()
        // PlayerHolder is a shared singleton, so its volume is reset when the service goes away.
        PlayerHolder.getInstance().volume = 0
        EventBus.getDefault().unregister(this)
        autoCloseTimer?.cancel()
        autoCloseTimer = null
        LocalBroadcastManager.getInstance(this).unregisterReceiver(liveReceiver)
        pkEndTimer?.cancel()
        pkEndTimer = null
        weakSoundListener = null
        soundListener = null
        oppSoundListener = null
        // The binding is lateinit and is assigned only by showFloatWindow, so the check keeps
        // onDestroy from throwing when no window was shown.
        if (::viewBinding.isInitialized) {
            SpeakAnimator.stopAndHide(viewBinding.svgaFloatSelfMysteriousFrame)
        }
    }

    /**
     * A null intent keeps all previous field values and still calls showFloatWindow.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            streamId = intent.getStringExtra("streamId")
            roomId = intent.getIntExtra("roomId", 0)
            hostId = intent.getIntExtra("hostId", 0)
            pkStream = intent.getParcelableExtra("pkStream")
            // Missing extras fall back to defaults: identityType 1, type -1, camera -1, numbers 0
            // and strings null.
            identityType = intent.getIntExtra("identityType", 1)
            pkType = intent.getIntExtra("type", -1)
            extraTime = intent.getLongExtra("extraTime", 0L)
            pkUserInfo = intent.getParcelableExtra("extraPkUserInfo")
            captionUserId = intent.getIntExtra("captionUserId", 0)
            hostAvatar = intent.getStringExtra("hostAvatar")
            camera = intent.getIntExtra("camera", -1)
            backgroundPath = intent.getStringExtra("backgroundPath")
            mysteriousFrame = intent.getStringExtra("mysteriousFrame")
            voiceVideoType = intent.getIntExtra("voiceVideoType", 0)
        }
        showFloatWindow()
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service
        // without a new start request.
        return START_NOT_STICKY
    }

    /**
     * Binding is not supported; the service is only started.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Holds the service strongly and toggles the opponent avatar for guest mic streams, using the
     * same rule as updateSelfLevel.
     */
    class ReceiverSoundLevelListener(
        private val service: FloatPlayerService,
    ) : RtcEventHandler() {
        override fun onSoundLevelUpdate(v: Float, streamID: String) {
            val pkInfo = service.pkUserInfo
            // Levels above 10 show the avatar and anything else hides it, e.g. 12 shows it and
            // exactly 10 hides it; skipped when the opponent's camera is 1.
            if (pkInfo == null || pkInfo.camera != 1) {
                service.viewBinding.viewFloatOtherMuteVideoAvatar.visibility =
                    if (v > 10) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Sound callback for the local publishing path that reaches the service only through a
     * WeakReference.
     */
    class WeakSoundLevelListener(
        private val serviceRef: WeakReference<FloatPlayerService>,
    ) : RtcEventHandler() {
        /**
         * Reads the reference again when the posted block runs, since the service may be collected
         * between posting and running. Acts only when camera is exactly 0, unlike the camera != 1
         * checks elsewhere.
         */
        private fun updateAudioLevelView(
            weakSoundLevelListener: WeakSoundLevelListener,
            v: Float,
        ) {
            val service = weakSoundLevelListener.serviceRef.get()
            if (service != null && service.camera == 0) {
                service.viewBinding.viewFloatSelfMuteVideoAvatar.visibility =
                    if (v > 10) View.VISIBLE else View.GONE
            }
        }

        /**
         * When the service is already gone, the level update is dropped without posting anything.
         */
        override fun onSoundLevelUpdate(v: Float, streamID: String) {
            super.onSoundLevelUpdate(v, streamID)
            serviceRef.get()?.let { service ->
                service.viewBinding.viewFloatSelfMuteVideoAvatar.post {
                    updateAudioLevelView(this, v)
                }
            }
        }
    }

    /**
     * Inner class, so it reads and writes the service's fields directly.
     */
    inner class LiveBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return
            when (intent.action) {
                // 停止服务
                "action.stop.live.service" -> {
                    // exitRoom defaults to true, so a stop broadcast without the extra also leaves
                    // the room.
                    val exitRoom = intent.getBooleanExtra("exitRoom", true)
                    closeFloatWindow(exitRoom)
                }
                // 开始 PK
                "action.live.pk.start" -> {
                    // A new PK cancels any pending auto-close first, so a countdown left over from
                    // the previous PK cannot release the new opponent stream.
                    autoCloseTimer?.cancel()
                    autoCloseTimer = null
                    pkStream = intent.getParcelableExtra("pkStream")
                    startOppStream()
                }
                // PK 结束
                "action.live.pk.finish" -> {
                    // activeFinish true releases the opponent stream at once; otherwise it stays
                    // visible for 60 seconds before startAutoCloseTimer releases it.
                    val activeFinish = intent.getBooleanExtra("activeFinish", false)
                    if (activeFinish) {
                        releasePkStream()
                    } else {
                        startAutoCloseTimer()
                    }
                }
                "action.live.pk.boolmute" -> {
                    // The boolmute action is registered but handled as a no-op.
                    return
                }
                // 连麦互动开始
                "action.live.pk.guest_join_start" -> {
                    micConnectEvent = intent.getParcelableExtra("pkStreamInfo")
                    // Events for other rooms are ignored. micType 0 stops the mic stream and
                    // micType 1 starts it; other values do nothing.
                    if (micConnectEvent != null && micConnectEvent!!.roomId == roomId) {
                        // 停止拉流
                        if (micConnectEvent?.micType == 0) {
                            LiveRoomManager2.instance.stopPlayingStream2(micConnectEvent!!.micStreamId)
                        }
                        // 开始拉流
                        if (micConnectEvent?.micType == 1) {
                            LiveRoomManager2.instance.startPlaying(
                                micConnectEvent!!.roomId.toString(),
                                micConnectEvent!!.micStreamId,
                                ReceiverSoundLevelListener(this@FloatPlayerService)
                            )
                        }
                    }
                }
            }
        }
    }

    /** 关闭悬浮窗 */
    private fun closeFloatWindow(exitRoom: Boolean) {
        // Any IllegalArgumentException thrown in the block, removeView included, is caught and
        // ignored, and the remaining steps after the throw are skipped.
        try {
            // Resetting the flag lets rejoinRoom run again later.
            isLeaving = false
            // Only a full exit leaves the message room, clears the cached room data, logs out of
            // RTC and stops the opponent mic streams; a rejoin skips all of this.
            if (exitRoom) {
                LiveMessageManager.instance.leaveRoom(roomId.toString(), null)
                // 清除房间数据
                LiveRoomCacheInfo.apply {
                    roomInfo = null
                    selfToken = ""
                    userRequirementsInfo = null
                }
                // RTC 登出房间
                LiveRoomManager2.instance.logoutRoom(roomId.toString(), null)
                // 停止对方麦位拉流
                stopAllMicStreams()
            }
            PlayerHolder.getInstance().isVisible = false
            // Removing a view that is not attached would throw, so removal happens only when the
            // binding and window manager exist and the view is attached.
            if (::viewBinding.isInitialized && ::windowManager.isInitialized && viewBinding.root.isAttachedToWindow) {
                windowManager.removeView(viewBinding.root)
            }
            PlayerHolder.getInstance().apply {
                isMuted = false
                volume = 0
            }
            // Subscribers learn which stream and room closed and whether the room was exited,
            // through the exit flag.
            EventBus.getDefault().post(
                FloatCloseEvent(
                    streamId = streamId,
                    roomId = roomId,
                    uid = hostId,
                    exit = exitRoom
                )
            )
            // Stopping the service leads to onDestroy, which does the rest of the cleanup.
            stopSelf()
        } catch (e: IllegalArgumentException) {  }
    }

    /**
     * Only the close button is registered with this listener; it disables PlayerHolder before a
     * full exit.
     */
    override fun onClick(v: View?) {
        if (v == viewBinding.ivFloatClose) {
            PlayerHolder.getInstance().isEnabled = false
            closeFloatWindow(true)
        }
    }

    // 自动关闭定时器
    private var autoCloseTimer: CountDownTimer? = null

    // WindowManager 相关
    private lateinit var windowManager: WindowManager
    /**
     * Shared with DragTouchListener, which changes x and y in place and reapplies them.
     */
    private lateinit var windowParams: WindowManager.LayoutParams

    private lateinit var viewBinding: LiveWindowFloatVideoBinding

    /**
     * Fields filled from the intent extras in onStartCommand and read by the window, PK and rejoin
     * code.
     */
    private var streamId: String? = null
    private var roomId: Int = 0
    private var hostId: Int = 0
    private var captionUserId: Int = 0
    private var pkType: Int = -1
    private var identityType: Int = 1
    private var voiceVideoType: Int = 1
    private var extraTime: Long = 0L
    /**
     * Replaced by pk.start and cleared by releasePkStream; startOppStream requires it non-null.
     */
    private var pkStream: LiveStreamItem? = null
    private val liveRoomService: LiveRoomService = ApiManager.instance.build(LiveRoomService::class.java)
    /**
     * Remaining retries for finishPK; retryFinish decrements it and sets it back to 3 when it runs
     * out.
     */
    private var retryCount = 3          // 重试次数
    /**
     * Counts resends of teamPKFinish; reset to 0 on success or after the third resend.
     */
    private var finishRetryCount = 0
    /**
     * Guards rejoinRoom against repeated taps until closeFloatWindow resets it.
     */
    private var isLeaving = false   // 离开房间中
    /**
     * Last guest mic event received; its roomId, micType and micStreamId decide which stream to
     * start or stop.
     */
    private var micConnectEvent: PKMicConnectEvent? = null
    private lateinit var liveReceiver: LiveBroadcastReceiver // 广播接收器实例
    private var pkEndTimer: CountDownTimer? = null
    private var pkUserInfo: PKUserInfo? = null

    // 自己头像共用
    private var hostAvatar: String? = null
    /**
     * Compared with 1 for the overlay images and with 0 in WeakSoundLevelListener.
     */
    private var camera: Int = -1
    private var backgroundPath: String? = null
    private var mysteriousFrame: String? = null

    // 声音监听
    private var weakSoundListener: WeakSoundLevelListener? = null
    private var soundListener: RtcEventHandler? = null
    private var oppSoundListener: RtcEventHandler? = null
    /**
     * Set once by showFloatWindow and never cleared, so a later start in the same service instance
     * does not add a second window.
     */
    private var viewAttached = false

    // 轻量拖拽监听器
    private inner class DragTouchListener : View.OnTouchListener {
        /**
         * Last raw screen coordinates, used to compute per-event deltas, plus the press time for
         * tap detection.
         */
        private var lastX = 0
        private var lastY = 0
        private var pressTime = 0L

        /**
         * Returns true for every event, so the root view consumes all touches and no click
         * listener on it would fire.
         */
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            if (event == null) return true
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Raw coordinates are used because the window itself moves while the finger
                    // does, which would skew view-relative coordinates.
                    pressTime = System.currentTimeMillis()
                    lastX = event.rawX.toInt()
                    lastY = event.rawY.toInt()
                }
                MotionEvent.ACTION_MOVE -> {
                    val x = event.rawX.toInt()
                    val y = event.rawY.toInt()
                    val dx = x - lastX
                    val dy = y - lastY
                    lastX = x
                    lastY = y
                    // Gravity is END and BOTTOM, so moving the finger 20 px right gives dx 20 and
                    // shrinks x by 20, moving the window 20 px right.
                    windowParams.x -= dx
                    windowParams.y -= dy
                    // Reapplies the changed params so the window follows the finger on each move
                    // event.
                    windowManager.updateViewLayout(v, windowParams)
                }
                MotionEvent.ACTION_UP -> {
                    // Presses held longer than 200 ms count as a drag and do nothing on release;
                    // shorter ones reopen the room. Only time is checked, not distance moved.
                    if (System.currentTimeMillis() - pressTime > 200) return true
                    rejoinRoom()
                }
            }
            return true
        }
    }

    /**
     * 停止拉取对方 PK 流并隐藏对方画面
     */
    private fun releasePkStream() {
        // Safe to call without a PK: a null pkStream skips the stop call, but viewBinding must
        // already be inflated.
        pkStream?.streamId?.let { streamId ->
            LiveRoomManager2.instance.stopPlayingStream2(streamId)
        }
        pkStream = null
        viewBinding.flOppFloat.visibility = View.GONE
        // Also stops the opponent's mic streams, which needs pkUserInfo for its room id.
        stopAllMicStreams()
    }

    /**
     * Reopens the live room screen with reEnter set, then closes the overlay without exiting the
     * room, so the RTC session and cached room info stay.
     */
    private fun rejoinRoom() {
        if (isLeaving) {
            return
        }
        isLeaving = true
        // Only roomInfoList is cleared before reopening; other cached room fields are kept.
        LiveRoomCacheInfo.roomInfoList = null
        LiveRoomRouter.openLiveRoom(
            EnterRoomParams(
                streamId = streamId,
                hostUserId = hostId,
                roomId = roomId,
                null,
                reEnter = true,
                identityType = identityType,
                type = pkType,
                voiceVideoType = voiceVideoType
            )
        )
        // Passing false keeps the room and its RTC login; the FloatCloseEvent reports exit as
        // false.
        closeFloatWindow(false)
    }

    /**
     * 当前用户为 captionUserId 时请求结束团队 PK
     * @param finishType 结束类型
     */
    private fun finishPkAsHost(finishType: Int) {
        // No logged-in user means no request at all.
        val userId = UserSession.getUserInfo()?.uid ?: return
        if (captionUserId == userId) {
            sendTeamPkFinish(roomId, finishType)
        }
    }

    /**
     * 请求PK结束
     * @param roomId 房间ID
     * @param type 结束类型
     */
    private fun requestPkFinish(roomId: Int, targetUid: Int, type: Int) {
        // The invite id is read now, before the coroutine starts, so a later change to the cache
        // does not affect this request.
        val pkInviteId = LiveRoomCacheInfo.pkInviteId
        MainScope().launch {
            requestPkFinishSuspend(roomId, targetUid, type, pkInviteId)
        }
    }

    /**
     * Types 1 and -2 must pass checkFinishPK first; every other type sends finishPK straight away.
     */
    private suspend fun requestPkFinishSuspend(roomId: Int, targetUid: Int, type: Int, pkInviteId: Int) {
        if (type == 1 || type == -2) {
            val checkResult = withContext(Dispatchers.IO) {
                try {
                    val response = liveRoomService.checkFinishPK(roomId)
                    if (response.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            handleCheckResult(checkResult, roomId, targetUid, type, pkInviteId)
        } else {
            // This direct body has no voiceVideoType, unlike the one built after a successful
            // check.
            val jsonObject = JsonObject().apply {
                addProperty("roomId", roomId)
                addProperty("targetUid", targetUid)
                addProperty("type", type)
                addProperty("pkInviteId", pkInviteId)
            }
            val result = withContext(Dispatchers.IO) {
                try {
                    val requestBody = buildJsonBody(jsonObject)
                    val response = liveRoomService.finishPK(requestBody)
                    if (response.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            // Any non-success result, a caught exception included, goes through retryFinish.
            if (result.retCode != REQUEST_SUCCESS) {
                retryFinish(roomId, targetUid, type)
            }
        }
    }

    /**
     * Stops quietly, with no retry, when the check fails, returns no data or says the request may
     * not end the PK yet.
     */
    private suspend fun handleCheckResult(
        checkResult: ResponseResult<PKFinishCheckInfo>,
        roomId: Int,
        targetUid: Int,
        type: Int,
        pkInviteId: Int,
    ) {
        if (checkResult.retCode != REQUEST_SUCCESS || checkResult.data == null) {
            return
        }
        if (!checkResult.data!!.boolCanReqEnd) {
            return
        }
        val jsonObject = JsonObject().apply {
            addProperty("roomId", roomId)
            addProperty("targetUid", targetUid)
            addProperty("type", type)
            addProperty("pkInviteId", pkInviteId)
            // voiceVideoType is read from LiveRoomCacheInfo at this point, not from the service
            // field.
            addProperty("voiceVideoType", LiveRoomCacheInfo.voiceVideoType)
        }
        val result = withContext(Dispatchers.IO) {
            try {
                val requestBody = buildJsonBody(jsonObject)
                val response = liveRoomService.finishPK(requestBody)
                if (response.retCode == 4020) {
                    EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                }
                response
            } catch (e: Throwable) {
                ApiException.build(e).toResponse()
            }
        }
        // Only a failed finishPK retries here; a failed check does not.
        if (result.retCode != REQUEST_SUCCESS) {
            retryFinish(roomId, targetUid, type)
        }
    }

    /**
     * Starting from 3, a run of failures gives one first attempt and three retries (3→2→1→0), and
     * the fourth failure resets the count to 3 without resending.
     */
    private fun retryFinish(roomId: Int, targetUid: Int, type: Int) {
        if (retryCount > 0) {
            retryCount--
            requestPkFinish(roomId, targetUid, type)
        } else {
            retryCount = 3
        }
    }

    /**
     * Each resend starts a new coroutine rather than looping in this one.
     */
    private fun sendTeamPkFinish(roomId: Int, type: Int) {
        MainScope().launch {
            val jsonObject = JsonObject().apply {
                addProperty("roomId", roomId)
                addProperty("type", type)
            }
            val result = withContext(Dispatchers.IO) {
                try {
                    val requestBody = buildJsonBody(jsonObject)
                    val response = liveRoomService.teamPKFinish(requestBody)
                    if (response.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            // Starting from 0, up to three resends follow the first attempt; success or the third
            // resend failing brings the counter back to 0.
            if (result.retCode == REQUEST_SUCCESS) {
                finishRetryCount = 0
            } else {
                if (finishRetryCount < 3) {
                    finishRetryCount++
                    sendTeamPkFinish(roomId, type)
                } else {
                    finishRetryCount = 0
                }
            }
        }
    }

    /**
     * Called by EventBus on the main thread, which fragment transactions require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pkConnectEvent(event: PKUserInfo) {
        // The dialog goes on the top activity only when it is a FragmentActivity that is also a
        // GeneratedComponentManagerHolder.
        val activity = ActivityUtils.getTopActivity()
        val fragmentActivity = activity as? FragmentActivity ?: return
        if (fragmentActivity !is GeneratedComponentManagerHolder) return

        // 1. 如果界面已销毁，不弹窗
        if (fragmentActivity.supportFragmentManager.isDestroyed) return

        // 2. 防止重复弹出
        if (pkInviteShowing) return
        val dialog = PKInviteDialogFragment.newInstance(
            event,
            null,
            roomId,
            true
        )
        // The flag is set before showNow, so a second event arriving while the dialog is shown is
        // ignored.
        pkInviteShowing = true
        // showNow commits the fragment synchronously, so the dialog's lifecycle exists for the
        // observer added next.
        dialog.showNow(fragmentActivity.supportFragmentManager, "pkConnect")
        // Clearing the flag on ON_DESTROY lets the next invite show once this dialog is gone by
        // any path.
        dialog.lifecycle.addObserver(LifecycleEventObserver { _, e ->
            if (e == Lifecycle.Event.ON_DESTROY) {
                pkInviteShowing = false
            }
        })
    }

    /**
     * 创建JSON请求体
     */
    private fun buildJsonBody(jsonObject: JsonObject): RequestBody {
        // Shared by finishPK and teamPKFinish so every JSON request uses the same content type.
        val mediaType = "application/json;charset=utf-8".toMediaTypeOrNull()
        return jsonObject.toString().toRequestBody(mediaType)
    }

    /**
     * 启动PK倒计时
     * @param futureTimes 倒计时时间（秒）
     */
    private fun startPkCountdown(futureTimes: Long) {
        // Zero means no countdown, and any timer already running is left untouched in that case.
        if (futureTimes == 0L) {
            return
        }
        pkEndTimer?.cancel()
        pkEndTimer = null
        // One extra second is added, e.g. 45 gives a 46_000 ms timer. Any earlier countdown is
        // cancelled first, so only one runs at a time.
        pkEndTimer = object : CountDownTimer((futureTimes + 1) * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }
            override fun onFinish() {
                // Random PKs finish only when boolCanReqEnd is set, non-random PKs always request
                // type 1, and without pkUserInfo the team finish is tried as host.
                if (pkUserInfo != null) {
                    if (pkUserInfo!!.isRandomPK) {
                        if(pkUserInfo!!.boolCanReqEnd) {
                            requestPkFinish(roomId, pkUserInfo!!.anchorUid, 1)
                        }
                    } else {
                        requestPkFinish(roomId, pkUserInfo!!.anchorUid, 1)
                    }
                } else {
                    finishPkAsHost(1)
                }
            }
        }.start()
    }

    /**
     * 更新声音级别显示
     */
    private fun updateSelfLevel(service: FloatPlayerService, v: Float) {
        // Shows or hides the opponent avatar from the sound level for the service passed in: above
        // 10 shows it, anything else hides it.
        val pkInfo = service.pkUserInfo
        // When the opponent's camera is 1 the avatar is left untouched whatever the level.
        if (pkInfo == null || pkInfo.camera != 1) {
            service.viewBinding.viewFloatOtherMuteVideoAvatar.visibility =
                if (v > 10) View.VISIBLE else View.GONE
        }
    }
}
