/*
 * A mutable holder for extra message fields, each defaulting to an empty string or zero.
 */
package com.valsafen.network.business.entity.message

data class MessageExtraInfo(
    var vipTitle: String = "",
    var vipUrl: String = "",
    var verificationCode: String = "",
    var uid: Int = 0,
    var content: String = "",
    var startTime: String = "",
    var scheduleId: Int = 0
)
