/*
 * Shows the rocket win dialog with a reward icon and a description, and closes it when the button
 * is tapped or after a 30-second countdown. newInstance stores the icon, text and boom type in the
 * arguments, onCreate copies them into fields, and initView fills the views from those fields.
 * Either way out posts a LiveRoomBoomStopEvent through EventBus before dismissing. onDestroyView
 * cancels the timer, so a tap that closes the dialog early does not lead to a second post from
 * onFinish.
 */
package com.valsafen.liveroom.dialog

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.valsafen.base.view.BaseDialogFragment
import com.valsafen.common.utils.isActivityAlive
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.im.service.model.LiveRoomBoomStopEvent
import com.valsafen.liveroom.R
import app.liveroom.binding.RocketWinDialogBinding
import org.greenrobot.eventbus.EventBus
class RocketWinDialogFragment : BaseDialogFragment<RocketWinDialogBinding>() {

    private var icon: String? = null
    private var desc: String? = null
    private var countDownTimer: CountDownTimer? = null

    private var boomType: String? = null

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        RocketWinDialogBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            icon = getString("args_params_icon")
            desc = getString("args_params_desc")
            boomType = getString("args_params_boom_type")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Glide starts only when isActivityAlive reports true for the image view's context;
        // otherwise the icon is left unset.
        if (isActivityAlive(viewBinding.iconImage.context)) {
            Glide.with(viewBinding.iconImage.context).load(icon).into(viewBinding.iconImage)
        }
        // A missing description shows as empty text.
        viewBinding.descText.text = desc ?: ""

        viewBinding.roomTvRocketWinBtn.setSafeClickListener {
            // 未传入类型时默认为 "one"
            EventBus.getDefault().post(LiveRoomBoomStopEvent(boomType ?: "one"))
            dismissAllowingStateLoss()
        }

        // 30秒倒计时，结束后自动关闭
        countDownTimer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division turns the milliseconds left into whole seconds, so 12800 ms
                // shows as (12).
                viewBinding.roomTvRocketWinBtn.text =
                    mActivity.getString(R.string.live_room_str_close) + "(" + millisUntilFinished / 1000 + ")"
            }

            override fun onFinish() {
                EventBus.getDefault().post(LiveRoomBoomStopEvent(boomType ?: "one"))
                dismissAllowingStateLoss()
            }
        }.start()
    }

    /**
     * Cancelling also stops onTick from writing to viewBinding once the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    companion object {
        /**
         * Any argument may be null; boomType then falls back to "one" when an event is posted.
         */
        fun newInstance(iconImg: String?, content: String?, boomType: String?): RocketWinDialogFragment {
            val fragment = RocketWinDialogFragment()
            val args = Bundle()
            args.putString("args_params_icon", iconImg)
            args.putString("args_params_desc", content)
            args.putString("args_params_boom_type", boomType)
            fragment.arguments = args
            return fragment
        }
    }
}
