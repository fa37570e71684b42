/*
 * Holds a tool entry's type code, image and name resource ids, and red-point flag.
 */
package com.valsafen.liveroom.entity

data class ToolModel(
    val type: Int,
    val imageRes: Int,
    val nameRes: Int,
    val showRedPoint: Boolean
)
