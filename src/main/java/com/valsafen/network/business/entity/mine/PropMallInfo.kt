/*
 * Pairs a list of records with a total count and defines prop-use flag values.
 */
package com.valsafen.network.business.entity.mine

data class PropMallInfo<T>(
    val records: List<T>,
    val total: Int
)

const val PROP_USED = 1
const val PROP_NOT_USE = 0
