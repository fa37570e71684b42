package com.valsafen.network.business.entity.liveroom

/**
 * isChecked is a local extension field with a default, so it can be left out when constructing.
 */
data class WallPaper(
    val imgId: Int,//背景图ID
    val imgPath: String,//背景图地址
    val price: Float,//价格(亮晶晶)
    val days: Int,//有效期
    val isVip: Int,//是否是VIP专属(1-是&0-否)
    var isOwn: Int,//是否拥有(1-是&0-否)
    var onUse: Int,//是否在用(1-是&0-否)
    val isLock: Int,//是否锁定(1-是&0-否)
    val category: Int,//分类 1-头部 2-房间
    //自定义拓展字段
    var isChecked: Boolean = false,//是否与房间背景一致
){

}
