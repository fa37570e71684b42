/*
 * Shows a title, a message and two buttons in a dialog fragment whose texts and listeners can be
 * set before or after its view exists. Each setter stores its value and calls the matching update
 * method, which does nothing until the fragment is added. onViewCreated then replays all four
 * updates through initView, so values set earlier still appear. The confirm text and listener both
 * belong to baseTvDialogCancel, and the cancel text and listener to baseTvDialogConfirm. Either
 * click dismisses the dialog before calling its listener.
 */
package com.valsafen.base.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.base.binding.CommonBlueDialogBinding
import com.valsafen.base.view.BaseDialogFragment

class DoliBlueDialog : BaseDialogFragment<CommonBlueDialogBinding>() {

    private var confirmText: CharSequence? = null

    private var confirmListener: View.OnClickListener? = null

    private var cancelText: CharSequence? = null

    private var cancelListener: View.OnClickListener? = null

    private var content: CharSequence? = null

    private var title: CharSequence? = null

    private fun initView() {
        updateTitle()
        updateContent()
        updateConfirmText()
        updateCancelText()

        // A click here runs onConfirmClick, matching updateConfirmText, which writes the confirm
        // text onto this same view.
        viewBinding.baseTvDialogCancel.setOnClickListener { this.onConfirmClick(it) }
        viewBinding.baseTvDialogConfirm.setOnClickListener { this.onCancelClick(it) }
    }

    /**
     * Returns true when the fragment is not added, is being removed or is detached; every update
     * method returns early on true, so binding views are touched only while the fragment is
     * attached.
     */
    private fun isViewAlive(): Boolean {
        return !isAdded || isRemoving || isDetached
    }

    private fun onCancelClick(it: View) {
        dismiss()
        cancelListener?.onClick(viewBinding.baseTvDialogConfirm)
    }

    private fun onConfirmClick(it: View) {
        // Dismissal comes first, so the listener runs with the dialog already closing; it receives
        // the view that was clicked, and a null listener only closes the dialog.
        dismiss()
        confirmListener?.onClick(viewBinding.baseTvDialogCancel)
    }

    fun updateTitle() {
        if (isViewAlive()) {
            return
        }
        // Null or empty text hides the title view instead of showing an empty line; a later
        // non-empty title makes it visible again.
        if (title.isNullOrEmpty()) {
            viewBinding.baseTvDialogTitle1.visibility = View.GONE
            return
        }
        viewBinding.baseTvDialogTitle1.visibility = View.VISIBLE
        // A String is set as NORMAL; any other CharSequence, such as a SpannableString, uses
        // BufferType.SPANNABLE so the TextView keeps it as spannable text.
        if (title is String) {
            viewBinding.baseTvDialogTitle1.setText(title.toString(), TextView.BufferType.NORMAL)
        } else {
            viewBinding.baseTvDialogTitle1.setText(title, TextView.BufferType.SPANNABLE)
        }
    }

    fun setTitle(title: String?) {
        this.title = title
        updateTitle()
    }

    fun setContent(content: CharSequence?) {
        this.content = content
        updateContent()
    }

    fun setContent(content: String?) {
        this.content = content
        updateContent()
    }

    private fun updateContent() {
        if (isViewAlive()) {
            return
        }
        if (content.isNullOrEmpty()) {
            viewBinding.baseTvDialogContent1.visibility = View.GONE
            return
        }
        viewBinding.baseTvDialogContent1.visibility = View.VISIBLE
        if (content is String) {
            viewBinding.baseTvDialogContent1.setText(content.toString(), TextView.BufferType.NORMAL)
        } else {
            viewBinding.baseTvDialogContent1.setText(content, TextView.BufferType.SPANNABLE)
        }
    }

    fun setCancelButton(content: String?, listener: View.OnClickListener?) {
        this.cancelText = content
        this.cancelListener = listener
        updateCancelText()
    }

    fun updateCancelText() {
        if (isViewAlive()) {
            return
        }
        // Unlike title and content, empty button text keeps whatever label the view already shows,
        // and the button stays visible.
        if (cancelText.isNullOrEmpty()) {
            return
        }
        if (cancelText is String) {
            viewBinding.baseTvDialogConfirm.setText(cancelText.toString(), TextView.BufferType.NORMAL)
        } else {
            viewBinding.baseTvDialogConfirm.setText(cancelText, TextView.BufferType.SPANNABLE)
        }
    }

    fun setConfirmButton(content: String?, listener: View.OnClickListener?) {
        this.confirmText = content
        this.confirmListener = listener
        updateConfirmText()
    }

    fun updateConfirmText() {
        if (isViewAlive()) {
            return
        }
        if (confirmText.isNullOrEmpty()) {
            return
        }
        if (confirmText is String) {
            viewBinding.baseTvDialogCancel.setText(confirmText.toString(), TextView.BufferType.NORMAL)
        } else {
            viewBinding.baseTvDialogCancel.setText(confirmText, TextView.BufferType.SPANNABLE)
        }
    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): CommonBlueDialogBinding {
        return CommonBlueDialogBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
