/*
 * Holds one gift entry: its count, charm value, name and icon.
 */
package com.valsafen.network.business.entity.mine

data class UserGiftInfo(
    val num: Int,
    val charm: Int,
    val name: String,
    val icon: String
)
