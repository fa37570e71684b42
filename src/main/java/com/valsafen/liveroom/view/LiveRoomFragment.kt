package com.valsafen.liveroom.view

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
import pub.devrel.easypermissions.EasyPermissions
import transition.TransitionHelper
import app.user.UserSession
import java.util.Timer
import java.util.TimerTask

class LiveRoomFragment :
    Hilt_LiveRoomFragment(),
    EasyPermissions.PermissionCallbacks {
    /**
     * viewModels() scopes each of these view models to this fragment, so they are cleared with it
     * and not shared with the hosting activity.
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
    private val giftState: TeamPkViewModel by
        viewModels()
    private val songStationViewModel: SongStationViewModel by
        viewModels()

    /**
     * The user info is read from the session once, when the fragment is constructed. Later session
     * changes do not update this field.
     */
    private var mineUserInfo: MineUserInfo? = UserSession.getUserInfo()
    private var roomType = 1
    private var pageNumber = 1
    private var hostId = ""
    private var roomPassword = ""
    private var cameraFacing = -1
    private var songId = ""

    private var functionLayer: LiveRoomFunctionLayer? = null
    private var audienceFinishComponent: AudienceLiveFinishComponent? = null
    private var partyRoomComponent: PartyRoomComponent? = null
    private var lianMaiComponent: LianMaiComponent? = null
    private var _inputComponent: InputComponent? = null
    private var pkComponent: PKComponent? = null
    private var teamPkComponent: TeamPkComponent? = null
    private var arGiftComponent: ArGiftComponent? = null
    private lateinit var micSeatsComponent: MicSeatsComponent
    private var musicPlayerComponent: MusicPlayerComponent? = null
    private var giftAnimLayer: GiftAnimLayer? = null
    private var textStickerComponent: TextStickerComponent? = null
    private var createLiveRoomLayer: CreateLiveRoomLayer? = null

    private var _binding: LiveRoomBinding2? = null
    private var activity: LiveRoomActivity? = null
    private var textureView: TextureView? = null
    private var handler: FragmentHandler? = null

    private var rootLayout: View? = null
    private var pkLayout: View? = null
    private var linkMicLayout: View? = null
    private var loadingLayout: View? = null
    private var anchorView: View? = null

    private var confirmDialog: SingleConfirmDialog? = null
    private var secondConfirmDialog: SingleConfirmDialog? = null
    private var inviteFollowDialog: InviteFollowHostDialogFragment? = null
    private var chatRoomPwdDialog: ChatRoomPwdDialog? = null

    private var currentRoomCode: String? = null
    private var roomTitle: String? = null
    private var streamId: String? = null
    private var playUrl: String? = null
    private var coverUrl: String? = null

    private var liveRoom: LiveRoom? = null
    private var roomInfo: RoomInfo? = null
    private var liveStreamItem: LiveStreamItem? = null
    private var pkUserInfo: PKUserInfo? = null
    private var teamMemberInfo: TeamMemberInfo? = null
    private var userPropInfo: UserPropInfo? = null
    private var mysteryManInfo: MysteryManSimpleInfo? = null
    private var memberList: List<Any?>? = null
    private var liveFinishEvent: LiveFinishEvent? = null

    private var beautyProcessor: BeautyProcessor2? = null
    private var beautySettings: BeautySettings? = null
    private var beautyHandler: BeautyVideoProcessHandler? = null
    private var transitionHelper: TransitionHelper? = null
    private var roomEventListener: RoomEventListener? = null
    private var loginSdkRoomCallback: ILoginSdkRoomCallback? = null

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
    private var isMuted = false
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
    private var isPaused = false
    private var hasJoinedRoom = false
    private var isTimerRunning = false
    private var isFinished = false

    fun notifyMicSeatChanged(position: Int) {
        // micSeatsComponent is lateinit. Calling this before it is assigned throws
        // UninitializedPropertyAccessException.
        micSeatsComponent.specialMicSeatAdapter.notifyItemChanged(position)
    }

    /**
     * Any binding adapter can be refreshed here; only the single item at position is rebound, not
     * the whole list.
     */
    fun notifyNormalAdapterItemChanged(adapter: BaseBindingAdapter, position: Int) {
        adapter.notifyItemChanged(position)
    }

    private fun updateLiveMarginEnd(pkState: Int) {
        val params = binding.liveContainer.layoutParams as FrameLayout.LayoutParams
        // A pkState of 2 or above reserves a 60 end margin on the live container, and 0 or 1
        // clears it, so leaving PK always restores full width.
        if (pkState >= 2){
            params.marginEnd = com.blankj.utilcode.util.f.c(60f)
        }else {
            params.marginEnd = com.blankj.utilcode.util.f.c(0f)
        }
        // Reassigning the params is what makes the view re-layout; changing the margin on the
        // existing params object alone would not apply it.
        binding.liveContainer.layoutParams = params
    }

    private fun initLiveRoom() {
        // Room type 2 skips the player. A null liveRoom also counts as "not 2", so the player is
        // still set up when the room is unknown.
        if (liveRoom?.roomType != 2) {
            initPlayer()
        }
        // The handler is created for every room type, including those that skip the player.
        handler = FragmentHandler(this)
    }

    companion object {
        fun newInstance(room: LiveRoom): LiveRoomFragment {
            val fragment = LiveRoomFragment()
            val args = Bundle()
            // The room goes into the arguments bundle under "params_enter" rather than through a
            // constructor, because the framework restores arguments when it recreates the
            // fragment.
            args.putSerializable("params_enter", room)
            fragment.arguments = args
            return fragment
        }
    }

    fun onAudienceInputClick(view: View) {
        // Before the input component exists, a tap does nothing instead of failing.
        if (_inputComponent == null) return
        inputComponent.showInput(ChatRoomInputMode.DefaultInput)
    }

    /**
     * The clicked view is ignored, so this can also be called with null.
     */
    fun onExitClick(view: View?) {
        finishRoom()
    }
}
