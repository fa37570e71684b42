/*
 * Fetches gift data from GiftService, such as the balance, count options, countdown config, gift
 * lists and lucky-gift rewards, and sends gifts. Every read passes straight through to the
 * service; only sendGift builds a JsonObject body. That body leaves out fields that carry sentinel
 * values and goes through buildRequestBody from BaseRepository.
 */
package com.valsafen.network.business.repository

import com.valsafen.network.business.entity.gift.GiftConfigInfo
import com.valsafen.network.business.entity.gift.GiftListResponse
import com.valsafen.network.business.entity.gift.LuckyGiftRewardInfo
import com.valsafen.network.business.entity.gift.SendGiftResponse
import com.valsafen.network.business.entity.gift.UserBalanceResponse
import com.valsafen.network.business.service.GiftService
import com.valsafen.network.core.ResponseResult
import com.google.gson.JsonObject

class GiftRepository(private val giftService: GiftService) : BaseRepository() {

    /**
     * 获取用户余额
     */
    suspend fun getBalance(): ResponseResult<UserBalanceResponse> =
        giftService.getBalance()

    /**
     * 获取礼物数量列表
     */
    suspend fun getGiftCountList(): ResponseResult<List<Int>> =
        giftService.getGiftCountList()

    suspend fun getGiftDownTime(): ResponseResult<GiftConfigInfo> =
        giftService.getGiftDownTime()

    /**
     * 获取礼物列表
     */
    suspend fun getGiftList(): ResponseResult<GiftListResponse> =
        giftService.getGiftList()

    suspend fun getLuckyGiftRewardInfo(giftId: Int): ResponseResult<LuckyGiftRewardInfo> =
        giftService.getLuckyGiftRewardInfo(giftId)

    suspend fun sendGift(giftId: Int, uids: String, num: Int, roomId: Int, type: Int, oid: Int, sendGiftType: Int): ResponseResult<SendGiftResponse> {
        val data = JsonObject()
        data.addProperty("giftId", giftId)
        // A blank uids string (empty or only whitespace) leaves targetUidList out of the body;
        // otherwise the string is sent unchanged.
        if (uids.isNotBlank()){
            data.addProperty("targetUidList", uids)
        }
        data.addProperty("num", num)
        data.addProperty("roomId", roomId)
        data.addProperty("type", type)
        // The two checks test oid against different values. oid -1 omits oid but still sends
        // sendGiftType; oid 0 sends oid 0 and omits sendGiftType; oid 5 sends both.
        if (oid != -1){
            data.addProperty("oid", oid)
        }
        if (oid != 0){
            data.addProperty("sendGiftType", sendGiftType)
        }

        return giftService.sendGift(buildRequestBody(data))
    }

    /**
     * This overload, with hostUid, calls the service's getGiftList(hostUid); the no-argument
     * getGiftList above calls the service's no-argument version.
     */
    suspend fun getGiftList(hostUid: Int): ResponseResult<GiftListResponse> =
        giftService.getGiftList(hostUid)

}
