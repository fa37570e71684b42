/*
 * Holds a sender's uid, nickname, avatar, identity, charm and rich levels, and VIP info, which may
 * be null.
 */
package com.valsafen.liveroom.entity

import com.valsafen.network.business.entity.chatroom.VIPInfo

data class SendUserInfo(
        val uid: Int,
        val nickName: String,
        val avatar: String,
        val userIdentity: Int,
        val charmLevel: Int,
        val richLevel: Int,
        val vipInfo: VIPInfo?
)
