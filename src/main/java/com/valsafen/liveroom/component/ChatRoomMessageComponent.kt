/*
 * Builds and maintains the chat message list of a live room and turns room events into chat lines.
 * Messages arrive from three sources: the live message manager listener, EventBus events, and
 * view-model results. Each source funnels into receiveNewMessage, which filters by room, trims and
 * de-duplicates the list, and then either translates the message or appends it. appendMessage
 * updates the RecyclerView, the unread hint and a shared 30-entry cache in LiveRoomCacheInfo, and
 * that cache is restored when the room is re-entered. The height of the list area is recalculated
 * from room type, theme, vote state and seat folding whenever any of these change.
 */
package com.valsafen.liveroom.component

import app.liveroom.adapter.ChatMessageAdapter
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.user.AppConfigManager
import app.user.UserSession
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.valsafen.base.core.BaseComponent
import com.valsafen.base.widget.NewDoliDialog
import com.valsafen.common.model.RoomGiftEvent
import com.valsafen.common.utils.ClickUtils
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.PrefsHelper
import com.valsafen.common.utils.StatusBarUtils
import com.valsafen.common.widget.NestedScrollableHost
import com.valsafen.common.widget.WrapperLinearLayoutManager
import com.valsafen.im.service.IIMService
import com.valsafen.im.service.IMessageBlockEventListener
import com.valsafen.im.service.event.FansClubJoinedEvent
import com.valsafen.im.service.event.FansClubLevelUpEvent
import com.valsafen.im.service.event.PKConnectEvent
import com.valsafen.im.service.event.PKResultEvent
import com.valsafen.im.service.event.SetManagerEvent
import com.valsafen.im.service.event.TranslateDownloadEvent
import com.valsafen.liveroom.component.translateMessageCoroutine as identifyAndTranslate
import com.valsafen.im.service.event.mic.HangupLianMaiEvent
import com.valsafen.im.service.event.mic.LockSeatEvent
import com.valsafen.im.service.model.blockinfo.BlockMessageExtraInfo
import com.valsafen.liveroom.R
import com.valsafen.liveroom.chatroom.message.ActivityAnnounceMessage
import com.valsafen.liveroom.chatroom.message.BallotMessage
import com.valsafen.liveroom.chatroom.message.GiftMessage
import com.valsafen.liveroom.chatroom.message.RedPacketMessage
import com.valsafen.liveroom.dialog.MessageActionPopup
import com.valsafen.liveroom.dialog.RedPacketDialogFragment
import com.valsafen.liveroom.entity.ActivityAnnounceMsgClickEvent
import com.valsafen.liveroom.entity.MicSeatFoldEvent
import com.valsafen.liveroom.entity.RoomRedPacketMessage
import com.valsafen.liveroom.entity.RoomRedPacketStatus
import com.valsafen.liveroom.entity.RoomSeatChangeUpdate
import com.valsafen.liveroom.entity.RoomThemeChangeMessage
import com.valsafen.liveroom.entity.VoteStartMessage
import com.valsafen.liveroom.entity.event.DanmuEvent
import com.valsafen.liveroom.entity.event.MicMuteEvent
import com.valsafen.liveroom.entity.event.NewMessageReceive
import com.valsafen.liveroom.entity.event.NewMessageSent
import com.valsafen.liveroom.entity.event.RoomClearMsgEvent
import com.valsafen.liveroom.entity.event.RoomLikeFullEvent
import com.valsafen.liveroom.entity.message.BallotStartEvent
import com.valsafen.liveroom.entity.message.BlockUserEvent
import com.valsafen.liveroom.entity.message.DisableSendMsgEvent
import com.valsafen.liveroom.entity.message.FateWheelEvent
import com.valsafen.liveroom.manager.MessageSender
import com.valsafen.liveroom.view.LiveRoomFragment
import com.valsafen.liveroom.view.RedPacketGetResultActivity
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel
import com.valsafen.liveroom.viewmodel.RedPacketViewModel
import com.valsafen.network.business.entity.ActivityAnnounceShareEvent
import com.valsafen.network.business.entity.User
import com.valsafen.network.business.entity.liveroom.ROLE_HOST
import com.valsafen.network.business.entity.liveroom.ROLE_MANAGER
import com.valsafen.network.business.entity.liveroom.ROLE_NORMAL
import com.valsafen.network.business.entity.liveroom.ROLE_SUPER_MANAGER
import com.valsafen.network.business.entity.main.ShowTransBtnEvent
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import com.valsafen.network.business.entity.manager.MESSAGE_TYPE_ACTIVITY_ANNOUNCE
import com.valsafen.network.business.entity.manager.MESSAGE_TYPE_BALLOT
import com.valsafen.network.business.entity.manager.MESSAGE_TYPE_BIG_EMOJI
import com.valsafen.network.business.entity.manager.MESSAGE_TYPE_GIFT
import com.valsafen.network.business.entity.manager.MESSAGE_TYPE_JOIN_FANS_CLUB
import com.valsafen.network.business.entity.manager.MESSAGE_TYPE_NOTICE
import com.valsafen.network.business.entity.manager.MESSAGE_TYPE_RED_PACKET
import com.valsafen.network.business.entity.manager.MESSAGE_TYPE_SYSTEM_NOTICE
import com.valsafen.network.business.entity.manager.MESSAGE_TYPE_TXT
import com.valsafen.network.business.entity.manager.MESSAGE_TYPE_USER_IN
import com.valsafen.network.business.entity.manager.McMessage
import com.valsafen.network.business.entity.manager.MessageExtra
import com.valsafen.network.business.entity.manager.PersonalATEvent
import com.valsafen.network.business.entity.message.ActivityAnnounceInfo
import com.gyf.immersionbar.ImmersionBar
import com.lib.live.LiveMessageManager
import com.lib.live.dialog.VoteResultDialog
import com.lib.live.model.ShowPersonalCardEvent
import com.lib.live.model.VoteRankMessage
import com.lib.live.viewmodel.OfficialAnnouncementViewModel
import com.yalantis.ucrop.util.DensityUtil
import io.rong.imlib.model.BlockedMessageInfo
import app.json.MCJsonUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.nav.LoginRouter
import app.nav.MessageRouter
import java.util.ArrayList
import kotlin.random.Random

/**
 * Acts as a lifecycle component of the live-room fragment and as a listener for blocked-message
 * callbacks from the IM service. Every view field is lateinit and is assigned in initViews, which
 * onCreate calls. Any handler that reaches the views before onCreate would therefore throw.
 */
class ChatRoomMessageComponent(
    private val contentView: View,
    private val viewModel: LiveRoomViewModel,
    private val fragment: LiveRoomFragment
) : BaseComponent(), IMessageBlockEventListener {

    /**
     * Scoped to the fragment. A red-packet tap sends its status request through this view model,
     * and observeViewModels handles the reply, so both sides share one instance.
     */
    private val redPacketViewModelLazy: Lazy<RedPacketViewModel> = fragment.viewModels()
    
    // UI components
    private lateinit var newMsgContainer: LinearLayout // New message hint container
    private lateinit var translationLayout: LinearLayout // Translate container
    private lateinit var newMsgCountView: TextView // New message hint count
    private lateinit var messageRecycler: RecyclerView
    private lateinit var messageAdapter: ChatMessageAdapter
    private lateinit var messageScrollHost: NestedScrollableHost
    
    // Message listener
    private var messageListener: LiveMessageManager.MessageListener? = null
    /**
     * Counts messages appended while the user was scrolled away from the bottom. appendMessage
     * increments it and scrollToBottom resets it to zero.
     */
    private var newMsgCount = 0
    /**
     * Holds the last fold state from MicSeatFoldEvent and is read by adjustMessageHeight to choose
     * between the folded and unfolded heights. A theme change resets it to false.
     */
    private var seatFolded = false
    /**
     * Runs translations off the main thread. The SupervisorJob keeps one failed translation from
     * cancelling the others still running in the scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private lateinit var imService: IIMService
    /**
     * Uses the fragment itself as the view-model store owner, so the subscribe, like and share
     * results come back on the same instance the click handlers call.
     */
    private val announcementViewModelLazy = fragment.viewModels<OfficialAnnouncementViewModel>({ fragment })
    /**
     * Pixels per dp as an integer, set in onCreate from dip2px(1). All dp constants in
     * adjustMessageHeight are scaled by it, so it must be set before initViews runs.
     */
    private var density = 1

    /**
     * Looks up the views, wires the click handlers, sizes the list, then attaches the adapter. It
     * ends by restoring cached messages or posting the room notice, which is why the adapter must
     * already exist when sendWelcomeMessage is called.
     */
    private fun initViews() {
        messageScrollHost = contentView.findViewById(R.id.live_ns_message)
        // New message reminder
        newMsgContainer = contentView.findViewById(R.id.live_ll_new_msg)
        newMsgCountView = contentView.findViewById(R.id.live_tv_new_msg)
        // Tapping the unread hint jumps to the newest message and also hides the hint and zeroes
        // the counter.
        newMsgContainer.setOnClickListener {
            scrollToBottom()
        }
        
        // Translate container
        translationLayout = contentView.findViewById(R.id.live_ll_translation_auto)
        // The translation button has two modes. When no target language is stored, it offers to
        // download one. Otherwise it flips the per-user auto-translate flag.
        translationLayout.setOnClickListener {
            val prefs = PrefsHelper.getDefault()
            // The confirm button only posts TranslateDownloadEvent. Whatever handles that event is
            // expected to store "translate_target" later.
            if (prefs.getString("translate_target", "")!!.isEmpty()) {
                // No target language yet, ask to download one
                NewDoliDialog().apply {
                    setTitle(ContextUtils.getString(R.string.live_set_target_language))
                    setCancelButton(ContextUtils.getString(R.string.live_cancel)) {
                        dismissAllowingStateLoss()
                    }
                    setConfirmButton(ContextUtils.getString(R.string.live_confirm)) {
                        EventBus.getDefault().post(TranslateDownloadEvent())
                        dismissAllowingStateLoss()
                    }
                    show(fragment.childFragmentManager, "TranslateDownload")
                }
            } else {
                // The key is per user: uid 42 gives "42_translation", and no logged-in user gives
                // "0_translation". receiveNewMessage reads the same key to decide whether to
                // translate.
                val translationKey = (UserSession.getUserInfo()?.uid ?: 0).toString() + "_translation"
                val autoTranslate = prefs.getBoolean(translationKey, false)
                // The flag is written inverted, while the toast reads the old value. An old value
                // of true shows the "end" toast, and false shows the "start" toast.
                prefs.putBoolean(translationKey, !autoTranslate)
                if (autoTranslate) {
                    ContextUtils.showToast(fragment.mActivity, fragment.getString(R.string.live_end_auto_translate), 0)
                } else {
                    ContextUtils.showToast(fragment.mActivity, fragment.getString(R.string.live_start_auto_translate), 0)
                }
            }
        }
        // The button is shown only when the remote switch boolTranslate is on and the per-user
        // "<uid>_translation_show" flag is true. transBtnShow repeats this exact rule when
        // ShowTransBtnEvent arrives.
        val showTranslation = (UserSession.getUserInfo()?.uid ?: 0).toString() + "_translation_show"
        val translationShow = PrefsHelper.getDefault().getBoolean(showTranslation, false)
        val remoteConfig = AppConfigManager.getConfig()
        // When the remote config is null, the button keeps whatever visibility the layout gave it.
        if (remoteConfig != null) {
            if (!remoteConfig.switchManagement.boolTranslate || !translationShow) {
                translationLayout.visibility = View.GONE
            }else{
                translationLayout.visibility = View.VISIBLE
            }
        }

        // Setup message list
        messageRecycler = contentView.findViewById(R.id.live_rv_room_message)
        // Calculate and set message list height
        adjustMessageHeight()
        // adjustMessageHeight runs before the layout manager and adapter are attached because it
        // only touches contentView's layout params and fragment state.
        messageRecycler.layoutManager = WrapperLinearLayoutManager(fragment.mActivity)
        messageAdapter = ChatMessageAdapter()
        messageRecycler.adapter = messageAdapter

        // The fast-click guard drops repeated taps. A red-packet row requests its status, and any
        // other row may open the sender's personal card.
        messageAdapter.setOnItemClickListener { _, _, position ->
            if (ClickUtils.isFastClick()) return@setOnItemClickListener
            // Rows with type MESSAGE_TYPE_RED_PACKET are created as RedPacketMessage in
            // roomRedPacketMessage, and that is what makes the cast below hold.
            if (messageAdapter.getItem(position).type == MESSAGE_TYPE_RED_PACKET) {
                if (UserSession.isLoggedIn()) {
                    LoginRouter.openLoginCancelable(true)
                    return@setOnItemClickListener
                }
                val redPacketMessage = messageAdapter.getItem(position) as RedPacketMessage
                // The reply arrives on redPkgStatusMessageLiveData, and observeViewModels decides
                // there whether to open the result screen or the dialog.
                redPacketViewModelLazy.value.redPkgStatusMessage(redPacketMessage.redPacketId)
            } else {
                val user = messageAdapter.getItem(position).user
                val tourist = messageAdapter.getItem(position).tourist
                // A sender with tourist == 1 opens nothing. So does a message whose @-target is a
                // tourist. A null user also skips the card.
                if (tourist != 1) {
                    // Messages that @ a tourist open no card
                    if (messageAdapter.getItem(position).extra?.atUserInfo?.tourist == 1) {
                        return@setOnItemClickListener
                    }
                    if (user != null) {
                        EventBus.getDefault().post(
                            ShowPersonalCardEvent(user.uid, isMysteryPerson = user.mysteryManSimpleInfo != null)
                        )
                    }
                }
            }
        }
        // A long press acts only on text messages, and it opens an action popup anchored to the
        // row. Returning true consumes the event, so the click listener does not also fire.
        messageAdapter.setOnItemLongClickListener { _, view, position ->
            if (UserSession.isLoggedIn()) {
                LoginRouter.openLoginCancelable(true)
                return@setOnItemLongClickListener true
            }
            val message = messageAdapter.getItem(position)
            if (message.type == MESSAGE_TYPE_TXT) {
                // A mystery identity wins over the real nickname. The extra's mystery info is
                // checked before the user's, and either one yields "X" followed by its mysteryId.
                val nickName = if (message.extra != null && message.extra!!.mysteryManSimpleInfo != null) {
                    "X" + message.extra!!.mysteryManSimpleInfo?.mysteryId
                } else if (message.user != null && message.user!!.mysteryManSimpleInfo != null) {
                    "X" + message.user!!.mysteryManSimpleInfo?.mysteryId
                } else {
                    message.user?.nickName ?: ""
                }
                val popup = MessageActionPopup(
                    fragment.mActivity,
                    viewModel,
                    view.height,
                    message.user?.uid ?: 0,
                    fragment.roomId,
                    message.content,
                    nickName
                )
                popup.showAnchored(view)
            }
            true
        }

        // Image loading is paused while the list is dragged or flinging and resumed when it goes
        // idle. The activity-alive check avoids calling Glide on a finished activity.
        messageRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (!ContextUtils.isActivityAlive(fragment.mActivity)) return
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(fragment.mActivity).resumeRequests()
                } else {
                    Glide.with(fragment.mActivity).pauseRequests()
                }
            }

        })
        
        // Restore cached messages or show the room notice
        sendWelcomeMessage()
    }
    
    /**
     * Called from initViews and from resume(). On re-entry it shows the cached list, and otherwise
     * it posts one room-notice message.
     */
    private fun sendWelcomeMessage() {
        if (fragment.liveRoom?.reEnter == true) {
            // Replaces the adapter contents with the shared cache, which appendMessage keeps at
            // its last 30 entries.
            messageAdapter.setList(LiveRoomCacheInfo.messageList)
            // The scroll is posted 500 ms later on the fragment's handler rather than run right
            // after setList.
            fragment.mHandler.postDelayed({
                scrollToBottom()
            }, 500)
        } else {
            // The notice carries messageId 0 and no user. Because receiveNewMessage de-duplicates
            // by id, a second id-0 notice is dropped while the first is still in the list.
            val systemMessage = McMessage(
                0,
                MESSAGE_TYPE_NOTICE,
                fragment.mActivity.getString(R.string.live_message_room_notice_content),
                null,
                0L,
                null,
                fragment.roomId
            )
            receiveNewMessage(systemMessage)
        }
    }
    
    /**
     * Observers are bound to the fragment's lifecycle, so they stop delivering when it is
     * destroyed. The announcement observers index the adapter by the position carried in each
     * result.
     */
    fun observeViewModels() {
        viewModel.reportLiveData.observe(fragment) {
            ContextUtils.showToastRes(fragment.mActivity, R.string.live_report_success)
        }
        viewModel.enterLiveData.observe(fragment) {
            // 观看直播间接口数据
            it.roomVoteInfo?.run {
                // The room counts as voting when voteType is 2 and time remains. The thirtyFive
                // theme then re-sizes the list, because its height table depends on the vote
                // state.
                fragment.isVoting = this.voteType == 2 && this.remainTime != 0
                
                // Check if theme is thirtyFive, re-adjust height if so
                if (it.themeType == "thirtyFive") {
                    adjustMessageHeight()
                }
            }
        }
        
        // Handles the status reply for a tapped red packet, checking three cases in order:
        // exclusive to someone else, already received, or still open.
        redPacketViewModelLazy.value.redPkgStatusMessageLiveData.observe(fragment) {
            // An exclusiveUid of 0 means the packet is open to everyone. Any other value must
            // match the current user, or the tap is refused with a toast.
            if (it.exclusiveUid != 0 && it.exclusiveUid != UserSession.getUserInfo()?.uid) {
                ContextUtils.showToast(fragment.mActivity, fragment.getString(R.string.live_red_packet_not_support), 0)
                // Marks the packet with status -1 through the same path as the RoomRedPacketStatus
                // event, so both the visible row and the cache are updated.
                roomRedPacketStatus(RoomRedPacketStatus(it.redPacketId, fragment.roomId, -1))
                return@observe
            }
            // For a packet already received, the user is sent to the result screen and the row is
            // marked with status -2. Otherwise the grab dialog opens with mode 2.
            if (it.receive) {
                val intent = Intent(fragment.mActivity, RedPacketGetResultActivity::class.java)
                intent.putExtra(
                    "extra_id",
                    it.redPacketId
                )
                fragment.startActivity(intent)
                roomRedPacketStatus(RoomRedPacketStatus(it.redPacketId, fragment.roomId, -2))
            } else {
                // Show dialog
                RedPacketDialogFragment.newInstance(fragment.roomId, it, 2).show(
                    fragment.childFragmentManager,
                    "RedPkgFragment"
                )
            }
        }
        // When user props carry announcement info, one ActivityAnnounceMessage is built from it
        // and pushed through the normal receive path.
        viewModel.userPropLiveData.observe(fragment) {
            it.announcementInfo?.run {
                val announceMessage = ActivityAnnounceMessage(id, title, picUrl,
                    effectiveStartTime, effectiveEndTime, dateline, subscribeNum, shareNum, unlikeNum,
                    haveSubscribe, beUnlike, unReadNum, false, timeliness)
                announceMessage.apply {
                    // The fixed id 999 means a repeated delivery is dropped by the duplicate check
                    // in receiveNewMessage while the first announcement is still listed.
                    this.messageId = 999
                    this.type = MESSAGE_TYPE_ACTIVITY_ANNOUNCE
                    this.roomId = fragment.roomId
                    this.content = this@run.content!!
                }
                receiveNewMessage(announceMessage)
            }
        }

        // The result is (adapter position, flag). Flag 1 means subscribed, so the flag is set and
        // the count goes up by one; any other value clears it and lowers the count by one.
        announcementViewModelLazy.value.activityAnnounceSubLiveData.observe(fragment) {
            val announcementMessage = messageAdapter.getItem(it.first) as ActivityAnnounceMessage
            announcementMessage.haveSubscribe = it.second == 1
            announcementMessage.subscribeNum =
                if (it.second == 1) announcementMessage.subscribeNum + 1 else announcementMessage.subscribeNum - 1
            messageAdapter.notifyItemChanged(it.first)
        }

        // The like result mirrors subscribe: the pair is (position, flag), flag 1 sets beUnlike
        // and adds one to unlikeNum, and any other value clears it and subtracts one.
        announcementViewModelLazy.value.activityAnnounceLikeLiveData.observe(fragment) {
            val announcementMessage = messageAdapter.getItem(it.first) as ActivityAnnounceMessage
            announcementMessage.beUnlike = it.second == 1
            announcementMessage.unlikeNum =
                if (it.second == 1) announcementMessage.unlikeNum + 1 else announcementMessage.unlikeNum - 1
            messageAdapter.notifyItemChanged(it.first)
        }
        // This pair is ordered the other way round: first is the added share count and second is
        // the adapter position. For example, (3, 5) adds 3 shares to row 5.
        announcementViewModelLazy.value.activityAnnounceShareLiveData.observe(fragment) {
            val announcementMessage = messageAdapter.getItem(it.second) as ActivityAnnounceMessage
            announcementMessage.shareNum += it.first
            messageAdapter.notifyItemChanged(it.second)
        }
    }

    /**
     * Must run after imService is assigned in onCreate, because it registers this component for
     * message-block callbacks.
     */
    fun registerListeners() {
        messageListener = object : LiveMessageManager.MessageListener {
            override fun onMessage(message: McMessage) {
                // Listener callbacks are moved onto the UI thread before any adapter work, since
                // receiveNewMessage changes views.
                fragment.mActivity.runOnUiThread {
                    // Seat messages from users on a mic seat go to the seat bubbles
                    if (message.type == MESSAGE_TYPE_BIG_EMOJI && message.extra?.isOnSeat != null) {
                        if (message.extra?.isOnSeat!!) {
                            EventBus.getDefault().post(NewMessageReceive(message))
                            return@runOnUiThread
                        }
                    }
                    receiveNewMessage(message)
                }
            }
        }
        LiveMessageManager.instance.addListener(messageListener)
        imService.addMessageBlockEventListener(this)
    }


    /**
     * The list height is screen height minus the area above the list, a 75 dp band, the status
     * bar, a 50 dp margin and the navigation bar. For example, with width 1080, height 2340,
     * density 3, status bar 72 and navigation bar 0, the top is 1110. The result is 2340 - 1110 -
     * 225 - 72 - 150 = 783, which is under the 795 cap, so the height stays 783.
     */
    private fun adjustMessageHeight() {
        var topHeight = if (fragment.roomType != 3 && fragment.roomType != 1) {
            // For room types other than 1 and 3, the top area is a 9:16 box half the screen wide
            // plus 50 dp. The width term is integer arithmetic: 1080 / 2 * 16 / 9 = 960.
            ScreenUtils.getAppScreenWidth() / 2 * 16 / 9 + density * 50.0f
        } else {
            ContextUtils.dpToPx(375f).toFloat()
        }

        // Room type 2 overrides the top area by theme. Other themes keep the value computed above.
        if (fragment.roomType == 2) {
            if (fragment.themeType == "thirtyFive") {
                // Heights in dp for thirtyFive: voting and folded 264, voting 440, not voting and
                // folded 234, otherwise 390.
                topHeight = DensityUtil.dip2px(fragment.mActivity, if (fragment.isVoteInProgress()) if (seatFolded) 264f else 440f else if (seatFolded) 234f else 390f).toFloat()
            }
            if (fragment.themeType == "fifteen_default") {
                val seatsEmpty = fragment.micSeatsComponent?.specialMicSeatAdapter?.data?.isEmpty()
                // For fifteen_default, the rows are 4 when the special seat list has items and 3
                // when it is empty, each 111 dp during a vote or 95 dp otherwise. For example, 4
                // rows with no vote gives 380 dp.
                topHeight = DensityUtil.dip2px(fragment.mActivity, (if (!seatsEmpty!!) 4 else 3) * if (fragment.isVoteInProgress()) 111f else 95f).toFloat()
            }
        }

        val threeHeight = density * 75.0f
        val statusBarHeight = ImmersionBar.getStatusBarHeight(fragment.mActivity)
        val navigatorHeight = ImmersionBar.getNavigationBarHeight(fragment.mActivity)
        val need = density * 50.0f
        var messageHeight = ScreenUtils.getAppScreenHeight() - topHeight - threeHeight - statusBarHeight - need - navigatorHeight

        // Calculate available space and set message list height
        if (fragment.themeType != "thirtyFive" && messageHeight > density * 265.0f) {
            messageHeight = density * 265.0f
        }

        // Set height to contentView
        val params = contentView.layoutParams
        // The value is in pixels, and anything under 400 px is replaced by a fixed 550.
        params.height = if (messageHeight < 400f) 550 else messageHeight.toInt()
        
        // A host in room type 1 whose navigation bar is taller than 60 gets a fixed 450 px,
        // whatever was computed above.
        if (fragment.roomType == 1 && fragment.isAnchor() && StatusBarUtils.getNavBarHeight() > 60) {
            params.height = 450
        }
        Logger.info("calcMessagesHeight------>${params.height}")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun transBtnShow(showTransBtnEvent: ShowTransBtnEvent) {
        if(!active) return
        
        val showTranslation = (UserSession.getUserInfo()?.uid ?: 0).toString() + "_translation_show"
        val translationShow = PrefsHelper.getDefault().getBoolean(showTranslation, false)
        val remoteConfig = AppConfigManager.getConfig()
        if (remoteConfig != null) {
            if (!remoteConfig.switchManagement.boolTranslate || !translationShow) {
                translationLayout.visibility = View.GONE
            }else{
                translationLayout.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Receive new message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveNewMessage(message: McMessage) {
        // Every chat line passes through here. Lines for another room are dropped before any list
        // work happens.
        if(!active) return
        if (message.roomId != fragment.roomId) {
            return
        }
        // Control maximum number of messages displayed
        if (messageAdapter.itemCount > 30) {
            val messages = messageAdapter.data
            val newData = ArrayList(messages.subList(messageAdapter.data.size - 30, messageAdapter.data.size))
            messageAdapter.setNewInstance(newData)
        }
        // Any id other than -1, including 0, counts for de-duplication. Only -1 lets identical ids
        // through.
        if (message.messageId != -1 && messageAdapter.data.map { it.messageId }
                .toSet().contains(message.messageId)) return
        
        val uid = UserSession.getUserInfo()?.uid ?: 0
        val  translateTrueKey = uid.toString() + "_translation"
        val  translateFalseKey = uid.toString() + "_translation_show"
        val prefs = PrefsHelper.getDefault()
        val translateTrue = prefs.getBoolean(translateTrueKey, false)
        val translateFalse = prefs.getBoolean(translateFalseKey, false)
        val translateTarget = prefs.getString("translate_target", "")
        val remoteConfig = AppConfigManager.getConfig()
        if (remoteConfig != null) {
            // Translation needs three conditions: the remote switch is on, the per-user
            // "_translation_show" flag is true, and the "_translation" auto-translate flag is
            // true. If any one is missing, the message is appended unchanged.
            if (remoteConfig.switchManagement?.boolTranslate ==true && translateFalse && translateTrue){
                translateMessage(message, translateTarget!!)
            }else{
                appendMessage(message)
            }
        }else{
            appendMessage(message)
        }
    }

    /**
     * Mute logic - single user mute SB message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMicMuteEvent(event: MicMuteEvent) {
        if(!active) return
        if (event.roomId != fragment.roomId) {
            return
        }
        val userInfo = UserSession.getUserInfo()
        if (userInfo != null && event.uid == userInfo.uid && event.category == 3) {
            val action = when {
                event.isMute -> when (event.role) {
                    ROLE_MANAGER -> fragment.mActivity.getString(R.string.live_mute_msg_by_manager_name, event.nickName)
                    ROLE_HOST -> fragment.mActivity.getString(R.string.live_mute_msg_by_host_name, event.nickName)
                    else -> fragment.mActivity.getString(R.string.live_mute_msg_by_super_wrmanager)
                }

                else -> when (event.role) {
                    ROLE_MANAGER -> fragment.mActivity.getString(R.string.live_unmute_msg_by_manager_name, event.nickName)
                    ROLE_HOST -> fragment.mActivity.getString(R.string.live_unmute_msg_by_host_name, event.nickName)
                    else -> fragment.mActivity.getString(R.string.live_unmute_msg_by_super_wrmanager)
                }
            }
            addSystemMessage(MESSAGE_TYPE_SYSTEM_NOTICE, event.messageId, action)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hangupLianMaiEvent(event: HangupLianMaiEvent) {
        if (!active) return
        if (event.roomId != fragment.roomId) {
            return
        }
        val userInfo = UserSession.getUserInfo()
        if (userInfo != null && event.uid == userInfo.uid && event.category == 3) {
            val action = when (event.role) {
                ROLE_MANAGER -> fragment.mActivity.getString(R.string.live_kick_mic_by_manager_name, event.nickName)
                ROLE_HOST -> fragment.mActivity.getString(R.string.live_kick_mic_by_host_name, event.nickName)
                else -> fragment.mActivity.getString(R.string.live_kick_mic_by_super_wrmanager)
            }
            addSystemMessage(MESSAGE_TYPE_SYSTEM_NOTICE, event.messageId, action)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun managerSetEvent(event: SetManagerEvent) {
        if (!active) return
        if (event.roomId != fragment.roomId) {
            return
        }
        val userInfo = UserSession.getUserInfo()
        if (userInfo != null && event.targetUid == userInfo.uid) {
            // Updates userPropInfo in place, so later messages this user sends with role-based
            // extras, such as the welcome and lucky-gift texts, follow the new role.
            fragment.userPropInfo?.role = if (event.status == 1) ROLE_MANAGER else ROLE_NORMAL
            if (event.status == 1) {
                addSystemMessage(MESSAGE_TYPE_SYSTEM_NOTICE, event.messageId, fragment.mActivity.getString(R.string.live_you_become_manager))
            } else {
                addSystemMessage(MESSAGE_TYPE_SYSTEM_NOTICE, event.messageId, fragment.mActivity.getString(R.string.live_you_cancel_manager))
            }
        }
        if (event.status == 1 && fragment.isAnchor()) {
            val text = fragment.mActivity.getString(R.string.live_ready_be_manager)
            addSystemMessage(MESSAGE_TYPE_SYSTEM_NOTICE, event.messageId, "@" + event.targetNickName + " " + text)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun micSeatFoldEvent(message: MicSeatFoldEvent) {
        if (!active) return
        scrollToBottom()
        seatFolded = message.fold
        adjustMessageHeight()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDisableSendMsgEvent(event: DisableSendMsgEvent) {
        if (!active) return
        if (event.roomId != fragment.roomId) {
            return
        }
        val userInfo = UserSession.getUserInfo()
        if (userInfo != null && event.targetUid == userInfo.uid) {
            val action = if (event.status == 1) {
                when (event.role) {
                    ROLE_MANAGER -> fragment.mActivity.getString(R.string.live_disable_send_msg_by_manager_name, event.nickName)
                    ROLE_HOST -> fragment.mActivity.getString(R.string.live_disable_send_msg_by_host_name, event.nickName)
                    else -> fragment.mActivity.getString(R.string.live_disable_send_msg_by_super_wrmanager)
                }
            } else {
                when (event.role) {
                    ROLE_MANAGER -> fragment.mActivity.getString(R.string.live_enable_send_msg_by_manager_name, event.nickName)
                    ROLE_HOST -> fragment.mActivity.getString(R.string.live_enable_send_msg_by_host_name, event.nickName)
                    else -> fragment.mActivity.getString(R.string.live_enable_send_msg_by_super_wrmanager)
                }
            }
            addSystemMessage(MESSAGE_TYPE_SYSTEM_NOTICE, event.messageId, "@" + event.targetNickName + " " + action)
        }
    }

    /**
     * No threadMode is given, so this runs on the posting thread, and there is no active check
     * here.
     */
    @Subscribe
    fun onKickOffEvent(event: BlockUserEvent) {
        if (event.roomId != fragment.roomId) {
            return
        }
        val text = fragment.mActivity.getString(R.string.live_has_be_kick_off)
        addSystemMessage(MESSAGE_TYPE_SYSTEM_NOTICE, event.messageId, "@" + event.targetNickName + " " + text)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLikeFullEvent(event: RoomLikeFullEvent) {
        receiveNewMessage(
            McMessage(
                event.messageId,
                MESSAGE_TYPE_SYSTEM_NOTICE,
                "@" + event.nickName + " " + fragment.mActivity.getString(R.string.live_user_like_the_room),
                null,
                0L,
                User(uid = event.uid, avatar = event.avatar, name = event.nickName),
                fragment.roomId
            )
        )
    }

    @Subscribe
    fun onLockSeatEvent(event: LockSeatEvent) {
        if (event.roomId != fragment.roomId) {
            return
        }
        // A lock event with messageId 0 is shown only when the host took control. Any non-zero id
        // is always shown.
        if (event.messageId == 0 && event.hostTakeController) {
            onSeatLock(event)
        } else if (event.messageId != 0) {
            onSeatLock(event)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun joinFansClubEvent(event: FansClubJoinedEvent) {
        if (!active) return
        if (event.roomId != fragment.roomId) {
            return
        }
        val action = fragment.mActivity.getString(R.string.live_fans_club_user_join, event.nickName, event.fansClubName)
        addSystemMessage(MESSAGE_TYPE_JOIN_FANS_CLUB, event.messageId, action)
    }

    /**
     * Room message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun roomRedPacketMessage(event: RoomRedPacketMessage) {
        if(!active) return
        if (event.roomId != fragment.roomId) {
            return
        }
        val redPacketMessage = RedPacketMessage(event.redPacketId, event.highLevel, event.category, 1)
        redPacketMessage.messageId = event.messageId
        redPacketMessage.type = MESSAGE_TYPE_RED_PACKET
        redPacketMessage.roomId = fragment.roomId

        // A mystery sender is shown as "X" plus its id. Otherwise category 0 names the sender and
        // any other category names the exclusive recipient.
        val name = if (event.mysteryManSimpleInfo != null) {
            "X" + event.mysteryManSimpleInfo.mysteryId
        } else if (event.category == 0) {
            // Names longer than 8 characters keep 8 and gain "...". For example, "Alexandria"
            // becomes "Alexandr...".
            if (event.sendNickName.length > 8) event.sendNickName.substring(0, 8) + "..." else event.sendNickName
        } else {
            if (event.exclusiveName.length > 8) event.exclusiveName.substring(0, 8) + "..." else event.exclusiveName
        }

        val text = if (event.category == 0) {
            fragment.mActivity.getString(R.string.live_red_packet_normal, name)
        } else {
            fragment.mActivity.getString(R.string.live_red_packet_exclusive, name)
        }
        redPacketMessage.content = text
        receiveNewMessage(
            redPacketMessage
        )
    }

    /**
     * Room message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun roomRedPacketStatus(event: RoomRedPacketStatus) {
        if(!active) return
        // Stops at the first row with a matching redPacketId and redraws only that row.
        for (index in messageAdapter.data.indices) {
            val item = messageAdapter.getItem(index)
            if (item.type == MESSAGE_TYPE_RED_PACKET) {
                val redPacketItem = item as RedPacketMessage
                if (event.redPacketId == redPacketItem.redPacketId) {
                    redPacketItem.redPacketStatus = event.status
                    messageAdapter.notifyItemChanged(index)
                    break
                }
            }
        }
        // The cache is searched separately because the visible list and the cache can hold
        // different message objects after trimming or restoring.
        if (LiveRoomCacheInfo.messageList.isNotEmpty()) {
            for (index in LiveRoomCacheInfo.messageList.indices) {
                val item = LiveRoomCacheInfo.messageList.get(index)
                if (item.type == MESSAGE_TYPE_RED_PACKET) {
                    val redPacketItem = item as RedPacketMessage
                    if (event.redPacketId == redPacketItem.redPacketId) {
                        redPacketItem.redPacketStatus = event.status
                        return
                    }
                }
            }
        }
    }

    /**
     * Room message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun roomSeatChangeUpdate(event: RoomSeatChangeUpdate) {
        if(!active) return
        adjustMessageHeight()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun fanLevelUpEvent(event: FansClubLevelUpEvent) {
        if(!active) return
        if (event.roomId != fragment.roomId) {
            return
        }
        val action = fragment.mActivity.getString(R.string.live_fans_club_user_level_up, event.nickName, event.fansLevel)
        addSystemMessage(MESSAGE_TYPE_JOIN_FANS_CLUB, event.messageId, action)
    }

    /**
     * Room message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun fateWheelEvent(event: FateWheelEvent) {

        val action = when (event.type) {
            "fateWheelCreateGame" -> fragment.mActivity.getString(R.string.live_start_fate_wheel, event.nickName)
            "fateWheelCloseGame" -> fragment.mActivity.getString(R.string.live_end_fate_wheel, event.nickName)
            else -> ""
        }
        if(action.isEmpty()) return
        // Passes the event's textColor so the line can be drawn in that color.
        addSystemMessage(MESSAGE_TYPE_SYSTEM_NOTICE, event.messageId, action, event.textColor)
    }

    /**
     * Builds a userless notice for the current room and sends it through receiveNewMessage. That
     * means it is also de-duplicated, trimmed and possibly translated.
     */
    private fun addSystemMessage(type: Int, messageId: Int, content: String, textColor: String? = null) {
        val systemMessage = McMessage(
            messageId,
            type,
            content,
            null,
            0L,
            null,
            fragment.roomId,
            textColor
        )
        receiveNewMessage(
            systemMessage
        )
    }

    /**
     * Receive new sent message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageSend(event: NewMessageSent) {
        if (event.message.type == MESSAGE_TYPE_BIG_EMOJI && fragment.isPartyMicOpen()) return
        receiveNewMessage(event.message)
    }

    /**
     * The setup order matters. The IM service is fetched before registerListeners uses it, density
     * is set before initViews sizes the list, and the views exist before any EventBus or listener
     * delivery.
     */
    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        imService = ARouter.getInstance().navigation(IIMService::class.java)
        density = DensityUtil.dip2px(fragment.mActivity, 1.0f)
        initViews()
        EventBus.getDefault().register(this)
        registerListeners()
        observeViewModels()
        val remoteConfig = AppConfigManager.getConfig()
        // The translation notice uses the fixed id -998, so a repeat is dropped while the first
        // copy is still in the list.
        if (remoteConfig != null && remoteConfig.switchManagement.boolTranslate) {
            addSystemMessage(MESSAGE_TYPE_SYSTEM_NOTICE, -998, fragment.mActivity.getString(R.string.live_system_notice_translation))
        }
    }

    override fun onVisible(lifecycleOwner: LifecycleOwner) {
        LiveMessageManager.instance.removeListener(messageListener)
        EventBus.getDefault().unregister(this)
        imService.removeMessageBlockEventLister(this)
        scope.cancel()
    }

    override fun onHidden(lifecycleOwner: LifecycleOwner) {
    }

    /**
     * Empties the adapter without touching LiveRoomCacheInfo. resume() then calls
     * sendWelcomeMessage, which rebuilds the list from the cache on re-entry.
     */
    override fun pause() {
        super.pause()
        messageAdapter.data.clear()
        messageAdapter.notifyDataSetChanged()
        messageAdapter.setNewInstance(null)
    }
    
    // Append message to list and update UI
    fun appendMessage(message: McMessage) {
        messageAdapter.addData(message)
        // New message hint
        if (messageAdapter.itemCount < 5) {
            messageRecycler.scrollToPosition(messageAdapter.itemCount - 1)
        } else {
            // The check runs after addData, so itemCount already includes the new row. The +1
            // slack in isAtBottom lets a list that was showing the former last row still count as
            // at the bottom.
            if(!isAtBottom(messageRecycler)) {
                newMsgCount++
                newMsgCountView.text = fragment.getString(R.string.live_new_msg_count, newMsgCount.toString())
                newMsgContainer.visibility = View.VISIBLE
            } else {
                messageRecycler.scrollToPosition(messageAdapter.itemCount - 1)
            }
        }
        // The host greets users entering the room
        if (message.type == MESSAGE_TYPE_USER_IN && fragment.isAnchor()){
            val user = message.user
            if (user != null && fragment.getAnchorUid2() == user.uid) {
                return
            }
            val string = fragment.userPropInfo
            // Picks a random index into welcomeTexts. If the index were missing, getOrNull would
            // fall back to "welcome".
            val t = Random.nextInt(welcomeTexts.size)
            val nickname = if (message.extra?.mysteryManSimpleInfo != null) {
                message.extra?.mysteryManSimpleInfo?.mysteryId?.let { "X$it" }
            } else {
                message.user?.nickName
            }
            val uid = message.user?.uid!!
            val tourist = message.extra?.tourist ?: 0
            val personalATEvent = PersonalATEvent(uid,nickname,tourist)
            // The greeting is sent only when the host's userPropInfo is loaded, since the extra's
            // badges, colors and role come from it.
            if (string != null) {
                MessageSender.getInstance().sendTextMessage(fragment.roomId,"@"+ nickname + " " + (welcomeTexts.getOrNull(t) ?: "welcome"),
                    MessageExtra(
                        null,
                        string.userVipVo?.levelPic,
                        string.colorValue,
                        string.bubbleBox,
                        string.labelList,
                        null,
                        string.role == ROLE_MANAGER || string.role == ROLE_SUPER_MANAGER,
                        string.fansTagUrl,
                        string.fansTagBgUrl,
                        string.fansClubName,
                        1,
                        personalATEvent,
                        null,
                        null,
                        mysteryManSimpleInfo = string.mysteryManSimpleInfo
                    ), null)
            }
        }


        // The cache keeps only the newest 30 entries. For example, at size 31 it is replaced by a
        // copy of indexes 1 to 30.
        LiveRoomCacheInfo.messageList.add(message)
        if (LiveRoomCacheInfo.messageList.size > 30) {
            LiveRoomCacheInfo.messageList = ArrayList(LiveRoomCacheInfo.messageList.subList(LiveRoomCacheInfo.messageList.size - 30, LiveRoomCacheInfo.messageList.size))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dmMessageEvent(danmuEvent: DanmuEvent) {
        if(!active) return
        if (danmuEvent.content.isNullOrBlank()) return
        val mysteryManSimpleInfo = danmuEvent.mysteryManSimpleInfo
        val extra = MessageExtra(
            danmuEvent.wealthUrl,
            danmuEvent.vipUrl,
            danmuEvent.textColor,
            danmuEvent.bubbleBox,
            danmuEvent.labelList,
            danmuEvent.headFrameUrl,
            danmuEvent.role == ROLE_MANAGER || danmuEvent.role == ROLE_SUPER_MANAGER,
            null,
            null,
            null,
            0,
            null,
            null,
            null,
            mysteryManSimpleInfo = mysteryManSimpleInfo
            )
        receiveNewMessage(
            McMessage(danmuEvent.messageId, MESSAGE_TYPE_TXT, danmuEvent.content, extra,
                System.currentTimeMillis(),
                User(uid = danmuEvent.uid, avatar = danmuEvent.avatar, name = danmuEvent.nickName?:""),
                fragment.roomId))

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun giftComing(event: RoomGiftEvent) {
        // A roomId of "-1" is accepted in every room. Any other id must equal this room's id as a
        // string.
        if (event.roomId != "-1" && event.roomId != fragment.roomId.toString()) return
        
        val targetList = event.targetNameList
        // sendGiftType 0 with a target list produces one row per recipient. Any other case
        // produces a single row.
        if (event.sendGiftType == 0 && targetList != null && targetList.isNotEmpty()) {
            // Multiple targets, send separate message for each
            for (i in targetList.indices) {
                // The quantity is split with integer division. For example, 10 gifts to 3 targets
                // shows 3 on each row.
                val giftMessage = GiftMessage(
                    giftName = event.giftName,
                    giftIcon = event.giftImage,
                    giftAmount = event.giftNum / targetList.size
                )
                giftMessage.messageId = event.messageId
                giftMessage.type = MESSAGE_TYPE_GIFT
                giftMessage.roomId = fragment.roomId
                val targetId = targetList[i].uid
                // Gift rows cut names longer than 8 characters to 7 plus "...". For example,
                // "Alexandria" becomes "Alexand...".
                val name = if ((targetList[i].nickName.length) > 8) {
                    targetList[i].nickName.substring(0, 7) + "..."
                } else {
                    targetList[i].nickName
                }
                val content = String.format(
                    fragment.mActivity.getString(R.string.live_message_send_sb_any_gift),
                    name,
                    giftMessage.giftName
                )
                giftMessage.content = content
                
                giftMessage.user = User().apply {
                    uid = event.uid
                    nickName = event.senderNickName
                    wealthLevelImage = event.senderLevelIcon
                    mysteryManSimpleInfo = event.senderMysteryInfo
                }
                giftMessage.extra = MessageExtra(
                    event.senderLevelIcon,
                    event.vipLevelPic,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    0,
                    null,
                    null,
                    event.topNickName,
                    name,
                    targetId,
                    event.sendGiftType
                )
                receiveNewMessage(giftMessage)
            }
            // The lucky-gift check runs once per event, after all per-target rows are added.
            sendLuckyGiftMessage(event)
        } else {
            val giftMessage = GiftMessage(
                giftName = event.giftName ?: "",
                giftIcon = event.giftImage,
                giftAmount = event.giftNum
            )
            giftMessage.messageId = event.messageId
            giftMessage.type = MESSAGE_TYPE_GIFT
            giftMessage.roomId = fragment.roomId
            val content =
                when (event.sendGiftType) {
                    1 -> String.format(
                        fragment.mActivity.getString(R.string.live_message_send_all_in_room_what),
                        giftMessage.giftName
                    )

                    2 -> String.format(
                        fragment.mActivity.getString(R.string.live_message_send_all_in_mic_what),
                        giftMessage.giftName
                    )

                    else -> String.format(
                        fragment.mActivity.getString(R.string.live_message_send_sb_any_gift),
                        event.targetNickName,
                        giftMessage.giftName
                    )
                }
            giftMessage.content = content
            
            giftMessage.user = User().apply {
                uid = event.uid
                nickName = event.senderNickName
                wealthLevelImage = event.senderLevelIcon
                mysteryManSimpleInfo = event.senderMysteryInfo
            }
            giftMessage.extra = MessageExtra(
                event.senderLevelIcon,
                event.vipLevelPic,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                0,
                null,
                null,
                event.topNickName,
                event.targetNickName,
                event.targetUid,
                event.sendGiftType
            )
            receiveNewMessage(giftMessage)
            sendLuckyGiftMessage(event)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pkConnectEvent(pkConnectEvent: PKConnectEvent) {
        if(!active) return
        // The local host's name comes from the room info, with the logged-in user's name as the
        // fallback.
        val hostNickName = (fragment.roomInfo?.roomAnchorNickName ?: UserSession.getUserInfo()?.userName)
        val remoteNickName = pkConnectEvent.pkUserInfo.anchorNickName
        val string = if (pkConnectEvent.pkUserInfo.boolCanReqEnd) {
            fragment.mActivity.getString(R.string.live_pk_sb_invite_sb, hostNickName, remoteNickName)
        } else {
            fragment.mActivity.getString(R.string.live_pk_sb_invite_sb, remoteNickName, hostNickName)
        }
        addSystemMessage(MESSAGE_TYPE_SYSTEM_NOTICE, pkConnectEvent.messageId, string)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pkFinishEvent(pkFinishEvent: PKResultEvent) {
        if(!active) return
        val string = when (pkFinishEvent.pkResultType) {
            -1 -> fragment.mActivity.getString(R.string.live_pk_result_lose)
            1 -> fragment.mActivity.getString(R.string.live_pk_result_win)
            else -> fragment.mActivity.getString(R.string.live_pk_result_draw)
        }
        addSystemMessage(MESSAGE_TYPE_SYSTEM_NOTICE, pkFinishEvent.messageId, string)
    }

    /**
     * Lets the room know about a large lucky-gift payout. The text is sent as a real chat message
     * from the current user, so it reaches other listeners too.
     */
    private fun sendLuckyGiftMessage(event: RoomGiftEvent) {
        if ((event.luckyGift || event.boolLuckyGift)) {
            // The payout must exceed 10, and only the sender's own client sends it, so the
            // announcement goes out once.
            if (event.luckyGiftReward > 10) {
                if (event.uid == UserSession.getUserInfo()?.uid) {
                    val info = fragment.userPropInfo
                    val name = if (info?.mysteryManSimpleInfo != null) {
                        "X" + info.mysteryManSimpleInfo!!.mysteryId
                    } else {
                        UserSession.getUserInfo()?.userName
                    }
                    val msg = fragment.getString(
                        R.string.live_some_send_lucky_gift_reawrd,
                        name, event.giftNum.toString(), event.luckyGiftReward.toString()
                    )
                    MessageSender.getInstance().sendTextMessage(fragment.roomId,msg,
                        MessageExtra(
                            null,
                            info?.userVipVo?.levelPic,
                            info?.colorValue,
                            info?.bubbleBox,
                            info?.labelList,
                            null,
                            info?.role == ROLE_MANAGER || info?.role == ROLE_SUPER_MANAGER,
                            info?.fansTagUrl,
                            info?.fansTagBgUrl,
                            info?.fansClubName,
                            0,
                            null,
                            info?.imgContributeTopIcon,
                            null,
                            mysteryManSimpleInfo = info?.mysteryManSimpleInfo
                        ), null)
                }
            }
        }
    }

    // 麦位上锁事件
    private fun onSeatLock(event: LockSeatEvent) {
        // Seat numbers 1000 and 1001 are shown as the labels "VIP" and "BOSS". Any other number is
        // shown as it is.
        val seatNumText = when (event.seatNum) {
            1000 -> "VIP"
            1001 -> "BOSS"
            else -> event.seatNum.toString()
        }

        val content = if (event.status == 1) {
            // locked
            fragment.mActivity.getString(
                R.string.live_mic_phone_lock_by_num,
                seatNumText
            )

        } else {
            fragment.mActivity.getString(
                R.string.live_mic_phone_unlock_by_num,
                seatNumText
            )
        }

        addSystemMessage(MESSAGE_TYPE_SYSTEM_NOTICE, event.messageId, content)
    }
    /**
     * Marks the room as voting before re-sizing, because the thirtyFive and fifteen_default
     * heights depend on isVoteInProgress.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun voteStartEvent(message : VoteStartMessage) {
        if(!active) return
        fragment.isVoting = true
        val name = if (message.mysteryManSimpleInfo != null) {
            "X" + message.mysteryManSimpleInfo!!.mysteryId
        } else {
            message.nickName
        }
        val text = fragment.getString(R.string.live_room_start_a_vote, name)
        addSystemMessage(MESSAGE_TYPE_SYSTEM_NOTICE, message.messageId, text)
        adjustMessageHeight()
    }

    // 投票结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun voteResultEvent(message : VoteRankMessage) {
        // Clears the voting flag and re-sizes the list even when the vote list is empty. The
        // dialog and summary appear only when it has entries.
        if(!active) return
        fragment.isVoting = false
        if (message.voteList != null && message.voteList.isNotEmpty()) {
            VoteResultDialog.create(message.voteList).show(fragment.childFragmentManager, "vote_result")
            val sb = StringBuilder()
            sb.append(fragment.getString(R.string.live_room_vote_result)).append(":\n")
            // Each entry becomes "Top<rank> <name>:<num>". For example, two entries give "Top1
            // A:5" and "Top2 B:3" under the header line.
            message.voteList.forEachIndexed { index, item ->
                val name = if(item.mysteryManSimpleInfo != null) {
                    "X" + item.mysteryManSimpleInfo!!.mysteryId
                } else {
                    item.nickName
                }

                sb.append("Top${index + 1} $name:${item.num}\n")
            }

            // trim() removes the newline left after the last entry.
            addSystemMessage(MESSAGE_TYPE_SYSTEM_NOTICE, message.messageId, sb.toString().trim())
        }
        adjustMessageHeight()
    }

    /**
     * Pairs with pause(), which emptied the adapter, so the list is refilled on every resume.
     */
    override fun resume() {
        super.resume()
        sendWelcomeMessage()
    }

    /**
     * Replaces the text of a blocked message with the replacement content from the block info's
     * extra JSON.
     */
    override fun onMessageBlock(blockedMessageInfo: BlockedMessageInfo?) {
        if (blockedMessageInfo == null || blockedMessageInfo.blockMsgUId.isNullOrEmpty()) return
        val data = messageAdapter.data
        // Searches from the newest row backwards and stops at the first row whose UId matches.
        data.indices.reversed().forEach { index ->
            val item = data.getOrNull(index)
            if (item is McMessage && item.UId == blockedMessageInfo.blockMsgUId) {
                // If the extra cannot be parsed, the method returns and the row keeps its original
                // text.
                val entity = MCJsonUtil.parse(blockedMessageInfo.extra, BlockMessageExtraInfo::class.java) ?: return
                // Show the replacement text instead of the blocked content
                item.content = entity.replaceContent
                messageAdapter.notifyItemChanged(index)
                return
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomClearMsgEvent(event: RoomClearMsgEvent) {
        if(!active) return
        messageAdapter.setList(ArrayList())
        LiveRoomCacheInfo.messageList.clear()
        val name = if (event.mysteryManSimpleInfo != null) {
            "X" + event.mysteryManSimpleInfo?.mysteryId
        } else {
            event.nickName
        }
        val string = fragment.mActivity.getString(R.string.live_clear_msg_by_user, name)
        addSystemMessage(MESSAGE_TYPE_SYSTEM_NOTICE, event.messageId, string)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomClearMsgEvent(event: RoomThemeChangeMessage) {
        if (!active) return
        // The fold state is reset because the new theme starts with its seats unfolded for height
        // purposes.
        seatFolded = false
        val text = fragment.mActivity.getString(R.string.live_host_exchange_theme)
        when {
            // A theme change with messageId 0 is shown only when the host took control, and any
            // non-zero id is always shown. This is the same rule as onLockSeatEvent.
            event.messageId == 0 && event.hostTakeController -> addSystemMessage(MESSAGE_TYPE_SYSTEM_NOTICE, event.messageId, text)
            event.messageId != 0 -> addSystemMessage(MESSAGE_TYPE_SYSTEM_NOTICE, event.messageId, text)
            else -> {}
        }
    }

    /**
     * Zeroes the unread count and hides the hint before jumping to the last row.
     */
    private fun scrollToBottom() {
        newMsgCount = 0
        newMsgContainer.visibility = View.GONE
        messageRecycler.scrollToPosition(messageAdapter.itemCount - 1)
    }
    
    /**
     * Check if RecyclerView is at the bottom.
     *
     * @param recyclerView The RecyclerView to check.
     * @return True if at the bottom, otherwise false.
     */
    private fun isAtBottom(recyclerView: RecyclerView): Boolean {
        val layoutManager =
            recyclerView.layoutManager as? LinearLayoutManager ?: return false
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        // This allows one row of slack. For example, 10 visible children starting at position 20
        // with 31 items gives 31 >= 31, which counts as at the bottom.
        return visibleItemCount + firstVisibleItemPosition + 1 >= totalItemCount
    }

    /**
     * Replaces the host found in initViews, so getMessageScrollHost returns whichever host was set
     * last.
     */
    fun setScrollHost(scrollHost: NestedScrollableHost) {
        messageScrollHost = scrollHost
    }
    
    fun getMessageScrollHost(): NestedScrollableHost {
        return messageScrollHost
    }

    // 翻译单条消息
    private fun translateMessage(message: McMessage, translateTarget: String) {
        // The same preference is read again with "en" as the default, while translateTarget came
        // in with an empty default. Both values are handed on.
        val language = PrefsHelper.getDefault().getString("translate_target", "en")
        // The launch goes on the IO scope, which is cancelled together with the listener removal.
        scope.launch {
            translateMessageCoroutine(message, translateTarget, language)
        }
    }

    // 翻译消息协程
    private suspend fun translateMessageCoroutine(message: McMessage, translateTarget: String, language: String?) {
        // The coroutine runs on the IO scope, so the work is switched back to Main; the language
        // is identified and the message translated (TranslateMessageCoroutine.kt), then appended.
        withContext(Dispatchers.Main) {
            identifyAndTranslate(message, translateTarget, language)
        }
    }

    /**
     * Click type 1 toggles subscribe, type 2 opens sharing, and type 3 toggles the dislike flag.
     * The results come back through the announcement observers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun activityAnnounceMsgClickEvent(msgClickEvent: ActivityAnnounceMsgClickEvent) {
        if(!active) return
        // subscribe click
        if (msgClickEvent.type == 1) {
            // Sends 0 to undo a subscription and 1 to subscribe. The position is passed along so
            // the result can find its row.
            announcementViewModelLazy.value.activityAnnounceSub(msgClickEvent.id, if (msgClickEvent.haveSubscribe) 0 else 1, msgClickEvent.position)
        }
        // share
        if(msgClickEvent.type == 2) {
            // The announcement fields are copied into an ActivityAnnounceInfo for the friend
            // picker. The trailing positional values are fixed.
            val announceInfo = ActivityAnnounceInfo(id = msgClickEvent.id,
                title = msgClickEvent.title,
                content = msgClickEvent.content,
                picUrl = msgClickEvent.picUrl,
                effectiveStartTime = msgClickEvent.effectiveStartTime,
                effectiveEndTime = msgClickEvent.effectiveEndTime,
                dateline = msgClickEvent.dateline,
                subscribeNum = msgClickEvent.subscribeNum,
                shareNum = msgClickEvent.shareNum,
                unlikeNum = msgClickEvent.unlikeNum,
                haveSubscribe = msgClickEvent.haveSubscribe,
                beUnlike = msgClickEvent.beUnlike,
                unReadNum = msgClickEvent.unReadNum,
                0, false, 0)
            MessageRouter.openFriendSelect(announceInfo,1)
        }
        // like
        if(msgClickEvent.type == 3) {
            // Sends 0 to undo a dislike and 1 to set it, with the row position passed along.
            announcementViewModelLazy.value.activityAnnounceLike(msgClickEvent.id, if (msgClickEvent.beUnlike) 0 else 1, msgClickEvent.position)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun activityAnnounceShareEvent(event: ActivityAnnounceShareEvent) {
        var announcementId = -1
        // The loop does not break, so if several rows share the id, the last matching position is
        // the one used.
        for (i in 0 until messageAdapter.data.size) {
            val announcementMessage = messageAdapter.data[i] as? ActivityAnnounceMessage
            if (announcementMessage?.id == event.announceId) {
                announcementId = i
            }
        }
        if (announcementId != -1) {
            announcementViewModelLazy.value.activityAnnounceShare(event.announceId, announcementId, event.count)
        }
    }


    // 投票开始或结束
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun ballotStartEvent(message: BallotStartEvent) {
        // Status 0 takes the start content and its color. Any other status takes the end content
        // and color.
        val content = if (message.status == 0) message.cursorStartContent.getMessageByLanguage() else message.cursorEndContent.getMessageByLanguage()
        val ballotMsg = BallotMessage( content, message.status)
        ballotMsg.messageId = message.messageId
        ballotMsg.type = MESSAGE_TYPE_BALLOT
        ballotMsg.roomId = fragment.roomId
        ballotMsg.content = content
        ballotMsg.textColor = if (message.status == 0) {
            message.cursorStartContent.textColor
        } else {
            message.cursorEndContent.textColor
        }
        receiveNewMessage(ballotMsg)
    }

    companion object {
        /**
         * Greetings for joining users. appendMessage picks one at random and prefixes it with "@"
         * and the user's name.
         */
        private val welcomeTexts = listOf(
            "welcome to my room! It's great to see you!",
            "welcome! Let's kick off an exciting livestream together!",
            "thanks for joining!",
            "it's always a pleasure to see you here.",
            "thanks for being here!",
            "your support means a lot to me～",
            "huge thanks to join!"
        )
    }
}
