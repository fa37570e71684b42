/*
 * Carries a diamond balance as a BigDecimal, which avoids floating-point rounding.
 */
package com.valsafen.network.business.entity.gift

import java.math.BigDecimal

data class UserBalanceResponse(
    val diamondNum: BigDecimal
)
