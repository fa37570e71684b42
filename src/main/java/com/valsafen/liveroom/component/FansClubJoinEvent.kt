/*
 * Mutable data holder for uid and fansTagUrl; defaults allow building it with no arguments.
 */
package com.valsafen.liveroom.component

data class FansClubJoinEvent(
    var uid: Int? = 0,
    var fansTagUrl: String = ""
)
