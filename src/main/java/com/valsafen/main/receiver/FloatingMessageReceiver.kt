/*
 * Receives broadcasts that carry float payloads, queues them, and shows them one at a time as
 * views added to the top activity's content frame. onReceive first filters on app foreground state
 * and on the top activity. It then enqueues the "content" extra for each known action, with some
 * actions gated by per-user preference flags, and calls showNextFloat. showNextFloat polls the
 * queue only while RongImManager reports no float showing and picks a layout by the payload's
 * messageType. Through showFloat, most layouts set that shared flag once bindFloat calls back. The
 * "nextlive" action clears the flag and pulls the next item, so the flag in RongImManager
 * serializes display.
 */
package com.valsafen.main.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import app.user.PlayerHolder
import app.user.UserSession
import im.RongImManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.valsafen.common.utils.PrefsHelper
import com.valsafen.im.service.model.BaseFloat
import com.valsafen.im.service.model.GameTaskInfo
import com.valsafen.im.service.model.GiftFloatInfo
import com.valsafen.im.service.model.StartLiveInfo
import com.valsafen.im.service.model.TYPE_BOOM_RESULT
import com.valsafen.im.service.model.TYPE_FLOAT_GAME_FLOAT
import com.valsafen.im.service.model.TYPE_FLOAT_GAME_TASK
import com.valsafen.im.service.model.TYPE_FLOAT_GIFT
import com.valsafen.im.service.model.TYPE_FLOAT_HOT_GAME_FLOAT
import com.valsafen.im.service.model.TYPE_FLOAT_LIVE
import com.valsafen.im.service.model.TYPE_FLOAT_LUCKY_GIFT
import com.valsafen.im.service.model.TYPE_FLOAT_VIP_ONLINE
import com.valsafen.im.service.model.TYPE_FLOAT_VIP_UPGRADE
import com.valsafen.im.service.model.TYPE_GIFT_DISPLAY_CHALLENGE
import com.valsafen.im.service.model.TYPE_RED_PACKET
import com.valsafen.im.service.model.TYPE_VOTE_RESULT
import com.valsafen.main.floating.BaseFloatLayout
import com.valsafen.main.floating.BoomFloatLayout
import com.valsafen.main.floating.GamePrizeFloatLayout
import com.valsafen.main.floating.GameTaskTipLayout
import com.valsafen.main.floating.GiftChallengeSuccessFloatLayout
import com.valsafen.main.floating.GiftFloatAllMicLayout
import com.valsafen.main.floating.GiftFloatLayout
import com.valsafen.main.floating.GiftFloatOneByOneLayout
import com.valsafen.main.floating.GiftFloatOneToMoreLayout
import com.valsafen.main.floating.HotGamePrizeFloatLayout
import com.valsafen.main.floating.LuckyGiftFloatLayout
import com.valsafen.main.floating.RedPacketFloatLayout
import com.valsafen.main.floating.StartLiveTipLayout
import com.valsafen.main.floating.VipOnlineFloatLayout
import com.valsafen.main.floating.VipUpgradeFloatLayout
import com.valsafen.main.floating.VoteFloatLayout
import java.util.LinkedList

/**
 * The queue lives on this receiver instance, so pending floats exist only as long as this same
 * instance keeps receiving broadcasts.
 */
class FloatingMessageReceiver : BroadcastReceiver() {

    //维护待展示的浮窗队列
    private val queue: LinkedList<BaseFloat?> by lazy { LinkedList(); }

    //游戏页面类名
    private val gameActivityNames = mutableListOf(
        "com.valsafen.webview.GameActivity",
        "com.valsafen.webview.baishun.BSGameWebViewActivity",
        "com.valsafen.webview.baishun.YomiGameWebViewActivity",
        "com.valsafen.game.baishun.BSGameWebViewActivity",
        "com.valsafen.game.baishun.YomiGameWebViewActivity"
    )

    //浮窗显示的界面
    private val hostActivityNames = mutableListOf(
        "com.valsafen.main.view.MainActivity",
        "com.valsafen.liveroom.view.LiveRoomActivity"
    )

    /**
     * 展示下一个浮窗
     */
    fun showNextFloat() {
        // The head item stays queued while a float is marked as showing; it is shown when a later
        // call finds the flag cleared, for example after "nextlive".
        if (RongImManager.isFloatShowing()) return
        // A null, finishing or destroyed top activity returns before polling, so nothing is
        // removed from the queue.
        val visibleActivity = ActivityUtils.getTopActivity() ?: return
        if (visibleActivity.isFinishing || visibleActivity.isDestroyed) return
        if (queue.isEmpty()) {
            return
        }
        // Floats are overlaid as children of the activity's android.R.id.content frame, so they
        // are tied to that activity's window.
        val contentView = visibleActivity.window.decorView.findViewById<FrameLayout>(android.R.id.content)
        // poll removes the head before any type check, so every later early return discards that
        // item. The queue accepts nulls, for example when an intent lacked the "content" extra;
        // such entries are dropped here without touching the showing flag.
        val floatView = queue.poll() ?: return
        // The payload's messageType picks the layout, not the broadcast action. Types matched by
        // no branch reset the showing flag to false.
        when (floatView.messageType) {
            TYPE_FLOAT_LIVE -> {
                // When the player is enabled, the live tip is dropped rather than re-queued. This
                // branch adds its view directly and never sets the showing flag.
                if (PlayerHolder.getInstance().isEnabled) return
                StartLiveTipLayout(visibleActivity).apply {
                    // A payload that is not a StartLiveInfo reaches show as null because of the
                    // safe cast.
                    floatView.let { this.show(it as? StartLiveInfo) }
                    contentView.addView(this)
                }
            }

            // A gift-type payload that is not a GiftFloatInfo is discarded here, since it has
            // already been polled.
            TYPE_FLOAT_GIFT ->
                if (floatView is GiftFloatInfo) {
                    floatView.let {
                        // floatType picks the layout; for example, 2 gives GiftFloatAllMicLayout
                        // and 4 gives GiftFloatOneToMoreLayout. Any value outside 1–4 shows
                        // nothing and leaves the flag unchanged.
                        when(it.floatType){
                            1 -> {
                                GiftFloatLayout(visibleActivity).let {
                                    showFloat(it, contentView, floatView)
                                }
                            }
                            2 -> {
                                GiftFloatAllMicLayout(visibleActivity).let {
                                    showFloat(it, contentView, floatView)
                                }
                            }
                            3 -> {
                                GiftFloatOneByOneLayout(visibleActivity).let {
                                    showFloat(it, contentView, floatView)
                                }
                            }
                            4 -> {
                                GiftFloatOneToMoreLayout(visibleActivity).let {
                                    showFloat(it, contentView, floatView)
                                }
                            }
                        }
                    }
                }else{
                    return
                }

            TYPE_FLOAT_VIP_ONLINE -> {
                VipOnlineFloatLayout(visibleActivity).let {
                    showFloat(it, contentView, floatView)
                }
            }

            TYPE_FLOAT_GAME_FLOAT -> {
                GamePrizeFloatLayout(visibleActivity).let {
                    showFloat(it, contentView, floatView)
                }
            }
            TYPE_FLOAT_LUCKY_GIFT -> {
                LuckyGiftFloatLayout(visibleActivity).let {
                    showFloat(it, contentView, floatView)
                }
            }

            TYPE_FLOAT_GAME_TASK -> {
                GameTaskTipLayout(visibleActivity).apply {
                    // bindTask receives null when the payload is not a GameTaskInfo. Like the live
                    // tip, this view is added without setting the showing flag, so the next call
                    // can show another float at once.
                    this.bindTask(floatView as? GameTaskInfo)
                    contentView.addView(this)
                }
            }

            TYPE_VOTE_RESULT -> {
                VoteFloatLayout(visibleActivity).let {
                    showFloat(it, contentView, floatView)
                }
            }

            TYPE_RED_PACKET -> {
                RedPacketFloatLayout(visibleActivity).let {
                    showFloat(it, contentView, floatView)
                }
            }

            TYPE_BOOM_RESULT -> {
                BoomFloatLayout(visibleActivity).let {
                    showFloat(it, contentView, floatView)
                }
            }

            TYPE_FLOAT_HOT_GAME_FLOAT -> {
                HotGamePrizeFloatLayout(visibleActivity).let {
                    showFloat(it, contentView, floatView)
                }
            }

            TYPE_GIFT_DISPLAY_CHALLENGE -> {
                GiftChallengeSuccessFloatLayout(visibleActivity).let {
                    showFloat(it, contentView, floatView)
                }
            }

            TYPE_FLOAT_VIP_UPGRADE -> {
                VipUpgradeFloatLayout(visibleActivity).let {
                    showFloat(it, contentView, floatView)
                }
            }

            else -> RongImManager.setFloatShowing(false)
        }
    }
    /**
     * The view is attached, and the showing flag set, only inside the callback handed to
     * bindFloat. If bindFloat never invokes it, nothing appears and the flag keeps its previous
     * value.
     */
    fun showFloat(floatingView: BaseFloatLayout, contentView: FrameLayout, floatInfo: BaseFloat){
        floatingView.bindFloat(floatInfo) {
            RongImManager.setFloatShowing(true)
            contentView.addView(floatingView)
        }
    }
    override fun onReceive(context: Context?, intent: Intent?) {
        // While the app is in the background, every pending float is dropped and the broadcast is
        // ignored, including "nextlive".
        if (!AppUtils.isAppForeground()) {
            queue.clear()
            return
        }
        val topActivity = ActivityUtils.getTopActivity() ?: return
        if (topActivity.isFinishing || topActivity.isDestroyed) return
        // Broadcasts are matched against exact fully qualified class names. Those arriving while
        // any other activity is on top are discarded, not queued for later.
        if (!hostActivityNames.contains(topActivity.componentName.className)) return
        if (intent == null) return
        // Each payload action reads the same "content" extra and appends it. Its place in the
        // queue, not the action, decides when it shows.
        when (intent.action) {
            "com.mc.action.startlive" -> {
                val content =
                    intent.getParcelableExtra<BaseFloat>("content")
                // offer appends at the tail even while a float is showing, so items display in
                // arrival order.
                queue.offer(content)
                showNextFloat()
            }

            "com.mc.action.nextlive" -> {
                //清除浮窗的显示状态
                RongImManager.setFloatShowing(false)
                // With the flag cleared, this call shows the next queued item if the top activity
                // is still usable.
                showNextFloat()
            }

            "com.mc.action.luckygift" -> {
                // The uid falls back to 0 without user info, giving the key "0_gift_float"; uid
                // 123 gives "123_gift_float". The default of true shows floats unless false was
                // stored.
                val uid = UserSession.getUserInfo()?.uid ?: 0
                if (PrefsHelper.getCache().getBoolean("${uid}_gift_float", true)) {
                    val content =
                        intent.getParcelableExtra<BaseFloat>("content")
                    queue.offer(content)
                    showNextFloat()
                }
            }

            "com.mc.action.viponline" -> {
                // VIP online floats are queued with no preference check.
                val content =
                    intent.getParcelableExtra<BaseFloat>("content")
                queue.offer(content)
                showNextFloat()
            }

            "com.mc.action.gift" -> {
                // This uses the same "_gift_float" key as "luckygift", so one preference gates
                // both actions.
                val uid = UserSession.getUserInfo()?.uid ?: 0
                if (PrefsHelper.getCache().getBoolean("${uid}_gift_float", true)) {
                    val content =
                        intent.getParcelableExtra<BaseFloat>("content")
                    queue.offer(content)
                    showNextFloat()
                }
            }

            "com.mc.action.gametask" -> {
                // Game task floats are queued unconditionally. Their layout path in showNextFloat
                // does not set the showing flag.
                val content =
                    intent.getParcelableExtra<BaseFloat>("content")
                queue.offer(content)
                showNextFloat()
            }

            "com.mc.action.game_result" -> {
                // The "_game_float" key gates both game result actions, here and in
                // "hot_game_result".
                val uid = UserSession.getUserInfo()?.uid ?: 0
                if (PrefsHelper.getCache().getBoolean("${uid}_game_float", true)) {
                    val content =
                        intent.getParcelableExtra<BaseFloat>("content")
                    queue.offer(content)
                    showNextFloat()
                }
            }

            "com.mc.action.hot_game_result" -> {
                // This follows the same uid fallback and default-true rule as the game result
                // branch above.
                val uid = UserSession.getUserInfo()?.uid ?: 0
                if (PrefsHelper.getCache().getBoolean("${uid}_game_float", true)) {
                    val content =
                        intent.getParcelableExtra<BaseFloat>("content")
                    queue.offer(content)
                    showNextFloat()
                }
            }

            "com.mc.action.vote_result" -> {
                // Vote results are queued without a preference check and shown through showFloat.
                val content =
                    intent.getParcelableExtra<BaseFloat>("content")
                queue.offer(content)
                showNextFloat()
            }

            "com.mc.action.red_packet" -> {
                // Red packet floats are queued unconditionally.
                val content =
                    intent.getParcelableExtra<BaseFloat>("content")
                queue.offer(content)
                showNextFloat()
            }

            "com.mc.action.boom_result" -> {
                // Boom results are queued unconditionally.
                val content =
                    intent.getParcelableExtra<BaseFloat>("content")
                queue.offer(content)
                showNextFloat()
            }

            "com.mc.action.gift_challenge_success" -> {
                // Gift challenge success floats are queued unconditionally.
                val content =
                    intent.getParcelableExtra<BaseFloat>("content")
                queue.offer(content)
                showNextFloat()
            }

            "com.mc.action.vip_upgrade" -> {
                // An upgrade broadcast whose payload carries an unmatched messageType still gets
                // queued, and then resets the flag when polled.
                val content =
                    intent.getParcelableExtra<BaseFloat>("content")
                queue.offer(content)
                showNextFloat()
            }
        }
    }
}
