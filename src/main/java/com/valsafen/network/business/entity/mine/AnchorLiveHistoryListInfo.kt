/*
 * Pairs a total count with a mutable list of live-history records.
 */
package com.valsafen.network.business.entity.mine

data class AnchorLiveHistoryListInfo(
    val total: Int,
    val records: MutableList<AnchorLiveHistoryInfo>
)
