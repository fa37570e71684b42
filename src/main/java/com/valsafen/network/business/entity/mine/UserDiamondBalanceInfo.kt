/*
 * Immutable single-field data class carrying the balance as a String, not a number.
 */
package com.valsafen.network.business.entity.mine

data class UserDiamondBalanceInfo(   val   balance:String)
