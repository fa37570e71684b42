/*
 * A single EditText fills the layout; the digit input, length cap and spacing are set on it, and
 * its TextWatcher forwards every change to the listener. setOnInputTextListener only stores the
 * listener, and the watcher reads it each time it fires.
 */
package com.valsafen.common.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout

/**
 * Input for an SMS verification code of CODE_LENGTH digits. The listener hears every change and
 * whether the code is complete.
 */
class SMSCodeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnInputTextListener {
        fun onInputText(inputText: CharSequence, isFinish: Boolean)
    }

    private var listener: OnInputTextListener? = null

    /**
     * This is declared above the init block, so it already exists when init adds it; moving init
     * above it would reach editText before it is set.
     */
    private val editText = EditText(context).apply {
        inputType = InputType.TYPE_CLASS_NUMBER
        // LengthFilter truncates the input, so pasting 123456 keeps 1234, and isFinish is true
        // only at exactly CODE_LENGTH digits.
        filters = arrayOf(InputFilter.LengthFilter(CODE_LENGTH))
        gravity = Gravity.CENTER
        letterSpacing = 0.5f
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // This fires on deletions and on setText too: typing 12 gives ("12", false), and a
                // fourth digit gives ("1234", true). Changes made before a listener is set are not
                // reported.
                listener?.onInputText(s.toString(), s.length == CODE_LENGTH)
            }
        })
    }

    init {
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setOnInputTextListener(listener: OnInputTextListener?) {
        this.listener = listener
    }

    /** Focus goes to the inner field, so the soft keyboard opens on it. */
    override fun requestFocus(direction: Int, previouslyFocusedRect: android.graphics.Rect?): Boolean =
        editText.requestFocus(direction, previouslyFocusedRect)

    companion object {
        const val CODE_LENGTH = 4
    }
}
