/*
 * Seat status event extending BaseEvent, not BaseMicEvent, so it declares room, uid and category
 * itself.
 */
package com.valsafen.im.service.event.mic

import com.valsafen.im.service.event.BaseEvent

data class LockSeatEvent(
    val roomId: Int,
    val uid: Int,
    val status: Int,
    val category: Int,
    val seatNum: Int,//麦位号
    var hostTakeController: Boolean = false//是否主持人远程操作
) : BaseEvent()
