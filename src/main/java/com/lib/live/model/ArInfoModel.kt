package com.lib.live.model

/**
 * AR 信息模型（用于贴纸）
 */
data class ArInfoModel(
    val folderName: String,    // 文件夹名
    val zipUrl: String,         // zip 下载地址
    val stickerDuration: Int    // 贴纸时长
)
