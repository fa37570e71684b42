/*
 * Plain value holder pairing a room id with a uid, extending no event class.
 */
package com.valsafen.im.service.event.mic

data class ManagerApplySeatClearEvent(var roomId: Int, var uid: Int)
