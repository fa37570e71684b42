/*
 * Carries an announce id together with a count that holders may change in place.
 */
package com.valsafen.network.business.entity

data class ActivityAnnounceShareEvent(

    val announceId: Int,

    var count: Int
)
