package com.valsafen.network.business.entity.dynamic

/**
 * @description 待上传的动态浏览次数
 */
data class NeedUploadDynamicViewsEntity(
    val dynamicId: Int,
    val viewTimes: Int
)
