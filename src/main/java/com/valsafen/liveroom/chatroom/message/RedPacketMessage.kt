/*
 * McMessage subclass for a red packet whose id, level flag and type are fixed while its status can
 * be changed.
 */
package com.valsafen.liveroom.chatroom.message

import com.valsafen.network.business.entity.manager.McMessage

data class RedPacketMessage(
    val redPacketId: Int,
    val highLevel: Boolean,
    val redPacketType: Int, //红包类型
    var redPacketStatus: Int ,//红包状态
    ):McMessage()
