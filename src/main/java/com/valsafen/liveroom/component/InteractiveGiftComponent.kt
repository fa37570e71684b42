/*
 * Turns interactive gift events from the room's event bus into on-screen gift animations that play
 * one at a time. Incoming events are filtered by the component's active flag, clear-screen mode
 * and the user's per-uid effect preferences, then appended to giftQueue. When nothing is playing,
 * a main-thread message 998 starts the queue head. The handler picks a layout-specific method by
 * room type and by which PK view is visible; that method measures window positions of the sender's
 * avatar and of the target avatars, builds a DynamicEffect list and passes it to
 * giftView.showEffects. The head is popped on InteractiveFinishRunEvent, which also starts the
 * next entry, and theme changes reset the view and empty the queue.
 */
package com.valsafen.liveroom.component

import com.valsafen.liveroom.widget.PartyItemLayout
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.user.UserSession
import com.valsafen.base.core.BaseComponent
import com.valsafen.common.model.InterActiveGiftEvent
import com.valsafen.common.model.RoomGiftEvent
import com.valsafen.common.utils.PrefsHelper
import com.valsafen.liveroom.R
import com.valsafen.liveroom.entity.DynamicEffect
import com.valsafen.liveroom.entity.InteractiveFinishRunEvent
import com.valsafen.liveroom.entity.RoomThemeChangeMessage
import com.valsafen.liveroom.view.LiveRoomActivity
import com.valsafen.liveroom.view.LiveRoomFragment
import com.valsafen.liveroom.widget.InteractiveGiftView
import com.valsafen.network.business.entity.liveroom.ChatRoomMicSeat
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import java.lang.ref.WeakReference
import java.util.LinkedList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Room layout state is read from fragment (room type, theme type, seat adapters, PK, team PK and
 * party components) only when an effect starts, not when its event arrives. Positions therefore
 * match the screen at play time, and a gift queued under one layout plays against whatever layout
 * is current when it reaches the head.
 */
class InteractiveGiftComponent(
    val contentView: View,
    private val fragment: LiveRoomFragment
) : BaseComponent() {

    /**
     * Looked up from contentView in onCreate, so it is null before that or when the layout has no
     * view with this id. It draws every effect, and its isShowing state decides whether a newly
     * queued or newly exposed head may start right away.
     */
    var giftView: com.valsafen.liveroom.widget.InteractiveGiftView? = null
    /**
     * First-in, first-out list touched only on the main thread, because the subscribers use
     * ThreadMode.MAIN and the handler uses the main looper. The head is the entry being played or
     * about to be played, so a size of 1 right after an offer means nothing was waiting before it.
     */
    private val giftQueue by lazy { LinkedList<InterActiveGiftEvent>() }
    /**
     * Created on first use; it posts to the main looper, so message 998 is always handled on the
     * UI thread, after the current event callback returns.
     */
    private val handler by lazy { GiftHandler(this) }

    var activity: LiveRoomActivity? = null

    private fun findGiftView() {
        giftView = contentView.findViewById(R.id.interactive_gift_view)
    }

    /**
     * Unregistering first means no bus event can enqueue or start an effect after the view has
     * been reset. The queue itself is left as it is.
     */
    override fun onDestroy(lifecycleOwner: LifecycleOwner) {
        EventBus.getDefault().unregister(this@InteractiveGiftComponent)
        giftView?.reset()
    }

    override fun onHidden(lifecycleOwner: LifecycleOwner) {
    }

    override fun onVisible(lifecycleOwner: LifecycleOwner) {
    }

    /**
     * The steps run in this order so that activity and giftView are set before registration lets
     * any subscriber run; the subscribers call giftView?.isShowing() and need the view to exist.
     */
    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        this@InteractiveGiftComponent.activity = fragment.hostActivity
        findGiftView()
        EventBus.getDefault().register(this@InteractiveGiftComponent)
    }

    /**
     * Holds the component only through a WeakReference, so a message still pending in the main
     * looper does not keep a destroyed component and its fragment reachable.
     */
    class GiftHandler(component: InteractiveGiftComponent)
        : Handler(Looper.getMainLooper()) {
        private val componentRef = WeakReference(component)

        override fun handleMessage(msg: Message) {
            // If the component has already been collected, the message is dropped without touching
            // any queue.
            val component = componentRef.get() ?: return
            when (msg.what) {
                // Only what value 998 is acted on; a message with any other what value does
                // nothing.
                998 -> {
                    // The head is only peeked here. It stays in the queue while its effect plays,
                    // and is popped when InteractiveFinishRunEvent arrives, or by skipHead when no
                    // effect can start. An empty queue ends the message with no effect.
                    val event = component.giftQueue.peekFirst() ?: return
                    // Live state 1 picks the PK layout, then team PK, then LianMai, by which PK
                    // view is visible. State 2 uses mic seats and state 3 uses party seats. For
                    // any other state no effect starts and the head is dropped.
                    when (component.fragment.roomType) {
                        1 -> {
                            val pkView = component.fragment.getPkView()
                            val teamPkView = component.fragment.getTeamPkView()
                            // When both PK views are visible, the plain PK layout wins because it
                            // is tested first. For example, with pkView VISIBLE and teamPkView
                            // VISIBLE, showPkGift runs and showTeamPkGift does not.
                            if ((pkView != null && pkView.visibility == View.VISIBLE) || (teamPkView != null && teamPkView.visibility == View.VISIBLE)){
                                if (pkView != null && pkView.visibility == View.VISIBLE){
                                    component.showPkGift(event)
                                }else{
                                    if (teamPkView != null && teamPkView.visibility == View.VISIBLE){
                                        component.showTeamPkGift(event)
                                    }
                                }
                            }else{
                                // This runs when neither PK view exists or neither is VISIBLE
                                // (INVISIBLE and GONE both count as not visible).
                                component.showLianMaiGift(event)
                            }
                        }
                        2 -> component.showMicSeatGift(event)
                        3 -> component.showPartyGift(event)
                        else -> component.skipHead()
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftEvent(giftEvent: RoomGiftEvent) {
        // active is inherited from BaseComponent, and every subscriber here checks it first, so
        // events that arrive while the component is inactive are dropped rather than kept for
        // later.
        if (!active) return
        // Only gifts flagged as interactive get an animation here. Other room gifts are left to
        // whatever else handles RoomGiftEvent.
        if (!giftEvent.interactiveGift) {
            return
        }
        // The RoomGiftEvent is copied into the queue's own event type. A null path becomes an
        // empty string and null target lists become empty lists, so later loops over targetUidList
        // never see null. singleGiftNum fills two constructor slots, and roomId is narrowed with
        // toInt().
        val event = InterActiveGiftEvent(
            giftEvent.roomId.toInt(),
            giftEvent.uid,
            giftEvent.giftImage,
            giftEvent.giftPath ?: "",
            giftEvent.singleGiftNum,
            giftEvent.sendGiftType,
            giftEvent.targetUidList ?: ArrayList(),
            giftEvent.targetNameList ?: ArrayList(),
            giftEvent.singleGiftNum
        )
        // Clear-screen mode is checked only after the event is built. In that mode the gift is
        // discarded, not held until the screen is restored.
        if (LiveRoomCacheInfo.clearScreen) return
        dispatchGiftEffect(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun roomGiftUnMicEvent(event: InterActiveGiftEvent) {
        if (!active) return
        if (LiveRoomCacheInfo.clearScreen) return
        dispatchGiftEffect(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun interactiveFinishRunEvent(message: InteractiveFinishRunEvent) {
        if (!active) return
        // This subscriber already runs on the main thread, and Activity.runOnUiThread runs its
        // block at once when called on the UI thread. The pop therefore happens before the
        // emptiness check below, and that check sees the entry after the finished one.
        fragment.hostActivity.runOnUiThread {
            if (giftQueue.isNotEmpty()) {
                giftQueue.pop()
            }
        }
        // The next entry starts only if the view reports that it is not showing. If it still is,
        // nothing is posted here and a later finish event has to move the queue on.
        if (giftQueue.isNotEmpty() && !giftView?.isShowing()!!) {
            handler.sendEmptyMessage(998)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun roomThemeChangeEvent(event: RoomThemeChangeMessage) {
        if (!active) return
        // A reset happens for any nonzero messageId, and for messageId 0 only when
        // hostTakeController is true. For example, messageId 0 with hostTakeController false
        // leaves both the view and the queue untouched.
        if (event.messageId == 0 && event.hostTakeController) {
            giftView?.reset()
            // After the clear, the next enqueueGift sees size 1 and starts playing again right
            // away, so no extra restart step is needed here.
            giftQueue.clear()
        } else if (event.messageId != 0) {
            giftView?.reset()
            giftQueue.clear()
        }
    }

    /**
     * Applies the user's effect preferences before queueing. Preferences are read again for every
     * event, so a change takes effect on the next gift without re-registering.
     */
    fun dispatchGiftEffect(event: InterActiveGiftEvent) {
        // When no user is logged in, uid is 0 and the preference keys become "0_gift_effect" and
        // "0_gift_effect_me".
        val uid = UserSession.getUserInfo()?.uid ?: 0
        val showAll = PrefsHelper.getDefault()
            .getBoolean("${uid}_gift_effect", true)
        val showSelf = PrefsHelper.getDefault()
            .getBoolean("${uid}_gift_effect_me", false)
        // Both switches off drops the gift. The show-all switch defaults to true and the show-self
        // switch defaults to false when the keys are absent.
        if (!showAll && !showSelf) return
        // When show-self is on, a gift with sendGiftType 0 is kept only if the current user is one
        // of its targets; gifts with any other send type pass regardless. Example: show-self on,
        // targets [5, 7], current uid 9 → dropped even if show-all is also on; with uid 7 it is
        // queued.
        if (showSelf && event.sendGiftType == 0) {
            var isMine = false
            for (targetUid in event.targetUidList) {
                // Each entry of targetUidList goes through toInt() before being compared with the
                // session uid.
                if (targetUid.toInt() == uid) {
                    isMine = true
                    break
                }
            }
            if (!isMine) return
        }
        enqueueGift(event)
    }

    /**
     * Appends the event and starts it only if the queue was empty before. Entries added while
     * another is waiting or playing are started later by interactiveFinishRunEvent or skipHead.
     */
    fun enqueueGift(event: InterActiveGiftEvent) {
        giftQueue.offerLast(event)
        // Example: queue empty and view idle → offer gives size 1 and message 998 is posted. Queue
        // already holding one entry → size 2, nothing is posted, and the new entry waits for the
        // finish event.
        if (giftQueue.size == 1 && !giftView?.isShowing()!!) {
            handler.sendEmptyMessage(998)
        }
    }

    /**
     * Drops the head when no effect can be started for it, so the queue keeps moving without
     * waiting for a finish event that will never come. On an empty queue it does nothing.
     */
    private fun skipHead() {
        if (giftQueue.isNotEmpty()) giftQueue.pop()
        // This uses the same idle test as the other restart points, written as != true so that a
        // null giftView counts as idle.
        if (giftQueue.isNotEmpty() && giftView?.isShowing() != true) handler.sendEmptyMessage(998)
    }

    /**
     * Mic-seat layout. It finds the sender's seat avatar, builds the target list either from the
     * event or from every other occupied seat, adds one type-0 effect for each seated target, and
     * may add an audience-count target. Coordinates come from getLocationInWindow, so they are
     * relative to the window and not to this component's view.
     */
    private fun showMicSeatGift(info: InterActiveGiftEvent) {
        val dynamicEffect = ArrayList<DynamicEffect>()
        val selfUid = info.uid
        var selfX = 0
        var selfY = 0
        var selfW = 0
        var selfH = 0

        // With no mic seat component there is nothing to measure, so the head is dropped through
        // skipHead and the next entry is tried.
        val componentObj = fragment.micSeatsComponent ?: return skipHead()
        // The "fifteen_default" theme spreads seats over the special and the normal mic adapters;
        // every other theme uses the multi-seat adapter for the sender lookup.
        if (fragment.themeType == "fifteen_default") {
            val size = componentObj.specialMicSeatAdapter.data.size
            for (i in 0 until size) {
                val item = componentObj.specialMicSeatAdapter.data[i] as ChatRoomMicSeat
                if (item.seatInfo != null &&
                    item.seatInfo!!.uid != 0 &&
                    item.seatInfo!!.uid == selfUid
                ) {
                    // getViewByPosition can return null, for example when that row has no bound
                    // view. In that case the sender rectangle stays at 0,0 with size 0, and the
                    // break still ends the search.
                    val selfView = componentObj.specialMicSeatAdapter.getViewByPosition(
                        i,
                        R.id.room_iv_item_seat_avatar
                    )
                    if (selfView != null) {
                        val location = IntArray(2)
                        selfView.getLocationInWindow(location)
                        selfX = location[0]
                        selfY = location[1]
                        selfW = selfView.width
                        selfH = selfView.height
                    }
                    break
                }
            }
            // Both adapters are searched even after a match in the first one, because break only
            // leaves the current loop. If the sender appears in both, this later loop's position
            // wins.
            val size1 = componentObj.micSeatAdapter.data.size
            for (i in 0 until size1) {
                val item = componentObj.micSeatAdapter.data[i] as ChatRoomMicSeat
                if (item.seatInfo != null && item.seatInfo!!.uid != 0 && item.seatInfo!!.uid == selfUid) {
                    val selfView = componentObj.micSeatAdapter.getViewByPosition(
                        i,
                        R.id.room_iv_item_seat_avatar
                    )
                    if (selfView != null) {
                        val location = IntArray(2)
                        selfView.getLocationInWindow(location)
                        selfX = location[0]
                        selfY = location[1]
                        selfW = selfView.width
                        selfH = selfView.height
                    }
                    break
                }
            }
        } else {
            val size = componentObj.multiSeatAdapter.data.size
            for (i in 0 until size) {
                val item = componentObj.multiSeatAdapter.data[i] as ChatRoomMicSeat
                if (item.seatInfo != null && item.seatInfo!!.uid != 0 && item.seatInfo!!.uid == selfUid) {
                    val selfView = componentObj.multiSeatAdapter.getViewByPosition(
                        i,
                        R.id.room_iv_item_seat_avatar
                    )
                    if (selfView != null) {
                        val location = IntArray(2)
                        selfView.getLocationInWindow(location)
                        selfX = location[0]
                        selfY = location[1]
                        selfW = selfView.width
                        selfH = selfView.height
                    }
                    break
                }
            }
        }

        var targetIds = ArrayList<Int>()

        // For sendGiftType 0 the targets are exactly the event's list. For any other type the
        // targets are every occupied seat except the sender's, read from the adapters of the
        // current theme.
        if (info.sendGiftType == 0) {
            targetIds.addAll(info.targetUidList)
        } else {
            if (fragment.themeType == "fifteen_default") {
                var size = componentObj.micSeatAdapter.data.size
                for (i in 0 until size) {
                    val item = componentObj.micSeatAdapter.data[i] as ChatRoomMicSeat
                    if (item.seatInfo != null &&
                        item.seatInfo!!.uid != 0 &&
                        item.seatInfo!!.uid != selfUid
                    ) {
                        targetIds.add(item.seatInfo!!.uid)
                    }
                }
                size = componentObj.specialMicSeatAdapter.data.size
                for (i in 0 until size) {
                    val item = componentObj.specialMicSeatAdapter
                        .data[i] as ChatRoomMicSeat
                    if (item.seatInfo != null &&
                        item.seatInfo!!.uid != 0 &&
                        item.seatInfo!!.uid != selfUid
                    ) {
                        targetIds.add(item.seatInfo!!.uid)
                    }
                }
            } else if (fragment.themeType == "thirtyFive") {
                val size = componentObj.multiSeatAdapter.data.size
                for (i in 0 until size) {
                    val item = componentObj.multiSeatAdapter.data[i] as ChatRoomMicSeat
                    if (item.seatInfo != null &&
                        item.seatInfo!!.uid != 0 &&
                        item.seatInfo!!.uid != selfUid
                    ) {
                        targetIds.add(item.seatInfo!!.uid)
                    }
                }
            }
        }

        // All three adapters are matched against the targets whatever the theme is; adapters that
        // are not in use simply produce no match. Each match adds one type-0 effect, so a uid
        // listed twice in targetIds gets two effects.
        run {
            var size = componentObj.specialMicSeatAdapter.data.size
            for (i in 0 until size) {
                val item = componentObj.specialMicSeatAdapter
                    .data[i] as ChatRoomMicSeat
                // The seat check sits inside the loop over targets, so it is repeated once per
                // target. An empty or zero-uid seat never matches.
                var index = 0
                val size1 = targetIds.size
                while (index < size1) {
                    if (item.seatInfo != null && item.seatInfo!!.uid != 0) {
                        if (item.seatInfo!!.uid == targetIds[index]) {
                            val targetView = componentObj.specialMicSeatAdapter
                                .getViewByPosition(i, R.id.room_iv_item_seat_avatar)
                            if (targetView != null) {
                                val effect =
                                    createDefaultEffect(targetView)
                                dynamicEffect.add(effect)
                            }
                        }
                    }
                    index++
                }
            }

            size = componentObj.micSeatAdapter.data.size
            for (i in 0 until size) {
                val item = componentObj.micSeatAdapter.data[i] as ChatRoomMicSeat
                var index = 0
                val size1 = targetIds.size
                while (index < size1) {
                    if (item.seatInfo != null && item.seatInfo!!.uid != 0) {
                        if (item.seatInfo!!.uid == targetIds[index]) {
                            val targetView = componentObj.micSeatAdapter
                                .getViewByPosition(i, R.id.room_iv_item_seat_avatar)
                            if (targetView != null) {
                                dynamicEffect.add(createDefaultEffect(targetView))
                            }
                        }
                    }
                    index++
                }
            }

            size = componentObj.multiSeatAdapter.data.size
            for (i in 0 until size) {
                val item = componentObj.multiSeatAdapter.data[i] as ChatRoomMicSeat
                var index = 0
                val size1 = targetIds.size
                while (index < size1) {
                    if (item.seatInfo != null && item.seatInfo!!.uid != 0) {
                        if (item.seatInfo!!.uid == targetIds[index]) {
                            val targetView = componentObj.multiSeatAdapter
                                .getViewByPosition(i, R.id.room_iv_item_seat_avatar)
                            if (targetView != null) {
                                dynamicEffect.add(createDefaultEffect(targetView))
                            }
                        }
                    }
                    index++
                }
            }
        }

        // An audience-count target is considered for every send-to-all gift (type 1), and for any
        // other gift whose targets produced no seat effect. A component with no online-audience
        // part adds nothing.
        if (info.sendGiftType == 1 || dynamicEffect.isEmpty()) {
            val layer = fragment.getFunctionLayer()
            val audienceComponent = layer?.onlineAudienceOrNull
            if (audienceComponent != null) {
                // The number shown in the fans count view is parsed as an integer and compared
                // with the number of seated non-sender users counted below.
                val fansCount = audienceComponent.fansCountView.text.toString().toInt()

                // size ends up as the number of occupied seats not held by the sender, counted
                // from the theme's adapters.
                var size = 0
                if (fragment.themeType == "fifteen_default") {
                    var onlineNum = 0
                    var i = 0
                    val size1 = componentObj.specialMicSeatAdapter.data.size
                    while (i < size1) {
                        val item = componentObj.specialMicSeatAdapter
                            .data[i] as ChatRoomMicSeat
                        if (item.seatInfo != null &&
                            item.seatInfo!!.uid != 0 &&
                            item.seatInfo!!.uid != selfUid
                        ) {
                            onlineNum++
                        }
                        i++
                    }
                    for (i in 0 until componentObj.micSeatAdapter.data.size) {
                        val item = componentObj.micSeatAdapter.data[i] as ChatRoomMicSeat
                        if (item.seatInfo != null &&
                            item.seatInfo!!.uid != 0 &&
                            item.seatInfo!!.uid != selfUid
                        ) {
                            onlineNum++
                        }
                    }
                    size = onlineNum

                } else {
                    var onlineNum = 0

                    for (i in 0 until componentObj.multiSeatAdapter.data.size) {
                        val item = componentObj.multiSeatAdapter.data[i] as ChatRoomMicSeat
                        if (item.seatInfo != null &&
                            item.seatInfo!!.uid != 0 &&
                            item.seatInfo!!.uid != selfUid
                        ) {
                            onlineNum++
                        }
                    }
                    size = onlineNum
                }
                // In clear-screen mode the effect aims at the clear-screen view instead of the
                // fans count, so the animation still lands on a view that is on screen.
                val targetView: View =
                    (if (LiveRoomCacheInfo.clearScreen) fragment.binding
                        .liveTvClearScreen
                    else audienceComponent.fansCountView)!!
                if (fragment.themeType == "fifteen_default") {
                    // The audience target is added only when more users are watching than are
                    // seated. Example: fans count 10 with 4 other seated users → 10 > 4 → one
                    // type-1 effect at the target view; fans count 3 with 4 seated → none.
                    if (fansCount > size) {
                        val targetLoc = IntArray(2)
                        targetView.getLocationInWindow(targetLoc)
                        dynamicEffect.add(
                            DynamicEffect(
                                targetLoc[0], targetLoc[1],
                                targetView.width, targetView.height, 1
                            )
                        )
                    }
                } else {
                    if (fansCount > size) {
                        val targetLoc = IntArray(2)
                        targetView.getLocationInWindow(targetLoc)
                        dynamicEffect.add(
                            DynamicEffect(
                                targetLoc[0], targetLoc[1],
                                targetView.width, targetView.height, 1
                            )
                        )
                    }
                }
            }
        }

        // Sender coordinates are still 0 when the sender was not found on any seat. The first Int
        // argument is 1 here; the other layouts pass their own values.
        giftView?.showEffects(
            fragment, false, 1,
            selfX, selfY, selfW, selfH,
            dynamicEffect, info.giftImage, info.giftPath, info.singleGiftNum
        )
    }

    /**
     * Co-host (LianMai) layout. Video seats supply the sender and target positions, the anchor is
     * matched through the host-info avatar, and targets that cannot be placed fall back to the
     * audience-count view. A missing LianMai component skips the head.
     */
    private fun showLianMaiGift(info: InterActiveGiftEvent) {
        val dynamicEffect = ArrayList<DynamicEffect>()
        val selfUid = info.uid
        var selfX = 0
        var selfY = 0
        var selfW = 0
        var selfH = 0

        val f = fragment
        val layer = f.getFunctionLayer()
        val componentObj = f.getLianMaiComponent() ?: return skipHead()

        // The sender is searched on the video seats first. A zero uid never matches, and a null
        // view leaves the rectangle at zero.
        var size = componentObj.videoAdapter.data.size
        for (i in 0 until size) {
            val item = componentObj.videoAdapter.data[i]
            if (item.uid != 0 && item.uid == selfUid) {
                val selfView = componentObj.videoAdapter
                    .getViewByPosition(i, R.id.room_iv_item_seat_avatar)
                if (selfView != null) {
                    val location = IntArray(2)
                    selfView.getLocationInWindow(location)
                    selfX = location[0]
                    selfY = location[1]
                    selfW = selfView.width
                    selfH = selfView.height
                }
                break
            }
        }
        var isLianmai = false
        // When the sender is the anchor and host info exists, the host avatar (or the clear-screen
        // host tag) replaces any seat position. This is the only case where isLianmai becomes
        // true, and that value is passed to showEffects.
        if (selfUid == fragment.getAnchorUid2() && layer != null) {
            val hostInfoComponent = layer.hostInfoOrNull
            if (hostInfoComponent != null) {
                val targetView = (if (LiveRoomCacheInfo.clearScreen)
                    f.binding.liveIvRoomHostAvatarTag
                else
                    hostInfoComponent.getHostAvatarView())!!
                val location = IntArray(2)
                targetView.getLocationInWindow(location)
                selfX = location[0]
                selfY = location[1]
                selfW = targetView.width
                selfH = targetView.height
                isLianmai = true
            }
        }

        val targetUids = ArrayList<Int>()
        targetUids.addAll(info.targetUidList)

        // Every video seat whose uid is among the targets gets a type-2 effect; a seat whose view
        // is null is skipped.
        for (i in 0 until componentObj.videoAdapter.data.size) {
            val item = componentObj.videoAdapter.data[i]
            for (j in 0 until targetUids.size) {
                if (item.uid != 0 && item.uid == targetUids[j]) {
                    val targetView = componentObj.videoAdapter
                        .getViewByPosition(i, R.id.room_iv_item_seat_avatar)
                    if (targetView != null) {
                        val effect = createEffect(targetView, 2)
                        dynamicEffect.add(effect)
                    }
                }
            }
        }

        // Checks whether the anchor is one of the targets, because the anchor is drawn by the
        // host-info part and not by a video seat.
        var flag = false
        for (uid in targetUids) {
            if (uid == fragment.getAnchorUid2()) {
                flag = true
                break
            }
        }
        // size is the number of targets that could be placed on screen: video seats, plus one when
        // the anchor effect is added below.
        size = componentObj.videoAdapter.data.size
        if (flag && layer != null) {
            val hostInfoComponent = layer.hostInfoOrNull
            if (hostInfoComponent != null) {
                val targetView = (if (LiveRoomCacheInfo.clearScreen)
                    f.binding.liveIvRoomHostAvatarTag
                else
                    hostInfoComponent.getHostAvatarView())!!
                val effect = createEffect(targetView, 1)
                dynamicEffect.add(effect)
                size++
            }
        }

        // Example: 3 video seats, anchor targeted and host info present → size 4. Five targets
        // give 5 > 4, so the audience-count effect is appended; three targets that produced
        // effects add nothing.
        if (targetUids.size > size || dynamicEffect.size == 0) {
            dynamicEffect.addAll(createFallbackEffects())
        }

        giftView?.showEffects(
            f, isLianmai, 3,
            selfX, selfY, selfW, selfH,
            dynamicEffect, info.giftImage, info.giftPath, info.singleGiftNum
        )
    }

    /**
     * PK layout. Sender and targets can be co-host seats on either PK side, or one of the two
     * anchors shown by the PK component. Effects are type 2 for co-host seats and type 0 for
     * anchors, with the same audience-count fallback.
     */
    private fun showPkGift(info: InterActiveGiftEvent) {
        val dynamicEffect = ArrayList<DynamicEffect>()
        val selfUid = info.uid
        var selfX = 0
        var selfY = 0
        var selfW = 0
        var selfH = 0

        val pkComp = fragment.pkComponent
        val lianMaiComp = fragment.getLianMaiComponent()

        // Both PK seat adapters are searched in order. A sender found in the other side's adapter
        // overwrites a match from the self side.
        if (lianMaiComp != null) {
            for (i in 0 until lianMaiComp.selfPkAdapter.data.size) {
                val item = lianMaiComp.selfPkAdapter.data[i]
                if (item.uid != 0 && item.uid == selfUid) {
                    val selfView = lianMaiComp.selfPkAdapter
                        .getViewByPosition(i, R.id.room_iv_item_seat_avatar)
                    if (selfView != null) {
                        val location = IntArray(2)
                        selfView.getLocationInWindow(location)
                        selfX = location[0]
                        selfY = location[1]
                        selfW = selfView.width
                        selfH = selfView.height
                    }
                    break
                }
            }
            for (i in 0 until lianMaiComp.otherPkAdapter.data.size) {
                val item = lianMaiComp.otherPkAdapter.data[i]
                if (item.uid != 0 && item.uid == selfUid) {
                    val selfView = lianMaiComp.otherPkAdapter
                        .getViewByPosition(i, R.id.room_iv_item_seat_avatar)
                    if (selfView != null) {
                        val location = IntArray(2)
                        selfView.getLocationInWindow(location)
                        selfX = location[0]
                        selfY = location[1]
                        selfW = selfView.width
                        selfH = selfView.height
                    }
                    break
                }
            }
        }

        // Anchor positions are applied after the seat search, so a sender who is the room anchor
        // or the opposing PK anchor always uses the PK gift view, whatever the seats gave.
        if (pkComp != null) {
            if (selfUid == fragment.getAnchorUid2()) {
                val location = IntArray(2)
                pkComp.getHostGiftView().getLocationInWindow(location)
                selfX = location[0]
                selfY = location[1]
                selfW = pkComp.getHostGiftView().width
                selfH = pkComp.getHostGiftView().height
            }

            val pkUserInfo = fragment.pkUserInfo
            // The opposing anchor is identified through the fragment's pkUserInfo here, while the
            // target loop below reads pkUserInfo from the PK component.
            if (pkUserInfo != null && selfUid == pkUserInfo.anchorUid) {
                val location = IntArray(2)
                pkComp.getGuestGiftView().getLocationInWindow(location)
                selfX = location[0]
                selfY = location[1]
                selfW = pkComp.getGuestGiftView().width
                selfH = pkComp.getGuestGiftView().height
            }
        }

        val targetUids = ArrayList<Int>()
        targetUids.addAll(info.targetUidList)

        // Targets on either PK seat adapter get a type-2 effect. Without a LianMai component, only
        // the anchors below can be targets.
        if (lianMaiComp != null) {
            var size = lianMaiComp.selfPkAdapter.data.size
            for (i in 0 until size) {
                val item = lianMaiComp.selfPkAdapter.data[i]
                for (j in 0 until targetUids.size) {
                    if (item.uid != 0 && item.uid == targetUids[j]) {
                        val targetView = lianMaiComp.selfPkAdapter
                            .getViewByPosition(i, R.id.room_iv_item_seat_avatar)
                        if (targetView != null) {
                            val effect = createEffect(targetView, 2)
                            dynamicEffect.add(effect)
                        }
                    }
                }
            }

            size = lianMaiComp.otherPkAdapter.data.size
            for (i in 0 until size) {
                val item = lianMaiComp.otherPkAdapter.data[i]
                for (j in 0 until targetUids.size) {
                    if (item.uid != 0 && item.uid == targetUids[j]) {
                        val targetView = lianMaiComp.otherPkAdapter
                            .getViewByPosition(i, R.id.room_iv_item_seat_avatar)
                        if (targetView != null) {
                            val effect = createEffect(targetView, 2)
                            dynamicEffect.add(effect)
                        }
                    }
                }
            }
        }

        // The two anchors plus all co-host seats on both sides. Example: 3 seats on each side →
        // size 8, so a gift with 9 targets also gets the audience-count effect.
        var size = if (lianMaiComp != null) {
            2 + lianMaiComp.selfPkAdapter.data.size + lianMaiComp.otherPkAdapter.data.size
        } else {
            2
        }

        // Each target uid is compared with both anchors; a match adds a type-0 effect at that
        // anchor's gift view. The opposing anchor is matched only when its uid is nonzero.
        if (pkComp != null) {
            for (i in 0 until targetUids.size) {
                val uid = targetUids.get(i)
                if (uid == fragment.getAnchorUid2()) {
                    val effect = createDefaultEffect(pkComp.getHostGiftView())
                    dynamicEffect.add(effect)
                }

                if (pkComp.pkUserInfo != null) {
                    if (pkComp.pkUserInfo!!.anchorUid != 0 && uid == pkComp.pkUserInfo!!.anchorUid) {
                        val effect = createDefaultEffect(pkComp.getGuestGiftView())
                        dynamicEffect.add(effect)
                    }
                }
            }
        }


        // The audience target is added when there are more targets than possible on-screen places,
        // or when no effect could be placed at all.
        if (targetUids.size > size || dynamicEffect.isEmpty()) {
            dynamicEffect.addAll(createFallbackEffects())
        }

        giftView?.showEffects(
            fragment,false, 3,
            selfX,selfY, selfW, selfH,
            dynamicEffect, info.giftImage,info.giftPath,info.singleGiftNum
        )
    }

    /**
     * Team PK layout. Each side has a one-member, two-member or three-member layout chosen by its
     * team size; the sender is found in those layouts and then each target is matched against
     * them. Only type-0 effects are made from seats, and the audience-count fallback follows.
     */
    private fun showTeamPkGift(info: InterActiveGiftEvent) {

        val dynamicEffect = ArrayList<DynamicEffect>()

        val selfUid = info.uid
        var selfX = 0
        var selfY = 0
        var selfW = 0
        var selfH = 0

        val teamPkComp = fragment.getTeamPkComponent()

        val targetUids = ArrayList<Int>()
        targetUids.addAll(info.targetUidList)

        // Without a team PK component the head is skipped, so the queue moves on to the next
        // entry.
        if (teamPkComp == null) {
            return skipHead()
        }
        val model = teamPkComp.getTeamList()
        if (model.isEmpty()) {
            return
        }
        // A team list with only one entry gives team2Size 0, so the right side uses its
        // single-member layout. A null member list counts as 0.
        val team1Size =
            if (model[0].teamMemberList != null) model[0].teamMemberList!!.size else 0
        val team2Size =
            if (model.size == 1) 0 else if (model[1].teamMemberList != null) model[1].teamMemberList!!.size else 0
        var team1Uid = 0
        var team2Uid = 0

        // Sizes 0 and 1 use the single-member layout, 2 uses the two-member layout, and 3 or more
        // use the three-member layout, so members beyond the third are never matched.
        when (team1Size) {
            0, 1 -> {

                // The uid comes from the member bound to the layout; if none is bound yet, the
                // first member of the model's list is used, or 0 when the list is empty.
                if (teamPkComp.leftMember1Layout.teamMemberInfo == null) {
                    team1Uid = model[0].teamMemberList?.firstOrNull()?.uid ?: 0
                } else {
                    team1Uid = teamPkComp.leftMember1Layout.teamMemberInfo!!.uid
                }
                if (team1Uid != 0 && team1Uid == selfUid) {
                    val team1Location = IntArray(2)
                    teamPkComp.leftMember1Layout.viewBinding.giftView.getLocationInWindow(team1Location)
                    selfX = team1Location[0]
                    selfY = team1Location[1]
                    selfW = teamPkComp.leftMember1Layout.viewBinding.giftView.width
                    selfH = teamPkComp.leftMember1Layout.viewBinding.giftView.height
                }
            }
            2 -> {

                val team1MemberList = teamPkComp.leftMember2Layout.listMembers
                if (team1MemberList != null) {
                    if (!team1MemberList.isEmpty()) {
                        if (teamPkComp.leftMember2Layout.viewBinding.liveFlPkMember1.teamMemberInfo == null) {
                            team1Uid = model[0].teamMemberList!![0].uid
                        } else {
                            team1Uid =
                                teamPkComp.leftMember2Layout.viewBinding.liveFlPkMember1.teamMemberInfo!!.uid
                        }
                        if (team1Uid != 0 && team1Uid == selfUid) {
                            val team1Location = IntArray(2)
                            teamPkComp.leftMember2Layout.viewBinding.liveFlPkMember1.viewBinding.giftView.getLocationInWindow(team1Location)
                            selfX = team1Location[0]
                            selfY = team1Location[1]
                            selfW = teamPkComp.leftMember2Layout.viewBinding.liveFlPkMember1.viewBinding.giftView.width
                            selfH =
                                teamPkComp.leftMember2Layout.viewBinding.liveFlPkMember1.viewBinding.giftView.height
                        }
                    }
                    // The second slot is checked only when the layout's member list holds at least
                    // two entries, and only against its bound member info.
                    if (team1MemberList.size >= 2) {
                        var viewBind = teamPkComp.leftMember2Layout.viewBinding.liveFlPkMember2
                        if (viewBind.teamMemberInfo != null && viewBind.teamMemberInfo!!.uid != 0 && viewBind.teamMemberInfo!!.uid == selfUid) {
                            val team1Location = IntArray(2)
                            viewBind.viewBinding.giftView.getLocationInWindow(team1Location)
                            selfX = team1Location[0]
                            selfY = team1Location[1]
                            selfW = viewBind.viewBinding.giftView.width
                            selfH = viewBind.viewBinding.giftView.height
                        }
                    }
                }
            }
            else -> {

                val team1MemberList = teamPkComp.leftMember3Layout.listMembers
                if (team1MemberList != null) {
                    if (!team1MemberList.isEmpty()) {
                        if (teamPkComp.leftMember3Layout.viewBinding.member1.teamMemberInfo == null) {
                            team1Uid = model[0].teamMemberList!![0].uid
                        } else {
                            team1Uid =
                                teamPkComp.leftMember3Layout.viewBinding.member1.teamMemberInfo!!.uid
                        }
                        if (team1Uid != 0 && team1Uid == selfUid) {
                            val team1Location = IntArray(2)
                            teamPkComp.leftMember3Layout.viewBinding.member1.viewBinding.giftView.getLocationInWindow(
                                team1Location
                            )
                            selfX = team1Location[0]
                            selfY = team1Location[1]
                            selfW =
                                teamPkComp.leftMember3Layout.viewBinding.member1.viewBinding.giftView.width
                            selfH =
                                teamPkComp.leftMember3Layout.viewBinding.member1.viewBinding.giftView.height
                        }
                    }
                    if (team1MemberList.size >= 2) {
                        val viewBinding = teamPkComp.leftMember3Layout.viewBinding.member2
                        if (viewBinding.teamMemberInfo != null && viewBinding.teamMemberInfo!!.uid != 0 && viewBinding.teamMemberInfo!!.uid == selfUid) {
                            val team1Location = IntArray(2)
                            viewBinding.viewBinding.giftView.getLocationInWindow(team1Location)
                            selfX = team1Location[0]
                            selfY = team1Location[1]
                            selfW = viewBinding.viewBinding.giftView.width
                            selfH = viewBinding.viewBinding.giftView.height
                        }
                    }
                    if (team1MemberList.size >= 3) {
                        val viewBinding = teamPkComp.leftMember3Layout.viewBinding.member3
                        if (viewBinding.teamMemberInfo != null && viewBinding.teamMemberInfo!!.uid != 0 && viewBinding.teamMemberInfo!!.uid == selfUid) {
                            val team1Location = IntArray(2)
                            viewBinding.viewBinding.giftView.getLocationInWindow(team1Location)
                            selfX = team1Location[0]
                            selfY = team1Location[1]
                            selfW = viewBinding.viewBinding.giftView.width
                            selfH = viewBinding.viewBinding.giftView.height
                        }
                    }
                }
            }
        }

        // The right side runs after the left, so a sender matched on both sides ends with the
        // right-side position.
        when (team2Size) {
            0, 1 -> {

                val teamMemberInfo = teamPkComp.rightMember1Layout.teamMemberInfo
                // Passes when no member is bound or the bound uid is nonzero. The inner test still
                // needs a bound member with the sender's uid, so an unbound slot never sets a
                // position.
                if (teamMemberInfo == null || teamMemberInfo.uid != 0) {
                    val teamMemberInfo1 = teamPkComp.rightMember1Layout.teamMemberInfo
                    if (teamMemberInfo1 != null && teamMemberInfo1.uid == selfUid) {
                        val team2Location = IntArray(2)
                        teamPkComp.rightMember1Layout.viewBinding.giftView.getLocationInWindow(team2Location)
                        selfX = team2Location[0]
                        selfY = team2Location[1]
                        selfW = teamPkComp.rightMember1Layout.viewBinding.giftView.width
                        selfH = teamPkComp.rightMember1Layout.viewBinding.giftView.height
                    }
                }
            }
            2 -> {
                val team2MemberList = teamPkComp.rightMember2Layout.listMembers
                if (team2MemberList != null) {
                    if (!team2MemberList.isEmpty()) {
                        if (teamPkComp.rightMember2Layout.viewBinding.liveFlPkMember1.teamMemberInfo == null) {
                            team2Uid = model[0].teamMemberList!![0].uid
                        } else {
                            team2Uid =
                                teamPkComp.rightMember2Layout.viewBinding.liveFlPkMember1.teamMemberInfo!!.uid
                        }
                        if (team2Uid != 0 && team2Uid == selfUid) {
                            val team2Location = IntArray(2)
                            teamPkComp.rightMember2Layout.viewBinding.liveFlPkMember1.viewBinding.giftView.getLocationInWindow(
                                team2Location
                            )
                            selfX = team2Location[0]
                            selfY = team2Location[1]
                            selfW =
                                teamPkComp.rightMember2Layout.viewBinding.liveFlPkMember1.viewBinding.giftView.width
                            selfH =
                                teamPkComp.rightMember2Layout.viewBinding.liveFlPkMember1.viewBinding.giftView.height
                        }
                    }
                    if (team2MemberList.size >= 2) {
                        var viewBinding =
                            teamPkComp.rightMember2Layout.viewBinding.liveFlPkMember2
                        if (viewBinding.teamMemberInfo != null && viewBinding.teamMemberInfo!!.uid != 0 && viewBinding.teamMemberInfo!!.uid == selfUid) {
                            val team2Location = IntArray(2)
                            viewBinding.viewBinding.giftView.getLocationInWindow(team2Location)
                            selfX = team2Location[0]
                            selfY = team2Location[1]
                            selfW = viewBinding.viewBinding.giftView.width
                            selfH = viewBinding.viewBinding.giftView.height
                        }
                    }
                }
            }
            else -> {
                val team2MemberList = teamPkComp.rightMember3Layout.listMembers
                if (team2MemberList != null) {
                    if (!team2MemberList.isEmpty()) {
                        if (teamPkComp.rightMember3Layout.viewBinding.member1.teamMemberInfo == null) {
                            team2Uid = model[0].teamMemberList!![0].uid
                        } else {
                            team2Uid =
                                teamPkComp.rightMember3Layout.viewBinding.member1.teamMemberInfo!!.uid
                        }
                        if (team2Uid != 0 && team2Uid == selfUid) {
                            val team2Location = IntArray(2)
                            teamPkComp.rightMember3Layout.viewBinding.member1.viewBinding.giftView.getLocationInWindow(
                                team2Location
                            )
                            selfX = team2Location[0]
                            selfY = team2Location[1]
                            selfW =
                                teamPkComp.rightMember3Layout.viewBinding.member1.viewBinding.giftView.width
                            selfH =
                                teamPkComp.rightMember3Layout.viewBinding.member1.viewBinding.giftView.height
                        }
                    }
                    if (team2MemberList.size >= 2) {
                        var viewBinding =
                            teamPkComp.rightMember3Layout.viewBinding.member2
                        if (viewBinding.teamMemberInfo != null && viewBinding.teamMemberInfo!!.uid != 0 && viewBinding.teamMemberInfo!!.uid == selfUid) {
                            val team2Location = IntArray(2)
                            viewBinding.viewBinding.giftView.getLocationInWindow(team2Location)
                            selfX = team2Location[0]
                            selfY = team2Location[1]
                            selfW = viewBinding.viewBinding.giftView.width
                            selfH = viewBinding.viewBinding.giftView.height
                        }
                    }
                    if (team2MemberList.size >= 3) {
                        var viewBinding =
                            teamPkComp.rightMember3Layout.viewBinding.member3
                        if (viewBinding.teamMemberInfo != null && viewBinding.teamMemberInfo!!.uid != 0 && viewBinding.teamMemberInfo!!.uid == selfUid) {
                            val team2Location = IntArray(2)
                            viewBinding.viewBinding.giftView.getLocationInWindow(team2Location)
                            selfX = team2Location[0]
                            selfY = team2Location[1]
                            selfW = viewBinding.viewBinding.giftView.width
                            selfH = viewBinding.viewBinding.giftView.height
                        }
                    }
                }
            }
        }


        // For each target uid the same layout selection is repeated. Every matching slot on either
        // side adds one type-0 effect at its gift view, so a target listed twice is drawn twice.
        for (i in 0 until targetUids.size) {
            val uid = targetUids.get(i)

            when (team1Size) {
                0, 1 -> {
                    if (teamPkComp.leftMember1Layout.teamMemberInfo == null) {
                        team1Uid = model[0].teamMemberList?.firstOrNull()?.uid ?: 0
                    } else {
                        team1Uid = teamPkComp.leftMember1Layout.teamMemberInfo!!.uid
                    }
                    if (team1Uid != 0 && team1Uid == uid) {
                        val effect =
                            createDefaultEffect(teamPkComp.leftMember1Layout.viewBinding.giftView)
                        dynamicEffect.add(effect)
                    }
                }
                2 -> {
                    val team1MemberList = teamPkComp.leftMember2Layout.listMembers
                    if (team1MemberList != null) {
                        if (!team1MemberList.isEmpty()) {
                            if (teamPkComp.leftMember2Layout.viewBinding.liveFlPkMember1.teamMemberInfo == null) {
                                team1Uid = model[0].teamMemberList!![0].uid
                            } else {
                                team1Uid =
                                    teamPkComp.leftMember2Layout.viewBinding.liveFlPkMember1.teamMemberInfo!!.uid
                            }
                            if (team1Uid != 0 && team1Uid == uid) {
                                val effect = createDefaultEffect(
                                    teamPkComp.leftMember2Layout.viewBinding.liveFlPkMember1.viewBinding.giftView
                                )
                                dynamicEffect.add(effect)
                            }
                        }
                        if (team1MemberList.size >= 2) {
                            var viewBinding = teamPkComp.leftMember2Layout.viewBinding.liveFlPkMember2
                            if (viewBinding.teamMemberInfo != null && viewBinding.teamMemberInfo!!.uid != 0 && viewBinding.teamMemberInfo!!.uid == uid) {
                                val effect =
                                    createDefaultEffect(viewBinding.viewBinding.giftView)
                                dynamicEffect.add(effect)
                            }
                        }
                    }
                }
                else -> {
                    val team1MemberList = teamPkComp.leftMember3Layout.listMembers
                    if (team1MemberList != null) {
                        if (!team1MemberList.isEmpty()) {
                            // In the three-member layout the first slot is matched here only by
                            // its bound member info, with no fallback to the model list as in the
                            // sender lookup.
                            if (teamPkComp.leftMember3Layout.viewBinding.member1.teamMemberInfo != null && teamPkComp.leftMember3Layout.viewBinding.member1.teamMemberInfo!!.uid != 0 && teamPkComp.leftMember3Layout.viewBinding.member1.teamMemberInfo!!.uid == uid) {
                                val effect =
                                    createDefaultEffect(
                                        teamPkComp.leftMember3Layout
                                            .viewBinding.member1.viewBinding.giftView
                                    )
                                dynamicEffect.add(effect)
                            }
                        }
                        if (team1MemberList.size >= 2) {
                            val viewBinding =
                                teamPkComp.leftMember3Layout.viewBinding.member2
                            if (viewBinding.teamMemberInfo != null && viewBinding.teamMemberInfo!!.uid != 0 && viewBinding.teamMemberInfo!!.uid == uid) {
                                val effect =
                                    createDefaultEffect(viewBinding.viewBinding.giftView)
                                dynamicEffect.add(effect)
                            }
                        }
                        if (team1MemberList.size >= 3) {
                            val viewBinding =
                                teamPkComp.leftMember3Layout.viewBinding.member3
                            if (viewBinding.teamMemberInfo != null && viewBinding.teamMemberInfo!!.uid != 0 && viewBinding.teamMemberInfo!!.uid == uid) {
                                val effect =
                                    createDefaultEffect(viewBinding.viewBinding.giftView)
                                dynamicEffect.add(effect)
                            }
                        }
                    }
                }
            }
            when (team2Size) {
                0, 1 -> {
                    // The single-member right layout adds an effect only when a member is bound
                    // and its uid is nonzero and equal to the target.
                    if (teamPkComp.rightMember1Layout.teamMemberInfo != null) {
                        val teamMemberInfo = teamPkComp.rightMember1Layout.teamMemberInfo
                        if (teamMemberInfo == null || teamMemberInfo.uid != 0) {
                            val teamMemberInfo1 = teamPkComp.rightMember1Layout.teamMemberInfo
                            if (teamMemberInfo1 != null && teamMemberInfo1.uid == uid) {
                                val effect =
                                    createDefaultEffect(teamPkComp.rightMember1Layout.viewBinding.giftView)
                                dynamicEffect.add(effect)
                            }
                        }
                    }
                }
                2 -> {
                    val team2MemberList = teamPkComp.rightMember2Layout.listMembers
                    if (team2MemberList != null) {
                        if (!team2MemberList.isEmpty()) {
                            if (teamPkComp.rightMember2Layout.viewBinding.liveFlPkMember1.teamMemberInfo == null) {
                                team2Uid = model[0].teamMemberList!![0].uid
                            } else {
                                team2Uid =
                                    teamPkComp.rightMember2Layout.viewBinding.liveFlPkMember1.teamMemberInfo!!.uid
                            }
                            if (team2Uid != 0 && team2Uid == uid) {
                                val effect = createDefaultEffect(
                                    teamPkComp.rightMember2Layout.viewBinding.liveFlPkMember1.viewBinding.giftView
                                )
                                dynamicEffect.add(effect)
                            }
                        }
                        if (team2MemberList.size >= 2) {
                            var viewBT = teamPkComp.rightMember2Layout.viewBinding.liveFlPkMember2
                            if (viewBT.teamMemberInfo != null && viewBT.teamMemberInfo!!.uid != 0 && viewBT.teamMemberInfo!!.uid == uid) {
                                val effect =
                                    createDefaultEffect(viewBT.viewBinding.giftView)
                                dynamicEffect.add(effect)
                            }
                        }
                    }
                }
                else -> {
                    val team2MemberList = teamPkComp.rightMember3Layout.listMembers
                    if (team2MemberList != null) {
                        if (!team2MemberList.isEmpty()) {

                            if (teamPkComp.rightMember3Layout.viewBinding.member1.teamMemberInfo != null && teamPkComp.rightMember3Layout.viewBinding.member1.teamMemberInfo!!.uid != 0 && teamPkComp.rightMember3Layout.viewBinding.member1.teamMemberInfo!!.uid == uid) {
                                val effect =
                                    createDefaultEffect(
                                        teamPkComp.rightMember3Layout
                                            .viewBinding.member1.viewBinding.giftView
                                    )
                                dynamicEffect.add(effect)
                            }
                        }
                        if (team2MemberList.size >= 2) {
                            val viewBinding =
                                teamPkComp.rightMember3Layout.viewBinding.member2
                            if (viewBinding.teamMemberInfo != null && viewBinding.teamMemberInfo!!.uid != 0 && viewBinding.teamMemberInfo!!.uid == uid) {
                                val effect =
                                    createDefaultEffect(viewBinding.viewBinding.giftView)
                                dynamicEffect.add(effect)
                            }
                        }
                        if (team2MemberList.size >= 3) {
                            val viewBinding =
                                teamPkComp.rightMember3Layout.viewBinding.member3
                            if (viewBinding.teamMemberInfo != null && viewBinding.teamMemberInfo!!.uid != 0 && viewBinding.teamMemberInfo!!.uid == uid) {
                                val effect =
                                    createDefaultEffect(viewBinding.viewBinding.giftView)
                                dynamicEffect.add(effect)
                            }
                        }
                    }
                }
            }
        }

        // Example: team sizes 2 and 3 → size 5. With 6 targets, or with no effect placed, the
        // audience-count effect is appended.
        val size = team1Size + team2Size
        if (targetUids.size > size || dynamicEffect.size == 0) {
            dynamicEffect.addAll(createFallbackEffects())
        }

        giftView?.showEffects(
            fragment,
            false,
            5,
            selfX,
            selfY,
            selfW,
            selfH,
            dynamicEffect,
            info.giftImage,
            info.giftPath,
            info.singleGiftNum
        )
    }

    /**
     * Party layout. Sender and targets are matched over the party seat layouts plus the host
     * avatar; seat targets get type-0 effects and the host a type-1 effect, followed by the
     * audience-count fallback. A missing party component skips the head.
     */
    private fun showPartyGift(info: InterActiveGiftEvent) {

        val dynamicEffect = ArrayList<DynamicEffect>()

        val selfUid = info.uid
        var selfX = 0
        var selfY = 0
        var selfW = 0
        var selfH = 0

        val partyComponent = fragment.getPartyComponentOrNull()
        if (partyComponent == null) {
            return skipHead()
        }
        val partyItemLayouts = partyComponent.getSeatLayouts()
        // Positions run up to and including the seat count.
        for (i in 0..partyItemLayouts.size()) {
            // A missing entry at a position is read as null and skipped, so gaps in the seat
            // layouts are tolerated.
            val item = partyItemLayouts[i] as PartyItemLayout?
            if (item != null) {
                val partyInfo = item.partySeat
                // The sender's position is taken from the party avatar view, while targets below
                // use the seat avatar view of the same layout.
                if (partyInfo != null && partyInfo.seatInfo != null && partyInfo.seatInfo!!.uid == selfUid) {
                    val location = IntArray(2)
                    item.viewBinding.liveIvPartyAvatar.getLocationInWindow(location)
                    selfX = location[0]
                    selfY = location[1]
                    selfW = item.viewBinding.liveIvPartyAvatar.width
                    selfH = item.viewBinding.liveIvPartyAvatar.height
                    break
                }
            }
        }

        // A sender who is the anchor always uses the default host avatar, replacing any seat
        // position found above.
        if (selfUid == fragment.getAnchorUid2()) {
            val location = IntArray(2)
            partyComponent.hostAvatarDefault.getLocationInWindow(location)
            selfX = location[0]
            selfY = location[1]
            selfW = partyComponent.hostAvatarDefault.width
            selfH = partyComponent.hostAvatarDefault.height
        }

        val targetUids = ArrayList<Int>()
        targetUids.addAll(info.targetUidList)

        for (i in 0..partyItemLayouts.size()) {
            val item = partyItemLayouts[i] as PartyItemLayout?
            if (item != null) {
                for (j in 0 until targetUids.size) {
                    // Each seat whose occupant is a target gets one effect per matching entry in
                    // the target list.
                    if (item.partySeat != null && item.partySeat!!.seatInfo != null && item.partySeat?.seatInfo?.uid == targetUids[j]) {
                        val targetView = item.viewBinding.liveIvSeatAvatar
                        val effect = createDefaultEffect(targetView)
                        dynamicEffect.add(effect)
                    }
                }
            }
        }

        var flag = false
        for (uid in targetUids) {
            if (uid == fragment.getAnchorUid2()) {
                flag = true
                break
            }
        }

        // size is the number of seat layouts, plus one when the host avatar is a target. Example:
        // 8 seats and the anchor targeted → 9, so 10 targets trigger the audience-count effect.
        var size = partyItemLayouts.size()
        if (flag) {
            val effect = createEffect(
                partyComponent.hostAvatarDefault, 1
            )
            dynamicEffect.add(effect)
            size++
        }

        if (targetUids.size > size || dynamicEffect.size == 0) {
            dynamicEffect.addAll(createFallbackEffects())
        }

        giftView?.showEffects(
            fragment, false, 6,
            selfX, selfY, selfW, selfH,
            dynamicEffect, info.giftImage, info.giftPath, info.singleGiftNum
        )
    }

    /**
     * Measures the view's position in the window and its current size and returns an effect of
     * type 0. A view that has not been laid out yet gives zeros.
     */
    fun createDefaultEffect(view: View): DynamicEffect {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        return DynamicEffect(
            location[0], location[1], view.width, view.height,
            0
        )
    }

    /**
     * Same measurement as createDefaultEffect, but with the caller's type; this file passes 1 for
     * host or audience targets and 2 for co-host seats.
     */
    fun createEffect(view: View, type: Int): DynamicEffect {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        return DynamicEffect(
            location[0], location[1], view.width, view.height,
            type
        )
    }

    /**
     * Builds the audience-count target shared by the LianMai, PK, team PK and party layouts. It
     * returns an empty list when the function layer or its online-audience part is absent, so
     * callers can always call addAll on the result.
     */
    fun createFallbackEffects(): ArrayList<DynamicEffect> {
        val effects = ArrayList<DynamicEffect>()
        val layer = fragment.getFunctionLayer() ?: return effects
        val audienceComponent = layer.onlineAudienceOrNull ?: return effects
        // In clear-screen mode the clear-screen view is the target, otherwise the fans count view.
        // The result always holds at most one type-1 effect.
        val targetView: View = (if (LiveRoomCacheInfo.clearScreen)
            fragment.binding.liveTvClearScreen
        else
            audienceComponent.fansCountView)!!
        effects.add(
            createEffect(targetView, 1)
        )
        return effects
    }

    companion object
}
