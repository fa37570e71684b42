package com.valsafen.liveroom.component

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.liveroom.adapter.MicSeatAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valsafen.base.core.BaseComponent
import com.valsafen.common.utils.ContextUtils
import com.valsafen.liveroom.R
import com.valsafen.liveroom.view.LiveRoomFragment
import com.valsafen.liveroom.viewmodel.ChatRoomViewModel
import com.valsafen.network.business.entity.liveroom.ChatRoomMicSeat

/**
 * 座位编辑功能，隐藏或解除隐藏座位
 * @param fragment 依附的 fragment
 * @param contentView 编辑功能的总 ContentView
 * @param viewModel  API服务
 */
class SeatsEditComponent(
    private val fragment: LiveRoomFragment,
    private val contentView: View,
    private val viewModel: ChatRoomViewModel,
    private val listSeats: MutableList<ChatRoomMicSeat>
) : BaseComponent() {

    private lateinit var ivBack: ImageView
    private lateinit var tvSave: TextView

    private lateinit var rvSeats: RecyclerView

    private lateinit var seatAdapter: MicSeatAdapter

    /**
     * Maps a seat number to its latest hidden state and is filled only by taps; the save button
     * only checks whether it is empty, so toggling a seat twice still leaves an entry and allows a
     * save.
     */
    private val hiddenMicMap = HashMap<Int, Boolean>()


    // bindings
    private fun bindViews() {
        ivBack = contentView.findViewById(R.id.room_tv_seat_edit_back)
        tvSave = contentView.findViewById(R.id.room_tv_seat_edit_save)
        rvSeats = contentView.findViewById(R.id.room_rv_seats_edit)

        seatAdapter = MicSeatAdapter(true, fragment.roomId.toString())
        // Lays the seats out in a grid seven columns wide.
        rvSeats.layoutManager = GridLayoutManager(fragment.hostActivity, 7)
        rvSeats.adapter = seatAdapter
        seatAdapter.setList(listSeats)

        seatAdapter.setOnItemChildClickListener { _, _, position ->
            val clickItem = seatAdapter.getItem(position)
            // Flips hideMic between 0 and 1; any value other than 1 becomes 1.
            clickItem.hideMic = if (clickItem.hideMic == 1) {
                0
            } else {
                1
            }
            hiddenMicMap[clickItem.seatNum] = clickItem.hideMic == 1
            seatAdapter.notifyItemChanged(position)
        }

        ivBack.setOnClickListener {
            hideComponent()
        }

        tvSave.setOnClickListener {
            // Saving does nothing until a seat has been tapped since the last hideComponent call.
            if (hiddenMicMap.isEmpty()) {
                return@setOnClickListener
            } else {
                val seatNumBuilder = StringBuilder()
                // Collects every seat currently marked hidden, not only the ones tapped, so seats
                // 2 and 5 hidden give "2,5," with a trailing comma.
                seatAdapter.data.forEach {
                    if (it.hideMic == 1) {
                        seatNumBuilder.append(it.seatNum).append(",")
                    }
                }
                viewModel.micEditSave(fragment.roomId, seatNumBuilder.toString())
            }

        }
    }

    override fun onVisible(lifecycleOwner: LifecycleOwner) {

    }

    override fun onHidden(lifecycleOwner: LifecycleOwner) {
        // The lateinit views and seatAdapter are first assigned here, so this must run before
        // showSeats or updateSeatSpeaking is called.
        bindViews()
        observeLiveData()


    }
    fun hideComponent(){
        // Clearing the map means a reopened editor needs a fresh tap before save sends anything.
        hiddenMicMap.clear()
        contentView.visibility = View.GONE

    }

    fun observeLiveData() {
        // 保存座位编辑结果
        viewModel.saveEditLiveData.observe(this, {
            // A successful save closes the editor and resets the tap record.
            hideComponent()
        })
        viewModel.errorLiveData.observe(this, {
            ContextUtils.showToast(fragment.hostActivity, it!!)
        })
    }

    // 更新话筒动画
    fun updateSeatSpeaking(seatId: Int, speaking: Boolean) {
        // seatId is 1-based, so seat 3 copies listSeats[2] into adapter position 2.
        seatAdapter.data[seatId - 1] = listSeats[seatId - 1]
        if (speaking) {
            // The "speaking" payload lets the adapter run a partial bind; without it the item is
            // fully rebound.
            seatAdapter.notifyItemChanged(seatId - 1, "speaking")
        } else {
            seatAdapter.notifyItemChanged(seatId - 1)
        }
    }

    // 显示座位编辑区域
    fun showSeats(list: MutableList<ChatRoomMicSeat>) {
        contentView.visibility = View.VISIBLE
        seatAdapter.setList(list)

    }

}
