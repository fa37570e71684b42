/*
 * Shows a title, a message and two buttons in a dialog fragment. The first button is
 * baseTvDialogPositive and the second is baseTvDialogNegative, each paired with its own text and
 * listener. Setters store values and call private update methods that skip work until the fragment
 * is attached. onViewCreated applies everything through initView, so a caller may configure the
 * dialog before showing it. A click dismisses the dialog, then calls the paired listener with the
 * clicked view.
 */
package com.valsafen.base.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.base.binding.CommonDialogBinding
import com.valsafen.base.view.BaseDialogFragment

class McDialog : BaseDialogFragment<CommonDialogBinding>() {

    private var firstButtonText: CharSequence? = null

    private var firstButtonListener: View.OnClickListener? = null

    private var secondButtonText: CharSequence? = null

    private var secondButtonListener: View.OnClickListener? = null

    private var content: CharSequence? = null

    private var title: CharSequence? = null

    private fun initView() {
        updateTitle()
        updateContent()
        updateFirstButtonText()
        updateSecondButtonText()

        viewBinding.baseTvDialogPositive.setOnClickListener { this.onFirstButtonClick(it) }
        viewBinding.baseTvDialogNegative.setOnClickListener { this.onSecondButtonClick(it) }
    }

    /**
     * True means the views must not be touched: the fragment is not yet added, is being removed or
     * is detached.
     */
    private fun isViewAlive(): Boolean {
        return !isAdded || isRemoving || isDetached
    }

    private fun onSecondButtonClick(it: View) {
        dismiss()
        secondButtonListener?.onClick(viewBinding.baseTvDialogNegative)
    }

    private fun onFirstButtonClick(it: View) {
        // The listener runs with the dialog already closing; with a null listener the click only
        // closes the dialog.
        dismiss()
        firstButtonListener?.onClick(viewBinding.baseTvDialogPositive)
    }

    /**
     * The CharSequence and String overloads share one field, and String arguments pick the String
     * overload. Both refresh the title at once when the view exists, or leave the refresh to
     * initView.
     */
    fun setTitle(title: CharSequence?) {
        this.title = title
        updateTitle()
    }

    private fun updateTitle() {
        if (isViewAlive()) {
            return
        }
        // An empty title hides the view, so a later non-empty title has to make it visible again.
        if (title.isNullOrEmpty()) {
            viewBinding.baseTvDialogTitle.visibility = View.GONE
            return
        }
        viewBinding.baseTvDialogTitle.visibility = View.VISIBLE
        if (title is String) {
            viewBinding.baseTvDialogTitle.setText(title.toString(), TextView.BufferType.NORMAL)
        } else {
            viewBinding.baseTvDialogTitle.setText(title, TextView.BufferType.SPANNABLE)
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
            viewBinding.baseTvDialogContent.visibility = View.GONE
            return
        }
        viewBinding.baseTvDialogContent.visibility = View.VISIBLE
        // Plain Strings are set as NORMAL text; any other CharSequence is set as SPANNABLE so its
        // spans stay attached.
        if (content is String) {
            viewBinding.baseTvDialogContent.setText(content.toString(), TextView.BufferType.NORMAL)
        } else {
            viewBinding.baseTvDialogContent.setText(content, TextView.BufferType.SPANNABLE)
        }
    }

    fun setSecondButton(content: String?, listener: View.OnClickListener?) {
        this.secondButtonText = content
        this.secondButtonListener = listener
        updateSecondButtonText()
    }

    /**
     * Both parameters default to null: a call with no arguments clears the stored listener, while
     * null text leaves the button's current label in place.
     */
    fun setSecondButton(content: CharSequence? = null, listener: View.OnClickListener? = null) {
        this.secondButtonText = content
        this.secondButtonListener = listener
        updateSecondButtonText()
    }

    private fun updateSecondButtonText() {
        if (isViewAlive()) {
            return
        }
        // Null or empty button text returns without touching the view, so the layout's own label
        // stays and the button is never hidden.
        if (secondButtonText.isNullOrEmpty()) {
            return
        }
        if (secondButtonText is String) {
            viewBinding.baseTvDialogNegative.setText(secondButtonText.toString(), TextView.BufferType.NORMAL)
        } else {
            viewBinding.baseTvDialogNegative.setText(secondButtonText, TextView.BufferType.SPANNABLE)
        }
    }

    /**
     * Only this overload lets the text be omitted; null text keeps the existing label, but the
     * listener is still replaced.
     */
    fun setFirstButton(content: String? = null, listener: View.OnClickListener?) {
        this.firstButtonText = content
        this.firstButtonListener = listener
        updateFirstButtonText()
    }

    fun setFirstButton(content: CharSequence?, listener: View.OnClickListener?) {
        this.firstButtonText = content
        this.firstButtonListener = listener
        updateFirstButtonText()
    }

    private fun updateFirstButtonText() {
        if (isViewAlive()) {
            return
        }
        if (firstButtonText.isNullOrEmpty()) {
            return
        }
        if (firstButtonText is String) {
            viewBinding.baseTvDialogPositive.setText(firstButtonText.toString(), TextView.BufferType.NORMAL)
        } else {
            viewBinding.baseTvDialogPositive.setText(firstButtonText, TextView.BufferType.SPANNABLE)
        }
    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): CommonDialogBinding {
        return CommonDialogBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

}
