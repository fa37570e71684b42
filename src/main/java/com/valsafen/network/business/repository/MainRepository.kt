/*
 * Exposes the main-screen server calls as suspend functions over MainService: user info, room
 * lists, rankings, sign-in, birthday, game and activity endpoints. Most methods forward their
 * arguments to the service unchanged and return its ResponseResult. The four write calls
 * (updateAppInstanceId, dailySignIn, setSignRemind and updateUserRetention) instead wrap their
 * values in a Gson JsonObject and send it through BaseRepository.buildRequestBody. A few methods
 * add small rules of their own: fixed arguments, a Boolean mapped to 0 or 1, and two method names
 * that reach the same service call. No state is kept besides the service.
 */
package com.valsafen.network.business.repository

import com.valsafen.common.model.MinePageInfo
import com.valsafen.network.business.entity.BanUserCheck
import com.valsafen.network.business.entity.BirthdayConfigEntity
import com.valsafen.network.business.entity.NewBieBonusInfo
import com.valsafen.network.business.entity.RecommendAnchorInfo
import com.valsafen.network.business.entity.SignCheck
import com.valsafen.network.business.entity.SignInfoRes
import com.valsafen.network.business.entity.game.GameCenterResponse
import com.valsafen.network.business.entity.game.GameInfo
import com.valsafen.network.business.entity.game.GameTabResponse
import com.valsafen.network.business.entity.liveroom.LastRoomInfo
import com.valsafen.network.business.entity.main.CallStatus
import com.valsafen.network.business.entity.main.CheckPkRoom
import com.valsafen.network.business.entity.main.LiveRoom
import com.valsafen.network.business.entity.main.LiveRoomBase
import com.valsafen.network.business.entity.main.MainBanner
import com.valsafen.network.business.entity.main.MainSecondActivityItem
import com.valsafen.network.business.entity.main.OnlineUserInfo
import com.valsafen.network.business.entity.main.PKListInfo
import com.valsafen.network.business.entity.main.PopularInfo
import com.valsafen.network.business.entity.main.RankTopAvatar
import com.valsafen.network.business.entity.main.RankingListResponse
import com.valsafen.network.business.entity.main.TopCountryDataInfo
import com.valsafen.network.business.service.MainService
import com.valsafen.network.core.ResponseResult
import com.google.gson.JsonObject

/**
 * UNUSED warnings are suppressed for the whole class, so members that no caller uses raise no
 * warnings.
 */
@Suppress("UNUSED")
class MainRepository(private val service: MainService) : BaseRepository() {

    suspend fun getUserInfo(): ResponseResult<MinePageInfo> = service.getUserInfo()

    suspend fun userOnline(): ResponseResult<Any> = service.userOnline()

    /**
     * This is the plain paged hot list. The overload further down takes followRooms as an extra
     * first argument and calls the matching service overload.
     */
    suspend fun getHotRoomList(
        pageNo: Int,
        pageSize: Int
    ): ResponseResult<List<LiveRoom>> {
        return service.getHotRoomList(pageNo, pageSize)
    }

    /**
     * roomType and countryId are forwarded as strings together with the paging values, in the
     * order the service method declares them.
     */
    suspend fun getCountryRoomList(
        roomType: String,
        countryId: String,
        pageNo: Int,
        pageSize: Int
    ): ResponseResult<List<LiveRoom>> {
        return service.getCountryRoomList(roomType, countryId, pageNo, pageSize)
    }

    suspend fun getMainCountry(roomType: String): ResponseResult<TopCountryDataInfo> {
        return service.getMainCountry(roomType)
    }

    suspend fun getLastCreateRoom(): ResponseResult<LastRoomInfo> {
        return service.getLastLiveRoom()
    }

    suspend fun getOnlineUserList(
        pageNo: Int,
        pageSize: Int,
        location: Int
    ): ResponseResult<List<OnlineUserInfo>> {
        return service.getOnlineUserList(pageNo, pageSize, location)
    }

    suspend fun getRankTop(): ResponseResult<RankTopAvatar> {
        return service.getRankTop()
    }

    suspend fun getPopularList(pageNo: Int, pageSize: Int): ResponseResult<List<PopularInfo>> {
        return service.getPopularList(pageNo, pageSize)
    }

    /**
     * The mobileToken argument is sent under the key appInstanceId. The names differ, but the
     * value is passed through unchanged.
     */
    suspend fun updateAppInstanceId(mobileToken: String): ResponseResult<Any> {
        val params = JsonObject().apply {
            addProperty("appInstanceId", mobileToken)
        }
        return service.updateAppInstanceId(buildRequestBody(params))
    }

    suspend fun getSignInfo(): ResponseResult<SignInfoRes> {
        return service.getSignInfo()
    }

    /**
     * value is sent as the Int property dateId, with no range check here.
     */
    suspend fun dailySignIn(value: Int): ResponseResult<Any> {
        val params = JsonObject().apply {
            addProperty("dateId", value)
        }
        return service.dailySignIn(buildRequestBody(params))
    }

    /**
     * The caller's Int goes out as remindSwitch. The switch is a number, not a Boolean, so the
     * caller picks the encoding.
     */
    suspend fun setSignRemind(check: Int): ResponseResult<Any> {
        val params = JsonObject().apply {
            addProperty("remindSwitch", check)
        }
        return service.setSignRemind(buildRequestBody(params))
    }

    suspend fun signCheck(): ResponseResult<SignCheck> {
        return service.signCheck()
    }

    suspend fun banUserCheck(): ResponseResult<BanUserCheck> {
        return service.banUserCheck()
    }

    /**
     * Always passes the fixed arguments 2 and 6. Callers cannot choose other values through this
     * method.
     */
    suspend fun newbieBonusCheck(): ResponseResult<NewBieBonusInfo> {
        return service.newbieBonusCheck(2, 6)
    }

    suspend fun indexGuestRecommendAnchor(): ResponseResult<RecommendAnchorInfo> {
        return service.indexGuestRecommendAnchor()
    }

    suspend fun checkCallStatus(calledUid: Int): ResponseResult<CallStatus> {
        return service.checkCallStatus(calledUid)
    }

    suspend fun indexRecommendAnchor(): ResponseResult<RecommendAnchorInfo> {
        return service.indexRecommendAnchor()
    }

    /**
     * playUid stays a String under targetUid, while retentionType goes out as the Int status. For
     * example, ("42", 1) gives {"status":1,"targetUid":"42"}, keys in insertion order.
     */
    suspend fun updateUserRetention(
        playUid: String,
        retentionType: Int
    ): ResponseResult<Any> {
        val params = JsonObject().apply {
            addProperty("status", retentionType)
            addProperty("targetUid", playUid)
        }
        return service.updateUserRetention(buildRequestBody(params))
    }

    /**
     * Both ranking calls return RankingListResponse and take the same dateType. The member ranking
     * is filtered by userType, and the family ranking below is filtered by roomType.
     */
    suspend fun getRankingListData(
        userType: Int,
        dateType: Int
    ): ResponseResult<RankingListResponse> {
        return service.getRankingListData(userType, dateType)
    }

    suspend fun getFamilyRankingListData(
        roomType: Int,
        dateType: Int
    ): ResponseResult<RankingListResponse> {
        return service.getFamilyRankingListData(roomType, dateType)
    }

    /**
     * familyId selects the family, and the result is a single LiveRoomBase rather than a list.
     */
    suspend fun getFamilyLiveRoom(
        familyId: Int,
        pageNo: Int,
        pageSize: Int
    ): ResponseResult<LiveRoomBase> {
        return service.getFamilyLiveRoom(familyId, pageNo, pageSize)
    }

    suspend fun getGameCenterInfo(jumpSource: Int): ResponseResult<GameCenterResponse> {
        return service.getGameCenterInfo(jumpSource)
    }

    suspend fun getGameTabInfo(jumpSource: Int): ResponseResult<GameTabResponse> {
        return service.getGameTabInfo(jumpSource)
    }

    suspend fun checkAnchorAuth(): ResponseResult<Boolean> {
        return service.checkAnchorAuth()
    }

    /**
     * Overload of getHotRoomList, chosen when a followRooms string comes first. Kotlin picks it by
     * the argument count and the leading String.
     */
    suspend fun getHotRoomList(
        followRooms: String,
        pageNo: Int,
        pageSize: Int
    ): ResponseResult<List<LiveRoom>> {
        return service.getHotRoomList(followRooms, pageNo, pageSize)
    }

    suspend fun checkPkRoom(roomId: Int): ResponseResult<CheckPkRoom> {
        return service.checkPkRoom(roomId)
    }

    /**
     * Calls the same service.getBirthdayConfig as getBirthdayConfig below, so the two methods give
     * the same result for the same server state.
     */
    suspend fun birthdayCheck(): ResponseResult<BirthdayConfigEntity> {
        return service.getBirthdayConfig()
    }

    suspend fun getBirthdayReward(): ResponseResult<Any> {
        return service.getBirthdayReward()
    }

    /**
     * roomId may be null and is forwarded as is. How a null is encoded depends on the service
     * method's declaration.
     */
    suspend fun getGameInfo(
        gameId: String,
        appId: String,
        roomId: Int?
    ): ResponseResult<GameInfo> {
        return service.getGameInfo(gameId, appId, roomId)
    }

    suspend fun getFollowRoomList(pageNo: Int, pageSize: Int): ResponseResult<List<LiveRoom>> {
        return service.getFollowRoomList(pageNo, pageSize)
    }

    suspend fun mainSearch(
        keyword: String,
        type: Int,
        pageNo: Int,
        pageSize: Int
    ): ResponseResult<List<LiveRoom>> {
        return service.mainSearch(keyword, type, pageNo, pageSize)
    }

    suspend fun getRecommendRoom(): ResponseResult<List<LiveRoom>> {
        return service.getRecommendRoom()
    }

    suspend fun getPKInfoList(pageNo: Int, pageSize: Int): ResponseResult<List<PKListInfo>> {
        return service.getPKInfoList(pageNo, pageSize)
    }

    suspend fun getPKHotRoomList(
        roomId: String,
        pageNo: Int,
        pageSize: Int
    ): ResponseResult<List<LiveRoom>> {
        return service.getPKHotRoomList(roomId, pageNo, pageSize)
    }

    suspend fun getBannerList(): ResponseResult<List<MainBanner>> {
        return service.getBannerList()
    }

    suspend fun getBirthdayConfig(): ResponseResult<BirthdayConfigEntity> {
        return service.getBirthdayConfig()
    }

    /**
     * Maps the flag to the Int the service takes: gameInstall true sends 0 and false sends 1.
     */
    suspend fun mainSecondActivity(gameInstall: Boolean): ResponseResult<List<MainSecondActivityItem>> {
        return service.mainSecondActivity(if (gameInstall) 0 else 1)
    }

    /**
     * Takes no flag and calls a separate service method, so the 0/1 mapping above does not apply.
     */
    suspend fun mainSecondActivityPure(): ResponseResult<List<MainSecondActivityItem>> {
        return service.mainSecondActivityPure()
    }
}
