package com.valsafen.liveroom.entity.event

/**
 * PartyLive mic申请 事件
 */

data class PartyUserApplyEvent(val seatNum: Int)
