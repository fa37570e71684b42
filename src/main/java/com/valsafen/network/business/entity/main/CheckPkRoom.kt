/*
 * Pairs two read-only flags, pking and endRoom, in a value-compared data class.
 */
package com.valsafen.network.business.entity.main

data class CheckPkRoom(
    val pking:Boolean,
    val endRoom:Boolean
)
