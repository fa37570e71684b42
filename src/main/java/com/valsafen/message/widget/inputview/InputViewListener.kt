/*
 * Callback contract for send, input, expand, close and reset events, each with no return value.
 */
package com.valsafen.message.widget.inputview

interface InputViewListener {
    fun onSend(message: String)
    fun onInput(message: String)
    fun onExpand()
    fun onClose()
    fun onReset()
}
