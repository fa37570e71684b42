/*
 * Shows a small, non-cancelable, undimmed dialog that counts down three seconds and then starts
 * publishing a live stream. newInstance packs the arguments, onCreate reads them back, and
 * onViewCreated sizes the window and starts the timer. Each tick animates the next digit. The
 * finish step calls LiveRoomManager2 to publish, sets auth info and dismisses. The listener is
 * read only when the countdown finishes, so setListener must be called before then.
 */
package com.valsafen.liveroom.dialog

import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.DialogFragment
import app.liveroom.binding.StartPushCountDownBinding
import app.live.callback.ZegoEventHandler
import com.valsafen.common.utils.ContextUtils
import com.valsafen.liveroom.R
import com.lib.live.LiveRoomManager2

class PushStreamCountDownDialogFragment : DialogFragment() {
    private lateinit var viewBinding: StartPushCountDownBinding
    private var countDownTimer: CountDownTimer? = null
    private var streamId: String? = null
    private var cdnUrl: String? = null
    private var roomId: String? = null
    private var liveType: Int = 0
    private var listener: ZegoEventHandler? = null
    private var partySeatCount: Int = 9

    fun setListener(listener: ZegoEventHandler?) {
        this.listener = listener
    }

    companion object {
        fun newInstance(
            roomId: String,
            streamId: String?,
            cdnUrl: String?,
            liveType: Int,
            partySeatCount: Int
        ): PushStreamCountDownDialogFragment {
            val fragment = PushStreamCountDownDialogFragment()
            val args = Bundle()
            args.putString("stream_id", streamId)
            args.putString("cdn_url", cdnUrl)
            args.putString("room_id", roomId)
            args.putInt("live_type", liveType)
            args.putInt("live_party_seat_count", partySeatCount)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the fragment has no arguments, every field keeps its default. A missing int key
        // reads back as 0.
        if (arguments != null) {
            streamId = requireArguments().getString("stream_id")
            cdnUrl = requireArguments().getString("cdn_url")
            roomId = requireArguments().getString("room_id")
            liveType = requireArguments().getInt("live_type")
            partySeatCount = requireArguments().getInt("live_party_seat_count")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        viewBinding = StartPushCountDownBinding.inflate(inflater, container, false)
        // Blocking both outside touches and back presses keeps the dialog open until publishing
        // has been started.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling the timer here stops onFinish from publishing or touching the binding after
        // the view is gone.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureDialogWindow()
        // With a null or blank stream id, no timer is created and nothing is published.
        if (!streamId.isNullOrBlank()) {
            val animation =
                    AnimationUtils.loadAnimation(
                            activity,
                            R.anim.live_number_count_down
                    )
            // Runs for 3000 ms and ticks every 1000 ms.
            countDownTimer = object : CountDownTimer(3000, 1000) {
                override fun onTick(millis: Long) {
                    // millis is the remaining time. Integer division plus one shows 3, 2, 1
                    // instead of 2, 1, 0, so a first tick at about 2999 ms gives 2 + 1 = "3".
                    val time = (millis / 1000 + 1).toString()
                    viewBinding.timerText.startAnimation(animation)
                    viewBinding.timerText.text = time
                }

                override fun onFinish() {
                    // Only liveType 2 uses startPublishing. Every other value, including the
                    // default 0, goes to startPublishingStream2.
                    if (liveType == 2) {
                        LiveRoomManager2.instance
                                .startPublishing(roomId!!, streamId!!, listener)
                    } else {
                        LiveRoomManager2.instance
                                .startPublishingStream2(roomId!!, streamId!!, listener)
                    }
                    LiveRoomManager2.instance.setAuthInfo(streamId!!, cdnUrl)
                    // Allowing state loss keeps the dismiss from throwing if the timer ends after
                    // the host has saved its state.
                    dismissAllowingStateLoss()
                }
            }.start()
        }
    }

    /**
     * Clears the background, centers a 152 dp square window and turns off dimming so the room
     * behind stays fully visible.
     */
    fun configureDialogWindow() {
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(null)
            window.attributes.gravity = Gravity.CENTER
            window.attributes.height = ContextUtils.dpToPxScreen(152f).toInt()
            window.attributes.width = ContextUtils.dpToPxScreen(152f).toInt()
            window.setDimAmount(0f)
        }
    }
}
