/*
 * Event naming the room whose live session finished, with optional type.
 */
package com.valsafen.common.model

data class FinishLiveEvent(val roomId: Int, val type: Int = 0)
