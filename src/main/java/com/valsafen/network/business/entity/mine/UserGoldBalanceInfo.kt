/*
 * Wraps a gold balance, which is kept as a string, not a number.
 */
package com.valsafen.network.business.entity.mine

data class UserGoldBalanceInfo(
    val balance: String
)
