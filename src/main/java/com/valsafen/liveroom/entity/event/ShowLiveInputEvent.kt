package com.valsafen.liveroom.entity.event

import com.valsafen.network.business.entity.liveroom.UserPropInfo
import com.valsafen.network.business.entity.manager.PersonalATEvent

/**
 * 显示直播输入框
 */
data class ShowLiveInputEvent(
    val roomId: Int,
    val userPropInfo: UserPropInfo,
    var atInfo: PersonalATEvent? = null
) {

}
