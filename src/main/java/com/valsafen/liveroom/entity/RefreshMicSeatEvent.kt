package com.valsafen.liveroom.entity

/**
 * 刷新麦位
 */
class RefreshMicSeatEvent
