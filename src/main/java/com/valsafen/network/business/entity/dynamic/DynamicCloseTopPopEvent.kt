package com.valsafen.network.business.entity.dynamic

// Event carrying the top pop-up height of the dynamic detail
data class DynamicCloseTopPopEvent(
    var height:Float
)
