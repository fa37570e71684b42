/*
 * Holds a seat's vote count, level icon and two ranking flags.
 */
package com.valsafen.im.service.event.mic

data class SeatVoteInfoEvent(
        val num: Int = 0,
        // 投票等级相关
        val voteLevelIcon: String,
        val boolTopOne: Boolean,
        val boolAllTop: Boolean,
)
