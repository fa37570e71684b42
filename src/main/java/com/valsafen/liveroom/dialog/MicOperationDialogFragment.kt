/*
 * Shows a small, fixed-width dialog for one seat in one room, with three clickable views in its
 * binding: roomTvDialogTakeMic, roomTvDialogLockMic and roomTvDialogInviteMic. newInstance stores
 * the room and seat ids as arguments, and onCreate reads them back. onViewCreated wires the click
 * handler and then starts observing the view model. roomTvDialogTakeMic posts an EventBus event
 * and closes the dialog at once. roomTvDialogInviteMic opens the online-audience dialog and then
 * closes. roomTvDialogLockMic only calls the view model; the dialog stays open until
 * seatOpLiveData emits.
 */
package com.valsafen.liveroom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.valsafen.common.utils.ClickUtils
import com.valsafen.common.utils.ContextUtils
import com.valsafen.liveroom.entity.UpDownMicEvent
import com.valsafen.liveroom.viewmodel.ChatRoomViewModel
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import dagger.hilt.android.AndroidEntryPoint
import app.liveroom.binding.MicOperationDialogBinding
import org.greenrobot.eventbus.EventBus
@AndroidEntryPoint
class MicOperationDialogFragment : Hilt_MicOperationDialogFragment<MicOperationDialogBinding>(),
    View.OnClickListener {

    /**
     * Both ids stay 0 when the fragment has no arguments, which is also what getInt returns for a
     * missing key.
     */
    private var roomId: Int = 0
    private var seatId: Int = 0

    /**
     * viewModels() scopes this ChatRoomViewModel to the fragment, so seatOpLiveData here only
     * carries results of calls made from this dialog.
     */
    private val viewModel by viewModels<ChatRoomViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, before onViewCreated, so every click already sees the real ids.
        arguments?.let {
            roomId = it.getInt(ARG_ROOM_ID)
            seatId = it.getInt(ARG_SEAT_ID)
        }
    }

    companion object {
        private const val ARG_ROOM_ID = "args_room_id"
        private const val ARG_SEAT_ID = "args_seat_id"

        /**
         * Builds the only argument Bundle this fragment reads, using the two keys above.
         */
        fun newInstance(
            roomId: Int,
            seatId: Int
        ): MicOperationDialogFragment {
            val f = MicOperationDialogFragment()
            val args = Bundle().apply {
                putInt(ARG_ROOM_ID, roomId)
                putInt(ARG_SEAT_ID, seatId)
            }
            f.arguments = args
            return f
        }
    }

    /**
     * The dialog width is 177 passed through ContextUtils.dpToPxScreen and truncated to Int.
     */
    override fun contentWidth(): Int {
        return ContextUtils.dpToPxScreen(177f).toInt()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeSeatOperation()
    }

    private fun observeSeatOperation() {
        // 麦位操作结果返回后关闭弹窗
        viewModel.seatOpLiveData.observe(this) {
            dismissAllowingStateLoss()
        }
    }

    private fun initView() {
        viewBinding.roomTvDialogTakeMic.setOnClickListener(this)
        // When userRequirementsInfo is set, the view is hidden, so its listener cannot fire even
        // though it is attached.
        if (LiveRoomCacheInfo.userRequirementsInfo != null) {
            viewBinding.roomTvDialogTakeMic.visibility = View.GONE
        }
        viewBinding.roomTvDialogLockMic.setOnClickListener(this)
        viewBinding.roomTvDialogInviteMic.setOnClickListener(this)
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MicOperationDialogBinding =
        MicOperationDialogBinding.inflate(inflater, container, false)

    override fun onClick(v: View?) {
        // Rapid repeated taps return here, so one burst cannot post two events or open two
        // audience dialogs.
        if (ClickUtils.isFastClick()) {
            return
        }
        // The clicked view is matched against the binding's views; any other view does nothing.
        when (v) {
            viewBinding.roomTvDialogTakeMic -> {
                EventBus.getDefault().post(UpDownMicEvent(seatId, 1))
                dismissAllowingStateLoss()
            }
            viewBinding.roomTvDialogLockMic -> {
                // Unlike the other branches this one does not dismiss; closing waits for
                // seatOpLiveData.
                viewModel.seatOperation(roomId,seatId,1)
            }
            viewBinding.roomTvDialogInviteMic -> {
                // showNow adds the audience dialog synchronously through the activity's fragment
                // manager, before this dialog removes itself.
                OnlineAudienceDialogFragment.newInstance(
                    roomId,
                    imHost = true,
                    operateType = 2,
                    seatNum = seatId
                )
                    .showNow(mActivity.supportFragmentManager, "OnlineAudience")
                dismissAllowingStateLoss()
            }
        }
    }
}
