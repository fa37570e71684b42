/*
 * Data class pairing a mutable country list with a mutable room list.
 */
package com.valsafen.network.business.entity.main

import com.valsafen.network.business.entity.call.CallHotCountry

data class TopCountryDataInfo(
    var countries: MutableList<CallHotCountry>,
    var topRooms: MutableList<LiveRoom>
)
