package com.valsafen.liveroom.entity.event

/**
 * Compile-time constants are inlined into callers, so changing a value needs dependents
 * recompiled.
 */
const val TYPE_DANMU = 1 //普通弹幕消息

const val TYPE_LABA = 2//拉霸
