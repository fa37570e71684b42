package com.valsafen.network.business.entity.liveroom

/**
 * Flags here are ints: 1 means yes and 0 means no.
 */
data class VipGoHot(
    val isVip: Int,//当前用户是否是VIP. 1-是 0-否
    val roomHotRight: Int,//当前用户是否开启了热度功能 1-是 0-否
    val num: Int,// 热度进度条基数
    val userNum: Int,//用户热度进度
    val firepower: Int//火力值
) {

}
