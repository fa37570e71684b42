/*
 * Names whose seat application to clear, with optional time and applied flag.
 */
package com.valsafen.im.service.event.mic

data class UserApplySeatClearEvent(
        var targetUid: Int,
        var time: Long? = null,
        var applied : Boolean? = false)
