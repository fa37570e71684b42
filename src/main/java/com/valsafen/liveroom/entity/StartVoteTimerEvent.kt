/*
 * Event carrying the number of seconds until the vote timer ends.
 */
package com.valsafen.liveroom.entity

data class StartVoteTimerEvent(
        val timeSecond: Int //多少秒时间到
)
