/*
 * Carries a display flag and the list of BannerGame entries.
 */
package com.valsafen.network.business.entity.game

data class GameBannerResponse(
    val boolDisplay: Boolean,
    val gameList: List<BannerGame>
)
