/*
 * A dialog for starting a vote in a room. onCreate reads the room id, and onViewCreated wires the
 * type and time listeners before observing the ViewModel and requesting the vote configuration.
 * The listeners and the config observer share voteType, selectedTimeLimit and timeLimitList. On
 * submit, startVote gets type-specific arguments, and any result from startVoteLiveData closes the
 * dialog.
 */
package com.valsafen.liveroom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.liveroom.binding.SetVoteDialogBinding
import com.valsafen.common.utils.dpToPxScreen
import com.valsafen.liveroom.R
import com.valsafen.liveroom.viewmodel.ChatRoomViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 发起投票弹窗
 * - 投票类型（普通投票/限时投票/挑战投票）
 * - 限时投票需要选择时间
 * - 挑战投票需要输入目标数值
 */
@AndroidEntryPoint
class SetupVoteDialog : Hilt_SetupVoteDialog<SetVoteDialogBinding>() {

    /**
     * Read from "args_room_id" in onCreate; it stays 0 if the dialog was built without
     * newInstance.
     */
    private var roomId: Int = 0

    /** ViewModel */
    private val viewModel: ChatRoomViewModel by viewModels(ownerProducer = { this })

    /** 配置返回的可选限时列表，例如 [5, 10, 20] */
    private var timeLimitList: List<Int> = emptyList()

    /** 当前选中的限时时间（分钟） */
    private var selectedTimeLimit: Int = 5

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SetVoteDialogBinding {
        return SetVoteDialogBinding.inflate(inflater, container, false)
    }

    override fun contentHeight(): Int {
        // Converts 370dp to pixels and truncates the result to an Int.
        return (370f.dpToPxScreen()).toInt()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            roomId = it.getInt("args_room_id")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
    }

    /** 当前选中的投票类型：1=普通投票，2=限时投票，3=挑战投票 */
    private var voteType: Int = 1

    private fun initView() {
        // 投票类型单选切换
        viewBinding.roomRgVoteType.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.room_rb_vote_normal -> {
                    // Only the outer section is hidden here; the inner time and target rows keep
                    // their last visibility but disappear with their parent.
                    voteType = 1
                    // 隐藏设置区域
                    viewBinding.roomFlVoteSection2.visibility = View.GONE
                }

                R.id.room_rb_vote_time -> {
                    // Each non-normal type shows exactly one of the two inner rows, so only the
                    // time choice or only the target input is visible.
                    voteType = 2
                    // 显示设置区域（展开时间选择）
                    viewBinding.roomFlVoteSection2.visibility = View.VISIBLE
                    viewBinding.roomLlVoteTime.visibility = View.VISIBLE
                    viewBinding.roomLlVoteTarget.visibility = View.GONE
                }

                R.id.room_rb_vote_challenge -> {
                    voteType = 3
                    // 显示设置区域（展开目标输入）
                    viewBinding.roomFlVoteSection2.visibility = View.VISIBLE
                    viewBinding.roomLlVoteTarget.visibility = View.VISIBLE
                    viewBinding.roomLlVoteTime.visibility = View.GONE
                }
            }
        }

        // 限时选择 RadioGroup
        viewBinding.roomRgVoteTime.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.room_rb_vote_time_5 -> {
                    // Each button takes the config entry at its own index or falls back to a fixed
                    // value. For example, a config of [3, 15] gives 3, 15 and 20 minutes for the
                    // three buttons.
                    selectedTimeLimit = timeLimitList.getOrNull(0) ?: 5
                }

                R.id.room_rb_vote_time_10 -> {
                    selectedTimeLimit = timeLimitList.getOrNull(1) ?: 10
                }

                R.id.room_rb_vote_time_20 -> {
                    selectedTimeLimit = timeLimitList.getOrNull(2) ?: 20
                }
            }
        }

        // 关闭按钮
        viewBinding.roomIvVoteSetClose.setOnClickListener {
            onCancelClick(it)
        }

        // 启动投票按钮
        viewBinding.roomTvVoteStart.setOnClickListener {
            onSubmitClick(it)
        }
    }

    private fun observeViewModel() {
        // 接收限时配置
        viewModel.voteConfigLiveData.observe(this) { info ->
            timeLimitList = info.timeLimitList
            // 默认选中第一个
            selectedTimeLimit = timeLimitList.getOrNull(0) ?: 5

            // 动态更新 RadioButton 的文本描述与配置一致
            viewBinding.roomRbVoteTime5.text = mActivity.getString(
                R.string.live_room_min, (timeLimitList.getOrNull(0) ?: 5)
            )
            // The labels use the same index-and-fallback rule as the time listener, so each button
            // shows the value it will actually send.
            viewBinding.roomRbVoteTime10.text = mActivity.getString(
                R.string.live_room_min, (timeLimitList.getOrNull(1) ?: 10)
            )
            viewBinding.roomRbVoteTime20.text = mActivity.getString(
                R.string.live_room_min, (timeLimitList.getOrNull(2) ?: 20)
            )
        }
        // 发起投票返回后关闭弹窗
        viewModel.startVoteLiveData.observe(this) {
            // Any emission closes the dialog; the content of the result is not inspected.
            dismissAllowingStateLoss()
        }
        // 请求可用限时列表
        viewModel.getVoteConfig()
    }

    private fun onCancelClick(view: View) {
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws once the host state
        // has been saved.
        dismissAllowingStateLoss()
    }

    private fun onSubmitClick(view: View) {
        // The arguments are (type, time limit, target, roomId), and the fields a type does not use
        // are sent as 0. For example, a normal vote sends (1, 0, 0, roomId).
        when (voteType) {
            1 -> viewModel.startVote(voteType, 0, 0, roomId)
            // Before any time button is tapped, this is the first config entry once the config has
            // arrived, or 5 before that.
            2 -> viewModel.startVote(
                voteType, selectedTimeLimit, 0, roomId
            )

            3 -> {
                val targetStr = viewBinding.roomEdtVoteTarget.text.toString()
                // Blank input sends nothing and leaves the dialog open.
                if (!targetStr.isBlank()) {
                    // Non-numeric text or values beyond Int range send nothing and leave the dialog
                    // open.
                    val target = targetStr.toIntOrNull() ?: return
                    // Zero or negative targets are ignored silently. For example, "-3" parses but
                    // no vote is started.
                    if (target > 0) {
                        viewModel.startVote(voteType, 0, target, roomId)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The key must match the one onCreate reads.
         */
        fun newInstance(roomId: Int): SetupVoteDialog {
            val dialog = SetupVoteDialog()
            val args = Bundle()
            args.putInt("args_room_id", roomId)
            dialog.arguments = args
            return dialog
        }
    }
}
