package com.valsafen.liveroom.entity

/**
 * One audio file found on the device by MusicScanner; duration is in milliseconds.
 */
data class MusicFile(
    val id: Long,
    val name: String?,
    val artist: String?,
    val path: String?,
    val duration: Long
)
