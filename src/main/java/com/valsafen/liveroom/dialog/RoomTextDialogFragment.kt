/*
 * Presents a two-column grid of text stickers in a 330dp-high dialog and applies the chosen
 * sticker to a room. onCreate copies the room id, text and position from the arguments into
 * fields. initView then wires the adapter and the click handler. observeData binds the view model
 * results before requesting the list. Choosing a sticker makes two view model calls, and the
 * dialog closes when textSetLiveData emits.
 */
package com.valsafen.liveroom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.liveroom.adapter.TextStickerAdapter
import app.liveroom.binding.RoomTextDialogBinding
import com.valsafen.common.utils.ContextUtils
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel
import com.valsafen.network.business.entity.liveroom.RoomTextStickerModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RoomTextDialogFragment : Hilt_RoomTextDialogFragment<RoomTextDialogBinding>() {


    companion object {
        /**
         * x and y default to -1, which is stored as -1f. That is the same value onCreate falls
         * back to when a key is absent.
         */
        fun newInstance(
            roomId: Int,
            text: String?,
            x: Int = -1,
            y: Int = -1
        ): RoomTextDialogFragment {
            val fragment = RoomTextDialogFragment()
            val args = Bundle()
            args.putInt("room_id", roomId)
            args.putString("args_content", text)
            // read back with getFloat in onCreate
            args.putFloat("args_location_x", x.toFloat())
            args.putFloat("args_location_y", y.toFloat())
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * This view model is scoped to this fragment, so its instance is not shared with the hosting
     * activity.
     */
    private val viewModel by viewModels<LiveRoomViewModel>()

    private lateinit var adapter: TextStickerAdapter

    private var roomId = 0
    private var content: String? = null

    private var locationX = -1f
    private var locationY = -1f

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RoomTextDialogBinding {
        return RoomTextDialogBinding.inflate(inflater, container, false)
    }

    override fun contentHeight(): Int {
        return ContextUtils.dpToPxScreen(330f).toInt()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            roomId = getInt("room_id")
            content = getString("args_content")
            locationX = getFloat("args_location_x", -1f)
            locationY = getFloat("args_location_y", -1f)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeData()
    }

    private fun initView() {
        viewBinding.liveRvRoomText.layoutManager = GridLayoutManager(mActivity, 2)
        adapter = TextStickerAdapter()
        viewBinding.liveRvRoomText.adapter = adapter
        // The clicked model's id feeds both calls. When no text was passed, "Follow Me" is sent as
        // the content, together with the stored room id and position.
        adapter.setOnItemClickListener { _, _, position ->
            val model = adapter.getItem(position) as RoomTextStickerModel?
            viewModel.textStickerUseOrDelete(
                model!!.id,
                1,
                0,
                roomId,
                content?:"Follow Me",
                locationX,
                locationY
            )
            viewModel.textStickerUse(model.id)
        }
    }

    private fun observeData() {
        // This observes with the fragment as the lifecycle owner. Each emitted list replaces the
        // adapter's items, so initView must create the adapter first.
        viewModel.textStickerLiveData.observe(this) { list: List<RoomTextStickerModel?>? ->
            adapter.setList(list)
        }
        // Any emission from textSetLiveData closes the dialog, whatever its value. The list
        // request comes after both observers are registered, so its result reaches them.
        viewModel.textSetLiveData.observe(this) {
            dismissAllowingStateLoss()
        }

        // 获取列表
        viewModel.getTextStickerList()
    }
}
