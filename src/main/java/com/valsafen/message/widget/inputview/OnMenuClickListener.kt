/*
 * Callbacks the input bar raises for going back, sending text or emoji, and opening the gallery or
 * camera.
 */
package com.valsafen.message.widget.inputview

/**
 * Actions of the chat page's bottom input bar, carried out by the page that holds it.
 */
interface OnMenuClickListener {
    fun onInputBack()
    fun sendTextMessage(text: String)
    fun openGalleryPicker()
    fun openCameraPicker()
    fun sendEmojiMessage(emojiUrl: String)
}
