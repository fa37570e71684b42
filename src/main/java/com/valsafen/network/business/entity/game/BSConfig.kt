/*
 * Groups ids, mode, language, a nested BSGameConfig and gsp; only roomId may be null.
 */
package com.valsafen.network.business.entity.game

class BSConfig(
    val appChannel: String,
    val appId: Long,
    val userId: String,
    val code: String,
    val roomId: String?,
    val gameMode: String,
    val language: String,
    val gameConfig: BSGameConfig,
    val gsp: Int
)
