@file:JvmName("FateWheelEventKt")

package com.valsafen.liveroom.entity.message

/**
 * 命运礼物转盘游戏开始的 MessageType
 */
const val FATE_WHEEL_START = "fateWheelCreateGame"

/**
 * 命运礼物转盘游戏结束的 MessageType
 */

const val FATE_WHEEL_END = "fateWheelCloseGame"
