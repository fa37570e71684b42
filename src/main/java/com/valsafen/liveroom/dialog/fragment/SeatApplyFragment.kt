/*
 * Shows the paged list of seat applications for one room and seat type, using ids that newInstance
 * writes into the arguments. onViewCreated sets the adapter mode from userRole and wires item
 * clicks and the bottom button to ChatRoomViewModel calls. It then starts the first page load.
 * Results come back through the LiveData observed in observeViewModel, which update the adapter or
 * the button. The page counter is shared: the load-more listener raises it before each request,
 * and the list observer replaces the list only while page is 1 and appends otherwise.
 */
package com.valsafen.liveroom.dialog.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.liveroom.adapter.SeatApplyAdapter
import app.liveroom.binding.LiveFragmentSeatApplyBinding
import com.valsafen.common.utils.ContextUtils
import com.valsafen.liveroom.R
import com.valsafen.liveroom.viewmodel.ChatRoomViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * One page of the seat-apply dialog: the applications for one seat type (3 normal, 1 VIP,
 * 2 boss). A host or manager (userRole > 0) approves or refuses each one and may clear the
 * list; a plain user sees the queue and may withdraw an own application.
 */
@AndroidEntryPoint
class SeatApplyFragment : Hilt_SeatApplyFragment() {

    private var roomId = 0
    private var seatType = 0
    private var userRole = 0
    /**
     * Starts at 1 for the first request; only the load-more listener changes it.
     */
    private var page = 1
    private lateinit var viewBinding: LiveFragmentSeatApplyBinding
    private val viewModel: ChatRoomViewModel by viewModels()
    private val applyAdapter = SeatApplyAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the three ids stay 0, which makes the viewer a plain user.
        arguments?.let {
            roomId = it.getInt("extra_roomId")
            seatType = it.getInt("extra_seat_type")
            userRole = it.getInt("extra_room_user_role")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = LiveFragmentSeatApplyBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any positive role counts as a manager; 0 or a negative role gets the plain-user layout.
        val manager = userRole > 0
        applyAdapter.setApplyMode(if (manager) 1 else 0)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        viewBinding.recyclerView.adapter = applyAdapter
        applyAdapter.addChildClickViewIds(R.id.live_tv_confirm_apply, R.id.live_img_refuse_apply)
        applyAdapter.setOnItemChildClickListener { _, clickView, position ->
            val item = applyAdapter.getItem(position)
            // status 1 approves the application, 2 refuses it
            val status = if (clickView.id == R.id.live_tv_confirm_apply) 1 else 2
            // position travels with the request and comes back through refuseApplyLiveData, where
            // it picks the row to remove.
            viewModel.refuseApplyList(item.streamId, roomId, item.seatNum, item.uid, status, position)
        }
        // For a plain user the button starts hidden until the first list result decides.
        viewBinding.btn.isVisible = manager
        viewBinding.btn.text = getString(if (manager) R.string.live_room_item_clear else R.string.live_cancel)
        viewBinding.btn.setOnClickListener {
            if (manager) viewModel.clearApplyList(roomId, seatType) else viewModel.cancelApplyList(roomId, seatType)
        }
        // ++page raises the shared counter before the call, so the first load-more asks for page 2
        // and its result is appended instead of replacing the list.
        applyAdapter.loadMoreModule.setOnLoadMoreListener { viewModel.getApplySeatList(roomId, seatType, ++page) }
        observeViewModel()
        viewModel.getApplySeatList(roomId, seatType, page)
    }

    private fun observeViewModel() {
        viewModel.applySeatListLiveData.observe(viewLifecycleOwner) {
            // page holds the last requested page, so a page 1 result resets the list and any later
            // page is added to the end.
            if (page == 1) applyAdapter.setList(it.applyInfoVoList) else applyAdapter.addData(it.applyInfoVoList)
            // An empty page ends paging; loadMoreEnd(true) stops further load-more calls with the
            // end view hidden.
            if (it.applyInfoVoList.isEmpty()) applyAdapter.loadMoreModule.loadMoreEnd(true)
            else applyAdapter.loadMoreModule.loadMoreComplete()
            // A plain user can withdraw only an application that is still pending.
            if (userRole <= 0) viewBinding.btn.isVisible = it.applied && !it.onMic
        }
        // it is the adapter position sent with refuseApplyList, so only that row goes without a
        // reload.
        viewModel.refuseApplyLiveData.observe(viewLifecycleOwner) { applyAdapter.removeAt(it) }
        // Empties the list locally once clearApplyList succeeds, with no new request.
        viewModel.clearApplyListLiveData.observe(viewLifecycleOwner) { applyAdapter.setList(emptyList()) }
        // After a withdrawal the button stays hidden until a later list result shows it again.
        viewModel.cancelApplyLiveData.observe(viewLifecycleOwner) { viewBinding.btn.isVisible = false }
        viewModel.errorLiveData.observe(viewLifecycleOwner) { ContextUtils.showToast(mActivity, it) }
    }

    companion object {
        /**
         * The keys must match those read in onCreate; a missing key reads back as 0 there.
         */
        fun newInstance(roomId: Int, seatType: Int, userRole: Int): SeatApplyFragment {
            val fragment = SeatApplyFragment()
            fragment.arguments = Bundle().apply {
                putInt("extra_roomId", roomId)
                putInt("extra_seat_type", seatType)
                putInt("extra_room_user_role", userRole)
            }
            return fragment
        }
    }
}
