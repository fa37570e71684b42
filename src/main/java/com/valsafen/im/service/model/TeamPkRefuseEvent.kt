/*
 * Immutable record of the other anchor plus a refusal code, with a settable type defaulting to 0.
 */
package com.valsafen.im.service.model

data class TeamPkRefuseEvent(
    val anchorUid: Int,
    val anchorNickName: String,//对方主播昵称
    val anchorAvatar: String,//对方主播头像
    val refuseType: Int,
    var type: Int = 0
)
