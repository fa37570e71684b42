/*
 * Runs the party-room stage: it moves the host video into a host container, binds eight guest seat
 * layouts, and keeps them in step with mic events posted on EventBus. onHidden registers the
 * subscriber, looks up the views, sets the publish video region and the host size for the cached
 * mic type, binds the seats and starts observing LiveData. onVisible stops the screenshot timer
 * and unregisters. Most seat events turn a server seat number into a layout key through
 * mapSeatIndex, then find the layout by that key or by stream id. The handlers share seatLayouts,
 * micCount, giftUsers, currentSeatIndex and the one-shot suppressMuteUpdate flag.
 */
package com.valsafen.liveroom.component

import android.graphics.Bitmap
import android.util.SparseArray
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import app.live.callback.BitmapCallback
import app.live.callback.RtcEventHandler
import app.user.AppConfigManager
import app.user.UserSession
import com.blankj.utilcode.util.ScreenUtils
import com.valsafen.base.core.BaseComponent
import com.valsafen.common.utils.ContextUtils
import com.valsafen.im.service.event.mic.FinishAllMicEvent
import com.valsafen.im.service.event.mic.HangupLianMaiEvent
import com.valsafen.im.service.event.mic.HostInviteLianMaiEvent
import com.valsafen.im.service.event.mic.HostRefuseLianMaiEvent
import com.valsafen.im.service.event.mic.LockSeatEvent
import com.valsafen.im.service.event.mic.MaiQueueCountEvent
import com.valsafen.im.service.event.mic.MeGoMicEvent
import com.valsafen.im.service.event.mic.UserOnMicEvent
import com.valsafen.im.service.event.mic.UserRefuseLianMaiEvent
import com.valsafen.liveroom.R
import com.valsafen.liveroom.dialog.MicInviteDialogFragment
import com.valsafen.liveroom.entity.PartyRoomThemeChangeMessage
import com.valsafen.liveroom.entity.event.FinishLianMaiEvent
import com.valsafen.liveroom.entity.event.LianMaiTypeEvent
import com.valsafen.liveroom.entity.event.MicMuteEvent
import com.valsafen.liveroom.entity.event.MuteSelftEvent
import com.valsafen.liveroom.entity.event.PartyUserApplyEvent
import com.valsafen.liveroom.view.LiveRoomFragment
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel
import com.valsafen.liveroom.viewmodel.PartyLiveViewModel
import com.valsafen.liveroom.widget.PartyItemLayout
import com.valsafen.network.business.entity.liveroom.MicSeat
import com.valsafen.network.business.entity.liveroom.PartySeat
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import com.valsafen.viewmodel.SystemViewModel
import com.valsafen.widget.model.GiftUser
import com.lib.live.LiveRoomManager2
import com.lib.live.model.ShowPersonalCardEvent
import logging.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Timer
import java.util.TimerTask

/**
 * The seats list is the one used every time bindSeatLayouts runs, and textureView is moved out of
 * its current parent into the host container.
 */
class PartyRoomComponent(
    viewModel: LiveRoomViewModel,
    partViewModel: PartyLiveViewModel,
    fragment: LiveRoomFragment,
    private val seats: List<PartySeat>?,
    private val contentView: View,
    private val textureView: TextureView,
) : BaseComponent() {

    private val liveRoomViewModel = viewModel
    private val partyLiveViewModel = partViewModel
    private val liveRoomFragment = fragment

    /**
     * Scoped to the fragment, so it is shared with anything else that asks the fragment for a
     * SystemViewModel. Its imageUrl results feed micCheck, and it uploads screenshots.
     */
    val systemViewModel: SystemViewModel by liveRoomFragment.viewModels()
    /**
     * -1 means this user has not gone on a seat. adGoMicEvent sets it to a layout key, and
     * lianMaiFinishEvent does nothing while it is -1.
     */
    private var currentSeatIndex = -1
    /**
     * Keys 1 to 8 map to the mic2 to mic9 views. Every lookup casts the stored view to
     * PartyItemLayout.
     */
    private val seatLayouts = SparseArray<View>()
    /**
     * Incremented by userOnMicEvent, decremented by hangupLianMaiEvent, and reset to 0 by
     * finish-all and theme changes.
     */
    private var micCount = 0
    /**
     * Rebuilt from the seats on every bindSeats call, then adjusted by the on-mic, hangup and
     * finish events.
     */
    private val giftUsers = mutableListOf<GiftUser>()

    /**
     * Holds the last apply dialog so that a host invite can dismiss it before showing its own
     * dialog.
     */
    private var applyMicDialog: MicInviteDialogFragment? = null
    private var hostContainer: FrameLayout? = null

    private lateinit var partyMic1: PartyItemLayout
    private lateinit var ivHostMute: ImageView
    private lateinit var hostName: TextView
    lateinit var hostAvatarDefault: ImageView
    private var screenshotTimer: Timer? = null
    private var screenshotTask: TimerTask? = null
    /**
     * Set by a theme change so that the next setHostMuteVisible call is swallowed once.
     */
    private var suppressMuteUpdate = false

    /**
     * initViews must run first because adjustHostLayout and bindSeats use lateinit views.
     * adjustHostLayout also calls bindSeatLayouts, so the seats are bound twice on this path.
     */
    override fun onHidden(lifecycleOwner: LifecycleOwner) {
        EventBus.getDefault().register(this)
        initViews()
        applyPartyVideoSize(LiveRoomCacheInfo.partyRoomMicType)
        adjustHostLayout(LiveRoomCacheInfo.partyRoomMicType)
        bindSeatLayouts(contentView)
        observeLiveData()
    }

    /**
     * The register check lets this run even when onHidden never registered.
     */
    override fun onVisible(lifecycleOwner: LifecycleOwner) {
        stopScreenshotTimer()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * put replaces an existing key, so repeat calls keep exactly eight entries. mic1 is not stored
     * here and serves only as the size reference for the host container.
     */
    fun bindSeatLayouts(contentView: View) {
        seatLayouts.put(
            1, contentView.findViewById(R.id.live_fl_party_mic2))
        seatLayouts.put(
            2, contentView.findViewById(R.id.live_fl_party_mic3))
        seatLayouts.put(
            3, contentView.findViewById(R.id.live_fl_party_mic4))
        seatLayouts.put(
            4, contentView.findViewById(R.id.live_fl_party_mic5))
        seatLayouts.put(
            5, contentView.findViewById(R.id.live_fl_party_mic6))
        seatLayouts.put(
            6, contentView.findViewById(R.id.live_fl_party_mic7))
        seatLayouts.put(
            7, contentView.findViewById(R.id.live_fl_party_mic8))
        seatLayouts.put(
            8, contentView.findViewById(R.id.live_fl_party_mic9))
        bindSeats(seats)
    }

    private fun initViews() {
        partyMic1 = contentView.findViewById(R.id.live_fl_party_mic1)
        ivHostMute = contentView.findViewById(R.id.live_iv_party_mute_host)
        hostContainer = contentView.findViewById(R.id.live_fl_party_host)
        (textureView.parent as? ViewGroup)?.removeView(textureView)
        // Index 0 places the video behind the other host children, such as the name and mute icon.
        hostContainer?.addView(textureView, 0)
        hostName = contentView.findViewById(R.id.live_tv_party_host_name)
        hostAvatarDefault = contentView.findViewById<ImageView>(R.id.live_iv_host_party_avatar_default)
        // The anchor sees their own name at once, while viewers get the host name from
        // enterLiveData.
        if (liveRoomFragment.isAnchor()) {
            hostName.text = UserSession.getUserInfo()?.userName
        }
        hostContainer?.setOnClickListener(this::onHostClick)
    }

    private fun onHostClick(view: View) {
        // Uses the room's anchor uid, or the current user's own uid when the room info has none.
        // Nothing is posted while the screen is cleared.
        val hostUserId = liveRoomFragment.roomInfo?.roomAnchorUid ?: UserSession.getUserInfo()?.uid
        hostUserId?.let { uid ->
            if (!LiveRoomCacheInfo.clearScreen) {
                EventBus.getDefault().post(ShowPersonalCardEvent(uid))
            }
        }
    }

    private fun observeLiveData() {
        liveRoomViewModel.enterLiveData.observe(this) { response ->
            hostName.text = response.roomAnchorNickName
        }
        systemViewModel.imageUrl.observe(this) { result ->
            if (!liveRoomFragment.isAnchor()) {
                // Only viewers send the uploaded image URL for a mic check. result!! throws if the
                // LiveData holds null.
                liveRoomViewModel.micCheck(
                    liveRoomFragment.roomId,
                    result!!,
                    UserSession.getUserInfo()?.uid ?: 0)
            }
        }
    }

    private fun setHostMuteVisible(visible: Boolean) {
        // Consumes the flag, so only the first call after a theme change is skipped.
        if (suppressMuteUpdate) {
            suppressMuteUpdate = false
            return
        }
        ivHostMute.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun startScreenshotTimer() {
        // A missing prop or a value of 0 or less means no timer is started.
        val interval = liveRoomFragment.userPropInfo?.screenshotSeconds ?: 0
        if (interval > 0) {
            screenshotTask = object : java.util.TimerTask() {
                override fun run() {
                    // Each tick installs a fresh bitmap callback on the engine, and every bitmap
                    // delivered to it is uploaded.
                    LiveRoomManager2.instance.setEventCallback(object : BitmapCallback {
                        override fun onBitmapReady(bitmap: Bitmap) {
                            systemViewModel.uploadBitmap(bitmap)
                        }
                    })
                }
            }
            screenshotTimer = Timer().apply {
                // First run after 3000 ms, then every interval seconds. For example, 10 gives a
                // period of 10000 ms. Timer runs its tasks on its own background thread.
                schedule(screenshotTask, 3000, interval * 1000L)
            }
        }
    }

    /**
     * A cancelled Timer or TimerTask cannot be scheduled again, so both are nulled and
     * startScreenshotTimer builds new ones.
     */
    private fun stopScreenshotTimer() {
        screenshotTimer?.cancel()
        screenshotTimer = null
        screenshotTask?.cancel()
        screenshotTask = null
    }

    fun applyPartyVideoSize(partyRoomMicType: Int) {
        val roomConfig = AppConfigManager.getAppConfig()?.roomConfig
        var width = 0
        var height = 0
        // Mic types 4 and 6 have their own sizes. Every other value, 9 included, uses the seat9
        // size, and a missing config entry gives 0.
        when (partyRoomMicType) {
            4 -> {
                width = roomConfig?.party?.seat4?.width ?: 0
                height = roomConfig?.party?.seat4?.height ?: 0
            }
            6 -> {
                width = roomConfig?.party?.seat6?.width ?: 0
                height = roomConfig?.party?.seat6?.height ?: 0
            }
            else -> {
                width = roomConfig?.party?.seat9?.width ?: 0
                height = roomConfig?.party?.seat9?.height ?: 0
            }
        }
        // The width and height come from the config, and 0 and 15 are passed as fixed values.
        LiveRoomManager2.instance.setRegion(
            width,
            height,
            0,
            15)
    }

    fun adjustHostLayout(partyRoomMicType: Int) {
        // Rebinds the seats first, so a mic-type change also refills the layouts from the
        // constructor's seats list.
        bindSeatLayouts(contentView)
        val partyMic1Params = partyMic1.layoutParams
        // hostContainer must have been found by initViews, otherwise !! throws.
        val layoutParams = hostContainer!!.layoutParams
        when (partyRoomMicType) {
            4 -> {
                // The host height is a multiple of the mic1 height. For example, a mic1 height of
                // 300 gives 900 for type 4, 600 for type 6 and 300 for type 9.
                layoutParams.height = partyMic1Params.height * 3
                // Width is ScreenUtils.getScreenWidth() less a third of it (1080 gives 720), while type 9 uses a third
                // (360). Types other than 4, 6 and 9 leave the host size unchanged.
                layoutParams.width = ScreenUtils.getScreenWidth() - ScreenUtils.getScreenWidth() / 3
                hostName.setTextSize(18f)
            }
            6 -> {
                layoutParams.height = partyMic1Params.height * 2
                layoutParams.width = ScreenUtils.getScreenWidth() - ScreenUtils.getScreenWidth() / 3
                hostName.setTextSize(18f)
            }
            9 -> {
                layoutParams.height = partyMic1Params.height
                layoutParams.width = ScreenUtils.getScreenWidth() / 3
                hostName.setTextSize(14f)
            }
            else -> {}
        }
        // Assigning the params back makes the container lay out again with the new size.
        hostContainer!!.layoutParams = layoutParams
    }

    fun bindSeats(seats: List<PartySeat>?) {
        // The host mute icon shows when the room's silent flag is 1, unless a theme change is
        // suppressing it.
        val isLock = liveRoomFragment.roomInfo?.silent == 1
        setHostMuteVisible(isLock)
        giftUsers.clear()
        // Sizes 3 and 5 take the sparse paths below. Null, empty and size 8 are placed by
        // position. Any other size leaves the layouts untouched.
        if (seats != null && seats.size != 8 && seats.isNotEmpty()) {
            // 4, 6 mic
            if (seats.size == 3) {
                // Keys are 1 to 8 in order, so index i is key i+1. Seats land at keys 2, 5 and 8,
                // the same keys mapSeatIndex gives for type 4. Every other layout gets null.
                for (index in 0 until seatLayouts.size()) {
                    var operateSeat: PartySeat? = null
                    val seatIndex = seatLayouts.keyAt(index)
                    when (index) {
                        1 -> operateSeat = seats[0]
                        4 -> operateSeat = seats[1]
                        7 -> operateSeat = seats[2]
                        else -> {}
                    }
                    val itemLayout = seatLayouts.get(seatIndex) as PartyItemLayout
                    itemLayout.setup(seatIndex, liveRoomFragment)
                    itemLayout.updateSeat(operateSeat)
                    operateSeat?.seatInfo?.let {
                        giftUsers.add(GiftUser(it.uid, it.avatar))
                    }
                }
            } else if (seats.size == 5) {
                // Indexes 1, 4, 5, 6 and 7 are keys 2, 5, 6, 7 and 8, which match the type-6
                // mapping in mapSeatIndex.
                for (index in 0 until seatLayouts.size()) {
                    var operateSeat: PartySeat? = null
                    val seatIndex = seatLayouts.keyAt(index)
                    when (index) {
                        1 -> operateSeat = seats[0]
                        4 -> operateSeat = seats[1]
                        5 -> operateSeat = seats[2]
                        6 -> operateSeat = seats[3]
                        7 -> operateSeat = seats[4]
                        else -> {}
                    }
                    val itemLayout = seatLayouts.get(seatIndex) as PartyItemLayout
                    itemLayout.setup(seatIndex, liveRoomFragment)
                    itemLayout.updateSeat(operateSeat)
                    operateSeat?.seatInfo?.let {
                        giftUsers.add(GiftUser(it.uid, it.avatar))
                    }
                }
            }
        } else {
            for (index in 0 until seatLayouts.size()) {
                val fixedSeatIndex = seatLayouts.keyAt(index)
                // seats[i] goes to key i+1. A null list puts null into all eight layouts.
                val operateSeat = seats?.getOrNull(index)
                val itemLayout = seatLayouts.get(fixedSeatIndex) as PartyItemLayout
                itemLayout.setup(fixedSeatIndex, liveRoomFragment)
                itemLayout.updateSeat(operateSeat)
                operateSeat?.seatInfo?.let {
                    giftUsers.add(GiftUser(it.uid, it.avatar))
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSeatLockEvent(data: LockSeatEvent) {
        if (!active) return
        // An unmapped seat gives 0, and findMicLayout(0, null) returns null, so the event is
        // ignored.
        val seatIndex = mapSeatIndex(data.seatNum)
        // Applies when messageId is nonzero, or when it is 0 and the host has taken control. A
        // zero messageId without host control does nothing.
        if (data.messageId == 0 && data.hostTakeController) {
            findMicLayout(seatIndex, null)?.setSeatState(data.uid, data.status)
        } else if (data.messageId != 0) {
            findMicLayout(seatIndex, null)?.setSeatState(data.uid, data.status)
        }
    }

    // Maps a seat number to the seat layout key for the current party mic layout.
    fun mapSeatIndex(sortInfo: Int): Int {
        // Reads the cached type, so a theme change must store the new type before any seat event
        // is mapped.
        val currentMicType = LiveRoomCacheInfo.partyRoomMicType
        // 0 is the result for any unmapped number or mic type. For example, type 6 maps seat 3 to
        // 6, type 9 maps 3 to 3, and type 4 maps 5 to 0.
        var index = 0
        if (currentMicType == 4) {
            if (sortInfo == 1) index = 2
            if (sortInfo == 2) index = 5
            if (sortInfo == 3) index = 8
        }
        if (currentMicType == 6) {
            if (sortInfo == 1) index = 2
            if (sortInfo == 2) index = 5
            if (sortInfo == 3) index = 6
            if (sortInfo == 4) index = 7
            if (sortInfo == 5) index = 8
        }
        if (currentMicType == 9) {
            index = sortInfo
        }
        return index
    }

    fun findMicLayout(seatNum: Int, streamId: String?): PartyItemLayout? {
        // Any positive value is used directly as a key, and a missing key gives null.
        if (seatNum > 0) {
            return seatLayouts.get(seatNum) as PartyItemLayout?
        }
        if (streamId.isNullOrBlank()) {
            return null
        }
        // Zero or a negative number falls back to matching stream ids. When several layouts share
        // an id, the last one in key order wins.
        var result: PartyItemLayout? = null
        for (index in 0 until seatLayouts.size()) {
            val key = seatLayouts.keyAt(index)
            val itemLayout = seatLayouts.get(key) as PartyItemLayout
            itemLayout.partySeat?.seatInfo?.streamId?.let {
                if (it == streamId) {
                    result = itemLayout
                }
            }
        }
        return result
    }

    fun getMicCount(): Int = micCount

    /**
     * Returns false when no user is logged in or no seat holds the current user's uid.
     */
    fun isSelfOnMic(): Boolean {
        for (index in 0 until seatLayouts.size()) {
            val itemLayout = seatLayouts.get(seatLayouts.keyAt(index)) as PartyItemLayout? ?: continue
            itemLayout.partySeat?.seatInfo?.let { seatInfo ->
                UserSession.getUserInfo()?.let { userInfo ->
                    if (seatInfo.uid == userInfo.uid) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Returns the same mutable list that the event handlers change.
     */
    fun getGiftUsers(): List<GiftUser> = giftUsers

    fun getSeatLayouts(): SparseArray<View> = seatLayouts

    fun removeGiftUser(uid: Int) {
        for (user in giftUsers) {
            if (user.uid == uid) {
                giftUsers.remove(user)
                // Stops after the first match, because removing an element and then continuing the
                // for-each would throw ConcurrentModificationException.
                break
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun muteMicEvent(data: MicMuteEvent) {
        // Host mute updates for category 4 run before the active check below, so they apply
        // even when it fails.
        if (data.category == 4 && data.operateUid == liveRoomFragment.getAnchorUid2()) {
            setHostMuteVisible(data.isMute)
        }
        if (!active || data.category != 1) return
        Logger.trace("muteMicEvent():$data")
        // The toast appears only when someone other than the current user muted that user.
        // Self-mutes and unmutes show nothing.
        if (data.operateUid != data.uid && data.isMute) {
            if (UserSession.getUserInfo() == null || data.operateUid != UserSession.getUserInfo()!!.uid) {
                if (UserSession.getUserInfo() != null && data.uid == UserSession.getUserInfo()!!.uid) {
                    ContextUtils.showToastRes(liveRoomFragment.hostActivity, R.string.live_mic_mute_by_host)
                }
            }
        }
        // The engine's microphone is switched only when the event targets the current user.
        if (UserSession.getUserInfo() != null && data.uid == UserSession.getUserInfo()!!.uid) {
            LiveRoomManager2.instance.setMicrophoneMuted(data.isMute)
        }
        val itemLayout = findMicLayout(mapSeatIndex(data.seatNum), data.streamId)
        itemLayout?.updateMuteIcons(data.isMute)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun muteSelfEvent(data: MuteSelftEvent) {
        // No active check applies here, but the one-shot suppression still does.
        setHostMuteVisible(data.mute)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun applyEvent(data: PartyUserApplyEvent) {
        if (!active) return
        // A user who is already linked and holds a seat gets no apply dialog.
        if (liveRoomFragment.isLinkedMic() && isSelfOnMic()) {
            return
        }
        // The last argument is true when mysteryManInfo is present. The other arguments are fixed
        // values or come from the room and the event's seat number.
        val dialog = MicInviteDialogFragment.createInstance(
            3,
            liveRoomFragment.roomId,
            0,
            true,
            data.seatNum,
            false,
            false,
            liveRoomFragment.mysteryManInfo != null)
        applyMicDialog = dialog
        dialog.show(liveRoomFragment.hostActivity.supportFragmentManager, "MicInviteDialog")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userOnMicEvent(data: UserOnMicEvent) {
        if (!active || data.category != 1) return
        // The count and the gift list are updated even when no layout matches the seat or stream
        // id.
        micCount++
        Logger.trace("userOnMicEvent():$data")
        if (UserSession.getUserInfo() != null && data.uid == UserSession.getUserInfo()!!.uid) {
            liveRoomFragment.setInMic(true)
        }
        giftUsers.add(GiftUser(data.uid, data.avatar))
        val seat = MicSeat(
            data.uid,
            data.nickName,
            data.avatar,
            null,
            data.headFrame,
            data.linkType,
            data.id,
            0,
            data.streamId,
            data.zegoPlayCdnUrl,
            0,
            data.role,
            mysteryManSimpleInfo = data.mysteryManSimpleInfo)
        val itemLayout = findMicLayout(mapSeatIndex(data.seatNum), data.streamId)
        // The seat is passed as a new PartySeat built from the mapped key, with fixed values 1 and
        // 0 around it.
        itemLayout?.updateSeat(PartySeat(1, mapSeatIndex(data.seatNum), 0, seat))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hostInviteLianMaiEvent(data: HostInviteLianMaiEvent) {
        // Ignored while the current user already holds a seat.
        if (!active || isSelfOnMic()) return
        Logger.trace("hostInviteLianMaiEvent():$data")
        // Closes any pending apply dialog so that only the invite dialog is shown.
        applyMicDialog?.dismissAllowingStateLoss()
        MicInviteDialogFragment.createInstance(
            3,
            data.roomId,
            data.id,
            false,
            null,
            data.superManager == 1,
            false,
            liveRoomFragment.mysteryManInfo != null)
            .show(liveRoomFragment.hostActivity.supportFragmentManager, "MicInviteDialog")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hangupLianMaiEvent(data: HangupLianMaiEvent) {
        Logger.trace("hangupLianMaiEvent():$data")
        if (!active || data.category != 1) return
        micCount--
        removeGiftUser(data.uid)
        // When the current user is hung up, the mic and video mutes are reset, the mic state is
        // left, publishing stops and the screenshot timer stops. The toast appears only when
        // someone else ended the link.
        if (UserSession.getUserInfo() != null && UserSession.getUserInfo()!!.uid == data.uid) {
            LiveRoomManager2.instance.setMicrophoneMuted(false)
            LiveRoomManager2.instance.mutePublishVideo(false)
            liveRoomFragment.setInMic(false)
            if (data.uid != data.operateUid) {
                ContextUtils.showToastRes(liveRoomFragment.hostActivity, R.string.live_host_disconnect_you)
            }
            LiveRoomManager2.instance.stopPublishingStream2()
            LiveRoomManager2.instance.stopAll()
            stopScreenshotTimer()
        } else {
            // For another user's hangup, only that user's stream is stopped.
            LiveRoomManager2.instance.stopPlayingStream2(data.streamId)
        }
        val itemLayout = findMicLayout(mapSeatIndex(data.seatNum), data.streamId)
        itemLayout?.updateSeat(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun lianMaiFinishEvent(data: FinishLianMaiEvent) {
        if (!active || currentSeatIndex == -1) return
        Logger.trace("lianMaiFinishEvent():$data")
        removeGiftUser(data.uid)
        // With needCall, the view model is asked to finish the seat using the seat info's id.
        // Without it, the layout is emptied right away.
        if (data.needCall) {
            findMicLayout(currentSeatIndex, null)?.partySeat?.seatInfo?.let { seatInfo ->
                partyLiveViewModel.partyFinish(currentSeatIndex, liveRoomFragment.roomId, seatInfo.id)
            }
        } else {
            findMicLayout(currentSeatIndex, null)?.updateSeat(null)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun finishAllMaiEvent(data: FinishAllMicEvent) {
        if (!active) return
        Logger.trace("finishAllMaiEvent():$data")
        micCount = 0
        giftUsers.clear()
        // Checked before clearSeat runs, while the layouts still hold the seat data that
        // isSelfOnMic reads.
        if (isSelfOnMic()) {
            ContextUtils.showToastRes(liveRoomFragment.hostActivity, R.string.live_host_disconnect_you)
            LiveRoomManager2.instance.stopPublishingStream2()
            LiveRoomManager2.instance.stopAll()
            stopScreenshotTimer()
        }
        for (index in 0 until seatLayouts.size()) {
            val seatIndex = seatLayouts.keyAt(index)
            val itemLayout = seatLayouts.get(seatIndex) as PartyItemLayout
            itemLayout.clearSeat()
        }
        liveRoomFragment.setInMic(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun lianMaiTypeEvent(data: LianMaiTypeEvent) {
        if (!active || data.category != 1) return
        Logger.trace("lianMaiTypeEvent():$data")
        val itemLayout = findMicLayout(mapSeatIndex(data.seatNum), data.streamId) ?: return
        // linkType 0 sets seat state 2, and any other value sets 3.
        itemLayout.setSeatState(data.uid, if (data.linkType == 0) 2 else 3)
        if (UserSession.getUserInfo() != null && data.uid == UserSession.getUserInfo()!!.uid) {
            // For the current user, linkType 0 stops the screenshot timer and any other value
            // starts it.
            if (data.linkType == 0) {
                stopScreenshotTimer()
            } else {
                startScreenshotTimer()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun adGoMicEvent(data: MeGoMicEvent) {
        if (!active || data.category != 1) return
        val seatIndex = mapSeatIndex(data.seatNum)
        // Stored so that lianMaiFinishEvent and the sound-level callback can find this user's seat
        // later.
        currentSeatIndex = seatIndex
        liveRoomFragment.setInMic(true)
        var width = 0
        var height = 0
        val roomConfig = AppConfigManager.getAppConfig()?.roomConfig
        // The seat9 size is always used here, whatever the current mic type.
        width = roomConfig?.party?.seat9?.width ?: 0
        height = roomConfig?.party?.seat9?.height ?: 0
        LiveRoomManager2.instance.mutePublishVideo(false)
        LiveRoomManager2.instance.setRegion(
            width,
            height,
            0,
            15)
        val itemLayout = findMicLayout(currentSeatIndex, data.streamId)
        itemLayout?.setSeatState(data.uid, if (data.linkType == 0) 2 else 3)
        LiveRoomManager2.instance.startPublishingStream2(
            liveRoomFragment.roomId.toString(),
            data.streamId,
            object : RtcEventHandler() {
                // Switches to the UI thread before touching views. Any level above 1 plays the
                // scale animation on this user's seat.
                override fun onSoundLevelUpdate(soundLevel: Float, streamId: String) {
                    liveRoomFragment.hostActivity.runOnUiThread {
                        if (soundLevel > 1) {
                            val view = findMicLayout(currentSeatIndex, data.streamId)
                            view?.playScaleAnimation()
                        }
                    }
                }
            })
        // Called after publishing starts, with the push CDN URL from the event.
        LiveRoomManager2.instance.setAuthInfo(data.streamId, data.zegoPushCdnUrl)
        // Only linkType 1 starts screenshots at this point. lianMaiTypeEvent handles later
        // changes.
        if (data.linkType == 1) {
            startScreenshotTimer()
        }
        // Turns clear-screen mode off when the user goes on a seat.
        if (LiveRoomCacheInfo.clearScreen) {
            liveRoomFragment.binding.frameRoot.setClearScreen(false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userRefuseLianMaiEvent(data: UserRefuseLianMaiEvent) {
        Logger.trace("userRefuseLianMaiEvent():$data")
        if (!active || data.category != 1) return
        ContextUtils.showToastRes(liveRoomFragment.hostActivity, R.string.live_user_refuse_your_lm_invite)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hostRefuseLianMaiEvent(data: HostRefuseLianMaiEvent) {
        Logger.trace("hostRefuseLianMaiEvent():$data")
        if (!active || data.category != 1) return
        ContextUtils.showToastRes(liveRoomFragment.hostActivity, R.string.live_host_refuse_your_lm_invite)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun partyRoomThemeChangeMessage(data: PartyRoomThemeChangeMessage) {
        // adjustHostLayout at the end calls bindSeats, which calls setHostMuteVisible. This flag
        // makes that call return early, so the host mute icon keeps its current state.
        suppressMuteUpdate = true
        // Posts a queue count of 0 for this room.
        EventBus.getDefault().post(MaiQueueCountEvent(liveRoomFragment.roomId, 0, 0))
        // Stored first, so any later mapSeatIndex call uses the new type.
        LiveRoomCacheInfo.partyRoomMicType = data.partyRoomMicType
        micCount = 0
        giftUsers.clear()
        // A viewer who holds a seat stops publishing. The anchor applies the video region for the
        // new type instead.
        if (!liveRoomFragment.isAnchor()) {
            if (isSelfOnMic()) {
                ContextUtils.showToastRes(liveRoomFragment.hostActivity, R.string.live_host_disconnect_you)
                LiveRoomManager2.instance.stopPublishingStream2()
                stopScreenshotTimer()
            }
        } else {
            applyPartyVideoSize(data.partyRoomMicType)
        }
        // Empties every layout. adjustHostLayout then refills them from the seats list given at
        // construction.
        for (index in 0 until seatLayouts.size()) {
            val seatIndex = seatLayouts.keyAt(index)
            val itemLayout = seatLayouts.get(seatIndex) as PartyItemLayout
            itemLayout.clearSeat()
        }
        liveRoomFragment.setInMic(false)
        adjustHostLayout(data.partyRoomMicType)
    }
}
