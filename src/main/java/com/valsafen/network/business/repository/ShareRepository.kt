/*
 * Turns share actions into JSON bodies for ShareService and forwards contact, online-user, search
 * and config queries unchanged. Optional share fields are left out of the body when the caller
 * passes a sentinel or an empty list.
 */
package com.valsafen.network.business.repository

import com.valsafen.network.business.entity.share.BaseShareUserInfo
import com.valsafen.network.business.entity.share.OnlineShareUserInfo
import com.valsafen.network.business.entity.share.ShareConfig
import com.valsafen.network.business.service.ShareService
import com.valsafen.network.core.ResponseResult
import com.google.gson.JsonObject

class ShareRepository constructor(private val shareService: ShareService) : BaseRepository() {

    suspend fun dynamicEventShare(dynamicId: String, voteType: Int): ResponseResult<Any> {
        val json = JsonObject().apply {
            addProperty("dynamicId", dynamicId)
            addProperty("voteType", voteType)
        }
        return shareService.dynamicEventShare(buildRequestBody(json))
    }

    suspend fun generateLink(content: String): ResponseResult<String> {
        val json = JsonObject().apply {
            // The content to link is sent under the single key "v".
            addProperty("v", content)
        }
        return shareService.generateLink(buildRequestBody(json))
    }

    suspend fun getContacts(page: Int, size: Int, type: Int): ResponseResult<List<BaseShareUserInfo>> {
        return shareService.getContacts(page, size, type)
    }

    suspend fun getOnLineUser(page: Int, size: Int, location: Int): ResponseResult<List<OnlineShareUserInfo>> {
        return shareService.getOnLineUser(page, size, location)
    }

    suspend fun getShareConfig(): ResponseResult<ShareConfig> {
        return shareService.getShareConfig()
    }

    suspend fun shareSearch(type: Int, keyWord: String): ResponseResult<List<OnlineShareUserInfo>> {
        return shareService.shareSearch(type, keyWord)
    }

    suspend fun startShare(operateId: Int, type: Int, uidList: List<Int>): ResponseResult<Any> {
        val json = JsonObject().apply {
            addProperty("type", type)
            // -1 marks "no operation id": the key is omitted rather than sent as -1.
            if (operateId != -1) addProperty("operateId", operateId)
            // joinToString uses its default ", " separator, so [1, 2, 3] is sent as the string "1,
            // 2, 3". An empty list leaves the key out entirely.
            if (uidList.isNotEmpty()) addProperty("uidList", uidList.joinToString())
        }
        return shareService.startShare(buildRequestBody(json))
    }
}
