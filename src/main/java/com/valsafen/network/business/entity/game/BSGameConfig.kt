/*
 * Holds an integer sceneMode and a currencyIcon string, both required.
 */
package com.valsafen.network.business.entity.game

class BSGameConfig(
    val sceneMode: Int,
    val currencyIcon: String
)
