/*
 * Data class carrying a wallpaper set for a room.
 */
package com.valsafen.im.service.event

/**
 * Equality and hashCode cover roomId, uid and imagePath.
 */
data class WallPaperSetEvent(
    val roomId: Int,
    val uid: Int,
    val imagePath: String
) : BaseEvent()
