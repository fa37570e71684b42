/*
 * Mutable data class for a fan club join, built with a uid and a messageId.
 */
package com.valsafen.im.service.event

data class FansClubJoinedEvent(
    var uid:Int,
    var messageId: Int,
    var roomId:Int = 0,
    var nickName:String? = null,
    var avatar:String? = null,
    var nowSeconds:Int = 0,
    var fansLevel: String = "", //粉丝等级
    var fansTagUrl: String = "", //粉丝标签图
    var fansClubName: String = "", //粉丝团名称
    var fansTagBgUrl: String = "" //粉丝标签背景图
)
