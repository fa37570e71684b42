/*
 * Room message for a user's arrival; only uid and head count are required, and roomId stays
 * mutable.
 */
package com.valsafen.liveroom.entity

import com.valsafen.network.business.entity.chatroom.EnterCarInfo

data class UserEnterMessage(
    var roomId: Int = 0,
    val uid: Int,
    val nickName: String? = null,
    val avatar: String? = null,
    val chatRoomTotalPeople: Int,
    val userCarInfo: EnterCarInfo? = null  //用户进场动画
) : BaseRoomMessage()
