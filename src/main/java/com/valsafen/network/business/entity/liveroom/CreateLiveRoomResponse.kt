package com.valsafen.network.business.entity.liveroom

//创建直播间
data class CreateLiveRoomResponse(
    val roomId: Int, //直播间ID
    val background: String, //直播背景图
    var zegoToken: String, //zegoToken
    var cdnUrl: String, //cdn地址
    var micSeatOn:Int,
    val screenshotSeconds :Int,
)
