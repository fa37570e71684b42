/*
 * McMessage subclass carrying a ballot title and a nullable integer status.
 */
package com.valsafen.liveroom.chatroom.message

import com.valsafen.network.business.entity.manager.McMessage

data class BallotMessage(
    var title: String? = null,
    var status: Int? = 0,  //状态
) : McMessage()
