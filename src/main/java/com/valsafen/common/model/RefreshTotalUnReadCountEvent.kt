package com.valsafen.common.model

/**
 * Equality and hashCode depend only on the single count.
 */
data class RefreshTotalUnReadCountEvent(
    val unReadCount: Int
)
