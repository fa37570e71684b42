/*
 * Update-check result: need and force flags, nullable download link and tip text, and the latest
 * version string.
 */
package com.valsafen.common.model

import java.io.Serializable

data class VersionManagement(
    //是否需要更新
    val boolNeedUpdate: Boolean,
    //是否是强制更新
    val boolForce: Boolean,
    //更新包下载地址
    val updateUrl: String?,
    //更新提示文案
    val updateTips: String?,
    //最新版本
    val latestVersion: String
) : Serializable
