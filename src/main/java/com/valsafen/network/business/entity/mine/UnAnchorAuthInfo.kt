/*
 * Immutable data class with a status code, info text and Long expiry time.
 */
package com.valsafen.network.business.entity.mine

data class UnAnchorAuthInfo(
    val status: Int,
    val info: String,
    val expireTime:Long,
)
