/*
 * Wraps SystemService calls for app config, the last created room, gold debt, hot room lists, the
 * section country list and server UTC time, and returns each call's ResponseResult unchanged. Only
 * getAppConfigInfo builds a JSON request body, through the inherited buildRequestBody.
 * getHotRoomList picks one of four service calls from which filter strings are filled in.
 */
package com.valsafen.network.business.repository

import com.valsafen.common.model.AppConfigInfo
import com.valsafen.network.business.entity.DebtInfo
import com.valsafen.network.business.entity.liveroom.LastRoomInfo
import com.valsafen.network.business.entity.login.CountryList
import com.valsafen.network.business.entity.main.LiveRoom
import com.valsafen.network.business.service.SystemService
import com.valsafen.network.core.ResponseResult
import com.google.gson.JsonObject

class SystemRepository(private val systemService: SystemService) :
    BaseRepository() {

    /**
     * The public key is the only field sent, under the JSON property "publicKey".
     */
    suspend fun getAppConfigInfo(publicKey: String): ResponseResult<AppConfigInfo> {
        val params = JsonObject().apply {
            addProperty("publicKey", publicKey)
        }
        return systemService.getAppConfig(buildRequestBody(params))
    }

    suspend fun getLastCreateRoom(): ResponseResult<LastRoomInfo> {
        return systemService.getLastLiveRoom()
    }

    //获得用户欠费情况
    suspend fun goldDebtInfo(): ResponseResult<DebtInfo> {
        return systemService.goldDebtInfo()
    }

    //获取热门房间列表
    suspend fun getHotRoomList(
        roomId: String,
        roomType: String,
        labelId: String,//标签id
        countryId: String,//國家id
        pageNo: Int,
        pageSize: Int
    ): ResponseResult<List<LiveRoom>> {
        // Branch order matters: when both ids are non-empty the combined query wins, even if
        // labelId is "0". With labelId "0" and countryId "" the label branch is skipped and the
        // country branch fails, so the plain hot list is used. With labelId "3" and countryId ""
        // the label-only call runs. With labelId "" and countryId "5" the country call runs.
        return when {
            //按国家跟标签查询
            labelId.isNotEmpty() && countryId.isNotEmpty() ->
                systemService.getHotRoomList(roomId, roomType, labelId, countryId, pageNo, pageSize)
            //按标签查询
            labelId.isNotEmpty() && labelId != "0" ->
                systemService.getHotRoomListLabel(roomId, roomType, labelId, pageNo, pageSize)
            //按国家查询
            countryId.isNotEmpty() ->
                systemService.getHotRoomListCountry(roomId, roomType, countryId, pageNo, pageSize)
            else -> {
                //活动的热门
                systemService.getHotRoomList(roomId, roomType, pageNo, pageSize)
            }
        }
    }

    //获取身份场国家列表
    suspend fun getSectionCountryList(): ResponseResult<List<CountryList>> {
        return systemService.getSectionCountryList()
    }

    //获取系统的UTC时间戳
    suspend fun getSystemUtcTime(): ResponseResult<Long> {
        // The timestamp comes back as a Long inside ResponseResult, and the repository adds no
        // conversion.
        return systemService.getSystemUtcTime()
    }
}
