/*
 * Holds one page of live rooms together with the list's total count, num.
 */
package com.valsafen.network.business.entity.main

data class LiveRoomBase(
        //列表的总数
        var num:Int = 0,
        //列表
        var liveInfos:List<LiveRoom>
)
