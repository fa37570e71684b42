/*
 * Shows a picker for a party room's seat layout (4, 6 or 9 seats) and submits the choice for the
 * room whose id comes in through the arguments bundle. onCreate reads that id. onViewCreated wires
 * the click handlers and then subscribes to the view model, which preloads the last used layout,
 * drives the host activity's progress indicator, shows error toasts and signals when to close.
 * Every selection path goes through updateSeatSelection, which stores the count and restyles all
 * three options together.
 */
package com.valsafen.liveroom.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.valsafen.base.view.BaseActivity
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.common.utils.showToast
import com.valsafen.liveroom.R
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.LivePartyRoomSeatBinding

@AndroidEntryPoint
class PartyRoomSeatDialogFragment :
    Hilt_PartyRoomSeatDialogFragment<LivePartyRoomSeatBinding>() {

    companion object {
        fun newInstance(roomId: Int): PartyRoomSeatDialogFragment {
            val fragment = PartyRoomSeatDialogFragment()
            val bundle = Bundle()
            // This key must match the one read back in onCreate.
            bundle.putInt("room_id", roomId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stays 0 when no arguments bundle was supplied.
     */
    private var roomId: Int = 0
    /**
     * 0 means nothing is chosen yet, and the operation button ignores taps while it is 0.
     */
    private var selectedCount: Int = 0

    private val viewModel: LiveRoomViewModel by viewModels()

    private fun observeViewModel() {
        // 切换成功
        viewModel.switchPartySeatLiveData.observe(this) {
            dismissAllowingStateLoss()
        }

        // 加载状态
        viewModel.loadingLiveData.observe(this) { isLoading ->

            if (isLoading) {
                (activity as? BaseActivity)?.showProgress()
            } else {
                (activity as? BaseActivity)?.dismissProgress()
            }
        }

        // 错误信息
        viewModel.errorLiveData.observe(this) { error ->
            showToast(mActivity, error)
        }

        // 观察最后一次开播信息
        viewModel.lastCreateRoomLiveData.observe(this) { roomInfo ->
            roomInfo?.let {
                // The previously used mic type becomes the preselected count, so reopening the
                // dialog highlights the last layout.
                selectedCount = it.partyRoomMicType
                updateSeatSelection(selectedCount)
            }
        }
        // Requested only after the observers are registered, so the result reaches the
        // lastCreateRoomLiveData observer above.
        viewModel.getLastCreateRoom()

    }

    /**
     * These three helpers compare an option's count with the selection. For example, with
     * selectedCount 6, only the 6-seat container, icon and label get the checked style.
     */
    private fun setSeatBackground(container: View, count: Int, selectedCount: Int) {
        container.setBackgroundResource(
            if (count == selectedCount) R.drawable.live_shape_room_seat_check else R.drawable.live_shape_room_seat_uncheck
        )
    }

    private fun setSeatIcon(imageView: ImageView, count: Int, selectedCount: Int) {
        imageView.setImageResource(
            if (count == selectedCount) R.drawable.live_icon_party_room_seat_check else R.drawable.live_icon_party_room_seat_uncheck
        )
    }

    private fun setSeatTextColor(textView: TextView, count: Int, selectedCount: Int) {
        textView.setTextColor(
            if (count == selectedCount) Color.parseColor("#0CA4FF") else Color.parseColor("#FFFFFF")
        )
    }

    private fun initView() {
        viewBinding.liveIvMicListBack.setSafeClickListener {
            dismissAllowingStateLoss()
        }

        // 4
        viewBinding.liveLlSeatContainer4.setSafeClickListener {
            updateSeatSelection(4)
        }

        // 6
        viewBinding.liveLlSeatContainer6.setSafeClickListener {
            updateSeatSelection(6)
        }
        // 9
        viewBinding.liveLlSeatContainer9.setSafeClickListener {
            updateSeatSelection(9)
        }
        //按钮
        viewBinding.liveTvMicOperation.setSafeClickListener {

            // Without a selection there is nothing to submit, so no confirmation dialog opens.
            if (selectedCount == 0) return@setSafeClickListener

            val changeThemeDialog = RoomCommonDialogFragment.newInstance(
                R.string.live_room_confirm_switch_theme,
                R.string.live_cancel,
                R.string.live_confirm
            )
            changeThemeDialog.setListener(object : RoomCommonDialogFragment.Listener {
                override fun onConfirm() {
                    // Sends the room id and chosen count. This fragment closes later, only when
                    // switchPartySeatLiveData emits.
                    viewModel.switchSeatType(roomId, selectedCount)
                    changeThemeDialog.dismissAllowingStateLoss()
                }

                override fun onCancel() {
                }
            })
            // Shown through childFragmentManager, so the confirmation dialog belongs to this
            // fragment.
            changeThemeDialog.show(childFragmentManager, "change_theme_dialog")
        }

    }

    override fun noShowDim(): Boolean {
        return true
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): LivePartyRoomSeatBinding {
        return LivePartyRoomSeatBinding.inflate(
            inflater, container, false
        )
    }

    /**
     * This restyles all nine views, not just the tapped one, so any previously checked option is
     * unchecked. For example, updateSeatSelection(9) marks only the 9-seat container, icon and
     * text as checked.
     */
    fun updateSeatSelection(count: Int) {
        selectedCount = count
        setSeatBackground(viewBinding.liveLlSeatContainer4, 4, selectedCount)
        setSeatBackground(viewBinding.liveLlSeatContainer6, 6, selectedCount)
        setSeatBackground(viewBinding.liveLlSeatContainer9, 9, selectedCount)

        setSeatIcon(viewBinding.liveIvSeat4, 4, selectedCount)
        setSeatIcon(viewBinding.liveIvSeat6, 6, selectedCount)
        setSeatIcon(viewBinding.liveIvSeat9, 9, selectedCount)

        setSeatTextColor(viewBinding.liveTvSeat4, 4, selectedCount)
        setSeatTextColor(viewBinding.liveTvSeat6, 6, selectedCount)
        setSeatTextColor(viewBinding.liveTvSeat9, 9, selectedCount)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt returns 0 if the key is absent.
            roomId = it.getInt("room_id")
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Click handlers are wired before the observers start, so a preloaded selection can be
        // applied to a fully set-up view.
        initView()
        observeViewModel()
    }

}
