/*
 * Pairs a numeric messageId with a PKUserInfo; as a data class, equality covers both.
 */
package com.valsafen.im.service.event

import com.valsafen.im.service.model.PKUserInfo

data class PKConnectEvent(
    val messageId: Int,
    val pkUserInfo: PKUserInfo
)
