/*
 * Shows a draggable live-schedule card in the live room with the start time, the reservation
 * count, a reserve toggle and a close button. Schedule data comes from the preview view model's
 * fetch, from the room view model's user props and from EventBus events. These feed
 * showPreviewInfo or update the views directly. onHidden looks up the views, attaches the
 * observers and registers with EventBus, and onVisible unregisters, so bindViews must run before
 * any handler touches the lateinit views. previewInfo holds the latest schedule and decides
 * whether a tap reserves or cancels.
 */
package com.valsafen.liveroom.component

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import app.nav.LoginRouter
import app.user.UserSession
import com.blankj.utilcode.util.ToastUtils
import com.valsafen.base.core.BaseComponent
import com.valsafen.im.service.model.LiveRoomPreviewEvent
import com.valsafen.im.service.model.LiveRoomPreviewUpdateEvent
import com.valsafen.liveroom.R
import com.valsafen.liveroom.view.LiveRoomFragment
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel
import com.valsafen.network.business.entity.mine.LivePreviewInfo
import com.lib.live.R as LiveR
import com.lib.live.viewmodel.LivePreviewViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs

class LivePreviewComponent(
    private val viewModel: LiveRoomViewModel,
    private val contentView: View,
    private val fragment: LiveRoomFragment
) : BaseComponent(), View.OnClickListener {

    private lateinit var previewLayout: FrameLayout
    private lateinit var previewTimeView: TextView
    private lateinit var previewCountView: TextView
    private lateinit var reserveButton: TextView
    private lateinit var closeButton: ImageView
    /**
     * Latest schedule shown on the card, replaced by every showPreviewInfo call including with
     * null; onClick reads it to choose between subscribing and unsubscribing.
     */
    private var previewInfo: LivePreviewInfo? = null

    /**
     * Scoped to the fragment's ViewModelStore, so any other holder using the same fragment gets
     * this same instance.
     */
    private val previewViewModel: LivePreviewViewModel by fragment.viewModels()

    override fun onVisible(lifecycleOwner: LifecycleOwner) {
        EventBus.getDefault().unregister(this)
    }

    /**
     * Views are bound and observers attached here, so event handlers and clicks that touch the
     * card need this call to have happened first.
     */
    override fun onHidden(lifecycleOwner: LifecycleOwner) {
        EventBus.getDefault().register(this)
        bindViews()
        observeViewModel()
    }

    private fun observeViewModel() {
        // Runs after a cancellation succeeds: it clears the cached reserved flag so the next tap
        // subscribes again, and restores the reserve label and colour.
        previewViewModel.unsubscribePreviewLiveData.observe(this) {
            previewInfo?.reserved = false
            reserveButton.text = fragment.getString(LiveR.string.live_preview_reserve)
            reserveButton.setTextColor(Color.parseColor("#854FF6"))
        }
        // Mirror of the cancellation observer: it marks the schedule reserved and greys the button
        // so the next tap cancels.
        previewViewModel.subscribePreviewLiveData.observe(this) {
            previewInfo?.reserved = true
            reserveButton.text = fragment.getString(LiveR.string.live_preview_reserved)
            reserveButton.setTextColor(Color.parseColor("#7D7D7D"))
        }
        previewViewModel.errorLiveData.observe(this) {
            ToastUtils.showShort(it)
        }
        previewViewModel.getPreviewLiveData.observe(this) {
            showPreviewInfo(it)
        }
        // User props carry an optional schedule; a null liveSchedule is skipped and leaves the
        // card as it was.
        viewModel.userPropLiveData.observe(this) {
            it.liveSchedule?.let { schedule ->
                showPreviewInfo(schedule)
            }
        }
    }

    private fun bindViews() {
        previewLayout = contentView.findViewById(R.id.live_fl_live_preview_info)
        previewTimeView = contentView.findViewById(R.id.live_tv_preview_time)
        previewCountView = contentView.findViewById(R.id.live_tv_preview_count)
        reserveButton = contentView.findViewById(R.id.live_tv_preview_reserve)
        closeButton = contentView.findViewById(R.id.live_iv_preview_close)
        reserveButton.setOnClickListener(this)
        closeButton.setOnClickListener(this)
        // Drags the card by following the finger's raw screen coordinates.
        previewLayout.setOnTouchListener(object : View.OnTouchListener {
            private var lastRawX = 0f
            private var lastRawY = 0f
            private var moved = false
            private var downTime = 0L

            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Stops the parent from taking over the gesture while the card is being
                        // dragged; UP and CANCEL release this hold.
                        previewLayout.parent.requestDisallowInterceptTouchEvent(true)
                        downTime = System.currentTimeMillis()
                        moved = false
                        lastRawX = event.rawX
                        lastRawY = event.rawY
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val dx = event.rawX - lastRawX
                        val dy = event.rawY - lastRawY
                        val moveThreshold = 5f
                        // The last position is only updated after a move, so small steps add up.
                        // For example, steps of 3px and 3px do nothing on the first event, then
                        // move the card by 6px on the second.
                        if (abs(dx) > moveThreshold || abs(dy) > moveThreshold) {
                            moved = true
                            // Shifting the bounds with layout() leaves the layout params
                            // unchanged, so the offset lasts only until the parent next lays the
                            // card out.
                            previewLayout.layout(
                                (previewLayout.left + dx).toInt(),
                                (previewLayout.top + dy).toInt(),
                                (previewLayout.right + dx).toInt(),
                                (previewLayout.bottom + dy).toInt()
                            )
                            lastRawX = event.rawX
                            lastRawY = event.rawY
                        }
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        previewLayout.parent.requestDisallowInterceptTouchEvent(false)
                        System.currentTimeMillis()
                    }
                }
                // Returning true consumes DOWN, which keeps MOVE and UP events coming to this
                // listener.
                return true
            }

        })
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveRoomPreviewEvent(event: LiveRoomPreviewEvent) {
        // Events are dropped while the component isn't active or when they belong to another room.
        if (!active) return
        if (fragment.roomId != event.roomId) return
        // Type 1 refetches the whole schedule, types 2 and 4 patch the time and count in place,
        // and type 3 hides the card; any other type is ignored.
        if (event.type == 1) {
            previewViewModel.getLivePreview(fragment.getAnchorUid2())
        } else if (event.type == 2 || event.type == 4) {
            val format: DateFormat = SimpleDateFormat("MM/dd HH:mm", Locale.getDefault())
            // startTime is in seconds and Date expects milliseconds, so 90 becomes Date(90000).
            previewTimeView.text = format.format(Date(event.startTime * 1000)) ?: ""
            previewCountView.text = fragment.getString(R.string.live_reserved_count, "${event.reserveNum}")
            // A null operator or a missing session uid never matches, so those events skip the
            // refetch.
            if (event.type == 4 && event.operator != null && event.operator == UserSession.userInfo?.uid) {
                // 由自己触发的变更需要重新拉取预告信息
                previewViewModel.getLivePreview(fragment.getAnchorUid2())
            }
        } else if (event.type == 3) {
            previewLayout.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveRoomPreviewUpdateEvent(event: LiveRoomPreviewUpdateEvent) {
        if (!active) return
        if (fragment.roomId != event.roomId) return
        // Type 1 hides only the reserve button and type 2 hides the whole card; other types do
        // nothing.
        when (event.type) {
            1 -> {
                reserveButton.visibility = View.GONE
            }

            2 -> {
                previewLayout.visibility = View.GONE
            }
        }
    }

    override fun onClick(v: View?) {
        if (v == reserveButton) {
            if (UserSession.isLoggedIn) {
                LoginRouter.openLoginCancelable(true)
                return
            }
            // With no cached schedule the tap does nothing. The last argument is 1 for subscribe
            // and 0 for unsubscribe.
            previewInfo?.let {
                if (it.reserved) {
                    // 取消预约
                    previewViewModel.unsubscribeLivePreview(it.id.toString(), it.roomId, 0)
                } else {
                    // 预约
                    previewViewModel.subscribeLivePreview(it.id.toString(), it.roomId, 1)
                }
            }
        } else if (v == closeButton) {
            // 关闭
            previewLayout.visibility = View.GONE
        }
    }

    /**
     * Caches the schedule first, even when it is null, and then either hides the card or fills in
     * its time and count and styles the reserve button from the reserved flag.
     */
    fun showPreviewInfo(previewData: LivePreviewInfo?) {
        previewInfo = previewData
        if (previewData == null) {
            previewLayout.visibility = View.GONE
            return
        }
        if (UserSession.isLoggedIn) {
            // 游客不展示直播预告
            previewLayout.visibility = View.GONE
            return
        }
        previewLayout.visibility = View.VISIBLE
        val format: DateFormat = SimpleDateFormat("MM/dd HH:mm", Locale.getDefault())
        previewTimeView.text = format.format(Date(previewData.startTime * 1000)) ?: ""
        previewCountView.text = fragment.getString(R.string.live_reserved_count, "${previewData.reserveNum}")
        // For the viewer's own schedule it returns before touching the reserve button, so the
        // button keeps whatever text and visibility it already had.
        if (previewData.mine) return
        if (previewData.reserved) {
            reserveButton.text = fragment.getString(LiveR.string.live_preview_reserved)
            reserveButton.setTextColor(Color.parseColor("#7D7D7D"))
        } else {
            reserveButton.text = fragment.getString(LiveR.string.live_preview_reserve)
            reserveButton.setTextColor(Color.parseColor("#854FF6"))
        }
        // A scheduleStatus of 3 hides the button; every other status shows it.
        reserveButton.visibility = if (previewData.scheduleStatus != 3) View.VISIBLE else View.GONE
    }
}
