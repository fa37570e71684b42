/*
 * Immutable fee entry of three integers, all required because none has a default.
 */
package com.valsafen.network.business.entity.mine

data class CallFeeInfo(
    val amount: Int,
    val level: Int,
    val onUse: Int,
)
