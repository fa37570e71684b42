/*
 * Reads the room and role flags from the arguments in onCreate. In onViewCreated it builds the
 * adapter, registers the observers and only then asks for the mic list. Each row button calls a
 * LiveRoomViewModel action with the row position, and the matching LiveData hands that position
 * back so the adapter updates or removes the same row. The settings and seat dialogs open with
 * this dialog's room id and seat mode.
 */
package com.valsafen.liveroom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.liveroom.adapter.MysteryMicAdapter
import app.liveroom.binding.MicListBinding
import com.valsafen.common.utils.ContextUtils
import com.valsafen.liveroom.R
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Bottom dialog listing the users queued for or on the mic of a live room. The host agrees,
 * refuses or ends each link; viewers only see the list.
 */
@AndroidEntryPoint
class MicListDialogFragment : Hilt_MicListDialogFragment<MicListBinding>() {

    /**
     * Stays 0 when arguments are absent; it is passed to every view model call and to both child
     * dialogs.
     */
    private var roomId = 0
    private var isAnchor = false
    private var seatMode = 0
    /**
     * Blocks agreeing to a new link in the click handler; ending an existing link is still
     * allowed.
     */
    private var isPk = false
    private val viewModel: LiveRoomViewModel by viewModels()
    /**
     * Set in initView, and the observers use it, so initView must run before observeViewModel.
     */
    private lateinit var micAdapter: MysteryMicAdapter

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): MicListBinding {
        return MicListBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            roomId = it.getInt("extra_room_id")
            isAnchor = it.getBoolean("extra_is_anchor")
            seatMode = it.getInt("extra_seat_mode")
            isPk = it.getBoolean("extra_is_pk")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
        // Requested last, so the list observer is already registered when the result arrives.
        viewModel.getMicList(roomId)
    }

    private fun initView() = viewBinding.run {
        micAdapter = MysteryMicAdapter(isAnchor)
        micList.layoutManager = LinearLayoutManager(mActivity)
        micList.adapter = micAdapter
        // Only the host manages the links and the room's mic settings.
        settingIcon.isVisible = isAnchor
        roomSeatIcon.isVisible = isAnchor
        operationText.isVisible = false
        backIcon.setOnClickListener { dismissAllowingStateLoss() }
        settingIcon.setOnClickListener {
            // Shown on parentFragmentManager, as a sibling of this dialog rather than its child,
            // without dismissing this one.
            LianmaiSettingDialogFragment.newInstance(roomId, seatMode)
                .show(parentFragmentManager, "LianmaiSetting")
        }
        roomSeatIcon.setOnClickListener {
            PartyRoomSeatDialogFragment.newInstance(roomId)
                .show(parentFragmentManager, "PartyRoomSeat")
        }
        // Only these two child ids reach the listener, so any click that is not refuse is treated
        // as the confirm button.
        micAdapter.addChildClickViewIds(R.id.live_iv_lianmai_confirm, R.id.live_iv_lianmai_refuse)
        // Example: confirm on a user with micSeat 0 while isPk is false calls hostAgreeLianMai.
        // The same tap with micSeat 3 calls finishLianMai, and with micSeat 0 and isPk true it
        // only shows the toast.
        micAdapter.setOnItemChildClickListener { _, clickView, position ->
            val user = micAdapter.getItem(position)
            if (clickView.id == R.id.live_iv_lianmai_refuse) {
                viewModel.hostRefuseLianMai(position, roomId, user.id)
            } else if (user.micSeat != 0) {
                // A user already on the mic: the button ends the link.
                viewModel.finishLianMai(position, roomId, user.id)
            } else if (isPk) {
                // No new video link while a PK is running.
                ContextUtils.showToastRes(mActivity, R.string.live_pk_time_can_not_video_chat)
            } else {
                viewModel.hostAgreeLianMai(position, roomId, user.id)
            }
        }
    }

    private fun observeViewModel() {
        viewModel.micListLiveData.observe(viewLifecycleOwner) { micAdapter.setList(it) }
        // Marks the echoed row as seated locally, so its next confirm tap ends the link instead of
        // agreeing again.
        viewModel.hostAgreeLMLiveData.observe(viewLifecycleOwner) { position ->
            micAdapter.getItem(position).micSeat = 1
            micAdapter.notifyItemChanged(position)
        }
        // Refusing and ending both drop the row at the position the view model echoes back.
        viewModel.hostRefuseLMLiveData.observe(viewLifecycleOwner) { micAdapter.removeAt(it) }
        viewModel.finishLMLiveData.observe(viewLifecycleOwner) { micAdapter.removeAt(it) }
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { toggleProgress(it) }
        viewModel.errorLiveData.observe(viewLifecycleOwner) { ContextUtils.showToast(mActivity, it) }
    }

    companion object {
        fun newInstance(
            roomId: Int,
            isAnchor: Boolean,
            seatMode: Int,
            liveState: Int,
            isPk: Boolean,
            hasMysteryMan: Boolean
        ): MicListDialogFragment {
            val fragment = MicListDialogFragment()
            // These keys must match the ones onCreate reads.
            fragment.arguments = Bundle().apply {
                putInt("extra_room_id", roomId)
                putBoolean("extra_is_anchor", isAnchor)
                putInt("extra_seat_mode", seatMode)
                putInt("extra_live_state", liveState)
                putBoolean("extra_is_pk", isPk)
                putBoolean("extra_has_mystery_man", hasMysteryMan)
            }
            return fragment
        }
    }
}
