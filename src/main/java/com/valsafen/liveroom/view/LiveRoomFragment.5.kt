package com.valsafen.liveroom.view

import android.os.Bundle
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import clearscreen.TransitionHelper
import clearscreen.TransitionListener
import com.valsafen.common.model.ComeBackApp
import com.valsafen.common.model.LiveStreamItem
import com.valsafen.common.model.MineUserInfo
import com.valsafen.common.model.MysteryManSimpleInfo
import com.valsafen.common.utils.setOnSingleClickListener
import com.valsafen.common.utils.showToast
import com.valsafen.liveroom.R
import com.valsafen.liveroom.component.AudienceLiveFinishComponent
import com.valsafen.liveroom.component.CreateLiveRoomLayer
import com.valsafen.liveroom.component.InputComponent
import com.valsafen.liveroom.component.LianMaiComponent
import com.valsafen.liveroom.component.LiveRoomFunctionLayer
import com.valsafen.liveroom.component.PKComponent
import com.valsafen.liveroom.component.PartyRoomComponent
import com.valsafen.liveroom.component.PretreatmentComponent
import com.valsafen.liveroom.component.TextStickerComponent
import com.valsafen.liveroom.entity.event.JudgePwdStatusEvent
import com.valsafen.liveroom.manager.MusicPlayerManager
import com.valsafen.liveroom.viewmodel.ChatRoomViewModel
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel
import com.valsafen.liveroom.viewmodel.PKViewModel
import com.valsafen.network.business.entity.main.LiveRoom
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import com.valsafen.service.ILoginSdkRoomCallback
import com.valsafen.view.dialog.ChatRoomPwdDialog
import com.lib.live.LiveRoomManager2
import dagger.hilt.android.AndroidEntryPoint
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import zi.EventBus
import zi.Subscribe
import java.util.Timer
import java.util.TimerTask

@AndroidEntryPoint
class LiveRoomFragment : Hilt_LiveRoomFragment(), EasyPermissions.PermissionCallbacks {

    companion object {
        /**
         * The room is stored under "params_enter" and may be null. Serializing it into the
         * arguments requires LiveRoom to be Serializable.
         */
        fun newInstance(room: LiveRoom?): LiveRoomFragment {
            return LiveRoomFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("params_enter", room)
                }
            }
        }

    }

    /**
     * Must be assigned before the observers or the clear-screen setup run, because both read it.
     */
    lateinit var liveRoomActivity: LiveRoomActivity

    var liveRoom: LiveRoom? = null
        private set

    private var textStickerComponent: TextStickerComponent? = null
    private var audienceLiveFinishComponent: AudienceLiveFinishComponent? = null
    private lateinit var mLiveRoomFunctionLayer: LiveRoomFunctionLayer

    private var partyRoomComponent: PartyRoomComponent? = null

    private var roomType = 0
    private lateinit var pkComponent: PKComponent

    private var isFinishing = false

    private var containerView: View? = null
    private var overlayView: View? = null


    private var liveStreamItem: LiveStreamItem? = null
    private var inputText: String? = null
    private var beautyEnabled: Boolean = false

    var isMicSeatsLocked = false
        private set
    private lateinit var mLianMaiComponent: LianMaiComponent

    var isLianMaiActive = false
        private set

    private var cameraFacing = 0
    lateinit var inputComponent: InputComponent


    var pageNumber: Int = 0
        private set

    private var defaultBottomPanelHeight: Int = 0

    private var currentRoomCode: String? = null

    var roomTitle: String? = null

    private var autoStartPending: Boolean = false
    private var interactionEnabled: Boolean = false

    private var isExiting = false

    private var pollTimer: Timer? = null
    private var pollTask: TimerTask? = null
    private var backgroundAnimator: TransitionHelper? = null

    private var mineUserInfo: MineUserInfo? = null
    private var memberList: List<*>? = null

    private var eventReceiver: StreamCallback? = null


    private var mysteryManInfo: MysteryManSimpleInfo? = null

    private var vipLevel: Int = 0

    private var loginCallback: ILoginSdkRoomCallback? = null

    private var isAudioLinked: Boolean = false

    private var teamPkView: View? = null

    private var enterTime: Long = 0

    private var liveHandler: FragmentHandler? = null

    private var enterTaskCount: Int = 0

    private var createLiveRoomLayer: CreateLiveRoomLayer? = null


    private var backgroundStartTime: Long = 0


    private var isActive = false


    private var textureView: TextureView? = null

    private val chatRoomViewModel: ChatRoomViewModel by viewModels()
    private val liveRoomViewModel: LiveRoomViewModel by viewModels()
    private val pkViewModel: PKViewModel by viewModels()

    private fun initChatRoomObservers() {
        chatRoomViewModel.errorLiveData.observe(viewLifecycleOwner) {
            showToast(liveRoomActivity, it!!)
        }
        chatRoomViewModel.checkVerifyPasswordErrorLiveData.observe(viewLifecycleOwner) {
            pwdDialog?.showPwdError()
        }
        chatRoomViewModel.judgeRoomPasswordLiveData.observe(viewLifecycleOwner) {
            // A non-zero result means the room needs a password, so the stage is hidden and the
            // prompt is shown. Zero enters the room directly with whatever password the room
            // already holds.
            if (it != 0) {
                // The room needs a password: hide the stage and ask for it
                LiveRoomManager2.getInstance().setNeedPassword(true)
                binding.liveVsMicSeats.visibility = View.GONE
                EventBus.getDefault().post(JudgePwdStatusEvent(false))
                if (pwdDialog == null) {
                    pwdDialog = ChatRoomPwdDialog()
                }
                // Reuses the existing dialog instance. If it is already attached, a repeated
                // emission (for example a redelivered value after the view is recreated) must not
                // show it a second time.
                if (pwdDialog!!.isAdded) {
                    return@observe
                }
                pwdDialog?.let { dialog ->
                    dialog.setDialogType(15)
                    dialog.isCancelable = false
                    // Each confirm sends the typed password for verification. The dialog stays
                    // open, so a wrong password is reported through showPwdError.
                    dialog.setOnConfirmListener { password ->
                        liveRoom?.let { room ->
                            chatRoomViewModel.checkVerifyPassword(room.roomId, password)
                        }
                    }
                    // The dialog is shown only while the host activity is neither finishing nor
                    // destroyed. Otherwise the prompt is silently skipped.
                    if (liveRoomActivity != null && !liveRoomActivity.isFinishing && !liveRoomActivity.isDestroyed) {
                        dialog.show(childFragmentManager, "room_pwd_dialog_liveRoomActivity")
                    }
                }
            } else {
                liveRoom?.let { room ->
                    liveRoomViewModel.enterLiveRoom(room.roomId, room.reEnter, room.password, room.voiceVideoType)
                }
            }
        }
        chatRoomViewModel.checkVerifyPasswordLiveData.observe(viewLifecycleOwner) { password ->
            liveRoom?.let { room ->
                room.password = password
                liveRoomViewModel.enterLiveRoom(room.roomId, room.reEnter, room.password, room.voiceVideoType)
                pwdDialog?.let { dialog ->
                    dialog.dismissAllowingStateLoss()
                    // The reference is dropped so that the next password request builds a fresh
                    // dialog.
                    pwdDialog = null
                }
            }
        }
    }

    fun updateFinishing(b: Boolean) {
        isFinishing = b
    }

    private fun initClearScreen() {
        val chatRoomBottomView = overlayView?.findViewById<LinearLayout>(R.id.live_vs_chat_room_bottom_view)
        val bottomView = overlayView?.findViewById<LinearLayout>(R.id.live_vs_bottom_view)
        val redPacketLayout = overlayView?.findViewById<FrameLayout>(R.id.live_fl_red_packet)
        val freeGiftLayout = overlayView?.findViewById<FrameLayout>(R.id.live_fl_free_gift)
        val secondBottomPlaster: View? = overlayView?.findViewById<LinearLayout>(R.id.live_layer_second_bottom_plaster)
        // Views registered below are hidden together when the screen is cleared. Their order
        // carries no meaning.
        backgroundAnimator = TransitionHelper(liveRoomActivity, binding.liveClearScreenLayout)
        binding.liveClearScreenLayout.setLiveRoomFragment(this)
        backgroundAnimator?.addClearViews(
            mLiveRoomFunctionLayer.chatComponent.scrollHost,
            overlayView?.findViewById<View>(R.id.live_vs_room_host_info),
            overlayView?.findViewById<View>(R.id.live_vs_chat_room_host_info),
            overlayView?.findViewById<View>(R.id.live_vs_room_fans_group),
            secondBottomPlaster?.findViewById<View>(R.id.live_ll_activities),
            secondBottomPlaster?.findViewById<View>(R.id.game_ll_carousel_view),
            mLiveRoomFunctionLayer.topComponent.topLayout,
            overlayView?.findViewById<View>(R.id.live_fl_float_danmu_container),
            mLiveRoomFunctionLayer.bannerComponent.bannerContainer,
            containerView?.findViewById<View>(R.id.live_container_gift_fl_container)
        )
        // Views specific to each room type are added to the clear list. Type 1 also clears
        // stickers and PK, type 2 clears the party stage and the music entry, and type 3 clears
        // only the like animation.
        when (roomType) {
            1 -> {
                backgroundAnimator?.addClearViews(overlayView?.findViewById<View>(R.id.live_fl_like_anim_fly))
                backgroundAnimator?.addClearViews(binding.liveTextSicker.textStickerContainer)
                // The PK component is created lazily by its stub. Reading the lateinit before then
                // would throw, so its view joins the clear list only once it exists.
                if (::pkComponent.isInitialized) {
                    backgroundAnimator?.addClearViews(pkComponent.pkView)
                }
            }
            2 -> {
                backgroundAnimator?.addClearViews(binding.liveIncludePartyRoom.root)
                backgroundAnimator?.addClearViews(secondBottomPlaster?.findViewById<View>(R.id.live_ll_music))
            }
            3 -> {
                backgroundAnimator?.addClearViews(overlayView?.findViewById<View>(R.id.live_fl_like_anim_fly))
            }
        }
        backgroundAnimator?.addClearViews(secondBottomPlaster?.findViewById<View>(R.id.live_iv_boom))
        backgroundAnimator?.setOnClearListener(object : TransitionListener {
            override fun onCleared() {
                LiveRoomCacheInfo.isClearScreen = true
                binding.liveTvClearScreen.visibility = View.VISIBLE
                // Live state 2 uses the chat-room bottom bar and every other state uses the normal
                // bottom bar. onRestored must mirror this choice.
                if (liveState == 2) {
                    chatRoomBottomView?.visibility = View.GONE
                } else {
                    bottomView?.visibility = View.GONE
                }
                redPacketLayout?.visibility = View.GONE
                freeGiftLayout?.visibility = View.GONE
                // Running gift animations are cleared on clear-screen. onRestored does not replay
                // them.
                giftAnimLayer.clearAllAnim()
            }

            override fun onRestored() {
                LiveRoomCacheInfo.isClearScreen = false
                binding.liveTvClearScreen.visibility = View.GONE
                if (liveState == 2) {
                    chatRoomBottomView?.visibility = View.VISIBLE
                } else {
                    bottomView?.visibility = View.VISIBLE
                }
                redPacketLayout?.visibility = View.VISIBLE
                freeGiftLayout?.visibility = View.VISIBLE
            }
        })
        // Tapping the clear-screen label leaves clear mode, which leads to onRestored.
        binding.liveTvClearScreen.setOnSingleClickListener {
            binding.liveClearScreenLayout.setClearScreen(false)
        }
    }

    /**
     * Returns null instead of throwing while the lian-mai component has not been created yet.
     */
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
        // Rooms of type 2 get no text sticker component, so textStickerComponent stays null for
        // them.
        if (liveRoom?.roomType != 2) {
            addComponent(TextStickerComponent(this, liveRoomViewModel, binding.liveTextSicker).also { textStickerComponent = it })
        }


        addComponent(PretreatmentComponent(this))

        inputComponent = InputComponent(liveRoomViewModel, binding.liveLlLiveInput, this)
        addComponent(inputComponent)

        binding.liveVsCreateLiveRoom.setOnInflateListener { stub, view ->
            onCreateLayerInflated(stub, view)
        }

        binding.liveVsPartyRoom.setOnInflateListener { stub, view ->
            onPartyRoomInflated(stub, view)
        }

        binding.liveVsMicSeats.setOnInflateListener { stub, view ->
            onMicSeatsInflated(stub, view)
        }

        binding.liveVsGiftAnim.setOnInflateListener { stub, view ->
            onGiftAnimInflated(stub, view)
        }

        binding.liveVsPk.setOnInflateListener { stub, view ->
            onPkInflated(stub, view)
        }

        binding.liveVsTeamPk.setOnInflateListener { stub, view ->
            onTeamPkInflated(stub, view)
        }

        binding.liveVsAudienceFinish.setOnInflateListener { stub, view ->
            onAudienceFinishInflated(stub, view)
        }

        binding.liveVsFunctionLayer.setOnInflateListener { _, inflated ->
            run {
                binding.liveFlFunctionLayer.visibility = View.VISIBLE
                overlayView = inflated

                // The audience view is visible only to non-anchors in rooms whose type is not 2.
                if (!isAnchorSelf) {
                    if (liveRoom?.roomType == 2) {
                        binding.liveAudienceView.visibility = View.GONE
                    } else {
                        binding.liveAudienceView.visibility = View.VISIBLE
                    }
                } else {
                    binding.liveAudienceView.visibility = View.GONE
                }
                // Visibility is refreshed on every inflate, but the function layer is created and
                // registered only once. Later inflates stop here.
                if (::mLiveRoomFunctionLayer.isInitialized) {
                    return@setOnInflateListener
                }
                mLiveRoomFunctionLayer = LiveRoomFunctionLayer(
                    liveRoomViewModel, pkViewModel, inflated, this
                )
                addComponent(mLiveRoomFunctionLayer)

                // For the anchor, mic seats are shown when liveState is 1, or in any other state
                // when the room type is 1.
                if (isAnchorSelf) {
                    when (liveState) {
                        1 -> {
                            showMicSeatsLayoutIfNeeded(null)
                        }
                        else -> {
                            if (liveRoom?.roomType == 1) {
                                showMicSeatsLayoutIfNeeded(null)
                            }
                        }
                    }

                }

                // Identity 2 enters as audience. Identity 1 goes through the host entry only when
                // re-entering. Room type 2 is skipped in both cases here.
                liveRoom?.let { room ->
                    if (room.identityType == 2 && room.roomType != 2) {
                        liveRoomViewModel.enterLiveRoom(room.roomId, room.reEnter, room.password, room.voiceVideoType)
                    }
                    if (room.identityType == 1 && room.reEnter && room.roomType != 2) {
                        liveRoomViewModel.hostEnterLiveRoom(room.roomId, room.isMaintain)
                    }
                }
                refreshFunctionLayer()
            }
        }

        // The music player is set up only when playState is 1 or 2. Any other state leaves it
        // uninitialized here.
        if (MusicPlayerManager.playState == 1 || MusicPlayerManager.playState == 2) {
            initMusicPlayer()
        }
    }

    fun setStreamItem(item: LiveStreamItem?) {
        liveStreamItem = item
    }

    @Subscribe
    fun appBackEvent(event: ComeBackApp) {
        // Foreground and background events are ignored while the fragment is inactive. Only the
        // anchor's own room starts the background timer on leaving the app and cancels it on
        // return.
        if (!isActive) {
            return
        }
        if (isAnchorSelf) {
            if (event.isBack) {
                cancelSwitchBackgroundTimer()
            } else {
                startSwitchBackgroundTimer()
            }
        }
    }

    /**
     * Returns null until the function-layer stub has been inflated and the layer built.
     */
    fun getFunctionLayer(): LiveRoomFunctionLayer? {
        return if (::mLiveRoomFunctionLayer.isInitialized) {
            mLiveRoomFunctionLayer
        } else {
            null
        }
    }

    fun setVipLevel(level: Int) {
        vipLevel = level
    }

    override fun onPermissionsDenied(
        requestCode: Int,
        perms: List<String>
    ) {
        // The settings dialog appears only when at least one permission is permanently denied. A
        // plain denial does nothing, so the request can be made again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    fun setMysteryManInfo(info: MysteryManSimpleInfo?) {
        this.mysteryManInfo = info
    }
}
