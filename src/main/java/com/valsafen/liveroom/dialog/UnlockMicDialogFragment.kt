/*
 * Asks the user to confirm a seat operation for one room and seat, then sends it through
 * ChatRoomViewModel. newInstance puts the room and seat ids into arguments, onCreate reads them,
 * and onViewCreated sets up the buttons and starts observing the view model. Confirm only sends
 * the request; the dialog closes when seatOpLiveData emits, or at once on cancel.
 */
package com.valsafen.liveroom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.liveroom.binding.UnlockMicDialogBinding
import com.valsafen.common.utils.setSafeClickListenerIfNone
import com.valsafen.liveroom.viewmodel.ChatRoomViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 解锁当前麦位对话框
 */
@AndroidEntryPoint
class UnlockMicDialogFragment : Hilt_UnlockMicDialogFragment<UnlockMicDialogBinding>() {

    /**
     * viewModels() scopes this to the fragment, so the request and its result go through an
     * instance owned by this dialog.
     */
    private val viewModel: ChatRoomViewModel by viewModels()

    /**
     * Both ids default to 0 when no arguments are given.
     */
    private var roomId = 0
    private var seatId = 0

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        UnlockMicDialogBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            roomId = it.getInt(PARAM_ROOM_ID)
            seatId = it.getInt(PARAM_SEAT_ID)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeSeatOperation()
    }


    private fun observeSeatOperation() {
        viewModel.seatOpLiveData.observe(this) {
            // Any emitted value closes the dialog; the value itself is not checked.
            dismissAllowingStateLoss()
        }
    }

    private fun initView() {
        viewBinding.cancelButton.setSafeClickListenerIfNone {
            dismissAllowingStateLoss()
        }
        viewBinding.confirmButton.setSafeClickListenerIfNone {
            // The dialog stays open after this call until seatOpLiveData emits.
            viewModel.seatOperation(roomId, seatId, 0)
        }
    }


    companion object {
        private const val PARAM_ROOM_ID = "args_room_id"
        private const val PARAM_SEAT_ID = "args_seat_id"

        /**
         * 创建实例
         */
        fun newInstance(roomId: Int, seatId: Int) = UnlockMicDialogFragment().apply {
            arguments = Bundle().apply {
                putInt(PARAM_ROOM_ID, roomId)
                putInt(PARAM_SEAT_ID, seatId)
            }
        }
    }
}
