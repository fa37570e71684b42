package com.valsafen.liveroom.entity

/**
 * Where an interactive gift effect flies to: the target view's window position and size, and the
 * effect type (0 default, 1 host or audience view, 2 video or PK seat).
 */
data class DynamicEffect(
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int,
    val type: Int
)
