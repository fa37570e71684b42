/*
 * A settings dialog that turns mic-linking on or off for one live room. newInstance stores the
 * room id and the current on/off value in the arguments, and onCreate reads them back. A user tap
 * on the switch asks the view model for the opposite of micON. Each confirmed result posts a
 * MicSeatSetEvent and becomes the new micON. Loading state shows or hides the host BaseActivity's
 * progress, and an error shows a toast and flips the switch back.
 */
package com.valsafen.liveroom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import app.liveroom.binding.LiveDialogLianmaiSettingBinding
import com.valsafen.base.view.BaseActivity
import com.valsafen.common.utils.ClickUtils
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.liveroom.entity.message.MicSeatSetEvent
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
/**
 * 连麦设置弹框
 */
@AndroidEntryPoint
class LianmaiSettingDialogFragment : Hilt_LianmaiSettingDialogFragment<LiveDialogLianmaiSettingBinding>() {

    companion object {
        fun newInstance(roomId: Int, micON: Int): LianmaiSettingDialogFragment {
            val fragment = LianmaiSettingDialogFragment().apply {
                arguments = Bundle().apply {
                    // These keys must match the ones onCreate reads, or the values fall back to 0.
                    putInt("args_mic_on", micON)
                    putInt("room_id", roomId)
                }
            }
            return fragment
        }
    }

    override fun noShowDim(): Boolean {
        return true
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LiveDialogLianmaiSettingBinding {
        return LiveDialogLianmaiSettingBinding.inflate(inflater, container, false)
    }

    //是否连麦
    private var micON = 0
    //直播间id
    private var roomId = 0

    private fun setMicON(value : Int){
        micON = value
    }


    private val viewModel: LiveRoomViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments both fields stay 0, so the switch starts unchecked.
        arguments?.let {
            micON = it.getInt("args_mic_on")
            roomId = it.getInt("room_id")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        initView()
    }


    private fun getHostActivity(): FragmentActivity?{
        return mActivity
    }

    private fun observeViewModel(){
        viewModel.setLMLiveData.observe(this){ state->
            //更新麦位状态事件
            EventBus.getDefault().post(MicSeatSetEvent(state))
            // micON changes only here, after the view model reports a result, so the next tap is
            // based on the confirmed state.
            setMicON(state)
        }
        viewModel.loadingLiveData.observe(this){ state->
            (getHostActivity() as? BaseActivity)?.let {
                if(state == true){
                    it.showProgress()
                }else{
                    it.dismissProgress()
                }
            }
        }
        viewModel.errorLiveData.observe(this) { message ->
            ContextUtils.showToast(getHostActivity(),message)
            //连麦状态失败后需要恢复一下状态
            viewBinding.apply {
                // The user's tap has already flipped the switch, so toggling once returns it to
                // its state before the failed request.
                sbtnLianmai.toggle()
            }
        }


    }

    private fun initView(){
        viewBinding.apply {
            // Only micON == 1 shows as checked; any other value shows unchecked.
            sbtnLianmai.setCheckedWithNotify(micON == 1, false)
        }

        //收起弹框
        viewBinding.ivMicListBack.setSafeClickListener {
            dismissAllowingStateLoss()
        }

        viewBinding.sbtnLianmai.setDLOnCheckedChangeListener { checkBoxView, checked ->
            onMicSwitchChanged(checkBoxView, checked)
        }
    }

    /**
     * 连麦开关点击
     */
    private fun onMicSwitchChanged(checkBoxView: CompoundButton, checked: Boolean) {
        if (viewBinding.sbtnLianmai.isPressed) { // 过滤非手动触发的选择
            if (ClickUtils.isFastClick()) {
                // A too-fast repeat tap sends no request and puts the switch back to the last
                // confirmed micON.
                viewBinding.sbtnLianmai.setCheckedWithNotify(micON == 1, false)
                return
            }
            // The request asks for the opposite state: micON 1 sends 0, and 0 or any other value
            // sends 1.
            viewModel.settingLianMai(roomId,if (micON == 1) 0 else 1)
        }
    }
}
