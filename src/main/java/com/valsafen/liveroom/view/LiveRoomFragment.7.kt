package com.valsafen.liveroom.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valsafen.base.widget.SingleConfirmDialog
import com.valsafen.common.model.CloseGameActivityEvent
import com.valsafen.common.model.KillSelfEvent
import com.valsafen.common.model.MineUserInfo
import com.valsafen.common.model.MysteryManSimpleInfo
import com.valsafen.im.service.event.PKConnectEvent
import com.valsafen.im.service.event.WallPaperSetEvent
import com.valsafen.im.service.model.PKUserInfo
import com.valsafen.liveroom.component.LianMaiComponent
import com.valsafen.liveroom.component.LiveRoomFunctionLayer
import com.valsafen.liveroom.component.MusicPlayerComponent
import com.valsafen.liveroom.component.PKComponent
import com.valsafen.liveroom.component.TeamPkComponent
import com.valsafen.liveroom.dialog.InviteFollowHostDialogFragment
import com.valsafen.liveroom.entity.FreeOnMicStatusEvent
import com.valsafen.liveroom.entity.RechargeEvent
import com.valsafen.liveroom.entity.ShowMusicPanelEvent
import com.valsafen.liveroom.entity.TeamPKAllMemberEvent
import com.valsafen.liveroom.entity.TeamPkNewUserComeEvent
import com.valsafen.liveroom.entity.event.FollowEvent
import com.valsafen.liveroom.entity.event.ReshowTextureEvent
import com.valsafen.liveroom.entity.event.ShowStickerEvent
import com.valsafen.liveroom.entity.event.StartLiveEvent
import com.valsafen.liveroom.manager.MusicPlayerManager
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.liveroom.RoomInfo
import com.valsafen.network.business.entity.liveroom.TeamMemberInfo
import com.valsafen.network.business.entity.liveroom.UserPropInfo
import com.valsafen.network.business.entity.main.LiveRoom
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import com.valsafen.pay.dialog.RechargeDialog
import com.lib.live.LiveRoomManager2
import com.lib.live.beauty.BeautyManager
import com.lib.live.beauty.BeautyProcessor
import com.lib.live.beauty.BeautyVideoProcessHandler
import com.lib.live.model.LivePlayStream
import com.lib.live.model.ReInitBeautyEvent
import com.lib.live.model.RenewTokenEvent
import com.lib.live.model.ShowPersonalCardEvent
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.EasyPermissions
import r4.TransitionHelper
import app.liveroom.binding.LiveRoomBinding2
import app.user.AppConfigManager
import app.user.PlayerHolder
import logging.Logger
import java.lang.ref.WeakReference

@AndroidEntryPoint
class LiveRoomFragment : Hilt_LiveRoomFragment(), EasyPermissions.PermissionCallbacks {

    var roomId: Int = 0
    var streamId: String? = null
    var mineUserInfo: MineUserInfo? = null
    var liveRoom: LiveRoom? = null
    var roomInfo: RoomInfo? = null

    var beautyManager: BeautyManager? = null
    var beautyKey: String? = null
    var beautyEnabled = false
    var beautyEffect: BeautyVideoProcessHandler? = null
    var arBeautyEffect: BeautyProcessor? = null
    var defaultStickerPath: String? = null

    var isActive = false
    var interactionEnabled = false
    var backgroundStartTime: Long = 0

    var isPaused = false
    var isMicSeatsLocked = false
    var isExiting = false
    var hostNetDialogShown = false

    var roomType = 0
    var themeType: String? = null

    lateinit var binding: LiveRoomBinding2
    var streamManager: StreamCallback? = null

    // team pk components
    var memberList: List<TeamMemberInfo?>? = null
    var teamPkViewHolder: View? = null

    // pk components
    var pkUserInfo: PKUserInfo? = null
    var pkViewHolder: View? = null

    // view inflated from the overlay stubs when a live starts
    var overlayView: View? = null

    // function layer
    lateinit var mLiveRoomFunctionLayer: LiveRoomFunctionLayer
    private var inviteFollowDialog: InviteFollowHostDialogFragment? = null

    // animation
    var backgroundAnimator: TransitionHelper? = null

    // mystery man
    var mysteryManInfo: MysteryManSimpleInfo? = null
    var userPropInfo: UserPropInfo? = null

    lateinit var mLiveHandler: FragmentHandler

    // confirm dialogs dismissed when the fragment is destroyed
    var confirmDialog: SingleConfirmDialog? = null
    var secondConfirmDialog: SingleConfirmDialog? = null

    // in-room components (PK / TeamPK / co-hosting)
    private lateinit var pkComponent: PKComponent
    private lateinit var teamPkComponent: TeamPkComponent
    private lateinit var mLianMaiComponent: LianMaiComponent

    // music player component
    private var musicPlayerComponent: MusicPlayerComponent? = null

    companion object {
        fun newInstance(roomEnter: LiveRoom): LiveRoomFragment {
            return LiveRoomFragment().apply {
                arguments = Bundle().apply {
                    // The key must match the one read back in onCreate.
                    putSerializable("params_enter", roomEnter)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {    
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The arguments must carry the LiveRoom under "params_enter". A Bundle without it
            // makes this cast throw.
            liveRoom = it.getSerializable("params_enter") as LiveRoom
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LiveRoomBinding2.inflate(inflater, container, false)
        textureView = binding.liveTextureView
        return binding.root
    }

    override fun onDestroy() {
        beautyManager?.setContext(null)
        if (beautyEnabled) {
            beautyEffect?.release()
            beautyEffect = null
        }
        beautyManager = null
        super.onDestroy()
        PlayerHolder.instance.reset()
        // onPause already unregisters when the host activity is finishing, so this check stops a
        // second unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        confirmDialog?.let {
            // dismiss() needs the dialog to be added. Otherwise dismissAllowingStateLoss is tried,
            // and any exception is only logged.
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
        // Reports the milliseconds since backgroundStartTime. While that field is still 0, the
        // value is the whole current epoch time.
        trackEvent("Room_Time_Period", (System.currentTimeMillis() - backgroundStartTime).toString())
        // Drops every pending message and callback, including message 1001, so none of them runs
        // after the fragment is gone.
        mLiveHandler.removeCallbacksAndMessages(null)
        // Exits the room with code 21 only outside interaction mode, and only if the room is
        // active and no exit is already in progress.
        if (!interactionEnabled) {
            if (!isExiting && isActive) {
                exitRoom(21)
                PlayerHolder.instance.isEnabled = false
            }
        }
        cancelSwitchBackgroundTimer()
        binding.frameRoot.release()
        if (beautyEnabled) {
            beautyEffect?.release()
            beautyEffect = null
            arBeautyEffect?.reset()
            arBeautyEffect = null
        }
        beautyManager = null
        streamManager = null
        LiveRoomManager2.getInstance().reset()
    }

    override fun onDestroyView() {
        beautyManager?.setContext(null)
        // binding is lateinit, so this check avoids an access exception when no view was inflated.
        if (this::binding.isInitialized) {
            binding.frameRoot.release()
        }
        inviteFollowDialog?.dismissAllowingStateLoss()
        inviteFollowDialog = null
        super.onDestroyView()
        // Release the shared player only if it still renders into this fragment's texture
        val texture = PlayerHolder.instance.texture
        // The shared player is reset only while it still draws into this fragment's texture. If
        // the holder points at another view, the player is in use elsewhere and is left running.
        if (texture != null && texture == binding.liveTextureView) {
            PlayerHolder.instance.reset()
        }
        streamManager = null
        LiveRoomManager2.getInstance().reset()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowEvent(followEvent: FollowEvent) {
        val info = roomInfo
        if (info != null && followEvent.uid == info.roomAnchorUid && followEvent.isFollow) {
            // Following this room's anchor cancels pending message 1001. Unfollows and follows of
            // other users leave it queued.
            mLiveHandler.removeMessages(1001)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFreeOnMicStatusEvent(freeOnMicStatusEvent: FreeOnMicStatusEvent) {
        if (!isActive) return
        roomInfo?.freeOnMic = freeOnMicStatusEvent.freeOnMic
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKillSelfEvent(killEvent: KillSelfEvent) {
        // Kill events for other rooms are ignored. The activity finishes even when leaveRoom is
        // false, just without an exit call.
        if (killEvent.roomId == roomId) {
            if (killEvent.leaveRoom) {
                exitRoom(18)
            }
            hostActivity.finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(loginOutEvent: LoginOutEvent) {
        exitRoom(16)
        hostActivity.finish()
    }

    override fun onPause() {
        super.onPause()
        // A plain pause keeps subscriptions and the room cache. Teardown happens here only when
        // the host activity is finishing.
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
        // The manager is replaced even without a key, but it is initialised only once beautyKey is
        // known.
        beautyManager = reInitBeautyEvent.zegoBeautyManager
        val key = beautyKey
        if (key != null) {
            initBeautyManager(reInitBeautyEvent.zegoBeautyManager, key)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRechargeEvent(rechargeEvent: RechargeEvent) {
        if (!isActive) return
        // childFragmentManager throws when the fragment is not attached, so the dialog is shown
        // only while added.
        if (isAdded) {
            RechargeDialog.newInstance("room").show(childFragmentManager, "RechargeDialog")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRenewToken(renewTokenEvent: RenewTokenEvent) {
        if (!isActive) return
        liveRoomViewModel.getZegoToken(roomId, streamId, true)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReshowTexture(reshowTextureEvent: ReshowTextureEvent) {
        // addView throws if the view already has a parent, so it is detached first. Index 1 places
        // it just above the root's first child.
        val group = textureView.parent as? ViewGroup
        group?.removeView(textureView)
        binding.root.addView(textureView, 1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowMusicPlayerEvent(showMusicPanelEvent: ShowMusicPanelEvent) {
        // A non-anchor with role 0 cannot open the panel. A null userPropInfo lets the panel open.
        if (!isAnchorSelf()) {
            val propInfo = userPropInfo
            if (propInfo != null && propInfo.role == 0) return
        }
        binding.musicPlayerPanel.root.visibility = View.VISIBLE
        // The component is created once, on first show.
        if (musicPlayerComponent == null) {
            initMusicPlayer()
        }
        backgroundAnimator?.addTarget(binding.musicPlayerPanel.root)
        if (isAnchorSelf()) {
            songStationViewModel.songStationUsedStatus(roomId, 1)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowPersonalCardEvent(showPersonalCardEvent: ShowPersonalCardEvent) {
        // Chooses the event's uid when positive. Otherwise it uses this user's uid when there is
        // no room info, else the anchor's uid. For example, uid 0 with roomInfo set gives
        // roomAnchorUid.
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
            // A path such as "cat.zip" becomes "sticker/cat.zip". A path already starting with
            // "sticker/" is used as is.
            val path = if (stickPath.startsWith("sticker/")) stickPath else "sticker/$stickPath"
            beautyManager?.setSticker(path)
        } else {
            // A null or blank event path falls back to the default sticker, or clears the sticker
            // when there is none.
            if (!defaultStickerPath.isNullOrBlank()) {
                beautyManager?.setSticker(defaultStickerPath!!)
            } else {
                beautyManager?.clearSticker()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartLiveEvent(startLiveEvent: StartLiveEvent) {
        if (!isActive) return
        themeType = startLiveEvent.themeType
        roomType = startLiveEvent.liveType
        MusicPlayerManager.setLiveType(roomType)
        if (startLiveEvent.liveType == 3) {
            binding.liveTypeThreeStub.inflate()
        }
        if (startLiveEvent.liveType == 2) {
            val chatStub = binding.liveVsRoomChat
            // the stub loses its parent once it has been inflated
            if (chatStub.parent != null) {
                chatStub.inflate()
            }
            updateVipLevel(startLiveEvent.micStyleId)
        }
        // The overlay stubs are inflated only while overlayView is null.
        if (overlayView == null) {
            binding.liveOverlayStub.inflate()
            binding.liveOverlayExtraStub.inflate()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState) 
        setupSystemBars()
        initView()  
        initHandler()
        observeLiveData()
        buildGiftUserList()
        if (isAnchorSelf()) {
            MusicPlayerManager.setAuxEnabled(true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWallPaperSetEvent(wallPaperSetEvent: WallPaperSetEvent) {
        if (!isActive) return
        // The wallpaper applies when it belongs to the anchor or to this room. The early return
        // avoids loading it twice.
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
        if (this::pkComponent.isInitialized) {
            if (isAnchorSelf() && pkConnectEvent.pkUserInfo.privateMsg) {
                pkComponent.setGuestMute(pkConnectEvent.pkUserInfo.silent == 1)
            } else {
                pkComponent.setGuestMute(pkConnectEvent.pkUserInfo.silent == 1)
            }
        }
        // This flag is set below on the first PK connect in a type-1 room. Later connect events
        // still update the guest mute state but return here without reopening the PK view.
        if (hostNetDialogShown) return
        val mine = mineUserInfo
        // If the connected PK user is this user, the PK is finished and nothing is shown.
        // pkUserInfo must already have been set by showPkComponent2, or the !! throws.
        if (mine != null && pkConnectEvent.pkUserInfo.anchorUid == mine.uid) {
            pkViewModel.finishPk(roomId, pkUserInfo!!.anchorUid, 0)
            return
        }
        if (roomType == 1) {
            LiveRoomCacheInfo.setPkInviteId(pkConnectEvent.pkUserInfo.pkInviteId)
            hostNetDialogShown = true
            showPkComponent2(pkConnectEvent.pkUserInfo)
            mLiveRoomFunctionLayer.bottomViewComponent.updatePkState(true, pkConnectEvent.pkUserInfo)
            if (isAnchorSelf()) {
                // The PK width and height come from config and fall back to 0 when the config or
                // its pk entry is missing.
                val videoConfig = AppConfigManager.getConfigInfo()?.roomConfig
                LiveRoomManager2.getInstance().setRegion(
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
        setPkBackground()
        // The main texture is hidden while team PK members are shown.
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
        updateTeamPk(teamPkNewUserComeEvent.boolTeamMember, teamPkNewUserComeEvent.teamId, memberInfo)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun teamPkAllUserCome(teamPkAllMemberEvent: TeamPKAllMemberEvent) {
        if (!isActive) return
        // Member lists for other rooms are ignored.
        if (teamPkAllMemberEvent.roomId != roomId) return
        setPkBackground()
        textureView.visibility = View.GONE
        showTeamPkComponent2(teamPkAllMemberEvent.lists)
    }

    /**
     * 直播间相关
     */
    fun showPkComponent2(pkUserInfo1: PKUserInfo?) {
        // Only type-1 rooms show PK. The first call inflates the stub. Later calls reuse the view,
        // rebind the user and re-add it to the background animator.
        if (roomType == 1) {
            Logger.trace("showPkComponent()")
            binding.hostMuteIcon1.visibility = View.GONE
            binding.hostMuteIcon.visibility = View.GONE
            pkUserInfo = pkUserInfo1
            if (pkViewHolder == null) {
                binding.pkLiveStub.inflate()
            } else {
                pkViewHolder?.visibility = View.VISIBLE
                pkComponent.bindPkUser(pkUserInfo1)
                backgroundAnimator?.addTarget(pkComponent.getRootView())
            }
        }
    }

    fun showTeamPkComponent2(lists: MutableList<TeamMemberInfo?>?) {
        if (roomType == 1) {
            Logger.trace("showTeamPkComponent()")
            binding.hostMuteIcon1.visibility = View.GONE
            binding.hostMuteIcon.visibility = View.GONE
            memberList = lists
            // The first call inflates the team PK stub. Later calls show the existing view and
            // push the new list.
            if (teamPkViewHolder == null) {
                binding.teamPkLiveStub.inflate()
            } else {
                teamPkViewHolder?.visibility = View.VISIBLE
                teamPkComponent.updateMembers(lists, false)
            }
        }
    }

    fun isTeamPkStarted(): Boolean {
        return isPaused
    }

    fun hasPkUserInfo(): Boolean {
        return pkUserInfo != null
    }   

    fun isLiveRunning(): Boolean {
        return isMicSeatsLocked
    }

    fun isLiveActive(): Boolean {
        return isActive
    }

    fun isLianMaiActive3(): Boolean {
        // Returns false until the co-hosting component has been created.
        return if (!this::mLianMaiComponent.isInitialized) {
            false
        } else {
            mLianMaiComponent.hasMicSeats()
        }
    }

    fun getPkView(): View? {
        return pkViewHolder
    }

    /**
     * 直播间视讯相关
     */
    fun startPlayStream(livePlayStream: LivePlayStream, cdnUrl: String?) {
        // Without a stream id nothing is played and streamManager is left unchanged.
        if (livePlayStream.streamId == null) {
            return
        }
        // The holder mode carries the room id. onPause sets it back to 0 when finishing outside
        // interaction mode.
        PlayerHolder.instance.mode = roomId
        // The weak reference keeps the player callback from holding the fragment in memory.
        streamManager = StreamCallback(2, WeakReference<LiveRoomFragment?>(this))
        // Type-2 rooms play without a CDN URL or texture. All other types play through the CDN
        // into textureView, unmuted.
        if (roomType == 2) {
            LiveRoomManager2.getInstance().startPlaying(roomId.toString(), livePlayStream.streamId, streamManager)
        } else {
            LiveRoomManager2.getInstance().startPlayingWithCdn(
                roomId.toString(),
                livePlayStream.streamId,
                cdnUrl,
                textureView,
                streamManager,
                isMute = false
            )
        }
    }

    fun startStreamWithCdn(cdnUrl: String?) {
        // A null or blank stream id is ignored.
        if (streamId == null || streamId!!.isBlank()) return
        // The stream is registered with status 1 in the stream service before playback starts.
        val livePlayStream = LivePlayStream(null, null, streamId)
        livePlayStream.status = 1
        LiveRoomManager2.getInstance().getStreamService().addStream(livePlayStream)
        startPlayStream(livePlayStream, cdnUrl)
    }
}
