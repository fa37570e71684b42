/*
 * Mutable holder for one flag, boolCanReqEnd, which defaults to false when it is not supplied.
 */
package com.valsafen.network.business.entity.liveroom

data class PKFinishCheckInfo (
    var boolCanReqEnd: Boolean = false
)
