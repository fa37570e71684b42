/*
 * Bottom-sheet dialog with report, block/unblock and cancel actions for a person. The current
 * block state arrives in the arguments bundle. It decides which BlockAction the block button sends
 * and which label it shows: true gives UNBLOCK with the unblock text, false gives BLOCK with the
 * block text. Each action button reports to operateListener and then dismisses.
 */
package com.valsafen.message.dailog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.message.binding.OperatePersonDialogBinding
import com.valsafen.base.view.BaseBottomDialogFragment
import com.valsafen.common.utils.ContextUtils
import com.valsafen.message.R

class PersonOperateDialogFragment : BaseBottomDialogFragment<OperatePersonDialogBinding>() {
    companion object {

        fun newInstance(blockStatus: Boolean): PersonOperateDialogFragment {
            val fragment = PersonOperateDialogFragment()
            val bundle = Bundle()
            bundle.putBoolean("block_status", blockStatus)
            fragment.arguments = bundle
            return fragment
        }

    }


    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): OperatePersonDialogBinding {
        return OperatePersonDialogBinding.inflate(inflater, container, false)
    }

    var operateListener: ((BlockAction) -> Unit)? = null
    /**
     * Null only when the fragment has no arguments; a bundle without the key reads back as false
     * through getBoolean's default.
     */
    private var blockStatus: Boolean? = false

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onReportClick(view: View) {
        operateListener?.invoke(BlockAction.REPORT)
        dismiss()
    }

    private fun onBlockClick(view: View, action: BlockAction) {
        operateListener?.invoke(action)
        dismiss()
    }

    private fun initView() {
        val blockStatus = blockStatus
        // With no block state, none of the three buttons gets a click listener, so tapping them
        // does nothing.
        if (blockStatus != null) {
            var action: BlockAction
            var text: String
            if (blockStatus) {
                action = BlockAction.UNBLOCK
                text = ContextUtils.getAppString(R.string.message_to_unblock)
            } else {
                action = BlockAction.BLOCK
                text = ContextUtils.getAppString(R.string.message_to_block)
            }
            viewBinding.blockTv.text = text
            viewBinding.cancelTv.setOnClickListener(::onCancelClick)
            viewBinding.reportTv.setOnClickListener(::onReportClick)
            // The lambda captures the action chosen above, so a tap sends the action that matches
            // the label shown.
            viewBinding.blockTv.setOnClickListener { view -> onBlockClick(view, action) }
        }


    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        blockStatus = arguments?.run {
            getBoolean("block_status")
        }
        initView()
    }


}
