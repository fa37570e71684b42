/*
 * Reports a VIP upgrade with a level, room and style.
 */
package com.valsafen.im.service.event

/**
 * vipLevel and roomId are mutable, while newStyleId is fixed.
 */
data class VIPUpgradedNoticeEvent(var vipLevel: Int, var roomId: Int, val newStyleId: Int)
