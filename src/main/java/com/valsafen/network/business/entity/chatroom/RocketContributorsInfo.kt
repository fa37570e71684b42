/*
 * Holds one rocket contributor's profile and badge data; only userShineVo and labels may be null.
 */
package com.valsafen.network.business.entity.chatroom

import com.valsafen.common.model.UserShine

data class RocketContributorsInfo(
    val uid: String,
    val nickName: String,
    val avatar: String,

    val userShineVo: UserShine?,
    val vipLevel: String,
    val wealthTagUrl: String,
    val charmTagUrl: String,

    val labels: List<String>?,
    val gender: String,
    val age: Int
)
