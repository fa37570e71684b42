/*
 * Holds one gift target's uid, nickname and optional extra text.
 */
package com.valsafen.liveroom.entity

data class ReceiveUserInfo(val targetUid: Int,
                           val targetNickName: String,
                           val giftExtra: String?)
