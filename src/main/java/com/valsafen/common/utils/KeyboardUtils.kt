/*
 * Every hide path ends in hideSoftInput(View), which closes the keyboard for the window that view
 * belongs to; the Activity and alias overloads only choose that view. Showing requests focus
 * first, so the input method has a target.
 */
package com.valsafen.common.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * Soft keyboard helpers over InputMethodManager.
 */
object KeyboardUtils {
    @JvmStatic
    fun showKeyboard(view: View) {
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        // With nothing focused, the decor view is used instead, because any attached view of the
        // window gives the same window token.
        hideSoftInput(activity.currentFocus ?: activity.window.decorView)
    }

    @JvmStatic
    fun hideKeyboard(view: View) = hideSoftInput(view)

    @JvmStatic
    fun hideSoftInput(activity: Activity) = hideKeyboard(activity)

    @JvmStatic
    fun hideSoftInput(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Clears the text and closes the keyboard. */
    @JvmStatic
    fun resetInput(editText: EditText) {
        editText.setText("")
        // Focus is cleared before hiding; the token still comes from editText, so hiding works
        // once focus is gone.
        editText.clearFocus()
        hideSoftInput(editText)
    }
}
