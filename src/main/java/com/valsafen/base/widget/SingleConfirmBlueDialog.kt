/*
 * Shows a dialog with one confirm button; the back key, outside touches and cancel cannot close
 * it, so confirming is the only way out. newInstance puts the title, content and optional button
 * text into arguments, and onCreate reads them back. onViewCreated fills the views and wires the
 * button. The listener is set separately with setConfirmListener and kept only in a field.
 */
package com.valsafen.base.widget

import android.os.Bundle
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.binding.SingleConfirmBlueDialogBinding
import com.valsafen.base.view.BaseDialogFragment

class SingleConfirmBlueDialog : BaseDialogFragment<SingleConfirmBlueDialogBinding>() {

    private var title: String? = null
    private var content: String? = null
    /**
     * Empty means no custom label, so the layout's own confirm text stays.
     */
    private var buttonText = ""
    private var listener: ConfirmListener? = null

    // Consumes the back key so the dialog cannot be closed with it
    private fun isBackKey(di: DialogInterface, i: Int, event: KeyEvent): Boolean {
        return i == KeyEvent.KEYCODE_BACK
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the texts from arguments lets them survive the system recreating the fragment.
        arguments?.let {
            title = it.getString(KEY_TITLE)
            content = it.getString(KEY_CONTENT)
            buttonText = it.getString(KEY_BUTTON) ?: ""
        }
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart, once the dialog exists; together with the key listener, this leaves
        // the confirm button as the only way to close the dialog.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setOnKeyListener { di, i, event -> isBackKey(di, i, event) }
        // A null or blank title hides the title view; content is set even when null, which shows
        // empty text.
        if (title.isNullOrBlank()) viewBinding.baseDialogTvTitle.visibility = View.GONE else viewBinding.baseDialogTvTitle.text =  title
        viewBinding.baseDialogTvContent.text = content
        if (buttonText.isNotEmpty()) {
            viewBinding.baseDialogTvConfirm.text = buttonText
        }
        viewBinding.baseDialogTvConfirm.setOnClickListener {
            listener?.onConfirm()
            // The listener runs before dismissal, and dismissAllowingStateLoss avoids an exception
            // when the click comes after the state has been saved.
            dismissAllowingStateLoss()
        }
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SingleConfirmBlueDialogBinding {
        return SingleConfirmBlueDialogBinding.inflate(inflater, container, false)
    }

    fun setConfirmListener(listener: ConfirmListener) {
        this.listener = listener
    }

    interface ConfirmListener {
        fun onConfirm()
    }

    companion object Factory {

        private const val KEY_TITLE = "title"
        private const val KEY_CONTENT = "content"
        private const val KEY_BUTTON = "button"

        fun newInstance(title: String?, content: String): SingleConfirmBlueDialog {
            return SingleConfirmBlueDialog().apply {
                arguments = Bundle().also {
                    it.putString(KEY_TITLE, title)
                    it.putString(KEY_CONTENT, content)
                }
            }
        }

        fun newInstance(title: String?, content: String, button: String): SingleConfirmBlueDialog {
            return SingleConfirmBlueDialog().apply {
                arguments = Bundle().also {
                    it.putString(KEY_TITLE, title)
                    it.putString(KEY_CONTENT, content)
                    it.putString(KEY_BUTTON, button)
                }
            }
        }

    }
}
