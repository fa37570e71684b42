/*
 * Holds a game's identifier, icon URL and display name as non-null strings.
 */
package com.valsafen.network.business.entity.game

data class GameModel(
    val gameIdentifier: String,
    val iconUrl: String,
    val gameName: String
)
