package com.valsafen.liveroom.entity.event

/**
 * Posted after one song of the download list is saved; id is that song's MusicListInfo id.
 */
data class DownLoadMusicEvent(
    val id: Long
)
