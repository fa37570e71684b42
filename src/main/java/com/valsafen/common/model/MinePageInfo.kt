/*
 * Holds one MineUserInfo value as the whole page's data.
 */
package com.valsafen.common.model

data class MinePageInfo(
    val userInfo: MineUserInfo
)
