/*
 * Recall payload for onRecallMessage: message id, target id and notification.
 */
package com.valsafen.im.service

import io.rong.message.RecallNotificationMessage

data class RecallMessageEvent(
    val messageId: Int,
    val targetId: String,
    val message: RecallNotificationMessage
)
