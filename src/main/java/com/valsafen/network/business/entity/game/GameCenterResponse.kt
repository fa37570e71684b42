/*
 * Bundles user info, a game list, two nullable URLs and a claimable count defaulting to 0.
 */
package com.valsafen.network.business.entity.game

data class GameCenterResponse(
    val userInfo: GameUserInfo,
    val gameList: List<GameCenterItem>,
    val gameCenterRankUrl: String?,
    val gameTaskUrl: String?,
    val canClaimTaskNum: Int = 0
)
