/*
 * A response carrying a single Boolean, boolAnchor, and no other fields.
 */
package com.valsafen.network.business.entity.liveroom

data class AnchorResponse(
    val boolAnchor: Boolean
)
