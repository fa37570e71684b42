/*
 * Runs the mic-seat grids of a live room. The "fifteen_default" theme uses a five-column ordinary
 * grid plus a row of special seats numbered 1000 and 1001. The "thirtyFive" theme uses one
 * seven-column grid. Seat lists arrive through view-model LiveData and replace ordinarySeats and
 * specialSeats. After that, EventBus handlers edit single seats in place and refresh them: users
 * going on or off mic, locks, mutes, votes, emoji, hidden seats, special-seat edits and theme
 * switches. Ordinary seat n sits at adapter position n - 1. When the local user's own seat
 * changes, these handlers also drive the local audio: publishing, muting, sound-level listening
 * and the aux track.
 */
package com.valsafen.liveroom.component

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valsafen.common.model.AGORA_TYPE
import view.adapter.BaseBindingAdapter
import com.valsafen.base.core.BaseComponent
import com.valsafen.common.utils.ClickUtils
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.setSafeClickListenerIfNone
import com.valsafen.im.service.event.SetManagerEvent
import com.valsafen.im.service.event.mic.HangupLianMaiEvent
import com.valsafen.im.service.event.mic.InviteGoMicEvent
import com.valsafen.im.service.event.mic.LockSeatEvent
import com.valsafen.im.service.event.mic.UserOnMicEvent
import com.valsafen.liveroom.R
import com.valsafen.liveroom.dialog.InviteGoMicDialogFragment
import com.valsafen.liveroom.dialog.MicOperationDialogFragment
import com.valsafen.liveroom.dialog.SeatApplyDialogFragment
import com.valsafen.liveroom.dialog.UnlockMicDialogFragment
import com.valsafen.liveroom.entity.HostSeatsLockEvent
import com.valsafen.liveroom.entity.MicSeatFoldEvent
import com.valsafen.liveroom.entity.MicUsersUpdateEvent
import com.valsafen.liveroom.entity.PreViewSpecialSeatEvent
import com.valsafen.liveroom.entity.RoomSeatChangeUpdate
import com.valsafen.liveroom.entity.RoomThemeChangeMessage
import com.valsafen.liveroom.entity.SeatEditItemInfo
import com.valsafen.liveroom.entity.SeatsEditResultMessage
import com.valsafen.liveroom.entity.ShowMicPhoneEvent
import com.valsafen.liveroom.entity.SpecialSeatEditEvent
import com.valsafen.liveroom.entity.SpecialSeatsEditDismissEvent
import com.valsafen.liveroom.entity.UpDownMicEvent
import com.valsafen.liveroom.entity.VoteStartMessage
import com.valsafen.liveroom.entity.VoteUpdateMessage
import com.valsafen.liveroom.entity.event.MicMuteEvent
import com.valsafen.liveroom.entity.event.NewMessageReceive
import com.valsafen.liveroom.entity.event.NewMessageSent
import com.valsafen.liveroom.entity.message.BallotStartEvent
import com.valsafen.liveroom.entity.message.MysteriousRevealEvent
import com.valsafen.liveroom.manager.MusicPlayerManager
import com.valsafen.liveroom.view.LiveRoomActivity
import com.valsafen.liveroom.view.LiveRoomFragment
import com.valsafen.liveroom.viewmodel.ChatRoomViewModel
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel
import com.valsafen.liveroom.widget.DisableRecyclerView
import com.valsafen.network.business.entity.chatroom.SeatVoteInfo
import com.valsafen.network.business.entity.liveroom.ChatRoomMicSeat
import com.valsafen.network.business.entity.liveroom.ChatRoomMicSeatInfo
import com.valsafen.network.business.entity.liveroom.ROLE_MANAGER
import com.valsafen.network.business.entity.liveroom.ROLE_NORMAL
import com.valsafen.network.business.entity.liveroom.ROLE_SUPER_MANAGER
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import com.valsafen.network.business.entity.manager.MESSAGE_TYPE_BIG_EMOJI
import com.valsafen.network.business.entity.manager.McMessage
import com.valsafen.widget.model.GiftUser
import com.lib.live.LiveRoomManager2
import com.lib.live.model.ShowPersonalCardEvent
import com.lib.live.model.VoteRankMessage
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.nav.LoginRouter
import app.liveroom.adapter.MicSeatAdapter
import app.liveroom.adapter.MicSeatAdapter2
import org.greenrobot.eventbus.ThreadMode
import app.live.callback.RtcEventHandler
import event.SeatMicEditEvent
import app.user.UserSession
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
/**
 * Component that owns the seat RecyclerViews found in contentView and the seat-edit ViewStub. It
 * reads room state from the fragment and asks viewModel for seat data.
 */
class MicSeatsComponent(
    private val viewModel: ChatRoomViewModel,
    private val liveRoomViewModel: LiveRoomViewModel,
    private val fragment: LiveRoomFragment,
    private val seatEditVs: ViewStub,
    private val contentView: View
) : BaseComponent() {

    /**
     * Coroutine that plays the ballot cursor animation. cancelBallotJob cancels it, nulls it and
     * clears every ballot highlight.
     */
    private var ballotJob: Job? = null
    /**
     * Ordinary-seat grid. Its adapter and column count are swapped whenever the theme changes.
     */
    private lateinit var roomRvSeatsInfo: DisableRecyclerView
    private lateinit var roomRvSpecialSeatsInfo: RecyclerView
    private lateinit var liveIvShowFold: ImageView
    /**
     * These three adapters are public lateinit. Touching one before onHidden has run initViews
     * throws UninitializedPropertyAccessException. micSeatAdapter serves the fifteen-seat theme,
     * multiSeatAdapter the thirty-five-seat theme, and specialMicSeatAdapter the special row.
     */
    lateinit var micSeatAdapter: MicSeatAdapter2
    lateinit var specialMicSeatAdapter: MicSeatAdapter2
    lateinit var multiSeatAdapter: MicSeatAdapter
    private lateinit var mActivity: LiveRoomActivity

    /**
     * Stays null until seatEditVs is first inflated. onSeatsEditEvent uses that null to choose
     * between inflating the stub and reopening the existing editor.
     */
    private var seatEditView: View? = null
    /**
     * Assigned in the stub's inflate listener at the same moment as seatEditView. Code guards on
     * seatEditView being non-null before it touches this field.
     */
    private lateinit var seatsEditComponent: SeatsEditComponent

    /**
     * Kept as one list instance. refreshMicUsers clears and refills it, then posts this same
     * instance inside MicUsersUpdateEvent.
     */
    private val micUsers: MutableList<ChatRoomMicSeat> = mutableListOf()
    /**
     * Replaced wholesale each time a seat list is loaded. The toMutableList copies are shallow, so
     * the ChatRoomMicSeat objects can be the same ones the adapters hold.
     */
    private var specialSeats: MutableList<ChatRoomMicSeat> = mutableListOf()
    private var ordinarySeats: MutableList<ChatRoomMicSeat> = mutableListOf()
    /**
     * Adapter position of the seat flagged top-one, or -1 when there is none. It is a position,
     * not a seat number, and it does not record which grid it came from.
     */
    private var topVoteSeatIndex: Int = -1

    /**
     * Tracks the fold button for the thirty-five-seat theme. The posted fold value is the opposite
     * of this flag.
     */
    private var expanded: Boolean = true // 展开更多座位
    /**
     * The fold state last passed to applyFoldLayout. Vote start and end reapply it so only the row
     * height changes.
     */
    private var folded: Boolean = false // 缩小麦位到一页半
    /**
     * Shared by all three decoration call sites. At most one spacing decoration is ever added to
     * the special grid.
     */
    private var needsDecoration = true // 需要设置recyclerview间锯边

    /**
     * voteUpdateEvent drops any message whose sendTime is earlier than this value.
     */
    private var lastVoteSendTime: Long = 0

    /**
     * The order matters. mActivity must be set before initViews because the layout managers need
     * it. initViews must run before observeLiveData because the observers write into the adapters
     * and views. updateAdapterMode runs last, once the adapters exist.
     */
    override fun onHidden(owner: LifecycleOwner) {
        this.mActivity = fragment.hostActivity
        EventBus.getDefault().register(this)
        initViews()
        observeLiveData()
        updateAdapterMode()
    }

    /**
     * Stops EventBus delivery. Each handler also checks active on its own.
     */
    override fun onVisible(owner: LifecycleOwner) {
        EventBus.getDefault().unregister(this)
    }

    /**
     * Builds all three adapters no matter which theme is current, so later theme switches only
     * swap adapter and layout manager. When the user is the anchor, it also pre-fills placeholder
     * seats before any server data arrives.
     */
    private fun initViews() {
        liveIvShowFold = contentView.findViewById(R.id.live_iv_show_more)
        roomRvSpecialSeatsInfo = contentView.findViewById(R.id.room_rv_super_seats_info)
        roomRvSeatsInfo = contentView.findViewById(R.id.room_rv_seats_info)
        specialMicSeatAdapter = MicSeatAdapter2(true, fragment.roomId.toString(), fragment.vipLevel)
        micSeatAdapter = MicSeatAdapter2(false, fragment.roomId.toString(), fragment.vipLevel)
        multiSeatAdapter = MicSeatAdapter(false, fragment.roomId.toString(), fragment.vipLevel)
        // Seven columns for "thirtyFive"; five for any other theme value.
        roomRvSeatsInfo.layoutManager =
            GridLayoutManager(mActivity, if (fragment.themeType == "thirtyFive") 7 else 5)
        // With no item animator, the many per-seat notifyItemChanged calls redraw in place without
        // change animations.
        roomRvSeatsInfo.itemAnimator = null

        roomRvSeatsInfo.adapter = when (fragment.themeType) {
            "thirtyFive" -> multiSeatAdapter
            else -> micSeatAdapter
        }
        // Two columns to start with. setupSpecialSeats and the special-seat edit paths later reset
        // the span to match the seat count.
        roomRvSpecialSeatsInfo.layoutManager =
            GridLayoutManager(mActivity, 2)
        roomRvSpecialSeatsInfo.itemAnimator = null
        roomRvSpecialSeatsInfo.adapter = specialMicSeatAdapter
        // All three grids send taps to onSeatClicked. The item at the tapped position is cast to
        // ChatRoomMicSeat.
        multiSeatAdapter.setOnItemClickListener { _, _, position ->
            onSeatClicked(multiSeatAdapter.getItem(position) as ChatRoomMicSeat)
        }
        micSeatAdapter.setOnItemClickListener { _, _, position ->
            onSeatClicked(micSeatAdapter.getItem(position) as ChatRoomMicSeat)
        }
        specialMicSeatAdapter.setOnItemClickListener { _, _, position ->
            onSeatClicked(specialMicSeatAdapter.getItem(position) as ChatRoomMicSeat)
        }

        // Fires once, on the first seatEditVs.inflate() in onSeatsEditEvent. The edit component
        // receives the ordinarySeats list that exists at that moment and is registered as a child
        // component.
        seatEditVs.setOnInflateListener { _, inflatedView ->
            seatEditView = inflatedView
            seatsEditComponent = SeatsEditComponent(
                fragment, inflatedView, viewModel, ordinarySeats
            )
            addComponent(seatsEditComponent)
        }

        // Placeholder seats are numbered from 1, so seat n lands at index n - 1. This is the
        // layout findSeatByNum and notifySeatChanged rely on.
        if (fragment.isAnchor()) {
            if (fragment.themeType == "fifteen_default") {
                for (i in 1..15) {
                    ordinarySeats.add(ChatRoomMicSeat(0, i, 0, 0, null))
                }
                // Only when mysteryManInfo is null does the anchor show up at once on seat 3
                // (index 2) in the local data.
                if (fragment.mysteryManInfo == null) {
                    placeSelfOnSeatData(ordinarySeats)
                    ordinarySeats[2].seatInfo?.mysteryManSimpleInfo = fragment.mysteryManInfo
                }
                micSeatAdapter.setNewData(ordinarySeats)
            }
            // The thirty-five-seat placeholders leave every seat empty. The anchor is not placed
            // here.
            if (fragment.themeType == "thirtyFive") {
                for (i in 1..35) {
                    ordinarySeats.add(ChatRoomMicSeat(0, i, 0, 0, null))
                }
                multiSeatAdapter.setNewData(ordinarySeats)
            }
        }

        // In "thirtyFive" a tap flips expanded and the icon, then posts
        // MicSeatFoldEvent(!expanded). This component also subscribes to that event, so the resize
        // happens in micSeatFoldEvent through applyFoldLayout. In any other theme the tap only
        // hides the button.
        liveIvShowFold.setSafeClickListenerIfNone {
            if (fragment.themeType == "thirtyFive") {
                if (expanded) { // 缩小麦位到一页半
                    expanded = false
                    liveIvShowFold.setImageResource(R.drawable.live_icon_show_more_open)
                } else { // 展开麦位到两页半
                    expanded = true
                    liveIvShowFold.setImageResource(R.drawable.live_icon_show_more_close)
                }
                EventBus.getDefault().post(MicSeatFoldEvent(!expanded))
            } else {
                liveIvShowFold.visibility = View.GONE
            }
        }
        // The button starts out visible only for "thirtyFive". enterLiveData and applyThemeChange
        // set it again later.
        if (fragment.themeType == "thirtyFive") {
            liveIvShowFold.visibility = View.VISIBLE
        }
    }

    /**
     * Every observer is bound to this component's lifecycle, so the callbacks stop when it is
     * destroyed.
     */
    fun observeLiveData() {
        with(viewModel) {
            errorLiveData.observe(this@MicSeatsComponent) { errMsg ->
                ContextUtils.showToast(mActivity, errMsg)
            }

            // Full seat-list refresh. Each seat's vote info is lifted from its inner seatInfo up
            // to the seat itself, which is where updateSeatVote and voteResultEvent read and clear
            // it.
            micSeatsLiveData.observe(this@MicSeatsComponent) {
                for (chatRoomSeatInfo in it.ordinarySeatNoInfoList) {
                    chatRoomSeatInfo.seatInfo?.let { chatRoomMicSeatInfo ->
                        chatRoomSeatInfo.seatVoteInfoVo = chatRoomMicSeatInfo.seatVoteInfoVo
                    }
                }
                // A null special list leaves the previous specialSeats in place; it is not
                // cleared.
                it.specialSeatNoInfoList?.let { list ->
                    specialSeats = list.toMutableList()
                }
                ordinarySeats = it.ordinarySeatNoInfoList.toMutableList()
                // This branch covers the anchor in the fifteen-seat theme without mystery info,
                // and it reads index 2 directly. Example: seat 3 has lock 0, so the anchor is
                // placed on it, the aux track is enabled, publishing and sound-level listening
                // start with the cached stream id, and the mic is unmuted. HostSeatsLockEvent is
                // posted either way with seat 3's lock value.
                if (fragment.themeType == "fifteen_default" && fragment.isAnchor() && fragment.mysteryManInfo == null) {
                    if (it.ordinarySeatNoInfoList[2].lock == 0) {
                        MusicPlayerManager.setAuxEnabled(true)
                        placeSelfOnSeatData(ordinarySeats)

                        val streamId = LiveRoomCacheInfo.selfStreamId
                        listenSoundLevel(streamId, UserSession.userInfo?.uid ?: 0)
                        LiveRoomManager2.instance.setAuthInfo(
                            streamId, fragment.cdnUrl
                        )
                        LiveRoomManager2.instance.setMicrophoneMuted(false)
                    }
                    EventBus.getDefault().post(HostSeatsLockEvent(it.ordinarySeatNoInfoList[2].lock))
                }
                // Only the fifteen-seat theme refreshes the special row. Other themes fill
                // multiSeatAdapter and leave the special grid as it was.
                if (fragment.themeType == "fifteen_default") {
                    micSeatAdapter.setNewData(ordinarySeats)
                    setupSpecialSeats(specialSeats)
                } else {
                    multiSeatAdapter.setNewData(ordinarySeats)
                }

                // Every refresh restores the five-row height and sets folded to false. The
                // expanded flag and the button icon are left unchanged.
                applyFoldLayout(false) // 刷新麦位，不处于缩小状态
            }

            // Applies to non-anchor users with ROLE_NORMAL, when the pair's second value is 1. The
            // pair's first value is passed to the dialog. When the room has freeOnMic 0, the apply
            // dialog opens and applied is set to true. onSeatClicked then sends the tapped
            // ordinary seat number instead of -1.
            micUpDownLiveData.observe(this@MicSeatsComponent) { pair ->
                if (fragment.isAnchor().not() && fragment.userPropInfo?.role == ROLE_NORMAL && pair.second == 1) {
                    if (fragment.roomInfo?.freeOnMic == 0) {
                        SeatApplyDialogFragment.newInstance(
                            fragment.roomId, 0, pair.first, fragment.getSpecialSeatState()
                        ).show(fragment.childFragmentManager, "InviteGoMicDialogFragment")

                        fragment.userPropInfo?.applied = true
                    }
                }
            }

            // A server check runs only when the local user is not found in the current ordinary
            // grid or the special grid.
            micCheckDataLiveData.observe(this@MicSeatsComponent) {
                if (hasSelfOnMic() == false) {
                    viewModel.getMicSeatsVerify(fragment.roomId)
                }
            }

            // Searches the verified ordinary and special seats for the local uid; if several
            // match, the last one wins. The match is re-posted as UserOnMicEvent, and
            // userOnMicEvent re-seats the user, with vote info left null. Nothing is posted when
            // the uid is null or not found.
            micSeatsVerifyLiveData.observe(this@MicSeatsComponent) {
                val myUid = UserSession.userInfo?.uid
                val list = it.ordinarySeatNoInfoList.toMutableList<ChatRoomMicSeat>()
                it.specialSeatNoInfoList?.let { list.addAll(it) }
                var onMicSeat: ChatRoomMicSeat? = null
                for (seat in list) {
                    seat.seatInfo?.let { info ->
                        if (myUid != null) {
                            if (info.uid == myUid) {
                                onMicSeat = seat
                            }
                        }
                    }
                }
                onMicSeat?.let { seat ->
                    EventBus.getDefault().post(UserOnMicEvent().apply {
                        roomId = fragment.roomId
                        seatVoteInfoVo = null
                        seat.seatInfo?.let { info ->
                            uid = info.uid
                            streamId = info.streamId ?: ""
                            zegoPlayCdnUrl = info.zegoPlayUrl
                            nickName = info.nickName ?: ""
                            avatar = info.avatar
                            headFrame = info.headFrame
                            linkType = info.linkType
                            id = info.id
                            seatNum = seat.seatNum
                            role = info.role
                            forceMic = if (info.forceMic) 1 else 0
                        }
                    })
                }
            }
        }

        // After a successful push, the seats are fetched again. In room type 2 with the
        // thirty-five-seat theme, publishing and sound-level listening start with the mic muted
        // and the in-mic flag set to false.
        with(liveRoomViewModel) {
            pushStreamSuccessLiveData.observe(this@MicSeatsComponent) {
                viewModel.getMicSeats(fragment.roomId)
                if (fragment.roomType == 2 && fragment.themeType == "thirtyFive") {
                    fragment.setInMic(false)
                    val streamId = LiveRoomCacheInfo.selfStreamId
                    listenSoundLevel(streamId, UserSession.userInfo?.uid ?: 0)
                    LiveRoomManager2.instance.setAuthInfo(streamId, fragment.cdnUrl)
                    LiveRoomManager2.instance.setMicrophoneMuted(true)
                }
            }
            // Room entry. The response is applied only while the live room is active. The theme
            // and voting flags are set on the fragment before the adapters' vote modes and layouts
            // are chosen from them.
            enterLiveData.observe(this@MicSeatsComponent) {
                if (fragment.isLiveActive()) {
                    if (it.themeType == "thirtyFive") {
                        liveIvShowFold.visibility = View.VISIBLE
                    }
                    it.seatNoInfoVo?.ordinarySeatNoInfoList?.forEach { chatRoomSeatInfo ->
                        chatRoomSeatInfo.seatInfo?.let { chatRoomMicSeatInfo ->
                            chatRoomSeatInfo.seatVoteInfoVo = chatRoomMicSeatInfo.seatVoteInfoVo
                        }
                    }
                    it.seatNoInfoVo?.specialSeatNoInfoList?.let { list ->
                        specialSeats = list.toMutableList()
                    }
                    // ordinarySeats becomes a shallow copy. The adapter below receives the
                    // response's own list, so the two lists share seat objects but are separate
                    // lists.
                    ordinarySeats = it.seatNoInfoVo?.ordinarySeatNoInfoList?.toMutableList()
                        ?: mutableListOf<ChatRoomMicSeat>()

                    fragment.themeType = it.themeType ?: ""
                    fragment.isVoting = it.roomVoteInfo != null

                    micSeatAdapter.setBallotMode(fragment.isVoteInProgress())
                    multiSeatAdapter.setVoteMode(fragment.isVoteInProgress())

                    // If the theme is neither of the two known values, the grid keeps whatever
                    // adapter and layout it already had.
                    if (fragment.themeType == "fifteen_default") {
                        roomRvSeatsInfo.layoutManager = GridLayoutManager(mActivity, 5)
                        roomRvSeatsInfo.adapter = micSeatAdapter
                        micSeatAdapter.setNewData(it.seatNoInfoVo?.ordinarySeatNoInfoList)
                        setupSpecialSeats(it.seatNoInfoVo?.specialSeatNoInfoList)
                    } else if (fragment.themeType == "thirtyFive") {
                        roomRvSeatsInfo.layoutManager = GridLayoutManager(mActivity, 7)
                        roomRvSeatsInfo.adapter = multiSeatAdapter
                        multiSeatAdapter.setNewData(it.seatNoInfoVo?.ordinarySeatNoInfoList)
                        // The thirty-five-seat theme has no special seats, so the special grid is
                        // emptied.
                        specialMicSeatAdapter.setNewData(ArrayList())
                    }
                }
            }
        }

    }

    /**
     * 播放麦位移动的动画队列
     */
    private suspend fun ballotSequence(ballotInfo: BallotStartEvent) {
        // Both times arrive in seconds and are multiplied by 1000 for delay. Example: seatList [4,
        // 7, 2] with cursorSelectedTime 1 highlights index 3, waits 1000 ms, moves to index 6,
        // waits, then moves to index 1. On the last seat it waits cursorStopsTime and calls
        // cancelBallotJob. That cancels this same job, so the next delay throws
        // CancellationException. The catch below handles it.
        try {
            val seatList = ballotInfo.seatList
            val cursorSelectedTime = ballotInfo.cursorSelectedTime * 1000L   // 跳转动画时间
            val cursorStopsTime = ballotInfo.cursorStopsTime * 1000L // 指针停留时间
            var lastIndex = -1
            for ((i, seatNum) in seatList.withIndex()) {
                // 动画启动点更新UI，在主线程
                withContext(Dispatchers.Main) {
                    // Removes the previous highlight before the next one is shown, so only one
                    // seat carries the ballot mark at a time.
                    if (lastIndex != -1) {
                        setSeatShowBallot(lastIndex, false)
                    }
                    lastIndex = seatNum - 1
                    setSeatShowBallot(lastIndex, true)
                    if (i == seatList.size - 1) {
                        // 指针在最后一个麦位停留后结束抽签
                        delay(cursorStopsTime)
                        cancelBallotJob()
                    }
                }
                delay(cursorSelectedTime.toLong())
            }
        } catch (e: CancellationException) {
            cancelBallotJob()
        }
    }


    /**
     * Checks the current theme's ordinary grid, then the special grid, for a seat whose occupant
     * uid equals the local uid. It returns false when no user is logged in.
     */
    private fun hasSelfOnMic(): Boolean {
        val myUid = UserSession.userInfo?.uid
        var isFree = false
        val data =
            if (fragment.themeType == "thirtyFive") multiSeatAdapter.data else micSeatAdapter.data
        for (seat in data) {
            seat.seatInfo?.let { chatRoomMicSeatInfo ->
                if (myUid != null) {
                    if (chatRoomMicSeatInfo.uid == myUid) {
                        isFree = true
                    }
                }
            }
        }

        for (seat in specialMicSeatAdapter.data) {
            seat.seatInfo?.let { chatRoomMicSeatInfo ->
                if (myUid != null) {
                    if (chatRoomMicSeatInfo.uid == myUid) {
                        isFree = true
                    }
                }
            }
        }
        return isFree
    }

    /**
     * Empties a user's seat by clearing onMic, lock and seatInfo. In the fifteen-seat theme the
     * special-grid loop only breaks, so the ordinary grid is still searched after a special match.
     * userOnMicEvent calls this before placing a user, so a user who moves seats is not shown
     * twice.
     */
    fun removeUserFromSeats(userId: Int) {
        if (fragment.themeType == "fifteen_default") {
            for (i in specialMicSeatAdapter.data.indices) {
                val seat = specialMicSeatAdapter.getItem(i) as ChatRoomMicSeat
                val info = seat.seatInfo
                if (info != null && info.uid == userId) {
                    seat.onMic = 0
                    seat.lock = 0
                    seat.seatInfo = null
                    specialMicSeatAdapter.notifyItemChanged(i)
                    break
                }
            }
            for (i in micSeatAdapter.data.indices) {
                val seat = micSeatAdapter.getItem(i) as ChatRoomMicSeat
                val info = seat.seatInfo
                if (info != null && info.uid == userId) {
                    seat.onMic = 0
                    seat.lock = 0
                    seat.seatInfo = null
                    micSeatAdapter.notifyItemChanged(i)
                    return
                }
            }
        } else if (fragment.themeType == "thirtyFive") {
            for (i in multiSeatAdapter.data.indices) {
                val seat = multiSeatAdapter.getItem(i) as ChatRoomMicSeat
                val info = seat.seatInfo
                if (info != null && info.uid == userId) {
                    seat.onMic = 0
                    seat.lock = 0
                    seat.seatInfo = null
                    multiSeatAdapter.notifyItemChanged(i)
                    return
                }
            }
        }
    }

    /**
     * Clears ballot marks in the current theme's ordinary grid only. Only rows whose flag was set
     * are refreshed.
     */
    fun clearBallotFlags() {
        val adapter = if (fragment.themeType == "thirtyFive") multiSeatAdapter else micSeatAdapter
        for (i in adapter.data.indices) {
            val item = adapter.getItem(i) as ChatRoomMicSeat
            if (item.showBallot) {
                item.showBallot = false
                adapter.notifyItemChanged(i)
            }
        }
    }

    /**
     * 监听推流音量，刷新正在说话的麦位
     */
    private fun listenSoundLevel(streamId: String, uid: Int) {
        // Publishing starts with a handler that reacts only when the sound level is above 1. It
        // finds the uid's position in the ordinary grid and, on the UI thread, sends a "speak"
        // payload so only the speaking effect is rebound. The uid is captured when this is called,
        // and users on special seats are never found.
        LiveRoomManager2.instance.startPublishing(
            fragment.roomId.toString(), streamId, object : RtcEventHandler() {
                override fun onSoundLevelUpdate(soundLevel: Float, streamID: String) {
                    if (soundLevel > 1f) {
                        val index = findSeatIndexByUid(uid)
                        if (index == -1) return
                        fragment.hostActivity.runOnUiThread {
                            // 更新人声
                            if (fragment.themeType == "fifteen_default") {
                                micSeatAdapter.notifyItemChanged(index, "speak")
                            } else if (fragment.themeType == "thirtyFive") {
                                multiSeatAdapter.notifyItemChanged(index, "speak")
                            }
                        }
                    }
                }
            })
    }

    /**
     * Returns the adapter position in the current theme's ordinary grid, or -1 when the uid is not
     * seated there or the theme is neither known value.
     */
    private fun findSeatIndexByUid(uid: Int): Int {
        when (fragment.themeType) {
            "fifteen_default" -> {
                val data = micSeatAdapter.data
                for (i in data.indices) {
                    val seatNum = data[i]
                    seatNum.seatInfo?.let {
                        if (it.uid == uid) return i
                    }
                }
            }

            "thirtyFive" -> {
                val data = multiSeatAdapter.data
                for (i in data.indices) {
                    val seatNum = data[i]
                    seatNum.seatInfo?.let {
                        if (it.uid == uid) return i
                    }
                }
            }
        }
        return -1
    }


    /**
     * Puts the local user on seat 1 (index 0) in "thirtyFive" and on seat 3 (index 2) otherwise.
     * The list must hold more items than that index. Any mystery info already on the seat is kept.
     * The seat is cached in userRequirementsInfo, which later mute and hide handlers update. With
     * no logged-in user, the seat is marked on-mic but gets no seatInfo.
     */
    private fun placeSelfOnSeatData(list: MutableList<ChatRoomMicSeat>) {
        val index: Int
        val seatNum: Int
        if (fragment.themeType == "thirtyFive") {
            index = 0
            seatNum = 1
        } else {
            index = 2
            seatNum = 3
        }
        val seat: ChatRoomMicSeat = list[index]
        seat.onMic = 1
        seat.seatNum = seatNum
        seat.lock = 0
        val user = UserSession.userInfo
        if (user != null) {
            val chatRoomMicSeatInfo = ChatRoomMicSeatInfo(
                0, user.uid, user.userName, user.avatar, 1, 0, true, user.headWear, 0, "", 0, "",
                seatNum, 2, false, false,
                mysteryManSimpleInfo = seat.seatInfo?.mysteryManSimpleInfo
            )
            seat.seatInfo = chatRoomMicSeatInfo
            LiveRoomCacheInfo.userRequirementsInfo = seat
        }
    }

    /**
     * Does nothing until initViews has created the grid. Rows are 88 dp tall during a vote and 72
     * dp otherwise. Folded shows 3 rows and unfolded shows 5: for example 216 dp when folded
     * without a vote, and 440 dp when unfolded during a vote. RoomSeatChangeUpdate is posted so
     * listeners can react to the new size.
     */
    private fun applyFoldLayout(fold: Boolean) {
        if (!this::roomRvSeatsInfo.isInitialized) return
        val h: Float = if (fragment.isVoteInProgress()) 88f else 72f
        folded = fold
        val params = roomRvSeatsInfo.layoutParams
        if (fold) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ContextUtils.dpToPx(h * 3, mActivity)
        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ContextUtils.dpToPx(h * 5, mActivity)
        }
        roomRvSeatsInfo.layoutParams = params
        EventBus.getDefault().post(
            RoomSeatChangeUpdate(
                fragment.roomId.toString()
            )
        )
    }

    /**
     * Can be called with no job running; it then only clears the ballot flags.
     */
    private fun cancelBallotJob() {
        ballotJob?.cancel()
        ballotJob = null
        clearBallotFlags()
    }

    /**
     * Finds the sender's seat by matching seatInfo uid against message.user uid. A null user or an
     * empty seat never matches. The fifteen-seat theme searches special seats first, then ordinary
     * seats, and uses seatNum 1000 or above to pick the special list and adapter. The message
     * content becomes the emoji URL.
     */
    fun handleSeatMessage(message: McMessage) {
        val user = message.user
        val predicate = { s: ChatRoomMicSeat ->
            s.seatInfo?.let { seat ->
                user?.let {
                    seat.uid == it.uid
                } ?: false
            } ?: false
        }
        if (fragment.themeType == "fifteen_default") {
            var seat = specialSeats.firstOrNull(predicate)
            if (seat == null) {
                seat = ordinarySeats.firstOrNull(predicate)
            }
            seat?.let {
                if (it.seatNum >= 1000) {
                    // The lookup uses the occupant's recorded seatInfo.seatNum, which
                    // indexOfSeatNum matches in the same list.
                    updateSeatEmoji(specialSeats, it.seatInfo!!.seatNum, message.content, specialMicSeatAdapter)
                } else {
                    updateSeatEmoji(ordinarySeats, it.seatInfo!!.seatNum, message.content, micSeatAdapter)
                }
            }
        } else if (fragment.themeType == "thirtyFive") {
            ordinarySeats.firstOrNull(predicate)?.let {
                updateSeatEmoji(ordinarySeats, it.seatInfo!!.seatNum, message.content, multiSeatAdapter)
                return
            }
        }
    }

    /**
     * Matches the occupant's seatInfo.seatNum, not the seat's own seatNum, so empty seats are
     * never found. Returns -1 when there is no match.
     */
    fun indexOfSeatNum(list: List<ChatRoomMicSeat>, seatNum: Int): Int {
        for (i in list.indices) {
            if (list[i].seatInfo?.seatNum == seatNum) {
                return i
            }
        }
        return -1
    }

    /**
     * Adds one GiftUser for each occupied seat. In the fifteen-seat theme ordinary seats come
     * first, then special seats. Empty seats are skipped.
     */
    fun buildGiftUserList(): MutableList<GiftUser> {
        val list = mutableListOf<GiftUser>()
        fun add(s: ChatRoomMicSeat) {
            s.seatInfo?.let { seat ->
                list.add(
                    GiftUser(
                        uid = seat.uid,
                        avatar = seat.avatar,
                        mysteryManSimpleInfo = seat.mysteryManSimpleInfo
                    )
                )
            }
        }
        if (fragment.themeType == "fifteen_default") {
            micSeatAdapter.data.forEach { add(it) }
            specialMicSeatAdapter.data.forEach { add(it) }
        } else if (fragment.themeType == "thirtyFive") {
            multiSeatAdapter.data.forEach { add(it) }
        }
        return list
    }

    /**
     * Special seats are found by number through indexOfSpecialSeat. Ordinary seats are read by
     * position: seat 7 is item 6. An empty adapter gives null. The mute, lock, on-mic and hang-up
     * handlers run isSeatNumOutOfRange before they call this.
     */
    fun findSeatByNum(seatNum: Int): ChatRoomMicSeat? {
        if (fragment.themeType == "fifteen_default") {
            if (seatNum >= 1000) {
                return if (specialMicSeatAdapter.data.isNotEmpty()) {
                    specialMicSeatAdapter.getItem(indexOfSpecialSeat(seatNum))
                } else null
            } else {
                return if (micSeatAdapter.data.isNotEmpty()) {
                    micSeatAdapter.getItem(seatNum - 1)
                } else null
            }
        } else {
            return if (multiSeatAdapter.data.isNotEmpty()) {
                multiSeatAdapter.getItem(seatNum - 1)
            } else null
        }
    }

    /**
     * Compares the seat's own seatNum, so empty special seats can be found as well. Returns -1
     * when the number is absent.
     */
    fun indexOfSpecialSeat(seatNum: Int): Int {
        for (i in specialMicSeatAdapter.data.indices) {
            if (seatNum == specialMicSeatAdapter.data[i].seatNum) {
                return i
            }
        }
        return -1
    }

    fun getSpecialSeatData(): MutableList<ChatRoomMicSeat> {
        return specialMicSeatAdapter.data
    }

    /**
     * @Description: 更新麦位的表情
     */
    fun updateSeatEmoji(
        seats: MutableList<ChatRoomMicSeat>,
        seatNum: Int,
        emojiUrl: String?,
        adapter: BaseBindingAdapter<*, *>
    ) {
        // The index found in seats is also used for adapter.data, so both lists must keep the same
        // seat order. The "emoji" payload limits the rebind to the emoji view.
        val index = indexOfSeatNum(seats, seatNum)
        if (index == -1) return
        seats[index].emojiUrl = emojiUrl
        (adapter.data[index] as ChatRoomMicSeat).emojiUrl = emojiUrl
        adapter.notifyItemChanged(index, "emoji")
    }

    /**
     * The fifteen-seat theme refreshes ordinary seat n at position n - 1 and special seats by
     * number lookup. The thirty-five-seat theme refreshes position n - 1 in its single grid.
     */
    fun notifySeatChanged(seatNum: Int) {
        if (fragment.themeType == "fifteen_default") {
            if (seatNum >= 1000) {
                refreshSpecialSeatItem(seatNum)
            } else {
                micSeatAdapter.notifyItemChanged(seatNum - 1)
            }
        } else if (fragment.themeType == "thirtyFive") {
            multiSeatAdapter.notifyItemChanged(seatNum - 1)
        }
    }

    // 操作对应的座位
    fun updateSeatHideState(
        seats: List<ChatRoomMicSeat>,
        seatNum: Int,
        hideMic: Int,
        adapter: BaseBindingAdapter<*, *>
    ) {
        // Every seat carrying the number is updated. After that, only position seatNum - 1 of the
        // adapter is refreshed.
        for (seat in seats) {
            if (seat.seatNum == seatNum) {
                setSeatHideMic(seat, hideMic)
            }
        }
        adapter.notifyItemChanged(seatNum - 1)
    }

    // 隐藏麦位时清空麦上用户
    fun setSeatHideMic(micSeat: ChatRoomMicSeat, hideMic: Int) {
        micSeat.hideMic = hideMic
        // Value 1 removes the occupant as well. Any other value only stores the flag and keeps the
        // current occupant and lock.
        if (hideMic == 1) {
            micSeat.onMic = 0
            micSeat.seatInfo = null
        }
    }

    /**
     * The span count equals the number of special seats, so they always sit in one row. When there
     * are exactly two, the spacing decoration is added, at most once for the lifetime of the
     * component. A null or empty list empties the adapter and keeps the existing layout manager.
     */
    private fun setupSpecialSeats(superList: List<ChatRoomMicSeat>?) {
        if (superList != null && superList.isNotEmpty()) {
            val spanCount = superList.size
            roomRvSpecialSeatsInfo.layoutManager =
                GridLayoutManager(mActivity, spanCount)
            roomRvSpecialSeatsInfo.adapter = specialMicSeatAdapter
            specialMicSeatAdapter.setNewData(superList)
            if (specialMicSeatAdapter.data.size == 2 && needsDecoration) {
                needsDecoration = false
                roomRvSpecialSeatsInfo.addItemDecoration(SeatSpacingDecoration())
            }
        } else {
            specialMicSeatAdapter.setNewData(mutableListOf())
        }
    }

    /**
     * Resets the fold button and writes the new theme to roomInfo and the fragment. It then stops
     * local audio: the anchor is muted, everyone else stops publishing. The aux track and the
     * cached own seat are cleared. Next it swaps the grid, empties the special row and asks for
     * fresh seats, which micSeatsLiveData applies. It ends any ballot and leaves clear-screen
     * mode.
     */
    private fun applyThemeChange(message: RoomThemeChangeMessage) {
        expanded = true // 切换麦位模式重置缩小更多麦位
        liveIvShowFold.setImageResource(R.drawable.live_icon_show_more_close)
        when (message.themeType) {
            "fifteen_default" -> {
                liveIvShowFold.visibility = View.GONE
            }

            "thirtyFive" -> {
                liveIvShowFold.visibility = View.VISIBLE
            }
        }
        // If roomInfo is null, only fragment.themeType changes.
        fragment.roomInfo?.run {
            themeType = message.themeType
        }
        fragment.themeType = message.themeType

        if (fragment.isAnchor()) {
            LiveRoomManager2.instance.setMicrophoneMuted(true)
        } else {
            LiveRoomManager2.instance.stopPublishingStream2()
        }
        MusicPlayerManager.setAuxEnabled(false)
        LiveRoomCacheInfo.userRequirementsInfo = null

        when (message.themeType) {
            "fifteen_default" -> {
                roomRvSeatsInfo.layoutManager = GridLayoutManager(mActivity, 5)
                micSeatAdapter.setBallotMode(fragment.isVoteInProgress())
                roomRvSeatsInfo.adapter = micSeatAdapter
                setupSpecialSeats(ArrayList())
            }

            "thirtyFive" -> {
                roomRvSeatsInfo.layoutManager = GridLayoutManager(mActivity, 7)
                multiSeatAdapter.setVoteMode(fragment.isVoteInProgress())
                roomRvSeatsInfo.adapter = multiSeatAdapter
                setupSpecialSeats(ArrayList())
            }
        }
        viewModel.getMicSeats(fragment.roomId)

        cancelBallotJob()
        if (LiveRoomCacheInfo.clearScreen) {
            fragment.binding.frameRoot.setClearScreen(false)
        }
    }

    /**
     * Only the upper bound is checked here. Callers skip this while topVoteSeatIndex is -1. In the
     * fifteen-seat theme the same position is cleared in both grids, because the stored index does
     * not say which grid it came from.
     */
    fun clearTopVote(seats: MutableList<ChatRoomMicSeat>, adapter: BaseBindingAdapter<*, *>) {
        if (topVoteSeatIndex > adapter.data.size - 1) return
        (adapter.data[topVoteSeatIndex] as ChatRoomMicSeat).seatVoteInfoVo?.boolTopOne = false
        seats[topVoteSeatIndex].seatVoteInfoVo?.boolTopOne = false
        adapter.notifyItemChanged(topVoteSeatIndex, "vote")
    }

    // 更新麦位投票信息
    fun updateSeatVote(
        seats: MutableList<ChatRoomMicSeat>,
        message: VoteUpdateMessage,
        adapter: BaseBindingAdapter<*, *>
    ) {
        // When the incoming seat becomes top-one, any other seat still flagged top-one loses the
        // flag and receives a "vote" refresh at position seatNum - 1.
        if (message.boolTopOne) {
            for (node in adapter.data) {
                val seat = (node as ChatRoomMicSeat)
                if (seat.seatVoteInfoVo == null) continue
                if (seat.seatVoteInfoVo?.boolTopOne == true && seat.seatNum != message.seatNum) {
                    seat.seatVoteInfoVo?.boolTopOne = false
                    adapter.notifyItemChanged(seat.seatNum - 1, "vote")
                }
            }
        }

        // Ordinary seat n maps to index n - 1 (seat 4 is index 3). Special seats are looked up by
        // number and give -1 when absent. A seat is updated only in its own list, so the other
        // list gets -1.
        val index =
            if ((message.seatNum >= 1000) != (adapter === specialMicSeatAdapter)) -1
            else if (message.seatNum >= 1000) indexOfSpecialSeat(message.seatNum) else message.seatNum - 1

        // A -1 here means the seat belongs to the other grid or is a special seat that does not
        // exist. The call for the other grid ends here.
        if (index == -1) return

        // Guards against seat numbers beyond the loaded list, for example seat 20 when only 15
        // ordinary seats exist.
        if (index > seats.size - 1) return
        // Vote info is created on first use in both lists. The fields are then overwritten with
        // the message values, so a seat that had no votes still shows the update.
        if (seats[index].seatVoteInfoVo == null) {
            seats[index].seatVoteInfoVo = SeatVoteInfo(0, "", message.boolTopOne, message.boolAllTop)
        }
        (adapter.data[index] as ChatRoomMicSeat).run {
            if (seatVoteInfoVo == null) {
                seatVoteInfoVo = SeatVoteInfo(0, "", message.boolTopOne, message.boolAllTop)
            }
        }
        seats[index].seatVoteInfoVo?.run {
            num = message.num
            voteLevelIcon = message.voteLevelIcon
            boolTopOne = message.boolTopOne
            boolAllTop = message.boolAllTop
        }
        (adapter.data[index] as ChatRoomMicSeat).seatVoteInfoVo?.run {
            num = message.num
            voteLevelIcon = message.voteLevelIcon
            boolTopOne = message.boolTopOne
            boolAllTop = message.boolAllTop
        }
        adapter.notifyItemChanged(index, "vote")
        // Records the new top seat so the next top-one update can clear it through clearTopVote.
        if (message.boolTopOne) {
            topVoteSeatIndex = index
        }
    }

    /**
     * Special seats (1000 or above) are never out of range. For ordinary seats, examples with 15
     * loaded: seat 0 gives -1 < 0, so true; seat 17 gives 16 > 15, so true.
     */
    fun isSeatNumOutOfRange(seatNum: Int): Boolean { // 超出自定义麦位范围返回true
        if (fragment.themeType == "fifteen_default") {
            if (seatNum >= 1000) {
                return false
            } else if (seatNum - 1 > micSeatAdapter.data.size || seatNum - 1 < 0) {
                return true
            }
        } else {
            if (seatNum - 1 > multiSeatAdapter.data.size || seatNum - 1 < 0) {
                return true
            }
        }
        return false
    }

    /**
     * Does nothing until userPropInfo is loaded. Tapping an occupied seat opens the occupant's
     * personal card, unless the screen is cleared or the tap is too fast. Tapping an empty seat
     * goes down one of three paths, described on the branches below.
     */
    fun onSeatClicked(micSeat: ChatRoomMicSeat) {
        val propInfo = fragment.userPropInfo ?: return
        if (micSeat.onMic == 1) {
            if (ClickUtils.isFastClick()) return
            val seatInfo = micSeat.seatInfo
            if (seatInfo != null && !LiveRoomCacheInfo.clearScreen) {
                EventBus.getDefault().post(ShowPersonalCardEvent(seatInfo.uid))
            }
        } else {
            if (UserSession.isLoggedIn()) {
                LoginRouter.openLoginCancelable(true)
                return
            }
            // On a locked seat, only the anchor, a manager or a super manager gets the unlock
            // dialog. Any other user's tap does nothing.
            if (micSeat.lock == 1) {
                if (fragment.isAnchor() || propInfo.role == ROLE_MANAGER || propInfo.role == ROLE_SUPER_MANAGER) {
                    if (ClickUtils.isFastClick()) return
                    UnlockMicDialogFragment.newInstance(fragment.roomId, micSeat.seatNum)
                        .show(mActivity.supportFragmentManager, "unlock_seat")
                }
            } else if (!fragment.isAnchor() && propInfo.role != ROLE_MANAGER && propInfo.role != ROLE_SUPER_MANAGER) {
                // 普通麦位需已申请或房间允许自由上麦，否则不指定麦位
                val seatNum = if (micSeat.seatNum < 1000) {
                    if (fragment.userPropInfo?.applied == true) {
                        micSeat.seatNum
                    } else if (fragment.roomInfo?.freeOnMic == 1) {
                        micSeat.seatNum
                    } else {
                        -1
                    }
                } else {
                    micSeat.seatNum
                }
                // Called directly, not posted. Type 1 is always passed on this path. Example:
                // freeOnMic is 0, the user has not applied, and taps seat 5: the request carries
                // -1. A tap on special seat 1000 always carries 1000.
                upDownMicEvent(UpDownMicEvent(seatNum, 1))
            } else {
                // The anchor and managers get the operation dialog for an unlocked empty seat.
                if (ClickUtils.isFastClick()) return
                MicOperationDialogFragment.newInstance(fragment.roomId, micSeat.seatNum)
                    .show(mActivity.supportFragmentManager, "seat_op")
            }
        }
    }

    // ------------------------------------EventBus---------------------------------------------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun voteStartEvent(message: VoteStartMessage) {
        // Switches the adapters to ballot or vote mode. It then reapplies the current fold so the
        // rows grow to 88 dp.
        if (active.not()) {
            return
        }
        fragment.isVoting = true
        if (fragment.themeType == "fifteen_default") {
            micSeatAdapter.setBallotMode(true)
            specialMicSeatAdapter.setBallotMode(true)
        } else if (fragment.themeType == "thirtyFive") {
            multiSeatAdapter.setVoteMode(true)
        }
        applyFoldLayout(folded)
    }

    /**
     * In the fifteen-seat theme each message is offered to both grids. updateSeatVote returns -1
     * for the grid the seat is not in, so only one grid changes. A top-one message first clears
     * the previous top seat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun voteUpdateEvent(message: VoteUpdateMessage) {
        if (active.not()) {
            return
        }
        if (message.sendTime < lastVoteSendTime) return
        if (fragment.themeType == "fifteen_default") {
            if (message.boolTopOne && topVoteSeatIndex != -1) {// 清除上一个第一位
                clearTopVote(specialSeats, specialMicSeatAdapter)
            }
            updateSeatVote(specialSeats, message, specialMicSeatAdapter)
            if (message.boolTopOne && topVoteSeatIndex != -1) {// 清除上一个第一位
                clearTopVote(ordinarySeats, micSeatAdapter)
            }
            updateSeatVote(ordinarySeats, message, micSeatAdapter)
        } else if (fragment.themeType == "thirtyFive") {
            if (message.boolTopOne && topVoteSeatIndex != -1) {// 清除上一个第一位
                clearTopVote(ordinarySeats, multiSeatAdapter)
            }
            updateSeatVote(ordinarySeats, message, multiSeatAdapter)
        }
    }

    /**
     * Ends voting. topVoteSeatIndex is reset, vote info on the seat objects is cleared in both the
     * lists and the adapters, vote mode is switched off, and the rows go back to 72 dp with the
     * current fold kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun voteResultEvent(message: VoteRankMessage) {
        if (active.not()) {
            return
        }
        topVoteSeatIndex = -1
        fragment.isVoting = false
        if (fragment.themeType == "fifteen_default") {
            specialSeats.forEach { it.seatVoteInfoVo = null }
            ordinarySeats.forEach { it.seatVoteInfoVo = null }
            specialMicSeatAdapter.data.forEach { it.seatVoteInfoVo = null }
            specialMicSeatAdapter.setBallotMode(false)
            micSeatAdapter.data.forEach { it.seatVoteInfoVo = null }
            micSeatAdapter.setBallotMode(false)
        } else if (fragment.themeType == "thirtyFive") {
            ordinarySeats.forEach { it.seatVoteInfoVo = null }
            multiSeatAdapter.data.forEach { it.seatVoteInfoVo = null }
            multiSeatAdapter.setVoteMode(false)
        }
        applyFoldLayout(folded)
    }

    /**
     * Shows the invite dialog built from the event, on the fragment's child manager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun inviteGoMicEvent(event: InviteGoMicEvent) {
        if (active.not()) {
            return
        }
        InviteGoMicDialogFragment.newInstance(event)
            .show(fragment.childFragmentManager, "InviteGoMicDialogFragment")
    }

    /**
     * Receives both this component's own fold button posts and fold requests from elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun micSeatFoldEvent(message: MicSeatFoldEvent) {
        if (active.not()) {
            return
        }
        applyFoldLayout(message.fold)
    }

    /**
     * Unlike most handlers, this one still runs while inactive when the category is 2 or 3.
     * Category 2 stores silent as 1 or 0. Category 3 stores forceMic as a boolean. When the event
     * targets the local user, the engine mute and the cached own seat change first, then the
     * displayed seat is updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun muteMicEvent(event: MicMuteEvent) {
        if (active.not() && event.category != 2 && event.category != 3) {
            return
        }
        if (isSeatNumOutOfRange(event.seatNum)) return
        val myUid = UserSession.userInfo?.uid
        if (myUid != null) {
            if (event.uid == myUid) {
                LiveRoomManager2.instance.setMicrophoneMuted(event.isMute)
                if (event.category == 2) {
                    LiveRoomCacheInfo.userRequirementsInfo?.seatInfo?.silent = if (event.isMute) 1 else 0
                } else if (event.category == 3) {
                    LiveRoomCacheInfo.userRequirementsInfo?.seatInfo?.forceMic = event.isMute
                }
            }
        }
        findSeatByNum(event.seatNum)?.let {
            if (event.category == 2) {
                it.seatInfo?.silent = if (event.isMute) 1 else 0
            } else if (event.category == 3) {
                it.seatInfo?.forceMic = event.isMute
            }
            notifySeatChanged(event.seatNum)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mysteriousRevealEvent(event: MysteriousRevealEvent) {
        if (active.not()) {
            return
        }
    }

    /**
     * Empties the seat and sets its lock to the event status. Categories 2 and 3 pass the active
     * check, as in muteMicEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSeatLockEvent(event: LockSeatEvent) {
        if (active.not() && event.category != 2 && event.category != 3) {
            return
        }
        if (isSeatNumOutOfRange(event.seatNum)) return
        findSeatByNum(event.seatNum)?.let {
            it.onMic = 0
            it.seatNum = event.seatNum
            it.lock = event.status
            it.seatInfo = null
            notifySeatChanged(event.seatNum)
        }
    }

    /**
     * The first call inflates the stub, and the inflate listener builds SeatsEditComponent. Later
     * calls pass the current ordinarySeats to showSeats.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSeatsEditEvent(event: SeatMicEditEvent) {
        if (active.not()) {
            return
        }
        if (seatEditView == null) {
            seatEditVs.inflate()
        } else {
            seatsEditComponent.showSeats(ordinarySeats)
        }
    }

    /**
     * Does nothing unless the activity's permission check passes. The anchor reuses the cached
     * stream id. Other users get one generated from their uid, or from 0 when logged out.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun upDownMicEvent(event: UpDownMicEvent) {
        if (active.not()) {
            return
        }
        if (mActivity.checkPermission()) {
            val streamId = if (fragment.isAnchor()) {
                LiveRoomCacheInfo.selfStreamId
            } else {
                LiveRoomManager2.instance.getStreamService().generateStreamId(UserSession.userInfo?.uid ?: 0)
            }
            viewModel.seatUpOrDown(streamId, fragment.roomId, event.seatId, event.type)
        }
    }

    /**
     * Places a user on a seat. The user is first removed from any other seat. A new seatInfo is
     * built from the event. Vote info is copied only when its count is positive. When the user is
     * the local one, mute follows forceMic, the seat is cached, the in-mic flag is set, publishing
     * with sound listening starts, and the aux track and normal screen mode are restored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userOnMicEvent(event: UserOnMicEvent) {
        if (active.not() && event.category != 2 && event.category != 3) {
            return
        }
        if (isSeatNumOutOfRange(event.seatNum)) return
        removeUserFromSeats(event.uid)
        findSeatByNum(event.seatNum)?.let { seat ->
            seat.onMic = 1
            seat.seatNum = event.seatNum
            seat.lock = 0
            val s = event.zegoPlayCdnUrl?.takeIf { it.isNotEmpty() } ?: ""
            val avatar = event.avatar ?: ""
            val seatInfo = ChatRoomMicSeatInfo(
                0, event.uid, event.nickName, avatar, 1, 0, true, event.headFrame, 0,
                event.streamId, 0, s, event.seatNum, event.role, false, event.forceMic == 1,
                mysteryManSimpleInfo = event.mysteryManSimpleInfo
            )
            seat.seatInfo = seatInfo
            event.seatVoteInfoVo?.let { vote ->
                if (vote.num > 0) {
                    seat.seatInfo?.seatVoteInfoVo = SeatVoteInfo(
                        num = vote.num,
                        voteLevelIcon = vote.voteLevelIcon,
                        boolTopOne = vote.boolTopOne,
                        boolAllTop = vote.boolAllTop
                    )
                    seat.seatVoteInfoVo = seat.seatInfo?.seatVoteInfoVo
                }
            }
            notifySeatChanged(event.seatNum)

            val myUid = UserSession.userInfo?.uid
            if (myUid != null) {
                if (event.uid == myUid) {
                    LiveRoomManager2.instance.setMicrophoneMuted(event.forceMic == 1)
                    LiveRoomCacheInfo.userRequirementsInfo = seat
                    fragment.setInMic(true)
                    // The anchor publishes on the cached stream id. Other users use the stream id
                    // carried by the event.
                    val streamId = if (fragment.isAnchor()) LiveRoomCacheInfo.selfStreamId else event.streamId
                    listenSoundLevel(streamId, event.uid)

                    LiveRoomManager2.instance.setAuthInfo(streamId, event.zegoPlayCdnUrl)
                    MusicPlayerManager.setAuxEnabled(true)
                    if (LiveRoomCacheInfo.clearScreen) {
                        fragment.binding.frameRoot.setClearScreen(false)
                    }
                }
            }
        }
        // For the AGORA_TYPE engine, the speaker follows the bottom bar's voice-muted flag. The
        // elvis return leaves the handler silently when the function layer or bottom bar is null.
        val myUid = UserSession.userInfo?.uid
        if (myUid != null) {
            if (event.uid == myUid && LiveRoomCacheInfo.voiceVideoType == AGORA_TYPE) {
                LiveRoomManager2.instance.setSpeakerEnabled(fragment.getFunctionLayer()?.bottomBarOrNull?.isVoiceMuted
                    ?: return)
            }
        }
    }

    /**
     * A local preview of adding or removing a special seat: localEdit is true and clearSeat is
     * false, so the occupant is not touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun preViewSpecialSeatEvent(event: PreViewSpecialSeatEvent) {
        if (active.not()) {
            return
        }
        updateSpecialSeat(event.status, event.seatType, false, true)
    }

    /**
     * A theme message with messageId 0 is applied only when hostTakeController is set. Any
     * non-zero messageId is always applied.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun roomThemeChangeEvent(message: RoomThemeChangeMessage) {
        if (active.not()) {
            return
        }
        if (message.messageId == 0 && message.hostTakeController) {
            applyThemeChange(message)
        } else if (message.messageId != 0) {
            applyThemeChange(message)
        }
    }

    /**
     * Passes every received message to handleSeatMessage; there is no type check at this point.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveBigEmoji(message: NewMessageReceive) {
        if (active.not()) {
            return
        }
        handleSeatMessage(message.message)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun newMessageSend(event: NewMessageSent) {
        if (active.not()) {
            return
        }
        // Sent messages are shown on the seat only when they are big emoji.
        if (event.message.type != MESSAGE_TYPE_BIG_EMOJI) return
        handleSeatMessage(event.message)
    }

    /**
     * When the hung-up user is the local one, the in-mic flag is cleared and local audio stops:
     * the anchor is muted, others stop publishing. A toast appears when someone else did it. For
     * any other user, only that user's stream stops playing. The seat is then emptied and
     * unlocked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hangupLianMaiEvent(event: HangupLianMaiEvent) {
        if (active.not() && event.category != 2 && event.category != 3) {
            return
        }
        if (isSeatNumOutOfRange(event.seatNum)) return
        if (UserSession.userInfo?.uid == event.uid) {
            fragment.setInMic(false)
            if (event.uid != event.operateUid) {
                ContextUtils.showToastRes(
                    fragment.hostActivity, R.string.live_host_disconnect_you
                )
            }
            if (fragment.isAnchor()) {
                LiveRoomManager2.instance.setMicrophoneMuted(true)
            } else {
                LiveRoomManager2.instance.stopPublishingStream2()
            }
            LiveRoomCacheInfo.userRequirementsInfo = null
            MusicPlayerManager.setAuxEnabled(false)
        } else {
            LiveRoomManager2.instance.stopPlayingStream2(event.streamId)
        }

        if (event.seatNum - 1 >= 0) {
            findSeatByNum(event.seatNum)?.apply {
                onMic = 0
                seatNum = event.seatNum
                lock = 0
                seatInfo = null
                notifySeatChanged(event.seatNum)
            }
        }
        val myUid = UserSession.userInfo?.uid
        if (myUid != null) {
            if (event.uid == myUid && LiveRoomCacheInfo.voiceVideoType == AGORA_TYPE) {
                LiveRoomManager2.instance.setSpeakerEnabled(fragment.getFunctionLayer()?.bottomBarOrNull?.isVoiceMuted
                    ?: return)
            }
        }

    }

    /**
     * Starts only when status is 0. The job runs in a new MainScope and does not depend on the
     * active flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun ballotStartEvent(ballotInfo: BallotStartEvent) {
        if (ballotInfo.status == 0) { // 开始抽签
            ballotJob = MainScope().launch {
                ballotSequence(ballotInfo)
            }
        }
    }

    /**
     * Refreshes every special-grid position whose seatNum matches; there is no early exit.
     */
    fun refreshSpecialSeatItem(seatNum: Int) {
        val data = specialMicSeatAdapter.data
        for (i in data.indices) {
            if (seatNum == data[i].seatNum) {
                specialMicSeatAdapter.notifyItemChanged(i)
            }
        }
    }

    /**
     * Rebuilds hide states for seat ids 1 to 35 from the hidden-id list. Example: ["3", "10"]
     * gives seats 3 and 10 status 1 and all others 0. Each known seat's hide flag is then applied.
     * If the local user sits on a newly hidden seat, their audio stops first. Any ballot is ended
     * at the end.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun seatsEditResultEvent(message: SeatsEditResultMessage) {
        if (active.not()) {
            return
        }
        val seatHideList = message.seatHideList
        val newList = mutableListOf<SeatEditItemInfo>()
        for (i in 1..35) {
            newList.add(SeatEditItemInfo(i, 0))
        }
        for (i in seatHideList.indices) {
            for (j in newList.indices) {
                // toInt throws NumberFormatException if an entry is not a valid integer.
                if (seatHideList[i].toInt() == newList[j].seatId) {
                    newList[j].seatStatus = 1
                }
            }
        }
        for (sinfo in newList) {
            // Nothing is applied while no seat list is loaded. Seat id n is read at index n - 1,
            // so ids past the loaded list (16 to 35 in the fifteen-seat layout) are skipped.
            if (sinfo.seatId <= ordinarySeats.size) {
                // Hiding the anchor's seat only mutes the anchor. Other users stop publishing,
                // leave the mic and get the microphone indicator hidden.
                if (ordinarySeats[sinfo.seatId - 1].seatInfo?.uid == UserSession.userInfo?.uid && sinfo.seatStatus == 1) {
                    if (fragment.isAnchor()) {
                        LiveRoomManager2.instance.setMicrophoneMuted(true)
                    } else {
                        LiveRoomManager2.instance.stopPublishingStream2()
                        fragment.setInMic(false)
                        EventBus.getDefault().post(ShowMicPhoneEvent(false))
                    }
                    MusicPlayerManager.setAuxEnabled(false)
                    LiveRoomCacheInfo.userRequirementsInfo = null
                }

                updateSeatHideStateBySeatNum(sinfo.seatId, sinfo.seatStatus)
                // This runs once per seat in the loop, so MicUsersUpdateEvent can be posted up to
                // 35 times for a single edit.
                refreshMicUsers()
                // 停止动画状态
                refreshSeatSpeaking(sinfo.seatId)
            }
        }
        cancelBallotJob()
    }

    /**
     * In the fifteen-seat theme, special numbers are ignored. Other theme values do nothing.
     */
    fun updateSeatHideStateBySeatNum(seatNum: Int, hideMic: Int) {
        when (fragment.themeType) {
            "fifteen_default" -> if (seatNum < 1000) {
                updateSeatHideState(ordinarySeats, seatNum, hideMic, micSeatAdapter)
            }
            "thirtyFive" -> updateSeatHideState(ordinarySeats, seatNum, hideMic, multiSeatAdapter)
        }
    }

    /**
     * The event's seat number picks the grid. The first seat occupied by targetUid gets the new
     * role and a "userIdentity" refresh. In the fifteen-seat theme, a user whose seat is in the
     * grid that was not picked is not updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setAdminMessage(event: SetManagerEvent) {
        if (active.not()) {
            return
        }

        if (fragment.themeType == "fifteen_default") {
            val adapter = if (event.seatNum >= 1000) specialMicSeatAdapter else micSeatAdapter
            for (i in adapter.data.indices) {
                val seat = adapter.getItem(i) as ChatRoomMicSeat
                seat.seatInfo?.let {
                    if (it.uid == event.targetUid) {
                        seat.seatInfo?.role = event.status
                        adapter.notifyItemChanged(i, "userIdentity")
                        return
                    }
                }
            }
        } else if (fragment.themeType == "thirtyFive") {
            for (i in multiSeatAdapter.data.indices) {
                val seat = multiSeatAdapter.getItem(i) as ChatRoomMicSeat
                seat.seatInfo?.let {
                    if (it.uid == event.targetUid) {
                        seat.seatInfo?.role = event.status
                        multiSeatAdapter.notifyItemChanged(i, "userIdentity")
                        return
                    }
                }
            }
        }
    }

    /**
     * Removes the first preview seat (preSeats true) when the editor closes. The span is then
     * reset: 2 for two seats, 1 otherwise. Setting the adapter again rebinds the remaining seats.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun specialSeatsEditDismissEvent(event: SpecialSeatsEditDismissEvent) {
        if (active.not()) {
            return
        }
        for (i in specialMicSeatAdapter.data.indices) {
            if (specialMicSeatAdapter.data[i].preSeats != null) {
                if (specialMicSeatAdapter.data[i].preSeats == true) {
                    specialMicSeatAdapter.data.removeAt(i)
                    break
                }
            }
        }
        val spanCount = if (specialMicSeatAdapter.data.size == 2) {
            2
        } else {
            1
        }
        roomRvSpecialSeatsInfo.layoutManager =
            GridLayoutManager(mActivity, spanCount)
        roomRvSpecialSeatsInfo.itemAnimator = null
        roomRvSpecialSeatsInfo.adapter = specialMicSeatAdapter
        if (specialMicSeatAdapter.data.size == 2 && needsDecoration) {
            needsDecoration = false
            roomRvSpecialSeatsInfo.addItemDecoration(SeatSpacingDecorationC())
        }
    }

    /**
     * Status 1 adds a special seat: type 1 becomes seat 1000 at the front, any other type becomes
     * seat 1001 at the end. The method returns early if that number already exists. Any other
     * status removes the matching seat, with type 1 selecting 1000 and type 2 selecting 1001. Both
     * paths end by resetting the span and the adapter.
     */
    fun updateSpecialSeat(status: Int, seatType: Int, clearSeat: Boolean, localEdit: Boolean) {
        if (status == 1) {// 编辑麦位添加
            val seatNum = if (seatType == 1) {
                1000
            } else {
                1001
            }
            if (specialMicSeatAdapter.data.isNotEmpty()) {
                for (i in specialMicSeatAdapter.data.indices) {
                    val special: ChatRoomMicSeat = specialMicSeatAdapter.data[i]
                    if (special.seatNum == seatNum) return
                }
            }
            val specialSeat = ChatRoomMicSeat(0, seatNum, 0, 0, preSeats = localEdit)
            // An anchor confirmation (localEdit false) first drops every preview seat, so the
            // confirmed seat does not sit next to its own preview.
            if (fragment.isAnchor() && !localEdit) {// 编辑麦位隐藏，主播开启麦位后重置数据
                val newDatas = mutableListOf<ChatRoomMicSeat>()
                for (special in specialMicSeatAdapter.data) {
                    if (special.preSeats != null) { // 编辑麦位数据
                        if (special.preSeats == true) {
                            continue
                        }
                    }
                    newDatas.add(special)
                }
                specialMicSeatAdapter.setNewData(newDatas)
            }

            if (seatType == 1) {
                specialMicSeatAdapter.addData(0, specialSeat)
            } else {
                specialMicSeatAdapter.addData(specialSeat)
            }
        } else {// 编辑麦位隐藏
            var index = -1
            var newSeat: ChatRoomMicSeat? = null
            for (i in specialMicSeatAdapter.data.indices) {
                val seat = specialMicSeatAdapter.data[i]
                if (seat.seatNum == 1000 && seatType == 1) {
                    index = i
                    newSeat = seat
                }
                if (seat.seatNum == 1001 && seatType == 2) {
                    index = i
                    newSeat = seat
                }
            }
            // Nothing is removed when no seat matches. With clearSeat, a local user sitting on the
            // seat first loses mic, publishing, the aux track and the cached seat.
            newSeat?.let {
                if (clearSeat) {
                    // 清除特殊麦位用户数据
                    it.seatInfo?.let { data ->
                        if (UserSession.userInfo?.uid == data.uid) {
                            fragment.setInMic(false)
                            if (fragment.isAnchor()) {
                                LiveRoomManager2.instance.setMicrophoneMuted(true)
                            } else {
                                LiveRoomManager2.instance.stopPublishingStream2()
                            }
                            MusicPlayerManager.setAuxEnabled(false)
                            LiveRoomCacheInfo.userRequirementsInfo = null
                        }
                    }
                }

                specialMicSeatAdapter.data.removeAt(index)
                specialMicSeatAdapter.notifyItemChanged(index)
            }
        }
        // Two special seats share a two-column row. One or none use a single column.
        val spanCount = if (specialMicSeatAdapter.data.size == 2) {
            2
        } else {
            1
        }
        roomRvSpecialSeatsInfo.layoutManager =
            GridLayoutManager(mActivity, spanCount)
        roomRvSpecialSeatsInfo.itemAnimator = null
        roomRvSpecialSeatsInfo.adapter = specialMicSeatAdapter
        if (specialMicSeatAdapter.data.size == 2 && needsDecoration) {
            needsDecoration = false
            // Same offsets as the base decoration. Because needsDecoration is shared, none is
            // added here if another path already added one.
            roomRvSpecialSeatsInfo.addItemDecoration(SeatSpacingDecorationB())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun specialSeatEditEvent(event: SpecialSeatEditEvent) {
        if (active.not()) {
            return
        }
        // 添加特殊麦位判断是否是预览数据，预览时需要添加虚拟数据
        if (event.status == 1) {
            // When a preview seat with the same number exists, it is marked as confirmed.
            // updateSpecialSeat then meets the duplicate check and returns early, so the seat
            // stays where it is.
            val seatNum = if (event.seatType == 1) {
                1000
            } else {
                1001
            }
            for (special in specialMicSeatAdapter.data) {
                if (special.seatNum == seatNum) {
                    special.preSeats = false
                }
            }
        }
        updateSpecialSeat(event.status, event.seatType, true, false)
    }

    // 更新缩小更多麦位时说话状态，需要更新ui动画状态
    fun refreshSeatSpeaking(seatId: Int, speaking: Boolean = false) {
        // Only the thirty-five-seat editor shows speaking state, and only while its view is
        // visible.
        if (fragment.themeType != "thirtyFive") return
        seatEditView?.let {
            if (it.visibility == View.VISIBLE) {
                seatsEditComponent.updateSeatSpeaking(seatId, speaking)
            }
        }
    }

    // 更新当前麦上用户数据
    fun refreshMicUsers() {
        // Collects only ordinary seats with onMic 1. Special seats are never listed.
        micUsers.clear()
        val userList = ArrayList<ChatRoomMicSeat>()
        ordinarySeats.forEach {
            if (it.onMic == 1) {
                userList.add(it)
            }
        }
        micUsers.addAll(userList)
        EventBus.getDefault().post(MicUsersUpdateEvent(micUsers))
    }

    // 更新麦位抽签标记
    private fun setSeatShowBallot(seatIndex: Int, showBallot: Boolean) {
        // Marks one ordinary-grid position for the ballot cursor. Indices past the end are
        // ignored; the index is 0-based, one less than the seat number.
        val adapter = if (fragment.themeType ==
            "thirtyFive"
        ) multiSeatAdapter else micSeatAdapter
        if (adapter.data.size <= seatIndex) {
            return
        }
        val seat = adapter.getItem(seatIndex) as ChatRoomMicSeat
        seat.showBallot = showBallot
        adapter.notifyItemChanged(seatIndex)
    }

    /**
     * fragment.vipLevel is used as the theme index for all three adapters. The isInitialized
     * guards let this run safely before initViews.
     */
    fun updateAdapterMode() {
        val themeIndex = fragment.vipLevel
        if (this::specialMicSeatAdapter.isInitialized) {
            specialMicSeatAdapter.setThemeIndex(themeIndex)
        }
        if (this::micSeatAdapter.isInitialized) {
            micSeatAdapter.setThemeIndex(themeIndex)
        }
        if (this::multiSeatAdapter.isInitialized) {
            multiSeatAdapter.setSeatStyle(themeIndex)
        }
    }

    // 两个特殊麦位之间留出间距
    private open class SeatSpacingDecoration : RecyclerView.ItemDecoration() {
        /**
         * Adds 10 dp of space: on the right of position 0 and on the left of every other item.
         * With two seats the gap is 20 dp, which is 60 px at density 3.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val halfSpace = (view.resources.displayMetrics.density * 10).toInt()
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.right = halfSpace
            } else {
                outRect.left = halfSpace
            }
        }
    }

    /**
     * Same offsets as SeatSpacingDecoration; updateSpecialSeat adds this one.
     */
    private class SeatSpacingDecorationB : SeatSpacingDecoration()

    /**
     * Same offsets as SeatSpacingDecoration; specialSeatsEditDismissEvent adds this one.
     */
    private class SeatSpacingDecorationC : SeatSpacingDecoration()
}
