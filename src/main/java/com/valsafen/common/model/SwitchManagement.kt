package com.valsafen.common.model

import java.io.Serializable

/**
 * 功能开关
 */
data class SwitchManagement(
    // 首页联系开关 true=开启   false=关闭
    val boolHomeContactOpen: Boolean,
    // 翻译开关 true=开启   false=关闭
    val boolTranslate: Boolean = false
) : Serializable
