/*
 * Shows a title, a message and two buttons, tvFirstButton and tvSecondButton, in an open dialog
 * fragment that subclasses can extend. Each button's text and listener sit in differently named
 * fields: tvFirstButton shows firstButtonText and runs secondButtonListener, while tvSecondButton
 * shows secondButtonText and runs firstButtonListener. Setters store values and call update
 * methods that do nothing until the fragment is attached. onViewCreated replays those updates
 * through initView. A listener that is set replaces the default close, so it must dismiss the
 * dialog itself when needed.
 */
package com.valsafen.base.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.valsafen.base.view.BaseDialogFragment
import dialogbinding.NewDoliDialogBinding

open class NewDoliDialog : BaseDialogFragment<NewDoliDialogBinding>() {

    private var firstButtonText: CharSequence? = null

    private var secondButtonListener: View.OnClickListener? = null

    private var secondButtonText: CharSequence? = null

    private var firstButtonListener: View.OnClickListener? = null

    private var title: CharSequence? = null

    private var content: CharSequence? = null

    private fun initView() {
        updateTitle()
        updateContent()
        updateFirstButtonText()
        updateSecondButtonText()

        // tvFirstButton routes to onSecondButtonClick because setCancelButton and
        // setCancelSpannableButton keep its listener in secondButtonListener.
        viewBinding.tvFirstButton.setOnClickListener { this.onSecondButtonClick(it) }
        viewBinding.tvSecondButton.setOnClickListener { this.onFirstButtonClick(it) }
    }

    /**
     * True while the fragment is not added, is being removed or is detached, which makes every
     * update method a no-op.
     */
    private fun isViewAlive(): Boolean {
        return !isAdded || isRemoving || isDetached
    }

    // The dialog is dismissed only when no listener is set
    private fun onSecondButtonClick(it: View) {
        secondButtonListener?.let {
            secondButtonListener!!.onClick(viewBinding.tvFirstButton)
        } ?: dismiss()
    }

    private fun onFirstButtonClick(it: View) {
        // let calls the listener and returns Unit, which is non-null, so the elvis branch reaches
        // dismiss only when firstButtonListener is null; the listener receives tvSecondButton, the
        // clicked view.
        firstButtonListener?.let {
            firstButtonListener!!.onClick(viewBinding.tvSecondButton)
        } ?: dismiss()
    }

    private fun updateTitle() {
        if (isViewAlive()) {
            return
        }
        // A null or empty title hides tvTitle; a later non-empty title shows it again.
        if (title.isNullOrEmpty()) {
            viewBinding.tvTitle.visibility = View.GONE
            return
        }
        viewBinding.tvTitle.visibility = View.VISIBLE
        if (title is String) {
            viewBinding.tvTitle.setText(title.toString(), TextView.BufferType.NORMAL)
        } else {
            viewBinding.tvTitle.setText(title, TextView.BufferType.SPANNABLE)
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
            viewBinding.tvContent.visibility = View.GONE
            return
        }
        viewBinding.tvContent.visibility = View.VISIBLE
        // Strings go in as NORMAL text; other CharSequence values use SPANNABLE so their spans are
        // kept.
        if (content is String) {
            viewBinding.tvContent.setText(content.toString(), TextView.BufferType.NORMAL)
        } else {
            viewBinding.tvContent.setText(content, TextView.BufferType.SPANNABLE)
        }
    }

    /**
     * The text goes to tvSecondButton and the listener to firstButtonListener, which a
     * tvSecondButton click invokes.
     */
    fun setSecondButton(content: CharSequence?, listener: View.OnClickListener?) {
        this.secondButtonText = content
        this.firstButtonListener = listener
        updateSecondButtonText()
    }

    /**
     * Writes the same tvSecondButton slot as setSecondButton; the text may be omitted, and null
     * text keeps the current label while the listener is still replaced.
     */
    fun setConfirmButton(content: String? = null, listener: View.OnClickListener?) {
        this.secondButtonText = content
        this.firstButtonListener = listener
        updateSecondButtonText()
    }

    fun setSecondButton(content: CharSequence?, text: String?, listener: View.OnClickListener?) {
        this.secondButtonText = content
        this.firstButtonListener = listener
        updateSecondButtonText()
    }

    private fun updateSecondButtonText() {
        if (isViewAlive()) {
            return
        }
        // Null or empty text leaves the label already on tvSecondButton and keeps the button
        // visible.
        if (secondButtonText.isNullOrEmpty()) {
            return
        }
        if (secondButtonText is String) {
            viewBinding.tvSecondButton.setText(secondButtonText.toString(), TextView.BufferType.NORMAL)
        } else {
            viewBinding.tvSecondButton.setText(secondButtonText, TextView.BufferType.SPANNABLE)
        }
    }

    /**
     * Both arguments default to null, so a call with no arguments clears the tvFirstButton
     * listener and brings back the dismiss-only click.
     */
    fun setCancelSpannableButton(content: CharSequence? = null, listener: View.OnClickListener? = null) {
        this.firstButtonText = content
        this.secondButtonListener = listener
        updateFirstButtonText()
    }

    /**
     * Same slot as setCancelButton: text on tvFirstButton, listener fired by its click.
     */
    fun setFirstButton(content: CharSequence? = null, listener: View.OnClickListener? = null) =
        setCancelSpannableButton(content, listener)

    fun setCancelButton(content: String? = null, listener: View.OnClickListener?) {
        this.firstButtonText = content
        this.secondButtonListener = listener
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
            viewBinding.tvFirstButton.setText(firstButtonText.toString(), TextView.BufferType.NORMAL)
        } else {
            viewBinding.tvFirstButton.setText(firstButtonText, TextView.BufferType.SPANNABLE)
        }
    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): NewDoliDialogBinding {
        return NewDoliDialogBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
