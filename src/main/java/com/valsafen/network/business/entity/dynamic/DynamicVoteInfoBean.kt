package com.valsafen.network.business.entity.dynamic

/**
 * @param diamondNum 需要购买的钻石数量
 * @param curFreeNum 可发送的免费投票数量
 * @param totalFreeNum 总免费投票数量
 */
data class DynamicVoteInfoBean(var diamondNum:Int = 0,var curFreeNum:Int = 0,var totalFreeNum:Int = 0)
