/*
 * Wraps MessageService calls for activity announcements, follow and block relations, union invites
 * and joins, user reports and several paged lookups, so callers pass plain values instead of
 * request bodies. Write calls pack their arguments into a Gson JsonObject and hand it to
 * buildRequestBody from BaseRepository before calling the service. Read calls forward their query
 * values to the service unchanged. Two methods pick between two service endpoints by testing an
 * argument against zero. The class holds no state beyond the injected service, so its methods need
 * no call order.
 */
package com.valsafen.network.business.repository

import com.valsafen.network.business.entity.dynamic.DynamicFriendSelectBean
import com.valsafen.network.business.entity.liveroom.EmojiResponse
import com.valsafen.network.business.entity.message.ActivityAnnounceInfo
import com.valsafen.network.business.entity.message.ActivityAnnounceRoomInfo
import com.valsafen.network.business.entity.message.DayConfig
import com.valsafen.network.business.entity.message.OfficialAnnouncementBean
import com.valsafen.network.business.entity.message.PublishConfig
import com.valsafen.network.business.entity.message.UserRelationGreetInfoBean
import com.valsafen.network.business.entity.message.VerifyAnnounce
import com.valsafen.network.business.entity.mine.UserRelationInfo
import com.valsafen.network.business.service.MessageService
import com.valsafen.network.core.ResponseResult
import com.google.gson.JsonObject

class MessageRepository constructor(private val messageService: MessageService) : BaseRepository() {

    /**
     * Like, share and subscribe all send "noticeId" with a fixed "type": 3 here, 2 for share and 1
     * for subscribe. Each still goes to its own service method, so the type constant and the
     * endpoint must be kept in step.
     */
    suspend fun activityAnnounceLike(announceId: Int, status: Int): ResponseResult<Any> {
        val json = JsonObject().apply {
            addProperty("noticeId", announceId)
            addProperty("status", status)
            addProperty("type", 3)
        }
        return messageService.activityAnnounceLike(buildRequestBody(json))
    }

    /**
     * Unlike like and subscribe, share takes no status argument: "status" is always 1 and the
     * caller's count goes out as "num".
     */
    suspend fun activityAnnounceShare(announceId: Int, num: Int): ResponseResult<Any> {
        val json = JsonObject().apply {
            addProperty("noticeId", announceId)
            addProperty("type", 2)
            addProperty("status", 1)
            addProperty("num", num)
        }
        return messageService.activityAnnounceShare(buildRequestBody(json))
    }


    suspend fun activityAnnounceSub(announceId: Int, status: Int): ResponseResult<Any> {
        val json = JsonObject().apply {
            addProperty("noticeId", announceId)
            addProperty("status", status)
            addProperty("type", 1)
        }
        return messageService.activityAnnounceSub(buildRequestBody(json))
    }


    /**
     * Builds the same targetUid/status body as updateBlockStatus and calls the same service
     * method; the action value travels as "status".
     */
    suspend fun addBlockStatus(targetUid: Int, action: Int): ResponseResult<Any> {
        val json = JsonObject().apply {
            addProperty("targetUid", targetUid)
            addProperty("status", action)
        }
        return messageService.updateBlockStatus(buildRequestBody(json))
    }

    /**
     * Several parameters reach the server under other keys: content goes as "info", startTime as
     * "launchTime", path as "imageUrl" and uploadType as "imageType".
     */
    suspend fun applyActivityAnnounce(
        announceId: Int,
        path: String,
        title: String,
        content: String,
        startTime: String,
        endTime: String,
        uploadType: Int,
        amount: Int
    ): ResponseResult<Any> {
        val json = JsonObject().apply {
            addProperty("id", announceId)
            addProperty("title", title)
            addProperty("info", content)
            addProperty("launchTime", startTime)
            addProperty("endTime", endTime)
            addProperty("imageUrl", path)
            addProperty("imageType", uploadType)
            addProperty("amount", amount)
        }
        // announceId also picks the endpoint. Any non-zero id, negative ones included, goes to
        // modify; for example, id 15 edits announcement 15. An id of 0 creates a new one, and the
        // body still carries "id": 0.
        return when {
            announceId != 0 -> messageService.modifyActivityAnnounce(buildRequestBody(json))
            else -> messageService.applyActivityAnnounce(buildRequestBody(json))
        }
    }

    suspend fun applyAnnounceCheckLiveRoomStatus(id: Int): ResponseResult<ActivityAnnounceRoomInfo> {
        return messageService.applyAnnounceCheckLiveRoomStatus(id)
    }

    suspend fun bossUnbindUnion(): ResponseResult<Any> {
        return messageService.bossUnbindUnion()
    }

    suspend fun clearActivityAnnounce(): ResponseResult<Any> {
        // The endpoint is called with an empty JSON object as its body.
        val json = JsonObject()
        return messageService.clearActivityAnnounce(buildRequestBody(json))
    }

    /**
     * updateFollowStatus is private, so 1 is the only follow status this class ever sends.
     */
    suspend fun followUser(targetUid: Int): ResponseResult<Any> {
        return updateFollowStatus(targetUid, 1)
    }

    private suspend fun updateFollowStatus(targetUid: Int, action: Int): ResponseResult<Any> {
        val json = JsonObject().apply {
            addProperty("targetUid", targetUid)
            addProperty("status", action)
        }
        return messageService.updateFollowStatus(buildRequestBody(json))
    }

    suspend fun getActivityAnnounceConfig(uploadType: Int): ResponseResult<PublishConfig> {
        return when {
            // An uploadType of 0 calls the service overload without a type; any other value is
            // passed through as given.
            uploadType != 0 -> messageService.getActivityAnnounceConfig(uploadType)
            else -> messageService.getActivityAnnounceConfig()
        }
    }

    suspend fun getActivityAnnounceCount(): ResponseResult<ActivityAnnounceInfo> {
        return messageService.getActivityAnnounceCount()
    }

    suspend fun getActivityAnnounceInfo(
        pageNo: Int,
        pageSize: Int
    ): ResponseResult<List<ActivityAnnounceInfo>> {
        return messageService.getActivityAnnounceInfo(pageNo, pageSize)
    }

    suspend fun getActivityAnnounceSubInfo(
        pageNo: Int,
        pageSize: Int
    ): ResponseResult<List<ActivityAnnounceInfo>> {
        return messageService.getActivityAnnounceSubInfo(pageNo, pageSize)
    }

    suspend fun getFriendList(
        pageNo: Int,
        pageSize: Int
    ): ResponseResult<List<UserRelationInfo>> {
        return messageService.getFriendList(pageNo, pageSize)
    }

    suspend fun getNewAvailableEndTime(date: String): ResponseResult<List<DayConfig>> {
        return messageService.getNewAvailableEndTime(date)
    }

    suspend fun getOfficialAnnouncementList(
        pageNo: Int,
        pageSize: Int
    ): ResponseResult<List<OfficialAnnouncementBean>> {
        return messageService.getOfficialAnnouncementList(pageNo, pageSize)
    }

    suspend fun getUserRelationGreetInfo(targetUid: Int): ResponseResult<UserRelationGreetInfoBean> {
        return messageService.getUserRelationGreetInfo(targetUid)
    }

    /**
     * 获取用户关注关系列表
     * keyword：查找用户关键词
     * */
    suspend fun getUserRelationInfoList(
        urlPath: String,
        pageNo: Int,
        pageSize: Int,
        keyword: String
    ): ResponseResult<List<DynamicFriendSelectBean>> {
        // urlPath, paging and keyword are forwarded untouched; the caller's urlPath decides which
        // relation list comes back.
        return messageService.getUserRelationInfoList(urlPath, pageNo, pageSize, keyword)
    }


    suspend fun getVIPEmoji(emojiType: String): ResponseResult<EmojiResponse> {
        return messageService.getVIPEmoji(emojiType)
    }

    suspend fun getVerifyAnnounce(id: Int): ResponseResult<VerifyAnnounce> {
        return messageService.getVerifyAnnouncement(id)
    }

    suspend fun inviteJoinUnion(inviteId: Int, type: Int): ResponseResult<Any> {
        val json = JsonObject().apply {
            // Shares its argument types with unionCreateInviteUserJoin, but here the second value
            // goes out under "type" rather than "status".
            addProperty("inviteId", inviteId)
            addProperty("type", type)
        }
        return messageService.inviteJoinUnion(buildRequestBody(json))
    }

    /**
     * 用户加入
     * */
    suspend fun joinUnion(targetUid: Int, unionId: Int, type: Int): ResponseResult<Any> {
        // Builds the same unionId/targetUid/type body as joinUnionBoss; only the service endpoint
        // differs.
        val json = JsonObject().apply {
            addProperty("unionId", unionId)
            addProperty("targetUid", targetUid)
            addProperty("type", type)
        }
        return messageService.joinUnion(buildRequestBody(json))
    }

    /**
     * 房主审批加入
     * */
    suspend fun joinUnionBoss(targetUid: Int, unionId: Int, type: Int): ResponseResult<Any> {
        val json = JsonObject().apply {
            addProperty("unionId", unionId)
            addProperty("targetUid", targetUid)
            addProperty("type", type)
        }
        return messageService.joinUnionBoss(buildRequestBody(json))
    }

    suspend fun reportUser(
        targetUid: Int,
        reportType: Int,
        content: String,
        picUrlList: List<String>
    ): ResponseResult<Any> {
        val json = JsonObject().apply {
            addProperty("targetUid", targetUid)
            addProperty("reportType", reportType)
            // The scene is fixed to REPORT_SCENE_MESSAGE, so every report made through this class
            // carries the same sceneType.
            addProperty("sceneType", REPORT_SCENE_MESSAGE)
            addProperty("content", content)
            // Appends a comma after every URL, so ["a", "b"] goes out as "a,b," with a trailing
            // comma. An empty list adds nothing to the builder.
            val sb = StringBuilder()
            for (url in picUrlList) {
                sb.append(url).append(",")
            }
            addProperty("picUrlList", sb.toString())
        }
        return messageService.reportUser(buildRequestBody(json))
    }

    /**
     * Unlike the other user ids in this class, the target uid here is a String and is passed to
     * the service as given.
     */
    suspend fun sendPrivateMsgIncr(targetUid: String): ResponseResult<Any> {
        return messageService.sendPrivateMsgIncr(targetUid)
    }

    suspend fun unionCreateInviteUserJoin(inviteId: Int, type: Int): ResponseResult<Any> {
        val json = JsonObject().apply {
            addProperty("inviteId", inviteId)
            // The type argument is written under the key "status".
            addProperty("status", type)
        }
        return messageService.unionCreateInviteUserJoin(buildRequestBody(json))
    }

    suspend fun updateBlockStatus(targetUid: Int, action: Int): ResponseResult<Any> {
        // Sends the action value as "status" to the same service method that addBlockStatus uses.
        val json = JsonObject().apply {
            addProperty("targetUid", targetUid)
            addProperty("status", action)
        }
        return messageService.updateBlockStatus(buildRequestBody(json))
    }
}
