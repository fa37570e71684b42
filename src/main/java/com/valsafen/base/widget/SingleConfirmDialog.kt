/*
 * A one-button notice dialog that the user can close only by tapping confirm. newInstance stores
 * the title and content in the arguments bundle, and onCreate reads them back so they survive
 * recreation. onViewCreated binds them into the views and wires the button, which calls the
 * listener set through setOnConfirmListener before dismissing.
 */
package com.valsafen.base.widget

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.binding.SingleConfirmDialogBinding
import com.valsafen.base.view.BaseDialogFragment

class SingleConfirmDialog : BaseDialogFragment<SingleConfirmDialogBinding>() {

    private var title: String? = null
    private var content: String? = null

    /**
     * Held only in a field, not in the arguments, so a recreated dialog has no listener until it
     * is set again; confirm then only dismisses.
     */
    private var listener: OnConfirmListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString("title")
            content = it.getString("content")
        }
    }

    override fun onStart() {
        super.onStart()
        // Together with the back-key listener, this leaves the confirm button as the only way out.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Swallow the back key so the dialog can only be closed via the confirm button
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
        // A null or blank title hides the title view entirely; content is set as given.
        if(title.isNullOrBlank()){
            viewBinding.baseDialogTvTitle.visibility = View.GONE
        }else{
            viewBinding.baseDialogTvTitle.text = title
        }
        viewBinding.baseDialogTvContent.text = content
        viewBinding.baseDialogTvConfirm.setOnClickListener {
            // The listener runs first, then the dialog dismisses, tolerating a host that has
            // already saved state.
            listener?.onConfirm()
            dismissAllowingStateLoss()
        }
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = SingleConfirmDialogBinding.inflate(inflater, container, false)


    fun setOnConfirmListener(listener: OnConfirmListener) {
        this.listener = listener
    }

    interface OnConfirmListener {
        fun onConfirm()
    }

    companion object {
        fun newInstance(title: String?, content: String): SingleConfirmDialog {
            val fragment = SingleConfirmDialog()
            val args = Bundle()
            args.putString("title", title)
            args.putString("content", content)
            fragment.arguments = args
            return fragment
        }
    }
}
