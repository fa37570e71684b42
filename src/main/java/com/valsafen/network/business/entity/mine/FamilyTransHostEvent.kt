/*
 * Carries a single mutable integer status value.
 */
package com.valsafen.network.business.entity.mine

data class FamilyTransHostEvent(
    var status: Int
)
