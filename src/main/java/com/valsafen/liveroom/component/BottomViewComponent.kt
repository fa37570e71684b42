/*
 * Drives the live room's bottom bar. It finds the bar's buttons in the room's content view and
 * routes their clicks to the gift, PK, more, share, mic-list and conversation dialogs. It keeps
 * badges and the PK icon in step with EventBus events. Setup runs in onHidden, which takes the
 * host activity, subscribes to EventBus, binds views and starts LiveData observers; onVisible
 * unsubscribes and dismisses any PK dialog it still holds. Room entry data fills roomInfo and the
 * mute flag, which the gift and input paths read, while user props, PK user and mic-seat state are
 * read from and written back to the owning LiveRoomFragment.
 */
package com.valsafen.liveroom.component

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import com.valsafen.base.core.BaseComponent
import com.valsafen.common.model.OpenGiftPanelFromDisplayEvent
import com.valsafen.common.model.RefreshTotalUnReadCountEvent
import com.valsafen.common.utils.ClickUtils
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.CryptoUtils
import com.valsafen.im.service.IIMService
import com.valsafen.im.service.event.FansClubJoinedEvent
import com.valsafen.im.service.event.FansClubLevelUpEvent
import com.valsafen.im.service.event.mic.MaiQueueCountEvent
import com.valsafen.im.service.model.LiveRoomDisplayGiftLightUpdateEvent
import com.valsafen.im.service.model.PKUserInfo
import com.valsafen.im.service.model.ShareLiveRoom
import com.valsafen.liveroom.R
import com.valsafen.liveroom.dialog.ConversationListDialogFragment
import com.valsafen.liveroom.dialog.MicListDialogFragment
import com.valsafen.liveroom.dialog.NewMorePanelDialogFragment
import com.valsafen.liveroom.dialog.ChatRoomGameDialogFragment
import com.valsafen.liveroom.dialog.OnlineAudienceDialogFragment
import com.valsafen.liveroom.dialog.PKIngDialogFragment
import com.valsafen.liveroom.dialog.PkInvitePanelDialogFragment
import com.valsafen.liveroom.dialog.TeamPkConnectPanelDialogFragment
import com.valsafen.liveroom.entity.event.DanmuSendEvent
import com.valsafen.liveroom.entity.event.PKCallingEvent
import com.valsafen.liveroom.entity.event.PKStartEvent
import com.valsafen.liveroom.entity.event.ShowGiftDialogEvent
import com.valsafen.liveroom.entity.event.ShowLiveInputEvent
import com.valsafen.liveroom.entity.event.TextStickerUpdateEvent
import com.valsafen.liveroom.entity.message.DisableSendMsgEvent
import com.valsafen.liveroom.entity.message.MicSeatSetEvent
import com.valsafen.liveroom.view.LiveRoomActivity
import com.valsafen.liveroom.view.LiveRoomFragment
import com.valsafen.liveroom.viewmodel.ChatRoomViewModel
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel
import com.valsafen.network.business.entity.liveroom.ROLE_NORMAL
import com.valsafen.network.business.entity.liveroom.RoomFreeGiftInfo
import com.valsafen.network.business.entity.liveroom.RoomInfo
import com.valsafen.network.business.entity.manager.PersonalATEvent
import com.valsafen.share.ShareDialogFragment
import com.valsafen.track.TrackEventRecorder
import com.valsafen.webview.baishun.GameLauncher
import com.valsafen.widget.gift.GiftDialogFragment
import com.valsafen.network.business.entity.gift.GiftCategory
import com.lib.live.LiveRoomManager2
import com.lib.live.viewmodel.LivePreviewViewModel
import app.json.MCJsonUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.alibaba.android.arouter.launcher.ARouter
import app.nav.LoginRouter
import app.user.AppConfigManager
import app.user.UserSession

class BottomViewComponent(
    viewModel: LiveRoomViewModel,
    contentView: View,
    fragment: LiveRoomFragment,
) : BaseComponent(), View.OnClickListener {

    /**
     * Constructor arguments are kept as fields so that EventBus handlers and click paths running
     * later can reach the room fragment, its ViewModel and the content view.
     */
    private val liveRoomViewModel: LiveRoomViewModel = viewModel
    private val rootView: View = contentView
    private val liveRoomFragment: LiveRoomFragment = fragment

    /** ViewModels **/

    private val chatRoomViewModel: ChatRoomViewModel by liveRoomFragment.viewModels()
    /**
     * Both ViewModels come from the room fragment's viewModels(), so they are created lazily on
     * first use and shared with anything else that asks the same fragment for the same class.
     */
    private val livePreviewViewModel: LivePreviewViewModel by liveRoomFragment.viewModels()

    /** ViewModels **/

    /** Views **/

    private lateinit var messageView: ImageView
    /**
     * All view fields here are lateinit and filled only by bindViews, so touching one before
     * onHidden has run throws UninitializedPropertyAccessException.
     */
    private lateinit var moreView: ImageView
    private lateinit var giftView: ImageView
    private lateinit var pkView: ImageView
    private lateinit var maiFrame: FrameLayout
    /**
     * Guide hint, shown while the loaded user props carry liveGeneralGuide and hidden again when
     * the more panel opens.
     */
    private lateinit var translateView: View
    /**
     * Dot on the message button, shown when RefreshTotalUnReadCountEvent reports a count above
     * zero.
     */
    private lateinit var unreadView: View

    private lateinit var hostInputView: ImageView
    private lateinit var audienceInputView: ImageView

    /**
     * Shows the mic queue length as "x" plus the count, e.g. "x3", and is hidden when the count is
     * zero or less.
     */
    private lateinit var maiUnreadCountView: TextView

    /** Views **/

    private var randomPkCalling = false
    /**
     * Set from outside through setPkConnected; together with a non-null pkUser it makes the PK
     * button open the ongoing-PK dialog.
     */
    private var pkConnected = false
    private var pkUser: PKUserInfo? = null

    /**
     * Latest room data from enterLiveData; it stays null until entry data arrives, and while it is
     * null an audience member cannot open the gift dialog.
     */
    private var roomInfo: RoomInfo? = null
    /**
     * Gift categories last reported by an open gift dialog, handed to the next one; the
     * display-gift-light and free-gift events set it back to null so the next dialog gets none.
     */
    private var giftList: List<GiftCategory>? = null

    /**
     * Set from enterLiveData's boolMuzzled and by DisableSendMsgEvent for the current user; when
     * true, the input and @ paths show a toast instead of opening input.
     */
    private var sendMsgDisabled = false

    /**
     * Assigned in onHidden; the handlers that show dialogs or toasts rely on it already being set.
     */
    private lateinit var liveRoomActivity: LiveRoomActivity
    /**
     * PK dialog references are kept so that onVisible can dismiss them and the PK event handlers
     * can reach an open instance.
     */
    private var pkIngFragment: PKIngDialogFragment? = null
    private var pkInvitePanelFragment: PkInvitePanelDialogFragment? = null
    /**
     * Looked up through ARouter in onHidden and cast to a nullable type; it is only used through
     * safe calls.
     */
    private var imService: IIMService? = null

    /**
     * Records a click for the current user under Living_Operation for the anchor and
     * Room_Operation for everyone else; with no signed-in user, toString on the null uid gives the
     * string "null".
     */
    private fun trackOperation(type: String) {
        val userInfo = UserSession.userInfo
        TrackEventRecorder.enqueue(
            userInfo?.uid.toString(),
            if (liveRoomFragment.isAnchor()) "Living_Operation" else "Room_Operation", type
        )
    }

    /**
     * Looks up the bar's views in rootView and sends their clicks to onClick; it must run before
     * any observer or event handler touches the view fields.
     */
    private fun bindViews() {
        audienceInputView = rootView.findViewById(R.id.live_iv_room_bottom_input_audience)
        hostInputView = rootView.findViewById(R.id.live_iv_room_bottom_input_host)
        pkView = rootView.findViewById(R.id.live_iv_room_bottom_pk)
        giftView = rootView.findViewById(R.id.live_iv_room_bottom_gift)
        moreView = rootView.findViewById(R.id.live_iv_room_bottom_more)
        unreadView = rootView.findViewById(R.id.live_iv_room_message_unread)
        translateView = rootView.findViewById(R.id.live_iv_room_translate)

        messageView = rootView.findViewById(R.id.live_iv_room_bottom_message)
        maiFrame = rootView.findViewById(R.id.live_fl_room_bottom_mai)
        maiUnreadCountView = rootView.findViewById(R.id.live_tv_room_bottom_mai_unread)

        audienceInputView.setOnClickListener(this)
        hostInputView.setOnClickListener(this)
        pkView.setOnClickListener(this)
        giftView.setOnClickListener(this)
        moreView.setOnClickListener(this)
        messageView.setOnClickListener(this)
        maiFrame.setOnClickListener(this)

        // Only an anchor in room type 1 gets the PK button and host input swapped in; every other
        // case keeps the layout's own visibility.
        if (liveRoomFragment.isAnchor() && liveRoomFragment.roomType == 1) {
            pkView.visibility = View.VISIBLE
            hostInputView.visibility = View.VISIBLE
            audienceInputView.visibility = View.GONE
        }
    }

    /**
     * Builds the share data, collects the room fragment's state and opens the more panel for the
     * given preview id, which is 0 when there is no preview.
     */
    private fun showMorePanel(previewId: Int) {
        translateView.visibility = View.GONE
        trackOperation("tool")
        // Prefers the entered room's data; without it, the current user is treated as the anchor
        // and a stream id is generated from their uid.
        val liveRoom = if (roomInfo != null) {
            ShareLiveRoom(
                roomId = roomInfo!!.roomId,
                roomAnchorUid = roomInfo!!.roomAnchorUid,
                streamId = liveRoomFragment.getStreamId2(),
                roomName = roomInfo!!.title,
                roomAnchorNickName = roomInfo!!.roomAnchorNickName,
                anchorAvatar = roomInfo!!.avatar,
                background = roomInfo!!.background,
                roomType = liveRoomFragment.roomType
            )
        } else {
            // With no room data and no signed-in user there is nothing to build the share data
            // from, so no panel opens.
            val userInfo = UserSession.userInfo ?: return
            ShareLiveRoom(
                roomId = liveRoomFragment.roomId,
                roomAnchorUid = userInfo.uid,
                streamId = LiveRoomManager2.instance.getStreamService().generateStreamId(userInfo.uid),
                roomName = liveRoomFragment.currentRoomCode,
                roomAnchorNickName = userInfo.userName,
                anchorAvatar = userInfo.avatar,
                background = liveRoomFragment.backgroundUrl,
                roomType = liveRoomFragment.roomType
            )
        }

        chatRoomViewModel.readNewOperation(1)

        val id = liveRoomFragment.roomId
        val role = liveRoomFragment.userPropInfo?.role ?: ROLE_NORMAL
        // Read here, before the flag is cleared at the end of this method, so the panel receives
        // the value as it was at opening.
        var liveGeneralGuide = liveRoomFragment.userPropInfo?.liveGeneralGuide ?: false
        val isAnchor = liveRoomFragment.isAnchor()
        val liveType = liveRoomFragment.roomType
        val userPropInfo = liveRoomFragment.userPropInfo
        val linkedMic = liveRoomFragment.isLinkedMic()
        val shareLiveRoom = liveRoom
        val backgroundImage = liveRoomFragment.backgroundUrl
        val currentRoomCode = liveRoomFragment.currentRoomCode

        // A cameraFacing of -1 falls back to the create layer's liveType, which may itself be null
        // and then becomes 0 at liveCamera. For example, cameraFacing 1 passes 1, while
        // cameraFacing -1 with no create layer passes 0.
        var layerStatus = if (liveRoomFragment.cameraFacing == -1) {
            liveRoomFragment.createLiveRoomLayer?.liveType
        } else {
            liveRoomFragment.cameraFacing
        }

        // A chat room's tools (seats, vote, ballot, music) are in its own panel.
        val moreDialog = if (liveType == 2) ChatRoomGameDialogFragment.newInstance(id, role, liveRoomFragment.isVoting,
            liveRoomFragment.themeType == "thirtyFive", liveGeneralGuide, previewId, liveRoomFragment.mysteryManInfo != null)
        else NewMorePanelDialogFragment.newInstance(
            roomId = id,
            userRole = role,
            isHost = isAnchor,
            liveType = liveType,
            userProp = userPropInfo,
            beautyCanUse = linkedMic,
            shareLiveRoom = shareLiveRoom,
            roomCover = backgroundImage,
            roomTitle = currentRoomCode,
            generalGuide = liveGeneralGuide,
            liveCamera = layerStatus ?: 0,
            livePreviewId = previewId,
            isMystery = liveRoomFragment.mysteryManInfo != null
        ).apply {
            // Only the general panel gets the beauty manager; the room type 2 panel is built
            // without it.
            this.setBeautyManager(liveRoomFragment.beautyManager)
        }
        // The show is posted to the decor view so it runs on a later main-loop pass, and it is
        // skipped if the activity is finishing or destroyed by then. show can still throw, for
        // example when the fragment manager has already saved its state, so the exception is
        // caught and printed.
        liveRoomActivity.window.decorView.post {
            if (!liveRoomActivity.isFinishing && !liveRoomActivity.isDestroyed) {
                try {
                    moreDialog.show(liveRoomActivity.supportFragmentManager, "MorePanelDialogFragment")
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
        // Cleared right away, while the dialog is still only queued, so that later openings pass
        // false for the guide.
        liveRoomFragment.userPropInfo?.liveGeneralGuide = false
    }

    /**
     * Wires the LiveData this bar depends on, with this component as lifecycle owner so the
     * observers follow its lifecycle.
     */
    private fun observeLiveData() {
        // Room entry data supplies roomInfo and the initial mute state; a later
        // DisableSendMsgEvent can overwrite that mute state.
        liveRoomViewModel.enterLiveData.observe(this) {
            roomInfo = it
            sendMsgDisabled = it.boolMuzzled
        }
        // This observer only ever shows the hint; hiding it is left to showMorePanel.
        liveRoomViewModel.userPropLiveData.observe(this) {
            if (it.liveGeneralGuide) translateView.visibility = View.VISIBLE
        }
        // Mirrors the preview request's loading flag with the shared progress dialog: shown while
        // loading, dismissed otherwise.
        livePreviewViewModel.loadingLiveData.observe(this) {
            if (it!!) {
                GameLauncher.showProgressDialog()
            } else {
                GameLauncher.dismissProgressDialog()
            }
        }
        // Delivers the result of the anchor's preview request made in onClick; a null result still
        // opens the panel, with preview id 0.
        livePreviewViewModel.getPreviewMoreLiveData.observe(this) {
            if (it == null) showMorePanel(0) else showMorePanel(it.id)
        }

        // User props are requested up front only when liveState is 2: a chat room, or a viewer
        // (identity 2), whose input and prices read them.
        if (liveRoomFragment.roomType == 2 || liveRoomFragment.liveRoom?.identityType == 2) {
            liveRoomViewModel.getUserProp(liveRoomFragment.roomId)
        }
    }

    /**
     * Picks a PK dialog. Since && binds tighter than ||, the ongoing-PK dialog opens when a
     * connected PK has a pkUser, or when the anchor's fragment holds a pkUserInfo. The fragment's
     * pkUserInfo is preferred, and in either case at least one of the two is non-null. Otherwise a
     * started team PK opens the team panel, and the default is the invite panel.
     */
    fun showPkDialog() {
        if (pkConnected && pkUser != null || liveRoomFragment.isAnchor() && liveRoomFragment.pkUserInfo != null) {
            pkIngFragment = PKIngDialogFragment.newInstance(liveRoomFragment.roomId, liveRoomFragment.pkUserInfo ?: pkUser!!, liveRoomFragment.isTeamPkStarted())
            pkIngFragment?.showNow(liveRoomActivity.supportFragmentManager, "inPkFragment")
        } else {
            val isTeamPk = liveRoomFragment.isTeamPkStarted()
            if (isTeamPk) {
                val dialog = TeamPkConnectPanelDialogFragment.newInstance(liveRoomFragment.roomId)
                dialog.showNow(liveRoomActivity.supportFragmentManager, "teamPkMemberFragment")
            } else {
                pkInvitePanelFragment = PkInvitePanelDialogFragment.newInstance(
                    false,
                    liveRoomFragment.roomId,
                    randomPkCalling,
                    liveRoomFragment.isLianMaiPaused()
                )
                // The invite panel goes to the room fragment's child manager, whereas the other PK
                // dialogs use the activity's manager.
                pkInvitePanelFragment?.showNow(liveRoomFragment.childFragmentManager, "pkFragment")
            }
        }
    }

    /**
     * Stored for showPkDialog. Passing false or null sends the button to the invite or team panel,
     * unless the anchor's fragment holds a pkUserInfo.
     */
    fun setPkConnected(connect: Boolean, pkUserInfo: PKUserInfo?) {
        pkConnected = connect
        pkUser = pkUserInfo
    }

    /**
     * An @ action opens live input carrying the event, as long as messaging is allowed and user
     * props are loaded. With no props it does nothing. When muted, it shows a toast, but only if
     * the activity is still alive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun atEvent(event: PersonalATEvent) {
        if (!sendMsgDisabled) {
            liveRoomFragment.userPropInfo ?: return
            EventBus.getDefault().post(ShowLiveInputEvent(liveRoomFragment.roomId, liveRoomFragment.userPropInfo!!, event))
        } else {
            if (!liveRoomActivity.isFinishing && !liveRoomActivity.isDestroyed)
                ContextUtils.showToast(liveRoomActivity, liveRoomActivity.getString(R.string.live_you_have_be_disable_send_msg))
        }
    }

    /**
     * Stores the remaining count reported after a send: type 1 updates hornRemainNum, type 2
     * updates barrageRemainNum, and other types change nothing. It assumes user props and their
     * VIP data are loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun danmuSendSuccessEvent(event: DanmuSendEvent) {
        if (event.type == 1) {
            liveRoomFragment.userPropInfo!!.userVipVo!!.hornRemainNum = event.remainNum
        } else if (event.type == 2) {
            liveRoomFragment.userPropInfo!!.userVipVo!!.barrageRemainNum = event.remainNum
        }
    }

    /**
     * For the current user only, copies the new fan-club badge data into the local props and then
     * asks the ViewModel for fresh props.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun fanLevelUpEvent(event: FansClubLevelUpEvent) {
        val userInfo = UserSession.userInfo ?: return
        if (event.uid == userInfo.uid && liveRoomFragment.userPropInfo != null) {
            liveRoomFragment.userPropInfo!!.fansTagUrl = event.fansTagUrl
            liveRoomFragment.userPropInfo!!.fansTagBgUrl = event.fansTagBgUrl
            liveRoomFragment.userPropInfo!!.fansClubName = event.fansClubName
            liveRoomViewModel.getUserProp(liveRoomFragment.roomId)
        }
    }

    /**
     * Unsubscribes from EventBus and dismisses any PK dialog still held, using state-loss-tolerant
     * dismissal so it works after state is saved, then drops the references.
     */
    override fun onVisible(owner: LifecycleOwner) {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        pkIngFragment?.dismissAllowingStateLoss()
        pkIngFragment = null
        pkInvitePanelFragment?.dismissAllowingStateLoss()
        pkInvitePanelFragment = null
    }

    /**
     * Same badge copy as fanLevelUpEvent, but it updates the local props only and does not
     * refetch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun joinFansClubEvent(event: FansClubJoinedEvent) {
        val userInfo = UserSession.userInfo ?: return
        if (event.uid == userInfo.uid && liveRoomFragment.userPropInfo != null) {
            liveRoomFragment.userPropInfo!!.fansTagUrl = event.fansTagUrl
            liveRoomFragment.userPropInfo!!.fansTagBgUrl = event.fansTagBgUrl
            liveRoomFragment.userPropInfo!!.fansClubName = event.fansClubName
        }
    }

    /**
     * Runs this component's setup. The host activity is taken first because later steps and the
     * handlers use it. Unregistering before registering keeps a repeated call from failing, since
     * EventBus refuses to register the same subscriber twice. Views are bound before the observers
     * start, because the guide observer writes to translateView.
     */
    override fun onHidden(owner: LifecycleOwner) {
        liveRoomActivity = liveRoomFragment.hostActivity
        imService = ARouter.getInstance().navigation(IIMService::class.java) as IIMService?
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        EventBus.getDefault().register(this)
        bindViews()
        observeLiveData()
        imService?.updateUnReadMsgCount()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveRoomDisplayGiftLightUpdateEvent(event: LiveRoomDisplayGiftLightUpdateEvent) {
        // Cache reset; see giftList.
        giftList = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun maiQueueCountEvent(event: MaiQueueCountEvent) {
        // A count of 0 still sets the text to "x0", but the view is then hidden.
        maiUnreadCountView.text = "x${event.lineUpNum}"
        if (event.lineUpNum > 0) {
            maiUnreadCountView.visibility = View.VISIBLE
        } else {
            maiUnreadCountView.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun micSeatOnEvent(event: MicSeatSetEvent) {
        // Keeps the fragment's micSeatOn current, since the mic list dialog reads it when it
        // opens.
        liveRoomFragment.micSeatOn = event.micSeatOn
    }

    override fun onClick(v: View?) {
        // Taps that ClickUtils counts as too fast are dropped before any dispatch; the rest are
        // matched to the bound views by identity.
        if (ClickUtils.isFastClick()) {
            return
        }
        if (v === moreView && UserSession.isLoggedIn()) {
            val shareLiveRoom = if (roomInfo != null) {
                ShareLiveRoom(
                    roomId = roomInfo!!.roomId,
                    roomAnchorUid = roomInfo!!.roomAnchorUid,
                    streamId = liveRoomFragment.getStreamId2(),
                    roomName = roomInfo!!.title,
                    roomAnchorNickName = roomInfo!!.roomAnchorNickName,
                    anchorAvatar = roomInfo!!.avatar,
                    background = roomInfo!!.background,
                    roomType = liveRoomFragment.roomType
                )
            } else {
                val userInfo = UserSession.userInfo ?: return
                ShareLiveRoom(
                    roomId = liveRoomFragment.roomId,
                    roomAnchorUid = userInfo.uid,
                    streamId = LiveRoomManager2.instance.getStreamService().generateStreamId(userInfo.uid),
                    roomName = liveRoomFragment.currentRoomCode,
                    roomAnchorNickName = userInfo.userName,
                    anchorAvatar = userInfo.avatar,
                    background = liveRoomFragment.backgroundUrl,
                    roomType = liveRoomFragment.roomType
                )
            }
            // The share data is serialized to JSON and encrypted before it goes to the share
            // dialog; with no app config, no dialog is shown.
            val jsonData = CryptoUtils.encryptAes(MCJsonUtil.toJson(shareLiveRoom))
            AppConfigManager.getAppConfigInfo()?.let { info ->
                val shareUrl = info.h5Management.liveStreaming + "?v="
                val dialog = ShareDialogFragment.newInstanceWithJson(
                    targetId = liveRoomFragment.roomId,
                    shareType = 2,
                    router = if (liveRoomFragment.isAnchor()) "living" else "room",
                    sharePath = shareUrl,
                    shareJson = jsonData!!
                )
                dialog.showNow(liveRoomFragment.childFragmentManager, "ShareDialogFragment")
            }
            return
        }
        if (UserSession.isLoggedIn()) {
            LoginRouter.openLoginCancelable(true)
            return
        }
        // Opens text input through ShowLiveInputEvent in the same way as atEvent, but with no @
        // event attached.
        if (v === audienceInputView || v === hostInputView) {
            trackOperation("chat")
            if (!sendMsgDisabled) {
                liveRoomFragment.userPropInfo ?: return
                EventBus.getDefault().post(ShowLiveInputEvent(liveRoomFragment.roomId, liveRoomFragment.userPropInfo!!, null))
            } else {
                ContextUtils.showToast(liveRoomActivity, liveRoomActivity.getString(R.string.live_you_have_be_disable_send_msg))
            }
        } else if (v === giftView) {
            showGiftDialog()
        } else if (v === moreView) {
            if (liveRoomFragment.isAnchor()) {
                livePreviewViewModel.getLivePreviewMore(liveRoomFragment.getAnchorUid2())
            } else {
                showMorePanel(0)
            }
        } else if (v === messageView) {
            trackOperation("message")
            ConversationListDialogFragment().show(liveRoomActivity.supportFragmentManager, "ConversationDialog")
        } else if (v === pkView) {
            trackOperation("PK")
            showPkDialog()
        } else if (v === maiFrame) {
            // The mic list is told whether a PK user is set and whether the mystery state is on,
            // along with the current mic-seat flag and the room type.
            val pk = liveRoomFragment.pkUserInfo != null
            MicListDialogFragment.newInstance(
                liveRoomFragment.roomId,
                liveRoomFragment.isAnchor(),
                liveRoomFragment.micSeatOn,
                liveRoomFragment.roomType,
                pk,
                liveRoomFragment.mysteryManInfo != null
            ).showNow(liveRoomActivity.supportFragmentManager, "MicList")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDisableSendMsgEvent(event: DisableSendMsgEvent) {
        // Applies only to the current user: a status of 1 mutes, and any other status unmutes.
        if (UserSession.userInfo?.uid == event.targetUid) {
            sendMsgDisabled = event.status == 1
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenGiftPanelFromDisplayEvent(event: OpenGiftPanelFromDisplayEvent) {
        // Skipped for room type 2. It passes 6 as from, which sends showGiftDialog down its
        // argsFrom branch and preselects the event's gift and count.
        if (liveRoomFragment.roomType != 2) showGiftDialog(event.giftId, event.giftCount, 6)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTextStickerUpdateEvent(event: TextStickerUpdateEvent) {
        liveRoomFragment.userPropInfo?.lastStickerVo = event.textSticker
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUnReadMessageCountEvent(event: RefreshTotalUnReadCountEvent) {
        if (event.unReadCount > 0) {
            unreadView.visibility = View.VISIBLE
        } else {
            unreadView.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pkCallingEvent(event: PKCallingEvent) {
        // randomPkCalling is true only for a random call that is showing. When showing, the PK
        // button gets the inviting animation, started right away; otherwise it goes back to the
        // static icon.
        randomPkCalling = event.show && event.isRandom
        if (event.show) {
            val drawable = ContextCompat.getDrawable(liveRoomActivity, R.drawable.live_anim_pk_inviting) as AnimationDrawable
            pkView.setImageDrawable(drawable)
            drawable.start()
        } else {
            pkView.setImageResource(R.drawable.live_icon_bottom_pk)
        }
        // A non-random call event, whether shown or not, dismisses the invite panel if one is
        // open.
        if (!event.isRandom) {
            pkInvitePanelFragment?.dismissAllowingStateLoss()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pkStartEvent(event: PKStartEvent) {
        // Ignored while the component is not active; otherwise it marks PK as showing on the
        // fragment and tells an open ongoing-PK dialog whether this is a team PK.
        if (!active) return
        liveRoomFragment.setPkShowing(true)
        pkIngFragment?.setPk(liveRoomFragment.isTeamPkStarted())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun roomFreeGiftInfoEvent(event: RoomFreeGiftInfo) {
        // Same cache reset as the display-gift-light event, triggered here by free gift info.
        giftList = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showGiftDialogEvent(event: ShowGiftDialogEvent) {
        // Opens the gift dialog at the event's gift id, with count 1 and no from value.
        showGiftDialog(event.giftId)
    }

    /**
     * Opens the gift dialog for the room. Audience members need roomInfo; the anchor does not.
     * from -1 is the default and means no argsFrom.
     */
    fun showGiftDialog(giftId: Int? = null, defaultGiftCount: Int = 1, from: Int = -1) {
        val isAnchor = liveRoomFragment.isAnchor()
        if (!isAnchor && roomInfo == null) {
            return
        }
        val hasLianMaiSeats = liveRoomFragment.hasLianMaiSeats()

        // First match wins: roomType 3 gives 3, mic seats give 2, and anything else gives 0.
        val scene = when {
            liveRoomFragment.roomType == 3 -> 3
            hasLianMaiSeats -> 2
            else -> 0
        }
        // Same order as scene, then the PK checks: a showing PK or a set pkUserInfo gives 3, a
        // started team PK gives 4, and otherwise 0. Example: roomType 1 with no seats and
        // pkUserInfo set gives scene 0 and activityScene 3.
        val activityScene = when {
            liveRoomFragment.roomType == 3 -> 2
            hasLianMaiSeats -> 1
            liveRoomFragment.isPkShowing() || liveRoomFragment.pkUserInfo != null -> 3
            liveRoomFragment.isTeamPkStarted() -> 4
            else -> 0
        }
        // The anchor sends no anchor uid; audience members send to the room's anchor
        val anchor = if (isAnchor) {
            0
        } else if (roomInfo != null) {
            roomInfo!!.roomAnchorUid
        } else {
            0
        }
        // Both calls pass the same arguments, except that only a from other than -1 is passed on
        // as argsFrom.
        val dialog = if (from != -1) {
            GiftDialogFragment.newInstanceFromLive(
                scene,
                liveRoomFragment.roomId,
                anchor,
                giftId ?: 0,
                isAnchor,
                "",
                giftList,
                liveType = activityScene,
                giftUsers = liveRoomFragment.buildGiftUserList(),
                argsFrom = from,
                giftCount = defaultGiftCount
            )
        } else {
            GiftDialogFragment.newInstanceFromLive(
                scene,
                liveRoomFragment.roomId,
                anchor,
                giftId ?: 0,
                isAnchor,
                "",
                giftList,
                liveType = activityScene,
                giftUsers = liveRoomFragment.buildGiftUserList(),
                giftCount = defaultGiftCount
            )
        }
        // The dialog reports its gift categories back, so the next dialog can be given them
        // through giftList.
        dialog.setGiftListListener(object : GiftDialogFragment.GiftListListener {
            override fun onGiftsChanged(gifts: List<GiftCategory>) {
                giftList = gifts
            }
        })
        // On the dialog's send action, opens the online audience dialog for this room in the
        // activity's fragment manager, passing 100 as its third argument.
        dialog.setDismissListener(object : GiftDialogFragment.SendActionListener {
            override fun onSendAction() {
                val userDialog = OnlineAudienceDialogFragment.newInstance(
                    liveRoomFragment.roomId,
                    liveRoomFragment.isAnchor(),
                    100
                )
                userDialog.showNow(liveRoomActivity.supportFragmentManager, "giftSelectUser")
            }
        })
        // showNow commits synchronously, unlike the posted show used for the more panel.
        dialog.showNow(liveRoomActivity.supportFragmentManager, "GiftDialogFragment")
    }
}
