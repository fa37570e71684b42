/*
 * Plain holder for a flag, a count and a mutable selection state.
 */
package com.valsafen.network.business.entity.call

data class PartyHotTag(
    val sid: String?,
    val nationFlag: String,
    val num: Int,
    var selected: Boolean
)
