/*
 * Shows gift events as floating banners in two slots, queuing the overflow, and hands events that
 * carry an animation path to GiftDialogQueue. Events arrive from EventBus on the main thread while
 * the view is attached. A repeat gift from the same uid with the same gift name, shown in a
 * visible slot, becomes a combo message instead of a new banner. Every slot change runs through
 * AnimHandler: show-next fills a free slot, a delayed remove starts the out-animation, and the end
 * of that animation frees the slot and asks for the next event.
 */
package com.lib.live.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import cg.AnimConfig
import com.valsafen.common.model.RoomGiftEvent
import com.valsafen.widget.gift.GiftDialogQueue
import com.lib.live.R
import live.binding.GiftFloatAnimBinding
import java.lang.ref.WeakReference
import java.util.LinkedList
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
class GiftFloatAnimView : FrameLayout {

    companion object {
        /**
         * Message codes for AnimHandler. Remove and combo messages carry their slot in obj, so
         * pending removals can be found and cancelled per slot.
         */
        private const val MSG_SHOW_NEXT = 100
        private const val MSG_REMOVE = 101
        private const val MSG_COMBO = 102
    }

    /**
     * Events waiting for a free slot, taken oldest first. The subscriber and the handler both use
     * it on the main thread.
     */
    private val giftList by lazy { LinkedList<RoomGiftEvent>() }
    private val animHandler by lazy { AnimHandler(this) }

    lateinit var viewBinding: GiftFloatAnimBinding

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
        : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context) {
        clipChildren = false
        clipToPadding = false
        viewBinding = GiftFloatAnimBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
        // Drops pending show, remove and combo messages so that no delayed step acts on the
        // detached view.
        animHandler.removeCallbacksAndMessages(null)
        giftList.clear()
        viewBinding.liveGfl1.clearAnimation()
        viewBinding.liveGfl2.clearAnimation()
        viewBinding.liveGfl1.visibility = GONE
        viewBinding.liveGfl2.visibility = GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftEvent(event: RoomGiftEvent) {
        // Only type 1 events are handled. Every other type is ignored before anything is queued.
        if (event.type != 1) return
        // 幸运礼物不经过浮动面板队列
        if (event.sendGiftType == 1 || event.sendGiftType == 2) {
            if (event.luckyGift) return
        }

        // 礼物带动画路径时加入队列
        val giftPath = event.giftPath
        if (!giftPath.isNullOrBlank()) {
            val soundPath = event.soundPath
            val giftId = event.giftType
            GiftDialogQueue.enqueue(AnimConfig(giftPath, soundPath, giftId))
        }

        // Only sendGiftType 0 may merge into a shown banner. Other types always queue as a new
        // banner.
        if (event.sendGiftType == 0) {
            // 优先尝试合并到正在显示的同一 sender 同礼物
            if (tryCombo(viewBinding.liveGfl1, event)) return
            if (tryCombo(viewBinding.liveGfl2, event)) return
        }

        giftList.offerLast(event)
        // A show is requested only when at least one slot is not visible. If both are busy, the
        // event waits until an out-animation ends and sends the show-next message itself.
        if (viewBinding.liveGfl1.visibility != VISIBLE || viewBinding.liveGfl2.visibility != VISIBLE) {
            animHandler.sendEmptyMessage(MSG_SHOW_NEXT)
        }
    }

    /**
     * 若目标槽位正在显示同一 sender 同礼物，则取消退出动画并更新 combo，返回 true；否则返回 false。
     */
    private fun tryCombo(layout: GiftFloatLayout, event: RoomGiftEvent): Boolean {
        // A null tag means the slot is empty or has finished leaving, so there is nothing to merge
        // into.
        if (layout.tag == null || layout.visibility != VISIBLE) return false
        val top = layout.tag as RoomGiftEvent
        if (top.uid != event.uid || top.giftName != event.giftName) return false
        // combo 合并
        animHandler.sendMessage(Message.obtain().apply {
            what = MSG_COMBO
            arg1 = event.giftNum
            arg2 = event.luckyGiftReward
            obj = layout
        })
        return true
    }

    private fun scheduleRemoval(layout: GiftFloatLayout) {
        val top = layout.tag as? RoomGiftEvent
        val hasAnim = !top?.giftPath.isNullOrBlank()
        // The wait depends on the shown event. With a gift path and no pending lucky animation,
        // the banner leaves after 3000 ms; without a path, after 2000 ms. Any pending lucky
        // duration is added to either value.
        val delay = if (hasAnim) 3000L else 2000L
        val luckyDelay = layout.getPendingLuckyAnimDuration()
        animHandler.sendMessageDelayed(Message.obtain().apply {
            obj = layout
            what = MSG_REMOVE
        }, delay + luckyDelay)
    }

    private fun animateOut(layout: View) {
        val anim = AnimationUtils.loadAnimation(context, R.anim.live_gift_out)
        layout.startAnimation(anim)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                // The tag is cleared before the next show, so a later tryCombo cannot merge into a
                // slot that has already gone.
                layout.tag = null
                layout.visibility = INVISIBLE
                animHandler.sendEmptyMessage(MSG_SHOW_NEXT)
            }
            override fun onAnimationRepeat(animation: Animation?) {}
        })
    }

    class AnimHandler(view: GiftFloatAnimView) :
        Handler(Looper.getMainLooper()) {

        val viewRef = WeakReference(view)

        override fun handleMessage(msg: Message) {
            val view = viewRef.get() ?: return
            when (msg.what) {
                MSG_SHOW_NEXT -> {
                    // When both slots are busy, the event stays queued.
                    if (view.viewBinding.liveGfl1.visibility == VISIBLE &&
                        view.viewBinding.liveGfl2.visibility == VISIBLE) return
                    val event = view.giftList.poll() ?: return
                    // Slot 1 is used whenever it is free; slot 2 is used only while slot 1 is
                    // showing.
                    val layout = if (view.viewBinding.liveGfl1.visibility == VISIBLE) {
                        view.viewBinding.liveGfl2
                    } else {
                        view.viewBinding.liveGfl1
                    }
                    layout.updateFloatInfo(event)
                    layout.tag = event
                    layout.visibility = VISIBLE
                    layout.startAnimation(AnimationUtils.loadAnimation(view.context, R.anim.live_gift_in))
                    view.scheduleRemoval(layout)
                }
                MSG_REMOVE -> view.animateOut(msg.obj as View)
                MSG_COMBO -> {
                    val layout = msg.obj as GiftFloatLayout
                    // With no remove message pending, this slot's removal has already fired and
                    // its out-animation is running. Detaching the listener and clearing the
                    // animation keeps the banner visible instead of freeing the slot.
                    val leaving = !view.animHandler.hasMessages(MSG_REMOVE, layout)
                    view.animHandler.removeMessages(MSG_REMOVE, layout)
                    if (leaving) {
                        layout.animation?.setAnimationListener(null)
                        layout.clearAnimation()
                    }
                    layout.updateCombo(msg.arg1, msg.arg2)
                    // The countdown restarts from now. A combo that arrives 1 s into a 3 s wait
                    // moves the removal to 4 s after the banner first appeared.
                    view.scheduleRemoval(layout)
                }
            }
        }
    }
}
