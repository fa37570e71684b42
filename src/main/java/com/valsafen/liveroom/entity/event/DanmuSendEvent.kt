/*
 * Data record pairing an Int type with a remainNum count.
 */
package com.valsafen.liveroom.entity.event

data class DanmuSendEvent(
    val type : Int,
    val remainNum : Int,
)
