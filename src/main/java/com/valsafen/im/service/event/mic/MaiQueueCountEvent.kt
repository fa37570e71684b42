/*
 * Plain value holder of roomId, lineUpNum and category that extends no event class.
 */
package com.valsafen.im.service.event.mic

data class MaiQueueCountEvent(
    val roomId: Int,
    val lineUpNum: Int,
    val category: Int
)
