/*
 * Holds one ballot start notice with cursor timing, the result seat, the seat list and start and
 * end cursor texts, plus the inherited room, uid and message ids.
 */
package com.valsafen.liveroom.entity.message

data class BallotStartEvent(
    var ballotId: Int = 0,
    val userId: Int = 0,
    val userName: String = "",
    var cursorSelectedTime: Double = 0.0,
    val resultSeatId: Int = 0,
    val seatList: ArrayList<Int> = arrayListOf(),
    val cursorStopsTime: Long = 0L,
    var status: Int = 0,
    var selectPosition: String="",
    var cursorStartContent: CursorStartContent,
    var cursorEndContent: CursorStartContent
) : BaseNoticeMessage()
