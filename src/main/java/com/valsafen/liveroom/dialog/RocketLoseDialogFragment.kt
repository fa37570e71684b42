/*
 * Shows the rocket loss dialog, which closes either when its button is tapped or after a 30-second
 * countdown. The boom type comes from the arguments set in newInstance and is read in
 * onViewCreated before initView uses it. Both ways out post a LiveRoomBoomStopEvent through
 * EventBus and then dismiss. onDestroyView cancels the timer, so a tap that dismisses early keeps
 * onFinish from posting a second event.
 */
package com.valsafen.liveroom.dialog

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valsafen.base.view.BaseDialogFragment
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.im.service.model.LiveRoomBoomStopEvent
import com.valsafen.liveroom.R
import app.liveroom.binding.RocketLoseDialogBinding
import org.greenrobot.eventbus.EventBus
class RocketLoseDialogFragment : BaseDialogFragment<RocketLoseDialogBinding>() {

    private var countDownTimer: CountDownTimer? = null

    private var boomType: String? = null

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        RocketLoseDialogBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {
            boomType = getString("args_params_boom_type")
        }
        initView()
    }

    private fun initView() {
        viewBinding.roomTvRocketLoseBtn.setSafeClickListener {
            // 未传入类型时默认为 "one"
            EventBus.getDefault().post(LiveRoomBoomStopEvent(boomType ?: "one"))
            dismissAllowingStateLoss()
        }

        // 30秒倒计时，结束后自动关闭
        countDownTimer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Seconds come from integer division, so 29500 ms left shows as (29).
                viewBinding.roomTvRocketLoseBtn.text =
                    mActivity.getString(R.string.live_room_str_close) + "(" + millisUntilFinished / 1000 + ")"
            }

            override fun onFinish() {
                EventBus.getDefault().post(LiveRoomBoomStopEvent(boomType ?: "one"))
                dismissAllowingStateLoss()
            }
        }.start()
    }

    /**
     * Cancelling here also keeps onTick from writing to viewBinding after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    companion object {
        /**
         * A null boomType is stored as null and later falls back to "one".
         */
        fun newInstance(boomType: String?): RocketLoseDialogFragment {
            val fragment: RocketLoseDialogFragment = RocketLoseDialogFragment()
            val args = Bundle()
            args.putString("args_params_boom_type", boomType)
            fragment.arguments = args
            return fragment
        }
    }
}
