package com.valsafen.network.business.entity.dynamic

//Dynamic @ friend list
data class DynamicAtUidListBean(
    var uid:Int=0,
    var nickName:String?=null
)
