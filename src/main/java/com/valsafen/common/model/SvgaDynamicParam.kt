package com.valsafen.common.model

/**
 * Every field is required; equality compares all seven fields.
 */
data class SvgaDynamicParam(
    val type: Int,
    val key: String,// 占位图key
    val value: String,// 对应value
    val textColor: String,// 文本颜色
    val textSize: Float,// 文本大小
    val width: Int,
    val height: Int
)
