/*
 * Immutable event value holding one Int uid, compared and hashed by that uid.
 */
package com.valsafen.liveroom.entity.event

data class ShowPersonalCardEvent(val uid: Int)
