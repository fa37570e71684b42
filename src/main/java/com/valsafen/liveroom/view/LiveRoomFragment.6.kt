package com.valsafen.liveroom.view

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.TextureView
import android.view.View
import androidx.activity.OnBackPressedCallback
import animation.ViewAnimHelper
import app.liveroom.binding.LiveRoomBinding2
import cg.i_2
import com.bumptech.glide.Glide
import com.valsafen.base.widget.SingleConfirmDialog
import com.valsafen.common.model.ConversationToChatRoomEvent
import com.valsafen.common.model.LiveStreamItem
import com.valsafen.common.model.MineUserInfo
import com.valsafen.common.model.MysteryManSimpleInfo
import com.valsafen.common.utils.showToast
import com.valsafen.im.service.event.ContributeTop3Event
import com.valsafen.im.service.model.BeautySwitchEvent
import com.valsafen.im.service.model.MicViolationEvent
import com.valsafen.liveroom.R
import com.valsafen.liveroom.component.AudienceLiveFinishComponent
import com.valsafen.liveroom.component.CreateLiveRoomLayer
import com.valsafen.liveroom.component.InputComponent
import com.valsafen.liveroom.component.LianMaiComponent
import com.valsafen.liveroom.component.LiveRoomFunctionLayer
import com.valsafen.liveroom.component.MicSeatsComponent
import com.valsafen.liveroom.component.MusicPlayerComponent
import com.valsafen.liveroom.component.PKComponent
import com.valsafen.liveroom.component.PartyRoomComponent
import com.valsafen.liveroom.dialog.MysteriousManShowDialogFragment
import com.valsafen.liveroom.entity.event.BackPressedEvent
import com.valsafen.liveroom.entity.event.InvitePkEvent
import com.valsafen.liveroom.entity.event.LeaveRoomEvent
import com.valsafen.liveroom.entity.event.LianmaiCountEvent
import com.valsafen.liveroom.entity.event.MicMuteEvent
import com.valsafen.liveroom.entity.event.MuteSelftEvent
import com.valsafen.liveroom.entity.event.RoomEditEvent
import com.valsafen.liveroom.entity.message.LiveFinishEvent
import com.valsafen.liveroom.entity.message.MysteriousRevealEvent
import com.valsafen.network.business.entity.liveroom.RoomInfo
import com.valsafen.network.business.entity.liveroom.UserPropInfo
import com.valsafen.network.business.entity.main.LiveRoom
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import com.valsafen.service.ILoginSdkRoomCallback
import com.lib.live.beauty.BeautyProcessor
import com.lib.live.beauty.BeautyVideoProcessHandler
import com.lib.live.model.StickerSetEvent
import dagger.hilt.android.AndroidEntryPoint
import hj.a_2
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.EasyPermissions
import transition.TransitionHelper
import app.user.PlayerHolder
import app.user.UserSession

@AndroidEntryPoint
class LiveRoomFragment : Hilt_LiveRoomFragment(), EasyPermissions.PermissionCallbacks {

    companion object {
        const val PARAMS = "params_enter"

        /**
         * The LiveRoom is stored under PARAMS with putSerializable, so it must be Serializable.
         */
        fun newInstance(data: LiveRoom) = LiveRoomFragment().apply {
            arguments = Bundle().apply {
                putSerializable(PARAMS, data)
            }
        }
    }

    // 数据与参数
    private var liveRoom: LiveRoom? = null
    var userPropInfo: UserPropInfo? = null
    var roomInfo: RoomInfo? = null

    // 房间核心数据
    var roomId: Int = 0
    var roomCode: String? = null
    var roomType = 0
    var liveMode = 0
    var streamId: String? = null
    var themeType = ""
    private var multiCover: String? = null
    private var micIndex = 0
    private var enterRoomTime = 0L

    // 房间状态标志位
    private var isRoomActive = false
    var isMuted = false
    private var isInviteUser = false
    private var isBeautyOn = false
    var isLockOpen = false
    var hasSpecial = false
    var floatingWindow = false
    var isStartedFromFloat = false
    var pureModeEnabled = false
    var isMirrorEnabled = false
    private var isPushing = false

    var liveStreamItem: LiveStreamItem? = null
    var mysteriousManInfo: MysteryManSimpleInfo? = null
    private var liveFinishEvent: LiveFinishEvent? = null
    private var userInfo: MineUserInfo? = null
    private var stickerPath: String? = null

    // 美颜处理器
    private var beautyEffect: BeautyVideoProcessHandler? = null
    private var arBeautyEffect: BeautyProcessor? = null

    private var backgroundAnimator: TransitionHelper? = null
    private var liveSdkCallback: ILoginSdkRoomCallback? = null
    private var handler: LiveHandler? = null
    private var contentView: View? = null
    private var finishView: View? = null

    private val primaryDelegate: i_2<*>
    private val secondaryDelegate: i_2<*>
    private val tertiaryDelegate: i_2<*>
    private val quaternaryDelegate: i_2<*>

    // 核心组件
    var createLiveRoomLayer: CreateLiveRoomLayer? = null
    private lateinit var mLiveRoomFunctionLayer: LiveRoomFunctionLayer
    private lateinit var mFinishComponent: AudienceLiveFinishComponent
    private lateinit var mPartyComponent: PartyRoomComponent
    private lateinit var mLianMaiComponent: LianMaiComponent
    lateinit var mInputComponent: InputComponent
    private lateinit var pkComponent: PKComponent
    private lateinit var micSeatsComponent: MicSeatsComponent
    private lateinit var musicPlayerComponent: MusicPlayerComponent

    lateinit var binding: LiveRoomBinding2
    lateinit var cameraView: TextureView
    lateinit var hostActivity: LiveRoomActivity

    @a_2(100)
    fun checkPermission(): Boolean {

        val permissions = arrayOf<String>(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // With camera and audio both granted, the stream is configured at once and true is
        // returned. Otherwise the request is made and false is returned, and configuration then
        // waits for onPermissionsGranted.
        if (EasyPermissions.hasPermissions(hostActivity, *permissions)) {
            configureLiveStream()
            return true
        } else {
            // Request code 100 is the same value given to the annotation on this method.
            EasyPermissions.requestPermissions(this,getString(R.string.live_start_live_permission),100,*permissions)
            return false
        }
    }

    @zi.m_2
    fun contributeTop3Event(event: ContributeTop3Event) {
        // Like the other room handlers, this does nothing until the room is active.
        if (!isRoomActive) {
            return
        }
        val info = UserSession.getUserInfo()
        var top = ""
        if (info != null) {
            // The three checks run in order, so if the uid matches more than one slot the last
            // match wins. With no logged-in user or no match, top is set to "", which clears any
            // earlier rank.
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
        val uid = userInfo?.uid
        // The anchor uid comes from roomInfo first and falls back to liveRoom. If userInfo and
        // both sources are null, null == null makes this return true.
        val anchorUid = roomInfo?.roomAnchorUid ?: liveRoom?.uid
        return uid == anchorUid
    }

    fun getMicSeatsComponentOrNull(): MicSeatsComponent? {
        // These accessors return null before the lateinit component is assigned, so callers avoid
        // UninitializedPropertyAccessException.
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
        // Room type 3 counts users on the party mic, which is false if the party component has not
        // been created. Other types use the lianmai state.
        return if (roomType == 3) {
            ::mPartyComponent.isInitialized && mPartyComponent.getMicUserCount() > 0
        } else {
            isOnMic()
        }
    }

    fun isPartyMicOpen(): Boolean {
        return if (::mPartyComponent.isInitialized) {
            mPartyComponent.isMicOpen()
        } else {
            false
        }
    }

    fun showLoading(show: Boolean) {
        val loadingView = binding.loadingView
        if (show) {
            loadingView.startAnimation()
        } else {
            loadingView.stopAnimation()
        }
    }

    fun showMusicPlayer() {
        binding.roomLlMusicPlayer.root.visibility = View.VISIBLE
        val musicPlayerBinding = binding.roomLlMusicPlayer
        musicPlayerComponent = MusicPlayerComponent(musicPlayerBinding, this)
        addComponent(musicPlayerComponent)
        backgroundAnimator?.attach(binding.roomLlMusicPlayer.root)
    }

    @zi.m_2(threadMode = ThreadMode.MAIN)
    fun hostMuteEvent(event: MicMuteEvent) {
        if (!isRoomActive) {
            return
        }
        // Only category 4 changes the mute state; other categories are ignored.
        if (event.category == 4) {
            isMuted = event.isMute
            refreshMuteView(isMuted)
        }
    }

    @zi.m_2(threadMode = ThreadMode.MAIN)
    fun invitePkEvent(event: InvitePkEvent) {
        if (!isRoomActive) {
            return
        }
        isInviteUser = event.isInviteUser
    }

    @zi.m_2(threadMode = ThreadMode.MAIN)
    fun leaveRoomEvent(event: LeaveRoomEvent) {
        exitRoom(19)
    }

    @zi.m_2(threadMode = ThreadMode.MAIN)
    fun lianmaiCountEvent(event: LianmaiCountEvent) {
        if (!isRoomActive) {
            return
        }
        refreshMuteView(isMuted)
    }

    @zi.m_2(threadMode = ThreadMode.MAIN)
    fun liveFinishEvent(event: LiveFinishEvent) {
        if (!isRoomActive) {
            return
        }
        // Finish events for any other room are ignored.
        if (event.roomId != roomId) {
            return
        }
        setMuted(false)
        liveFinishEvent = event
        // While finishView is null, the stub is inflated. Otherwise the existing finish component
        // is refreshed, because a ViewStub can be inflated only once.
        if (finishView == null) {
            binding.liveFinishStub.inflate()
        } else {
            mFinishComponent.refresh()
        }
        binding.liveContentLayout.visibility = View.GONE
        // The cleared-screen state is reset so the finish layout is not left hidden.
        if (LiveRoomCacheInfo.clearScreen) {
            binding.clearScreenLayout.setCleared(false)
        }
        PlayerHolder.getInstance().setPlaying(false)
    }

    @zi.m_2(threadMode = ThreadMode.MAIN)
    fun micViolationEvent(event: MicViolationEvent) {
        if (!isRoomActive) {
            return
        }
        val title = hostActivity.getString(R.string.live_violation_warning)
        val messageByLanguage = event.messageByLanguage
        // "warning" is shown when the event has no localized message.
        SingleConfirmDialog.newInstance(title, messageByLanguage ?: "warning")
            .show(childFragmentManager, "mic_violation")
    }

    @zi.m_2(threadMode = ThreadMode.MAIN)
    fun muteSelfEvent(event: MuteSelftEvent) {
        if (!isRoomActive) {
            return
        }
        if (event.mute) {
            hostActivity.showToast(R.string.live_mute_sucess)
        } else {
            hostActivity.showToast(R.string.live_unmute_sucess)
        }
        // The server receives 1 for mute and 0 for unmute before local state and the view are
        // updated.
        liveRoomViewModel.hostMute(roomId, if (event.mute) 1 else 0)
        isMuted = event.mute
        refreshMuteView(isMuted)
    }

    @zi.m_2(threadMode = ThreadMode.MAIN)
    fun mysteriousRevealEvent(event: MysteriousRevealEvent) {
        if (!isRoomActive) {
            return
        }
        val uid = event.uid
        val myUid = UserSession.getUserInfo()?.uid
        val anchorUid = getAnchorUid()
        // The user's own prop info is cleared only when a logged-in uid matches the revealed uid.
        if (myUid != null && uid == myUid) {
            userPropInfo?.mysteryManSimpleInfo = null
        }
        // Header updates apply only when the revealed user is the anchor. An empty background or
        // avatar leaves the current one in place.
        if (uid == anchorUid) {
            mysteriousManInfo = null
            if (event.multiBackground.isNotEmpty()) {
                loadBackgroundImage(event.multiBackground)
                multiCover = event.multiBackground
            }
            if (event.avatar.isNotEmpty()) {
                Glide.with(this).load(event.avatar)
                    .transform(f0.k_2(), f0.m_2())
                    .into(binding.anchorAvatar)
            }
            binding.anchorInfoLayout.visibility = View.VISIBLE
            ViewAnimHelper.clear(binding.anchorNameView)
            // The revealed name and avatar are passed on as a RoomEditEvent for this room.
            zi.c_2.d().m(RoomEditEvent(roomId, event.nickName, event.avatar, 0))
            roomInfo?.mysteryManSimpleInfo = null
        }
        // Room type 1 updates the lianmai component, and room type 2 updates the mic seats. Either
        // is skipped if its component has not been created yet.
        if (::mLianMaiComponent.isInitialized && roomType == 1) {
            mLianMaiComponent.updateUserInfo(uid, event.avatar, event.nickName)
        }
        if (::micSeatsComponent.isInitialized && roomType == 2) {
            // Seat lookup failures are caught here, so the reveal dialog below is still shown.
            try {
                // 先在顶部麦位中查找，未找到再查普通麦位
                var updated = false
                for ((index, seat) in micSeatsComponent.getTopSeatAdapter().data.withIndex()) {
                    val seatInfo = seat.seatInfo
                    if (seatInfo != null && seatInfo.uid == uid) {
                        seat.seatInfo?.apply {
                            avatar = event.avatar
                            nickName = event.nickName
                            mysteryManSimpleInfo = null
                        }
                        // The refresh is posted to the root view, so the adapter change runs on a
                        // later main-thread pass after the seat data has been changed.
                        binding.root.post { micSeatsComponent.getTopSeatAdapter().notifyItemChanged(index) }
                        updated = true
                        break
                    }
                }
                if (!updated) {
                    // The "thirtyFive" theme keeps its seats in a separate adapter from the normal
                    // layout.
                    val normalAdapter = if (themeType == "thirtyFive") {
                        micSeatsComponent.getThirtyFiveAdapter()
                    } else {
                        micSeatsComponent.getNormalAdapter()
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
        try {
            // The ID falls back to "X" plus the uid when the event has no mystery info; for
            // example, uid 42 gives "X42".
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
        configureLiveStream()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 103 with overlay permission granted starts a player. Room type 2 uses the
        // music player and other types use the float service. Every other result, including 103
        // without the permission, goes to createLiveRoomLayer.
        if(requestCode == 103 && Settings.canDrawOverlays(hostActivity)) {
            if(roomType == 2){
                mLiveRoomFunctionLayer.startMusicPlayer()
            }else{
                mLiveRoomFunctionLayer.startFloatPlayerService()
            }
        }else{
            createLiveRoomLayer?.onActivityResult(requestCode,resultCode,data)
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a LiveRoomActivity, or this cast throws ClassCastException.
        hostActivity = activity as LiveRoomActivity
        // The callback is registered with this fragment as lifecycle owner, so it is removed when
        // the fragment is destroyed.
        hostActivity.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPressed()
            }
        })
    }

    @zi.m_2(threadMode = ThreadMode.MAIN)
    fun onBackPressedEvent(event: BackPressedEvent) {
        // The event route and the system back button share one handler.
        handleBackPressed()
    }

    @zi.m_2(threadMode = ThreadMode.MAIN)
    fun onBeautyStickerSet(event: StickerSetEvent) {
        if (!isRoomActive) {
            return
        }
        stickerPath = event.stickerPath
    }

    @zi.m_2(threadMode = ThreadMode.MAIN)
    fun onBeautySwitchEvent(event: BeautySwitchEvent) {
        if (!isRoomActive) {
            return
        }
        // Only value 1 turns beauty on, and any other value turns it off. A processor that has not
        // been created is skipped.
        val enabled = event.beautySwitch == 1
        isBeautyOn = enabled
        beautyEffect?.setBeautyEnabled(enabled)
        arBeautyEffect?.setBeautyEnabled(enabled)
    }

    @zi.m_2(threadMode = ThreadMode.MAIN)
    fun onConversationToChatRoomEvent(event: ConversationToChatRoomEvent) {
        // The room is left with code 17 before the activity is finished.
        exitRoom(17)
        hostActivity.finish()
    }
}
