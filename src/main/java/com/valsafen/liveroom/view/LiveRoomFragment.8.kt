package com.valsafen.liveroom.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.liveroom.binding.LiveRoomBinding2
import app.user.PlayerHolder
import app.user.UserSession
import com.bumptech.glide.Glide
import com.valsafen.common.model.MysteryManSimpleInfo
import com.valsafen.common.utils.ContextUtils
import com.valsafen.im.service.event.VIPUpgradedNoticeEvent
import com.valsafen.im.service.model.PKUserInfo
import com.valsafen.liveroom.R
import com.valsafen.liveroom.component.LianMaiComponent
import com.valsafen.liveroom.component.LiveRoomFunctionLayer
import com.valsafen.liveroom.component.MicSeatsComponent
import com.valsafen.liveroom.component.MusicPlayerComponent
import com.valsafen.liveroom.component.PartyRoomComponent
import com.valsafen.liveroom.dialog.VipUpgradedDialogFragment
import com.valsafen.liveroom.entity.message.VIPUpgradedEvent
import com.valsafen.liveroom.viewmodel.SongStationViewModel
import com.valsafen.liveroom.viewmodel.TeamPkViewModel
import com.valsafen.network.business.entity.liveroom.PKTeamInfo
import com.valsafen.network.business.entity.liveroom.RoomInfo
import com.valsafen.network.business.entity.main.LiveRoom
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import com.valsafen.utils.ChatRoomUtils
import com.lib.live.LiveMessageManager
import com.lib.live.LiveRoomManager2
import com.lib.live.beauty.BeautyVideoProcessHandler
import crash.ErrorReporter
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.EasyPermissions
import java.util.Timer
import java.util.TimerTask

@AndroidEntryPoint
class LiveRoomFragment : Hilt_LiveRoomFragment(), EasyPermissions.PermissionCallbacks {

    lateinit var mLiveRoomFunctionLayer: LiveRoomFunctionLayer

    var partyRoomComponent: PartyRoomComponent? = null

    lateinit var mLianMaiComponent: LianMaiComponent

    lateinit var micSeatsComponent: MicSeatsComponent

    lateinit var musicPlayerComponent: MusicPlayerComponent

    var beautyEffect: BeautyVideoProcessHandler? = null
    private var autoStartPending = false
    var isExiting = false
    private var pollTimer: Timer? = null
    private var pollTask: TimerTask? = null
    var pkUserInfo: PKUserInfo? = null
    var memberList: List<PKTeamInfo>? = null
    var mysteryManInfo: MysteryManSimpleInfo? = null
    var vipLevel: Int = 0


    var _binding: LiveRoomBinding2? = null
    var roomId: Int = 0
    var streamId: String? = null
    var liveRoom: LiveRoom? = null
    var roomInfo: RoomInfo? = null
    private var isActive = false
    lateinit var mLiveHandler: FragmentHandler

    private var backgroundStartTime: Long = 0L
    private var contentView: View? = null

    companion object {
        fun newInstance(room: LiveRoom): LiveRoomFragment {
            val fragment = LiveRoomFragment()
            val args = Bundle()
            // The LiveRoom is stored as Serializable under "params_enter"; the reading side must
            // use the same key.
            args.putSerializable("params_enter", room)
            fragment.arguments = args
            return fragment
        }
    }

    val teamPkViewModel: TeamPkViewModel by viewModels()
    val songStationViewModel: SongStationViewModel by viewModels()
    private var roomType = 0
    private var inputText: String? = null
    private var themeType: String? = null
    private var backgroundUrl: String? = null

    /**
     * Same teardown as clearRoomState, but it also marks the fragment as exiting and reports the
     * exit for this roomType.
     */
    fun exitRoom(roomType: Int) {
        isExiting = true
        LiveMessageManager.getInstance().leaveRoom(roomId.toString(), null)
        startRoom()
        getLiveRoomViewModel().exitLiveRoom(roomId, roomType)
        ChatRoomUtils.reset()
        LiveRoomCacheInfo.roomInfo = null
        LiveRoomCacheInfo.selfToken = ""
        LiveRoomCacheInfo.userRequirementsInfo = null
        LiveRoomCacheInfo.clearScreen = false
        PlayerHolder.instance.setMode(0)

        getHostActivity().finish()
    }

    fun startSwitchBackgroundTimer() {
        // The timeout is in seconds; 30 schedules finishLive after 30 * 1000 = 30000 ms.
        val roomCloseTime = LiveRoomCacheInfo.switchBackgroundTimeout
        if (roomCloseTime>0){
            val task = object : TimerTask() {
                // Runs on the Timer's own thread, not the main thread.
                override fun run() {
                    getLiveRoomViewModel().finishLive(roomId)
                }
            }
            pollTask = task
            pollTimer = Timer()
            pollTimer?.schedule(task, roomCloseTime * 1000)
        }
    }

    fun getSpecialSeatState(): Int {
        // Returns 0 before micSeatsComponent is initialized.
        if (!::micSeatsComponent.isInitialized || themeType == "thirtyFive")//特殊麦位为0
            return 0
        val specialSeats = micSeatsComponent.getSpecialSeatData()

        var hasHost = false
        var hasGuest = false

        for (seat in specialSeats) {
            if (seat.seatNum == 1000) {
                hasHost = true
            } else if (seat.seatNum == 1001) {
                hasGuest = true
            }
        }

        // Host seat 1000 adds 1 and guest seat 1001 adds 2, so both give 3, host only 1, guest
        // only 2 and neither 0.
        if (hasHost && hasGuest)
            return 3
        else if (hasHost)
            return 1
        else if (hasGuest)
            return 2
        else
            return 0
    }

    /**
     * Leaves the room and finishes the activity without marking isExiting or reporting the exit.
     */
    fun clearRoomState() {
        LiveMessageManager.getInstance().leaveRoom(roomId.toString(), null)
        startRoom()
        ChatRoomUtils.reset()
        LiveRoomCacheInfo.roomInfo = null
        LiveRoomCacheInfo.selfToken = ""
        LiveRoomCacheInfo.userRequirementsInfo = null
        LiveRoomCacheInfo.clearScreen = false
        PlayerHolder.instance.setMode(0)

        getHostActivity().finish()
    }

    fun cancelSwitchBackgroundTimer() {
        // Nulling both fields lets this run again, or before any timer was started, without
        // effect.
        pollTimer?.cancel()
        pollTimer = null
        pollTask?.cancel()
        pollTask = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun vipUpgradedEvent(event: VIPUpgradedEvent) {
        // Events arriving while the room is inactive, or for another roomId, are dropped.
        if (!isActive) {
            return
        }
        if (roomId == event.roomId) {
            onVipLevelChanged(event.newStyleId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun vipUpgradedNoticeEvent(event: VIPUpgradedNoticeEvent) {
        if (!isActive) {
            return
        }
        // The dialog is shown only while resumed, because showing it after state is saved throws.
        if (!isResumed) {
            return
        }
        if (roomId == event.roomId) {
            val dialog = VipUpgradedDialogFragment.newInstance(event.vipLevel).apply {
                setOnConfirm {
                    getLiveRoomViewModel().updateMicStyle(event.roomId, event.newStyleId)
                    // The state-loss variant avoids that same exception if state was saved while
                    // the dialog was open.
                    dismissAllowingStateLoss()
                }
            }
            dialog.show(childFragmentManager, VipUpgradedDialogFragment::class.java.simpleName)
        }
    }

    fun loadBackground(imageUrl: String?) {
        // A null or blank URL keeps the current background and leaves backgroundUrl unchanged.
        if (imageUrl.isNullOrBlank()) return
        // The URL is kept even when the fragment is not attached, so it is not lost.
        backgroundUrl = imageUrl
        if (ContextUtils.isFragmentAlive(this)) //判断fra是否动态绑定activity
            Glide.with(this).load(imageUrl).into(getBinding().background)
    }

    override fun destroyComponents() {
        super.destroyComponents()
        EventBus.getDefault().unregister(this)
        // Unregistering first keeps register from throwing when this subscriber is already
        // registered, so repeated activation is safe.
        EventBus.getDefault().register(this)
        if (::musicPlayerComponent.isInitialized) {
            if (liveRoom != null && !liveRoom!!.reEnter)
                musicPlayerComponent.hidePlayer()
            musicPlayerComponent.registerMusicCallbacks()
        }
        // The isActive gate makes login and entry run once per activation; startComponents clears
        // it so the next activation logs in again.
        run {
            if (isActive.not()) {
                isActive = true
                // Only identityType 2 or a re-entry logs in here; roomType 2 entry is handled
                // after this block for every identity.
                if ((liveRoom != null && liveRoom!!.identityType == 2 || (liveRoom != null && liveRoom!!.reEnter))) {
                    if (liveRoom != null && liveRoom!!.roomType == 3 && partyRoomComponent == null) {
                        getBinding().roomPartyStub.inflate()
                    }
                    // For voiceVideoType 2 a cached non-empty selfToken is reused; otherwise a
                    // fresh token is requested.
                    if (LiveRoomCacheInfo.voiceVideoType == 2) {
                        val selfToken = LiveRoomCacheInfo.selfToken
                        if (selfToken != null && selfToken.length > 0) {
                            loginRoom(selfToken)
                        } else {
                            getLiveRoomViewModel().getZegoToken(roomId, streamId)
                        }
                    } else {
                        // Other types need both the token and the CDN play URL on liveRoom; if
                        // either is missing, a token is requested instead.
                        if (liveRoom == null || liveRoom!!.zegoToken.isNullOrBlank() ||
                            liveRoom!!.zegoPlayCdnUrl.isNullOrBlank()) {
                            getLiveRoomViewModel().getZegoToken(roomId, streamId)
                        } else {
                            loginRoom(liveRoom!!.zegoToken!!)
                        }
                    }

                    // A viewer who does not own the room plays the CDN stream; the owner skips it.
                    if (liveRoom?.uid != UserSession.getUserInfo()?.uid) {
                        startStreamWithCdn(liveRoom?.zegoPlayCdnUrl)
                    }
                    // The stubs are inflated only while contentView is null; after that,
                    // activation re-enters the room instead.
                    if (contentView == null) {
                        getBinding().roomFunctionStub.inflate()
                        getBinding().roomGiftAnimStub.inflate()
                    } else {
                        if (liveRoom != null) {
                            // roomType 2 is left out here because the block below enters it.
                            if (liveRoom!!.roomType != 2) {
                                getLiveRoomViewModel().enterLiveRoom(liveRoom!!.roomId, liveRoom!!.reEnter, liveRoom!!.password, liveRoom!!.voiceVideoType)
                            }
                        }
                    }
                }

            }
        }
        contentView?.visibility = View.VISIBLE
        if (liveRoom != null && liveRoom!!.roomType == 2) {
            if ((!isAnchorSelf())) {
                // A viewer with no password goes through judgeRoomPassword. The speaker is
                // switched on only on first entry, not on re-entry.
                if (liveRoom!!.password == null || liveRoom!!.password?.length == 0) {
                    if (!liveRoom!!.reEnter)
                        LiveRoomManager2.getInstance().setSpeakerEnabled(true)
                    getChatRoomViewModel().judgeRoomPassword(liveRoom!!.roomId, liveRoom!!.reEnter)
                } else {
                    getLiveRoomViewModel().enterLiveRoom(liveRoom!!.roomId, liveRoom!!.reEnter, liveRoom!!.password, liveRoom!!.voiceVideoType)
                }
            } else {
                getLiveRoomViewModel().hostEnterLiveRoom(roomId, liveRoom!!.isMaintain)
            }
        }

    }

    fun getStreamId2(): String? {
        return streamId
    }

    fun showPlaceholder() {
        getBinding().muteVideoContainer.visibility = View.VISIBLE
        getBinding().muteVideoSpeaking.visibility = View.GONE
        showCoverImage("")
    }

    fun updateCloseIcon() {
        if (_binding != null) {
            val resourceId = getResourceId("live_icon_liveroom_close")
            // 0 means no resource was found; the current icon is kept.
            if (resourceId != 0) {
                getBinding().roomCloseIcon.setImageResource(resourceId)
            }
        }
    }

    fun setPkBackground() {
        if (ContextUtils.isFragmentAlive(this))
            getBinding().background.setImageResource(R.drawable.live_bg_pk)
    }

    fun updateVipLevel(newVipLevel: Int) {
        // An unchanged level is a no-op; only initialized components are refreshed.
        if (vipLevel != newVipLevel) {
            vipLevel = newVipLevel

            if (::mLiveRoomFunctionLayer.isInitialized) {
                mLiveRoomFunctionLayer.getBottomBarComponent().refreshTheme()
                mLiveRoomFunctionLayer.getTopBarComponent().reset()
                mLiveRoomFunctionLayer.getOnlineAudienceOrNull()?.applyThemeResources()
            }
            if (::micSeatsComponent.isInitialized) {
                micSeatsComponent.updateAdapterMode()
            }
            updateCloseIcon()
        }
    }

    override fun startComponents() {
        super.startComponents()
        // Stops event delivery while inactive; destroyComponents registers again.
        EventBus.getDefault().unregister(this)
        val info = LiveRoomCacheInfo

        if (info.clearScreen) {
            getBinding().frameRoot.setScreenCleared(false)
            info.clearScreen = false
        }

        // Clears the shared cache so the next room does not see this room's messages, token or
        // info.
        info.messageList.clear()
        info.roomInfo = null
        info.selfToken = ""
        info.userRequirementsInfo = null

        contentView?.visibility = View.GONE
        // Cleared so the next destroyComponents runs login and entry again.
        isActive = false
        if (::mLiveRoomFunctionLayer.isInitialized) {
            mLiveRoomFunctionLayer.getBottomBarComponent().release()
        }
        if (::musicPlayerComponent.isInitialized) {
            musicPlayerComponent.hidePlayer()
        }
        // Every known stream is stopped: PK anchor, PK mics, team members, linked mics, party
        // seats (roomType 3) and mic seats (roomType 2), then this room's own ids. Empty ids are
        // skipped, and an id may be stopped more than once.
        try {
            roomInfo?.pkAnchorInfo?.let { pk ->
                LiveRoomManager2.getInstance().stopPlayingStream2(pk.streamId)
                pk.micSeatOnInfos?.forEach { seat ->
                    seat.streamId.takeIf { it.isNotEmpty() }?.let {
                        LiveRoomManager2.getInstance().stopPlayingStream2(it)
                    }
                }
            }

            pkUserInfo?.pkMicList?.forEach { pkInfo ->
                pkInfo.micSeatOnInfos?.forEach { seat ->
                    seat.streamId.takeIf { it.isNotEmpty() }?.let {
                        LiveRoomManager2.getInstance().stopPlayingStream2(it)
                    }
                }
            }

            memberList?.forEach { pk ->
                pk.teamMemberList?.forEach { member ->
                    member.streamId.takeIf { it.isNotEmpty() }?.let {
                        LiveRoomManager2.getInstance().stopPlayingStream2(it)
                    }
                }
            }
            if (::mLianMaiComponent.isInitialized) {
                mLianMaiComponent.getMicSeats().forEach { seat ->
                    seat.streamId.takeIf { it.isNotEmpty() }?.let {
                        LiveRoomManager2.getInstance().stopPlayingStream2(it)
                    }
                }
            }
            if (partyRoomComponent != null && roomType == 3) {
                roomInfo?.seatInfos?.forEach { seat ->
                    seat?.seatInfo?.streamId?.takeIf { it.isNotEmpty() }?.let {
                        LiveRoomManager2.getInstance().stopPlayingStream2(it)
                    }
                }
            }
            if (::micSeatsComponent.isInitialized && roomType == 2) {
                roomInfo?.seatNoInfoVo?.ordinarySeatNoInfoList?.forEach { seat ->
                    seat.seatInfo?.streamId?.takeIf { it.isNotEmpty() }?.let {
                        LiveRoomManager2.getInstance().stopPlayingStream2(it)
                    }
                }
                roomInfo?.seatNoInfoVo?.specialSeatNoInfoList?.forEach { specialSeat ->
                    specialSeat.seatInfo?.streamId?.takeIf { it.isNotEmpty() }?.let {
                        LiveRoomManager2.getInstance().stopPlayingStream2(it)
                    }
                }
            }
            streamId?.let { LiveRoomManager2.getInstance().stopPlayingStream2(it) }
            liveRoom?.streamId?.let { LiveRoomManager2.getInstance().stopPlayingStream2(it) }
            roomInfo?.streamId?.let { LiveRoomManager2.getInstance().stopPlayingStream2(it) }
            if (LiveRoomCacheInfo.voiceVideoType == 2) {
                LiveRoomManager2.getInstance().logoutRoom("$roomId", null)
            }
        } catch (e: Exception) {
            // An exception part-way leaves later streams playing, but a voiceVideoType 2 room is
            // still logged out.
            if (LiveRoomCacheInfo.voiceVideoType == 2) {
                LiveRoomManager2.getInstance().logoutRoom("$roomId", null)
            }

            ErrorReporter.getInstance().report(Throwable("LiveRoomFragment - unSelected :" + e.message))
            e.printStackTrace()
        }
        setLoadingVisible(false)
        // Runs whether or not stopping the streams threw.
        getLiveRoomViewModel().exitLiveRoom(roomId, 3)
        mLiveHandler.removeMessages(1001)
    }
}
