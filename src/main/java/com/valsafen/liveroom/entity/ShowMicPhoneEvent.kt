package com.valsafen.liveroom.entity

/**
 * 表示是否需要显示麦克的消息
 */
data class ShowMicPhoneEvent(var show:Boolean)
