/*
 * Shows incoming room gift events in two floating slots, with each gift held for a time and then
 * animated out. Events come from EventBus on the main thread. A gift that matches the one in a
 * slot becomes a combo update. Any other gift is queued. All timing goes through one main-looper
 * handler: SHOW moves the queue head into a free slot, HIDE plays the out-animation, and UPDATE
 * resets a slot's hide timer. When an out-animation ends, the slot is freed and SHOW is sent
 * again, so the queue keeps draining one gift per freed slot.
 */
package com.valsafen.liveroom.component

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout

import androidx.lifecycle.LifecycleOwner

import com.valsafen.base.core.BaseComponent
import com.valsafen.common.model.RoomGiftEvent
import com.valsafen.liveroom.view.LiveRoomActivity
import com.valsafen.liveroom.view.LiveRoomFragment
import com.lib.live.R
import com.lib.live.view.GiftFloatLayout

import java.lang.ref.WeakReference
import java.util.LinkedList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * <p>
 * 礼物动画展示组件
 */
class GiftFloatComponent(private val contentView: View, private val fragment: LiveRoomFragment) :
    BaseComponent() {

    lateinit var llContainer: LinearLayout
    private lateinit var mGiftLayout1: GiftFloatLayout
    private lateinit var mGiftLayout2: GiftFloatLayout
    /**
     * Holds gifts waiting for a free slot. Producers add at the tail, and SHOW removes from the
     * head, so gifts are shown in arrival order.
     */
    private val messageQueue by lazy {
        LinkedList<RoomGiftEvent>()
    }
    private lateinit var liveRoomActivity:LiveRoomActivity

    /**
     * Lazy, so the handler is created on first use. Every message about timing and slots passes
     * through this one instance, which lets hasMessages and removeMessages see all pending hides.
     */
    private val handler by lazy {
        GiftMessageHandler(this)
    }

    companion object {
        private const val GIFT_FLOAT_SHOW_TIME = 100
        private const val GIFT_FLOAT_HIDE_TIME = 101
        private const val GIFT_FLOAT_UPDATE_NUMBER_TIME = 102
    }
    private fun bindViews() {
        llContainer = contentView.findViewById(R.id.live_layer_room_ll_gift_float)
        mGiftLayout1 = contentView.findViewById(R.id.live_gfl1)
        mGiftLayout2 = contentView.findViewById(R.id.live_gfl2)
    }
    override fun onVisible(lifecycleOwner: LifecycleOwner) {
    if(EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    /**
     * Drops queued gifts and hides both slots, so nothing left over is shown after resuming. GONE
     * still counts as free, because SHOW picks any slot that is not VISIBLE.
     */
    override fun pause() {
        super.pause()
        messageQueue.clear()
        mGiftLayout1.clearAnimation()
        mGiftLayout2.clearAnimation()
        mGiftLayout1.visibility = View.GONE
        mGiftLayout2.visibility = View.GONE
    }
    /**
     * Views are bound before registering, because onGiftEvent and the handler use the layouts and
     * liveRoomActivity as soon as events arrive.
     */
    override fun onHidden(lifecycleOwner: LifecycleOwner) {
        liveRoomActivity =fragment.hostActivity
        bindViews()
        EventBus.getDefault().register(this)
    }
    //1 监听礼物
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftEvent(roomGiftEvent: RoomGiftEvent) {
        // 只处理当前房间的礼物
        if(roomGiftEvent.roomId !=fragment.roomId.toString())  return
        // A repeat of a gift already on screen updates its count and never enters the queue,
        // unless its slot is already leaving.
        if (tryMergeGift(mGiftLayout1, roomGiftEvent)) return
        if (tryMergeGift(mGiftLayout2, roomGiftEvent)) return
        // The gift is queued even when a slot is free. SHOW always takes the head, so an older
        // queued gift is never skipped.
        messageQueue.offerLast(roomGiftEvent)
        // With both slots busy, no SHOW is sent here. The next onAnimationEnd sends it instead.
        if ((mGiftLayout1.visibility ==View.VISIBLE)
            && mGiftLayout2.visibility == View.VISIBLE
        ) return
        this.handler.sendEmptyMessage(GIFT_FLOAT_SHOW_TIME)
    }
    /**
     * @return 礼物已合并到该布局时返回true，否则返回false
     */
    private fun tryMergeGift(giftLayout: GiftFloatLayout, roomGiftEvent: RoomGiftEvent): Boolean {
        // A slot with no pending hide is playing its out-animation and takes no more combos.
        if (giftLayout.tag != null && giftLayout.visibility == View.VISIBLE && handler.hasMessages(GIFT_FLOAT_HIDE_TIME, giftLayout)) {
            // Merging happens only while this slot's HIDE is still pending. That means the slot is
            // fully shown and not yet leaving.
            val preGiftMessage = giftLayout.tag as RoomGiftEvent
            //只要连送同样礼物，就更新数字
            if (roomGiftEvent.uid == preGiftMessage.uid && preGiftMessage.giftName == roomGiftEvent.giftName) {
                // The combo update goes through the handler as UPDATE. This keeps the count change
                // and the hide-timer reset in the same message order as the other slot changes.
                val message = Message.obtain()
                message.what = GIFT_FLOAT_UPDATE_NUMBER_TIME
                message.arg1 = roomGiftEvent.giftNum
                message.arg2 = roomGiftEvent.luckyGiftReward
                message.obj = giftLayout
                handler.sendMessage(message)
                return true
            }
        }
        return false
    }

    private fun scheduleRemoval(giftLayout: GiftFloatLayout) {
        val message = Message.obtain()
        message.obj = giftLayout
        message.what = GIFT_FLOAT_HIDE_TIME
        //播放svga3s后在消失
        val event = giftLayout.tag as? RoomGiftEvent
        // A gift with a non-blank giftPath stays for 3000 ms; a gift with no path stays for 2000
        // ms. The message's obj is the layout, so hasMessages and removeMessages can target this
        // slot alone.
        val delayTime = if (event?.giftPath.isNullOrBlank()) 2000L else 3000L
        handler.sendMessageDelayed(message, delayTime)
    }
    private fun animateGiftOut(giftLayout: View) {
        val animation = AnimationUtils.loadAnimation(liveRoomActivity, R.anim.live_gift_out)
        giftLayout.startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationStart(animation: Animation?) {
            }
            // Clearing the tag and making the slot INVISIBLE frees it for tryMergeGift and for
            // SHOW. The following SHOW then takes the next queued gift, or does nothing if the
            // queue is empty.
            override fun onAnimationEnd(animation: Animation?) {
                giftLayout.tag = null
                giftLayout.visibility = View.INVISIBLE
                handler.sendEmptyMessage(GIFT_FLOAT_SHOW_TIME)
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
    }

    private class GiftMessageHandler(component: GiftFloatComponent) :
        Handler(Looper.getMainLooper()) {
        /**
         * The handler holds the component weakly. A message that arrives after the component is
         * collected is ignored.
         */
        private val componentRef = WeakReference(component);
        override fun handleMessage(msg: Message) {
            val giftFloatComponent = componentRef.get()
            giftFloatComponent?:return
            when (msg.what) {
                GIFT_FLOAT_SHOW_TIME -> {
                    // An empty queue ends the SHOW here. This happens on every out-animation end
                    // when nothing is waiting.
                    val giftMessage =giftFloatComponent.messageQueue.poll() ?: return
                    // mGiftLayout1 is preferred. mGiftLayout2 is used only when slot 1 is VISIBLE.
                    val giftLayout =
                        if (giftFloatComponent.mGiftLayout1.visibility != View.VISIBLE) giftFloatComponent.mGiftLayout1 else giftFloatComponent.mGiftLayout2
                    giftLayout.updateFloatInfo(giftMessage)
                    giftLayout.tag = giftMessage
                    giftLayout.visibility = View.VISIBLE
                    val animation =
                        AnimationUtils.loadAnimation(giftFloatComponent.liveRoomActivity, R.anim.live_gift_in)
                    giftLayout.startAnimation(animation)
                    giftFloatComponent.scheduleRemoval(giftLayout)
                }
                GIFT_FLOAT_HIDE_TIME -> {
                    giftFloatComponent.animateGiftOut(msg.obj as View)
                    try {
                        val giftLayout = msg.obj as GiftFloatLayout
                        giftLayout.hideLuckyView()
                    } catch (e: Exception) {
                    }
                }
                GIFT_FLOAT_UPDATE_NUMBER_TIME -> {
                    val giftLayout = msg.obj as GiftFloatLayout
                    //hide 这个view的消息先暂停。更新数字，然后重新启动hide消息，防止还没更新完就被hide
                    giftFloatComponent.apply {
                        // Removing only this layout's HIDE leaves the other slot's timer
                        // untouched. For example, a combo at 1500 ms into a 2000 ms hide restarts
                        // a full 2000 ms.
                        handler.removeMessages(GIFT_FLOAT_HIDE_TIME,giftLayout)
                        giftLayout.updateCombo(msg.arg1, msg.arg2)
                        scheduleRemoval(giftLayout)
                    }

                }
            }
        }
    }

}
