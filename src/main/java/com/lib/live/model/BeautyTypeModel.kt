package com.lib.live.model

import androidx.annotation.DrawableRes

/**
 * 美颜类型数据模型
 */
data class BeautyTypeModel(
    @DrawableRes val icon: Int,  // 图标资源 ID
    val name: String,            // 显示名称
    val type: Int,               // 美颜类型
    var value: Float,            // 当前值
    var isSelected: Boolean      // 是否选中
)
