/*
 * Shows a draggable free-gift card in the live room, with a countdown that re-enables its claim
 * button. onHidden registers with EventBus, binds the views and starts observing the view model's
 * free-gift result. RoomInfo events then feed updateGiftInfo, which decides visibility, loads the
 * icon and starts the countdown. Tapping claim asks the view model for the gift, tapping close
 * hides the card for the rest of that day of the month, and onVisible unregisters and cancels the
 * timer. claimGiftMillis and countDownTimer are shared by updateGiftInfo, startCountdown and the
 * click handler.
 */
package com.valsafen.liveroom.component

import android.os.CountDownTimer
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.valsafen.base.core.BaseComponent
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.PrefsHelper
import com.valsafen.liveroom.R
import com.valsafen.liveroom.view.LiveRoomFragment
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel
import com.valsafen.network.business.entity.liveroom.RoomInfo
import app.nav.LoginRouter
import app.user.UserSession
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar

/**
 * 免费礼物模块
 */
class FreeGiftComponent(
    private val viewModel: LiveRoomViewModel,
    private val contentView: View,
    private val fragment: LiveRoomFragment
) : BaseComponent(), View.OnClickListener {
    private lateinit var liveGiftInfo: FrameLayout
    private lateinit var liveGiftIcon: ImageView
    private lateinit var liveGiftGet: TextView
    private lateinit var liveGiftClose: ImageView
    /**
     * Holds at most one timer; every start or close cancels and clears the previous one first.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Countdown length in ms, set from RoomInfo.claimGiftSeconds in updateGiftInfo; it stays 0
     * until a RoomInfo arrives.
     */
    private var claimGiftMillis: Long = 0L
    private var roomInfo: RoomInfo? = null

    private fun observeFreeGiftLiveData() {
        // Each claim result is reposted on EventBus, then boolFreeGiftLimit decides the rest: true
        // shows a toast, reveals the card and restarts the countdown, while false hides the card.
        viewModel.getLiveFreeGiftLiveData.observe(this) {
            EventBus.getDefault().post(it)
            if (it.boolFreeGiftLimit) ToastUtils.showShort(fragment.getString(R.string.live_gift_get_success))

            if (it.boolFreeGiftLimit) {
                liveGiftInfo.visibility = View.VISIBLE
                startCountdown()
            } else liveGiftInfo.visibility = View.GONE
        }
        viewModel.getOnlineUserCount(fragment.roomId)
    }

    private fun bindViews() {
        liveGiftInfo = contentView.findViewById(R.id.live_fl_gift_info)
        liveGiftIcon = contentView.findViewById(R.id.live_iv_gift_icon)
        liveGiftGet = contentView.findViewById(R.id.live_tv_gift_get)
        liveGiftClose = contentView.findViewById(R.id.live_iv_gift_close)
        liveGiftGet.setOnClickListener(this)
        liveGiftClose.setOnClickListener(this)

        // Drag handler: the card follows the finger, and every event is consumed by returning
        // true.
        liveGiftInfo.setOnTouchListener(object : View.OnTouchListener {
            private var lastX = 0f
            private var lastY = 0f
            private var moved = false
            private var downTime = 0L

            override fun onTouch(v: View?, action: MotionEvent?) = when (action?.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Stops the parent from intercepting the gesture so a scrolling container
                    // cannot take over the drag; this is released again on UP or CANCEL.
                    liveGiftInfo.parent.requestDisallowInterceptTouchEvent(true)
                    downTime = System.currentTimeMillis()
                    moved = false
                    lastX = action.rawX
                    lastY = action.rawY
                    true
                }

                MotionEvent.ACTION_MOVE -> {
                    val dx = action.rawX - lastX
                    val dy = action.rawY - lastY
                    // lastX and lastY update only once the 5 px threshold is passed, so small
                    // steps add up. Moves of 3 px and then 3 px give dx 3 (ignored), then dx 6,
                    // and the card jumps 6 px.
                    if (Math.abs(dx) > 5 || Math.abs(dy) > 5) { // 设置滑动阈值
                        moved = true
                        // Shifts all four edges by the same delta, which keeps the card's size.
                        liveGiftInfo.layout(
                            (liveGiftInfo.left + dx).toInt(),
                            (liveGiftInfo.top + dy).toInt(),
                            (liveGiftInfo.right + dx).toInt(),
                            (liveGiftInfo.bottom + dy).toInt()
                        )
                        lastX = action.rawX
                        lastY = action.rawY
                    }
                    true
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    liveGiftInfo.parent.requestDisallowInterceptTouchEvent(false)
                    System.currentTimeMillis()
                    true
                }

                else -> true
            }
        })
    }

    /**
     * Cancelling here stops the timer from writing to liveGiftGet after this callback.
     */
    override fun onVisible(owner: LifecycleOwner) {
        EventBus.getDefault().unregister(this)
        cancelCountdown()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getRoomInfoEvent(event: RoomInfo) {
        // Ignored while inactive; otherwise the newest RoomInfo replaces the stored one.
        if (!active) return
        roomInfo = event
        updateGiftInfo()
    }

    /**
     * Must run before any click or RoomInfo event, since both use the lateinit views bound here;
     * it binds the views and observes again on every call.
     */
    override fun onHidden(owner: LifecycleOwner) {
        EventBus.getDefault().register(this)
        bindViews()
        observeFreeGiftLiveData()
    }

    override fun onClick(v: View?) {
        if (v == liveGiftGet) {
            if (UserSession.isLoggedIn()) {
                LoginRouter.openLoginCancelable(true)
                return
            }
            viewModel.getLiveFreeGift(fragment.roomId)
        } else if (v == liveGiftClose) {
            // Only the day of the month is stored; updateGiftInfo hides the card while the current
            // day matches it.
            val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            PrefsHelper.getDefault().putInt("free_gift_close_day", day)
            liveGiftInfo.visibility = View.GONE
            countDownTimer?.let {
                it.cancel()
                countDownTimer = null
            }
        }
    }

    private fun cancelCountdown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Counts down claimGiftMillis in one-second ticks. While it runs, the claim button shows mm:ss
     * with no background and is disabled; onFinish restores the claim text, background and enabled
     * state.
     */
    private fun startCountdown() {
        countDownTimer?.cancel()
        countDownTimer = null
        countDownTimer = object : CountDownTimer(claimGiftMillis, 1000L) {
            override fun onFinish() {
                liveGiftGet.text = fragment.getString(R.string.live_free_gift_get)
                liveGiftGet.background =
                    fragment.hostActivity.getDrawable(R.drawable.live_shape_bg_free_gift_get)
                liveGiftGet.setEnabled(true)
            }

            override fun onTick(millis: Long) {
                // The expression reduces to millis / 1000, the whole seconds left. For example,
                // 125000 ms gives 125 s, minute 2, second 5, shown as 02:05; a value of 10 or more
                // is printed without padding.
                val timeDiff = (claimGiftMillis - (claimGiftMillis - millis)) / 1000
                val minute = timeDiff / 60
                val second = timeDiff % 60
                val timeText =
                    (if (minute < 10) "0$minute" else "$minute") + ":" + (if (second < 10) "0$second" else "$second")
                liveGiftGet.setText(timeText)
                liveGiftGet.background = null
                liveGiftGet.setEnabled(false)
            }
        }
        countDownTimer?.start()
    }

    private fun updateGiftInfo() {
        // A return inside let exits updateGiftInfo itself because let is inline. So the countdown
        // starts only when all checks pass, or when roomInfo is null, in which case
        // claimGiftMillis keeps its previous value.
        roomInfo?.let {
            // Set before the checks, so even a hidden card updates the countdown length used by a
            // later claim result.
            claimGiftMillis = (it.claimGiftSeconds * 1000).toLong()
            if (!it.boolFreeGiftOn) return
            if (!it.boolFreeGiftLimit) return
            val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            // Example: if the card is closed on the 14th, it stays hidden for any RoomInfo that
            // day; on the 15th the check fails and the stored day is reset to 0.
            if (day == PrefsHelper.getDefault().getInt("free_gift_close_day", 0)) return
            PrefsHelper.getDefault().putInt("free_gift_close_day", 0)
            liveGiftInfo.visibility = View.VISIBLE
            // Glide is called only while the host activity is alive; the card is made visible
            // either way.
            if (ContextUtils.isActivityAlive(fragment.hostActivity)) {
                Glide.with(fragment.hostActivity).load(it.freeGiftIcon).circleCrop()
                    .into(liveGiftIcon)
            }
        }
        startCountdown()
    }
}
