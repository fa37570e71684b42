/*
 * Shows a bottom-sheet dialog that lists a live room's managers and lets the user remove them,
 * with the work done by LiveRoomViewModel. newInstance puts the room id into the arguments, and
 * onCreate reads it back. onViewCreated sets up the list, attaches the observers and then asks the
 * view model to load that room's managers. Tapping an item's button requests removal, and the
 * index the view model sends back is dropped from the adapter. Tapping anywhere else on an item
 * posts an event carrying that manager's uid.
 */
package com.valsafen.liveroom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.liveroom.adapter.LiveManagerAdapter
import com.valsafen.base.view.BaseBottomDialogFragment
import com.valsafen.common.utils.ContextUtils
import com.valsafen.liveroom.R
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel
import com.lib.live.model.ShowPersonalCardEvent
import dagger.hilt.android.AndroidEntryPoint
import app.liveroom.binding.ManagerDialogBinding
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject
import app.base.binding.EmptyTextBinding

/**
 * 直播间管理员列表弹窗
 */
@AndroidEntryPoint
class ManagerDialogFragment :
    BaseBottomDialogFragment<ManagerDialogBinding>() {

    /**
     * viewModels scopes the view model to this fragment, so its LiveData lives and dies with the
     * dialog.
     */
    private val viewModel by viewModels<LiveRoomViewModel>()

    //房间id
    var roomId = 0

    @Inject
    lateinit var liveManagerAdapter: LiveManagerAdapter

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): ManagerDialogBinding {
        return ManagerDialogBinding.inflate(inflater, container, false)
    }

    /**
     * The content height is fixed at 375dp, converted to pixels.
     */
    override fun contentHeight() = ContextUtils.dpToPxScreen(375f).toInt()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Reads the same "room_id" key that newInstance writes.
            roomId = it.getInt("room_id")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        observeViewModel()
    }

    private fun initView() {
        viewBinding.liveIvManagerBack.setOnClickListener {
            onCloseClick(it)
        }

        viewBinding.liveRvManager.apply {
            layoutManager = LinearLayoutManager(mActivity)
            adapter = liveManagerAdapter
        }
        // The child-click listener below only fires for view ids registered here.
        liveManagerAdapter.addChildClickViewIds(R.id.live_tv_item_give)
        liveManagerAdapter.setOnItemChildClickListener { adapter, view, position ->
            onGiveItemClick(view, position)
        }
        liveManagerAdapter.setOnItemClickListener { adapter, view, position ->
            onCardItemClick(position)
        }
    }

    /**
     * 关闭
     */
    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * 点击去除管理员
     */
    private fun onGiveItemClick(view: View, position: Int) {
        val o = liveManagerAdapter.getItem(position)
        if (view.id == R.id.live_tv_item_give) {
            // The position is passed through so the success result can say which row to remove.
            viewModel.removeLiveManager(roomId, o.uid, position)
        }
    }

    /**
     * 点击打开个人资料卡
     */
    private fun onCardItemClick(position: Int) {
        val o = liveManagerAdapter.getItem(position)
        EventBus.getDefault().post(ShowPersonalCardEvent(o.uid))
    }

    private fun observeViewModel() {
        viewModel.managerLiveData.observe(this) {
            // An empty result shows a message view instead of calling setList.
            if (it.isEmpty()) {
                val binding =
                    EmptyTextBinding.inflate(layoutInflater)
                binding.root.text = mActivity.getString(R.string.live_manager_empty)
                liveManagerAdapter.setEmptyView(binding.root)
            } else {
                liveManagerAdapter.setList(it)
            }
        }

        // The emitted value is the adapter index to remove, taken from the position given to
        // removeLiveManager.
        viewModel.managerSetLiveData.observe(this) {
            liveManagerAdapter.removeAt(it)
            ContextUtils.showToastRes(mActivity, com.valsafen.common.R.string.common_blacklist_remove_success)
        }

        viewModel.errorLiveData.observe(this) {
            ContextUtils.showToast(mActivity, it)
        }

        viewModel.loadingLiveData.observe(this) {
            toggleProgress(it)
        }

        // The load is requested only after every observer is attached.
        viewModel.getManagerList(roomId)
    }

    companion object {
        fun newInstance(roomID: Int): ManagerDialogFragment {
            val fragment = ManagerDialogFragment()
            val bundle = Bundle()
            // Stored under the key that onCreate reads.
            bundle.putInt("room_id", roomID)
            fragment.arguments = bundle
            return fragment
        }
    }
}
