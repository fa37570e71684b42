/*
 * Seat state record, Serializable for Java serialization, with mutable link, mute and stream
 * fields.
 */
package com.valsafen.network.business.entity.liveroom

data class MicSeatInfo(
    val micSeat: Int,
    var linkType: Int,
    var silent: Int,
    val sourceType: Int,
    val id: Int,
    val seatNum: Int,
    val category: Int,
    var streamId: String? = null,
) : java.io.Serializable
