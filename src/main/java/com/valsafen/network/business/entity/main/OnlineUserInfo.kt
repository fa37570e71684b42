package com.valsafen.network.business.entity.main

/**
 * 在线用户
 */
class OnlineUserInfo(
        val uid:Int,
        val nationPic:String? = null,
        val nickName:String? = null,
        val avatar:String? = null,
        val iconShow:Boolean = false,
        val labelList:List<String>? = null
)
