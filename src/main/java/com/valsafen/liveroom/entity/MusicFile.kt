package com.valsafen.liveroom.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One audio file found on the device by MusicScanner; duration is in milliseconds.
 * Parcelable: MusicAddLocalEditActivity reads the scanned list with getParcelableArrayListExtra.
 */
@Parcelize
data class MusicFile(
    val id: Long,
    val name: String?,
    val artist: String?,
    val path: String?,
    val duration: Long
) : Parcelable
