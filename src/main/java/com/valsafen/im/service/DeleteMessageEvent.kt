/*
 * Payload for onDeleteMessage; data-class equality compares the IntArray by reference.
 */
package com.valsafen.im.service

data class DeleteMessageEvent(val messageIds: IntArray)
