package com.valsafen.common.model

import java.io.Serializable

/**
 * Serializable, so every field must stay serializable. Tabs 1 to 5 each pair a normal and a
 * checked value.
 */
data class IndexSpecialThemeConfig(
    val indexBackground: String, // 主题背景
    val indexTabCheckBackground: String,
    val indexTabNormal1: String, // 普通
    val indexTabCheck1: String, // 选中
    val indexTabNormal2: String, // 普通
    val indexTabCheck2: String, // 选中
    val indexTabNormal3: String, // 普通
    val indexTabCheck3: String, // 选中
    val indexTabNormal4: String, // 普通
    val indexTabCheck4: String, // 选中
    val indexTabNormal5: String, // 普通
    val indexTabCheck5: String, // 选中
): Serializable
