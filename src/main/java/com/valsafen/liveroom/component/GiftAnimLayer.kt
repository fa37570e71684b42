/*
 * Plays queued full-screen room effects one at a time: gift animations, car-entry animations and
 * rocket-boom videos. The three EventBus subscribers filter incoming events and call enqueue.
 * enqueue appends a DynamicEffectModel and only wakes LayerHandler when the queue was empty.
 * LayerHandler peeks at the head, which stays queued while it plays, and picks a player view by
 * type. Each player's finish callback goes through scheduleHide, which pops the head and sends
 * message 101 again, so the next entry starts only after the current one ends.
 */
package com.valsafen.liveroom.component

import com.valsafen.im.service.model.getMessageByLanguage
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.valsafen.base.core.BaseComponent
import com.valsafen.common.model.RoomGiftEvent
import com.valsafen.common.utils.PrefsHelper
import com.valsafen.common.widget.SvgaAnimLayout
import com.valsafen.common.widget.VapAnimLayout
import com.valsafen.common.widget.VideoAnimLayout
import com.valsafen.im.service.model.LiveRoomBoomMsgData
import com.valsafen.im.service.model.LiveRoomBoomMsgEvent
import com.valsafen.im.service.model.getMessageByLanguage
import com.valsafen.liveroom.R
import com.valsafen.liveroom.dialog.RocketLoseDialogFragment
import com.valsafen.liveroom.dialog.RocketWinDialogFragment
import com.valsafen.liveroom.entity.DynamicEffectModel
import com.valsafen.liveroom.entity.EFFECT_TYPE_BOOM
import com.valsafen.liveroom.entity.EFFECT_TYPE_MP4
import com.valsafen.liveroom.entity.EFFECT_TYPE_SVGA
import com.valsafen.liveroom.entity.EFFECT_TYPE_VAP
import com.valsafen.liveroom.entity.message.EnterRoomEvent
import com.valsafen.liveroom.view.LiveRoomActivity
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.user.UserSession
import java.lang.ref.WeakReference
import java.util.LinkedList

/**
 * 礼物动画层
 *
 * 接收礼物、座驾进场与火箭爆炸事件，调度 SVGA / 视频 / VAP 动画，
 * 以队列方式逐条播放动画，播放完毕后自动隐藏对应视图并取出队列中下一条。
 *
 * - type: 1=SVGA, 2=视频, 3=VAP, 4=火箭爆炸动画
 *
 * @param activity 宿主 Activity
 * @param contentView 根视图（已 inflate gift 布局）
 * @param roomId 当前房间 ID
 */
class GiftAnimLayer(
    private val activity: LiveRoomActivity,
    private val contentView: View,
    private val roomId: Int
) : BaseComponent() {

    /**
     * Every view field is lateinit and only assigned in bindViews, so any playback before that
     * call would throw; pause and clearAll check isInitialized for this reason.
     */
    private lateinit var giftContainer: FrameLayout
    private lateinit var mSvagLayout: SvgaAnimLayout
    private lateinit var mVideoView: VideoAnimLayout
    private lateinit var vapAnimLayout: VapAnimLayout
    /**
     * A separate AnimView used only for boom videos loaded from the app's assets; other VAP
     * effects use vapAnimLayout.
     */
    private lateinit var mVapView: AnimView
    /**
     * The uid of the last user whose entry was accepted, used by carInEvent to drop repeats; 0
     * means none, and it is reset to 0 whenever the queue is found empty.
     */
    private var currentUid = 0
    /**
     * The head entry is the one currently playing and is only removed when its animation finishes,
     * so a non-empty queue means a player is busy.
     */
    private val effectQueue = LinkedList<DynamicEffectModel>()
    /**
     * Lazily created, so the first call that needs the handler builds it on the main looper.
     */
    private val handler by lazy { LayerHandler(this) }

    override fun onHidden(lifecycleOwner: LifecycleOwner) {
        // Subscribes to events and binds the views together, so a subscriber callback cannot run
        // before the views it plays into exist.
        EventBus.getDefault().register(this)
        bindViews()
    }

    override fun onVisible(lifecycleOwner: LifecycleOwner) {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    override fun pause() {
        super.pause()
        // Stops every player that has been bound, hides it, empties the queue and drops any
        // pending 101 message, so nothing resumes on its own afterwards.
        if (::mSvagLayout.isInitialized) mSvagLayout.run { stopAndReset(); visibility = View.GONE }
        if (::mVideoView.isInitialized) mVideoView.run { release(); visibility = View.GONE }
        if (::vapAnimLayout.isInitialized) vapAnimLayout.run { releaseMediaPlayer(); visibility = View.GONE }
        effectQueue.clear()
        handler.removeCallbacksAndMessages(null)
    }

    private fun bindViews() {
        giftContainer = contentView.findViewById(R.id.live_container_gift_fl_container)
        mSvagLayout = contentView.findViewById(R.id.live_container_svga_gift)
        mVideoView = contentView.findViewById(R.id.live_container_video_gift)
        vapAnimLayout = contentView.findViewById(R.id.live_container_vap_gift)
        mVapView = contentView.findViewById(R.id.live_container_animview)

        mSvagLayout.setOnSvgaFinishListener(object : SvgaAnimLayout.FinishListener { override fun onFinish() = scheduleHide(mSvagLayout) })
        mVideoView.setPlayFinishListener(object : VideoAnimLayout.PlayFinishListener { override fun onPlayFinished() = scheduleHide(mVideoView) })
        vapAnimLayout.setPlayFinishListener(object : VapAnimLayout.PlayFinishListener { override fun onFinish() = scheduleHide(vapAnimLayout) })
    }

    private fun scheduleHide(view: View) {
        // Hide the finished view and drop its entry on the UI thread, then play the next one
        activity.runOnUiThread {
            view.visibility = View.GONE
            if (effectQueue.isNotEmpty()) {
                effectQueue.pop()
            } else {
                currentUid = 0
            }
        }
        handler.sendEmptyMessage(101)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftEvent(event: RoomGiftEvent) {
        // A roomId of "-1" is accepted in every room; any other value must match this room's id as
        // a string.
        if (event.roomId != "-1" && event.roomId != roomId.toString()) return
        if (LiveRoomCacheInfo.clearScreen) return
        val giftPath = event.giftPath
        if (giftPath.isNullOrBlank()) return
        // With no user signed in, uid is 0, so the preference keys become "0_gift_effect" and
        // "0_gift_effect_me".
        val uid = UserSession.userInfo?.uid ?: 0
        val giftEffect = PrefsHelper.instance.getBoolean("${uid}_gift_effect", true)
        val giftEffectMe = PrefsHelper.instance.getBoolean("${uid}_gift_effect_me", false)
        // The global switch defaults to on. When it is off, the "me" switch, off by default, still
        // allows gifts the current user sent or received.
        if (giftEffect || (giftEffectMe && (event.uid == uid || event.targetUid == uid))) {
            if (event.interactiveGift) return
            enqueue(event.giftType, giftPath, event.soundPath, event.svgaConfig, null)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomBoomMsgEvent(event: LiveRoomBoomMsgEvent) {
        // active comes from BaseComponent; boom events are ignored while it is false.
        if (!active) return
        if (event.status == "hasLaunched") {
            // "one" and "two" choose the level-1 and level-2 assets; every other value, including
            // null, falls through to level 3.
            val assetPath = when (event.bombType) {
                "one" -> "live_boom_lv1.mp4"
                "two" -> "live_boom_lv2.mp4"
                else -> "live_boom_lv3.mp4"
            }
            // The event itself is stored in the model so the win or lose dialog can read its data
            // and bombType after the video ends.
            enqueue(EFFECT_TYPE_BOOM, assetPath, null, null, event)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun carInEvent(event: EnterRoomEvent) {
        if (event.roomId != roomId) return
        if (LiveRoomCacheInfo.clearScreen) return
        if (event.mysteryManSimpleInfo != null) return
        val uid = UserSession.userInfo?.uid
        // 同一用户的连续进场只播放一次，自己进场总是播放
        if ((uid == null || event.uid != uid) && currentUid == event.uid) return
        // Set before the path and preference checks, so an entry with no animation still
        // suppresses that user's next entry.
        currentUid = event.uid
        val carPath = event.propDynamicImage
        if (!carPath.isNullOrBlank()) {
            val userId = UserSession.userInfo?.uid ?: 0
            val carEffect = PrefsHelper.instance.getBoolean("${userId}_car_effect", true)
            val carEffectMe = PrefsHelper.instance.getBoolean("${userId}_car_effect_me", false)
            // Same rule as gifts: the global car switch, or the "me" switch when the entering user
            // is the current user.
            if (carEffect || (carEffectMe && event.uid == userId)) {
                enqueue(EFFECT_TYPE_SVGA, carPath, event.soundPath, event.svgaConfig, null)
            }
        }
    }

    /**
     * 将动画模型加入等待队列并在空闲时触发播放
     */
    fun enqueue(type: Int, path: String, soundPath: String?, config: String?, boomMsg: LiveRoomBoomMsgEvent?) {
        effectQueue.offerLast(DynamicEffectModel(type, path, soundPath, config, boomMsg))
        // A size of exactly 1 means nothing was playing, so playback starts. A larger size means a
        // player is busy, and its finish callback will reach this entry later.
        if (effectQueue.size == 1) handler.sendEmptyMessage(101)
    }

    /**
     * 清理所有动画状态与队列
     */
    fun clearAll() {
        // Unlike pause, this leaves any pending 101 message and currentUid untouched.
        if (::mSvagLayout.isInitialized) mSvagLayout.run { stopAndReset(); visibility = View.GONE }
        if (::mVideoView.isInitialized) mVideoView.run { release(); visibility = View.GONE }
        if (::vapAnimLayout.isInitialized) vapAnimLayout.run { releaseMediaPlayer(); visibility = View.GONE }
        effectQueue.clear()
    }

    private class LayerHandler(layer: GiftAnimLayer) : Handler(Looper.getMainLooper()) {
        /**
         * A weak reference, so pending messages on the main looper do not keep the layer alive; a
         * collected layer makes handleMessage return.
         */
        private val layerRef = WeakReference(layer)

        override fun handleMessage(msg: Message) {
            val layer = layerRef.get() ?: return
            if (msg.what != 101) return
            // An empty queue ends the chain of plays and clears the entry dedup state.
            val model = layer.effectQueue.peekFirst() ?: run { layer.currentUid = 0; return }
            val path = model.path
            val effectType = model.type
            val soundPath = model.soundPath
            "开始播放礼物动画 -- $path  -- $effectType  -- $soundPath"
            when (model.type) {
                // Only the SVGA branch makes its view visible here; the other players are shown by
                // their own layouts, and each one is hidden again in scheduleHide.
                EFFECT_TYPE_SVGA -> { layer.mSvagLayout.visibility = View.VISIBLE; layer.mSvagLayout.playSvga(model.path, model.svgaConfig, model.soundPath) }
                EFFECT_TYPE_MP4 -> { layer.mVideoView.playRemoteVideo(model.path, model.svgaConfig ?: "", model.soundPath) }
                EFFECT_TYPE_VAP -> { layer.vapAnimLayout.playFromSource(false, model.path, model.svgaConfig, model.soundPath) }
                EFFECT_TYPE_BOOM -> {
                    // Only paths produced by onLiveRoomBoomMsgEvent contain this marker and play
                    // from assets; any other boom path goes through the VAP layout like a normal
                    // VAP effect.
                    if (model.path.contains("live_boom_lv")) {
                        layer.mVapView.visibility = View.VISIBLE
                        layer.mVapView.startPlay(layer.activity.assets, model.path)
                        // A new listener replaces the previous one on every boom, so it always
                        // refers to the current model's event data.
                        layer.mVapView.setAnimListener(object : IAnimListener {
                            override fun onVideoComplete() {
                                val list = model.boomMsg?.data ?: emptyList()
                                // With no boom data, or no signed-in user, no dialog is shown and
                                // the queue just advances.
                                if (list.isEmpty()) { layer.scheduleHide(layer.mVapView); return }
                                if (!UserSession.isLoggedIn) { layer.scheduleHide(layer.mVapView); return }
                                var data: LiveRoomBoomMsgData? = null
                                // Keeps the last entry whose uid matches the current user; a match
                                // shows the win dialog, and no match shows the lose dialog.
                                list.forEach { if (it.uid == UserSession.userInfo?.uid) data = it }
                                layer.activity.runOnUiThread {
                                    val winner = data
                                    if (winner != null) {
                                        val res = RocketWinDialogFragment.newInstance(
                                            winner.icon,
                                            getMessageByLanguage(winner.text),
                                            model.boomMsg?.bombType
                                        )
                                        // Showing a fragment after the activity saved its state,
                                        // or while it is finishing or destroyed, throws, so the
                                        // dialog is skipped then; any other failure is caught so
                                        // the queue still advances.
                                        if (!layer.activity.isFinishing && !layer.activity.isDestroyed && !layer.activity.supportFragmentManager.isStateSaved) {
                                            try { res.show(layer.activity.supportFragmentManager, "RocketWinDialogFragment") }
                                            catch (e: Exception) { "Failed to show win dialog: ${e.message}" }
                                        }
                                    } else {
                                        val res = RocketLoseDialogFragment.newInstance(
                                            model.boomMsg?.bombType
                                        )
                                        if (!layer.activity.isFinishing && !layer.activity.isDestroyed && !layer.activity.supportFragmentManager.isStateSaved) {
                                            try { res.show(layer.activity.supportFragmentManager, "RocketLoseDialogFragment") }
                                            catch (e: Exception) { "Failed to show lose dialog: ${e.message}" }
                                        }
                                    }
                                    // Called whether or not a dialog was shown, so the boom always
                                    // releases the queue head.
                                    layer.scheduleHide(layer.mVapView)
                                }
                            }

                            override fun onVideoStart() {}
                            override fun onVideoDestroy() {}
                            // A failed play advances the queue as a finished one would, so one bad
                            // file does not stall later effects.
                            override fun onFailed(errorType: Int, errorMsg: String?) { layer.scheduleHide(layer.mVapView) }
                            override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {}
                        })
                    } else {
                        layer.vapAnimLayout.playFromSource(false, model.path, model.svgaConfig, model.soundPath)
                    }
                }
            }
        }

    }
}
