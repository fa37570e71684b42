/*
 * Pairs an owed amount, stored as a Float, with a withdrawal URL.
 */
package com.valsafen.network.business.entity

data class DebtInfo(

    val debt: Float,
    val withdrawUrl: String
)
