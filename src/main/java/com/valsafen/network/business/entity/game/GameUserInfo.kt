/*
 * Holds a nickname, an avatar string and a Float balance, all non-null.
 */
package com.valsafen.network.business.entity.game

data class GameUserInfo(
    val nickName: String,
    val avatar: String,
    val balance: Float
)
