package com.valsafen.liveroom.entity

/**
 * 充值事件
 */
class RechargeEvent
