/*
 * Holds the recharge product list together with a boolean iconSwitch flag.
 */
package com.valsafen.network.business.entity.mine

data class RechargeInfo(
    val list: List<RechargeProductInfo>,
    val iconSwitch: Boolean)
