/*
 * Pairs an id with a timeliness number; both are required.
 */
package com.valsafen.network.business.entity.message

data class VerifyAnnounce(
    val timeliness:Int,
    val id:Int
)
