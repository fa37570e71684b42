/*
 * Carries one immutable result string; nothing here parses or checks its format.
 */
package com.valsafen.im.service.event

data class GameResultEvent(
    val data:String
)
