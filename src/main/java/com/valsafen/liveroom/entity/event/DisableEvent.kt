/*
 * Data record whose single field is the isMuzzled flag.
 */
package com.valsafen.liveroom.entity.event

data class DisableEvent(
    val isMuzzled : Boolean
)
