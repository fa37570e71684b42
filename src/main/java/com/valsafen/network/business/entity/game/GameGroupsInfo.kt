/*
 * Pairs a group name with a mutable ArrayList of GameCenterItem entries.
 */
package com.valsafen.network.business.entity.game

import java.util.ArrayList

data class GameGroupsInfo(
    val groupName: String,
    val gameList: ArrayList<GameCenterItem>
)
