package com.lib.live.model

import java.io.Serializable

/**
 * 美颜参数实体类
 */
data class BeautyModel(
    val whiten: Float,       // 美白
    val rosy: Float,         // 红润
    val smooth: Float,       // 磨皮
    val sharpen: Float       // 锐化/清晰度
) : Serializable
