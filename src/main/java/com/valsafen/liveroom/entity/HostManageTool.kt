package com.valsafen.liveroom.entity

/**
 * 文件名/包名：com.valsafen.liveroom.entity
 */
data class HostManageTool(
    val content: String,
    val type: Int
)
