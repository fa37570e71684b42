/*
 * Event that carries the integer id of the live room concerned.
 */
package com.valsafen.common.model

data class CloseLiveEvent(
    val roomId: Int,
)
