/*
 * Mutable event holder pairing a nullable uid, defaulting to 0, with a fansTagUrl string.
 */
package com.valsafen.liveroom.entity

data class FansClubJoinEvent(
    var uid: Int? = 0,
    var fansTagUrl: String = ""
)
