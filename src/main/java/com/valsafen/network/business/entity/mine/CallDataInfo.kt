/*
 * Immutable call statistics: both integers must be supplied, while topOne may be null.
 */
package com.valsafen.network.business.entity.mine

data class CallDataInfo(
    val answerRate: Int,
    val count: Int,
    val topOne: TopOneUser?,
)
