/*
 * Event object carrying one mutable integer status, which must be supplied when it is created.
 */
package com.valsafen.network.business.entity.mine

data class FamilyControllerEvent(var status: Int)
