/*
 * Builds and sends the requests for profile, account, family, anchor, CP, fan club, prop, wallet
 * and live preview features, all through one injected MineService. Each suspend method takes one
 * of two paths. Some forward their arguments straight to a MineService method. The others first
 * fill a Gson JsonObject, pass it to buildRequestBody and hand the result to MineService. The
 * ResponseResult from the service is always returned unchanged, and no method depends on another
 * having been called first.
 */
package com.valsafen.network.business.repository

import com.valsafen.common.model.MinePageInfo
import com.valsafen.common.model.UserOffInfo
import com.valsafen.common.utils.Md5Utils
import com.valsafen.network.business.entity.liveroom.UserContributionRankInfo
import com.valsafen.network.business.entity.mine.AnchorAuthDetailInfo
import com.valsafen.network.business.entity.mine.AnchorAuthInfo
import com.valsafen.network.business.entity.mine.AnchorCenterInfo
import com.valsafen.network.business.entity.mine.AnchorLiveHistoryListInfo
import com.valsafen.network.business.entity.mine.AnchorTaskBaseInfo
import com.valsafen.network.business.entity.mine.BackpackExpireInfo
import com.valsafen.network.business.entity.mine.BackpackInfo
import com.valsafen.network.business.entity.mine.BlackInfo
import com.valsafen.network.business.entity.mine.CPAgreeStatus
import com.valsafen.network.business.entity.mine.CPDetailInfo
import com.valsafen.network.business.entity.mine.CallDataInfo
import com.valsafen.network.business.entity.mine.CallFeeInfo
import com.valsafen.network.business.entity.mine.FamilyDetailInfo
import com.valsafen.network.business.entity.mine.FamilyInfo
import com.valsafen.network.business.entity.mine.FamilyMemberBaseInfo
import com.valsafen.network.business.entity.mine.FamilyNewMemberInfo
import com.valsafen.network.business.entity.mine.FansClubListBase
import com.valsafen.network.business.entity.mine.FansGroupDetailInfo
import com.valsafen.network.business.entity.mine.FansListInfo
import com.valsafen.network.business.entity.mine.LivePreviewInfo
import com.valsafen.network.business.entity.mine.MysteryManDetailInfo
import com.valsafen.network.business.entity.mine.MysteryManPurchaseConfigInfo
import com.valsafen.network.business.entity.mine.PersonSvgaInfo
import com.valsafen.network.business.entity.mine.PropInfo
import com.valsafen.network.business.entity.mine.PropMallInfo
import com.valsafen.network.business.entity.mine.PropTypeInfo
import com.valsafen.network.business.entity.mine.RechargeInfo
import com.valsafen.network.business.entity.mine.ServiceInfo
import com.valsafen.network.business.entity.mine.UnAnchorAuthInfo
import com.valsafen.network.business.entity.mine.UnionSearchInfo
import com.valsafen.network.business.entity.mine.UserBadgeInfo
import com.valsafen.network.business.entity.mine.UserDetailsInfo
import com.valsafen.network.business.entity.mine.UserGameInfo
import com.valsafen.network.business.entity.mine.UserGiftInfo
import com.valsafen.network.business.entity.mine.UserPhotoAlbum
import com.valsafen.network.business.entity.mine.UserRelationInfo
import com.valsafen.network.business.entity.mine.UserWalletHistoryDetailInfo
import com.valsafen.network.business.entity.mine.UserWalletHistoryInfo
import com.valsafen.network.business.entity.mine.UserWalletInfo
import com.valsafen.network.business.entity.mine.VisitorInfo
import com.valsafen.network.business.service.MineService
import com.valsafen.network.core.ResponseResult
import com.google.gson.JsonObject
import java.math.BigDecimal

/**
 * The only state is the injected service and two fixed type codes, none of them mutable, so no
 * call depends on an earlier one or on call order.
 */
class MineRepository(private val mineService: MineService) : BaseRepository() {


    //绑手机
    private val TYPE_BINDING_PHONE = "1"

    //更换手机号
    private val TYPE_UPDATE_PHONE = "2"

    /**
     * Adds key only when value is non-null, so a null leaves the key out of the object. An empty
     * string is still added as "". Methods that call addProperty directly instead get a JsonNull
     * member for a null String, so the key is still present.
     */
    private fun filterEmpty(jsonObject: JsonObject, key: String, value: String?) {
        value?.let {
            jsonObject.addProperty(key, it)
        }
    }

    //管理员操作
    suspend fun adminsAdd(adminRoleListStr: String?, familyId: Int): ResponseResult<Any> {
        // adminRoleListStr is passed through as one string and is not split here. Because
        // filterEmpty is not used, a null becomes a JsonNull member rather than a missing key.
        val body = JsonObject()
        body.addProperty("adminRoleListStr", adminRoleListStr)
        body.addProperty("familyId", familyId)
        return mineService.adminsAdd(buildRequestBody(body))
    }

    //管理员踢出
    suspend fun adminsRemove(
        userId: String?,
        familyId: Int
    ): ResponseResult<Any> {
        val body = JsonObject()
        // The userId parameter is sent under the key targetUid, together with the family the admin
        // is removed from.
        body.addProperty("targetUid", userId)
        body.addProperty("familyId", familyId)
        return mineService.adminsRemove(buildRequestBody(body))
    }

    suspend fun anchorCertification(
        category: AnchorAuthInfo?,
        portraitImg: String?,
        identityVideoUrl: String?,
        cardFrontImg: String?,
        cardBackImg: String?,
        location: Int,
        userName: String?,
        birthday: String?,
        userCountry: String?,
        userIdCard: String?
    ): ResponseResult<Any> {
        // Keys taken from category are added only when category is non-null. The review keys after
        // that block are added in every case.
        val body = JsonObject()

        //处理主播认证类型
        category?.let {
            // applyCategory and whatsapp are copied whichever branch follows.
            body.addProperty("applyCategory", it.applyCategory)
            body.addProperty("whatsapp", it.whatsapp)

            //工会认证
            if (it.applyCategory == "Agency") {
                body.addProperty("unionId", it.unionId)
            } else {
                //个人认证
                if (it.boolHaveFans) {
                    body.addProperty("haveFans", 1)
                } else {
                    body.addProperty("haveFans", 0)
                }

                //社交媒体
                if (it.boolHaveFans) {
                    when (it.socialMedia) {
                        "1" -> {
                            body.addProperty("socialMedia", "TikTok")
                        }
                        "2" -> {
                            body.addProperty("socialMedia", "YouTube")
                        }
                        "3" -> {
                            body.addProperty("socialMedia", "Ins")
                        }
                        "4" -> {
                            body.addProperty("socialMedia", "Facebook")
                        }
                        "5" -> {
                            body.addProperty("socialMedia", "Snapchat")
                        }
                        "6" -> {
                            body.addProperty("socialMedia", "Twitter")
                        }
                    }

                    body.addProperty("fansNum", it.fansNum)
                    body.addProperty("homepageLink", it.homepageLink)
                }
            }
        }

        //1.审核相关信息
        //头像
        body.addProperty("portraitImg", portraitImg)//我的头像url
        //视频地址
        body.addProperty("authVideo", identityVideoUrl)
        //身份证正面
        body.addProperty("cardFrontImg", cardFrontImg)//身份证正面图像URL
        //身份证背面
        body.addProperty("cardBackImg", cardBackImg)//身份证背面图像URL
        //定位
        body.addProperty("location", location)//定位权限
        //用户真实名字
        body.addProperty("realName", userName)
        //生日
        body.addProperty("birthdayInfo", birthday)
        //用户国家
        body.addProperty("nationality", userCountry)
        //用户身份证号
        body.addProperty("idCardNo", userIdCard)

        // Category keys and review keys travel together in one request. Nothing is checked here
        // before sending.
        return mineService.anchorCertification(buildRequestBody(body))
    }

    //申请进入家族
    suspend fun applyJoinFamily(familyId: Int): ResponseResult<Any> {
        val body = JsonObject()
        body.addProperty("familyId", familyId)
        return mineService.applyJoinFamily(buildRequestBody(body))
    }

    //第三方绑定
    suspend fun bindThird(
        openId: String?,
        accessToken: String?,
        type: Int
    ): ResponseResult<Any> {
        // openId and accessToken go through addProperty directly, so null values stay in the body
        // as JsonNull members instead of being dropped.
        val body = JsonObject()
        body.addProperty("openId", openId)
        body.addProperty("accessToken", accessToken)
        body.addProperty("type", type)
        body.addProperty("optType", 1)//1：绑定
        return mineService.bindThird(buildRequestBody(body))
    }

    //绑定手机
    suspend fun bindingPhone(
        password: String?,
        phone: String?,
        nationCode: String?,
        verifyCode: String?,
    ): ResponseResult<Any> {
        val body = JsonObject()
        // The password is sent only as the output of Md5Utils.md5Hex. If that output is
        // null, filterEmpty drops the "password" key entirely rather than sending null.
        filterEmpty(body, "password", Md5Utils.md5Hex(password))
        // TYPE_BINDING_PHONE tags this request. updatePhone sends TYPE_UPDATE_PHONE under the same
        // key, and the three-argument bindingPhone overload sends no type at all.
        filterEmpty(body, "type", TYPE_BINDING_PHONE)
        filterEmpty(body, "nationCode", nationCode)
        filterEmpty(body, "mobile", phone)
        filterEmpty(body, "verifyCode", verifyCode)
        // This overload targets bindingPhoneWithPassword and is the only phone call in the class
        // that also sends a password.
        return mineService.bindingPhoneWithPassword(buildRequestBody(body))
    }

    //加入黑名单
    suspend fun blackUser(
        targetUid: Int,
        status: Int,
    ): ResponseResult<Any> {
        val body = JsonObject()
        // targetUid is an Int here, so it is stored as a JSON number. The CP and fan club calls
        // send String ids under the same key.
        body.addProperty("targetUid", targetUid)
        body.addProperty("status", status)
        return mineService.blackUser(buildRequestBody(body))
    }

    //购买道具
    suspend fun buyProp(
        propId: Int,
        days: Int,
        totalPrice: String?,
        autoWear: Boolean,
    ): ResponseResult<Any> {
        val body = JsonObject()
        body.addProperty("propId", propId)
        body.addProperty("days", days)
        // totalPrice is parsed into a BigDecimal so it is stored as a numeric primitive; "12.50"
        // keeps its two decimal places. Null or non-numeric text makes the BigDecimal constructor
        // throw before any request is made.
        body.addProperty("totalValue", BigDecimal(totalPrice))
        // The boolean is sent as 1 or 0 rather than as a JSON boolean.
        body.addProperty("autoWear", if (autoWear) 1 else 0)
        return mineService.buyProp(buildRequestBody(body))
    }

    //取消注销
    suspend fun cancelCloseAccount(): ResponseResult<Any> {
        return mineService.cancelCloseAccount()
    }

    //检查是否被封禁
    suspend fun checkUserForbid(uid: Int): ResponseResult<Boolean> {
        return mineService.checkUserForbid(uid)
    }

    //注销账号
    suspend fun closeAccount(): ResponseResult<Any> {
        return mineService.closeAccount()
    }


    //cp同意申请
    suspend fun cpAgreeApply(
        targetUid: String?,
        type: Int
    ): ResponseResult<Any> {
        // cpAgreeApply and cpAgreeBreakUp build the same two-key body and differ only in the
        // service method they call.
        val body = JsonObject()
        body.addProperty("targetUid", targetUid)
        body.addProperty("type", type)
        return mineService.cpAgreeApply(buildRequestBody(body))
    }

    //cp同意分手
    suspend fun cpAgreeBreakUp(
        targetUid: String?,
        type: Int
    ): ResponseResult<Any> {
        val body = JsonObject()
        body.addProperty("targetUid", targetUid)
        body.addProperty("type", type)
        return mineService.cpAgreeBreakUp(buildRequestBody(body))
    }

    //cp同意状态
    suspend fun cpAgreeStatus(
        targetUid: String?,
    ): ResponseResult<CPAgreeStatus> {
        return mineService.cpAgreeStatus(targetUid)
    }

    //cp申请
    suspend fun cpApply(userId: String?): ResponseResult<Any> {
        // Unlike the two agree calls above, the CP apply, break-up, detail, force-release and seat
        // calls hand the id straight to MineService without building a JsonObject.
        return mineService.cpApply(userId)
    }

    //cp申请分手
    suspend fun cpApplyBreak(userId: String?): ResponseResult<Any> {
        return mineService.cpApplyBreak(userId)
    }


    //cp详情
    suspend fun cpDetail(userId: String?): ResponseResult<List<CPDetailInfo>> {
        return mineService.cpDetail(userId)
    }

    //cp强制解除
    suspend fun cpForceRelease(userId: String?): ResponseResult<Any> {
        return mineService.cpForceRelease(userId)
    }

    //cp皇后座位
    suspend fun cpQueenSeat(userId: String?): ResponseResult<Any> {
        return mineService.cpQueenSeat(userId)
    }

    //解锁cp座位
    suspend fun cpUnlockSeat(userId: String?): ResponseResult<Any> {
        return mineService.cpUnlockSeat(userId)
    }

    //创建家族
    suspend fun createFamily(
        name: String?,
        intro: String?,
        avatarPath: String?
    ): ResponseResult<FamilyInfo> {
        // Create and modify share the keys familyName, familyIntroduction and familyIcon, and
        // modifyFamily adds familyId. Each null argument becomes a JsonNull member.
        val body = JsonObject()
        body.addProperty("familyName", name)
        body.addProperty("familyIntroduction", intro)
        body.addProperty("familyIcon", avatarPath)
        return mineService.createFamily(buildRequestBody(body))
    }


    //新增直播预告
    suspend fun createLivePreview(content: String?, scheduledTime: Long): ResponseResult<Any> {
        val body = JsonObject()
        body.addProperty("content", content)
        // scheduledTime is sent as startTime exactly as given, with no unit conversion here.
        // updateLivePreview does the same.
        body.addProperty("startTime", scheduledTime)
        return mineService.createLivePreview(buildRequestBody(body))
    }

    //删除家族
    suspend fun delFamily(familyId: Int): ResponseResult<Any> {
        val body = JsonObject()
        body.addProperty("familyId", familyId)
        return mineService.delFamily(buildRequestBody(body))
    }

    //删除相册的图片
    suspend fun deleteAlbumPic(picId: Int): ResponseResult<Any> {
        val body = JsonObject()
        body.addProperty("picId", picId)
        return mineService.deleteAlbumPic(buildRequestBody(body))
    }

    //删除直播预告
    suspend fun deleteLivePreview(previewId: String?, roomId: Int?): ResponseResult<Any> {
        val body = JsonObject()
        body.addProperty("id", previewId)
        // roomId is optional: null leaves the key out, but 0 is still sent. subscribeLivePreview
        // drops 0 as well.
        roomId?.let { body.addProperty("roomId", it) }
        return mineService.deleteLivePreview(buildRequestBody(body))
    }

    //家族举报用户，场景类型 6-家族
    suspend fun familyReport(
        targetUid: Int,
        familyId: Int,
        reportType: Int,
        content: String?,
        picUrlList: List<String>? = null
    ): ResponseResult<Any> {
        val body = JsonObject()
        body.addProperty("targetUid", targetUid)
        body.addProperty("familyId", familyId)
        body.addProperty("reportType", reportType)
        body.addProperty("content", content)
        // sceneType is fixed at 6 for every report from this method, whereas reportUser takes
        // sceneType from its caller.
        body.addProperty("sceneType", 6)
        // A null list and an empty list both omit picUrlList. A non-empty list is flattened with
        // joinToString's default ", " separator, so ["a.jpg", "b.jpg"] becomes the single string
        // "a.jpg, b.jpg".
        if (picUrlList?.isNotEmpty() == true) {
            body.addProperty("picUrlList", picUrlList.joinToString())
        }
        return mineService.familyReport(buildRequestBody(body))
    }


    //搜索家族列表
    suspend fun familySearch(content: String?): ResponseResult<List<FamilyInfo>> {
        return mineService.familySearch(content)
    }

    //问题反馈
    suspend fun feedback(
        content: String?,
        sid: String?,
        phoneNum: String?
    ): ResponseResult<Any> {
        val body = JsonObject()
        filterEmpty(body, "message", content)
        // The sid argument is stored under the key nationCode. Like message and phoneNumber, it is
        // omitted when null.
        filterEmpty(body, "nationCode", sid)
        filterEmpty(body, "phoneNumber", phoneNum)
        return mineService.feedback(buildRequestBody(body))
    }

    //家族管理员上限
    suspend fun getAdminSurplus(familyId: Int): ResponseResult<Int> {
        return mineService.getAdminSurplus(familyId)
    }

    //家族管理员
    suspend fun getAdminsList(
        familyId: Int,
        page: Int,
        pageSize: Int,
    ): ResponseResult<List<FamilyNewMemberInfo>> {
        return mineService.getAdminsList(familyId, page, pageSize)
    }

    //主播认证详情
    suspend fun getAnchorAuthDetailInfo(): ResponseResult<AnchorAuthDetailInfo> {
        return mineService.getAnchorAuthDetailInfo()
    }

    //主播认证
    suspend fun getAnchorAuthInfo(): ResponseResult<UnAnchorAuthInfo> {
        return mineService.getAnchorAuthInfo()
    }

    suspend fun getAnchorCenterInfo(date: String?): ResponseResult<AnchorCenterInfo> {
        return mineService.getAnchorCenterInfo(date)
    }

    //主播认证状态
    suspend fun getAnchorCertificationStatus(): ResponseResult<Int> {
        return mineService.getAnchorCertificationStatus()
    }

    //主播中心-直播历史
    suspend fun getAnchorLiveHistoryInfo(
        date: String?,
        type: Int,
        page: Int,
        pageSize: Int,
    ): ResponseResult<AnchorLiveHistoryListInfo> {
        return mineService.getAnchorLiveHistoryInfo(date, type, page, pageSize)
    }

    //主播中心-领取直播时长任务
    suspend fun getAnchorLiveTaskGet(type: Int, level: Int, uuid: String?): ResponseResult<Any> {
        // getAnchorLiveTaskGet and getAnchorTimeTaskGet build identical type, level and uuid
        // bodies and differ only in the endpoint.
        val body = JsonObject()
        body.addProperty("type", type)
        body.addProperty("level", level)
        body.addProperty("uuid", uuid)
        return mineService.getAnchorLiveTaskGet(buildRequestBody(body))
    }

    //主播中心-领取pk
    suspend fun getAnchorPKTaskGet(type: Int, uuid: String?): ResponseResult<Any> {
        // There is no level key, so a PK task claim is identified by type and uuid only.
        val body = JsonObject()
        body.addProperty("type", type)
        body.addProperty("uuid", uuid)
        return mineService.getAnchorPKTaskGet(buildRequestBody(body))
    }

    //主播中心-时长任务 & pk任务 & 直播任务
    suspend fun getAnchorTask(category: Int): ResponseResult<AnchorTaskBaseInfo> = when (category) {
        // All three endpoints share the AnchorTaskBaseInfo result. Any other category, such as 0
        // or 4, falls through to else and fetches the time task, the same as 1.
        1 -> mineService.getAnchorTimeTask()
        2 -> mineService.getAnchorPkTask()
        3 -> mineService.getAnchorLiveTask()
        else -> mineService.getAnchorTimeTask()
    }

    //主播中心-领取时长任务
    suspend fun getAnchorTimeTaskGet(type: Int, level: Int, uuid: String?): ResponseResult<Any> {
        val body = JsonObject()
        body.addProperty("type", type)
        body.addProperty("level", level)
        body.addProperty("uuid", uuid)
        return mineService.getAnchorTimeTaskGet(buildRequestBody(body))
    }

    //时效道具列表
    suspend fun getBackpackExpireInfoList(
        type: Int,
        page: Int,
        size: Int
    ): ResponseResult<List<BackpackExpireInfo>> {
        // The expire list, the backpack list and the prop mall list all send the same classifyId,
        // page and size body. The type argument is renamed to classifyId, and only the endpoint
        // and result type differ.
        val body = JsonObject().apply {
            addProperty("classifyId", type)
            addProperty("page", page)
            addProperty("size", size)
        }
        return mineService.getBackpackExpireInfoList(buildRequestBody(body))
    }


    //背包持有
    suspend fun getBackpackInfoList(
        type: Int,
        page: Int,
        size: Int
    ): ResponseResult<PropMallInfo<BackpackInfo>> {
        // The body matches the expire list, but the result is wrapped in PropMallInfo, the
        // container getPropMallInfoList uses with PropInfo.
        val body = JsonObject().apply {
            addProperty("classifyId", type)
            addProperty("page", page)
            addProperty("size", size)
        }
        return mineService.getBackpackInfoList(buildRequestBody(body))
    }



    //余额详情
    suspend fun getBalance(): ResponseResult<UserWalletInfo> {
        return mineService.getBalance()
    }

    //黑名单列表
    suspend fun getBlacklist(page: Int, size: Int): ResponseResult<List<BlackInfo>> {
        return mineService.getBlacklist(page, size)
    }

    //获取来电费用列表
    suspend fun getCallFeeList(): ResponseResult<List<CallFeeInfo>> {
        return mineService.getCallFeeList()
    }

    //获取主播的贡献排名
    suspend fun getContributionRank(userId: Int): ResponseResult<UserContributionRankInfo> {
        return mineService.getContributionRank(userId)
    }

    //每日之星成员
    suspend fun getDailyStar(
        familyId: Int,
        page: Int,
        pageSize: Int,
    ): ResponseResult<List<FamilyNewMemberInfo>> {
        return mineService.getDailyStar(familyId, page, pageSize)
    }

    //每日之星成员Top3
    suspend fun getDailyStarTop3(familyId: Int): ResponseResult<List<FamilyNewMemberInfo>> {
        return mineService.getDailyStarTop3(familyId)
    }

    suspend fun getDetailCallData(targetUid: Int): ResponseResult<CallDataInfo> {
        return mineService.getDetailCallData(targetUid)
    }

    //获取家族基本信息
    suspend fun getFamilyBaseInfo(): ResponseResult<Any> {
        // The result is typed as Any, so callers receive an untyped payload and must interpret it
        // themselves.
        return mineService.getFamilyBaseInfo()
    }

    //家族详情
    suspend fun getFamilyDetail(familyId: Int): ResponseResult<FamilyDetailInfo> {
        return mineService.getFamilyDetail(familyId)
    }

    /**
     * This returns the same FamilyDetailInfo type as getFamilyDetail but goes through a separate
     * service method.
     */
    suspend fun getFamilyEditInfo(familyId: Int): ResponseResult<FamilyDetailInfo> {
        return mineService.getFamilyEditInfo(familyId)
    }

    //家族全部成员
    suspend fun getFamilyMemberAll(
        familyId: Int,
        page: Int,
        pageSize: Int,
    ): ResponseResult<FamilyMemberBaseInfo> {
        // The all-members and online-members lists return FamilyMemberBaseInfo. The admin,
        // new-member and daily-star lists return List<FamilyNewMemberInfo> instead.
        return mineService.getFamilyMemberAll(familyId, page, pageSize)
    }

    //家族在线成员
    suspend fun getFamilyMemberOnline(
        familyId: Int,
        page: Int,
        pageSize: Int,
    ): ResponseResult<FamilyMemberBaseInfo> {
        return mineService.getFamilyMemberOnline(familyId, page, pageSize)
    }

    suspend fun getFamilyUser(
        keyWord: String?,
        familyId: Int,
        page: Int,
        pageSize: Int,
        familyRole: Int,
    ): ResponseResult<List<FamilyNewMemberInfo>> {
        // Arguments are forwarded in the order keyWord, familyId, page, pageSize, familyRole. A
        // null keyWord is passed on as null.
        return mineService.getFamilyUser(keyWord, familyId, page, pageSize, familyRole)
    }

    //获取用户的直播预告详情
    suspend fun getLivePreview(targetUid: Int): ResponseResult<LivePreviewInfo> {
        return mineService.getLivePreview(targetUid)
    }

    //神秘人信息
    suspend fun getMysteryManDetail(): ResponseResult<MysteryManDetailInfo> {
        return mineService.getMysteryManDetail()
    }

    suspend fun getMysteryManPurchaseConfig(): ResponseResult<MysteryManPurchaseConfigInfo> {
        return mineService.getMysteryManPurchaseConfig()
    }

    //家族新成员
    suspend fun getNewMemberList(
        familyId: Int,
        page: Int,
        pageSize: Int,
    ): ResponseResult<List<FamilyNewMemberInfo>> {
        return mineService.getNewMemberList(familyId, page, pageSize)
    }

    //充值商品列表
    suspend fun getProductList(
        type: Int,
        category: Int
    ): ResponseResult<RechargeInfo> {
        return mineService.getProductList(type, category)
    }


    //时效道具分类列表
    suspend fun getPropExpireListInfo(): ResponseResult<List<PropTypeInfo>> {
        return mineService.getPropExpireListInfo()
    }
    //商城道具列表
    suspend fun getPropMallInfoList(
        type: Int,
        page: Int,
        size: Int
    ): ResponseResult<PropMallInfo<PropInfo>> {
        val body = JsonObject().apply {
            addProperty("classifyId", type)
            addProperty("page", page)
            addProperty("size", size)
        }
        return mineService.getPropMallInfoList(buildRequestBody(body))
    }
    //道具tab列表
    suspend fun getPropTypeList(): ResponseResult<List<PropTypeInfo>> {
        return mineService.getPropTypeList()
    }

    //领取奖励
    suspend fun getRewards(level: Int): ResponseResult<Any> {
        // Only the level is sent, so it alone identifies which reward is claimed in the body.
        val body = JsonObject()
        body.addProperty("level", level)
        return mineService.getRewards(buildRequestBody(body))
    }

    //获取客服列表
    suspend fun getServiceList(): ResponseResult<List<ServiceInfo>> {
        return mineService.getServiceList()
    }
    
    //个人信息页标签
    suspend fun getUnSortLabel(): ResponseResult<PersonSvgaInfo> {
        return mineService.getUnSortLabel()
    }

    //获取用户的所有徽章，-1 表示当前用户
    suspend fun getUserBadgeInfoList(targetUid: Int): ResponseResult<List<UserBadgeInfo>> {
        // -1 is a sentinel that calls the parameterless overload instead of sending -1. Any other
        // value, including 0, is passed on as targetUid.
        return if (targetUid == -1) {
            mineService.getUserBadgeInfoList()
        } else {
            mineService.getUserBadgeInfoList(targetUid)
        }
    }

    //获取用户页详情
    suspend fun getUserDetailsInfo(targetUid: Int): ResponseResult<UserDetailsInfo> {
        return mineService.getUserDetailsInfo(targetUid)
    }

    //用户游戏信息
    suspend fun getUserGameInfoList(targetUid: Int): ResponseResult<List<UserGameInfo>> {
        return mineService.getUserGameInfoList(targetUid)
    }

    //礼物墙
    suspend fun getUserGiftInfoList(
        pageNo: Int,
        pageSize: Int,
        targetUid: Int
    ): ResponseResult<List<UserGiftInfo>> {
        return mineService.getUserGiftInfoList(pageNo, pageSize, targetUid)
    }

    //获取用户信息
    suspend fun getUserInfo(): ResponseResult<MinePageInfo> {
        return mineService.getUserInfo()
    }

    //注销信息
    suspend fun getUserOffInfo(): ResponseResult<UserOffInfo> {
        return mineService.getUserOffInfo()
    }

    //用户互动关系
    suspend fun getUserRelationInfoList(
        urlPath: String?, pageNo: Int, pageSize: Int,
    ): ResponseResult<List<UserRelationInfo>> {
        // urlPath is passed through unchanged with the paging values, so which relation list comes
        // back depends on that value.
        return mineService.getUserRelationInfoList(urlPath, pageNo, pageSize)
    }

    //获取访客列表
    suspend fun getVisitorsInfoList(
        type: Int, pageNo: Int, pageSize: Int
    ): ResponseResult<List<VisitorInfo>> {
        return mineService.getVisitorsInfoList(type, pageNo, pageSize)
    }

    //交易记录详情
    suspend fun getWalletHistoryDetailInfo(id: Int): ResponseResult<List<UserWalletHistoryDetailInfo>> {
        return mineService.getWalletHistoryDetailInfo(id)
    }

    //交易记录
    suspend fun getWalletHistoryList(
        assetsType: Int,
        filterId: Int,
        page: Int,
        pageSize: Int
    ): ResponseResult<List<UserWalletHistoryInfo>> {
        return mineService.getWalletHistoryList(assetsType, filterId, page, pageSize)
    }

    //赠送道具
    suspend fun giveProp(
        propId: Int,
        targetUid: Int,
        days: Int,
        totalPrice: String?,
        type: Int
    ): ResponseResult<Any> {
        val body = JsonObject()


        // propId, targetUid and days are added in every case.
        body.addProperty("propId", propId)
        body.addProperty("targetUid", targetUid)
        body.addProperty("days", days)
        // totalPrice is read only when type is 1. For any other type no totalValue key is sent,
        // and a null totalPrice causes no error. For example, type 2 with a null totalPrice sends
        // only propId, targetUid, days and type.
        if (type == 1) {
            body.addProperty("totalValue", BigDecimal(totalPrice))
        }
        body.addProperty("type", type)
        return mineService.giveProp(buildRequestBody(body))
    }

    //创建粉丝团
    suspend fun groupCreate(name: String?, price: String?): ResponseResult<Any> {
        // joinPrice is sent as the raw String. buyProp and giveProp convert their prices to
        // BigDecimal numbers instead.
        val body = JsonObject()
        body.addProperty("fansClubName", name)
        body.addProperty("joinPrice", price)
        return mineService.groupCreate(buildRequestBody(body))
    }

    //获取粉丝团详情-个人版
    suspend fun groupDetail(): ResponseResult<FansGroupDetailInfo> {
        return mineService.groupDetail()
    }

    //获取粉丝团详情-粉丝版
    suspend fun groupDetailFans(targetUid: String?): ResponseResult<FansGroupDetailInfo> {
        return mineService.groupDetailFans(targetUid)
    }

    //查看粉丝团佩戴的人数
    suspend fun groupFansDetail(page: Int, pageSize: Int): ResponseResult<FansClubListBase> {
        return mineService.groupFansDetail(page, pageSize)
    }

    //粉丝团成员列表
    suspend fun groupFansList(
        groupId: String?,
        page: Int,
        pageSize: Int
    ): ResponseResult<List<FansListInfo>> {
        return mineService.groupFansList(groupId, page, pageSize)
    }

    //邀请
    suspend fun groupInvite(targetUid: String?): ResponseResult<Any> {
        // Invite, join and quit each send a body holding only targetUid. groupJoin maps its userId
        // parameter onto that key.
        val body = JsonObject()
        body.addProperty("targetUid", targetUid)
        return mineService.groupInvite(buildRequestBody(body))
    }

    //加入粉丝团
    suspend fun groupJoin(userId: String?): ResponseResult<Any> {
        val body = JsonObject()
        body.addProperty("targetUid", userId)
        return mineService.groupJoin(buildRequestBody(body))
    }

    //退出粉丝团
    suspend fun groupQuit(targetUid: String?): ResponseResult<Any> {
        val body = JsonObject()
        body.addProperty("targetUid", targetUid)
        return mineService.groupQuit(buildRequestBody(body))
    }

    //离开工会
    suspend fun leaveAgency(unionId: Int): ResponseResult<Any> {
        val body = JsonObject()
        body.addProperty("unionId", unionId)
        return mineService.leaveAgency(buildRequestBody(body))
    }

    //注销提示
    suspend fun logOffTip(): ResponseResult<UserOffInfo> {
        return mineService.logOffTip()
    }

    //编辑家族
    suspend fun modifyFamily(
        familyId: Int,
        name: String?,
        intro: String?,
        avatarPath: String?
    ): ResponseResult<Any> {
        val body = JsonObject()
        body.addProperty("familyId", familyId)
        body.addProperty("familyName", name)
        body.addProperty("familyIntroduction", intro)
        body.addProperty("familyIcon", avatarPath)
        return mineService.modifyFamily(buildRequestBody(body))
    }

    //使用神秘人猜测身份
    suspend fun mysteryManCurious(mysteryId: Int, roomId: Int): ResponseResult<Any> {
        // mysteryManCurious needs both the mystery id and the room, while mysteryManReveal needs
        // only the room.
        val body = JsonObject()
        body.addProperty("mysteryId", mysteryId)
        body.addProperty("roomId", roomId)
        return mineService.mysteryManCurious(buildRequestBody(body))
    }

    //使用神秘人揭示身份
    suspend fun mysteryManReveal(roomId: Int): ResponseResult<Any> {
        val body = JsonObject()
        body.addProperty("roomId", roomId)
        return mineService.mysteryManReveal(buildRequestBody(body))
    }

    suspend fun newMemberController(
        status: Int,
        userId: String?,
        familyId: Int
    ): ResponseResult<Any> {
        // status, targetUid and familyId are always sent together. The meaning of status is
        // supplied by the caller.
        val body = JsonObject()
        body.addProperty("status", status)
        body.addProperty("targetUid", userId)
        body.addProperty("familyId", familyId)
        return mineService.newMemberController(buildRequestBody(body))
    }

    //购买神秘人功能
    suspend fun purchaseMysteryMan(purchaseDays: Int, purchaseAmount: Int): ResponseResult<Any> {
        // purchaseAmount is an Int sent as given, with no price parsing, unlike buyProp.
        val body = JsonObject()
        body.addProperty("purchaseDays", purchaseDays)
        body.addProperty("purchaseAmount", purchaseAmount)
        return mineService.purchaseMysteryMan(buildRequestBody(body))
    }

    //退出家族
    suspend fun quitFamily(familyId: Int): ResponseResult<Any> {
        val body = JsonObject()
        body.addProperty("familyId", familyId)
        return mineService.quitFamily(buildRequestBody(body))
    }

    //取消新的成员入驻提示
    suspend fun readNewOperation(type: Int): ResponseResult<Any> {
        val body = JsonObject()
        body.addProperty("type", type)
        return mineService.readNewOperation(buildRequestBody(body))
    }

    //刷新神秘人ID
    suspend fun refreshMysteryId(): ResponseResult<String> {
        // No property is ever added, yet a body is still built from the empty object and sent. The
        // result is typed as String.
        val body = JsonObject()
        return mineService.refreshMysteryId(buildRequestBody(body))
    }

    //举报用户
    suspend fun reportUser(
        uid: Int,
        reportType: Int,
        sceneType: Int,
    ): ResponseResult<Any> {
        // sceneType comes from the caller here. familyReport fixes it to 6 and adds familyId,
        // content and images, which this method never sends.
        val body = JsonObject()
        body.addProperty("targetUid", uid)
        body.addProperty("reportType", reportType)//举报类型
        body.addProperty("sceneType", sceneType) //场景类型
        return mineService.reportUser(buildRequestBody(body))
    }

    //屏蔽预约
    suspend fun scheduleNoticeDisable(
        uid: Int,
        status: Int
    ): ResponseResult<Any> {
        val body = JsonObject()
        // The target is sent under uid rather than targetUid, as most other calls in this class
        // use.
        body.addProperty("uid", uid)//	关注人
        body.addProperty("status", status)
        return mineService.scheduleNoticeDisable(buildRequestBody(body))
    }

    //工会搜索列表
    suspend fun searchUnion(searchKeyword: String?): ResponseResult<List<UnionSearchInfo>> {
        return mineService.searchUnion(searchKeyword)
    }

    //设置来电费用
    suspend fun setCallFee(level: Int): ResponseResult<Any> {
        val body = JsonObject()
        // Only a level is sent, never a fee amount.
        body.addProperty("level", level)
        return mineService.setCallFee(buildRequestBody(body))
    }

    //设置或修改密码(设置支付密码)
    suspend fun setOrChangePassword(passWord: String?): ResponseResult<Any> {
        val body = JsonObject()
        // Only the MD5 hex of passWord is sent, under the key passWord with a capital W. If md5Hex
        // yields null, addProperty stores a JsonNull member. In the same case bindingPhone omits
        // the key and verifyPassword sends "".
        body.addProperty("passWord", Md5Utils.md5Hex(passWord))
        return mineService.setOrChangePassword(buildRequestBody(body))
    }

    //徽章更换顺序
    suspend fun sortLabel(labelList: List<Int>?): ResponseResult<Any> {
        val body = JsonObject()
        // The list is sent as its toString text, not as a JSON array, so listOf(3, 1, 2) becomes
        // "[3, 1, 2]". A null list becomes the text "null" through Kotlin's Any?.toString.
        body.addProperty("labelIdList", labelList.toString())
        return mineService.sortLabel(buildRequestBody(body))
    }

    //订阅直播预约
    suspend fun subscribeLivePreview(
        previewId: String?,
        roomId: Int?,
        status: Int
    ): ResponseResult<LivePreviewInfo> {
        val body = JsonObject()
        body.addProperty("id", previewId)
        // roomId is sent only when it is neither null nor 0: a roomId of 0 omits the key, while 15
        // sends 15.
        roomId?.takeIf { it != 0 }?.let { body.addProperty("roomId", it) }
        body.addProperty("status", status)
        return mineService.subscribeLivePreview(buildRequestBody(body))
    }

    //移交家族
    suspend fun transOwner(
        familyId: Int,
        userId: String?
    ): ResponseResult<Any> {
        val body = JsonObject()
        body.addProperty("familyId", familyId)
        body.addProperty("targetUid", userId)
        return mineService.transOwner(buildRequestBody(body))
    }

    //取消订阅直播预约
    suspend fun unsubscribeLivePreview(
        previewId: String?,
        roomId: Int?,
        status: Int
    ): ResponseResult<LivePreviewInfo> {
        val body = JsonObject()
        body.addProperty("id", previewId)
        // Only null is skipped here, so a roomId of 0 is still sent, unlike in
        // subscribeLivePreview.
        roomId?.let { body.addProperty("roomId", it) }
        body.addProperty("status", status)
        return mineService.unsubscribeLivePreview(buildRequestBody(body))
    }

    //编辑直播预告
    suspend fun updateLivePreview(
        id: Int,
        content: String?,
        scheduledTime: Long
    ): ResponseResult<Any> {
        val body = JsonObject()
        // id is an Int here, while deleteLivePreview and the subscription calls send a String
        // preview id under the same key.
        body.addProperty("id", id)
        body.addProperty("content", content)
        body.addProperty("startTime", scheduledTime)
        return mineService.updateLivePreview(buildRequestBody(body))
    }

    //修改密码
    suspend fun updatePassword(passWord: String?, phone: String?): ResponseResult<Any> {
        val body = JsonObject()
        // The password is hashed the same way as in setOrChangePassword, and phone is added as
        // given.
        body.addProperty("passWord", Md5Utils.md5Hex(passWord))
        body.addProperty("phone", phone)
        return mineService.updatePassword(buildRequestBody(body))
    }

    suspend fun updatePhone(
        phone: String?,
        nationCode: String?,
        verifyCode: String?,
    ): ResponseResult<Any> {
        val body = JsonObject()
        // No password is sent when changing the number. Only the TYPE_UPDATE_PHONE code,
        // nationCode, mobile and verifyCode go out, each omitted when null.
        filterEmpty(body, "type", TYPE_UPDATE_PHONE)
        filterEmpty(body, "nationCode", nationCode)
        filterEmpty(body, "mobile", phone)
        filterEmpty(body, "verifyCode", verifyCode)
        return mineService.updatePhone(buildRequestBody(body))
    }

    //修改隐私设置
    suspend fun updatePrivacySet(type: Int, value: Int): ResponseResult<Any> {
        val body = JsonObject()
        body.addProperty("type", type)// 设置类型
        body.addProperty("value", value)//	设置值
        return mineService.updatePrivacySet(buildRequestBody(body))
    }

    //道具状态更新
    suspend fun updatePropStatus(
        propId: Int,
        opType: Int,
        id: Int
    ): ResponseResult<Any> {
        val body = JsonObject()
        body.addProperty("propId", propId)//	道具的id
        body.addProperty("opType", opType)// 操作状态
        body.addProperty("id", id)//	用户购买道具的主键id
        return mineService.updatePropStatus(buildRequestBody(body))
    }

    //更新用户信息
    suspend fun updateUserInfo(
        slogan: String?,
        nationCode: String?,
        nickName: String?,
        avatar: String?,
    ): ResponseResult<String> {
        val body = JsonObject()
        // Only non-null fields are sent, so a caller can change one field by passing null for the
        // rest. For example, a nickName alone yields a body holding just nickName.
        filterEmpty(body, "slogan", slogan)
        filterEmpty(body, "nationCode", nationCode)
        filterEmpty(body, "nickName", nickName)
        filterEmpty(body, "avatar", avatar)
        return mineService.updateUserInfo(buildRequestBody(body))
    }

    //更新用户留存
    suspend fun updateUserRetention(uid: Int, status: Int): ResponseResult<Any> {
        val body = JsonObject()
        body.addProperty("status", status)
        body.addProperty("targetUid", uid)
        return mineService.updateUserRetention(buildRequestBody(body))
    }

    //上传相册的图片
    suspend fun uploadAlbumPicture(picUrl: String?): ResponseResult<UserPhotoAlbum> {
        val body = JsonObject()
        body.addProperty("picUrl", picUrl)
        // Delegates to mineService.updateAlbumPicture, and the response carries the resulting
        // UserPhotoAlbum entry.
        return mineService.updateAlbumPicture(buildRequestBody(body))
    }

    //家族移除
    suspend fun userRemove(
        userId: Int,
        familyId: Int
    ): ResponseResult<Any> {
        val body = JsonObject()
        // A single Int user id is sent under uidListStr as a JSON number, not as a list or a
        // string.
        body.addProperty("uidListStr", userId)
        body.addProperty("familyId", familyId)
        return mineService.userRemove(buildRequestBody(body))
    }

    //验证支付密码
    suspend fun verifyPassword(password: String?): ResponseResult<Any> {
        // A null digest is replaced with "" so the body always carries a password string.
        val body = JsonObject()
        body.addProperty("password", Md5Utils.md5Hex(password) ?: "")
        return mineService.verifyPassword(buildRequestBody(body))
    }


    /**
     * This parameterless overload calls a different service method than the targetUid version of
     * getUserDetailsInfo.
     */
    suspend fun getUserDetailsInfo(): ResponseResult<UserDetailsInfo> {
        return mineService.getUserDetailsInfo()
    }



    //生日
    suspend fun updateUserInfo(
        birthday: String?,
    ): ResponseResult<String> {
        val body = JsonObject()
        // This overload uses the same service method as the four-field updateUserInfo but sends
        // only birthDay, with a capital D. A null birthday leaves the body empty.
        filterEmpty(body, "birthDay", birthday)
        return mineService.updateUserInfo(buildRequestBody(body))
    }

    //手机验证码绑定
    suspend fun bindingPhone(
        phone: String?,
        nationCode: String?,
        verifyCode: String?
    ): ResponseResult<Any> {
        // This overload posts to mineService.bindingPhone with neither a type nor a password,
        // unlike the four-argument overload. Each field is omitted when null.
        val body = JsonObject()
        filterEmpty(body, "nationCode", nationCode)
        filterEmpty(body, "mobile", phone)
        filterEmpty(body, "verifyCode", verifyCode)
        return mineService.bindingPhone(buildRequestBody(body))
    }


}
