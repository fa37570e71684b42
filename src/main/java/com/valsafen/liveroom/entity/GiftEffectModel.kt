/*
 * Immutable effect description; unlike DynamicEffectModel, its type is a String rather than an Int
 * code.
 */
package com.valsafen.liveroom.entity

data class GiftEffectModel(
    val type: String,
    val path: String,
    //音频文件路径，可为null
    val soundPath: String?,
    val svgaConfig: String?
)
