/*
 * Immutable record of a target user's uid and nickname, plus role, nickName and title.
 */
package com.valsafen.im.service.model

data class BlockUserInfo(
    val targetUid: Int,
    val targetNickName: String,
    val role: Int,
    val nickName: String,
    val title: String
)
