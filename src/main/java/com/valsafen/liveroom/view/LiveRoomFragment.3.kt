package com.valsafen.liveroom.view

import android.content.Context
import android.os.Bundle
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.valsafen.base.widget.SingleConfirmDialog
import com.valsafen.common.model.MineUserInfo
import com.valsafen.common.model.MysteryManSimpleInfo
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.im.service.model.PKUserInfo
import com.valsafen.liveroom.R
import com.valsafen.liveroom.component.AudienceLiveFinishComponent
import com.valsafen.liveroom.component.CreateLiveRoomLayer
import com.valsafen.liveroom.component.GiftAnimLayer
import com.valsafen.liveroom.component.LianMaiComponent
import com.valsafen.liveroom.component.LiveRoomFunctionLayer
import com.valsafen.liveroom.component.MicSeatsComponent
import com.valsafen.liveroom.component.MusicPlayerComponent
import com.valsafen.liveroom.component.PKComponent
import com.valsafen.liveroom.component.PartyRoomComponent
import com.valsafen.liveroom.component.TeamPkComponent
import com.valsafen.liveroom.dialog.InviteFollowHostDialogFragment
import com.valsafen.liveroom.entity.message.LiveFinishEvent
import com.valsafen.liveroom.viewmodel.PKViewModel
import com.valsafen.liveroom.viewmodel.PartyLiveViewModel
import com.valsafen.network.business.entity.liveroom.RoomInfo
import com.valsafen.network.business.entity.liveroom.TeamMemberInfo
import com.valsafen.network.business.entity.liveroom.UserPropInfo
import com.valsafen.network.business.entity.main.LiveRoom
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import com.valsafen.service.ILoginSdkRoomCallback
import com.valsafen.track.TrackEventRecorder
import com.valsafen.view.dialog.ChatRoomPwdDialog
import com.valsafen.viewmodel.SystemViewModel
import com.lib.live.LiveRoomManager2
import com.lib.live.beauty.BeautyProcessor2
import com.lib.live.component.ArGiftComponent
import dagger.hilt.android.AndroidEntryPoint
import imageloader.HeadFrameLoader
import logging.Logger
import app.user.AppConfigManager
import app.user.PlayerHolder
import app.user.UserSession
import pub.devrel.easypermissions.EasyPermissions
import transform.CenterCropTransform
import transform.CircleCropTransform
import transition.TransitionHelper
import java.lang.ref.WeakReference

@AndroidEntryPoint
class LiveRoomFragment : Hilt_LiveRoomFragment(), EasyPermissions.PermissionCallbacks {

    private lateinit var mLiveRoomFunctionLayer: LiveRoomFunctionLayer

    private var lianMaiHeld = false

    private var audienceFinishComponent: AudienceLiveFinishComponent? = null

    private var partyRoomComponent: PartyRoomComponent? = null

    private lateinit var mLianMaiComponent: LianMaiComponent

    private lateinit var pkComponent: PKComponent

    private var teamId = 0

    private lateinit var teamPkComponent: TeamPkComponent

    private var pkState = 0

    private var arGiftComponent: ArGiftComponent? = null

    private var chatState = 0

    private var confirmDialog: SingleConfirmDialog? = null

    private var micSeatsComponent: MicSeatsComponent? = null

    private var secondConfirmDialog: SingleConfirmDialog? = null

    private lateinit var musicPlayerComponent: MusicPlayerComponent

    private var liveFinishEvent: LiveFinishEvent? = null

    private var giftAnimLayer: GiftAnimLayer? = null

    private var inputText: String? = null

    private var giftAnimView: View? = null

    private var inviteFollowDialog: InviteFollowHostDialogFragment? = null

    private var chatRoomPwdDialog: ChatRoomPwdDialog? = null

    private var isForeground = false

    private var hostCardShown = false

    private var hasEnteredRoom = false

    private var pkUserInfo: PKUserInfo? = null

    private var backgroundAnimator: TransitionHelper? = null

    private var memberList: List<TeamMemberInfo>? = null

    private var eventReceiver: RoomEventReceiver? = null

    private var mysteryManInfo: MysteryManSimpleInfo? = null

    private var loginCallback: ILoginSdkRoomCallback? = null

    private var teamMemberInfo: TeamMemberInfo? = null

    private var isPlaying = false

    private var enterTime = 0L

    private var pkView: View? = null

    private var teamPkView: View? = null

    private var audienceFinishView: View? = null

    private var userPropInfo: UserPropInfo? = null

    private var roomId = 0

    private var streamId: String? = null

    private var liveRoom: LiveRoom? = null

    private var roomInfo: RoomInfo? = null

    private var createLiveRoomLayer: CreateLiveRoomLayer? = null

    private var isStreamStarted = false

    lateinit var textureView: TextureView

    private var lianMaiRequested = false

    private var isClosing = false

    private var liveHandler: LiveHandler? = null

    private var beautyProcessor: BeautyProcessor2? = null

    private var lastClickTime = 0L

    private var linkedMic = false

    private var backgroundStartTime = 0L

    private var hostVideoView: View? = null

    private val partyLiveViewModel: PartyLiveViewModel by viewModels()

    private val pkViewModel: PKViewModel by viewModels()

    private val systemViewModel: SystemViewModel by viewModels()

    private var mineUserInfo: MineUserInfo? = null

    private var roomType = 0

    private var pendingMessage: String? = null

    private var themeType: String? = null

    // -1 means the value chosen on the create-room layer is used
    private var previewMode = -1

    companion object {
        /**
         * The room is stored under "params_enter", and the reading side must use the same key.
         */
        fun newInstance(room: LiveRoom): LiveRoomFragment {
            val fragment = LiveRoomFragment()
            val bundle = Bundle()
            bundle.putSerializable("params_enter", room)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun onCreateLiveRoomInflated(stub: ViewStub, view: View?) {
        // The inflate callback always passes the inflated view, so the non-null assertion holds
        // for this stub.
        val layer = CreateLiveRoomLayer(liveRoomViewModel, systemViewModel, view!!, textureView, this)
        createLiveRoomLayer = layer
        // The receiver holds the fragment weakly, so a registered receiver does not keep a closed
        // fragment alive.
        layer.setEventReceiver(RoomEventReceiver(1, WeakReference(this)))
        addComponent(createLiveRoomLayer!!)
    }

    private fun onPartyRoomInflated(stub: ViewStub, view: View?) {
        val component = PartyRoomComponent(
            liveRoomViewModel, partyLiveViewModel, this, roomInfo?.seatInfos, view!!, textureView
        )
        partyRoomComponent = component
        addComponent(component)
    }

    private fun onMicSeatsInflated(stub: ViewStub, view: View?) {
        // the seats are only shown in multi-seat rooms
        if (roomType != 2 && liveRoom?.roomType != 2) {
            return
        }
        val component = MicSeatsComponent(
            chatRoomViewModel, liveRoomViewModel, this, mBinding.roomVsSeatsEdit, view!!
        )
        micSeatsComponent = component
        addComponent(component)
    }

    private fun onGiftAnimInflated(stub: ViewStub, view: View?) {
        val layer = GiftAnimLayer(getHostActivity(), view!!, roomId)
        giftAnimLayer = layer
        giftAnimView = view
        addComponent(layer)
        // The gift container joins the background animation only if the animator already exists
        // when the stub inflates.
        backgroundAnimator?.addTargetView(giftAnimView?.findViewById<View>(R.id.live_container_gift_fl_container))
    }

    private fun onPkInflated(stub: ViewStub, view: View?) {
        pkView = view
        // A PK opponent that is already set wins. Otherwise one is built from the room's PK
        // anchor, with missing mute, camera and background values given defaults. If neither
        // exists, the component gets null.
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
            backgroundAnimator?.addTargetView(pkComponent.getContainerView())
        }
    }

    private fun onTeamPkInflated(stub: ViewStub, view: View?) {
        teamPkView = view
        val component = TeamPkComponent(
            this,
            roomInfo?.teamPkInfo,
            teamId,
            memberList ?: ArrayList(),
            view,
            teamMemberInfo,
            teamPkViewModel
        )
        teamPkComponent = component
        addComponent(component)
    }

    private fun onAudienceFinishInflated(stub: ViewStub, view: View?) {
        // Without a finish event nothing is built, and the inflated view is not kept.
        if (liveFinishEvent == null) {
            return
        }
        // Music is released before the finish screen is shown. It happens only if the player
        // component was created.
        if (this::musicPlayerComponent.isInitialized) {
            musicPlayerComponent.release()
        }
        audienceFinishView = view
        val component = AudienceLiveFinishComponent(this, liveRoomViewModel, view!!, liveFinishEvent!!)
        audienceFinishComponent = component
        addComponent(component)
    }

    private fun initView() {
        PlayerHolder.getInstance().reset()
        themeType = liveRoom!!.themeType
        roomId = liveRoom!!.roomId
        streamId = liveRoom!!.streamId
        backgroundStartTime = System.currentTimeMillis()
        PlayerHolder.getInstance().bindTexture(null)
        // The create-room layer appears only for identity type 1 on a first entry. Every other
        // entry registers a room event receiver when the user is the anchor and records an
        // exposure event.
        if (liveRoom?.identityType == 1 && liveRoom?.reEnter == false) {
            mBinding.roomVsCreateLive.inflate()
        } else {
            if (isAnchorSelf()) {
                val receiver = RoomEventReceiver(1, WeakReference(this))
                eventReceiver = receiver
                LiveRoomManager2.getInstance().registerEventReceiver(receiver)
            }
            trackEvent("Room_Exposure", liveRoom!!.from)
        }
        val room = liveRoom
        if (room != null && room.roomType == 2) {
            // A view can have only one parent, so the texture view is detached here before a layer
            // inflated later takes it over.
            val parent = textureView.parent as ViewGroup?
            parent?.removeView(textureView)
            // The seat stub is inflated only while no seat component exists. The inflate callback
            // leaves the component null outside multi-seat rooms.
            if (micSeatsComponent == null) {
                mBinding.roomVsMicSeats.inflate()
            }
        }
        // Clicks that reach the root open the audience input.
        mBinding.root.setOnClickListener { view -> onAudienceInputClick(view) }
        mBinding.liveIvExit.setOnClickListener { view -> onExitClick(view) }
        updateCloseIcon()
        val screenContainer = mBinding.liveFlScreenContainer
        //设置top间距
        val params = screenContainer.layoutParams as FrameLayout.LayoutParams
        // Pushes the screen container below the status bar. The margin is 0 when the platform
        // dimension is not found.
        params.topMargin = getStatusBarHeight(mActivity)
        screenContainer.layoutParams = params
        // The empty listener makes the container consume its own clicks, so they do not fall
        // through to the root's input handler.
        mBinding.liveFlScreenContainer.setSafeClickListener {
        }
    }

    private fun updateMuteView(mute: Boolean) {
        // Room type 3 ignores mute changes entirely, and hostCardShown keeps its last value.
        if (roomType == 3) {
            return
        }
        hostCardShown = mute
        if (mute) {
            // The PK mute card is chosen only when the link mic component exists and a PK opponent
            // is known. In every other case, the host mute card is used.
            if (this::mLianMaiComponent.isInitialized) {
                if (hasPkUserInfo()) {
                    mBinding.liveViewPkMute.setVisibility(View.VISIBLE)
                    mBinding.liveViewHostMute.setVisibility(View.GONE)
                } else {
                    mBinding.liveViewPkMute.visibility = View.GONE
                    mBinding.liveViewHostMute.visibility = View.VISIBLE
                }
            } else {
                mBinding.liveViewPkMute.visibility = View.GONE
                mBinding.liveViewHostMute.setVisibility(View.VISIBLE)
            }
        } else {
            hideHostCards()
        }
    }

    private fun startLivePreview() {
        // When -1 defers to the create-room layer and that layer does not exist, mode is null and
        // the preview mode is turned off.
        val mode = if (previewMode == -1) createLiveRoomLayer?.getPreviewMode() else previewMode
        LiveRoomManager2.getInstance().setPreviewMode(mode == 1)
        val config = AppConfigManager.getAppConfig()?.roomConfig
        // Missing room config gives a 0 x 0 video size.
        val width = config?.live?.width ?: 0
        val height = config?.live?.height ?: 0
        LiveRoomManager2.getInstance().setVideoConfig(width, height, 0, 15)
        LiveRoomManager2.getInstance().startPreview()
        LiveRoomManager2.getInstance().setPreviewView(textureView)
    }

    private fun getStatusBarHeight(context: Context): Int {
        val identifier = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the resource does not exist.
        return if (identifier > 0) context.resources.getDimensionPixelSize(identifier) else 0
    }

    private fun trackEvent(eventId: String, operate: String?) {
        val info = UserSession.getUserInfo()
        // Without a logged-in user, the uid is recorded as the text "null".
        TrackEventRecorder.track(info?.uid.toString(), eventId, operate)
    }

    /**
     * Returns null until the team PK stub has been inflated.
     */
    fun getTeamPkComponent(): TeamPkComponent? =
        if (this::teamPkComponent.isInitialized) teamPkComponent else null

    fun loginZegoRoom(token: String?) {
        Logger.trace("Activity ZegoRoomLogin($roomId)")
        loginCallback = LoginRoomCallback(this)
        // The token is cached before login starts, so anything reading it during the login sees
        // this room's token.
        LiveRoomCacheInfo.selfToken = token
        LiveRoomManager2.getInstance().loginRoom(roomId.toString(), token, false, loginCallback)
    }

    fun loadHostAvatar(avatarUrl: String?, headFrameUrl: String?) {
        // Null or empty URLs skip loading and leave the current image in place.
        if (!avatarUrl.isNullOrEmpty()) {
            Glide.with(this).load(avatarUrl).transform(CenterCropTransform(), CircleCropTransform())
                .into(mBinding.liveIvAvatar)
        }
        if (!headFrameUrl.isNullOrEmpty()) {
            HeadFrameLoader.load(mBinding.liveIvHeadFrame, headFrameUrl, true)
        }
    }

    fun getTeamPkView(): View? = this.teamPkView

    fun updateArRoomId(roomId: Int) {
        arGiftComponent?.setRoomId(roomId.toString())
    }

    // maps the room type to the scene type of the live sdk; ordinary rooms also close the link mic
    fun resolveSceneType(): Int {
        return when (roomType) {
            2 -> 4
            1 -> 0
            3 -> 3
            else -> {
                // For any other room type, the link mic is stopped unless one is held or
                // requested. This only happens once the link mic component exists, and the scene
                // type is still 0.
                if (!lianMaiHeld && !lianMaiRequested) {
                    if (this::mLianMaiComponent.isInitialized) {
                        mLianMaiComponent.stopLianMai()
                    }
                }
                0
            }
        }
    }

    fun getThemeType(): String? = this.themeType

    fun showTeamPk(booleTeamMember: Boolean, teamId: Int, memberInfo: TeamMemberInfo?) {
        // Both fields must be set before the stub is inflated, because the inflate callback builds
        // the team PK component from teamId and teamMemberInfo.
        teamMemberInfo = memberInfo
        this.teamId = teamId
        val view = teamPkView
        // A null teamPkView means the stub has not been inflated yet. A ViewStub can be inflated
        // only once, so later calls show the existing view and push the new member data into the
        // component.
        if (view == null) {
            mBinding.roomVsTeamPk.inflate()
        } else {
            view.visibility = View.VISIBLE
            teamPkComponent.updateTeamMember(booleTeamMember, teamId, memberInfo)
        }
    }

    fun isLinkedMic(): Boolean = this.linkedMic

    fun handleBackPressed() {
        // Until the function layer exists, back leaves the room with code 20 and finishes the host
        // activity directly.
        if (this::mLiveRoomFunctionLayer.isInitialized) {
            mLiveRoomFunctionLayer.onBackPressed()
        } else {
            exitRoom(20)
            getHostActivity().finish()
        }
    }

    fun getUserPropInfo(): UserPropInfo? = this.userPropInfo
}
