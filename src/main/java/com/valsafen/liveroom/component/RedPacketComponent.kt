/*
 * Shows a draggable red-packet badge with an mm:ss countdown over the live room. It is fed both by
 * EventBus messages and by the room's enter data. Both sources store redPacketId and call
 * showRedPacket, which picks the cover and text colour, converts seconds to milliseconds and
 * restarts the single CountDownTimer. A status event of -1 for the current id, or the timer
 * finishing, hides the badge. A quick tap asks RedPacketViewModel for the packet's status, whose
 * observer opens either the result activity or the packet dialog.
 */
package com.valsafen.liveroom.component

import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import app.nav.LoginRouter
import app.user.UserSession
import com.valsafen.base.core.BaseComponent
import com.valsafen.common.utils.ContextUtils
import com.valsafen.liveroom.R
import com.valsafen.liveroom.dialog.RedPacketDialogFragment
import com.valsafen.liveroom.entity.RoomRedPacketMessage
import com.valsafen.liveroom.entity.RoomRedPacketStatus
import com.valsafen.liveroom.view.LiveRoomFragment
import com.valsafen.liveroom.view.RedPacketGetResultActivity
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel
import com.valsafen.liveroom.viewmodel.RedPacketViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs

class RedPacketComponent(
    private val viewModel: LiveRoomViewModel,
    private val contentView: View,
    private val fragment: LiveRoomFragment,
) : BaseComponent() {

    /**
     * The three lateinit views are assigned only in bindViews, so any event handler or timer
     * callback that runs before it would throw.
     */
    private lateinit var liveRedPacketInfo: FrameLayout
    private lateinit var liveRedPacketTime: TextView
    private lateinit var liveRedPacketCover: ImageView
    private var countDownTimer: CountDownTimer? = null
    /**
     * Stored in milliseconds, computed from the seconds passed to showRedPacket.
     */
    private var remainingMillis = 0L;
    /**
     * Zero means no packet has been shown yet, and taps are ignored in that case.
     */
    private var redPacketId = 0
    /**
     * Lazy delegate scoped to the fragment, so the view model is created on first use in
     * getRedPacketViewModel and shared with the fragment.
     */
    private val viewModelDelegate = fragment.viewModels<RedPacketViewModel>()

    override fun onVisible(lifecycleOwner: LifecycleOwner) {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        cancelCountDown()
    }

    override fun onHidden(lifecycleOwner: LifecycleOwner) {
        EventBus.getDefault().register(this)
        bindViews()
        observeLiveData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun roomRedPacketMessage(event: RoomRedPacketMessage) {
        // Messages are dropped while the component's active flag is false.
        if (!active) return
        redPacketId = event.redPacketId
        showRedPacket(event.reminderTime, event.highLevel)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun roomRedPacketStatus(event: RoomRedPacketStatus) {
        // Only a status for the packet currently shown hides the badge, so a status for an older
        // id leaves a newer countdown running.
        if (event.redPacketId == redPacketId && event.status == -1) {
            liveRedPacketInfo.visibility = View.GONE
            countDownTimer?.cancel()
            countDownTimer = null
        }
    }

    private fun startCountDown() {
        // Cancelling first keeps at most one timer running, because each new packet replaces the
        // previous countdown.
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            countDownTimer = null
        }
        countDownTimer = object : CountDownTimer(remainingMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The expression reduces to millisUntilFinished / 1000. For example, 125400 ms
                // gives 125 s, which is 2 min and 5 s and displays as "02:05". Minutes above 99
                // print unpadded, such as "100:00".
                val totalSeconds = (remainingMillis - (remainingMillis - millisUntilFinished)) / 1000
                val min = totalSeconds / 60
                val sec = totalSeconds % 60
                val countdown =
                    (if (min < 10) "0$min" else "$min") + ":" + (if (sec < 10) "0$sec" else "$sec")
                liveRedPacketTime.text = countdown
            }

            // Hides the badge when the countdown reaches zero.
            override fun onFinish() {
                liveRedPacketInfo.visibility = View.GONE
                countDownTimer?.cancel()
                countDownTimer = null
            }
        }
        countDownTimer?.start()
    }

    private fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun getRedPacketViewModel() = viewModelDelegate.value

    private fun bindViews() {
        liveRedPacketInfo = contentView.findViewById(R.id.live_fl_red_packet_info)
        liveRedPacketCover = contentView.findViewById(R.id.live_iv_red_packet)
        liveRedPacketTime = contentView.findViewById(R.id.live_tv_red_packet_time)
        // Dragging moves the red packet view; a short tap without movement requests its status.
        liveRedPacketInfo.setOnTouchListener(object : View.OnTouchListener {
            private var lastRawX: Float = 0f
            private var lastRawY: Float = 0f
            private var moved = false
            private var pressTime: Long = 0
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                if (event == null) return true
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Stops the parent from intercepting the gesture so that drags reach this
                        // view.
                        liveRedPacketInfo.parent.requestDisallowInterceptTouchEvent(true)
                        pressTime = System.currentTimeMillis()
                        moved = false
                        lastRawX = event.rawX
                        lastRawY = event.rawY
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val dx = event.rawX - lastRawX
                        val dy = event.rawY - lastRawY
                        // The last position is updated only past the 5-pixel threshold, so small
                        // moves add up. Three 2-pixel moves make 6 pixels, and the badge then
                        // jumps by 6.
                        if (abs(dx) > 5 || abs(dy) > 5) {
                            moved = true
                            liveRedPacketInfo.x += dx
                            liveRedPacketInfo.y += dy
                            lastRawX = event.rawX
                            lastRawY = event.rawY
                        }
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        liveRedPacketInfo.parent.requestDisallowInterceptTouchEvent(false)
                        // A tap counts only if it lasts under 200 ms, never crossed the drag
                        // threshold, and a packet id is known. CANCEL is handled the same as UP
                        // here.
                        if (System.currentTimeMillis() - pressTime < 200 && !moved && redPacketId != 0) {
                            if (UserSession.isLoggedIn){
                                LoginRouter.openLoginCancelable(true)
                            }else{
                                getRedPacketViewModel().redPkgStatus(redPacketId)
                            }
                        }
                    }
                }
                // Consuming every event keeps MOVE and UP coming to this listener.
                return true
            }
        })
    }

    private fun observeLiveData() {
        viewModel.enterLiveData.observe(this) {
            // Enter data is ignored while the fragment reports that the live room is not active.
            if (!fragment.isLiveActive())return@observe
            it?.redPacketInfo?.let { info ->
                if (info.timeRemaining == 0L)return@observe
                redPacketId = info.redPacketId
                showRedPacket(info.timeRemaining, info.highLevel)
            }
        }
        getRedPacketViewModel().redPkgStatusLiveData
            .observe(fragment) {
                // A nonzero exclusiveUid restricts the packet to that user. A missing user or a
                // different uid shows a toast and stops there.
                if (it.exclusiveUid != 0) {
                    val info = UserSession.getUserInfo()
                    if (info == null || it.exclusiveUid != info.uid){
                        ContextUtils.showToast(fragment.hostActivity, fragment.getString(R.string.live_red_packet_not_support),Toast.LENGTH_SHORT)
                        return@observe
                    }
                }
                // An already-received packet opens the result screen with its id under "extra_id".
                // Otherwise the packet dialog opens with the room id, this status and 1.
                if (it.receive) {
                    val intent = Intent(
                        fragment.hostActivity,
                        RedPacketGetResultActivity::class.java
                    )
                    intent.putExtra(
                        "extra_id",
                        it.redPacketId
                    )
                    fragment.startActivity(intent)
                } else {
                    RedPacketDialogFragment.newInstance(fragment.roomId, it, 1)
                        .show(fragment.childFragmentManager, "RedPkgFragment")
                }
            }
    }

    /**
     * Shared by the EventBus path and the enter-data path. Time is in seconds, so 90 becomes 90000
     * ms and the first tick shows "01:30".
     */
    private fun showRedPacket(time: Long, isHighLeve: Boolean) {
        if (isHighLeve) {
            liveRedPacketCover.setImageResource(R.drawable.live_icon_red_packet_pop_super)
            liveRedPacketTime.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            liveRedPacketCover.setImageResource(R.drawable.live_icon_red_packet_pop_normal)
            liveRedPacketTime.setTextColor(Color.parseColor("#9E4706"))
        }
        liveRedPacketInfo.visibility = View.VISIBLE
        remainingMillis = time * 1000
        startCountDown()
    }
}
