/*
 * Keeps a live room's co-host seats in step with server push events and drives the streaming
 * engine to match. EventBus handlers are registered in onHidden and unregistered in onVisible.
 * They update micSeats and videoAdapter side by side by index, so the two lists must keep the same
 * order. During a PK, seats go into the self and other PK adapters instead, and the normal list is
 * hidden. onHidden must run before any handler or public method that uses the lateinit views,
 * because initialize builds them there. Removing or clearing seats stops their streams through
 * LiveRoomManager2. While the current user holds a linkType 1 seat, a timer captures frames whose
 * upload triggers micCheck for non-anchor users.
 */
package com.valsafen.liveroom.component

import android.graphics.Bitmap
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.live.callback.BitmapCallback
import app.live.callback.RtcEventHandler
import app.liveroom.adapter.MicSeatAdapter3
import app.liveroom.adapter.MicSeatAdapter4
import app.user.UserSession
import com.chad.library.adapter.base.BaseQuickAdapter
import com.blankj.utilcode.util.ToastUtils
import com.valsafen.base.core.BaseComponent
import com.valsafen.common.model.ZEGO_TYPE
import com.valsafen.common.utils.ClickUtils
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.isFragmentUsable
import com.valsafen.common.utils.postAdapterUpdateSafely
import com.valsafen.im.service.event.PKConnectEvent
import com.valsafen.im.service.event.PKResultEvent
import com.valsafen.im.service.event.mic.FinishAllMicEvent
import com.valsafen.im.service.event.mic.HangupLianMaiEvent
import com.valsafen.im.service.event.mic.HostInviteLianMaiEvent
import com.valsafen.im.service.event.mic.HostRefuseLianMaiEvent
import com.valsafen.im.service.event.mic.LianMaiSetEvent
import com.valsafen.im.service.event.mic.MeGoMicEvent
import com.valsafen.im.service.event.mic.UserOnMicEvent
import com.valsafen.im.service.event.mic.UserRefuseLianMaiEvent
import com.valsafen.im.service.model.PKMicConnectEvent
import com.valsafen.liveroom.R
import com.valsafen.liveroom.dialog.MicInviteDialogFragment
import com.valsafen.liveroom.entity.event.FinishLianMaiEvent
import com.valsafen.liveroom.entity.event.HostInviteUserLianMaiEvent
import com.valsafen.liveroom.entity.event.InitiativeMicEvent
import com.valsafen.liveroom.entity.event.LianMaiTypeEvent
import com.valsafen.liveroom.entity.event.LianmaiCountEvent
import com.valsafen.liveroom.entity.event.MicMuteEvent
import com.valsafen.liveroom.entity.event.PKDisconnectEvent
import com.valsafen.liveroom.entity.event.PKLianMaiTypeEvent
import com.valsafen.liveroom.entity.event.PKMicMuteEvent
import com.valsafen.liveroom.entity.event.UserCancelLianMaiEvent
import com.valsafen.liveroom.view.LiveRoomActivity
import com.valsafen.liveroom.view.LiveRoomFragment
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel
import com.valsafen.network.business.entity.liveroom.MicSeat
import com.valsafen.network.business.entity.liveroom.PKMicSeatData
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import com.valsafen.viewmodel.SystemViewModel
import com.lib.live.LiveRoomManager2
import com.lib.live.model.ShowPersonalCardEvent
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import logging.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * Manages the co-host mic seats for one room: the normal seat list (micSeats mirrored in
 * videoAdapter) and, during a PK, the own-side and opposing-side seat lists. EventBus handlers do
 * nothing while active is false.
 */
class LianMaiComponent(
    private val contentView: View,
    private val viewModel: LiveRoomViewModel,
    fragment1: LiveRoomFragment,
    var micSeats: MutableList<MicSeat>
) : BaseComponent() {
    /**
     * Held weakly so the component does not keep the fragment alive. Every use goes through the
     * fragment getter, which returns null once the fragment has been collected.
     */
    private val fragmentRef = WeakReference(fragment1)
    private val fragment: LiveRoomFragment?
        get() = fragmentRef.get()
    /**
     * Read once at construction. If the fragment is already gone, this stays 0, and every room
     * comparison below then uses 0.
     */
    private val roomId: Int = fragment?.roomId ?: 0

    private lateinit var activity: LiveRoomActivity
    /**
     * Timer and task are replaced together by startScreenshotTimer and cleared together by
     * stopScreenshotTimer. A non-null timer means screenshots are scheduled.
     */
    private var screenshotTimer: Timer? = null
    private var screenshotTask: TimerTask? = null

    /**
     * Assigned in initViews, so it is only usable after onHidden has run. resetPkSeats checks
     * isInitialized for that reason.
     */
    private lateinit var videoSeatContainer: RecyclerView
    lateinit var videoAdapter: MicSeatAdapter4
    private lateinit var selfPkContainer: RecyclerView
    private lateinit var otherPkContainer: RecyclerView

    /**
     * Each PK adapter holds its own list. They are filled from PK events or applyPkSeats and are
     * not kept in step with micSeats by index.
     */
    lateinit var selfPkAdapter: MicSeatAdapter3
    lateinit var otherPkAdapter: MicSeatAdapter3

    private var systemViewModel: SystemViewModel? = null
    /**
     * Uids the host has invited that have not yet gone on mic or refused. hasLinkOrInvite reads it
     * and finishAllMaiEvent empties it.
     */
    private val invitedUids = ArrayList<Int>()

    private fun initViews() {
        videoSeatContainer = contentView.findViewById(R.id.live_rv_onmic_user)
        videoAdapter = MicSeatAdapter4(roomId.toString())
        // With the item animator removed, the payload-based notifyItemChanged calls below redraw
        // rows in place without animation.
        videoSeatContainer.itemAnimator = null
        videoSeatContainer.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        videoSeatContainer.adapter = videoAdapter

        // Only these two child views raise child clicks, and either one cancels that seat's mic
        // request. The seat is looked up by position in micSeats, which relies on micSeats and the
        // adapter sharing order.
        videoAdapter.addChildClickViewIds(R.id.live_iv_micon_close_video, R.id.live_iv_micon_close_voice)

        videoAdapter.setOnItemChildClickListener { _, _, position ->
            val micSeat = micSeats[position]
            viewModel.cancelRequestMai(roomId, micSeat.id)
        }
        // Tapping a seat opens that user's card, unless the screen is in clear mode.
        videoAdapter.setOnItemClickListener { _, _, position ->
            if (!LiveRoomCacheInfo.clearScreen) {
                EventBus.getDefault().post(ShowPersonalCardEvent(micSeats[position].uid))
            }
        }


        selfPkContainer = contentView.findViewById(R.id.live_rv_mic_self_seat_container)
        selfPkAdapter = MicSeatAdapter3(roomId.toString())

        otherPkContainer = contentView.findViewById(R.id.live_rv_mic_other_seat_container)
        otherPkAdapter = MicSeatAdapter3(roomId.toString())

        selfPkContainer.itemAnimator = null
        // reverseLayout puts position 0 at the bottom of each PK column.
        selfPkContainer.layoutManager = LinearLayoutManager(selfPkContainer.context).apply {
            reverseLayout = true
        }
        selfPkContainer.adapter = selfPkAdapter

        otherPkContainer.itemAnimator = null
        otherPkContainer.layoutManager = LinearLayoutManager(otherPkContainer.context).apply {
            reverseLayout = true
        }
        otherPkContainer.adapter = otherPkAdapter

        selfPkAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Drops a click whose position is past the end of a list that shrank before the
                // click was handled.
                if (position >= selfPkAdapter.data.size) {
                    return
                }
                val micUser = selfPkAdapter.getItem(position)
                if (ClickUtils.isFastClick()) {
                    return
                }
                // 检查是否是PK状态
                if (fragment!!.hasPkUserInfo()) {
                    // The card opens only while PK info exists and clear mode is off. fragment is
                    // dereferenced with !!, so this listener expects the fragment to still be
                    // alive.
                    if (!LiveRoomCacheInfo.clearScreen) {
                        EventBus.getDefault().post(ShowPersonalCardEvent(micUser.uid))
                    }
                }
            }
        })

        otherPkAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (position >= otherPkAdapter.data.size) {
                    return
                }
                val micUser = otherPkAdapter.getItem(position)
                if (ClickUtils.isFastClick()) {
                    return
                }
                // 检查是否是PK状态
                if (fragment!!.hasPkUserInfo()) {
                    if (!LiveRoomCacheInfo.clearScreen) {
                        // For the opposing side, the opposing room id from pkUserInfo is passed
                        // along with the uid.
                        EventBus.getDefault().post(ShowPersonalCardEvent(micUser.uid, fragment?.pkUserInfo?.roomId))
                    }
                }
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun finishAllMaiEvent(event: FinishAllMicEvent) {
        if (!active) return
        Logger.trace("finishAllMaiEvent():" + event)
        // Pending invites are dropped along with the seats. If this user had a link request
        // active, a host-disconnect toast is shown and publishing stops before the seats are
        // cleared.
        invitedUids.clear()
        if (fragment!!.isLianMaiActive()) {
            ContextUtils.showToast(activity, activity.getString(R.string.live_host_disconnect_you))
            LiveRoomManager2.instance.stopPublishingStream2()
        }
        // clearAllSeats stops every stream in all three lists and refreshes the seat count.
        clearAllSeats()
        fragment?.setInMic(false)
    }

    override fun onVisible(lifecycleOwner: LifecycleOwner) {
        // Undoes what onHidden set up: the three LiveData observers, the EventBus registration and
        // the screenshot timer. viewModels returns the fragment-scoped SystemViewModel, so this
        // reaches the same imageUrl that was observed.
        viewModel.cancelLMLiveData.removeObservers(fragment!!.viewLifecycleOwner)
        fragment!!.viewModels<SystemViewModel>().value.imageUrl.removeObservers(fragment!!.viewLifecycleOwner)
        viewModel.pkMicSeatDataLiveData.removeObservers(fragment!!.viewLifecycleOwner)
        EventBus.getDefault().unregister(this)
        stopScreenshotTimer()
    }

    override fun pause() {
        super.pause()
        // Stops all seat streams. The lists stay empty until updateMicSeats or new seat events
        // refill them.
        clearAllSeats()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hangupLianMaiEvent(event: HangupLianMaiEvent) {
        if (!active) return
        fragment?.run {
            // Only rooms with roomType 1 handle hang-ups; other room types ignore the event.
            if (roomType == 1) {
                // The index is taken before any change, so removeSeat below removes the hung-up
                // user's row.
                val oldIndex = indexOfUid(event.uid)
                Logger.trace("hangupLianMaiEvent():" + event)

                val micSeat = UserSession.getUserInfo()

                // For the current user: clear the in-mic state, stop publishing and preview, and
                // stop screenshots. For anyone else, only that user's stream stops playing.
                if (micSeat != null && micSeat.uid == event.uid) {
                    setInMic(false)
                    // The toast shows only when someone else (operateUid) ended the link, not when
                    // the user hung up themselves.
                    if (event.uid != event.operateUid) {
                        ContextUtils.showToast(
                            this@LianMaiComponent.activity,
                            this@LianMaiComponent.activity.getString(R.string.live_host_disconnect_you)
                        )
                    }
                    // Resets the local microphone to unmuted, then stops publishing and the camera
                    // preview.
                    LiveRoomManager2.instance.setMicrophoneMuted(false)
                    LiveRoomManager2.instance.stopPublishingStream2()
                    LiveRoomManager2.instance.stopPreview()
                    stopScreenshotTimer()
                } else {
                    // The event's streamId names the remote stream to stop.
                    LiveRoomManager2.instance.stopPlayingStream2(event.streamId)
                }
                // 移除对应的麦位
                if (oldIndex != -1) {
                    removeSeat(oldIndex)
                }
                if (hasPkUserInfo()) {
                    // The PK list is searched by uid because its order is independent of micSeats.
                    // The return leaves the whole handler at the first match, so iteration never
                    // continues over the shortened list.
                    selfPkAdapter.data.forEachIndexed { index, item ->
                        if (item.uid == event.uid) {
                            selfPkAdapter.removeAt(index)
                            return
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hostAgreeLianMaiEvent(event: MeGoMicEvent) {
        if (!active) return
        fragment?.run {
            if (fragment?.roomType == 1) {
                Logger.trace("hostAgreeLianMaiEvent():" + event)
                // Sets the in-mic flag and clears the link-active flag, unmutes audio and video,
                // then starts publishing.
                setInMic(true)
                fragment?.setLianMaiActive(false)
                LiveRoomManager2.instance.mutePublishVideo(false)
                LiveRoomManager2.instance.mutePublishAudio(false)
                LiveRoomManager2.instance.startPublishingStream2(
                    this@LianMaiComponent.roomId.toString(),
                    event.streamId,
                    object : RtcEventHandler() {
                        // Levels above 1 mark the speaker's row in both the normal and self PK
                        // lists. The index comes from micSeats and is reused for selfPkAdapter.
                        // runOnUiThread moves the notify calls onto the main thread.
                        override fun onSoundLevelUpdate(soundLevel: Float, streamID: String) {
                            if (soundLevel > 1) {
                                val index = indexOfUid(event.uid)
                                if (index == -1) return
                                fragment?.hostActivity?.runOnUiThread {
                                    videoAdapter.notifyItemChanged(index, "speak")
                                    selfPkAdapter.notifyItemChanged(index, "speak")
                                }
                            }
                        }
                    })
                // Hands the engine the CDN push URL for this stream after publishing starts.
                LiveRoomManager2.instance.setAuthInfo(event.streamId, event.zegoPushCdnUrl)
                // Screenshots run only for linkType 1. lianMaiTypeEvent later starts or stops them
                // as the type changes.
                if (event.linkType == 1) {
                    startScreenshotTimer()
                }
                // Going on mic turns clear-screen mode off.
                if (LiveRoomCacheInfo.clearScreen) {
                    fragment!!.binding.frameRoot.setClearScreen(false)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hostInviteLianMaiActionEvent(event: HostInviteUserLianMaiEvent) {
        if (!active) return
        Logger.trace("hostInviteLianMaiActionEvent():" + event)
        // Records the invite, so hasLinkOrInvite reports true until this uid goes on mic or
        // refuses.
        invitedUids.add(event.uid)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hostInviteLianMaiEvent(event: HostInviteLianMaiEvent) {
        if (!active) return
        Logger.trace("hostInviteLianMaiEvent():" + event)
        val hasPkUserInfo = fragment?.pkUserInfo != null
        // Shows the invite prompt. Whether pkUserInfo and mysteryManInfo are set on the fragment
        // is passed along; the other arguments are fixed.
        val dialogFragment = MicInviteDialogFragment.createInstance(1, event.roomId, event.id, false, null, false, hasPkUserInfo,
            fragment?.mysteryManInfo != null)
        dialogFragment.show(activity.supportFragmentManager, "MicInviteDialog")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hostRefuseLianMaiEvent(event: HostRefuseLianMaiEvent) {
        if (!active) return
        Logger.trace("hostRefuseLianMaiEvent():" + event)
        // A refusal clears the pending request and removes the provisional seat for that uid, then
        // stops the preview. If the uid has no seat, the handler returns early and the preview
        // keeps running.
        fragment?.setLianMaiActive(false)
        ContextUtils.showToast(activity, activity.getString(R.string.live_host_refuse_your_lm_invite))
        val index = indexOfUid(event.uid)
        if (index == -1) return
        removeSeat(index)
        LiveRoomManager2.instance.stopPreview()
    }

    override fun onHidden(lifecycleOwner: LifecycleOwner) {
        activity = fragment!!.hostActivity
        EventBus.getDefault().register(this)
        systemViewModel = fragment!!.viewModels<SystemViewModel>().value
        initialize()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun lianMaiFinishEvent(event: FinishLianMaiEvent) {
        if (!active) return
        // Events for uids without a seat are dropped. With needCall, the server is asked to finish
        // the link and the seat stays here for now; otherwise the seat is removed locally at once.
        if (indexOfUid(event.uid) == -1) return
        Logger.trace("lianMaiFinishEvent():" + event)
        if (event.needCall) {
            val index = indexOfUid(event.uid)
            val micSeat = micSeats.getOrNull(index) ?: return
            viewModel.finishLianMai(index, roomId, micSeat.id)
        } else {
            removeSeat(indexOfUid(event.uid))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun lianMaiSetEvent(event: LianMaiSetEvent) {
        // Not gated on active, so the room's seat-on setting is stored on the fragment even while
        // the component is inactive.
        Logger.trace("lianMaiSetEvent():" + event)
        fragment?.micSeatOn = event.status
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun lianMaiTypeEvent(event: LianMaiTypeEvent) {
        if (!active) return
        Logger.trace("lianMaiTypeEvent():" + event)
        // Updates linkType on the micSeats entry and on the adapter item at the same index, then
        // redraws only that row with a linkType payload. For the current user, linkType 0 stops
        // screenshots and any other value starts them.
        val index = indexOfUid(event.uid)
        val micSeat = micSeats.getOrNull(index) ?: return
        micSeat.linkType = event.linkType
        val adapterSeat = videoAdapter.getItem(index) as MicSeat
        adapterSeat.linkType = event.linkType
        videoAdapter.notifyItemChanged(index, "linkType")
        val user = UserSession.getUserInfo()
        if (user != null && event.uid == user.uid) {
            if (event.linkType == 0) {
                stopScreenshotTimer()
            } else {
                startScreenshotTimer()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun muteMicEvent(event: MicMuteEvent) {
        if (!active) return
        Logger.trace("muteMicEvent():" + event)
        // The mute toast appears only on a mute, not an unmute, and only to the muted user. It
        // also requires that someone other than both the muted user and the current user did the
        // muting.
        if (event.operateUid != event.uid && event.isMute) {
            if (UserSession.getUserInfo() == null || event.operateUid != UserSession.getUserInfo()!!.uid) {
                if (UserSession.getUserInfo() != null && event.uid == UserSession.getUserInfo()!!.uid) {
                    ContextUtils.showToast(activity, activity.getString(R.string.live_mic_mute_by_host))
                }
            }
        }
        // Only the muted user's own device changes its microphone. For everyone else, only the
        // seat display changes.
        if (UserSession.getUserInfo() != null && event.uid == UserSession.getUserInfo()!!.uid) {
            LiveRoomManager2.instance.setMicrophoneMuted(event.isMute)
        }
        val index = indexOfUid(event.uid)
        val micSeat = micSeats.getOrNull(index) ?: return
        // silent is stored as 1 for muted and 0 for unmuted. A uid without a normal seat ends the
        // handler here, so the PK list is not updated either.
        micSeat.silent = if (event.isMute) 1 else 0
        videoAdapter.notifyItemChanged(index, "mic")

        if (fragment!!.hasPkUserInfo()) {
            // During a PK, the matching self-side seat gets the same silent value and is redrawn
            // with the mic payload.
            for (i in 0 until selfPkAdapter.data.size) {
                val item = selfPkAdapter.data[i]
                if (item.uid == event.uid) {
                    val isMute = event.isMute
                    item.silent = if (isMute) 1 else 0
                    selfPkAdapter.notifyItemChanged(i, "mic")
                    return
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mutePkUserEvent(event: PKMicMuteEvent) {
        if (!active) return
        fragment?.run {
            // Acts only when the mute targets the opposing anchor. Every opposing stream is then
            // muted when muteType is 1 and unmuted for any other value. The ZEGO path mutes by
            // stream id; the other path mutes by the opposing room id and uid.
            val info = pkUserInfo
            if (info != null && event.muteUid == info.anchorUid) {
                otherPkAdapter.data.forEach { item ->
                    if (LiveRoomCacheInfo.voiceVideoType == ZEGO_TYPE) {
                        LiveRoomManager2.instance.setStreamMuted(item.streamId, event.muteType == 1)
                    } else {
                        LiveRoomManager2.instance
                            .setRemoteStreamMuted(
                                fragment?.pkUserInfo?.roomId.toString(), item.uid.toString(),
                                event.muteType == 1
                            )
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInitiativeMicEvent(event: InitiativeMicEvent) {
        if (!active) return
        // Marks the request as pending and adds a provisional seat for the current user, built
        // from session data. A user who already has a seat gets the toast and the flag, but no
        // second seat.
        fragment?.setLianMaiActive(true)
        ContextUtils.showToastRes(activity, R.string.live_mic_user_apply_success)

        val user = UserSession.getUserInfo() ?: return
        if (indexOfUid(user.uid) != -1)
            return
        val micSeat = MicSeat(
            user.uid, user.userName, user.avatar, null, null, event.type,
            event.id, user.gender, event.streamId, null, 0, 0
        )
        micSeats.add(micSeat)
        videoAdapter.addData(micSeat)
        // During a PK, the seat is still added to the normal list, but that list stays hidden.
        if (fragment!!.hasPkUserInfo()) {
            videoSeatContainer.visibility = View.GONE
        }
        // Both the count event and the fragment's count use the normal adapter's size.
        EventBus.getDefault().post(LianmaiCountEvent())
        fragment?.refreshLianMaiCount(videoAdapter.data.size)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserCancelMicEvent(event: UserCancelLianMaiEvent) {
        if (!active) return
        Logger.trace("onUserCancelMicEvent():" + event)
        // needRequest decides whether the server is told; the local seat is removed in both cases.
        // Without a session user, uid 0 is looked up instead.
        if (event.needRequest) {
            micSeats.getOrNull(indexOfUid(UserSession.getUserInfo()?.uid ?: 0))?.let { viewModel.cancelRequestMai(roomId, it.id) }
        }
        fragment?.setLianMaiActive(false)
        removeSeat(indexOfUid(UserSession.getUserInfo()?.uid ?: 0))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pKDisconnectEvent(event: PKDisconnectEvent) {
        if (!active) return
        Logger.trace("PKDisconnectEvent():" + event)
        // Returns to the normal list and stops only the opposing streams, since own-side users are
        // still in micSeats. The PK lists are emptied without notifying their adapters, while both
        // containers are hidden.
        videoSeatContainer.visibility = View.VISIBLE
        videoAdapter.notifyDataSetChanged()
        selfPkContainer.visibility = View.GONE
        otherPkContainer.visibility = View.GONE
        otherPkAdapter.data.forEach {
            LiveRoomManager2.instance.stopPlayingStream2(it.streamId)
        }
        selfPkAdapter.data.clear()
        otherPkAdapter.data.clear()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pKLianMaiTypeEvent(event: PKLianMaiTypeEvent) {
        if (!active) return
        Logger.trace("lianMaiTypeEvent():" + event)
        // Forces every seat in micSeats and in the adapter to linkType 0, stopping the current
        // user's screenshot timer along the way.
        micSeats.forEach {
            it.linkType = 0
        }
        videoAdapter.data.forEach {
            it.linkType = 0
            val user = UserSession.getUserInfo()
            if (user != null && it.uid == user.uid) {
                stopScreenshotTimer()
            }
        }
        videoAdapter.notifyDataSetChanged()
        ToastUtils.showShort(fragment?.getString(R.string.live_pk_time_can_not_video_chat))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pKMicConnectEvent(event: PKMicConnectEvent) {
        if (!active) return
        // Only events for this room are handled. micType 2 and 3 set silent to 1 or 0 on the
        // matching opposing seat. micType 1 replaces the opposing list only when the named uid is
        // in it. micType 0 stops that uid's stream and then replaces the list.
        if (event.roomId == roomId) {
            when (event.micType) {
                2 -> {
                    for (i in 0 until otherPkAdapter.data.size) {
                        val item = otherPkAdapter.data[i]
                        if (item.uid == event.micUid) {
                            item.silent = 1
                            otherPkAdapter.notifyDataSetChanged()
                            return
                        }
                    }
                    return
                }
                1 -> {
                    // 查找对方主播
                    var otherAnchor: MicSeat? = null
                    event.micSeatOnInfos.forEach {
                        if (it.uid == event.micUid) {
                            // The event's roomId is written onto the matching entry. If the uid
                            // appears more than once, every match is stamped and the last one
                            // becomes otherAnchor.
                            it.roomId = event.roomId
                            otherAnchor = it
                        }
                    }
                    if (otherAnchor != null) {
                        otherPkContainer.visibility = View.VISIBLE
                        otherPkAdapter.setList(event.micSeatOnInfos)
                        // Mutes only when boolMute is true.
                        if (fragment?.pkUserInfo?.boolMute == true) {
                            LiveRoomManager2.instance.setStreamMuted(otherAnchor!!.streamId, true)
                        }
                    }
                    return
                }
                3 -> {
                    for (i in 0 until otherPkAdapter.data.size) {
                        val item = otherPkAdapter.data[i]
                        if (item.uid == event.micUid) {
                            item.silent = 0
                            otherPkAdapter.notifyDataSetChanged()
                            return
                        }
                    }
                    return
                }
                0 -> {
                    for (i in 0 until otherPkAdapter.data.size) {
                        val item = otherPkAdapter.data[i]
                        if (item.uid == event.micUid) {
                            LiveRoomManager2.instance.stopPlayingStream2(item.streamId)
                        }
                    }
                    otherPkAdapter.setList(event.micSeatOnInfos)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pkConnectEvent(event: PKConnectEvent) {
        if (!active) return
        // 说明pk已经连上了
        videoSeatContainer.visibility = View.GONE
        selfPkContainer.visibility = View.VISIBLE
        otherPkContainer.visibility = View.VISIBLE
        // Splits pkMicList by room: the entry for this room fills the self side, and any other
        // entry fills the opposing side. With several entries, the last of each kind wins, and
        // null seat lists become empty.
        val pkMicList = event.pkUserInfo.pkMicList ?: mutableListOf()
        var selfMicLst: MutableList<MicSeat> = mutableListOf()
        var otherMicLst: MutableList<MicSeat> = mutableListOf()
        pkMicList.forEach {
            if (it.roomId == roomId) {
                selfMicLst = it.micSeatOnInfos?.toMutableList() ?: mutableListOf()
            }
            if (it.roomId != roomId) {
                otherMicLst = it.micSeatOnInfos?.toMutableList() ?: mutableListOf()
                // Each opposing seat's roomId is set to this component's roomId.
                otherMicLst.forEach { item ->
                    item.roomId = roomId
                }
            }
        }
        selfPkAdapter.setList(selfMicLst)
        // The self side is always replaced, but an empty opposing list leaves the previous
        // opposing seats in place.
        if (otherMicLst.isNotEmpty()) {
            otherPkAdapter.setList(otherMicLst)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pkFinishEvent(event: PKResultEvent) {
        if (!active) return
        Logger.trace("pkFinishEvent():" + event)
        // PK seats reset only when boolExit is set and either messageId is non-zero, or messageId
        // is 0 and the host took the exit.
        if (event.boolExit) {
            if (event.messageId == 0 && event.hostTakeExit) {
                this.resetPkSeats()
            } else if (event.messageId != 0) {
                this.resetPkSeats()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userOnMicEvent(event: UserOnMicEvent) {
        if (!active) return
        // Only events for this room, in a roomType 1 room with a live fragment, are handled.
        // During a PK, linkType is forced to 0 before the seat is built.
        if (event.roomId != roomId || fragment == null || fragment!!.roomType != 1)
            return
        Logger.trace("userOnMicEvent():" + event)
        invitedUids.remove(event.uid)
        if (fragment!!.hasPkUserInfo()) {
            event.linkType = 0
        }
        val micSeat = MicSeat(
            event.uid, event.nickName, event.avatar, null,
            event.headFrame, event.linkType, event.id, 0, event.streamId,
            event.zegoPlayCdnUrl, 0, 0, mysteryManSimpleInfo = event.mysteryManSimpleInfo
        )
        val user = UserSession.getUserInfo()
        if (user != null && event.uid == user.uid) {
            fragment?.setInMic(true)
        }
        // A new uid is appended to micSeats and to the adapter together. A known uid has its seat
        // replaced in both lists at the same index, and during a PK its self-side seat is added or
        // replaced by uid.
        val index = indexOfUid(event.uid)
        if (index == -1) {
            micSeats.add(micSeat)
            videoAdapter.addData(micSeat)
            Throwable().stackTrace[0].lineNumber.also { "line = $it" }
            if (fragment!!.hasPkUserInfo()) {
                videoSeatContainer.visibility = View.GONE
                selfPkContainer.visibility = View.VISIBLE
                selfPkAdapter.addData(micSeat)
            } else {
                videoSeatContainer.visibility = View.VISIBLE
                videoSeatContainer.post {
                    videoAdapter.notifyDataSetChanged()
                }
            }
            EventBus.getDefault().post(LianmaiCountEvent())
        } else {
            if (micSeats.isEmpty()) {
                micSeats.add(micSeat)
                videoAdapter.setList(micSeats)
            }
            micSeats[index] = micSeat
            videoAdapter.data[index] = micSeat
            videoAdapter.notifyItemChanged(index)
            if (fragment!!.hasPkUserInfo()) {
                videoSeatContainer.visibility = View.GONE
                selfPkContainer.visibility = View.VISIBLE
                val pkIndex = selfPkAdapter.data.indexOfFirst { it.uid == event.uid }
                if (pkIndex == -1) selfPkAdapter.addData(micSeat) else selfPkAdapter.setData(pkIndex, micSeat)
            }
        }
        fragment?.refreshLianMaiCount(videoAdapter.data.size)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userRefuseLianMaiEvent(event: UserRefuseLianMaiEvent) {
        if (!active) return
        Logger.trace("userRefuseLianMaiEvent():" + event)
        // Removes the uid from pending invites, so hasLinkOrInvite no longer counts it.
        invitedUids.remove(event.uid)
        ContextUtils.showToast(activity, activity.getString(R.string.live_user_refuse_your_lm_invite))
    }

    /**
     * Linear search of micSeats that returns the first matching position. Every caller treats the
     * -1 result as "no seat".
     */
    private fun indexOfUid(uid: Int): Int {
        micSeats.forEachIndexed { index, item ->
            if (item.uid == uid) {
                return index
            }
        }
        return -1
    }

    private fun initialize() {
        // Order matters: the views must exist before the observers, which can call applyPkSeats,
        // and before updateMicSeats fills the adapter.
        initViews()
        observeLiveData()
        updateMicSeats(micSeats)
    }

    fun hasMicSeats(): Boolean {
        return micSeats.isNotEmpty()
    }

    private fun observeLiveData() {
        // Runs when cancelLMLiveData emits: stops the preview and removes the current user's seat.
        viewModel.cancelLMLiveData.observe(fragment!!.viewLifecycleOwner) {
            LiveRoomManager2.instance.stopPreview()
            removeSeat(indexOfUid(UserSession.getUserInfo()?.uid ?: 0))
        }

        // Each uploaded screenshot id triggers micCheck for non-anchor users; anchors ignore it.
        systemViewModel?.imageUrl?.observe(fragment!!.viewLifecycleOwner) { bitmapId ->
            // 上传图片之后才会开始检测
            if (!fragment!!.isAnchor()) {
                viewModel.micCheck(roomId, bitmapId!!, UserSession.getUserInfo()?.uid ?: 0)
            }
        }

        // PK seat data posted to pkMicSeatDataLiveData replaces all three lists through
        // applyPkSeats.
        viewModel.pkMicSeatDataLiveData.observe(fragment!!.viewLifecycleOwner) { data ->
            applyPkSeats(data!!)
        }

        // If a PK is already running when the component starts, the PK columns are shown and seat
        // data is requested for this room.
        if (fragment!!.hasPkUserInfo()) {
            videoSeatContainer.visibility = View.GONE
            selfPkContainer.visibility = View.VISIBLE
            otherPkContainer.visibility = View.VISIBLE
            viewModel.getPkMicSeatData(roomId)
        }

    }

    fun resetPkSeats() {
        // Public and callable before onHidden, so each view is checked with isInitialized first.
        // It restores the normal list and stops and clears the opposing streams, leaving the self
        // PK list as it is.
        if (::videoSeatContainer.isInitialized && ::videoAdapter.isInitialized) {
            videoSeatContainer.visibility = View.VISIBLE
            videoAdapter.notifyDataSetChanged()
        }
        if (::selfPkContainer.isInitialized) {
            selfPkContainer.visibility = View.GONE
        }
        if (::otherPkContainer.isInitialized) {
            otherPkContainer.visibility = View.GONE
        }
        if (::otherPkAdapter.isInitialized) {
            otherPkAdapter.data.forEach {
                LiveRoomManager2.instance.stopPlayingStream2(it.streamId)
            }
            otherPkAdapter.data.clear()
            otherPkAdapter.setList(mutableListOf())
        }
    }


    private fun removeSeat(position: Int) {
        // -1 from indexOfUid means there is nothing to remove. micSeats and the adapter are
        // bounds-checked separately, so one list being shorter does not throw. For example, with 3
        // seats, removing position 1 leaves 2 in each list, and the count refresh reports 2.
        if (position == -1) {
            return
        }
        if (position < micSeats.size) {
            micSeats.removeAt(position)
        }
        if (position < videoAdapter.data.size) {
            videoAdapter.removeAt(position)
            videoSeatContainer.post {
                videoAdapter.notifyDataSetChanged()
            }
        }
        // When the last seat goes, the adapter is given a fresh empty list.
        if (micSeats.isEmpty()) {
            videoAdapter.setList(mutableListOf())
        }
        EventBus.getDefault().post(LianmaiCountEvent())
        fragment?.refreshLianMaiCount(videoAdapter.data.size)
    }

    fun removeSeatByUid(uid: Int) {
        removeSeat(indexOfUid(uid))
    }

    private fun startScreenshotTimer() {
        // The interval comes from userPropInfo.screenshotSeconds; 0 or absent disables
        // screenshots. Any running timer is stopped first, so only one runs at a time. With 10
        // seconds, the first tick comes after 3000 ms and then every 10000 ms.
        val duration = fragment?.userPropInfo?.screenshotSeconds ?: 0
        if (duration > 0) {
            stopScreenshotTimer()
            screenshotTask = object : TimerTask() {
                override fun run() {
                    // Each tick only installs a bitmap callback. The upload happens when the
                    // engine delivers a bitmap, and only while the fragment is added and its
                    // activity is not finishing.
                    LiveRoomManager2.instance.setEventCallback(object : BitmapCallback {
                        override fun onBitmapReady(bitmap: Bitmap) {
                            if (systemViewModel != null && fragment != null && fragment!!.isAdded && fragment!!.activity != null && !fragment!!.activity
                                    ?.isFinishing!!
                            ) {
                                systemViewModel?.uploadBitmap(bitmap)
                            }
                        }
                    })
                }
            }
            screenshotTimer = Timer().apply {
                // duration * 1000L turns seconds into milliseconds as a Long, so large values do
                // not overflow Int.
                schedule(screenshotTask, 3000, duration * 1000L)
            }
        }
    }


    fun clearAllSeats() {
        // Stops the stream of every seat in all three lists before emptying them. The adapters are
        // used directly, so initViews must already have run.
        micSeats.forEach {
            LiveRoomManager2.instance.stopPlayingStream2(it.streamId)
        }
        micSeats.clear()
        videoAdapter.setList(mutableListOf())

        selfPkAdapter.data.forEach {
            LiveRoomManager2.instance.stopPlayingStream2(it.streamId)
        }
        selfPkAdapter.setList(mutableListOf())
        otherPkAdapter.data.forEach {
            LiveRoomManager2.instance.stopPlayingStream2(it.streamId)
        }
        otherPkAdapter.setList(mutableListOf())
        EventBus.getDefault().post(LianmaiCountEvent())
        fragment?.refreshLianMaiCount(videoAdapter.data.size)
    }

    fun stopScreenshotTimer() {
        // Cancels both the timer and the task. With nothing scheduled, the null checks skip both
        // calls.
        screenshotTimer?.cancel()
        screenshotTimer = null

        screenshotTask?.cancel()
        screenshotTask = null
    }

    fun updateMicSeats(micSeats: MutableList<MicSeat>) {
        // Takes the caller's list itself as the backing list, not a copy. When roomInfo has PK
        // anchor data, the lists are built through applyPkSeats. Otherwise, a seat for the current
        // user with linkType 0 or 1 sets the fragment's in-mic flag, and the list is shown.
        this.micSeats = micSeats
        if (fragment?.roomInfo?.pkAnchorInfo != null) {
            val micSeatOnInfos = fragment?.roomInfo?.pkAnchorInfo?.micSeatOnInfos ?: mutableListOf()
            applyPkSeats(PKMicSeatData(roomId, micSeats, micSeatOnInfos))
        } else {
            micSeats.forEach {
                if (UserSession.getUserInfo() != null && it.uid == UserSession.getUserInfo()!!.uid) {
                    if (it.linkType == 0 ||
                        it.linkType == 1
                    )
                        fragment?.setInMic(true)
                }
            }
            videoAdapter.setList(micSeats)
        }
        fragment?.refreshLianMaiCount(videoAdapter.data.size)
    }

    /**
     * 神秘人展示：更新用户的连麦信息（头像和昵称）
     * @param revealUserId 被展示的用户ID
     * @param avatar 新头像URL
     * @param nickName 新昵称
     */
    fun revealMysteryUser(revealUserId: Int, avatar: String, nickName: String) {
        // Replaces the seat with a copy carrying the new avatar and nickName, in micSeats and in
        // each adapter that holds the uid, then redraws only that row with a mystery_reveal
        // payload. A uid missing from micSeats stops the update, even if a PK list holds it. Any
        // exception is caught and ends the update there.
        if (fragment == null || !fragment!!.isFragmentUsable()) return

        try {
            // 1. 更新 micSeats 列表中对应用户的信息
            val userIndex = micSeats.indexOfFirst { it.uid == revealUserId }
            if (userIndex == -1) {
                "神秘人展示: 未找到用户 $revealUserId 在连麦列表中"
                return
            }

            // 创建新的 MicSeat 对象（由于 MicSeat 是 data class，使用 copy）
            val oldMicSeat = micSeats[userIndex]
            val updatedMicSeat = oldMicSeat.copy(
                avatar = avatar,
                nickName = nickName
            )
            micSeats[userIndex] = updatedMicSeat

            // 2. 更新主连麦列表的 Adapter
            val videoAdapterIndex = videoAdapter.data.indexOfFirst { it.uid == revealUserId }
            if (videoAdapterIndex != -1) {
                videoAdapter.data[videoAdapterIndex] = updatedMicSeat

                videoSeatContainer.postAdapterUpdateSafely {
                    videoAdapter.notifyItemChanged(videoAdapterIndex, "mystery_reveal")
                }
                "更新正常连麦 Adapter: position=$videoAdapterIndex"
            }

            // 3. 更新 PK 自己列表的 Adapter
            val selfPkAdapterIndex = selfPkAdapter.data.indexOfFirst { it.uid == revealUserId }
            if (selfPkAdapterIndex != -1) {
                selfPkAdapter.data[selfPkAdapterIndex] = updatedMicSeat

                selfPkContainer.postAdapterUpdateSafely {  // ← selfPkAdapter 用 selfPkContainer
                    selfPkAdapter.notifyItemChanged(selfPkAdapterIndex, "mystery_reveal")
                }
                "更新 PK 自己 Adapter: position=$selfPkAdapterIndex"
            }

            // 4. 更新 PK 对方列表的 Adapter
            val otherPkAdapterIndex = otherPkAdapter.data.indexOfFirst { it.uid == revealUserId }
            if (otherPkAdapterIndex != -1) {
                otherPkAdapter.data[otherPkAdapterIndex] = updatedMicSeat

                otherPkContainer.postAdapterUpdateSafely {  // ← otherPkAdapter 用 otherPkContainer
                    otherPkAdapter.notifyItemChanged(otherPkAdapterIndex, "mystery_reveal")
                }
                "更新 PK 对方 Adapter: position=$otherPkAdapterIndex"
            }

            "神秘人展示: 更新用户 $revealUserId 的连麦信息成功"
        } catch (e: Exception) {
            "更新神秘人连麦信息失败: ${e.message}"
        }
    }


    private fun applyPkSeats(micSeats: PKMicSeatData) {
        // selfList feeds both the normal and the self PK adapters, otherList feeds the opposing
        // one, and the normal list is hidden. Opposing streams are muted only when
        // pkUserInfo.boolMute is true.
        videoAdapter.setList(micSeats.selfList)

        selfPkAdapter.setList(micSeats.selfList)
        otherPkAdapter.setList(micSeats.otherList)
        videoSeatContainer.visibility = View.GONE
        selfPkContainer.visibility = View.VISIBLE
        otherPkContainer.visibility = View.VISIBLE

        if (fragment?.pkUserInfo?.boolMute != null) {
            if (fragment?.pkUserInfo?.boolMute!!) {
                otherPkAdapter.data.forEach {
                    LiveRoomManager2.instance.setStreamMuted(it.streamId, true)
                }
            }
        }
        fragment?.refreshLianMaiCount(videoAdapter.data.size)
    }


    /**
     * Returns the backing list itself, so callers see and change the same seats.
     */
    fun getMicSeatsList(): MutableList<MicSeat> = micSeats

    fun hasLinkOrInvite(): Boolean = invitedUids.isNotEmpty() || micSeats.isNotEmpty()

    /**
     * True when any seat has linkType 1; false for an empty list.
     */
    fun hasLinkedSeat(): Boolean {
        for (micSeat in micSeats) {
            if (micSeat.linkType == 1) {
                return true
            }
        }
        return false
    }

    /**
     * Asks the server to invite [uid] up to a co-host mic; a success shows up as inviteMai.
     */
    fun inviteUpMic(uid: Int) {
        viewModel.inviteLianMai(roomId, uid)
    }

    /**
     * Ends co-hosting here: stops the screenshot timer and every seat's stream.
     */
    fun stopLianMai() {
        stopScreenshotTimer()
        clearAllSeats()
    }
}
