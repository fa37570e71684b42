/*
 * Holds mutable price fields that all have defaults, so it can be built with no arguments.
 */
package com.valsafen.network.business.entity.mine

data class RelevantPriceInfo(
    var forceSecurePrice: Double = 0.0,
    var positionId: Int = 0,
    var unlockPrice: Int = 0,
)
