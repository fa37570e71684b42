/*
 * Drives one live or chat room screen on top of a fragment. On onHidden it takes the host
 * activity, registers for EventBus, subscribes to the view models, binds views and creates the
 * child components. onVisible removes the message listener, the handler tasks and the bus
 * registration, then detaches the components. Bus events and view-model results lead to a few
 * exits: finishLive ends the room, and the livedate observer then clears shared caches and either
 * finishes the activity or, after a call-close event, requests a call pickup whose result closes
 * the room and opens the call. Minimizing hands the stream to a floating service and stores the
 * elapsed live seconds in PlayerHolder so a reopened room resumes its clock.
 */
package com.valsafen.liveroom.component

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import com.valsafen.base.core.BaseComponent
import com.valsafen.base.widget.SingleConfirmDialog
import com.valsafen.common.model.CallCloseLiveEvent
import com.valsafen.common.model.CloseGameActivityEvent
import com.valsafen.common.model.CloseLiveEvent
import com.valsafen.common.model.HostForbidEvent
import com.valsafen.common.model.MineUserInfo
import com.valsafen.common.model.ZEGO_TYPE
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.OverlayPermissionUtils
import com.valsafen.im.service.event.AccountForbidEvent
import com.valsafen.im.service.event.CancelEvent
import com.valsafen.im.service.event.HostViolationEvent
import com.valsafen.im.service.event.HostViolationTipsEvent
import com.valsafen.im.service.event.RongYunLoginSuccessEvent
import com.valsafen.im.service.event.TranslateDownloadEvent
import com.valsafen.im.service.model.RTCChangeEvent
import com.valsafen.liveroom.FloatPlayerService
import com.valsafen.liveroom.FloatWindowRoomService
import com.valsafen.liveroom.R
import com.valsafen.liveroom.chatroom.LiveRoomReceiveMessageWrapperListener
import com.valsafen.liveroom.dialog.CallInviteDialogFragment
import com.valsafen.liveroom.dialog.CloseLiveRoomInPkDialogFragment
import com.valsafen.liveroom.dialog.ExitDialogFragment
import com.valsafen.liveroom.dialog.RoomCommonDialogFragment
import com.valsafen.liveroom.entity.event.JudgePwdStatusEvent
import com.valsafen.liveroom.entity.event.PKDisconnectEvent
import com.valsafen.liveroom.entity.event.SendLikeNumEvent
import com.valsafen.liveroom.entity.event.UserCancelLianMaiEvent
import com.valsafen.liveroom.view.LiveRoomActivity
import com.valsafen.liveroom.view.LiveRoomFragment
import com.valsafen.liveroom.viewmodel.LiveCallViewModel
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel
import com.valsafen.liveroom.viewmodel.PKViewModel
import com.valsafen.liveroom.viewmodel.PartyLiveViewModel
import com.valsafen.liveroom.viewmodel.TeamPkViewModel
import com.valsafen.liveroom.widget.LikeAnimView
import com.valsafen.network.business.entity.call.CallUserInfo
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import com.valsafen.track.TrackEventRecorder
import com.valsafen.utils.ChatRoomUtils
import com.lib.live.LiveMessageManager
import com.lib.live.LiveRoomManager2
import callback.RoomCallback
import app.nav.CallRouter
import app.nav.LiveRoomRouter
import app.nav.LoginRouter
import app.user.PlayerHolder
import app.user.UserSession
import io.rong.imlib.RongCoreClient
import io.rong.imlib.RongIMClient
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

/**
 * 直播间业务层
 *
 * 持有所有 UI 组件引用，处理 ViewModel 订阅与全局事件。
 */
class LiveRoomFunctionLayer(
    val liveRoomViewModel: LiveRoomViewModel,
    private val pkViewModel: PKViewModel,
    private val contentView: View,
    val liveRoomFragment: LiveRoomFragment
) : BaseComponent() {

    /**
     * Taken from liveRoomFragment.hostActivity in onHidden; every method that shows a dialog,
     * toasts or finishes uses it, so none of them may run before onHidden.
     */
    private lateinit var liveRoomActivity: LiveRoomActivity

    /**
     * bindViews swaps the live-room and chat-room bars: type 2 rooms show the chat-room pair and
     * others the live-room pair, and the hidden pair is set INVISIBLE so it keeps its layout
     * space.
     */
    private lateinit var liveRoomTopBar: LinearLayout
   
    private lateinit var chatRoomTopBar: LinearLayout
    
    private lateinit var liveRoomBotBar: LinearLayout
    
    private lateinit var chatRoomBotBar: LinearLayout
    private lateinit var likeAnimView: LikeAnimView

    /**
     * These stubs get inflate listeners and are inflated once in initViewStubs; vsMessage is later
     * shown or hidden by onJudgePwdStatusEvent.
     */
    lateinit var vsMessage: ViewStub

    private lateinit var vsCar: ViewStub

    private lateinit var vsGiftFloat: ViewStub

    lateinit var vsGiftInteractiveFloat: ViewStub
    /** 更多直播间按钮 */
    private lateinit var tvMoreRoom: TextView
    /** 直播时长文字 */
    private lateinit var tvLiveDuration: TextView
    /** 直播时长秒数 */
    private var liveDurationSeconds = 0

    /** 是否收到 enterLive 回调 */
    private var enterLiveReceived = false
   
    /**
     * The lateinit components are created in addComponents or during stub inflation, and reading
     * one earlier throws, which is why the OrNull getters exist.
     */
    lateinit var hostInfoComponent: HostInfoComponent
    
    lateinit var bottomViewComponent: BottomViewComponent
   
    lateinit var topBarComponent: TopBarComponent
    
    lateinit var bottomBarComponent: BottomBarComponent
  
    lateinit var chatRoomMessageComponent: ChatRoomMessageComponent
    /**
     * Anchors get this in addComponents; audiences get it only when enterLiveData fires, so for an
     * audience it can stay unset.
     */
    lateinit var onlineAudienceComponent: OnlineAudienceComponent
    
    /**
     * Kept so cancelOrRefuseEvent can dismiss the invite shown by callComeEvent.
     */
    private var callInviteDialogFragment: CallInviteDialogFragment? = null
  
    private var interactiveGiftComponent: InteractiveGiftComponent? = null
   
    lateinit var enterRoomFloatComponent: EnterRoomFloatComponent
    
    lateinit var giftFloatComponent: GiftFloatComponent
    /** 通话被叫的信息 */
    private var callUserInfo: CallUserInfo? = null
    /** 通话 roomId*/
    private var callRoomId: String? = null
    /** 我的个人信息 */
    var mineUserInfo: MineUserInfo? = null
    /**
     * Non-null exactly while registered with RongCoreClient; the add and remove methods use it to
     * avoid double registration.
     */
    private var receiveMessageListener: LiveRoomReceiveMessageWrapperListener? = null
    /**
     * Set after the first failed join so joinChatRoom retries once; it is never cleared, so later
     * failures go straight to the toast.
     */
    private var chatRoomJoinRetried = false
    /** 收到来电关播事件后关闭直播间 */

    private var closedByHost = false
   
    /**
     * violationFlag, violationMessage and hostForbidEvent are recorded by the bus handlers before
     * finishLive, then passed to reportCurrentLive when the livedate result arrives.
     */
    private var violationFlag = false

    private var violationMessage: String? = null
    private var hostForbidEvent: HostForbidEvent? = null

    /**
     * Scoped to the fragment through viewModels(), so these live as long as liveRoomFragment, not
     * this layer.
     */
    val partyLiveViewModel: PartyLiveViewModel by liveRoomFragment.viewModels()
    val liveCallViewModel: LiveCallViewModel by liveRoomFragment.viewModels()
    val teamPkViewModel: TeamPkViewModel by liveRoomFragment.viewModels()
    /** 点赞动画循环任务 */
    private var likeAnimRunnable: Runnable? = null
    /**
     * Main-looper handler shared by the duration and like-animation tasks; both must be removed
     * from it on teardown.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Held so the duration task can repost itself and be removed in onVisible.
     */
    private var durationTickRunnable: Runnable? = null

    /**
     * Returns null until onlineAudienceComponent is assigned instead of throwing
     * UninitializedPropertyAccessException.
     */
    val onlineAudienceOrNull: OnlineAudienceComponent?
        get() = if (::onlineAudienceComponent.isInitialized) onlineAudienceComponent else null

    val bottomBarOrNull: BottomBarComponent?
        get() = if (::bottomBarComponent.isInitialized) bottomBarComponent else null

    val hostInfoOrNull: HostInfoComponent?
        get() = if (::hostInfoComponent.isInitialized) hostInfoComponent else null

    /**
     * Looks up the room views, restores the elapsed live time and picks which bar set is visible;
     * liveRoomActivity must already be set.
     */
    private fun bindViews() {
        liveRoomTopBar = contentView.findViewById(R.id.live_vs_room_host_info)
        chatRoomTopBar = contentView.findViewById(R.id.live_vs_chat_room_host_info)
        liveRoomBotBar = contentView.findViewById(R.id.live_vs_bottom_view)
        chatRoomBotBar = contentView.findViewById(R.id.live_vs_chat_room_bottom_view)
        tvMoreRoom = contentView.findViewById(R.id.live_tv_room_more)
        tvLiveDuration = contentView.findViewById(R.id.live_tv_start_time)
        vsMessage = contentView.findViewById(R.id.live_vs_room_messages)
        vsCar = contentView.findViewById(R.id.live_vs_car_float)
        vsGiftFloat = contentView.findViewById(R.id.live_vs_room_gift_float)
        vsGiftInteractiveFloat = contentView.findViewById(R.id.live_vs_room_gift_interactive)
        likeAnimView = contentView.findViewById(R.id.live_fl_like_anim_fly)
        // The more-rooms entry is shown only when the activity reports several rooms and the room
        // is not type 2.
        tvMoreRoom.visibility = if (liveRoomActivity.hasMultipleRooms() && liveRoomFragment.liveRoom?.roomType != 2)
            View.VISIBLE else View.INVISIBLE

        // PlayerHolder's volume and position carry the seconds and the minimize time stored by
        // startFloatPlayerService. Example: volume 120 with position 15 000 ms ago gives 120 + 15
        // = 135 seconds; a position of 0, as set by the livedate observer, adds nothing.
        liveDurationSeconds = PlayerHolder.getInstance().volume
        val back = PlayerHolder.getInstance().position
        if (back > 0) {
            val current = System.currentTimeMillis()
            liveDurationSeconds += ((current - back) / 1000).toInt()
        }
        // Only an anchor in a non-type-2 room sees the live clock and runs it.
        if (liveRoomFragment.isAnchor() && liveRoomFragment.roomType != 2) {
            tvLiveDuration.visibility = View.VISIBLE
            scheduleDurationTick()
        }
        tvMoreRoom.setOnClickListener { onMoreRoomClick(it) }
        // Either the fragment's roomType or liveRoom's roomType being 2 selects the chat-room
        // layout; only the live-room layout starts the like-animation hide.
        if (liveRoomFragment.roomType == 2 || liveRoomFragment.liveRoom?.roomType == 2){
            liveRoomTopBar.visibility = View.INVISIBLE
            chatRoomTopBar.visibility = View.VISIBLE
            liveRoomBotBar.visibility = View.INVISIBLE
            chatRoomBotBar.visibility = View.VISIBLE
        }else {
            liveRoomTopBar.visibility = View.VISIBLE
            chatRoomTopBar.visibility = View.INVISIBLE
            liveRoomBotBar.visibility = View.VISIBLE
            chatRoomBotBar.visibility = View.INVISIBLE
            scheduleLikeAnimHide()
        }

    }

    fun onMoreRoomClick(view: View) {
        if (UserSession.isLoggedIn()) {
            LoginRouter.openLoginCancelable(true)
        } else {
            liveRoomActivity.openMoreDrawer()
        }
    }

    /**
     * Observers use this layer as LifecycleOwner and are registered once, from onHidden.
     */
    private fun observeViewModels() {
        // Fires when the live ends. Shared caches and PlayerHolder values are cleared before
        // branching, so the next room starts empty and bindViews restores no duration.
        liveRoomViewModel.livedateLiveData.observe(this) { currentLiveData ->
            PlayerHolder.getInstance().position = 0L
            PlayerHolder.getInstance().volume = 0
            LiveRoomCacheInfo.pkResultShowing = false
            ChatRoomUtils.resetCurrentRoomId()
            LiveRoomCacheInfo.roomInfo = null
            LiveRoomCacheInfo.selfToken = ""
            LiveRoomCacheInfo.userRequirementsInfo = null
            PlayerHolder.getInstance().isEnabled = false
            // After a CallCloseLiveEvent the activity is not finished here; startCallPickup
            // requests the call and the pickup observer closes the room.
            if (closedByHost) {
                startCallPickup()
            } else {
                liveRoomFragment.releaseRoom()
                liveRoomActivity.finish()
                // Reports after finishing, with the violation and forbid data recorded by the bus
                // handlers; currentLiveData must be non-null.
                liveRoomFragment.reportCurrentLive(
                    currentLiveData!!, violationFlag, violationMessage, hostForbidEvent
                )
            }
        }

        // Marks entry as done, which minimizeRoom requires for audiences, and builds the online
        // audience component at this point.
        liveRoomViewModel.enterLiveData.observe(this) { roomInfo ->
            enterLiveReceived = true
            onlineAudienceComponent = OnlineAudienceComponent(liveRoomViewModel, contentView, liveRoomFragment)
            addComponent(onlineAudienceComponent)
            liveRoomFragment.postRoomInfo()
        }

        // Result of startCallPickup: an audience first closes through finishRoomAsClosed, then the
        // room is released, the activity finishes and the call starts with the stored callUserInfo
        // and callRoomId, both of which must be set.
        liveCallViewModel.pickupLiveData.observe(this) { pickupInfo ->
            if (!liveRoomFragment.isAnchor()) {
                finishRoomAsClosed()
            }
            liveRoomFragment.releaseRoom()
            liveRoomActivity.finish()
            CallRouter.startCall(null, callUserInfo!!, false, 3, pickupInfo, callRoomId)
        }

        // Error text and the loading flag must be non-null because of the !! operators.
        liveRoomViewModel.errorLiveData.observe(this) { errorInfo ->
            ContextUtils.showToast(liveRoomActivity, errorInfo!!)
        }

        liveRoomViewModel.loadingLiveData.observe(this) { showLoading ->
            liveRoomFragment.showLoading(showLoading!!)
        }

        // Result of saveLiveRoom from the exit dialog's end-live choice: logs the close, clears
        // PlayerHolder flags and fragment room state, and does not finish the activity here.
        liveRoomViewModel.saveLiveRoomLiveData.observe(this) { success ->
            trackEvent("Pop_Close_Result", "close")
            trackRoomOperationClose()
            PlayerHolder.getInstance().isVisible = false
            PlayerHolder.getInstance().isMuted = false
            PlayerHolder.getInstance().isEnabled = false
            liveRoomFragment.clearRoomState()
        }
    }

    /**
     * Inflate callbacks run inside ViewStub.inflate(), so each component exists once initViewStubs
     * returns; view is the inflated root and must be non-null.
     */
    private fun onChatRoomMessageInflated(stub: ViewStub?, view: View?) {
        chatRoomMessageComponent = ChatRoomMessageComponent(view!!, liveRoomViewModel, liveRoomFragment)
        addComponent(chatRoomMessageComponent)
    }

    private fun onCarFloatInflated(stub: ViewStub?, view: View?) {
        // The car-float layout root must be a FrameLayout or the cast throws.
        enterRoomFloatComponent = EnterRoomFloatComponent(view as FrameLayout, liveRoomFragment)
        addComponent(enterRoomFloatComponent)
    }

    private fun onGiftFloatInflated(stub: ViewStub?, view: View?) {
        giftFloatComponent = GiftFloatComponent(view!!, liveRoomFragment)
        addComponent(giftFloatComponent)
    }

    private fun onInteractiveGiftInflated(stub: ViewStub?, view: View?) {
        val component = InteractiveGiftComponent(view!!, liveRoomFragment)
        interactiveGiftComponent = component
        addComponent(component)
    }

    /**
     * The uid is the opponent's anchorUid when pkUserInfo exists, otherwise the user's own uid,
     * and userInfo must then be non-null. The last argument is 0 only in a team PK whose result is
     * not on screen; every other case sends -1.
     */
    fun finishPkSession() {
        val userInfo = UserSession.userInfo
        val pkInfo = liveRoomFragment.pkUserInfo
        val uid = if (pkInfo != null) pkInfo.anchorUid else userInfo!!.uid
        if (liveRoomFragment.isTeamPkStarted()) {
            pkViewModel.finishPk(
                liveRoomFragment.roomId, uid,
                if (!LiveRoomCacheInfo.pkResultShowing) 0 else -1
            )
        } else {
            pkViewModel.finishPk(liveRoomFragment.roomId, uid, -1)
        }
    }

    /**
     * The first tick comes after 3000 ms, then durationTick reposts every 1000 ms, so the first
     * increment shows three seconds after start.
     */
    fun scheduleDurationTick() {
        durationTickRunnable = Runnable { durationTick() }
        mainHandler.postDelayed(durationTickRunnable!!, 3000)
    }

    /**
     * Sends 0 while lianmai is active, otherwise -1.
     */
    fun finishTeamPk() {
        if (liveRoomFragment.isLianMaiActive()) {
            teamPkViewModel.teamPKFinish(liveRoomFragment.roomId, 0)
        } else {
            teamPkViewModel.teamPKFinish(liveRoomFragment.roomId, -1)
        }
    }

    /**
     * Removes the pending hide task and clears the field, which lets scheduleLikeAnimHide start a
     * new chain.
     */
    fun cancelLikeAnimHide() {
        if (likeAnimRunnable != null) {
            mainHandler.removeCallbacks(likeAnimRunnable!!)
        }
        likeAnimRunnable = null
    }

    /**
     * A missing user is logged with the literal uid "null".
     */
    private fun trackEvent(action: String, type: String) {
        val userInfo = UserSession.userInfo
        TrackEventRecorder.enqueue(userInfo?.uid?.toString() ?: "null", action, type)
    }

    private fun trackRoomOperationClose() {
        val userInfo = UserSession.userInfo
        TrackEventRecorder.enqueue(userInfo?.uid?.toString() ?: "null", "Room_Operation", "close")
    }

    /**
     * For rooms whose voiceVideoType is not ZEGO_TYPE the id is "chat_one_" + uid + "_" + current
     * millis, e.g. uid 42 at 5000 ms gives chat_one_42_5000; for ZEGO_TYPE it is the bare uid.
     * callUserInfo from callComeEvent must already be set, and the answer returns through
     * pickupLiveData.
     */
    private fun startCallPickup() {
        val timestamp = System.currentTimeMillis()
        val userInfo = UserSession.userInfo
        callRoomId = if (liveRoomFragment.liveRoom?.voiceVideoType != ZEGO_TYPE) {
            "chat_one_" + userInfo?.uid + "_" + timestamp
        } else {
            userInfo?.uid?.toString() ?: "null"
        }
        val liveInfo = callUserInfo
        liveCallViewModel.pickupCall(liveInfo!!.oid, callRoomId!!)
    }

    /**
     * A second call while a listener is registered does nothing, so resume and onHidden can both
     * call it.
     */
    fun addReceiveMessageListener() {
        if (receiveMessageListener != null) {
            return
        }
        receiveMessageListener = LiveRoomReceiveMessageWrapperListener(liveRoomFragment, this)
        RongCoreClient.addOnReceiveMessageListener(receiveMessageListener!!)
    }

    /**
     * Does nothing when no listener is registered, so pause and onVisible can both call it.
     */
    fun removeReceiveMessageListener() {
        if (receiveMessageListener == null) {
            return
        }
        RongCoreClient.removeOnReceiveMessageListener(receiveMessageListener!!)
        receiveMessageListener = null
    }

    /**
     * Reposts the same runnable, so the chain runs until onVisible removes it.
     */
    private fun durationTick() {
        updateDuration()
        mainHandler.postDelayed(durationTickRunnable!!, 1000)
    }

    /**
     * Increments before formatting, so each tick shows the new value. Example: 3725 seconds gives
     * 3725/3600 = 1, 125/60 = 2, 3725%60 = 5, shown as 01:02:05. Locale.US keeps ASCII digits;
     * hours are not capped, so 100 h or more shows three digits.
     */
    fun updateDuration() {
        liveDurationSeconds++
        tvLiveDuration.text = String.format(
            Locale.US,
            "%02d:%02d:%02d",
            liveDurationSeconds / 3600,
            liveDurationSeconds % 3600 / 60,
            liveDurationSeconds % 60
        )
    }

    /**
     * Logs the close, resets PlayerHolder visibility and mute, then leaves through the fragment's
     * exitRoom with code 7.
     */
    fun finishRoomAsClosed() {
        trackEvent("Pop_Close_Result", "close")
        trackRoomOperationClose()
        PlayerHolder.getInstance().isVisible = false
        PlayerHolder.getInstance().isMuted = false
        liveRoomFragment.exitRoom(7)
    }

    /**
     * Audiences are ignored until enterLiveData has fired, and without overlay permission only the
     * settings prompt is shown. Type-2 rooms go to FloatWindowRoomService and others to
     * FloatPlayerService; fromDownload also opens the translate download page.
     */
    fun minimizeRoom(fromDownload: Boolean) {
        if (!enterLiveReceived && !liveRoomFragment.isAnchor()) {
            return
        }

        trackEvent("Pop_Close_Result", "small")

        if (!OverlayPermissionUtils.isOverlayPermissionGranted(liveRoomActivity)) {
            showFloatPermissionDialog()
            return
        }

        // Keeps the PK opponent in the shared cache before the room is handed to a floating
        // service.
        if (liveRoomFragment.pkUserInfo != null) {
            LiveRoomCacheInfo.pkTargetUid = liveRoomFragment.pkUserInfo!!.anchorUid
        }

        if (liveRoomFragment.roomType == 2 || liveRoomFragment.liveRoom?.roomType == 2) {
            startFloatWindowRoom()
        } else {
            startFloatPlayerService()
        }

        if (fromDownload) {
            LiveRoomRouter.openTranslateDownload()
        }
    }

    /**
     * Builds the components every room has, then the role-specific ones: online audience only for
     * anchors, since audiences get it on enterLive, and free gifts only for audiences.
     */
    fun addComponents() {
        hostInfoComponent = HostInfoComponent(
            liveRoomViewModel,
            contentView,
            liveRoomFragment,
            liveRoomFragment.isAnchor()
        )
        bottomViewComponent = BottomViewComponent(liveRoomViewModel, contentView, liveRoomFragment)
        addComponent(hostInfoComponent)
        addComponent(bottomViewComponent)
        topBarComponent = TopBarComponent(
            liveRoomViewModel,
            contentView,
            liveRoomFragment,
            liveRoomFragment.isAnchor()
        )
        bottomBarComponent = BottomBarComponent(liveRoomViewModel, contentView, liveRoomFragment)
        addComponent(topBarComponent)
        addComponent(bottomBarComponent)
        addComponent(SecondBottomPlasterComponent(contentView, liveRoomViewModel, liveRoomFragment))
        addComponent(DanmuComponent(contentView, liveRoomFragment))
        addComponent(PKCallComponent(contentView, pkViewModel, liveRoomFragment))

        if (liveRoomFragment.isAnchor()) {
            onlineAudienceComponent = OnlineAudienceComponent(
                liveRoomViewModel, contentView, liveRoomFragment
            )
            addComponent(onlineAudienceComponent)
        }
        if (!liveRoomFragment.isAnchor()) {
            addComponent(FreeGiftComponent(liveRoomViewModel, contentView, liveRoomFragment))
        }
        addComponent(RedPacketComponent(liveRoomViewModel, contentView, liveRoomFragment))
        addComponent(LivePreviewComponent(liveRoomViewModel, contentView, liveRoomFragment))
    }

    /**
     * Listeners must be set before inflate() or the components would never be created; a stub
     * inflates once, so this runs once per view tree.
     */
    fun initViewStubs() {
        vsMessage.setOnInflateListener { stub, view -> onChatRoomMessageInflated(stub, view) }
        vsCar.setOnInflateListener { stub, view -> onCarFloatInflated(stub, view) }
        vsGiftFloat.setOnInflateListener { stub, view -> onGiftFloatInflated(stub, view) }
        vsGiftInteractiveFloat.setOnInflateListener { stub, view -> onInteractiveGiftInflated(stub, view) }

        vsMessage.inflate()
        vsCar.inflate()
        vsGiftFloat.inflate()
        vsGiftInteractiveFloat.inflate()
    }

    /**
     * Passes stream, room, host, type and password to the chat-room floating service and finishes
     * the activity; liveRoom must be non-null. roomIcon falls back to roomInfo's background when
     * the fragment has none.
     */
    fun startFloatWindowRoom() {
        val intent = Intent(liveRoomActivity, FloatWindowRoomService::class.java)
        intent.putExtra("streamId", liveRoomFragment.getStreamId2())
        intent.putExtra("roomId", liveRoomFragment.roomId)
        intent.putExtra("hostId", liveRoomFragment.liveRoom!!.uid)
        intent.putExtra("type", liveRoomFragment.roomType)
        intent.putExtra("password", liveRoomFragment.liveRoom!!.password)

        if (liveRoomFragment.roomIcon != null) {
            intent.putExtra("roomIcon", liveRoomFragment.roomIcon)
        } else {
            intent.putExtra("roomIcon", liveRoomFragment.roomInfo?.background)
        }

        liveRoomFragment.interactionEnabled = true
        liveRoomActivity.startService(intent)
        liveRoomActivity.finish()
    }

    /**
     * Hands the live stream to FloatPlayerService after cancelling any active lianmai through a
     * bus event.
     */
    fun startFloatPlayerService() {
        if (liveRoomFragment.liveRoom == null) {
            return
        }
        if (liveRoomFragment.isLianMaiActive()) {
            val event = UserCancelLianMaiEvent()
            event.needRequest = true
            EventBus.getDefault().post(event)
        }
        // Checked again because subscribers of the event posted just above can run inside post()
        // on this thread.
        if (liveRoomFragment.liveRoom == null) {
            return
        }
        val textureView = liveRoomFragment.binding.liveTextureView
        val context = textureView.context
        // 宿主页面已销毁时不再启动悬浮播放
        if (context is Activity && (context.isDestroyed || context.isFinishing)) {
            return
        }
        PlayerHolder.getInstance().bindTexture(textureView)

        val intent = Intent(liveRoomActivity, FloatPlayerService::class.java)
        intent.putExtra("streamId", liveRoomFragment.getStreamId2())
        intent.putExtra("roomId", liveRoomFragment.roomId)
        intent.putExtra("hostId", liveRoomFragment.liveRoom?.uid)
        intent.putExtra("type", liveRoomFragment.liveRoom?.roomType)
        intent.putExtra("identityType", liveRoomFragment.liveRoom?.identityType)
        intent.putExtra("pkStream", liveRoomFragment.pkStream)
        // A single PK sends its extra time. A team PK sends the left time and left captain uid,
        // and a captain uid of exactly 0 stops here without starting the service or finishing the
        // activity, while null is passed on.
        if (liveRoomFragment.isPkShowing()) {
            intent.putExtra("extraTime", liveRoomFragment.pkComponent?.extraTime)
        } else if (liveRoomFragment.isTeamPkStarted()) {
            intent.putExtra("extraTime", liveRoomFragment.getTeamPkComponent()?.leftTime)
            val captionUserId = liveRoomFragment.getTeamPkComponent()?.leftCaptainUid()
            if (captionUserId != null && captionUserId == 0) {
                return
            }
            intent.putExtra("captionUserId", captionUserId)
        }
        intent.putExtra("extraPkUserInfo", liveRoomFragment.pkUserInfo)

        // Host avatar order: the mystery man's avatar, then the anchor's own avatar, then a
        // non-empty liveRoom avatar, then roomInfo's avatar.
        val avatarUrl = when {
            liveRoomFragment.mysteryManInfo != null -> liveRoomFragment.mysteryManInfo?.avatarUrl
            liveRoomFragment.isAnchor() -> UserSession.userInfo?.avatar
            liveRoomFragment.liveRoom != null
                    && liveRoomFragment.liveRoom?.avatar != null
                    && liveRoomFragment.liveRoom?.avatar != "" -> liveRoomFragment.liveRoom?.avatar
            else -> liveRoomFragment.roomInfo?.avatar
        }
        intent.putExtra("hostAvatar", avatarUrl)

        // Stays the empty string unless a mystery man is set.
        var frameUrl: String? = ""
        if (liveRoomFragment.mysteryManInfo != null) {
            frameUrl = liveRoomFragment.mysteryManInfo?.headFrameUrl
        }
        intent.putExtra("mysteriousFrame", frameUrl)

        // A cameraFacing of -1 means the fragment has no value of its own, so the one from
        // createLiveRoomLayer is used.
        val camera = if (liveRoomFragment.cameraFacing == -1) {
            liveRoomFragment.createLiveRoomLayer?.liveType
        } else {
            liveRoomFragment.cameraFacing
        }
        intent.putExtra("camera", camera)
        intent.putExtra("backgroundPath", liveRoomFragment.backgroundUrl)

        // Stores the minimize time and the elapsed seconds that bindViews adds back when the room
        // is opened again.
        PlayerHolder.getInstance().position = System.currentTimeMillis()
        PlayerHolder.getInstance().volume = liveDurationSeconds
        liveRoomFragment.interactionEnabled = true
        liveRoomActivity.startService(intent)
        liveRoomActivity.finish()
    }

    /**
     * isLive is true only for an anchor in a type-2 room. Leaving minimizes, exit ends the live
     * for an anchor or closes the room for an audience, and ending goes through saveLiveRoom.
     */
    fun showExitDialog() {
        val isLive = liveRoomFragment.isAnchor() && liveRoomFragment.roomType == 2
        val dialog = ExitDialogFragment.newInstance(isLive)
        dialog.setOnExitListener(object : ExitDialogFragment.OnExitListener {
            override fun onLeaveRoom() {
                minimizeRoom(false)
            }

            override fun onExitApp() {
                if (liveRoomFragment.isAnchor()) {
                    liveRoomViewModel.finishLive(liveRoomFragment.roomId)
                } else {
                    finishRoomAsClosed()
                }
            }

            override fun onEndLive() {
                liveRoomViewModel.saveLiveRoom(liveRoomFragment.roomId, 1)
            }
        })
        // Skipped after onSaveInstanceState, when committing the dialog transaction would throw.
        if (!liveRoomActivity.supportFragmentManager.isStateSaved) {
            dialog.show(liveRoomActivity.supportFragmentManager, "ExitDialogFragment")
        }
    }

    /**
     * Here cancel closes the room and confirm minimizes it; the exposure is logged with an empty
     * type.
     */
    fun showConfirmExitDialog() {
        trackEvent("Pop_Close_Exposure", "")
        val dialog = RoomCommonDialogFragment.newInstance(
            R.string.live_confirm_exit_room,
            com.valsafen.common.R.string.common_confirm,
            R.string.live_zoom_room
        )
        dialog.setListener(object : RoomCommonDialogFragment.Listener {
            override fun onCancel() {
                finishRoomAsClosed()
            }

            override fun onConfirm() {
                minimizeRoom(false)
            }
        })
        if (!liveRoomActivity.supportFragmentManager.isDestroyed) {
            dialog.show(liveRoomActivity.supportFragmentManager, "finishLiveDialog")
        }
    }

    fun showFloatPermissionDialog() {
        val dialog = RoomCommonDialogFragment.newInstance(
            R.string.live_float_permission_tips,
            R.string.live_cancel,
            R.string.live_float_permission_go
        )
        dialog.setListener(object : RoomCommonDialogFragment.Listener {
            override fun onConfirm() {
                // Opens the system overlay-permission screen for this package; the result returns
                // to the activity with request code 103.
                val intent = Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION")
                intent.data = Uri.parse("package:" + liveRoomActivity.packageName)
                liveRoomActivity.startActivityForResult(intent, 103)
            }

            override fun onCancel() {
            }
        })
        if (!liveRoomActivity.supportFragmentManager.isDestroyed) {
            dialog.show(liveRoomActivity.supportFragmentManager, "floatPermission")
        }
    }

    /**
     * handleExit passes 1 while a PK shows, 4 in a team PK, 2 with mic users and 3 for a linked
     * audience. Close mic ends the PK session, exit ends the team PK, zoom minimizes and finish
     * mic closes the room.
     */
    fun showCloseLiveInPkDialog(type: Int) {
        val dialog = CloseLiveRoomInPkDialogFragment.newInstance(type)
        dialog.setListener(object : CloseLiveRoomInPkDialogFragment.ActionListener {
            override fun onCloseMic() {
                finishPkSession()
            }

            override fun onExitLiveRoom() {
                finishTeamPk()
            }

            override fun onZoomRoom() {
                minimizeRoom(false)
            }

            override fun onFinishMic() {
                finishRoomAsClosed()
            }
        })
        if (!liveRoomActivity.supportFragmentManager.isDestroyed) {
            dialog.show(liveRoomActivity.supportFragmentManager, "CloseLiveRoomInPkDialogFragment")
        }
    }

    /**
     * Only for audiences in non-type-2 rooms, and only when no chain is pending, so calls from
     * both bindViews and resume never start parallel chains.
     */
    fun scheduleLikeAnimHide() {
        if (!liveRoomFragment.isAnchor()
            && (liveRoomFragment.liveRoom?.roomType != 2)
            && likeAnimRunnable == null
        ) {
            likeAnimRunnable = Runnable { hideLikeAnimTick() }
            mainHandler.postDelayed(likeAnimRunnable!!, 3000)
        }
    }

    /**
     * Hides once, then repeats every 100 ms on the same runnable until cancelLikeAnimHide or
     * onVisible removes it.
     */
    private fun hideLikeAnimTick() {
        likeAnimView.hide()
        mainHandler.postDelayed(likeAnimRunnable!!, 100)
    }

    /**
     * Does nothing unless the Rong IM connection is CONNECTED; onIMConnectedEvent calls it again
     * after login. A non-zero result retries one time, then shows the code in a toast.
     */
    private fun joinChatRoom() {
        if (RongIMClient.getInstance().currentConnectionStatus != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            return
        }

        LiveMessageManager.instance.joinRoom(
            liveRoomFragment.roomId.toString(),
            object : RoomCallback {
                override fun onResult(result: Int) {
                    if (result != 0) {
                        if (chatRoomJoinRetried) {
                            ContextUtils.showToast(liveRoomActivity, "join chatroom error:code:$result")
                        } else {
                            chatRoomJoinRetried = true
                            joinChatRoom()
                        }
                    }
                }
            }
        )
    }

    /**
     * Picks the exit UI. Example: an audience in a type-3 room that is audio linked but with the
     * party mic closed gets the confirm dialog, while outside type 3 being audio linked alone
     * leads to dialog type 3.
     */
    fun handleExit() {
        if (liveRoomFragment.roomType == 2 || liveRoomFragment.liveRoom?.roomType == 2) {
            showExitDialog()
            return
        }

        if (liveRoomFragment.isAnchor()) {
            when {
                liveRoomFragment.isPkShowing() -> showCloseLiveInPkDialog(1)
                liveRoomFragment.isTeamPkStarted() -> showCloseLiveInPkDialog(4)
                liveRoomFragment.hasMicUsers() -> showCloseLiveInPkDialog(2)
                else -> showExitDialog()
            }
        } else if (liveRoomFragment.roomType == 3) {
            if (liveRoomFragment.isAudioLinked && liveRoomFragment.isPartyMicOpen()) {
                showCloseLiveInPkDialog(3)
            } else {
                showConfirmExitDialog()
            }
        } else if (liveRoomFragment.isAudioLinked) {
            showCloseLiveInPkDialog(3)
        } else {
            showConfirmExitDialog()
        }
    }

    /**
     * Re-attaches what pause released: message listener, chat room join and the like-animation
     * chain.
     */
    override fun resume() {
        super.resume()
        addReceiveMessageListener()
        joinChatRoom()
        scheduleLikeAnimHide()
    }

   
    /**
     * Teardown of this layer: message listener, both handler tasks and bus registration, then
     * detachAll for the child components.
     */
    override fun onVisible(lifecycleOwner: LifecycleOwner) {
        removeReceiveMessageListener()
        durationTickRunnable?.let { mainHandler.removeCallbacks(it) }
        likeAnimRunnable?.let { mainHandler.removeCallbacks(it) }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        detachAll()
    }

    /**
     * Stops the like chain, posts CloseGameActivityEvent, removes the listener and leaves both the
     * RTC room and the chat room; the duration clock keeps running.
     */
    override fun pause() {
        super.pause()
        cancelLikeAnimHide()
        EventBus.getDefault().post(CloseGameActivityEvent())
        removeReceiveMessageListener()
        LiveRoomManager2.instance.logoutRoom(
            liveRoomFragment.roomId.toString(), null
        )
        LiveMessageManager.instance.leaveRoom(
            liveRoomFragment.roomId.toString(), null
        )
    }

  
    /**
     * Setup entry: liveRoomActivity is assigned first because bindViews, the dialogs and the bus
     * handlers use it; observers are set before views are bound, and stubs are inflated last.
     */
    override fun onHidden(lifecycleOwner: LifecycleOwner) {
        liveRoomActivity = liveRoomFragment.hostActivity
        mineUserInfo = UserSession.userInfo
        EventBus.getDefault().register(this)
        addReceiveMessageListener()
        observeViewModels()
        joinChatRoom()
        bindViews()
        addComponents()
        initViewStubs()
    }

    // ---- EventBus 订阅 ----

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun callComeEvent(userInfo: CallUserInfo) {
        // Stores the caller for startCallPickup and shows the invite unless the fragment manager
        // is destroyed.
        callUserInfo = userInfo
        callInviteDialogFragment = CallInviteDialogFragment.newInstance(userInfo)
        if (!liveRoomActivity.supportFragmentManager.isDestroyed) {
            callInviteDialogFragment!!.show(
                liveRoomActivity.supportFragmentManager, "inviteDialog"
            )
        }
    }

    /**
     * Status 1 shows that the other side cancelled; any status dismisses the invite, allowing
     * state loss since it can arrive after onSaveInstanceState.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun cancelOrRefuseEvent(cancelEvent: CancelEvent) {
        if (cancelEvent.status == 1) {
            ContextUtils.showToastRes(liveRoomActivity, com.lib.live.R.string.call_other_cancel)
        }
        if (callInviteDialogFragment != null) {
            callInviteDialogFragment!!.dismissAllowingStateLoss()
        }
    }

    /**
     * Sets closedByHost so the livedate observer turns to call pickup. An anchor in a PK ends with
     * the opponent uid, which must exist, and -2 in a team PK with the result showing, 0 in a team
     * PK otherwise, -1 in a single PK; an audience requests pickup at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeLiveEvent(e: CallCloseLiveEvent) {
        closedByHost = true
        if (liveRoomFragment.isAnchor()) {
            if (liveRoomFragment.isPkShowing()) {
                liveRoomViewModel.finishLive(
                    liveRoomFragment.roomId, liveRoomFragment.pkUserInfo!!.anchorUid,
                    if (liveRoomFragment.isTeamPkStarted()) {
                        if (LiveRoomCacheInfo.pkResultShowing) -2 else 0
                    } else {
                        -1
                    }
                )
            } else {
                liveRoomViewModel.finishLive(liveRoomFragment.roomId)
            }
        } else {
            startCallPickup()
        }
    }

    /**
     * Acts only when the event's roomId matches this room.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hostBackCloseEvent(closeLiveEvent: CloseLiveEvent) {
        if (closeLiveEvent.roomId == liveRoomFragment.roomId) {
            liveRoomViewModel.finishLive(liveRoomFragment.roomId)
        }
    }

    /**
     * Stores the event for reportCurrentLive and ends the live; the opponent uid defaults to 0
     * without a PK, and the last argument follows the same -2, 0, -1 rule as closeLiveEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hostForbidEvent(forbidEvent: HostForbidEvent) {
        hostForbidEvent = forbidEvent
        liveRoomViewModel.finishLive(
            liveRoomFragment.roomId,
            liveRoomFragment.pkUserInfo?.anchorUid ?: 0,
            if (liveRoomFragment.isTeamPkStarted()) {
                if (LiveRoomCacheInfo.pkResultShowing) -2 else 0
            } else {
                -1
            }
        )
    }

    /**
     * Shows the violation warning through the child fragment manager with showNow, which commits
     * at once; confirm only dismisses it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hostViolationTipsEvent(hostViolationTipsEvent: HostViolationTipsEvent) {
        val title = liveRoomFragment.getString(com.valsafen.common.R.string.common_violcation_tips)
        val content = liveRoomFragment.getString(com.valsafen.common.R.string.common_violcation_tips_content)
        val dialog = SingleConfirmDialog.newInstance(title, content)
        dialog.setOnConfirmListener(object : SingleConfirmDialog.OnConfirmListener {
            override fun onConfirm() {
                dialog.dismiss()
            }
        })
        dialog.showNow(liveRoomFragment.childFragmentManager, "SingleConfirmDialog")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIMConnectedEvent(imEvent: RongYunLoginSuccessEvent) {
        joinChatRoom()
    }

    /**
     * After inflation a ViewStub forwards setVisibility to its inflated view, so this shows or
     * hides the message list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onJudgePwdStatusEvent(e: JudgePwdStatusEvent) {
        if (e.showInfo) {
            vsMessage.visibility = View.VISIBLE
        } else {
            vsMessage.visibility = View.INVISIBLE
        }
    }

    /**
     * Any RTC change ends the live for an anchor; audiences ignore it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRTCChangeEvent(rtcChangeEvent: RTCChangeEvent) {
        if (liveRoomFragment.isAnchor()) {
            liveRoomViewModel.finishLive(liveRoomFragment.roomId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendLikeEvent(e: SendLikeNumEvent) {
        liveRoomViewModel.roomLikeClick(liveRoomFragment.roomId, e.num)
    }

    /**
     * Same ending as hostForbidEvent, but records a flag and a message in the user's language for
     * reportCurrentLive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onViolationEvent(violationEvent: HostViolationEvent) {
        violationFlag = true
        violationMessage = violationEvent.getMessageByLanguage()
        liveRoomViewModel.finishLive(
            liveRoomFragment.roomId,
            liveRoomFragment.pkUserInfo?.anchorUid ?: 0,
            if (liveRoomFragment.isTeamPkStarted()) {
                if (LiveRoomCacheInfo.pkResultShowing) -2 else 0
            } else {
                -1
            }
        )
    }

    /**
     * The translate download page opens only if minimizeRoom gets past its entry and permission
     * checks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun translateDownloadEvent(translateDownloadEvent: TranslateDownloadEvent) {
        minimizeRoom(true)
    }

    /**
     * A PK in progress is disconnected through a bus event first, then the anchor stops
     * publishing; audiences are unaffected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userForbidEvent(forbidEvent: AccountForbidEvent) {
        if (liveRoomFragment.isAnchor() &&
            (liveRoomFragment.isPkShowing() || liveRoomFragment.isTeamPkStarted())
        ) {
            EventBus.getDefault().post(PKDisconnectEvent())
        }
        if (liveRoomFragment.isAnchor()) {
            LiveRoomManager2.instance.stopPublishingStream2()
        }
    }
}
