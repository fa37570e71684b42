/*
 * Runs one live room screen. The fragment reads the LiveRoom from its arguments and inflates view
 * stubs for the layers that room needs: create-room, party seats, chat mic seats, PK, team PK,
 * function layer, gift animation and audience finish. Each inflated layer is built and registered
 * as a component, and LiveData observers and EventBus subscribers then drive those components.
 * Entering starts in destroyComponents, which logs in to the RTC room, starts playback and calls
 * enterLiveRoom or the password check; the enterLiveData observer then stores the RoomInfo and
 * lays out the screen for room type 1, 2 or 3. startComponents, exitRoom and clearRoomState undo
 * this by stopping streams, clearing LiveRoomCacheInfo and logging out. RoomLoginCallback,
 * StreamCallback and FragmentHandler hold the fragment through a WeakReference, and
 * FragmentHandler delivers the delayed follow invite, the auto-finish and the loading messages on
 * the main looper.
 */
package com.valsafen.liveroom.view

import com.valsafen.common.model.AGORA_TYPE
import view.adapter.BaseBindingAdapter
import android.os.Bundle
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import com.valsafen.base.widget.SingleConfirmDialog
import com.valsafen.common.model.LiveStreamItem
import com.valsafen.common.model.MineUserInfo
import com.valsafen.common.model.MysteryManSimpleInfo
import com.valsafen.im.service.model.PKUserInfo
import com.valsafen.liveroom.component.AudienceLiveFinishComponent
import com.valsafen.liveroom.component.CreateLiveRoomLayer
import com.valsafen.liveroom.component.GiftAnimLayer
import com.valsafen.liveroom.component.InputComponent
import com.valsafen.liveroom.component.LianMaiComponent
import com.valsafen.liveroom.component.LiveRoomFunctionLayer
import com.valsafen.liveroom.component.MicSeatsComponent
import com.valsafen.liveroom.component.MusicPlayerComponent
import com.valsafen.liveroom.component.PKComponent
import com.valsafen.liveroom.component.PartyRoomComponent
import com.valsafen.liveroom.component.TeamPkComponent
import com.valsafen.liveroom.component.TextStickerComponent
import com.valsafen.liveroom.dialog.InviteFollowHostDialogFragment
import com.valsafen.liveroom.entity.ChatRoomInputMode
import com.valsafen.liveroom.entity.message.LiveFinishEvent
import com.valsafen.liveroom.viewmodel.ChatRoomViewModel
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel
import com.valsafen.liveroom.viewmodel.PKViewModel
import com.valsafen.liveroom.viewmodel.PartyLiveViewModel
import com.valsafen.liveroom.viewmodel.SongStationViewModel
import com.valsafen.liveroom.viewmodel.TeamPkViewModel
import com.valsafen.network.business.entity.liveroom.ROLE_HOST
import com.valsafen.network.business.entity.liveroom.ROLE_NORMAL
import com.valsafen.network.business.entity.liveroom.RoomInfo
import com.valsafen.network.business.entity.liveroom.TeamMemberInfo
import com.valsafen.network.business.entity.liveroom.UserPropInfo
import com.valsafen.network.business.entity.main.LiveRoom
import com.valsafen.service.ILoginSdkRoomCallback
import com.valsafen.view.dialog.ChatRoomPwdDialog
import com.valsafen.viewmodel.SystemViewModel
import com.lib.live.beauty.BeautyProcessor2
import com.lib.live.beauty.BeautySettings
import com.lib.live.beauty.BeautyVideoProcessHandler
import com.lib.live.component.ArGiftComponent
import app.liveroom.binding.LiveRoomBinding2
import app.beauty.BeautyType
import pub.devrel.easypermissions.EasyPermissions
import clearscreen.TransitionHelper
import app.user.UserSession
import java.util.Timer
import java.util.TimerTask
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import live.room.effect.SpeakAnimator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.valsafen.common.utils.ContextUtils
import com.valsafen.im.service.event.VIPUpgradedNoticeEvent
import com.valsafen.liveroom.dialog.MysteriousManDialogFragment
import com.valsafen.liveroom.dialog.PersonalInfoDialogFragment
import com.valsafen.liveroom.entity.WishUpdateEvent
import com.valsafen.liveroom.entity.event.JudgePwdStatusEvent
import com.valsafen.liveroom.manager.MusicPlayerManager
import com.valsafen.network.business.entity.liveroom.PersonalInfo
import com.valsafen.network.business.entity.liveroom.ZegoTokenResponse
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import com.lib.live.beauty.BeautyProcessor
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import android.content.Context
import android.view.ViewStub
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.liveroom.R
import com.valsafen.track.TrackEventRecorder
import com.lib.live.LiveRoomManager2
import imageloader.HeadFrameLoader
import logging.Logger
import app.user.AppConfigManager
import app.user.PlayerHolder
import java.lang.ref.WeakReference
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.view.WindowManager
import androidx.core.view.isVisible
import com.valsafen.common.model.HostForbidEvent
import com.valsafen.common.widget.BlurTransformation
import com.valsafen.network.business.entity.liveroom.CurrentLiveData
import com.valsafen.network.business.entity.liveroom.MicSeat
import com.valsafen.widget.model.GiftUser
import app.nav.LiveRoomRouter
import live.room.effect.RoomIconResolver
import im.zego.zegoexpress.ZegoExpressEngine
import java.util.ArrayList
import com.bumptech.glide.request.RequestOptions
import android.widget.LinearLayout
import clearscreen.TransitionListener
import com.valsafen.common.model.ComeBackApp
import com.valsafen.common.utils.setDebouncedClick
import com.valsafen.common.utils.showToast
import com.valsafen.liveroom.component.PretreatmentComponent
import pub.devrel.easypermissions.AppSettingsDialog
import android.Manifest
import android.content.Intent
import android.provider.Settings
import androidx.activity.OnBackPressedCallback
import animation.ViewAnimHelper
import com.valsafen.common.model.ConversationToChatRoomEvent
import com.valsafen.im.service.event.ContributeTop3Event
import com.valsafen.im.service.model.BeautySwitchEvent
import com.valsafen.im.service.model.MicViolationEvent
import com.valsafen.liveroom.dialog.MysteriousManShowDialogFragment
import com.valsafen.liveroom.entity.event.BackPressedEvent
import com.valsafen.liveroom.entity.event.InvitePkEvent
import com.valsafen.liveroom.entity.event.LeaveRoomEvent
import com.valsafen.liveroom.entity.event.LianmaiCountEvent
import com.valsafen.liveroom.entity.event.MicMuteEvent
import com.valsafen.liveroom.entity.event.MuteSelftEvent
import com.valsafen.liveroom.entity.event.RoomEditEvent
import com.valsafen.liveroom.entity.message.MysteriousRevealEvent
import com.lib.live.model.StickerSetEvent
import pub.devrel.easypermissions.AfterPermissionGranted
import org.greenrobot.eventbus.ThreadMode
import android.view.LayoutInflater
import com.valsafen.common.model.CloseGameActivityEvent
import com.valsafen.common.model.KillSelfEvent
import com.valsafen.im.service.event.PKConnectEvent
import com.valsafen.im.service.event.WallPaperSetEvent
import com.valsafen.liveroom.entity.FreeOnMicStatusEvent
import com.valsafen.liveroom.entity.RechargeEvent
import com.valsafen.liveroom.entity.ShowMusicPanelEvent
import com.valsafen.liveroom.entity.TeamPKAllMemberEvent
import com.valsafen.liveroom.entity.TeamPkNewUserComeEvent
import com.valsafen.liveroom.entity.event.FollowEvent
import com.valsafen.liveroom.entity.event.ReshowTextureEvent
import com.valsafen.liveroom.entity.event.ShowStickerEvent
import com.valsafen.liveroom.entity.event.StartLiveEvent
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.pay.dialog.RechargeDialog
import com.lib.live.beauty.BeautyManager
import com.lib.live.model.LivePlayStream
import com.lib.live.model.ReInitBeautyEvent
import com.lib.live.model.RenewTokenEvent
import com.lib.live.model.ShowPersonalCardEvent
import org.greenrobot.eventbus.Subscribe
import com.valsafen.liveroom.dialog.VipUpgradedDialogFragment
import com.valsafen.liveroom.entity.message.VIPUpgradedEvent
import com.valsafen.network.business.entity.liveroom.PKTeamInfo
import com.valsafen.utils.ChatRoomUtils
import com.lib.live.LiveMessageManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.widget.Toast
import app.live.callback.RtcEventHandler
import im.zego.zegoexpress.constants.ZegoStreamQualityLevel
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality
import com.blankj.utilcode.util.ConvertUtils

/**
 * Implements EasyPermissions.PermissionCallbacks so that the camera and microphone request made in
 * checkPermission comes back through onPermissionsGranted and onPermissionsDenied.
 */
@AndroidEntryPoint
class LiveRoomFragment :
    Hilt_LiveRoomFragment(),
    EasyPermissions.PermissionCallbacks {
    /**
     * The view models below are scoped to this fragment through viewModels() and are only created
     * on first access, so touching one in a callback that runs before onCreate would be too early.
     */
    private val liveRoomViewModel: LiveRoomViewModel by
        viewModels()
    private val partyLiveViewModel: PartyLiveViewModel by
        viewModels()
    private val chatRoomViewModel: ChatRoomViewModel by
        viewModels()
    private val pkViewModel: PKViewModel by
        viewModels()
    private val systemViewModel: SystemViewModel by
        viewModels()
    /**
     * This delegate and teamPkViewModel further down ask viewModels() for the same class on the
     * same owner, so both resolve to one TeamPkViewModel instance.
     */
    private val giftState: TeamPkViewModel by
        viewModels()
    private val songStationViewModel: SongStationViewModel by
        viewModels()

    /**
     * A snapshot of the signed-in user taken when the fragment is constructed. buildGiftUserList,
     * pkConnectEvent and onShowPersonalCardEvent read it, while isAnchor reads userInfo, a second
     * snapshot taken the same way.
     */
    private var mineUserInfo: MineUserInfo? = UserSession.getUserInfo()
    /**
     * Selects the layout branch everywhere in this class: 3 inflates the party seat layer, 2 the
     * chat mic-seat layer with no video texture, and 1 the video layout with PK and co-host seats.
     * It starts at 1 and is overwritten by enterLiveData, StartLiveEvent or setRoomType.
     */
    var roomType = 1
        private set
    private var pageNumber = 1
    private var hostId = ""
    private var roomPassword = ""
    /**
     * When this is -1, finishPk and StreamCallback fall back to createLiveRoomLayer.liveType. A
     * value of 1 keeps the video texture on screen, and 0 is what updateSoundVisibility treats as
     * the audio-only layout.
     */
    var cameraFacing = -1
    private var songId = ""

    private var functionLayer: LiveRoomFunctionLayer? = null
    private var audienceFinishComponent: AudienceLiveFinishComponent? = null
    private var partyRoomComponent: PartyRoomComponent? = null
    private var lianMaiComponent: LianMaiComponent? = null
    private var _inputComponent: InputComponent? = null
    // in-room components (PK / TeamPK / co-hosting)
    lateinit var pkComponent: PKComponent
    private lateinit var teamPkComponent: TeamPkComponent
    private var arGiftComponent: ArGiftComponent? = null
    lateinit var micSeatsComponent: MicSeatsComponent
    // music player component
    private lateinit var musicPlayerComponent: MusicPlayerComponent
    private var giftAnimLayer: GiftAnimLayer? = null
    private var textStickerComponent: TextStickerComponent? = null
    // 核心组件
    var createLiveRoomLayer: CreateLiveRoomLayer? = null

    private var _binding: LiveRoomBinding2? = null
    private var activity: LiveRoomActivity? = null
    lateinit var textureView: TextureView
    private var handler: FragmentHandler? = null

    private var rootLayout: View? = null
    private var pkLayout: View? = null
    private var linkMicLayout: View? = null
    private var loadingLayout: View? = null
    private var anchorView: View? = null

    // confirm dialogs dismissed when the fragment is destroyed
    var confirmDialog: SingleConfirmDialog? = null
    var secondConfirmDialog: SingleConfirmDialog? = null
    /**
     * 邀请关注
     */
    private var inviteFollowDialog: InviteFollowHostDialogFragment? = null
    private var chatRoomPwdDialog: ChatRoomPwdDialog? = null

    var currentRoomCode: String? = null
        private set
    var roomTitle: String? = null
    var streamId: String? = null
    var cdnUrl: String? = null
    private var coverUrl: String? = null

    // 数据与参数
    var liveRoom: LiveRoom? = null
    var roomInfo: RoomInfo? = null
    private var liveStreamItem: LiveStreamItem? = null
    // pk components
    var pkUserInfo: PKUserInfo? = null
    private var teamMemberInfo: TeamMemberInfo? = null
    var userPropInfo: UserPropInfo? = null
    // mystery man
    var mysteryManInfo: MysteryManSimpleInfo? = null
    // team pk components
    var memberList: List<PKTeamInfo>? = null
    private var liveFinishEvent: LiveFinishEvent? = null

    var beautyProcessor: BeautyProcessor2? = null
    private var beautySettings: BeautySettings? = null
    private var beautyHandler: BeautyVideoProcessHandler? = null
    private var transitionHelper: TransitionHelper? = null
    private var roomEventListener: RoomEventListener? = null
    private var loginSdkRoomCallback: ILoginSdkRoomCallback? = null

    /**
     * The timer and task created by startSwitchBackgroundTimer while the anchor is in the
     * background; cancelSwitchBackgroundTimer cancels both and clears both.
     */
    private var pollTimer: Timer? = null
    private var pollTask: TimerTask? = null

    private var enterTime = 0L
    private var lastClickTime = 0L
    private var liveDuration = 0L

    private var pkStatus = 0
    private var onlineCount = 0
    private var retryCount = 0
    private var micPosition = 0
    private var selectedSeatIndex = 0

    private var isAnchor = false
    var isMuted = false
    private var isFirstFrame = false
    private var isForeground = false
    private var isLinking = false
    private var isBeautyEnabled = false
    private var isResumed = false
    private var hasShownGuide = false
    private var isFullScreen = false
    private var isExiting = false
    private var isReconnecting = false
    private var hasFollowed = false
    private var teamPkStarted = false
    private var hasJoinedRoom = false
    private var isTimerRunning = false
    private var isFinished = false

    /**
     * Requires micSeatsComponent to be set, which only happens in chat rooms through
     * onMicSeatsInflated; otherwise reading the lateinit property throws.
     */
    fun notifyMicSeatChanged(position: Int) {
        micSeatsComponent.specialMicSeatAdapter.notifyItemChanged(position)
    }

    fun notifyNormalAdapterItemChanged(adapter: BaseBindingAdapter<*, *>, position: Int) {
        adapter.notifyItemChanged(position)
    }

    /**
     * A PK state of 2 or more gives the screen container a 60dp end margin, and anything lower
     * gives 0. For example, refreshLianMaiCount(3) yields 60dp and refreshLianMaiCount(1) yields
     * 0.
     */
    private fun updateLiveMarginEnd(pkState: Int) {
        val params = binding.liveFlScreenContainer.layoutParams as FrameLayout.LayoutParams
        if (pkState >= 2){
            params.marginEnd = ConvertUtils.dp2px(60f)
        }else {
            params.marginEnd = ConvertUtils.dp2px(0f)
        }
        binding.liveFlScreenContainer.layoutParams = params
    }

    /**
     * Chat rooms (type 2) never bind the texture to the shared player. mLiveHandler is created
     * here, which must happen before observeLiveData, because the enterLiveData observer and
     * onDestroy both use it.
     */
    private fun initLiveRoom() {
        if (liveRoom?.roomType != 2) {
            initPlayer()
        }
        mLiveHandler = FragmentHandler(this)
    }

    companion object {
        /**
         * Puts the room under the same key that PARAMS names and that onCreate reads back, so the
         * fragment must be created through this factory.
         */
        fun newInstance(room: LiveRoom?): LiveRoomFragment {
            return LiveRoomFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("params_enter", room)
                }
            }
        }

        const val PARAMS = "params_enter"
    }

    fun onAudienceInputClick(view: View) {
        // The root view's click handler calls this; it does nothing until initComponents has
        // created inputComponent, and otherwise drops the input back to the default mode.
        if (!::inputComponent.isInitialized) return
        inputComponent.setInputMode(ChatRoomInputMode.DefaultInput)
    }

    fun onExitClick(view: View?) {
        // The close button and the back paths all share handleBackPressed, so exit handling stays
        // in one place.
        handleBackPressed()
    }

    /**
     * Set to true by RoomLoginCallback when an audience login fails and a new token is requested.
     */
    var isAudioLinked = false

    var lastRoomType = 0

    /**
     * The poor-playback score that onPlayerQualityUpdate raises by 3 per bad report and resets on
     * a good one; message 10006 also resets it.
     */
    var chatState: Int = 0

    var lastLiveFinishEvent: LiveFinishEvent? = null

    var arBeautyEffect: BeautyProcessor? = null

    var contentView: View? = null

    var seatList: List<Any>? = null

    var liveRoomTask: LiveRoomTask? = null

    var loginRoomCallback: ILoginSdkRoomCallback? = null

    var isVoting: Boolean = false

    var cachedUserPropInfo: UserPropInfo? = null

    var themeType: String? = null

    var enterLiveRoom: LiveRoom? = null

    var renderTextureView: TextureView? = null

    var liveRoomListener: LiveRoomListener? = null

    private fun observeLiveData() {
        // Every observer is tied to viewLifecycleOwner, so it stops when the view is destroyed
        // even if the fragment lives on.
        liveRoomViewModel.livedateLiveData.observe(viewLifecycleOwner) { }
        // A renew response only refreshes the token on the existing session (it is requested by
        // onRenewToken). A normal response logs in, and a viewer who is not the room's owner also
        // starts playing the room stream from the returned CDN URL.
        liveRoomViewModel.zgTokenLiveData.observe(viewLifecycleOwner) { response: ZegoTokenResponse ->
            if (response.renew) {
                LiveRoomManager2.instance.renewToken(roomId.toString(), response.zegoToken)
                return@observe
            }
            loginZegoRoom(response.zegoToken)
            if (liveRoom?.uid != UserSession.getUserInfo()?.uid) {
                startStreamWithCdn(response.cdnUrl)
            }
        }
        liveRoomViewModel.enterLiveData.observe(viewLifecycleOwner) { info: RoomInfo ->
            if (!isLiveActive()) {
                return@observe
            }
            mysteryManInfo = info.mysteryManSimpleInfo
            camera = info.camera
            applyLocalPath(info.multiBackground ?: "")
            // The self stream id is only filled when it is still blank, so a later entry does not
            // replace one that is already cached.
            if (LiveRoomCacheInfo.selfStreamId.isBlank()) {
                info.streamId?.let { streamId -> LiveRoomCacheInfo.selfStreamId = streamId }
            }
            // Party rooms (type 3) skip the mute state here, and updateMuteView ignores that type
            // as well.
            if (info.type != 3) {
                applyMute(info.silent == 1)
            }
            LiveRoomManager2.instance.setSpeakerEnabled(false)
            binding.liveVsRoomChat.visibility = View.VISIBLE
            EventBus.getDefault().post(JudgePwdStatusEvent(true))
            // applyRoomInfo must run before any stub is inflated below, because the inflate
            // listeners read roomInfo for seats, PK anchor and team info.
            micSeatOn = info.micSeatOn
            applyRoomInfo(info)
            LiveRoomCacheInfo.roomAnchorUid = info.roomAnchorUid
            enableBeauty(info.canBeUse, info.beautyKey)
            roomType = info.type
            // The music player's play mode follows the room type, so it has to be updated whenever
            // roomType changes, as onStartLiveEvent also does.
            MusicPlayerManager.playMode = roomType
            // 设置麦位布局样式
            val seatLayout: String = if (info.seatNoInfoVo?.ordinarySeatNoInfoList?.size == 35) {
                "thirtyFive"
            } else {
                "fifteen_default"
            } // 默认布局样式
            // Exactly 35 ordinary seats chooses the thirtyFive layout, and any other count or a
            // missing list chooses fifteen_default. The value later selects the normal seat
            // adapter in mysteriousRevealEvent and makes getSpecialSeatState return 0.
            themeType = seatLayout

            if (info.type == 3) {
                // seatInfos must be non-null here or the !! throws. The mic type is the seat count
                // plus one, so 8 seat infos give 9.
                LiveRoomCacheInfo.partyRoomMicType = info.seatInfos!!.size + 1
                loadBackground(info.multiBackground)
                // On the first entry the stub is inflated and onPartyRoomInflated builds the
                // component from roomInfo.seatInfos. On later entries the existing component is
                // re-laid out with the server's partyRoomMicType, which replaces the count
                // computed just above.
                if (!::mPartyComponent.isInitialized) {
                    binding.liveVsRoomParty.inflate()
                } else {
                    LiveRoomCacheInfo.partyRoomMicType = info.partyRoomMicType
                    mPartyComponent.adjustHostLayout(info.partyRoomMicType)
                    mPartyComponent.bindSeats(info.seatInfos)
                }
            } else if (info.type == 2) {
                // Chat rooms are audio only: the preview stops and the texture is detached. The
                // background comes from the mystery man's chat-room URL (empty if he has none) or
                // else from multiBackground, and loadBackground ignores a blank value.
                LiveRoomManager2.instance.stopPreview()
                if (textureView != null) {
                    (textureView?.parent as? ViewGroup)?.removeView(textureView)
                }
                val mysteryManSimpleInfo = info.mysteryManSimpleInfo
                loadBackground(
                        if (mysteryManSimpleInfo != null)
                            mysteryManSimpleInfo.chatRoomBackgroundUrl ?: ""
                        else
                            info.multiBackground
                )
                // A ViewStub removes itself from its parent when inflated and cannot be inflated
                // twice, so the parent check keeps re-entry from inflating again.
                if (!::micSeatsComponent.isInitialized && binding.liveVsRoomChat != null && binding.liveVsRoomChat.parent != null) {
                    binding.liveVsRoomChat.inflate()
                }
                updateVipLevel(info.micStyleId)
                // The dialog goes through vipUpgradedNoticeEvent, which still requires the
                // fragment to be active and resumed and the room ids to match.
                if (info.showMicStyleUpgradePopup && info.latestVipLevelInfo != null) {
                    val latestVipLevelInfo = info.latestVipLevelInfo!!
                    vipUpgradedNoticeEvent(VIPUpgradedNoticeEvent(latestVipLevelInfo.level, roomId, latestVipLevelInfo.newStyleId))
                }
            } else {

                // With the camera off, the texture is removed and the circle-cropped avatar is
                // shown; a mystery man's avatar and head frame take precedence over the real ones.
                // The anchor also stops publishing video and turns the camera off.
                if (info.camera == 0) {
                    if (textureView != null) {
                        (textureView?.parent as? ViewGroup)?.removeView(textureView)
                    }
                    binding.liveLikedoubletapview.visibility = View.VISIBLE
                    val chatRoomMysteryInfo = info.mysteryManSimpleInfo
                    val avatar = if (chatRoomMysteryInfo != null) chatRoomMysteryInfo.avatarUrl else info.avatar
                    val headFrame = chatRoomMysteryInfo?.headFrameUrl ?: ""
                    Glide.with(this)
                        .load(avatar)
                        .transform(CenterCrop(), CircleCrop())
                        .into(binding.liveIvMuteVideoAvatar)
                    loadHostAvatar(null, headFrame)
                    if (isAnchor()) {
                        LiveRoomManager2.instance.mutePublishVideo(true)
                        LiveRoomManager2.instance.enableCamera2(false)
                    }
                } else {
                    // With the camera on, the texture is shown, and the mute-video panel and
                    // avatar frame animation are hidden.
                    textureView?.visibility = View.VISIBLE
                    binding.liveFlMuteVideo.visibility = View.GONE
                    binding.liveLikedoubletapview.visibility = View.GONE
                    SpeakAnimator.stopAndHide(binding.liveSvgaMysteriousAvatarFrame)
                }
                // Every room type other than 2 and 3 refreshes or creates the co-host seat
                // component from the server's seat list.
                updateLianMaiComponent(info.micSeatOnInfos)
            }
            val userInfo = UserSession.getUserInfo()
            // Schedules the follow invite (message 1001) 30 seconds out unless the viewer is the
            // anchor, already follows, or an invite is already showing. onFollowEvent and
            // startComponents remove the pending message.
            if ((userInfo == null || info.roomAnchorUid != userInfo.uid) && !info.boolFollow && inviteFollowHostDialog == null) {
                mLiveHandler.sendEmptyMessageDelayed(1001, 30000L)
            }
            if (info.boolLive) {
                if (info.type == 1) {
                    // A running PK is recorded in pkShowing. The first time, the PK stub is
                    // inflated and onPkInflated builds the PK user from roomInfo; afterwards the
                    // component is reset and its returned PK info replaces pkUserInfo. Inflate
                    // runs its listener synchronously, so pkComponent exists by the next line.
                    if (info.pkAnchorInfo != null) {
                        // pk存在时
                        pkShowing = true
                        if (pkView == null) {
                            binding.liveVsPkLive.inflate()
                        } else {
                            pkComponent.resetPk(info)
                            applyPkInfo(pkComponent.setPKInfo(info.pkAnchorInfo!!))
                        }
                        pkTransition?.onVipEnterChanged(pkComponent.isVipEnter)
                    } else {
                        // With no PK now, any PK opponent stream from the previously cached room
                        // info is stopped so its audio does not keep playing.
                        LiveRoomCacheInfo.roomInfo?.pkAnchorInfo?.streamId?.let { pkStreamId ->
                            LiveRoomManager2.instance.stopPlayingStream2(pkStreamId)
                        }
                    }
                    // Team PK inflates its stub once and afterwards reuses the view, pushing the
                    // new team info into the existing component and recomputing the end margin.
                    if (info.teamPkInfo != null) {
                        if (teamPkView == null) {
                            binding.liveVsTeamPkLive.inflate()
                        } else {
                            teamPkView?.visibility = View.VISIBLE
                            teamPkComponent.applyTeamInfo(info.teamPkInfo)
                        }
                        refreshPkLayout()
                        binding.liveFlMuteVideo.visibility = View.VISIBLE
                    }
                    // When neither kind of PK is present, finishPk restores the single-host layout
                    // and clears the PK state.
                    if (info.pkAnchorInfo == null && info.teamPkInfo == null) {
                        finishPk(textureView)
                    }
                    if (info.camera == 0) {
                        val mysteryManSimpleInfo = info.mysteryManSimpleInfo
                        loadBackground(
                                if (mysteryManSimpleInfo != null)
                                    mysteryManSimpleInfo.chatRoomBackgroundUrl ?: ""
                                else
                                    info.multiBackground
                        )
                        binding.liveFlMuteVideo.visibility = View.VISIBLE
                    }
                }
                // The server's room id is preferred; a 0 falls back to the id taken from the
                // LiveRoom arguments.
                updateArRoomId(if (info.roomId != 0) info.roomId else roomId)
            } else {
                // A room that is not live is handled as a finish: the room info is turned into a
                // LiveFinishEvent and passed to the same handler the event bus uses, which shows
                // the audience finish layer.
                val finishEvent = LiveFinishEvent(
                        info.roomId,
                        info.roomAnchorUid,
                        info.roomAnchorNickName,
                        info.avatar ?: "",
                        "",
                        info.audienceNum,
                        info.boolFollow
                )
                liveFinishEvent(finishEvent)
            }
            // Other subscribers receive the full RoomInfo only after the layout above is in place,
            // and user input on the host activity is re-enabled last.
            EventBus.getDefault().post(info)
            hostActivity.enableUserInput()
        }
        liveRoomViewModel.loadingLiveData.observe(viewLifecycleOwner) { isLoading: Boolean? ->
            showLoading(isLoading!!)
        }

        // A failed entry shows the server message and then leaves through exitRoom, which also
        // finishes the activity.
        liveRoomViewModel.enterFailedLiveData.observe(viewLifecycleOwner) { message: String? ->
            ContextUtils.showToast(hostActivity, message!!)
            exitRoom(12)
        }
        liveRoomViewModel.userInfoLiveData.observe(viewLifecycleOwner) { userData: Triple<PersonalInfo, Int, Int> ->
            val userInfo = UserSession.getUserInfo()
            // 是否开启私聊
            val privateChatEnabled = userInfo != null
                    && userData.first.uid == userInfo.uid
                    && isLinkedMic()
                    && !isAnchor()
                    && isMuted
            // The card's state defaults to enterFrom; a non-zero room id in the second element is
            // copied onto the profile and switches the state to 5.
            var roomState = enterFrom
            if (userData.second != 0) {
                userData.first.roomId = userData.second
                roomState = 5
            }
            // 是否是神秘人
            if (userData.first.mysteryManSimpleInfo != null && userData.third != 1) {
                // A mystery user gets the mystery card unless the third element is 1. The role
                // passed is host for the anchor, otherwise the viewer's own role, with ROLE_NORMAL
                // when no prop info has arrived yet.
                MysteriousManDialogFragment.newInstance(roomId,
                        isAnchor(),
                        if (isAnchor()) ROLE_HOST else (userPropInfo?.role ?: ROLE_NORMAL),
                        roomType,
                        userPropInfo?.kickTime ?: 0,
                        userData.first
                ).showNow(childFragmentManager, "personalInfo")

            } else {
                val fragment = PersonalInfoDialogFragment.newInstance(roomId,
                        isAnchor(),
                        if (isAnchor()) ROLE_HOST else (userPropInfo?.role ?: ROLE_NORMAL),
                        roomType,
                        roomState,
                        userData.first,
                        beautyEnabled2,
                        userPropInfo?.kickTime ?: 0,
                        privateChatEnabled
                )
                fragment.setBeautyManager(beautyManager)
                fragment.showNow(childFragmentManager, "personalInfo")
            }
            // 通过用户信息 上麦
            if (null == userData.first.micSeatInfo && roomType == 1 && ::mLianMaiComponent.isInitialized) { // 未上麦
                // In video rooms, opening the card of a user who holds no mic seat also sends that
                // user a co-host invite, provided the co-host component exists.
                mLianMaiComponent.inviteUpMic(userData.first.uid)
            }
        }
        // Stores the viewer's room props. A screenRecording value of 0 allows recording, a null
        // wish list is posted as an empty list, and family info is posted only when present.
        liveRoomViewModel.userPropLiveData.observe(viewLifecycleOwner) { propInfo: UserPropInfo ->
            userPropInfo = propInfo

            // 录屏状态
            applyScreenRecordingFlag(propInfo.screenRecording == 0)
            EventBus.getDefault().post(WishUpdateEvent((propInfo.wishes as? MutableList) ?: arrayListOf()))

            if (propInfo.familySimpleInfo != null) {
                EventBus.getDefault().post(propInfo.familySimpleInfo)
            }
        }

        liveRoomViewModel.errorLiveData.observe(viewLifecycleOwner) { message: String? ->
            ContextUtils.showToast(hostActivity, message!!)
        }
        // The anchor request is made only after all observers are attached, so its result is not
        // missed.
        liveRoomViewModel.getAnchorInfo()
    }

    // function layer
    private lateinit var mLiveRoomFunctionLayer: LiveRoomFunctionLayer

    /**
     * Set through setLianMaiActive; resolveSceneType reads it to decide whether the co-host link
     * may be stopped.
     */
    private var lianMaiHeld = false

    private lateinit var mLianMaiComponent: LianMaiComponent

    private var teamId = 0

    private var pkState = 0

    private var inputText: String? = null

    private var giftAnimView: View? = null

    private var hostCardShown = false

    private var hasEnteredRoom = false

    // animation
    private var backgroundAnimator: TransitionHelper? = null

    private var eventReceiver: StreamCallback? = null

    private var loginCallback: ILoginSdkRoomCallback? = null

    private var isPlaying = false

    private var pkView: View? = null

    private var teamPkView: View? = null

    private var audienceFinishView: View? = null

    // 房间核心数据
    var roomId: Int = 0

    private var isStreamStarted = false

    private var lianMaiRequested = false

    private var isClosing = false

    private var liveHandler: FragmentHandler? = null

    private var linkedMic = false

    private var backgroundStartTime = 0L

    private var hostVideoView: View? = null

    private var pendingMessage: String? = null

    // -1 means the value chosen on the create-room layer is used
    private var previewMode = -1

    /**
     * Built only when the anchor opens a new room in initView. A publishing StreamCallback (role
     * 1) is its start-live listener, so stream state from the first push reaches this fragment.
     */
    private fun onCreateLiveRoomInflated(stub: ViewStub, view: View?) {
        val layer = CreateLiveRoomLayer(liveRoomViewModel, systemViewModel, view!!, textureView, this)
        createLiveRoomLayer = layer
        layer.setStartLiveListener(StreamCallback(1, WeakReference(this)))
        addComponent(createLiveRoomLayer!!)
    }

    /**
     * Seats are taken from roomInfo at inflate time. The component is kept in both fields: the
     * nullable one serves plain null checks, and the lateinit one is what the isInitialized checks
     * read.
     */
    private fun onPartyRoomInflated(stub: ViewStub, view: View?) {
        val component = PartyRoomComponent(
            liveRoomViewModel, partyLiveViewModel, this, roomInfo?.seatInfos, view!!, textureView
        )
        partyRoomComponent = component
        mPartyComponent = component
        addComponent(component)
    }

    private var chatRoomView: View? = null

    // camera state and mic-seat switch of the room as last entered
    private var camera = 0
    var micSeatOn = 1
    private var pkShowing = false
    /**
     * The default card state passed to PersonalInfoDialogFragment unless the user's info carries a
     * room id.
     */
    private var enterFrom = 0

    /** Told when the PK's VIP-entrance state changes, by whoever shows the PK transition. */
    fun interface PkTransition {
        fun onVipEnterChanged(vipEnter: Boolean)
    }

    /**
     * Called from enterLiveData with the PK component's VIP-entrance flag each time room info with
     * a PK arrives.
     */
    var pkTransition: PkTransition? = null

    /** The room's cover, shown by the floating window. */
    val roomIcon: String?
        get() = coverUrl

    /** The PK opponent's stream, handed to the floating player. */
    val pkStream: LiveStreamItem?
        get() = liveStreamItem

    /** Whether a PK is on in this room. */
    fun isPkShowing(): Boolean = pkShowing

    fun setPkShowing(showing: Boolean) {
        pkShowing = showing
    }

    /** The custom beauty kit is in use (the new beauty panel), as enableBeauty set it. */
    fun isNewBeauty(): Boolean = beautyEnabled2

    /** Binds the stream's texture to the shared player, so the floating window can take it over. */
    private fun initPlayer() {
        PlayerHolder.instance.bindTexture(textureView)
    }

    private fun refreshPkLayout() {
        updateLiveMarginEnd(pkState)
    }

    /** Shows the team PK view again before its state is restored. */
    fun prepareTeamPk() {
        teamPkView?.visibility = View.VISIBLE
        refreshPkLayout()
    }

    /**
     * Stores the multi-background URL without loading it; finishPk later loads backgroundUrl when
     * it falls back to the image.
     */
    private fun applyLocalPath(path: String) {
        backgroundUrl = path
    }

    private fun applyMute(silent: Boolean) {
        // Records the mute state and updates the host mute icons together, so the flag and the
        // icons do not drift apart.
        isMuted = silent
        updateMuteView(silent)
    }

    private fun applyRoomInfo(info: RoomInfo) {
        roomInfo = info
    }

    private fun applyPkInfo(info: PKUserInfo) {
        pkUserInfo = info
    }

    /**
     * The inflated view is always recorded for the clear-screen list, but the component is only
     * built in chat rooms. Because roomType starts at 1, the LiveRoom's own room type decides this
     * during initView.
     */
    private fun onMicSeatsInflated(stub: ViewStub, view: View?) {
        chatRoomView = view
        // the seats are only shown in multi-seat rooms
        if (roomType != 2 && liveRoom?.roomType != 2) {
            return
        }
        val component = MicSeatsComponent(
            chatRoomViewModel, liveRoomViewModel, this, binding.roomVsSeatsEdit, view!!
        )
        micSeatsComponent = component
        addComponent(component)
    }

    /**
     * The gift container joins the clear-screen views only if initClearScreen has already created
     * the animator.
     */
    private fun onGiftAnimInflated(stub: ViewStub, view: View?) {
        val layer = GiftAnimLayer(hostActivity, view!!, roomId)
        giftAnimLayer = layer
        giftAnimView = view
        addComponent(layer)
        backgroundAnimator?.addClearViews(giftAnimView?.findViewById<View>(R.id.live_container_gift_fl_container))
    }

    private fun onPkInflated(stub: ViewStub, view: View?) {
        pkView = view
        // Without a PK user from a PKConnectEvent, one is built from roomInfo.pkAnchorInfo, with
        // missing mute, camera and background values defaulting to false, 0 and an empty string.
        // If neither source exists, the component receives null.
        if (pkUserInfo == null) {
            val pkAnchorInfo = roomInfo?.pkAnchorInfo
            if (pkAnchorInfo != null) {
                pkUserInfo = PKUserInfo(
                    0,
                    pkAnchorInfo.roomAnchorUid,
                    pkAnchorInfo.roomAnchorNickName,
                    pkAnchorInfo.avatar,
                    pkAnchorInfo.zegoPlayCdnUrl,
                    pkAnchorInfo.streamId,
                    pkAnchorInfo.roomId,
                    null,
                    null,
                    null,
                    0,
                    pkAnchorInfo.silent,
                    boolMute = pkAnchorInfo.boolMute ?: false,
                    camera = pkAnchorInfo.camera ?: 0,
                    multiBackground = pkAnchorInfo.multiBackground ?: ""
                )
            }
        }
        val component = PKComponent(pkViewModel, this, textureView, view!!, pkUserInfo, roomInfo)
        pkComponent = component
        addComponent(component)
        if (this::pkComponent.isInitialized) {
            backgroundAnimator?.addClearViews(pkComponent.containerView)
        }
    }

    /**
     * Uses the teamId and teamMemberInfo stored by showTeamPk and a copy of memberList (empty if
     * null), so those must be set before the stub is inflated.
     */
    private fun onTeamPkInflated(stub: ViewStub, view: View?) {
        teamPkView = view
        val component = TeamPkComponent(
            this,
            roomInfo?.teamPkInfo,
            teamId,
            memberList?.toMutableList() ?: ArrayList(),
            view,
            teamMemberInfo,
            teamPkViewModel
        )
        teamPkComponent = component
        addComponent(component)
    }

    private fun onAudienceFinishInflated(stub: ViewStub, view: View?) {
        // Without a recorded finish event no component is built; liveFinishEvent stores the event
        // before it inflates this stub.
        if (liveFinishEvent == null) {
            return
        }
        // The music player is hidden so it does not stay above the finish layer.
        if (this::musicPlayerComponent.isInitialized) {
            musicPlayerComponent.hidePlayer()
        }
        audienceFinishView = view
        val component = AudienceLiveFinishComponent(this, liveRoomViewModel, view!!, liveFinishEvent!!)
        audienceFinishComponent = component
        addComponent(component)
    }

    private fun initView() {
        // liveRoom must already be set by onCreate, or the !! reads throw. The shared player is
        // reset and unbound from any texture before this room starts, and the start time here is
        // later used to report how long the user stayed.
        PlayerHolder.getInstance().reset()
        themeType = liveRoom!!.themeType
        roomId = liveRoom!!.roomId
        streamId = liveRoom!!.streamId
        backgroundStartTime = System.currentTimeMillis()
        PlayerHolder.getInstance().bindTexture(null)
        // An owner (identity 1) who is not re-entering gets the create-room layer. Anyone else is
        // tracked for exposure, and an anchor re-entering registers a publishing StreamCallback
        // for video callbacks.
        if (liveRoom?.identityType == 1 && liveRoom?.reEnter == false) {
            binding.liveVsCreateLive.inflate()
        } else {
            if (isAnchor()) {
                val receiver = StreamCallback(1, WeakReference(this))
                eventReceiver = receiver
                LiveRoomManager2.instance.setVideoConfig(receiver)
            }
            trackEvent("Room_Exposure", liveRoom!!.from)
        }
        val room = liveRoom
        // Chat rooms drop the video texture from the hierarchy and inflate the mic-seat stub,
        // unless the seat component already exists.
        if (room != null && room.roomType == 2) {
            val parent = textureView.parent as ViewGroup?
            parent?.removeView(textureView)
            if (!::micSeatsComponent.isInitialized) {
                binding.liveVsRoomChat.inflate()
            }
        }
        // A tap anywhere on the root resets the input panel, and the close icon exits through
        // handleBackPressed.
        binding.root.setOnClickListener { view -> onAudienceInputClick(view) }
        binding.liveIvRoomClose.setOnClickListener { view -> onExitClick(view) }
        updateCloseIcon()
        val screenContainer = binding.liveFlScreenContainer
        //设置top间距
        val params = screenContainer.layoutParams as FrameLayout.LayoutParams
        // Pushes the video container below the status bar by its height.
        params.topMargin = getStatusBarHeight(mActivity)
        screenContainer.layoutParams = params
        // The empty listener makes the container clickable, so taps on it are consumed there and
        // do not reach the root listener that resets the input mode.
        binding.liveFlScreenContainer.setSafeClickListener {
        }
    }

    private fun updateMuteView(mute: Boolean) {
        // Party rooms keep their own mute display, so this returns before touching hostCardShown.
        if (roomType == 3) {
            return
        }
        hostCardShown = mute
        // When muted with the co-host component present, the first icon is used during a PK and
        // the plain icon otherwise; with no co-host component the plain icon is always used.
        // Unmuting hides both icons.
        if (mute) {
            if (this::mLianMaiComponent.isInitialized) {
                if (hasPkUserInfo()) {
                    binding.liveIvIconHostMute1.setVisibility(View.VISIBLE)
                    binding.liveIvIconHostMute.setVisibility(View.GONE)
                } else {
                    binding.liveIvIconHostMute1.visibility = View.GONE
                    binding.liveIvIconHostMute.visibility = View.VISIBLE
                }
            } else {
                binding.liveIvIconHostMute1.visibility = View.GONE
                binding.liveIvIconHostMute.setVisibility(View.VISIBLE)
            }
        } else {
            hideHostCards()
        }
    }

    fun startLivePreview() {
        // previewMode -1 defers to the create layer's live type, and the preview mode flag is true
        // only for type 1.
        val mode = if (previewMode == -1) createLiveRoomLayer?.liveType else previewMode
        LiveRoomManager2.instance.previewMode = mode == 1
        // The preview size comes from the live room config, and a missing config gives a width and
        // height of 0.
        val config = AppConfigManager.getAppConfig()?.roomConfig
        val width = config?.live?.width ?: 0
        val height = config?.live?.height ?: 0
        LiveRoomManager2.instance.setRegion(width, height, 0, 15)
        LiveRoomManager2.instance.startPreview(textureView)
    }

    private fun getStatusBarHeight(context: Context): Int {
        // Looks up the system status bar dimension by name and returns 0 when the platform does
        // not define it.
        val identifier = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (identifier > 0) context.resources.getDimensionPixelSize(identifier) else 0
    }

    private fun trackEvent(eventId: String, operate: String?) {
        // With no signed-in user the uid is sent as the text null, and a null operate value
        // becomes an empty string.
        val info = UserSession.getUserInfo()
        TrackEventRecorder.enqueue(info?.uid.toString(), eventId, operate.orEmpty())
    }

    fun getTeamPkComponent(): TeamPkComponent? =
        if (this::teamPkComponent.isInitialized) teamPkComponent else null

    fun loginZegoRoom(token: String?) {
        Logger.trace("Activity ZegoRoomLogin($roomId)")
        // A fresh login callback is kept in loginCallback so releaseRoom can pass the same
        // instance to logoutRoom. The token is cached so destroyComponents can log in again
        // without fetching, and a null token becomes an empty string.
        loginCallback = RoomLoginCallback(this)
        LiveRoomCacheInfo.selfToken = token.orEmpty()
        LiveRoomManager2.instance.loginRoom(roomId.toString(), token.orEmpty(), false, loginCallback)
    }

    fun loadHostAvatar(avatarUrl: String?, headFrameUrl: String?) {
        // Each part is skipped when its URL is null or empty, so passing null for the avatar only
        // updates the head frame, as enterLiveData does.
        if (!avatarUrl.isNullOrEmpty()) {
            Glide.with(this).load(avatarUrl).transform(CenterCrop(), CircleCrop())
                .into(binding.liveIvMuteVideoAvatar)
        }
        if (!headFrameUrl.isNullOrEmpty()) {
            HeadFrameLoader.load(binding.liveSvgaMysteriousAvatarFrame, headFrameUrl, true)
        }
    }

    fun getTeamPkView(): View? = this.teamPkView

    fun updateArRoomId(roomId: Int) {
        // Has no effect until initBeautyManager has created arGiftComponent.
        arGiftComponent?.updateRoomId(roomId.toString())
    }

    // maps the room type to the scene type of the live sdk; ordinary rooms also close the link mic
    fun resolveSceneType(): Int {
        // Type 2 maps to scene 4, type 1 to 0 and type 3 to 3. Any other type returns 0 and stops
        // the co-host link first, unless a link is held or requested.
        return when (roomType) {
            2 -> 4
            1 -> 0
            3 -> 3
            else -> {
                if (!lianMaiHeld && !lianMaiRequested) {
                    if (this::mLianMaiComponent.isInitialized) {
                        mLianMaiComponent.stopLianMai()
                    }
                }
                0
            }
        }
    }

    fun showTeamPk(booleTeamMember: Boolean, teamId: Int, memberInfo: TeamMemberInfo?) {
        teamMemberInfo = memberInfo
        this.teamId = teamId
        val view = teamPkView
        // The first call inflates the stub, and the component is built from the teamId and
        // memberInfo just stored. Later calls show the view and notify the component, except that
        // a null memberInfo returns after showing the view.
        if (view == null) {
            binding.liveVsTeamPkLive.inflate()
        } else {
            view.visibility = View.VISIBLE
            teamPkComponent.onMemberJoined(booleTeamMember, teamId, memberInfo ?: return)
        }
    }

    fun isLinkedMic(): Boolean = this.linkedMic

    fun setLianMaiActive(active: Boolean) {
        lianMaiHeld = active
    }

    fun handleBackPressed() {
        // Once the function layer exists it decides how to exit. Before that, the fragment exits
        // with code 20 and closes the host activity at once.
        if (this::mLiveRoomFunctionLayer.isInitialized) {
            mLiveRoomFunctionLayer.handleExit()
        } else {
            exitRoom(20)
            hostActivity.finish()
        }
    }

    /**
     * Its onLicensed is handed to authorize as a function reference. It zeroes skin smoothing,
     * whitening and ruddiness, and when the custom beauty kit is enabled it reapplies the saved
     * beauty selection and level and opens the engine's preprocessor. fragment.beautyManager must
     * be set before authorization reports back.
     */
    class InitBeautyManagerCallback(private val beautyProcessor: BeautyProcessor2,private val fragment: LiveRoomFragment) {
        fun onLicensed() {
            beautyProcessor.setParamValue(BeautyType.SKIN_SMOOTH, 0.0f)
            beautyProcessor.setParamValue(BeautyType.SKIN_WHITENING, 0.0f)
            beautyProcessor.setParamValue(BeautyType.RUDDY, 0.0f)

            if (fragment.beautyEnabled2) {
                beautyProcessor.update()
                fragment.beautyManager!!.selectBeauty(SettingUtil.getSelectBeautyId())
                fragment.beautyManager!!.selectBeauty_whole(2)
                fragment.beautyManager!!.applyBeautyLevel(BeautyUtil.getBeautyLevel(SettingUtil.getSelectBeautyId()))

                beautyProcessor.effectEngine()!!.preprocessorOpen()
            }
        }
    }

    lateinit var viewBinding: LiveRoomBinding2
    var backgroundUrl: String = ""
    var extraText: String = ""
    var vipLevel = 0
    private lateinit var mPartyComponent: PartyRoomComponent
    var isInMic = false
        private set

    var hostNetDialogShown = false
    var statusFlag = false
    var modeFlag = false
    var interactionEnabled = false
    var isCameraPaused = false

    /**
     * Holds the canUse flag from enableBeauty; true selects the BeautyProcessor2 path, and the
     * personal card and InitBeautyManagerCallback read it.
     */
    private var beautyEnabled2 = false

    private var inviteFollowHostDialog: InviteFollowHostDialogFragment? = null

    /**
     * Set by releaseRoom. It stops the anchor from releasing twice, and onDestroy only releases
     * the beauty effects once it is true.
     */
    private var beautyEnabled:Boolean = false

    fun releaseRoom(){
        // Only the anchor is guarded against a second release; other users run the full teardown
        // on every call.
        if (isAnchor() && beautyEnabled) {
            return
        }
        beautyEnabled = true
        val cache = LiveRoomCacheInfo
        // Chat messages and the clear-screen flag are shared through LiveRoomCacheInfo, so they
        // are reset before the media state is torn down.
        cache.messageList.clear()
        cache.clearScreen = false
        LiveRoomManager2.instance.resetMediaState()
        liveRoom?.streamId?.let { streamId ->
            LiveRoomManager2.instance.stopPlayingStream2(streamId)
        }
        // Under AGORA_TYPE only the anchor stops publishing and the preview; under the other SDK
        // everyone stops them.
        if ( cache.voiceVideoType ==AGORA_TYPE) {
            if(isAnchor()){
                LiveRoomManager2.instance.stopPublishingStream2()
                LiveRoomManager2.instance.stopPreview()
            }
        }else{
            LiveRoomManager2.instance.stopPublishingStream2()
            LiveRoomManager2.instance.stopPreview()

        }
        // Every registered stream is forgotten and the room is left with the callback used for
        // login. That reference is then dropped, so a second logout passes null.
        LiveRoomManager2.instance.getStreamService().clear()
        LiveRoomManager2.instance.logoutRoom(roomId.toString(), loginCallback)
        loginCallback = null
    }

    fun onVipLevelChanged(vipLevel:Int){
        // Unlike updateVipLevel, this always applies the level and refreshes the seat adapters and
        // the bar themes. The online audience bar and the close icon are only refreshed in chat
        // rooms.
        this.vipLevel = vipLevel
        if (::micSeatsComponent.isInitialized) micSeatsComponent.updateAdapterMode()
        getFunctionLayer()?.let {l->

            l.bottomBarComponent.applyThemeResources()
            l.topBarComponent.applyThemeResources()
            if(roomType == 2){
                l.onlineAudienceOrNull?.applyThemeResources()
            }
        }
        if(roomType == 2) {
            updateCloseIcon()
        }
    }
    fun postRoomInfo(){
       // Does nothing before room info has arrived.
       roomInfo?.let {
          EventBus.getDefault().post(it)
       }
    }
    fun updateLianMaiComponent(lianMaiList: List<MicSeat>?) {
        // An existing component only receives the new seats (null becomes an empty list) and the
        // method returns.
        if (::mLianMaiComponent.isInitialized) {
            mLianMaiComponent.updateMicSeats(lianMaiList?.toMutableList() ?: mutableListOf())
            return
        }

        // Inflating the function stub sets contentView through its listener, so the component
        // below has a view to attach to.
        if (contentView == null) {
            binding.liveVsRoomFunction.inflate()
        }

        contentView?.let {
            mLianMaiComponent = LianMaiComponent(
                it,
                liveRoomViewModel,
                this,
                lianMaiList?.toMutableList() ?: mutableListOf(),

                )
            addComponent(mLianMaiComponent!!)
        }
    }
    fun hideHostCards() {
        binding.liveIvIconHostMute1.isVisible = false
        binding.liveIvIconHostMute.isVisible = false
        hostCardShown = false
    }
    fun applyScreenRecordingFlag(canRecording: Boolean) {
        // Anchors and chat rooms never change the window's secure flag. For everyone else,
        // FLAG_SECURE is set when recording is disallowed, which blocks screenshots and screen
        // recording, and cleared when it is allowed.
        if (isAnchor()) {
            return
        }

        // Recording flags are left untouched in room type 2
        if (liveRoom?.roomType == 2) {
            return
        }

        if (canRecording){
            mActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }else{
            mActivity.window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

    }

    fun getResourceId(baseResName: String): Int {

        // Resolves the VIP-specific variant of the named drawable; updateCloseIcon treats 0 as no
        // resource and keeps the current icon.
        return RoomIconResolver.resolveVipIcon(requireContext(),baseResName, vipLevel)
    }
    fun isLianMaiActive(): Boolean {
        // Both this check and isLianMaiPaused below report false until the co-host component
        // exists.
        return ::mLianMaiComponent.isInitialized && mLianMaiComponent.hasLinkOrInvite()
    }
    fun isLianMaiPaused(): Boolean {
        return ::mLianMaiComponent.isInitialized && mLianMaiComponent.hasLinkedSeat()
    }
    fun finishPk(textureView: TextureView?) {



        Logger.trace("finishPK()")
        // When the current user is the anchor, the host mute icon is resynchronised with the
        // microphone's real state.
        UserSession.getUserInfo()?.let {
            if (getAnchorUid2() == it.uid) updateMuteView(LiveRoomManager2.instance.isMicrophoneMuted())
        }

       binding.liveIvBackground.isVisible = false
        if (textureView != null) {
            textureView.isVisible = true
        }

        // Co-host PK seats are reset and both PK sides are unmuted before the opponent's stream is
        // stopped.
        if (::mLianMaiComponent.isInitialized) mLianMaiComponent.resetPkSeats()
        getPkComponentOrNull()?.let { component ->
            component.setHostMute(false)
            component.setGuestMute(false)
        }

        // Under AGORA_TYPE the opponent's stream is addressed by the PK room id. Under the other
        // SDK it is addressed by stream id, and never when that id is this room's own stream,
        // which would cut the main playback.
        pkUserInfo?.streamId?.let { streamId ->
            if(LiveRoomCacheInfo.voiceVideoType==AGORA_TYPE){
                LiveRoomManager2.instance.stopPlayingStream2(pkUserInfo?.roomId.toString())
            }else if (streamId != this.streamId) {
                LiveRoomManager2.instance.stopPlayingStream2(streamId)
            }
        }

        // Every PK marker is cleared, both locally and in LiveRoomCacheInfo, so the next
        // PKConnectEvent is not ignored through hostNetDialogShown.
        liveStreamItem = null
        teamPkStarted = false

        interactionEnabled = false
        isCameraPaused = false
        hostNetDialogShown = false
        pkUserInfo = null
        LiveRoomCacheInfo.pkTargetUid=0
        LiveRoomCacheInfo.pkResultShowing=false

        mLiveRoomFunctionLayer?.bottomViewComponent?.setPkConnected(false , null)
        hostVideoView?.isVisible = false
        teamPkView?.isVisible = false

        // The anchor's encoding size goes back from the PK config to the live config.
        if (isAnchor()) {
            val config = AppConfigManager.getAppConfig()?.roomConfig

            LiveRoomManager2.instance
                .setRegion(config?.live?.width ?: 0, config?.live?.height ?: 0, 0, 0b1111)
        }
        // For example, cameraFacing -1 with a create layer of type 1 gives 1. The video path then
        // moves an attached texture back into root at index 1, under the overlays; with no
        // attached texture the anchor restarts the preview and a viewer restarts CDN playback.
        val liveType = if (cameraFacing == -1) createLiveRoomLayer?.liveType else cameraFacing

        if( liveType == 1) {
            if (textureView != null) {    textureView.isVisible = true }
            binding.liveIvBackground.isVisible = false

            if (textureView != null && textureView.parent != null) {
                this.textureView = textureView
                (textureView.parent as ViewGroup).removeView(textureView)
                binding.root.addView(textureView,1)
            } else if (isAnchor()) {
                startLivePreview()
            } else {
                startStreamWithCdn(null)
            }

        }else{
            // Any other live type hides the texture and shows the stored background URL unblurred.
            if (textureView != null) {
                textureView.isVisible = false
            }
            binding.liveIvBackground.isVisible = true
            loadBackgroundImage(backgroundUrl)
        }
        // The anchor's publishing callback is registered again after the PK teardown.
        if(isAnchor()){
            eventReceiver = StreamCallback(1, WeakReference(this))
            LiveRoomManager2.instance.setVideoConfig(eventReceiver)
        }

    }


    fun hideStatusViews() {
        binding.liveFlMuteVideo.isVisible = false
        binding.liveViewMuteVideoSpeaking.isVisible = false
        binding.liveViewMuteVideoRipple.isVisible = false
        SpeakAnimator.stopAndHide(binding.liveSvgaMysteriousAvatarFrame)
    }

    fun refreshLianMaiCount(lianMaiCount: Int) {
        // Posting defers the margin change until the view's next layout pass. The count is passed
        // as the PK state, so 2 or more co-hosts give the 60dp margin.
        binding.liveFlMuteVideo.post {
            updateLiveMarginEnd(lianMaiCount)
        }
    }
    fun reportCurrentLive(
        currentLiveData: CurrentLiveData,
        isViolation: Boolean,
        violationContent: String?,
        hostForbidEvent: HostForbidEvent?
    ) {
        LiveRoomRouter.openHostLiveFinish(mysteryManInfo,
            roomId, roomType, currentLiveData, isViolation, violationContent, hostForbidEvent)
    }

    fun getAnchorUid2(): Int {
        // RoomInfo from the server wins over the LiveRoom arguments, and 0 is returned when
        // neither is present.
        if (roomInfo != null) {
            return roomInfo?.roomAnchorUid!!
        }
        if (liveRoom != null) {
            return liveRoom?.uid!!
        }
        return 0
    }

    fun setInMic(inMic: Boolean) {
        // The host activity is told first, so it and the isInMic flag are updated together.
        hostActivity.setImInMic(inMic)
        isInMic = inMic
    }
    // 美颜处理器
    var beautyEffect: BeautyVideoProcessHandler? = null
        private set
    var beautyManager: BeautyProcessor2? = null
        private set
    fun initBeautyManager(beautyManager: BeautyProcessor2, beautyKey: String) {
        // The first call creates and registers the AR gift component with this beauty manager;
        // later calls, such as a re-init, only swap in the new manager.
        arGiftComponent?.let {
            it.updateBeautyManager(beautyManager)
        } ?: run {

            arGiftComponent  = ArGiftComponent(roomId.toString(),hostActivity,beautyManager)
            addComponent(arGiftComponent!!)
        }

        beautyManager.setContext(hostActivity)
        // Licensing uses the key from room info, and onLicensed applies the starting parameters.
        beautyManager.authorize(beautyKey, InitBeautyManagerCallback(beautyManager,this)::onLicensed)
    }
    private var beautyKey: String? = null
    fun enableBeauty(canUse: Boolean, beautyKey: String?) {
        // A null key leaves everything unchanged, including the audio flag and the permission
        // check.
        if (beautyKey == null) {
            return
        }
        this.beautyKey = beautyKey
        beautyEnabled2 = canUse
        LiveRoomManager2.instance.setAudioEnabled(beautyEnabled2)
        // An owner triggers the camera and microphone check here, which starts the preview once
        // both are granted.
        if( liveRoom?.identityType ==1){
            checkPermission()
        }
        if (beautyEnabled2) {
            //美颜管理
            val beautyProcessor = BeautyProcessor2()
            beautyManager = beautyProcessor
            initBeautyManager(beautyProcessor, beautyKey)


            // RTC type 2 takes the processor as a beauty effect; other types wrap it in a video
            // process handler.
            if (LiveRoomManager2.instance.getRtcType() == 2) {
                arBeautyEffect = BeautyProcessor(beautyProcessor, mActivity)
                LiveRoomManager2.instance.setBeautyEffect(arBeautyEffect)
            } else {
                beautyEffect = BeautyVideoProcessHandler(beautyProcessor)
                LiveRoomManager2.instance.setVideoProcessHandler(beautyEffect)
            }
        } else {
            // Without the custom kit, the SDK's built-in effects and the Zego effects beauty are
            // switched on, and any custom handler is detached.
            LiveRoomManager2.instance.startEffects()
            ZegoExpressEngine.getEngine().enableEffectsBeauty(true)
            LiveRoomManager2.instance.setVideoProcessHandler(null)

        }

    }

    fun loadBackground() {
        // liveRoom must be set. A blank background leaves the image view untouched.
        val background = liveRoom!!.background
        if (!background.isNullOrBlank()) {
            backgroundUrl = liveRoom!!.background ?: ""
            // Above Android 12 the blur is applied by a RenderEffect on the view;
            // loadBackgroundImage clears that effect again. Older versions blur the bitmap through
            // Glide, and only while the fragment is attached.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
                val blurEffect = RenderEffect.createBlurEffect(
                    100f, 100f,
                    Shader.TileMode.REPEAT
                )
                binding.liveIvBackground.setRenderEffect(blurEffect)
                Glide.with(this).load(backgroundUrl)
                    .centerCrop()
                    .into(binding.liveIvBackground)
            } else {
                if (ContextUtils.isFragmentAlive(this)) {
                    Glide.with(this).load(backgroundUrl)
                        .apply(
                            RequestOptions().transform(
                                BlurTransformation(context?.applicationContext)
                            )
                        )
                        .into(binding.liveIvBackground)
                }
            }
        }
    }
    fun buildGiftUserList(): List<GiftUser>? {
        val partyComp = partyRoomComponent
        // Party room (type 3): the anchor's own entry is added only when seat users exist, then
        // the room anchor, then the seat users. For example, an anchor with two seated guests gets
        // four entries: self, the room anchor from roomInfo, then the two guests.
        if (partyComp != null && roomType == 3) {
            val users: MutableList<GiftUser> = ArrayList()
            if (isAnchor()) {
                if (partyComp.getGiftUsers().isNotEmpty() ) {
                    mineUserInfo?.let {
                        users.add(GiftUser(it.uid, it.avatar))
                    }
                }
            }
            roomInfo?.let {
                users.add(GiftUser(it.roomAnchorUid, it.avatar))
            }
            users.addAll(partyComp.getGiftUsers())


            return users
        } else if (::micSeatsComponent.isInitialized && roomType == 2) {
            // Chat room: one entry per mic-seat user, keeping each user's mystery info.
            val users: MutableList<GiftUser> = ArrayList()
            for (user in micSeatsComponent!!.buildGiftUserList()) {
                users.add(GiftUser(user.uid,user.avatar, mysteryManSimpleInfo = user.mysteryManSimpleInfo))
            }

            return users
        } else if (hostNetDialogShown) {
            return pkComponent!!.giftUsers
        }

        // In a video room with co-hosts the order is the same as in the party room: self for the
        // anchor, then the room anchor, then each co-host seat.
        getLianMaiComponent()?.let { component ->
            if (component.hasMicSeats()) {

                val lianMaiItems = mLianMaiComponent!!.micSeats
                val giftUsers: MutableList<GiftUser> = mutableListOf<GiftUser>()
                if ( isAnchor()) {
                    if (lianMaiItems.isNotEmpty()) {
                        mineUserInfo?.let {
                            giftUsers.add(GiftUser(it.uid, it.avatar, mysteryManSimpleInfo = mysteryManInfo))
                        }
                    }
                }

                roomInfo?.let {
                    giftUsers.add(GiftUser(it.roomAnchorUid, it.avatar, mysteryManSimpleInfo = it.mysteryManSimpleInfo))
                }

                for (info in lianMaiItems) {
                    giftUsers.add(GiftUser(info.uid, info.avatar, mysteryManSimpleInfo = info.mysteryManSimpleInfo))
                }

                return giftUsers
            }
        }

        // Team PK lists every member of every team with team id and captain flag, skipping the
        // viewer's own entry unless the viewer is the anchor. Null is returned when no case
        // applies.
        getTeamPkComponent()?.let { component ->
            if (interactionEnabled) {
                val teamComponent = teamPkComponent ?: return@let
               val teamList = teamComponent.getTeamList()
                val giftUsers: MutableList<GiftUser> = mutableListOf<GiftUser>()
                for (teamInfo in teamList) {
                    val members = teamInfo.teamMemberList ?: continue
                    for (member in members) {

                        val isSelfMember = member.uid == (UserSession.getUserInfo()?.uid ?: 0)
                        if (isSelfMember && !isAnchor()) {
                            continue
                        }
                        giftUsers.add(GiftUser(member.uid, member.avatar,teamInfo.teamId,member.boolCaptain))
                    }
                }
                return giftUsers
            }
        }
        return null
    }
    private var audienceLiveFinishComponent: AudienceLiveFinishComponent? = null

    private var isFinishing = false

    private var containerView: View? = null
    // view inflated from the overlay stubs when a live starts
    private var overlayView: View? = null

    private var isLianMaiActive = false
    lateinit var inputComponent: InputComponent

    private var defaultBottomPanelHeight: Int = 0

    private var autoStartPending: Boolean = false

    private var enterTaskCount: Int = 0


    private var isActive = false

    private fun initChatRoomObservers() {
        // Errors are shown as toasts with the host activity as context.
        chatRoomViewModel.errorLiveData.observe(viewLifecycleOwner) {
            showToast(hostActivity, it!!)
        }
        // A failed verification only clears the typed password and leaves the dialog open for
        // another try.
        chatRoomViewModel.checkVerifyPasswordErrorLiveData.observe(viewLifecycleOwner) {
            chatRoomPwdDialog?.clearPassword()
        }
        chatRoomViewModel.judgeRoomPasswordLiveData.observe(viewLifecycleOwner) {
            // A non-zero result means a password is required: the stage is hidden and
            // JudgePwdStatusEvent(false) is posted until verification succeeds. A zero result
            // enters the room straight away.
            if (it != 0) {
                // The room needs a password: hide the stage and ask for it
                LiveRoomManager2.instance.setNeedPassword(true)
                binding.liveVsRoomChat.visibility = View.GONE
                EventBus.getDefault().post(JudgePwdStatusEvent(false))
                // One dialog instance is reused, and a result arriving while it is already added
                // does nothing.
                if (chatRoomPwdDialog == null) {
                    chatRoomPwdDialog = ChatRoomPwdDialog()
                }
                if (chatRoomPwdDialog!!.isAdded) {
                    return@observe
                }
                chatRoomPwdDialog?.let { dialog ->
                    dialog.extraCancelTime = 15
                    // The dialog cannot be dismissed by the user. Confirming sends the typed
                    // password with the room id for verification, and cancelling does nothing
                    // here.
                    dialog.isCancelable = false
                    dialog.setOnClickListener(object : ChatRoomPwdDialog.ConfirmListener {
                        override fun onConfirm(password: String) {
                            liveRoom?.let { room ->
                                chatRoomViewModel.checkVerifyPassword(room.roomId, password)
                            }
                        }

                        override fun onCancel() {
                        }
                    })
                    // The dialog is only shown while the host activity is still alive, because
                    // showing it on a finishing activity would fail.
                    if (hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed) {
                        dialog.show(childFragmentManager, "room_pwd_dialog_liveRoomActivity")
                    }
                }
            } else {
                liveRoom?.let { room ->
                    liveRoomViewModel.enterLiveRoom(room.roomId, room.reEnter, room.password, room.voiceVideoType)
                }
            }
        }
        // The verified password is stored on the LiveRoom so the entry request and later
        // re-entries carry it; the dialog is then dismissed and its reference dropped.
        chatRoomViewModel.checkVerifyPasswordLiveData.observe(viewLifecycleOwner) { password ->
            liveRoom?.let { room ->
                room.password = password
                liveRoomViewModel.enterLiveRoom(room.roomId, room.reEnter, room.password, room.voiceVideoType)
                chatRoomPwdDialog?.let { dialog ->
                    dialog.dismissAllowingStateLoss()
                    chatRoomPwdDialog = null
                }
            }
        }
    }

    fun updateFinishing(finishing: Boolean) {
        isFinishing = finishing
    }

    private fun initClearScreen() {
        // The views are looked up once in the overlay, so this must run after the function stub
        // has been inflated, as its listener does.
        val chatRoomBottomView = overlayView?.findViewById<LinearLayout>(R.id.live_vs_chat_room_bottom_view)
        val bottomView = overlayView?.findViewById<LinearLayout>(R.id.live_vs_bottom_view)
        val redPacketLayout = overlayView?.findViewById<FrameLayout>(R.id.live_fl_red_packet)
        val freeGiftLayout = overlayView?.findViewById<FrameLayout>(R.id.live_fl_free_gift)
        val secondBottomPlaster: View? = overlayView?.findViewById<LinearLayout>(R.id.live_layer_second_bottom_plaster)
        // TransitionHelper hides the registered views when the screen is cleared and shows them
        // again on restore.
        backgroundAnimator = TransitionHelper(hostActivity, binding.frameRoot)
        binding.frameRoot.setLiveRoomFragment(this)
        backgroundAnimator?.addClearViews(
            overlayView?.findViewById<View>(R.id.live_ns_message),
            overlayView?.findViewById<View>(R.id.live_vs_room_host_info),
            overlayView?.findViewById<View>(R.id.live_vs_chat_room_host_info),
            overlayView?.findViewById<View>(R.id.live_vs_room_fans_group),
            secondBottomPlaster?.findViewById<View>(R.id.live_ll_activities),
            secondBottomPlaster?.findViewById<View>(R.id.game_ll_carousel_view),
            overlayView?.findViewById<View>(R.id.room_rl_top_roominfo),
            overlayView?.findViewById<View>(R.id.live_fl_float_danmu_container),
            secondBottomPlaster?.findViewById<View>(R.id.live_banner_activity),
            containerView?.findViewById<View>(R.id.live_container_gift_fl_container)
        )
        // Extra views depend on the room type at call time: the like animation and text sticker
        // (plus the PK view if built) for type 1, the seat area and music entry for type 2, and
        // the like animation for type 3.
        when (roomType) {
            1 -> {
                backgroundAnimator?.addClearViews(overlayView?.findViewById<View>(R.id.live_fl_like_anim_fly))
                backgroundAnimator?.addClearViews(binding.liveTextSicker.container)
                if (::pkComponent.isInitialized) {
                    backgroundAnimator?.addClearViews(pkComponent.pkView)
                }
            }
            2 -> {
                backgroundAnimator?.addClearViews(chatRoomView)
                backgroundAnimator?.addClearViews(secondBottomPlaster?.findViewById<View>(R.id.live_ll_music))
            }
            3 -> {
                backgroundAnimator?.addClearViews(overlayView?.findViewById<View>(R.id.live_fl_like_anim_fly))
            }
        }
        backgroundAnimator?.addClearViews(secondBottomPlaster?.findViewById<View>(R.id.live_iv_boom))
        // Clearing also hides the bottom bar (the chat variant in type 2), the red packet and free
        // gift entries, and drops any running gift animations. The cache flag lets liveFinishEvent
        // and startComponents know they must restore the screen.
        backgroundAnimator?.setOnClearListener(object : TransitionListener {
            override fun onCleared() {
                LiveRoomCacheInfo.clearScreen = true
                binding.liveTvClearScreen.visibility = View.VISIBLE
                if (roomType == 2) {
                    chatRoomBottomView?.visibility = View.GONE
                } else {
                    bottomView?.visibility = View.GONE
                }
                redPacketLayout?.visibility = View.GONE
                freeGiftLayout?.visibility = View.GONE
                giftAnimLayer?.clearAll()
            }

            override fun onRestored() {
                LiveRoomCacheInfo.clearScreen = false
                binding.liveTvClearScreen.visibility = View.GONE
                if (roomType == 2) {
                    chatRoomBottomView?.visibility = View.VISIBLE
                } else {
                    bottomView?.visibility = View.VISIBLE
                }
                redPacketLayout?.visibility = View.VISIBLE
                freeGiftLayout?.visibility = View.VISIBLE
            }
        })
        // Tapping the clear-screen label restores the full screen through the root frame.
        binding.liveTvClearScreen.setDebouncedClick {
            binding.frameRoot.setClearScreen(false)
        }
    }

    fun getLianMaiComponent(): LianMaiComponent? {
        return if (::mLianMaiComponent.isInitialized) {
            mLianMaiComponent
        } else {
            null
        }
    }

    fun setCurrentRoomCode(roomCode: String?) {
        this.currentRoomCode = roomCode
    }


    fun setRoomType(roomType: Int) {
        this.roomType = roomType
    }

    private fun initComponents() {
        // Chat rooms get no text sticker component.
        if (liveRoom?.roomType != 2) {
            addComponent(TextStickerComponent(this, liveRoomViewModel, binding.liveTextSicker).also { textStickerComponent = it })
        }


        addComponent(PretreatmentComponent(this))

        inputComponent = InputComponent(liveRoomViewModel, binding.liveLlLiveInput, this)
        addComponent(inputComponent)

        // Each inflate listener is registered before initView or any observer calls inflate().
        // ViewStub runs the listener synchronously inside inflate(), so the component fields are
        // set when inflate() returns.
        binding.liveVsCreateLive.setOnInflateListener { stub, view ->
            onCreateLiveRoomInflated(stub, view)
        }

        binding.liveVsRoomParty.setOnInflateListener { stub, view ->
            onPartyRoomInflated(stub, view)
        }

        binding.liveVsRoomChat.setOnInflateListener { stub, view ->
            onMicSeatsInflated(stub, view)
        }

        binding.liveVsRoomGiftAnim.setOnInflateListener { stub, view ->
            onGiftAnimInflated(stub, view)
        }

        binding.liveVsPkLive.setOnInflateListener { stub, view ->
            onPkInflated(stub, view)
        }

        binding.liveVsTeamPkLive.setOnInflateListener { stub, view ->
            onTeamPkInflated(stub, view)
        }

        binding.liveVsRoomFinish.setOnInflateListener { stub, view ->
            onAudienceFinishInflated(stub, view)
        }

        binding.liveVsRoomFunction.setOnInflateListener { _, inflated ->
            run {
                binding.liveFlFunctionLayer.visibility = View.VISIBLE
                overlayView = inflated
                contentView = inflated

                // The audience view is shown only to viewers of rooms other than chat rooms.
                if (!isAnchor()) {
                    if (liveRoom?.roomType == 2) {
                        binding.liveAudienceView.visibility = View.GONE
                    } else {
                        binding.liveAudienceView.visibility = View.VISIBLE
                    }
                } else {
                    binding.liveAudienceView.visibility = View.GONE
                }
                // A second inflate-listener call stops here, after the visibility updates, without
                // building another layer.
                if (::mLiveRoomFunctionLayer.isInitialized) {
                    return@setOnInflateListener
                }
                mLiveRoomFunctionLayer = LiveRoomFunctionLayer(
                    liveRoomViewModel, pkViewModel, inflated, this
                )
                addComponent(mLiveRoomFunctionLayer)

                // For the anchor, mic seats are shown when roomType is 1, or in any other state
                // when the room type is 1.
                if (isAnchor()) {
                    // For the anchor, co-host seats are created in a type 1 room, whether the type
                    // comes from roomType or from the LiveRoom.
                    when (roomType) {
                        1 -> {
                            updateLianMaiComponent(null)
                        }
                        else -> {
                            if (liveRoom?.roomType == 1) {
                                updateLianMaiComponent(null)
                            }
                        }
                    }

                }

                // Outside chat rooms, a viewer (identity 2) enters here, and an owner who is
                // re-entering enters as host with the maintenance flag. Chat rooms enter through
                // destroyComponents instead.
                liveRoom?.let { room ->
                    if (room.identityType == 2 && room.roomType != 2) {
                        liveRoomViewModel.enterLiveRoom(room.roomId, room.reEnter, room.password, room.voiceVideoType)
                    }
                    if (room.identityType == 1 && room.reEnter && room.roomType != 2) {
                        liveRoomViewModel.hostEnterLiveRoom(room.roomId, room.isMaintain)
                    }
                }
                // Runs last so every overlay view already exists when it is collected.
                initClearScreen()
            }
        }

        // A player in state 1 or 2 when the room opens gets its panel back.
        if (MusicPlayerManager.playState == 1 || MusicPlayerManager.playState == 2) {
            showMusicPlayer()
        }
    }

    fun setStreamItem(item: LiveStreamItem?) {
        liveStreamItem = item
    }

    @Subscribe
    fun appBackEvent(event: ComeBackApp) {
        // Only an active room reacts, and only the anchor: going to the background starts the
        // auto-finish timer, and coming back cancels it.
        if (!isActive) {
            return
        }
        if (isAnchor()) {
            if (event.isBack) {
                cancelSwitchBackgroundTimer()
            } else {
                startSwitchBackgroundTimer()
            }
        }
    }

    fun getFunctionLayer(): LiveRoomFunctionLayer? {
        return if (::mLiveRoomFunctionLayer.isInitialized) {
            mLiveRoomFunctionLayer
        } else {
            null
        }
    }

    @JvmName("assignVipLevel")
    fun setVipLevel(level: Int) {
        vipLevel = level
    }

    override fun onPermissionsDenied(
        requestCode: Int,
        perms: List<String>
    ) {
        // Only a permanent denial opens the app settings dialog; a plain denial leaves the room
        // without a preview.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }
    var roomCode: String? = null
    var liveMode = 0
    private var multiCover: String? = null
    private var micIndex = 0
    private var enterRoomTime = 0L

    // 房间状态标志位
    private val isRoomActive get() = isActive
    private var isInviteUser = false
    private var isBeautyOn = false
    var isLockOpen = false
    var hasSpecial = false
    var floatingWindow = false
    var isStartedFromFloat = false
    var pureModeEnabled = false
    var isMirrorEnabled = false
    private var isPushing = false
    var mysteriousManInfo: MysteryManSimpleInfo? = null
    private var userInfo: MineUserInfo? = UserSession.getUserInfo()
    private var stickerPath: String? = null
    private var liveSdkCallback: ILoginSdkRoomCallback? = null
    private var finishView: View? = null

    private val primaryDelegate: Lazy<*> = lazy { liveRoomViewModel }
    private val secondaryDelegate: Lazy<*> = lazy { partyLiveViewModel }
    private val tertiaryDelegate: Lazy<*> = lazy { chatRoomViewModel }
    private val quaternaryDelegate: Lazy<*> = lazy { pkViewModel }
    private lateinit var mFinishComponent: AudienceLiveFinishComponent
    lateinit var mInputComponent: InputComponent

    lateinit var binding: LiveRoomBinding2
    lateinit var cameraView: TextureView
    lateinit var hostActivity: LiveRoomActivity

    @AfterPermissionGranted(100)
    fun checkPermission(): Boolean {

        // Both camera and microphone are required. When both are granted the preview starts at
        // once and the method returns true. Otherwise request code 100 is used, which matches the
        // @AfterPermissionGranted annotation, so EasyPermissions can call this method again after
        // a grant.
        val permissions = arrayOf<String>(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        if (EasyPermissions.hasPermissions(hostActivity, *permissions)) {
            startLivePreview()
            return true
        } else {
            EasyPermissions.requestPermissions(this,getString(R.string.live_start_live_permission),100,*permissions)
            return false
        }
    }

    @Subscribe
    fun contributeTop3Event(event: ContributeTop3Event) {
        if (!isRoomActive) {
            return
        }
        val info = UserSession.getUserInfo()
        // The checks run in order top1, top2, top3, and each match overwrites the last. A viewer
        // who matches none of them writes an empty string, which clears any earlier rank.
        var top = ""
        if (info != null) {
            if (event.top1 != null && event.top1 == info.uid) {
                top = "top1"
            }
            if (event.top2 != null && event.top2 == info.uid) {
                top = "top2"
            }
            if (event.top3 != null && event.top3 == info.uid) {
                top = "top3"
            }
        }
        roomInfo?.top = top
    }

    /** 当前用户是否为房主 */
    fun isAnchor(): Boolean {
        // Compares the user snapshot's uid with the anchor uid from RoomInfo, or from the LiveRoom
        // before room info arrives. If neither uid is known, the null == null comparison returns
        // true.
        val uid = userInfo?.uid
        val anchorUid = roomInfo?.roomAnchorUid ?: liveRoom?.uid
        return uid == anchorUid
    }

    fun getMicSeatsComponentOrNull(): MicSeatsComponent? {
        if (::micSeatsComponent.isInitialized) {
            return micSeatsComponent
        }
        return null
    }

    fun getPkComponentOrNull(): PKComponent? {
        if (::pkComponent.isInitialized) {
            return pkComponent
        }
        return null
    }

    fun getPartyComponentOrNull(): PartyRoomComponent? {
        if (::mPartyComponent.isInitialized) {
            return mPartyComponent
        }
        return null
    }

    /** 派对房看麦上人数，其他房型看连麦状态 */
    fun hasMicUsers(): Boolean {
        return if (roomType == 3) {
            ::mPartyComponent.isInitialized && mPartyComponent.getMicCount() > 0
        } else {
            isLianMaiActive()
        }
    }

    fun isPartyMicOpen(): Boolean {
        return if (::mPartyComponent.isInitialized) {
            mPartyComponent.isSelfOnMic()
        } else {
            false
        }
    }

    fun showLoading(show: Boolean) {
        val loadingView = binding.liveIvLiveLoading
        // Only drives the animation; the loading view's visibility is not changed here.
        if (show) {
            loadingView.startAnimation()
        } else {
            loadingView.stopAnimation()
        }
    }

    fun showMusicPlayer() {
        // A new component is created on every call, so callers such as onShowMusicPlayerEvent
        // check isInitialized first.
        binding.roomLlMusicPlayer.root.visibility = View.VISIBLE
        val musicPlayerBinding = binding.roomLlMusicPlayer
        musicPlayerComponent = MusicPlayerComponent(musicPlayerBinding, this)
        addComponent(musicPlayerComponent)
        backgroundAnimator?.addClearViews(binding.roomLlMusicPlayer.root)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hostMuteEvent(event: MicMuteEvent) {
        if (!isRoomActive) {
            return
        }
        // Only category 4 changes the host mute state; every other category is ignored.
        if (event.category == 4) {
            isMuted = event.isMute
            updateMuteView(isMuted)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun invitePkEvent(event: InvitePkEvent) {
        if (!isRoomActive) {
            return
        }
        isInviteUser = event.isInviteUser
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun leaveRoomEvent(event: LeaveRoomEvent) {
        // Not gated on isActive, so a leave request is honoured even for an inactive room.
        exitRoom(19)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun lianmaiCountEvent(event: LianmaiCountEvent) {
        if (!isRoomActive) {
            return
        }
        updateMuteView(isMuted)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveFinishEvent(event: LiveFinishEvent) {
        // Events from other rooms are dropped, since the bus is process-wide.
        if (!isRoomActive) {
            return
        }
        if (event.roomId != roomId) {
            return
        }
        // The mic flag is cleared, and the event is stored before inflation because
        // onAudienceFinishInflated reads it.
        setInMic(false)
        liveFinishEvent = event
        // While audienceFinishView is null, the stub is inflated. Otherwise the existing finish
        // component is refreshed, because a ViewStub can be inflated only once.
        if (audienceFinishView == null) {
            binding.liveVsRoomFinish.inflate()
        } else {
            audienceFinishComponent?.refresh()
        }
        // The video container is hidden, a cleared screen is restored so the finish layer is not
        // hidden with it, and the shared player is disabled so no floating window can pick up this
        // room.
        binding.liveFlScreenContainer.visibility = View.GONE
        if (LiveRoomCacheInfo.clearScreen) {
            binding.frameRoot.setClearScreen(false)
        }
        PlayerHolder.getInstance().isEnabled = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun micViolationEvent(event: MicViolationEvent) {
        if (!isRoomActive) {
            return
        }
        val title = hostActivity.getString(R.string.live_violation_warning)
        val messageByLanguage = event.getMessageByLanguage()
        // Uses the localised message, or warning when the event has none for the current language.
        SingleConfirmDialog.newInstance(title, messageByLanguage ?: "warning")
            .show(childFragmentManager, "mic_violation")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun muteSelfEvent(event: MuteSelftEvent) {
        if (!isRoomActive) {
            return
        }
        if (event.mute) {
            hostActivity.showToast(getString(R.string.live_mute_sucess))
        } else {
            hostActivity.showToast(getString(R.string.live_unmute_sucess))
        }
        // Reports 1 for muted and 0 for unmuted to the server, then updates the local flag and
        // icons.
        liveRoomViewModel.hostMute(roomId, if (event.mute) 1 else 0)
        isMuted = event.mute
        updateMuteView(isMuted)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mysteriousRevealEvent(event: MysteriousRevealEvent) {
        if (!isRoomActive) {
            return
        }
        val uid = event.uid
        val myUid = UserSession.getUserInfo()?.uid
        val anchorUid = getAnchorUid2()
        // When the revealed user is the viewer, the viewer's own props lose their mystery info.
        if (myUid != null && uid == myUid) {
            userPropInfo?.mysteryManSimpleInfo = null
        }
        // When the revealed user is the anchor, the real background and avatar replace the mystery
        // ones, the mute-video panel is shown, and a RoomEditEvent with the real name and avatar
        // is posted before RoomInfo drops the mystery info.
        if (uid == anchorUid) {
            mysteriousManInfo = null
            if (event.multiBackground.isNotEmpty()) {
                loadBackgroundImage(event.multiBackground)
                multiCover = event.multiBackground
            }
            if (event.avatar.isNotEmpty()) {
                Glide.with(this).load(event.avatar)
                    .transform(CenterCrop(), CircleCrop())
                    .into(binding.liveIvMuteVideoAvatar)
            }
            binding.liveFlMuteVideo.visibility = View.VISIBLE
            ViewAnimHelper.clear(binding.liveSvgaMysteriousAvatarFrame)
            EventBus.getDefault().post(RoomEditEvent(roomId, event.nickName, event.avatar, 0))
            roomInfo?.mysteryManSimpleInfo = null
        }
        // The co-host component in video rooms updates its own seat for the user.
        if (::mLianMaiComponent.isInitialized && roomType == 1) {
            mLianMaiComponent.revealMysteryUser(uid, event.avatar, event.nickName)
        }
        // In chat rooms the special seats are searched first. Only when the user is not found
        // there is the normal adapter searched, and which one depends on themeType. The seat data
        // is changed in place, and the item refresh is posted to the UI thread.
        if (::micSeatsComponent.isInitialized && roomType == 2) {
            try {
                // 先在顶部麦位中查找，未找到再查普通麦位
                var updated = false
                for ((index, seat) in micSeatsComponent.specialMicSeatAdapter.data.withIndex()) {
                    val seatInfo = seat.seatInfo
                    if (seatInfo != null && seatInfo.uid == uid) {
                        seat.seatInfo?.apply {
                            avatar = event.avatar
                            nickName = event.nickName
                            mysteryManSimpleInfo = null
                        }
                        binding.root.post { micSeatsComponent.specialMicSeatAdapter.notifyItemChanged(index) }
                        updated = true
                        break
                    }
                }
                if (!updated) {
                    val normalAdapter = if (themeType == "thirtyFive") {
                        micSeatsComponent.multiSeatAdapter
                    } else {
                        micSeatsComponent.micSeatAdapter
                    }
                    for ((index, seat) in normalAdapter.data.withIndex()) {
                        val seatInfo = seat.seatInfo
                        if (seatInfo != null && seatInfo.uid == uid) {
                            seat.seatInfo?.apply {
                                avatar = event.avatar
                                nickName = event.nickName
                                mysteryManSimpleInfo = null
                            }
                            binding.root.post { normalAdapter.notifyItemChanged(index) }
                            break
                        }
                    }
                }
            } catch (e: Exception) {
                val message = e.message
                StringBuilder()
                    .append("\u66f4\u65b0\u804a\u5929\u5ba4\u9ea6\u4f4d\u7528\u6237\u4fe1\u606f\u5931\u8d25: ")
                    .append(message)
            }
        }
        // The reveal dialog uses the event's mystery id, falling back to X followed by the uid,
        // and passes no head frame when it is empty. Errors while showing it are caught.
        try {
            val mysteryId = event.mysteryManSimpleInfo?.mysteryId ?: "X$uid"
            val headFrame = event.headFrame
            MysteriousManShowDialogFragment.newInstance(
                mysteryId,
                event.nickName,
                event.avatar,
                if (headFrame.isNotEmpty()) headFrame else null
            ).show(childFragmentManager, "mysterious_reveal")
        } catch (e: Exception) {
            val message = e.message
            StringBuilder().append("\u663e\u793a\u795e\u79d8\u4eba\u5f39\u7a97\u5931\u8d25: ").append(message)
        }
    }

    override fun onPermissionsGranted(requestCode: Int,perms: MutableList<String>) {
        // Starts the preview once EasyPermissions reports the grant.
        startLivePreview()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 103 with overlay permission now granted opens the floating chat room for type 2
        // and the floating player for the other types. Every other result, including 103 without
        // permission, goes to the create layer.
        if(requestCode == 103 && Settings.canDrawOverlays(hostActivity)) {
            if(roomType == 2){
                mLiveRoomFunctionLayer.startFloatWindowRoom()
            }else{
                mLiveRoomFunctionLayer.startFloatPlayerService()
            }
        }else{
            createLiveRoomLayer?.onActivityResult(requestCode,resultCode,data)
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a LiveRoomActivity or the cast throws. The back callback is registered
        // against this fragment's lifecycle, so it stops intercepting once the fragment is
        // destroyed.
        hostActivity = context as LiveRoomActivity
        hostActivity.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPressed()
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBackPressedEvent(event: BackPressedEvent) {
        // Lets other screens trigger the same exit path as the system back button.
        handleBackPressed()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBeautyStickerSet(event: StickerSetEvent) {
        if (!isRoomActive) {
            return
        }
        // Only records the sticker path; onShowSticker decides which mask to apply.
        stickerPath = event.stickerPath
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBeautySwitchEvent(event: BeautySwitchEvent) {
        if (!isRoomActive) {
            return
        }
        // A switch value of 1 turns on whichever beauty effect is in use (video handler or AR
        // effect), and any other value turns it off.
        val enabled = event.beautySwitch == 1
        isBeautyOn = enabled
        beautyEffect?.enabled = enabled
        arBeautyEffect?.setEnabled(enabled)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConversationToChatRoomEvent(event: ConversationToChatRoomEvent) {
        // The room is left with code 17 before the activity finishes.
        exitRoom(17)
        hostActivity.finish()
    }
    var defaultStickerPath: String? = null
    var streamManager: StreamCallback? = null
    var teamPkViewHolder: View? = null
    var pkViewHolder: View? = null

    lateinit var mLiveHandler: FragmentHandler

    override fun onCreate(savedInstanceState: Bundle?) {    
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing argument makes the non-null cast throw, which is why only newInstance
            // should create this fragment.
            liveRoom = it.getSerializable("params_enter") as LiveRoom
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LiveRoomBinding2.inflate(inflater, container, false)
        // textureView must be assigned here, before onViewCreated runs initView and initLiveRoom,
        // which both use it.
        textureView = binding.liveTextureView
        return binding.root
    }

    override fun onDestroy() {
        beautyManager?.setContext(null)
        // Beauty resources are only released after releaseRoom has set beautyEnabled.
        if (beautyEnabled) {
            beautyEffect?.release()
            beautyEffect = null
        }
        beautyManager = null
        super.onDestroy()
        // The shared player is only reset if it still renders into this fragment's texture, so a
        // floating window that took it over keeps playing.
        if (PlayerHolder.instance.getTexture() == binding.liveTextureView) {
            PlayerHolder.instance.reset()
        }
        // Unregistering is conditional because onPause may already have unregistered when the
        // activity was finishing.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // An attached dialog is dismissed normally. A detached one goes through
        // dismissAllowingStateLoss, and any error there is only logged.
        confirmDialog?.let {
            if (it.isAdded) {
                it.dismiss()
            } else {
                try {
                    it.dismissAllowingStateLoss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            confirmDialog = null
        }
        secondConfirmDialog?.let {
            if (it.isAdded) {
                it.dismiss()
            } else {
                try {
                    it.dismissAllowingStateLoss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            secondConfirmDialog = null
        }
        // Reports the time in milliseconds since initView as the stay length.
        trackEvent("Room_Time_Period", (System.currentTimeMillis() - backgroundStartTime).toString())
        mLiveHandler.removeCallbacksAndMessages(null)
        // Outside interaction mode, an active room that was not already left through exitRoom is
        // left here with code 21 and the shared player is disabled.
        if (!interactionEnabled) {
            if (!isExiting && isActive) {
                exitRoom(21)
                PlayerHolder.instance.isEnabled = false
            }
        }
        cancelSwitchBackgroundTimer()
        // The timer is cancelled and the root frame released before the live manager is reset.
        binding.frameRoot.release()
        if (beautyEnabled) {
            beautyEffect?.release()
            beautyEffect = null
            arBeautyEffect?.reset()
            arBeautyEffect = null
        }
        beautyManager = null
        streamManager = null
        LiveRoomManager2.instance.reset()
    }

    override fun onDestroyView() {
        // Releasing the root frame is guarded because binding may never have been set if the view
        // was not created.
        beautyManager?.setContext(null)
        if (this::binding.isInitialized) {
            binding.frameRoot.release()
        }
        // The follow invite belongs to the host activity's fragment manager, so it is dismissed
        // here explicitly.
        inviteFollowDialog?.dismissAllowingStateLoss()
        inviteFollowDialog = null
        super.onDestroyView()
        // Release the shared player only if it still renders into this fragment's texture
        val texture = PlayerHolder.instance.getTexture()
        if (texture != null && texture == binding.liveTextureView) {
            PlayerHolder.instance.reset()
        }
        streamManager = null
        LiveRoomManager2.instance.reset()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowEvent(followEvent: FollowEvent) {
        val info = roomInfo
        // Following the anchor cancels a pending follow invite; follows of anyone else change
        // nothing.
        if (info != null && followEvent.uid == info.roomAnchorUid && followEvent.isFollow) {
            mLiveHandler.removeMessages(1001)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFreeOnMicStatusEvent(freeOnMicStatusEvent: FreeOnMicStatusEvent) {
        if (!isActive) return
        // Mirrors the free-mic setting into RoomInfo so later readers see the new value.
        roomInfo?.freeOnMic = freeOnMicStatusEvent.freeOnMic
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKillSelfEvent(killEvent: KillSelfEvent) {
        // Only the matching room reacts. The server is told only when leaveRoom is set, but the
        // activity always finishes.
        if (killEvent.roomId == roomId) {
            if (killEvent.leaveRoom) {
                exitRoom(18)
            }
            hostActivity.finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(loginOutEvent: LoginOutEvent) {
        // A logout always leaves the room with code 16 and closes the screen.
        exitRoom(16)
        hostActivity.finish()
    }

    override fun onPause() {
        super.onPause()
        // Only a finishing activity triggers this: game screens are closed, the room cache is
        // reset, and outside interaction mode the shared player is disabled and its mode reset
        // before the bus is unregistered.
        if (hostActivity.isFinishing) {
            EventBus.getDefault().post(CloseGameActivityEvent())
            LiveRoomCacheInfo.resetCache()
            if (!interactionEnabled) {
                PlayerHolder.instance.isEnabled = false
                PlayerHolder.instance.mode = 0
            }
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReInitBeautyEvent(reInitBeautyEvent: ReInitBeautyEvent) {
        if (!isActive) return
        // The new manager is stored first so that InitBeautyManagerCallback finds it.
        // Re-initialisation needs the key kept by enableBeauty, and without one nothing else
        // happens.
        beautyManager = reInitBeautyEvent.zegoBeautyManager
        val key = beautyKey
        if (key != null) {
            initBeautyManager(reInitBeautyEvent.zegoBeautyManager, key)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRechargeEvent(rechargeEvent: RechargeEvent) {
        if (!isActive) return
        // The recharge dialog is only shown while the fragment is added, because
        // childFragmentManager is unusable otherwise.
        if (isAdded) {
            RechargeDialog.newInstance("room").show(childFragmentManager, "RechargeDialog")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRenewToken(renewTokenEvent: RenewTokenEvent) {
        if (!isActive) return
        // The renew flag makes the token observer refresh the existing session instead of logging
        // in again.
        liveRoomViewModel.getZegoToken(roomId, streamId.orEmpty(), true)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReshowTexture(reshowTextureEvent: ReshowTextureEvent) {
        // Moves the texture back into root at index 1, just above the first child, wherever it
        // currently sits.
        val group = textureView.parent as? ViewGroup
        group?.removeView(textureView)
        binding.root.addView(textureView, 1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowMusicPlayerEvent(showMusicPanelEvent: ShowMusicPanelEvent) {
        // A viewer with the normal role cannot open the panel, but a viewer whose props have not
        // arrived yet can.
        if (!isAnchor()) {
            val propInfo = userPropInfo
            if (propInfo != null && propInfo.role == ROLE_NORMAL) return
        }
        binding.roomLlMusicPlayer.root.visibility = View.VISIBLE
        if (!::musicPlayerComponent.isInitialized) {
            showMusicPlayer()
        }
        backgroundAnimator?.addClearViews(binding.roomLlMusicPlayer.root)
        // Only the anchor reports to the server that the song station is in use.
        if (isAnchor()) {
            songStationViewModel.songStationUsedStatus(roomId, 1)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowPersonalCardEvent(showPersonalCardEvent: ShowPersonalCardEvent) {
        // A positive uid in the event wins. Otherwise the viewer's own card is shown before room
        // info exists, and the anchor's card after. The result arrives in userInfoLiveData.
        val uid = if (showPersonalCardEvent.uid > 0) {
            showPersonalCardEvent.uid
        } else if (roomInfo == null) {
            mineUserInfo!!.uid
        } else {
            roomInfo!!.roomAnchorUid
        }
        liveRoomViewModel.getUserInfo(
            roomId,
            showPersonalCardEvent.targetRoomId ?: 0,
            uid,
            showPersonalCardEvent.notShowMysteryPerson
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowSticker(showStickerEvent: ShowStickerEvent) {
        if (!isActive) return
        val stickPath = showStickerEvent.stickPath
        if (stickPath != null && !stickPath.isBlank()) {
            // Relative paths gain the sticker/ prefix, so cat becomes sticker/cat while
            // sticker/cat is kept. A blank path falls back to the default sticker or clears all
            // masks.
            val path = if (stickPath.startsWith("sticker/")) stickPath else "sticker/$stickPath"
            beautyManager?.addMask(path)
        } else {
            if (!defaultStickerPath.isNullOrBlank()) {
                beautyManager?.addMask(defaultStickerPath!!)
            } else {
                beautyManager?.clearMasks()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartLiveEvent(startLiveEvent: StartLiveEvent) {
        if (!isActive) return
        // The theme, room type and music play mode are all taken from the create layer's choice.
        themeType = startLiveEvent.themeType
        roomType = startLiveEvent.liveType
        MusicPlayerManager.playMode = roomType
        // Party rooms inflate their seat stub; chat rooms inflate theirs only if it is still
        // attached and then apply the mic style.
        if (startLiveEvent.liveType == 3) {
            binding.liveVsRoomParty.inflate()
        }
        if (startLiveEvent.liveType == 2) {
            val chatStub = binding.liveVsRoomChat
            // the stub loses its parent once it has been inflated
            if (chatStub.parent != null) {
                chatStub.inflate()
            }
            updateVipLevel(startLiveEvent.micStyleId)
        }
        // The function and gift layers are inflated together the first time, and the function
        // layer's listener then enters the room or creates the co-host seats.
        if (overlayView == null) {
            binding.liveVsRoomFunction.inflate()
            binding.liveVsRoomGiftAnim.inflate()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The order matters: components register the stub listeners, initView inflates the first
        // stubs, initLiveRoom creates mLiveHandler, and only then are the observers attached.
        super.onViewCreated(view, savedInstanceState) 
        initComponents()
        initView()  
        initLiveRoom()
        observeLiveData()
        initChatRoomObservers()
        buildGiftUserList()
        // Only the anchor routes music into the published stream.
        if (isAnchor()) {
            MusicPlayerManager.setAuxEnabled(true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWallPaperSetEvent(wallPaperSetEvent: WallPaperSetEvent) {
        if (!isActive) return
        // A wallpaper set by this room's anchor, or one addressed to this room id, replaces the
        // background without blur.
        if (wallPaperSetEvent.uid == getAnchorUid2()) {
            loadBackgroundImage(wallPaperSetEvent.imagePath)
            return
        }
        if (wallPaperSetEvent.roomId == roomId) {
            loadBackgroundImage(wallPaperSetEvent.imagePath)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pkConnectEvent(pkConnectEvent: PKConnectEvent) {
        if (!isActive) return
        // Once the PK component exists, the opponent's mute state is applied from the event's
        // silent value.
        if (this::pkComponent.isInitialized) {
            if (isAnchor() && pkConnectEvent.pkUserInfo.privateMsg) {
                pkComponent.setGuestMute(pkConnectEvent.pkUserInfo.silent == 1)
            } else {
                pkComponent.setGuestMute(pkConnectEvent.pkUserInfo.silent == 1)
            }
        }
        // Once a PK connection is on screen, further connect events only update mute.
        if (hostNetDialogShown) return
        val mine = mineUserInfo
        // If the connect event names the current user as the PK anchor, the server is asked to
        // finish the PK using the stored pkUserInfo, which must be set for the !! to hold.
        if (mine != null && pkConnectEvent.pkUserInfo.anchorUid == mine.uid) {
            pkViewModel.finishPk(roomId, pkUserInfo!!.anchorUid, 0)
            return
        }
        // In video rooms the invite id is cached, the PK view is shown, and the bottom bar is
        // marked connected; the anchor also switches to the PK encoding size from config.
        if (roomType == 1) {
            LiveRoomCacheInfo.pkInviteId = pkConnectEvent.pkUserInfo.pkInviteId
            hostNetDialogShown = true
            showPkComponent2(pkConnectEvent.pkUserInfo)
            mLiveRoomFunctionLayer.bottomViewComponent.setPkConnected(true, pkConnectEvent.pkUserInfo)
            if (isAnchor()) {
                val videoConfig = AppConfigManager.getConfigInfo()?.roomConfig
                LiveRoomManager2.instance.setRegion(
                    videoConfig?.pk?.width ?: 0,
                    videoConfig?.pk?.height ?: 0,
                    0,
                    15
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun teamPkNewUserCome(teamPkNewUserComeEvent: TeamPkNewUserComeEvent) {
        if (!isActive) return
        // The PK background replaces the room image, and the single-host video is hidden before
        // the team view is shown.
        setPkBackground()
        textureView.visibility = View.GONE
        val memberInfo = TeamMemberInfo(
            teamPkNewUserComeEvent.boolCaptain,
            teamPkNewUserComeEvent.anchorUid,
            teamPkNewUserComeEvent.anchorNickName,
            teamPkNewUserComeEvent.anchorAvatar,
            teamPkNewUserComeEvent.streamId,
            teamPkNewUserComeEvent.roomId,
            teamPkNewUserComeEvent.zegoPlayCdnUrl,
             0,
            teamPkNewUserComeEvent.silent,
            camera = teamPkNewUserComeEvent.camera,
            multiBackground = teamPkNewUserComeEvent.multiBackground
        )
        showTeamPk(teamPkNewUserComeEvent.boolTeamMember, teamPkNewUserComeEvent.teamId, memberInfo)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun teamPkAllUserCome(teamPkAllMemberEvent: TeamPKAllMemberEvent) {
        if (!isActive) return
        // Events for other rooms are ignored.
        if (teamPkAllMemberEvent.roomId != roomId) return
        setPkBackground()
        textureView.visibility = View.GONE
        showTeamPkComponent2(teamPkAllMemberEvent.lists)
    }

    /**
     * 直播间相关
     */
    fun showPkComponent2(pkUserInfo1: PKUserInfo?) {
        // Only video rooms show PK. Both host mute icons are hidden because the PK view shows mute
        // on its own.
        if (roomType == 1) {
            Logger.trace("showPkComponent()")
            binding.liveIvIconHostMute1.visibility = View.GONE
            binding.liveIvIconHostMute.visibility = View.GONE
            pkUserInfo = pkUserInfo1
            // The first PK inflates the stub, and onPkInflated reads the pkUserInfo stored just
            // above. Later PKs reuse the view, rebind the user and register its root for clearing.
            if (pkView == null) {
                binding.liveVsPkLive.inflate()
            } else {
                pkView?.visibility = View.VISIBLE
                pkComponent.bindPkUser(pkUserInfo1)
                backgroundAnimator?.addClearViews(pkComponent.rootView)
            }
        }
    }

    fun showTeamPkComponent2(lists: List<PKTeamInfo>?) {
        // Team PK follows the same pattern: the first call inflates with memberList, and later
        // calls re-render the teams with a null list treated as empty.
        if (roomType == 1) {
            Logger.trace("showTeamPkComponent()")
            binding.liveIvIconHostMute1.visibility = View.GONE
            binding.liveIvIconHostMute.visibility = View.GONE
            memberList = lists
            if (teamPkView == null) {
                binding.liveVsTeamPkLive.inflate()
            } else {
                teamPkView?.visibility = View.VISIBLE
                teamPkComponent.renderTeams(lists ?: emptyList(), false)
            }
        }
    }

    fun isTeamPkStarted(): Boolean {
        return teamPkStarted
    }

    fun setTeamPkStarted(started: Boolean) {
        teamPkStarted = started
    }

    fun hasPkUserInfo(): Boolean {
        return pkUserInfo != null
    }   

    fun isVoteInProgress(): Boolean {
        return isVoting
    }

    fun isLiveActive(): Boolean {
        return isActive
    }

    fun hasLianMaiSeats(): Boolean {
        return if (!this::mLianMaiComponent.isInitialized) {
            false
        } else {
            mLianMaiComponent.hasMicSeats()
        }
    }

    fun getPkView(): View? {
        return pkView
    }

    /**
     * 直播间视讯相关
     */
    fun startPlayStream(livePlayStream: LivePlayStream, cdnUrl: String?) {
        // A play request without a stream id is ignored.
        if (livePlayStream.streamId == null) {
            return
        }
        // The shared player's mode is set to the room id, which exitRoom and clearRoomState reset
        // to 0.
        PlayerHolder.instance.mode = roomId
        // Each playback gets a new StreamCallback with role 2, kept in streamManager, so its state
        // and quality reports reach this fragment.
        streamManager = StreamCallback(2, WeakReference(this))
        // Chat rooms play audio only; other rooms render into textureView, optionally from the CDN
        // URL.
        if (roomType == 2) {
            LiveRoomManager2.instance.startPlaying(roomId.toString(), livePlayStream.streamId, streamManager)
        } else {
            LiveRoomManager2.instance.startPlayingStream2(
                roomId.toString(),
                livePlayStream.streamId,
                cdnUrl,
                textureView,
                streamManager,
                1,
                null
            )
        }
    }

    fun startStreamWithCdn(cdnUrl: String?) {
        // Plays this fragment's own streamId, so it does nothing before initView has set a
        // non-blank one.
        if (streamId == null || streamId!!.isBlank()) return
        // The stream is registered as playing with the stream service before playback starts, so
        // releaseRoom's clear also forgets it.
        val livePlayStream = LivePlayStream(null, null, streamId)
        livePlayStream.status = LivePlayStream.STATE_PLAYING
        LiveRoomManager2.instance.getStreamService().addStream(livePlayStream)
        startPlayStream(livePlayStream, cdnUrl)
    }

    /**
     * Fragment-scoped like the delegates at the top; onTeamPkInflated passes it to
     * TeamPkComponent.
     */
    val teamPkViewModel: TeamPkViewModel by viewModels()

    fun exitRoom(roomType: Int) {
        // The roomType parameter shadows the field and is only passed on to exitLiveRoom. Setting
        // isExiting first stops onDestroy from leaving a second time.
        isExiting = true
        LiveMessageManager.instance.leaveRoom(roomId.toString(), null)
        // The message room is left and media released before the server is told; then the shared
        // caches are cleared and the activity finishes.
        releaseRoom()
        liveRoomViewModel.exitLiveRoom(roomId, roomType)
        ChatRoomUtils.resetCurrentRoomId()
        LiveRoomCacheInfo.roomInfo = null
        LiveRoomCacheInfo.selfToken = ""
        LiveRoomCacheInfo.userRequirementsInfo = null
        LiveRoomCacheInfo.clearScreen = false
        PlayerHolder.instance.mode = 0

        hostActivity.finish()
    }

    fun startSwitchBackgroundTimer() {
        val roomCloseTime = LiveRoomCacheInfo.switchBackgroundTimeout
        // The timeout is in seconds, so 60 schedules the finish 60000 ms later, and 0 or less
        // schedules nothing. The task runs on the Timer's own thread.
        if (roomCloseTime>0){
            val task = object : TimerTask() {
                override fun run() {
                    liveRoomViewModel.finishLive(roomId, 0, 0, 0)
                }
            }
            pollTask = task
            pollTimer = Timer()
            pollTimer?.schedule(task, roomCloseTime * 1000)
        }
    }

    fun getSpecialSeatState(): Int {
        // Returns 0 without a seat component or in the 35-seat layout.
        if (!::micSeatsComponent.isInitialized || themeType == "thirtyFive")//特殊麦位为0
            return 0
        val specialSeats = micSeatsComponent.getSpecialSeatData()

        // Seat number 1000 sets hasHost and 1001 sets hasGuest. Both give 3, only 1000 gives 1,
        // only 1001 gives 2, and neither gives 0.
        var hasHost = false
        var hasGuest = false

        for (seat in specialSeats) {
            if (seat.seatNum == 1000) {
                hasHost = true
            } else if (seat.seatNum == 1001) {
                hasGuest = true
            }
        }

        if (hasHost && hasGuest)
            return 3
        else if (hasHost)
            return 1
        else if (hasGuest)
            return 2
        else
            return 0
    }

    fun clearRoomState() {
        // The same teardown as exitRoom, except the server is not told and isExiting is left
        // unchanged.
        LiveMessageManager.instance.leaveRoom(roomId.toString(), null)
        releaseRoom()
        ChatRoomUtils.resetCurrentRoomId()
        LiveRoomCacheInfo.roomInfo = null
        LiveRoomCacheInfo.selfToken = ""
        LiveRoomCacheInfo.userRequirementsInfo = null
        LiveRoomCacheInfo.clearScreen = false
        PlayerHolder.instance.mode = 0

        hostActivity.finish()
    }

    fun cancelSwitchBackgroundTimer() {
        // Safe to call repeatedly, since both fields are nulled after cancelling.
        pollTimer?.cancel()
        pollTimer = null
        pollTask?.cancel()
        pollTask = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun vipUpgradedEvent(event: VIPUpgradedEvent) {
        if (!isActive) {
            return
        }
        // The event's new style id is passed on as the VIP level.
        if (roomId == event.roomId) {
            onVipLevelChanged(event.newStyleId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun vipUpgradedNoticeEvent(event: VIPUpgradedNoticeEvent) {
        if (!isActive) {
            return
        }
        // Only a resumed fragment shows the dialog, because showing it while paused could fail on
        // state loss.
        if (!super.isResumed()) {
            return
        }
        if (roomId == event.roomId) {
            // Confirming applies the new mic style on the server and closes the dialog.
            val dialog = VipUpgradedDialogFragment.newInstance(event.vipLevel).apply {
                setOnConfirm {
                    liveRoomViewModel.updateMicStyle(event.roomId, event.newStyleId)
                    dismissAllowingStateLoss()
                }
            }
            dialog.show(childFragmentManager, VipUpgradedDialogFragment::class.java.simpleName)
        }
    }

    fun loadBackground(imageUrl: String?) {
        // A blank URL keeps the current background. The image is loaded only while the fragment is
        // attached, and without blur.
        if (imageUrl.isNullOrBlank()) return
        backgroundUrl = imageUrl
        if (ContextUtils.isFragmentAlive(this)) //判断fra是否动态绑定activity
            Glide.with(this).load(imageUrl).into(binding.liveIvBackground)
    }

    override fun destroyComponents() {
        super.destroyComponents()
        // Unregistering first avoids EventBus's error on a duplicate registration, so repeated
        // calls leave exactly one registration.
        EventBus.getDefault().unregister(this)
        EventBus.getDefault().register(this)
        if (::musicPlayerComponent.isInitialized) {
            if (liveRoom != null && !liveRoom!!.reEnter)
                musicPlayerComponent.hidePlayer()
            musicPlayerComponent.registerMusicCallbacks()
        }
        run {
            // Room entry runs only on the first activation after startComponents has cleared
            // isActive, so a repeat call does not log in twice.
            if (isActive.not()) {
                isActive = true
                // Viewers (identity 2) and re-entering owners log in and play here; a new owner
                // goes through the create layer instead.
                if ((liveRoom != null && liveRoom!!.identityType == 2 || (liveRoom != null && liveRoom!!.reEnter))) {
                    if (liveRoom != null && liveRoom!!.roomType == 3 && partyRoomComponent == null) {
                        binding.liveVsRoomParty.inflate()
                    }
                    // Under AGORA_TYPE a cached token is reused and a token is fetched only when
                    // none is cached. Under the other SDK the LiveRoom's token is used only when
                    // both it and the CDN URL are present.
                    if (LiveRoomCacheInfo.voiceVideoType == AGORA_TYPE) {
                        val selfToken = LiveRoomCacheInfo.selfToken
                        if (selfToken != null && selfToken.length > 0) {
                            loginZegoRoom(selfToken)
                        } else {
                            liveRoomViewModel.getZegoToken(roomId, streamId.orEmpty(), false)
                        }
                    } else {
                        if (liveRoom == null || liveRoom!!.zegoToken.isNullOrBlank() ||
                            liveRoom!!.zegoPlayCdnUrl.isNullOrBlank()) {
                            liveRoomViewModel.getZegoToken(roomId, streamId.orEmpty(), false)
                        } else {
                            loginZegoRoom(liveRoom!!.zegoToken!!)
                        }
                    }

                    // Anyone other than the room's owner starts the room stream at once from the
                    // LiveRoom's CDN URL.
                    if (liveRoom?.uid != UserSession.getUserInfo()?.uid) {
                        startStreamWithCdn(liveRoom?.zegoPlayCdnUrl)
                    }
                    // The first activation inflates the function and gift layers, and the function
                    // layer's listener sends the entry request. Later activations send it
                    // directly, except in chat rooms.
                    if (contentView == null) {
                        binding.liveVsRoomFunction.inflate()
                        binding.liveVsRoomGiftAnim.inflate()
                    } else {
                        if (liveRoom != null) {
                            if (liveRoom!!.roomType != 2) {
                                liveRoomViewModel.enterLiveRoom(liveRoom!!.roomId, liveRoom!!.reEnter, liveRoom!!.password, liveRoom!!.voiceVideoType)
                            }
                        }
                    }
                }

            }
        }
        // Chat rooms enter here in every case: a viewer with no password goes through the password
        // check, turning the speaker on unless re-entering; a viewer with a password enters
        // directly; the anchor enters as host.
        contentView?.visibility = View.VISIBLE
        if (liveRoom != null && liveRoom!!.roomType == 2) {
            if ((!isAnchor())) {
                if (liveRoom!!.password == null || liveRoom!!.password?.length == 0) {
                    if (!liveRoom!!.reEnter)
                        LiveRoomManager2.instance.setSpeakerEnabled(true)
                    chatRoomViewModel.judgeRoomPassword(liveRoom!!.roomId, liveRoom!!.reEnter)
                } else {
                    liveRoomViewModel.enterLiveRoom(liveRoom!!.roomId, liveRoom!!.reEnter, liveRoom!!.password, liveRoom!!.voiceVideoType)
                }
            } else {
                liveRoomViewModel.hostEnterLiveRoom(roomId, liveRoom!!.isMaintain)
            }
        }

    }

    fun getStreamId2(): String? {
        return streamId
    }

    fun showPlaceholder() {
        binding.liveFlMuteVideo.visibility = View.VISIBLE
        binding.liveViewMuteVideoSpeaking.visibility = View.GONE
        showCoverImage("")
    }

    fun updateCloseIcon() {
        if (_binding != null) {
            val resourceId = getResourceId("live_icon_liveroom_close")
            if (resourceId != 0) {
                binding.liveIvRoomClose.setImageResource(resourceId)
            }
        }
    }

    fun setPkBackground() {
        // The PK background is only set while the fragment is attached.
        if (ContextUtils.isFragmentAlive(this))
            binding.liveIvBackground.setImageResource(R.drawable.live_bg_pk)
    }

    fun updateVipLevel(newVipLevel: Int) {
        // Nothing is refreshed when the level is unchanged, unlike onVipLevelChanged.
        if (vipLevel != newVipLevel) {
            vipLevel = newVipLevel

            if (::mLiveRoomFunctionLayer.isInitialized) {
                mLiveRoomFunctionLayer.bottomBarComponent.refreshTheme()
                mLiveRoomFunctionLayer.topBarComponent.applyThemeResources()
                mLiveRoomFunctionLayer.onlineAudienceOrNull?.applyThemeResources()
            }
            if (::micSeatsComponent.isInitialized) {
                micSeatsComponent.updateAdapterMode()
            }
            updateCloseIcon()
        }
    }

    override fun startComponents() {
        super.startComponents()
        // Leaves the bus first so no room event arrives while the state is being torn down.
        EventBus.getDefault().unregister(this)
        val info = LiveRoomCacheInfo

        // A cleared screen is restored before the cache flag is reset, so overlays are visible
        // when the room is shown again.
        if (info.clearScreen) {
            binding.frameRoot.setClearScreen(false)
            info.clearScreen = false
        }

        info.messageList.clear()
        info.roomInfo = null
        info.selfToken = ""
        info.userRequirementsInfo = null

        contentView?.visibility = View.GONE
        isActive = false
        if (::mLiveRoomFunctionLayer.isInitialized) {
            mLiveRoomFunctionLayer.bottomBarComponent.release()
        }
        if (::musicPlayerComponent.isInitialized) {
            musicPlayerComponent.hidePlayer()
        }
        // Every stream the fragment may be playing is stopped: the PK anchor and its seats, PK mic
        // lists, team members, co-host seats, party seats, chat seats, and finally the room's own
        // ids. Empty stream ids are skipped.
        try {
            roomInfo?.pkAnchorInfo?.let { pk ->
                LiveRoomManager2.instance.stopPlayingStream2(pk.streamId)
                pk.micSeatOnInfos?.forEach { seat ->
                    seat.streamId.takeIf { it.isNotEmpty() }?.let {
                        LiveRoomManager2.instance.stopPlayingStream2(it)
                    }
                }
            }

            pkUserInfo?.pkMicList?.forEach { pkInfo ->
                pkInfo.micSeatOnInfos?.forEach { seat ->
                    seat.streamId.takeIf { it.isNotEmpty() }?.let {
                        LiveRoomManager2.instance.stopPlayingStream2(it)
                    }
                }
            }

            memberList?.forEach { pk ->
                pk.teamMemberList?.forEach { member ->
                    member.streamId.takeIf { it.isNotEmpty() }?.let {
                        LiveRoomManager2.instance.stopPlayingStream2(it)
                    }
                }
            }
            if (::mLianMaiComponent.isInitialized) {
                mLianMaiComponent.micSeats.forEach { seat ->
                    seat.streamId.takeIf { it.isNotEmpty() }?.let {
                        LiveRoomManager2.instance.stopPlayingStream2(it)
                    }
                }
            }
            if (partyRoomComponent != null && roomType == 3) {
                roomInfo?.seatInfos?.forEach { seat ->
                    seat?.seatInfo?.streamId?.takeIf { it.isNotEmpty() }?.let {
                        LiveRoomManager2.instance.stopPlayingStream2(it)
                    }
                }
            }
            if (::micSeatsComponent.isInitialized && roomType == 2) {
                roomInfo?.seatNoInfoVo?.ordinarySeatNoInfoList?.forEach { seat ->
                    seat.seatInfo?.streamId?.takeIf { it.isNotEmpty() }?.let {
                        LiveRoomManager2.instance.stopPlayingStream2(it)
                    }
                }
                roomInfo?.seatNoInfoVo?.specialSeatNoInfoList?.forEach { specialSeat ->
                    specialSeat.seatInfo?.streamId?.takeIf { it.isNotEmpty() }?.let {
                        LiveRoomManager2.instance.stopPlayingStream2(it)
                    }
                }
            }
            streamId?.let { LiveRoomManager2.instance.stopPlayingStream2(it) }
            liveRoom?.streamId?.let { LiveRoomManager2.instance.stopPlayingStream2(it) }
            roomInfo?.streamId?.let { LiveRoomManager2.instance.stopPlayingStream2(it) }
            // Under AGORA_TYPE the room is logged out after the streams stop, and also in the
            // catch block, so a failure midway still leaves the room; the failure is reported to
            // Crashlytics.
            if (LiveRoomCacheInfo.voiceVideoType == AGORA_TYPE) {
                LiveRoomManager2.instance.logoutRoom("$roomId", null)
            }
        } catch (e: Exception) {
            if (LiveRoomCacheInfo.voiceVideoType == AGORA_TYPE) {
                LiveRoomManager2.instance.logoutRoom("$roomId", null)
            }

            FirebaseCrashlytics.getInstance().recordException(Throwable("LiveRoomFragment - unSelected :" + e.message))
            e.printStackTrace()
        }
        showLoading(false)
        // Leaves on the server with code 3, and removes any pending follow invite.
        liveRoomViewModel.exitLiveRoom(roomId, 3)
        mLiveHandler.removeMessages(1001)
    }

    /**
     * Set when a stream reports state 1.
     */
    private var pkStartTime: Long = 0L
    /**
     * The time of the last network-quality toast; onNetworkQuality waits 15 seconds after it
     * before showing another.
     */
    private var startTime: Long = 0
    private val lazyValue: Lazy<Any> = lazy { teamPkViewModel }

    private var isVideoLinked = false
    private var hasVideoLinked = false
    private var mNavigatedToPk = false

    private var mTeamId: String? = null
    /**
     * Counts consecutive DIE reports while publishing, as onPublisherQualityUpdate accumulates
     * them.
     */
    private var streamState = 0
    private var tipsView: View? = null
    private var maskView: View? = null

    // 监听 ZegoRoom 登录回调
    private var mRoomLoginCallback: ILoginSdkRoomCallback = RoomLoginCallback(this)

    /**
     * Holds the fragment weakly so a pending SDK callback cannot keep a destroyed fragment alive.
     */
    class RoomLoginCallback(fragment: LiveRoomFragment) : ILoginSdkRoomCallback {
        private val fragmentRef = WeakReference(fragment)

        override fun onRoomLoginSuccess(roomId: String, isConnected: Boolean) {
            fragmentRef.get() ?: return
            Logger.trace("Activity onZegoRoomLoginSuccess:$roomId")
        }

        // After a reconnect the server is notified, but only once a room id is known.
        override fun onRoomReconnectedSuccess(roomID: String, isReConnected: Boolean) {
            val fragment = fragmentRef.get() ?: return
            Logger.trace("Activity onRoomReconnectedSuccess:$roomID")
            if (fragment.roomId != 0) {
                fragment.liveRoomViewModel.zegoReconnectedSuccess(fragment.roomId)
            }
        }

        // Only audience logins are retried: a fresh non-renew token is requested, and the token
        // observer logs in again when it arrives. The anchor's failure is not retried here.
        override fun onRoomLoginFailed(roomId: String, isReConnected: Boolean, errorId: Int) {
            val fragment = fragmentRef.get() ?: return
            if (!fragment.isAnchor()) {
                fragment.liveRoomViewModel.getZegoToken(fragment.roomId, fragment.getStreamId2().orEmpty(), false)
                fragment.isAudioLinked = true
            }
        }
    }

    /**
     * Role 1 is the publishing stream, as registered for the anchor, and role 2 is playback, as
     * created in startPlayStream.
     */
    class StreamCallback(
        val streamRole: Int,  // 流的角色 1是上行
        val fragmentRef: WeakReference<LiveRoomFragment>
    ) : RtcEventHandler() {
        private fun updateSoundVisibility(callback: StreamCallback, volume: Float) {
            // The speaking indicator only toggles in the audio-only layout (live type 0) while the
            // mystery avatar frame is hidden. A volume above 10 shows it, so 25 shows it and 5
            // hides it.
            val layerStatus =
                if (callback.fragmentRef.get()?.cameraFacing == -1) callback.fragmentRef.get()?.createLiveRoomLayer?.liveType
                else {
                    callback.fragmentRef.get()?.cameraFacing
                }
            val isVisible =
                callback.fragmentRef.get()?.binding?.liveSvgaMysteriousAvatarFrame?.visibility == View.VISIBLE
            if (layerStatus == 0 && !isVisible) {
                callback.fragmentRef.get()?.binding?.liveViewMuteVideoSpeaking?.visibility =
                    if (volume > 10) View.VISIBLE else View.GONE
            }
        }

        private fun showToast(fragment: LiveRoomFragment, message: String) {
            val toast = Toast.makeText(fragment.hostActivity, message, Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }

        override fun onSoundLevelUpdate(volume: Float, streamID: String) {
            super.onSoundLevelUpdate(volume, streamID)
            // 在UI线程中更新UI
            fragmentRef.get()?.binding?.liveViewMuteVideoSpeaking?.post { updateSoundVisibility(this@StreamCallback, volume) }
        }

        override fun onStreamStateUpdate(state: Int, streamID: String?) {
            val fragment = fragmentRef.get() ?: return
            // State 1 records the time and shows loading. State 2 hides it, and a publishing
            // stream from a non-anchor, such as a co-host, reports the push success to the server.
            when (state) {
                1 -> {
                    fragment.pkStartTime = System.currentTimeMillis()
                    fragment.showLoading(true)
                }
                2 -> {
                    fragment.showLoading(false)
                    if (streamRole == 1 && !fragment.isAnchor()) {
                        fragment.isPushing = true
                        fragment.liveRoomViewModel.pushStreamSuccess(fragment.roomId)
                    }
                }
            }
        }

        override fun onNetworkQuality(
            userID: String,
            upstreamQuality: ZegoStreamQualityLevel,
            downstreamQuality: ZegoStreamQualityLevel,
        ) {
            super.onNetworkQuality(userID, upstreamQuality, downstreamQuality)
            val fragment = fragmentRef.get() ?: return
            // No quality warnings are shown while roomType is 2.
            if (fragment.roomType != 2) {
                val currentTimeMillis = System.currentTimeMillis()
                // An empty user id counts as the current user, otherwise it must equal the user's
                // uid as text.
                val isUserInfoMatch: Boolean =
                    if (userID.isNotEmpty()) {
                        val userInfo: MineUserInfo? = UserSession.getUserInfo()
                        val uid: String = userInfo?.uid.toString()
                        userID == uid
                    } else {
                        true
                    }
                // startTime starts at 0, so the first poor report shows at once, and later ones
                // wait 15 seconds after the previous toast.
                if (currentTimeMillis - fragment.startTime > 15000) {  // 超 15秒 才会提示
                    // Upstream DIE picks the own-network or host-network message. Downstream DIE
                    // or BAD only warns the matching user, and an empty message shows nothing and
                    // keeps startTime unchanged.
                    val message: String = when {
                        upstreamQuality == ZegoStreamQualityLevel.DIE -> {
                            if (isUserInfoMatch)
                                fragment.hostActivity.getString(com.lib.live.R.string.live_my_network_poor)
                            else fragment.hostActivity.getString(com.lib.live.R.string.live_host_network_poor)
                        }
                        // 下行 告警 是差时或者非常差
                        downstreamQuality == ZegoStreamQualityLevel.DIE || downstreamQuality == ZegoStreamQualityLevel.BAD -> {
                            if (isUserInfoMatch)
                                fragment.hostActivity.getString(com.lib.live.R.string.live_my_network_poor)
                            else ""
                        }
                        else -> ""
                    }
                    if (message.isNotEmpty()) {
                        showToast(fragment, message)
                        fragment.startTime = currentTimeMillis
                    }
                }
            }
        }

        override fun onPlayerQualityUpdate(streamID: String, quality: ZegoPlayStreamQuality) {
            val fragment = fragmentRef.get() ?: return
            if (fragment.roomType != 2) {
                // UNKNOWN and DIE add 3 each, so ten such reports reach 30. A dialog is then shown
                // once while secondConfirmDialog is null, and its confirm listener takes over. BAD
                // keeps the count as it is.
                when (quality.level) {
                    ZegoStreamQualityLevel.UNKNOWN,
                    ZegoStreamQualityLevel.DIE,
                    -> {
                        // 拉流质量持续很差时累加，达到阈值弹出提示
                        try {
                            fragment.chatState = fragment.chatState + 3
                            if (fragment.chatState >= 30 && fragment.secondConfirmDialog == null) {
                                fragment.secondConfirmDialog = (
                                    SingleConfirmDialog.newInstance(fragment.hostActivity.getString(com.lib.live.R.string.live_network_poor),
                                        fragment.hostActivity.getString(com.lib.live.R.string.live_host_network_poor)))
                                fragment.secondConfirmDialog?.setOnConfirmListener(HostNetConfirmListener(fragment))
                                fragment.secondConfirmDialog?.show(fragment.childFragmentManager, "host_net")
                            }
                        } catch (e: Exception) {
                        }
                    }
                    ZegoStreamQualityLevel.BAD -> {
                    }
                    else -> {
                        // Any better quality resets the score.
                        fragment.chatState = 0
                    }
                }
            }
        }

        override fun onPublisherQualityUpdate(streamID: String, quality: ZegoPublishStreamQuality) {
            val fragment = fragmentRef.get() ?: return
            // Each DIE adds 1. At 30 the self-network dialog is shown once, and every further DIE
            // report schedules another message 10005 for 30 seconds later, which finishes the
            // live. Any other level resets the count but leaves messages already scheduled.
            when (quality.level) {
                ZegoStreamQualityLevel.DIE,
                -> {
                    // 推流质量持续极差时累加，达到阈值弹出提示并延时结束直播
                    try {
                        fragment.streamState = fragment.streamState + 1
                        if (fragment.streamState >= 30) {
                            if (fragment.confirmDialog == null) {
                                fragment.confirmDialog = (
                                    SingleConfirmDialog.newInstance(fragment.hostActivity.getString(com.lib.live.R.string.live_network_poor),
                                        fragment.hostActivity.getString(com.lib.live.R.string.live_my_network_poor)))
                                fragment.confirmDialog?.setOnConfirmListener(SelfNetConfirmListener(
                                    fragment))
                                fragment.confirmDialog?.show(fragment.childFragmentManager, "self_net")
                            }
                            val handler = fragment.mLiveHandler
                            handler.sendEmptyMessageDelayed(10005, 30000)
                        }
                    } catch (e: Exception) {
                    }
                }
                else -> {
                    fragment.streamState = 0
                }
            }
        }
    }


    private fun loadBackgroundImage(imageUrl: String?) {
        // Clears any blur left by loadBackground on newer Android versions; a null URL is stored
        // as an empty string.
        if (!ContextUtils.isFragmentAlive(this)) return
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
            binding.liveIvBackground.setRenderEffect(null)
        }
        backgroundUrl = imageUrl ?: ""
        Glide.with(this).load(imageUrl).into(binding.liveIvBackground)
    }

    fun showCoverImage(imageUrl: String) {
        // An empty URL leaves the animation untouched. The speaking and ripple views start hidden
        // until sound levels show them.
        if (imageUrl.isEmpty()) return
        SpeakAnimator.apply {
            // 1. 背景波纹头像的动画 初始化
            playOrStop(binding.liveSvgaMysteriousAvatarFrame, imageUrl, true)
            applySpeakIcon(binding.liveViewMuteVideoSpeaking, true)
            // 2. 默认隐藏声音波纹框
            binding.liveViewMuteVideoSpeaking.visibility = View.GONE
            binding.liveViewMuteVideoRipple.visibility = View.GONE
        }
    }

    /**
     * Runs on the main looper and holds the fragment weakly, so delayed messages are dropped after
     * the fragment is collected.
     */
    class FragmentHandler(fragment: LiveRoomFragment) : Handler(Looper.getMainLooper()) {
        private val fragmentRef = WeakReference(fragment)
        override fun handleMessage(msg: Message) {
            val fragment = fragmentRef.get() ?: return
            when (msg.what) {
                1001 -> {
                    // Message 1001 shows the follow invite only while the room is active and
                    // dismisses it through 1002 five seconds later.
                    if (!fragment.isLiveActive()) return

                    fragment.inviteFollowHostDialog = (
                        InviteFollowHostDialogFragment.FACTORY.newInstance(fragment.roomInfo))
                    fragment.inviteFollowHostDialog?.showSafely(fragment.hostActivity.supportFragmentManager,
                        "InviteFollow")
                    sendEmptyMessageDelayed(1002, 1000 * 5)
                }
                1002 -> {
                    fragment.inviteFollowHostDialog?.dismissAllowingStateLoss()
                    fragment.inviteFollowHostDialog = null
                }

                // Message 10005 resets the publish score and asks the server to finish the live.
                10005 -> {
                    fragment.streamState = 0
                    fragment.liveRoomViewModel.finishLive(fragment.roomId, 0, 0, 0)
                }

                // Message 10006 resets the playback score and leaves the room with code 11.
                10006 -> {
                    fragment.chatState = 0
                    fragment.exitRoom(11)
                }
                // Messages 1003 and 1004 start and stop the loading animation.
                1003 -> {
                    fragment.showLoading(true)
                }
                1004 -> {
                    fragment.showLoading(false)
                }
            }
        }
    }
}
