/*
 * Pairs a game identifier with an icon URL, both non-null strings.
 */
package com.valsafen.network.business.entity.game

data class BannerGame(
    val gameIdentifier: String,
    val iconUrl: String
)
