/*
 * Shows a dialog whose options each request a seat through the view model for the room id passed
 * in the fragment arguments. The page type read in onCreate decides which extra option views are
 * made visible, and each option sends its own code to applyGoSeat. A success emission shows a
 * toast, dismisses the dialog and posts an event for the current user, while an error emission is
 * shown as a toast.
 */
package com.valsafen.liveroom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.liveroom.binding.RoomApplyMicDialogBinding
import app.user.UserSession
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.setSafeClickListenerIfNone
import com.valsafen.im.service.event.mic.UserApplySeatClearEvent
import com.valsafen.liveroom.R
import com.valsafen.liveroom.viewmodel.NewChatRoomViewModel
import org.greenrobot.eventbus.EventBus

class ApplyMicDialogFragment : Hilt_ApplyMicDialogFragment<RoomApplyMicDialogBinding>() {

    private val viewModel: NewChatRoomViewModel by viewModels()
    /**
     * Stays 0 when the arguments lack the key or are absent.
     */
    private var roomId: Int = 0
    private var pageType: Int = 0

    override fun inflateViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): RoomApplyMicDialogBinding {
        return RoomApplyMicDialogBinding.inflate(inflater, container, false)
    }

    /**
     * Arguments are read here, before onViewCreated, so initView already sees the final pageType.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            roomId = it.getInt("extra_room_id", 0)
            pageType = it.getInt("extra_room_page_type", 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
    }
    private fun initView() {
        // The page type decides which extra seat options are shown
        when (pageType) {
            0 -> {}
            1 -> viewBinding.vipText.visibility = View.VISIBLE
            2 -> viewBinding.bossText.visibility = View.VISIBLE
            else -> {
                viewBinding.vipText.visibility = View.VISIBLE
                viewBinding.bossText.visibility = View.VISIBLE
            }
        }

        viewBinding.vipText.setSafeClickListenerIfNone {
            viewModel.applyGoSeat(roomId, 1000)
        }
        viewBinding.bossText.setSafeClickListenerIfNone {
            viewModel.applyGoSeat(roomId, 1001)
        }
        viewBinding.normalText.setSafeClickListenerIfNone {
            viewModel.applyGoSeat(roomId, -1)
        }
    }

    private fun observeViewModel() {
        // The emitted message must be non-null, because the non-null assertion throws otherwise.
        viewModel.errorLiveData.observe(this) {
            ContextUtils.showToast(mActivity, it!!)
        }
        viewModel.applyGoSeatLiveData.observe(this) {
            ContextUtils.showToastRes(mActivity, R.string.live_room_apply_go_seat)
            dismissAllowingStateLoss()
            // Requires a signed-in user with a uid, because the non-null assertion throws
            // otherwise.
            EventBus.getDefault().post(UserApplySeatClearEvent(UserSession.getUserInfo()?.uid!!, applied = true))
        }
    }

    companion object {
        /**
         * The bundle keys must match the ones read back in onCreate.
         */
        fun newInstance(roomId: Int, pageType: Int): ApplyMicDialogFragment {
            val fragment = ApplyMicDialogFragment()
            val bundle = Bundle()
            bundle.putInt("extra_room_id", roomId)
            bundle.putInt("extra_room_page_type", pageType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
