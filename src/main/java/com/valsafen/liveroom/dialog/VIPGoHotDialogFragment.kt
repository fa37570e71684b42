/*
 * Shows a dialog asking the user to boost a live room, displaying its hot count, user count and
 * firepower count, and records tracking events for exposure, each button, cancel and the result.
 * newInstance packs the four numbers into the arguments, onCreate copies them into fields, and
 * onViewCreated fills the text and wires the buttons. The next button asks LiveRoomViewModel to
 * boost the room, and the two LiveData observers handle the outcome: success toasts and closes the
 * dialog, while an error toasts and leaves it open.
 */
package com.valsafen.liveroom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.liveroom.binding.FragmentVipGoHotBinding
import app.user.UserSession
import com.valsafen.common.utils.showToast
import com.valsafen.liveroom.R
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel
import com.valsafen.track.TrackEventRecorder

@AndroidEntryPoint
class VIPGoHotDialogFragment : Hilt_VIPGoHotDialogFragment<FragmentVipGoHotBinding>(),View.OnClickListener {
    /**
     * These fields stay 0 until onCreate reads the arguments, so initView relies on onCreate
     * having run first; with no arguments, every number shows as 0.
     */
    var hotCount:Int = 0
    var roomId:Int = 0
    var userCount:Int = 0
    var firepowerCount:Int = 0

    companion object {
        fun newInstance(
            roomId: Int,
            hotCount: Int,
            userCount: Int,
            firepowerCount: Int,
        ): VIPGoHotDialogFragment {
            val fragment = VIPGoHotDialogFragment()
            // These keys must match the ones read back in onCreate, or getInt silently returns 0.
            val args = Bundle().apply {
                putInt("hot_count", hotCount)
                putInt("room_id", roomId)
                putInt("user_count",userCount)
                putInt("firepower_count",firepowerCount)
            }
            fragment.arguments = args
            return fragment
        }
    }

    private val viewModel: LiveRoomViewModel by viewModels()


    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentVipGoHotBinding {
        return FragmentVipGoHotBinding.inflate(inflater, container, false)
    }

    private fun initView(){
        // The count is appended straight after the label with no separator, so a label of "Hot: "
        // and a count of 5 gives "Hot: 5".
        viewBinding.hotCountText.text = activity?.getString(R.string.live_vip_to_hot_count) + hotCount

        // The numbers are passed as String format arguments, so the string resources must use a
        // string placeholder for them.
        viewBinding.tipsDesc2Text.text = activity?.getString(R.string.live_vip_to_hot_tips_desc2,userCount.toString())

        viewBinding.tipsDesc3Text.text = activity?.getString(R.string.live_vip_to_hot_tips_desc3,firepowerCount.toString())


        viewBinding.cancelButton.setOnClickListener(this)
        viewBinding.nextButton.setOnClickListener(this)



    }

    override fun onClick(v: View?) {
        // The comparison is by reference against the bound views, so only these two views are
        // handled.
        if (v == viewBinding.cancelButton) {
            // If no user is logged in, uid.toString() on null yields the text "null" as the id.
            TrackEventRecorder.enqueue(UserSession.userInfo?.uid.toString(),"Topping_Pop_Operation","cancel")
            dismissAllowingStateLoss()
        } else if (v == viewBinding.nextButton) {
            TrackEventRecorder.enqueue(UserSession.userInfo?.uid.toString(),"Topping_Pop_Operation","next")
            // The result arrives later through the observers in onViewCreated, so the dialog stays
            // open until then.
            viewModel.doHotRoom(roomId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        TrackEventRecorder.enqueue(UserSession.userInfo?.uid.toString(),"Topping_Pop_Exposure")
        arguments?.let {
            hotCount = it.getInt("hot_count")
            roomId = it.getInt("room_id")
            userCount = it.getInt("user_count")
            firepowerCount = it.getInt("firepower_count")
        }

    }

    override fun onStart() {
        super.onStart()
        // This listener fires when the dialog is cancelled by back press or an outside touch. The
        // cancel button dismisses instead, which does not trigger it, so a cancel event is
        // recorded only once in each case.
        dialog?.setOnCancelListener {
            TrackEventRecorder.enqueue(UserSession.userInfo?.uid.toString(),"Topping_Pop_Operation","cancel")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()


        // 观察结果
        viewModel.dohotLiveData.observe(this) {
            // Any emission counts as success, whatever value it carries.
            TrackEventRecorder.enqueue(UserSession.userInfo?.uid.toString(),"Topping_Pop_Result","success")
            mActivity.showToast(
                mActivity.getString(
                    R.string.live_hot_success)
            )
            dismissAllowingStateLoss()
        }

        // The dialog is not dismissed here, so the user can tap next again to retry.
        viewModel.errorLiveData.observe(this) { errorMsg ->
            mActivity.showToast(errorMsg)
            TrackEventRecorder.enqueue(UserSession.userInfo?.uid.toString(),"Topping_Pop_Result","fail")
        }
    }
}
