/*
 * Describes one recharge product with its money, amount, presentAmount and a mutable isSelect
 * flag; the no-arg constructor uses id -1.
 */
package com.valsafen.network.business.entity.mine

data class RechargeProductInfo(
    val id: Int,
    val productId: String,
    val money: Double,
    val amount: Int,
    var isSelect: Boolean,
    val presentAmount: Int) {
    constructor() : this(-1, "-1", 0.0, 0, false, 0)
}
