/*
 * Has the same fields as GameCenterResponse plus banners and game groups; canClaimTaskNum defaults
 * to 0.
 */
package com.valsafen.network.business.entity.game

data class GameTabResponse(
    val banners: List<GameCenterItem>,
    val gameGroups: List<GameGroupsInfo>,
    val userInfo: GameUserInfo,
    val gameList: List<GameCenterItem>,
    val gameCenterRankUrl: String?,
    val gameTaskUrl: String?,
    val canClaimTaskNum: Int = 0
)
