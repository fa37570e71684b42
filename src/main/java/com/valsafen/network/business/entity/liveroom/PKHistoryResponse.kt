package com.valsafen.network.business.entity.liveroom

/**
 * @description：PK历史
 */

data class PKHistoryResponse(
    val winPercentage : String,
    val pkNum : String,
    val list : MutableList<PKHistoryItem>?,
)
