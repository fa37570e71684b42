/*
 * Forwards party room queries to PartyService and drops a filter argument when it is absent by
 * calling the service overload that lacks it. The class holds no state beyond the injected
 * service.
 */
package com.valsafen.network.business.repository

import com.valsafen.network.business.entity.liveroom.LiveLabel
import com.valsafen.network.business.entity.main.LiveRoom
import com.valsafen.network.business.entity.main.TopCountryDataInfo
import com.valsafen.network.business.service.PartyService
import com.valsafen.network.core.ResponseResult

class PartyRepository constructor(private val partyService: PartyService) : BaseRepository() {

    suspend fun getCountryRoomList(
        roomType: String,
        countryId: String?,
        pageNo: Int,
        pageSize: Int
    ): ResponseResult<List<LiveRoom>> {
        return when {
            // isNullOrEmpty treats null and "" the same, so both fetch rooms without a country
            // filter; any other country id is forwarded.
            countryId.isNullOrEmpty() -> partyService.getCountryRoomList(
                roomType, pageNo, pageSize
            )

            else -> partyService.getCountryRoomList(roomType, countryId, pageNo, pageSize)
        }
    }

    suspend fun getDiscoverRoomList(
        labelId: Int,
        pageNo: Int,
        pageSize: Int
    ): ResponseResult<List<LiveRoom>> {
        // A labelId of 0 means no label, so the overload without a label is used; any other value,
        // negative ones included, filters by that label.
        return when (labelId) {
            0 -> partyService.getDiscoverRoomList(pageNo, pageSize)
            else -> partyService.getDiscoverRoomList(labelId, pageNo, pageSize)
        }
    }

    suspend fun getFollowRoomList(pageNo: Int, pageSize: Int): ResponseResult<List<LiveRoom>> {
        return partyService.getFollowRoomList(pageNo, pageSize)
    }

    suspend fun getPartyCountry(roomType: String): ResponseResult<TopCountryDataInfo> {
        return partyService.getPartyCountry(roomType)
    }

    suspend fun getPartyRoomTag(): ResponseResult<List<LiveLabel>> {
        return partyService.getPartyRoomTag()
    }
}
