/*
 * Bottom-sheet dialog offering bulk actions on messages. Each of the two action buttons reports
 * its BulkMessageAction to operateListener and then dismisses, while cancel only dismisses. The
 * caller must set operateListener before a tap for the action to reach anyone. The click handlers
 * are attached in onViewCreated, after the binding has been inflated.
 */
package com.valsafen.message.dailog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.message.binding.OperateMsgDialogBinding
import com.valsafen.base.view.BaseBottomDialogFragment

class MessageOperateDialogFragment : BaseBottomDialogFragment<OperateMsgDialogBinding>() {


    companion object {

        fun newInstance(): MessageOperateDialogFragment {
            return MessageOperateDialogFragment()
        }

    }


    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): OperateMsgDialogBinding {
        return OperateMsgDialogBinding.inflate(inflater, container, false)
    }

    /**
     * Optional; when it is null, the action buttons still close the dialog but nothing is
     * reported.
     */
    var operateListener: ((BulkMessageAction) -> Unit)? = null


    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onDeleteAllClick(view: View) {
        operateListener?.invoke(BulkMessageAction.DELETE_ALL_MSG)
        dismiss()
    }

    private fun onReadAllClick(view: View) {
        operateListener?.invoke(BulkMessageAction.READ_ALL_MSG)
        dismiss()
    }

    private fun initView() {
        viewBinding.cancelTv.setOnClickListener(::onCancelClick)
        viewBinding.deleteAllTv.setOnClickListener(::onDeleteAllClick)
        viewBinding.readAllTv.setOnClickListener(::onReadAllClick)

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }


}
