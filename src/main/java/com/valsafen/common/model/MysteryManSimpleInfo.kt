/*
 * Serializable record of optional display fields such as avatar, frame and colors, plus a curious
 * flag and a list of curious entries.
 */
package com.valsafen.common.model

import java.io.Serializable

data class MysteryManSimpleInfo(
    val mysteryId: String? = null,           // ID
    val avatarUrl: String? = null,           // 头像
    val headFrameUrl: String? = null,        // 边框
    val nicknameColor: String? = null,       // 昵称颜色
    val bubbleBox: String? = null,           // 气泡箱
    val colorValue: String? = null,          // 颜色值
    val medal: String? = null,
    val chatRoomBackgroundUrl: String? = null,
    val curious: Boolean = false,
    var curiousList: List<MysteryManCuriousInfo>? = null
) : Serializable
