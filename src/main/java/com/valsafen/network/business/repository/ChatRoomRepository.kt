/*
 * Wraps the chat room endpoints of ChatRoomService for seats, voting, themes, backgrounds, admins,
 * blacklists and music lists. Write actions fill a Gson JsonObject with wire keys, convert it
 * through BaseRepository.buildRequestBody, and pass the body to one service method. Reads forward
 * their arguments directly. Several methods rename values on the way, such as seatId to seatNum or
 * type to seatType, so Kotlin names do not always match the keys sent. No state is held, and every
 * result is the service's ResponseResult returned as is.
 */
package com.valsafen.network.business.repository

import com.valsafen.common.model.PictureModel
import com.valsafen.network.business.entity.mine.BlackInfo
import com.valsafen.network.business.entity.chatroom.MusicListInfo
import com.valsafen.network.business.entity.chatroom.MusicTagInfo
import com.valsafen.network.business.entity.chatroom.SearchUserEntity
import com.valsafen.network.business.entity.chatroom.SpecialSeatModel
import com.valsafen.network.business.entity.chatroom.ThemeModel
import com.valsafen.network.business.entity.liveroom.ChatRoomSeatApplyListInfoBase
import com.valsafen.network.business.entity.liveroom.ChatRoomSeatNoInfo
import com.valsafen.network.business.entity.liveroom.LiveRoomUserBase
import com.valsafen.network.business.entity.liveroom.RoomInfo
import com.valsafen.network.business.entity.liveroom.VoteConfigInfo
import com.valsafen.network.business.entity.liveroom.WeekRankBaseInfo
import com.valsafen.network.business.service.ChatRoomService
import com.valsafen.network.core.ResponseResult
import com.google.gson.JsonObject

class ChatRoomRepository(private val chatRoomService: ChatRoomService) : BaseRepository() {

    /**
     * 同意邀请上麦
     */
    suspend fun agreeInviteGoSeat(roomId: Int, seatNum: Int, streamId: String): ResponseResult<Any> {
        // The seat number and the caller's streamId are sent together in one body.
        val params = JsonObject()
        params.addProperty("roomId", roomId)
        params.addProperty("seatNum", seatNum)
        params.addProperty("streamId", streamId)
        return chatRoomService.agreeInviteGoSeat(buildRequestBody(params))
    }

    /**
     * 开始竞选
     */
    suspend fun ballotStart(roomId: Int): ResponseResult<Any> {
        // Only roomId is sent; endVote builds the same one-key body for its own endpoint.
        val params = JsonObject()
        params.addProperty("roomId", roomId)
        return chatRoomService.ballotStart(buildRequestBody(params))
    }

    /**
     * 购买厅
     */
    suspend fun buyChatRoom(): ResponseResult<Any> {
        // No properties are added, so the body is the empty JSON object {}.
        val params = JsonObject()
        return chatRoomService.buyChatRoom(buildRequestBody(params))
    }

    /**
     * 购买厅特殊麦位
     */
    suspend fun buyRoomSpecialSeat(
        roomId: Int,
        seatType: String,
        day: Int
    ): ResponseResult<Any> {
        val params = JsonObject()
        params.addProperty("roomId", roomId)
        params.addProperty("seatType", seatType)
        // The day argument is sent under the plural key days; for example, day 30 gives "days":30.
        params.addProperty("days", day)
        return chatRoomService.buyRoomSpecialSeat(buildRequestBody(params))
    }

    /**
     * 购买厅主题
     */
    suspend fun buyRoomTheme(
        roomId: Int,
        themeType: String
    ): ResponseResult<ThemeModel> {
        // Unlike most write methods here, the result is typed as a ThemeModel rather than Any.
        val params = JsonObject()
        params.addProperty("roomId", roomId)
        params.addProperty("themeType", themeType)
        return chatRoomService.buyRoomTheme(buildRequestBody(params))
    }

    /**
     * 报名上麦
     */
    suspend fun applyGoSeat(streamId: String, roomId: Int, seatNum: Int): ResponseResult<Any> {
        // Sends the same keys as agreeInviteGoSeat (streamId, roomId and seatNum) but to the
        // application endpoint.
        val params = JsonObject()
        params.addProperty("streamId", streamId)
        params.addProperty("roomId", roomId)
        params.addProperty("seatNum", seatNum)
        return chatRoomService.applyGoSeat(buildRequestBody(params))
    }

    /**
     * 取消申请上麦
     */
    suspend fun cancelApplySeat(roomId: Int, type: Int): ResponseResult<Any> {
        val params = JsonObject()
        params.addProperty("roomId", roomId)
        // The type argument goes out under the key seatType, and clearApplySeatList uses the same
        // mapping.
        params.addProperty("seatType", type)
        return chatRoomService.cancelApplySeat(buildRequestBody(params))
    }

    /**
     * 取消邀请
     */
    suspend fun cancelInviteGoSeat(roomId: Int): ResponseResult<Any> {
        // Only roomId is sent; no seat or user is named in the body.
        val params = JsonObject()
        params.addProperty("roomId", roomId)
        return chatRoomService.cancelInviteGoSeat(buildRequestBody(params))
    }

    /**
     * 是否可选自定义背景
     */
    suspend fun checkCustomBgPermission(roomId: Int): ResponseResult<Boolean> {
        return chatRoomService.checkCustomBgPermission()
    }

    /**
     * 校验密码房
     */
    suspend fun checkVerifyPassword(roomId: Int, pwd: String): ResponseResult<Any> {
        // The password is sent exactly as typed under the key password, next to roomId.
        val params = JsonObject()
        params.addProperty("password", pwd)
        params.addProperty("roomId", roomId)
        return chatRoomService.checkVerifyPassword(buildRequestBody(params))
    }

    /**
     * 清空申请上麦列表
     */
    suspend fun clearApplySeatList(roomId: Int, type: Int): ResponseResult<Any> {
        val params = JsonObject()
        params.addProperty("roomId", roomId)
        params.addProperty("seatType", type)
        return chatRoomService.clearApplySeatList(buildRequestBody(params))
    }

    /**
     * 清空留言板
     */
    suspend fun clearMsgBoard(roomId: Int): ResponseResult<Any> {
        // The body holds only roomId; no message ids are sent.
        val params = JsonObject()
        params.addProperty("roomId", roomId)
        return chatRoomService.clearMsgBoard(buildRequestBody(params))
    }


    /**
     * 删除自定义背景
     */
    suspend fun delChatRoomBg(id: String, roomId: Int): ResponseResult<String> {
        // The id argument is the image id and is sent as imageId. The result is typed as a String.
        val params = JsonObject()
        params.addProperty("roomId", roomId)
        params.addProperty("imageId", id)
        return chatRoomService.delChatRoomBg(buildRequestBody(params))
    }

    /**
     * 结束竞选
     */
    suspend fun endVote(roomId: Int): ResponseResult<Any> {
        val params = JsonObject()
        params.addProperty("roomId", roomId)
        return chatRoomService.endVote(buildRequestBody(params))
    }

    /**
     * 申请上麦列表查询
     */
    suspend fun getApplySeatList(
        roomId: Int,
        type: Int,
        page: Int
    ): ResponseResult<ChatRoomSeatApplyListInfoBase> {
        // roomId, type and page are forwarded in the same order, and no page size is passed.
        return chatRoomService.getApplySeatList(roomId, type, page)
    }

    /**
     * 获取房间信息
     */
    suspend fun getChatRoomEditInfo(roomId: Int): ResponseResult<RoomInfo> {
        return chatRoomService.getChatRoomEditInfo(roomId)
    }

    /**
     * 麦位信息
     */
    suspend fun getMicSeats(roomId: Int): ResponseResult<ChatRoomSeatNoInfo> {
        return chatRoomService.getMicSeats(roomId)
    }

    /**
     * pk列表，点歌列表
     */
    suspend fun getMusicLibList(
        roomUid: Int,
        type: Int,
        searchKey: String,
        size: Int,
        page: Int
    ): ResponseResult<List<MusicListInfo>> {
        // Unlike the other list reads, this one posts a JSON body. searchKey is sent under
        // keyWord, while size and page are sent as given.
        val params = JsonObject()
        params.addProperty("roomUid", roomUid)
        params.addProperty("type", type)
        params.addProperty("keyWord", searchKey)
        params.addProperty("size", size)
        params.addProperty("page", page)
        return chatRoomService.getMusicLibList(buildRequestBody(params))
    }

    /**
     * pk，点歌类型列表
     */
    suspend fun getMusicLibType(): ResponseResult<List<MusicTagInfo>> {
        return chatRoomService.getMusicLibType()
    }

    /**
     * 查询非管理员列表
     */
    suspend fun getNotManagerList(
        roomId: Int,
        keyWord: String,
        location: Int,
        page: Int,
        size: Int
    ): ResponseResult<List<SearchUserEntity>> {
        // A trailing argument of 1 is always appended, and callers cannot change it through this
        // method.
        return chatRoomService.getNotManagerList(roomId, keyWord, location, page, size, 1)

    }

    /**
     * 麦位特殊信息
     */
    suspend fun getRoomSpecialSeatInfo(roomId: Int): ResponseResult<List<SpecialSeatModel>> {
        return chatRoomService.getRoomSpecialSeatInfo(roomId)
    }

    /**
     * 获取房间主题列表
     */
    suspend fun getRoomThemeList(roomId: Int): ResponseResult<List<ThemeModel>> {
        return chatRoomService.getRoomThemeList(roomId)
    }

    /**
     * 拉取投票/pk配置
     */
    suspend fun getVoteConfig(): ResponseResult<VoteConfigInfo> {
        return chatRoomService.getVoteConfig()
    }

    /**
     * 获取周星排行
     */
    suspend fun getWeekRankingInfo(targetUid: Int): ResponseResult<WeekRankBaseInfo> {
        return chatRoomService.getWeekRankingInfo(targetUid)
    }

    /**
     * 判断是否为密码房，smallWindow 以 "1"/"0" 传给服务端
     */
    suspend fun judgeRoomPassword(roomId: Int, smallWindow: Boolean): ResponseResult<Int> {
        return chatRoomService.judgeRoomPassword(roomId, if (smallWindow) "1" else "0")

    }

    /**
     * 踢麦
     */
    suspend fun kickMic(roomId: Int, seatId: Int): ResponseResult<Any> {
        val params = JsonObject()
        params.addProperty("roomId", roomId)
        // seatId is sent under the key seatNum, the same key the other seat actions use.
        params.addProperty("seatNum", seatId)
        return chatRoomService.kickMic(buildRequestBody(params))
    }

    /**
     * 麦位编辑保存
     */
    suspend fun micEditSave(roomId: Int, seatInfoStatusList: String): ResponseResult<Any> {
        val params = JsonObject()
        params.addProperty("roomId", roomId)
        // seatInfoStatusList is a preformatted string sent unchanged as seatNums; its format is
        // neither built nor checked here.
        params.addProperty("seatNums", seatInfoStatusList)
        return chatRoomService.micEditSave(buildRequestBody(params))
    }

    /**
     * 上麦者开麦/关麦
     */
    suspend fun micOnOff(roomId: Int, mic: Int, targetId: Int): ResponseResult<Any> {
        val params = JsonObject()
        params.addProperty("roomId", roomId)
        params.addProperty("mic", mic)
        // A targetId of 0 leaves targetUid out. So micOnOff(5, 1, 0) sends only roomId and mic,
        // while micOnOff(5, 1, 77) also sends "targetUid":77.
        if (targetId != 0) params.addProperty("targetUid", targetId)
        return chatRoomService.micOnOff(buildRequestBody(params))
    }

    /**
     * 读取最新的操作
     */
    suspend fun readNewOperation(type: Int): ResponseResult<Any> {
        // Only type is sent; no room id is attached.
        val params = JsonObject()
        params.addProperty("type", type)
        return chatRoomService.readNewOperation(buildRequestBody(params))
    }

    /**
     * 审批语音席位上麦
     */
    suspend fun refuseApplySeat(
        streamId: String,
        roomId: Int, seatNum: Int, targetUid: Int, status: Int
    ): ResponseResult<Any> {
        // status is passed through as given, so this one method covers every review outcome. The
        // meaning of each value is chosen by the caller.
        val params = JsonObject()
        params.addProperty("streamId", streamId)
        params.addProperty("roomId", roomId)
        params.addProperty("seatNum", seatNum)
        params.addProperty("targetUid", targetUid)
        params.addProperty("status", status)
        return chatRoomService.refuseApplySeat(buildRequestBody(params))
    }

    /**
     * 厅管理员列表
     */
    suspend fun roomAdminList(roomId: Int): ResponseResult<List<BlackInfo>> {
        return chatRoomService.roomAdminList(roomId)
    }

    /**
     * 厅管理员列表添加/删除
     */
    suspend fun roomAdminListRemove(
        roomId: Int, uidList: String, removeAdmin: Boolean
    ): ResponseResult<Any> {
        val params = JsonObject()
        params.addProperty("roomId", roomId)
        // uidList is sent as a single string under uid, so any joining of several ids must be done
        // by the caller.
        params.addProperty("uid", uidList)
        // removeAdmin picks the endpoint: true calls roomAdminListDel and false calls
        // roomAdminListAdd, both with the same roomId and uid body.
        return if (removeAdmin) {
            chatRoomService.roomAdminListDel(buildRequestBody(params))
        } else { //新增
            chatRoomService.roomAdminListAdd(buildRequestBody(params))
        }
    }

    /**
     * 房间黑名单列表
     */
    suspend fun roomBlackList(
        roomId: Int,
        page: Int, size: Int
    ): ResponseResult<List<BlackInfo>> {
        // page and size are passed through unchecked.
        return chatRoomService.roomBlackList(roomId, page, size)
    }

    /**
     * 房间黑名单列表批量添加
     */
    suspend fun roomBlackListAdd(roomId: Int, uidList: List<String>): ResponseResult<Any> {
        val builder = StringBuilder()
        // Each id is followed by a comma, so ["12", "34"] builds "12,34,".
        for (userId in uidList) builder.append(userId).append(",")
        val joinedUids = builder.toString()
        val params = JsonObject()
        params.addProperty("roomId", roomId)
        // Dropping the last character removes the trailing comma, giving "12,34". An empty uidList
        // leaves an empty string, and substring(0, -1) then throws
        // StringIndexOutOfBoundsException, so the list must hold at least one id.
        params.addProperty("uidStr", joinedUids.substring(0, joinedUids.length - 1))
        return chatRoomService.addBlockList(buildRequestBody(params))
    }

    /**
     * 房间黑名单列表添加/取消移除
     */
    suspend fun roomBlackListRemove(roomId: Int, uidList: String): ResponseResult<Any> {
        val params = JsonObject()
        params.addProperty("roomId", roomId)
        // status is always 0 here, and the uid string goes under targetUid. The body is sent to
        // the service's roomBlackListAdd method.
        params.addProperty("status", 0)
        params.addProperty("targetUid", uidList)
        return chatRoomService.roomBlackListAdd(buildRequestBody(params))
    }

    /**
     * 在线列表
     */
    suspend fun roomUserList(
        roomId: Int, type: Int,
        pageNo: Int, pageSize: Int
    ): ResponseResult<LiveRoomUserBase> {
        // The arguments are reordered: pageNo and pageSize are passed before type, unlike this
        // method's own signature.
        return chatRoomService.roomUserList(roomId, pageNo, pageSize, type)
    }

    /**
     * 席位上锁
     */
    suspend fun seatOperation(roomId: Int, seatId: Int, type: Int): ResponseResult<Any> {
        val params = JsonObject()
        params.addProperty("roomId", roomId)
        params.addProperty("seatNum", seatId)
        params.addProperty("status", type)
        // The type argument is sent under the key status, and seatUpOrDown uses the same mapping.
        return chatRoomService.seatOperation(buildRequestBody(params))
    }

    /**
     * 用户上麦和下麦通用接口
     */
    suspend fun seatUpOrDown(
        streamId: String,
        roomId: Int, seatId: Int, type: Int
    ): ResponseResult<Any> {
        // One body serves both moving onto and leaving a seat. The direction is whatever the
        // caller passes as type, which is sent as status.
        val params = JsonObject()
        params.addProperty("streamId", streamId)
        params.addProperty("roomId", roomId)
        params.addProperty("seatNum", seatId)
        params.addProperty("status", type)
        return chatRoomService.seatUpOrDown(buildRequestBody(params))
    }

    /**
     * 开启竞选
     */
    suspend fun startVote(
        type: Int,
        timeMinutes: Int, challengeValue: Int, roomId: Int
    ): ResponseResult<Any> {
        // All four values are sent as given, with no range check on timeMinutes or challengeValue.
        val params = JsonObject()
        params.addProperty("type", type)
        params.addProperty("timeMinutes", timeMinutes)
        params.addProperty("challengeValue", challengeValue)
        params.addProperty("roomId", roomId)
        return chatRoomService.startVote(buildRequestBody(params))
    }

    /**
     * 更换麦位样式
     */
    suspend fun updateMicStyle(roomId: Int, newStyleId: Int): ResponseResult<Any> {
        val params = JsonObject()
        params.addProperty("roomId", roomId)
        params.addProperty("newStyleId", newStyleId)
        return chatRoomService.updateMicStyle(buildRequestBody(params))
    }

    /**
     * 上传自定义背景
     */
    suspend fun uploadChatRoomBg(pictureModel: PictureModel): ResponseResult<Any> {
        val params = JsonObject()
        // type is fixed at 1 and no roomId is sent. imgPath takes the PictureModel's fileName.
        params.addProperty("type", 1)
        params.addProperty("imgPath", pictureModel.fileName)
        return chatRoomService.uploadChatRoomBg(buildRequestBody(params))
    }

    /**
     * 使用厅特殊麦位
     */
    suspend fun useRoomSpecialSeat(
        roomId: Int,
        seatType: String,
        status: Int
    ): ResponseResult<Any> {
        // status is forwarded as given, where buyRoomSpecialSeat sends days in its place.
        val params = JsonObject()
        params.addProperty("roomId", roomId)
        params.addProperty("seatType", seatType)
        params.addProperty("status", status)
        return chatRoomService.useRoomSpecialSeat(buildRequestBody(params))
    }
    /**
     * 使用厅主题
     */
    suspend fun useRoomTheme(
        roomId: Int,
        themeType: String
    ): ResponseResult<Any> {
        // Sends the same roomId and themeType body as buyRoomTheme, but the result is typed as
        // Any.
        val params = JsonObject()
        params.addProperty("roomId", roomId)
        params.addProperty("themeType", themeType)
        return chatRoomService.useRoomTheme(buildRequestBody(params))
    }

    /**
     * 语音申请席位的数量
     */
    suspend fun voiceApplyNum(roomId: Int): ResponseResult<Long> {
        // The count comes back typed as a Long.
        return chatRoomService.voiceApplyNum(roomId)
    }


}
