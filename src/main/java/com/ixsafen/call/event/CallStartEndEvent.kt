/*
 * Bundles a chat room's call status, the operating and target user ids, and its timing values into
 * a BaseEvent subclass.
 */
package com.ixsafen.call.event

import com.valsafen.im.service.event.BaseEvent

data class CallStartEndEvent(
    val oid: Int,
    val chatRoomId: String,
    val status: Int,
    val operateUid: Int,
    val duration: Int,
    val startTime: Long,
    val intervalTime: Int,
    val targetUid: Int
): BaseEvent()
