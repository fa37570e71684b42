/*
 * Immutable value with equality by fields; only the icon and team id may be null.
 */
package com.valsafen.common.model

data class GameInfoFromShareEvent(
    val gameIdentifier: String, //游戏标识
    val gameId: String, //游戏id
    val gameName: String, //游戏名称
    val gamePic: String?, //游戏icon
    val teamId: Int?
)
