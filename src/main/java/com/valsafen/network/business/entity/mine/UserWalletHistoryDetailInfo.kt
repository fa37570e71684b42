/*
 * Holds one detail of a wallet history record; value may be any type or null.
 */
package com.valsafen.network.business.entity.mine

data class UserWalletHistoryDetailInfo(
    val type: Int,
    val key: String,
    val value: Any?
)
