/*
 * Twelve distinct tool codes, 1 through 12, as compile-time constants; JvmName sets the
 * Java-visible class name to ToolModelKt.
 */
@file:JvmName("ToolModelKt")

package com.valsafen.liveroom.entity

const val TOOL_STORE = 1
const val TOOL_VIP = 2
const val TOOL_TASK = 3
const val TOOL_MIC_EDIT = 4
const val TOOL_MUSIC = 5
const val TOOL_VOTE = 6
const val TOOL_CLEAR_BOARD = 7
const val TOOL_SPECIAL_SEAT = 8
const val TOOL_SET = 9
const val TOOL_RED_PKG = 10
const val TOOL_BALLOT = 11
const val TOOL_PREVIEW = 12
