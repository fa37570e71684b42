/*
 * Declares the Retrofit client for the user-centre screens and keeps a matching table of path
 * constants. The screens cover profile, relations, family, fan club, CP, wallet, props, anchor
 * tasks, schedules and account settings. Each read is a GET whose arguments become query or path
 * parts. Each write is a POST whose RequestBody the caller builds and fills with the fields named
 * in the method's comment. Every method is a suspend call that yields a ResponseResult, so calls
 * must run inside a coroutine. The annotations carry literal paths and do not read the constants
 * below, so the two sets have to be kept equal by hand.
 */
package com.valsafen.network.business.service

import com.valsafen.common.model.MinePageInfo
import com.valsafen.common.model.UserOffInfo
import com.valsafen.network.business.entity.liveroom.UserContributionRankInfo
import com.valsafen.network.business.entity.mine.AnchorAuthDetailInfo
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
import com.valsafen.network.core.ResponseResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit turns each suspend method into one HTTP call. A network failure, or a non-2xx reply
 * when the declared type is the body, arrives as a thrown exception rather than as a
 * ResponseResult, so callers need a try or a coroutine handler. A null query argument is left out
 * of the URL. For example, getFamilyUser(null, 5, 1, 20, 0) requests
 * familyMemberList?familyId=5&page=1&size=20&familyRole=0 with no keyWord. Paths carry no leading
 * slash, so they are resolved against the base URL the Retrofit instance is built with. Some names
 * are overloaded, such as getUserDetailsInfo and getUserBadgeInfoList; the version with no
 * targetUid sends no such parameter at all.
 */
interface MineService {
    /*
     * 获取个人资料
     * */
    @GET("api/user/userInfo/personalInfo")
    suspend fun getUserInfo(): ResponseResult<MinePageInfo>

    /*
     * 根据targetUid 获取 个人主页信息
     */
    @GET("api/user/userInfo/personalFullInfo")
    suspend fun getUserDetailsInfo(
        @Query("targetUid") targetUid: Int
    ): ResponseResult<UserDetailsInfo>

    /*
     * 判断被访问者是否是禁播状态
     */
    @GET("api/user/userInfo/judgeProhibit")
    suspend fun checkUserForbid(
        @Query("uid")
        uid: Int
    ): ResponseResult<Boolean>

    /*
     * 获取个人主页信息
     */
    @GET("api/user/userInfo/personalFullInfo")
    suspend fun getUserDetailsInfo(): ResponseResult<UserDetailsInfo>

    /*
   * 用户勋章墙 UserBadgeInfo
   * targetUid 用户id
   */
    @GET("api/user/vip/vipEmblem")
    suspend fun getUserBadgeInfoList(@Query("targetUid") targetUid: Int): ResponseResult<MutableList<UserBadgeInfo>>

    /*
   * 用户勋章墙 UserBadgeInfo
   * 不传targetUid 时获取当前登录用户的
   */
    @GET("api/user/vip/vipEmblem")
    suspend fun getUserBadgeInfoList(): ResponseResult<MutableList<UserBadgeInfo>>
    /*
    * 个人主页
    * 根据targetUid 获取 通话记录
    */
    @GET("api/user/userInfo/callDataInfo")
    suspend fun getDetailCallData(
        @Query("targetUid") targetUid: Int
    ): ResponseResult<CallDataInfo>

    /**
     * 获取贡献值排行，包括今日、周榜、月榜、总榜
     */
    @GET("api/user/userInfo/contributionRank")
    suspend fun getContributionRank(
        @Query("targetUid")
        targetUid: Int
    ): ResponseResult<UserContributionRankInfo>

    /**
     * 获取收礼墙
     */
    @GET("api/user/gift/myGift")
    suspend fun getUserGiftInfoList(
        @Query("page") pageNo: Int,
        @Query("size") pageSize: Int,
        @Query("targetUid") targetUid: Int
    ): ResponseResult<MutableList<UserGiftInfo>>

    /**
     * 获取游戏勋章
     */
    @GET("api/game/gameTask/getUserGameMedalList")
    suspend fun getUserGameInfoList(
        @Query("uid") targetUid: Int
    ): ResponseResult<MutableList<UserGameInfo>>

    /**
     * 编辑个人信息
     */
    @POST("api/user/userInfo/editUserInfo")
    suspend fun updateUserInfo(@Body params: RequestBody): ResponseResult<String>

    /*
    * 获取好友列表 UserRelationInfo
    * urlPath 对应列表的接口路径
    * */
    @GET("{urlPath}")
    suspend fun getUserRelationInfoList(
        @Path("urlPath", encoded = true) urlPath: String?,
        @Query("page") pageNo: Int,
        @Query("size") pageSize: Int
    ): ResponseResult<MutableList<UserRelationInfo>>

    /*
    * 获取访客列表 VisitorInfo
    * */
    @GET("api/user/userRelation/visitorlist")
    suspend fun getVisitorsInfoList(
        @Query("type") type: Int,
        @Query("page") pageNo: Int,
        @Query("size") pageSize: Int
    ): ResponseResult<MutableList<VisitorInfo>>

    /**
     * 获取黑名单列表
     */
    @GET("api/user/userRelation/blackList")
    suspend fun getBlacklist(
        @Query("page") page: Int,
        @Query("size") pageSize: Int,
    ): ResponseResult<MutableList<BlackInfo>>

    /**
     * 拉黑用户
     */
    @POST("api/user/userRelation/blackUser")
    suspend fun blackUser(@Body params: RequestBody): ResponseResult<Any>

    /*
    * 上传用户相册图片
    * */
    @POST("api/user/userInfo/uploadAlbumPic")
    suspend fun updateAlbumPicture(@Body params: RequestBody): ResponseResult<UserPhotoAlbum>

    /*
    * 删除用户相册图片
    * */
    @POST("api/user/userInfo/delUserPic")
    suspend fun deleteAlbumPic(@Body params: RequestBody): ResponseResult<Any>

    /*
    * 更新用户关注好友关系
    * attentionType 关注类型 0:取消关注 1:关注
    * relationType 关注类型 attentionType 1
    * 关注类型
    * 1：普通关注
    * 2：特殊关注
    * 3：给好友发消息（仅创建未关注记录，不为关注）
    * */
    @POST("api/user/userRelation/followUser")
    suspend fun updateUserRetention(@Body params: RequestBody): ResponseResult<Any>

    /*
    * 申请加入家族
    * familyId 家族Id
    * familyMsgId 消息id
    * status 1-同意 0-拒绝
    * */
    @POST("api/user/family/joinFamily")
    suspend fun applyJoinFamily(@Body params: RequestBody): ResponseResult<Any>

    /*
    * 获取家族信息详情接口
    * familyId 家族Id
    * */
    @GET("api/user/family/familyFullInfo")
    suspend fun getFamilyDetail(@Query("familyId") familyId: Int): ResponseResult<FamilyDetailInfo>

    /*
    * 编辑家族信息接口-获取用户信息
    * familyId 家族Id
    * */
    @GET("api/user/family/familyEditInfo")
    suspend fun getFamilyEditInfo(@Query("familyId") familyId: Int): ResponseResult<FamilyDetailInfo>

    /*
    * 家族搜索
    * familyId 搜索关键字
    * */
    @GET("api/user/family/searchFamilyList")
    suspend fun familySearch(@Query("keyWord") familyId:String? ): ResponseResult<MutableList<FamilyInfo>>

    /*
     * 举报
     * */
    @POST("api/chat/report/commonReport")
    suspend fun reportUser(@Body params: RequestBody): ResponseResult<Any>

    /*
      * 提交反馈
      * */
    @POST("api/user/feedback/save")
    suspend fun feedback(@Body params: RequestBody): ResponseResult<Any>

    /*
      * 对游戏/官方账号不感兴趣
      * */
    @POST("api/user/set/guideReport")
    suspend fun readNewOperation(@Body params: RequestBody): ResponseResult<Any>

    /*
      * 未认证信息：提交信息进行认证
      * name 姓名
      * identity 身份证号
      * educationDegree 学位
      * identityFront 正面
      * identityBack 反面
      * threePhoto 认证照
      * creatorSource 来源
      * */
    @POST("api/user/anchorAuth/newAuthentication")
    suspend fun anchorCertification(@Body params: RequestBody): ResponseResult<Any>

    /*
      *  主播认证状态
      *  0.待审核 1.已通过 2.审核不通过
      * */
    @GET("api/user/anchorAuth/authStatus")
    suspend fun getAnchorCertificationStatus(): ResponseResult<Int>

    /*
     * 主播认证信息
     * */
    @GET("api/chat/anchor/unAuthInfo")
    suspend fun getAnchorAuthInfo(): ResponseResult<UnAnchorAuthInfo>

    /*
     * 主播已认证信息
     * */
    @GET("api/user/anchorAuth/anchorAuthInfo")
    suspend fun getAnchorAuthDetailInfo(): ResponseResult<AnchorAuthDetailInfo>

    /*
     * 家族公会信息
     * */
    @GET("api/user/fans/inviteJoinClub")
    suspend fun getFamilyBaseInfo(): ResponseResult<Any>

    /*
     * 家族公会管理员列表
     * familyId 家族Id
     * */
    @GET("api/user/family/adminList")
    suspend fun getAdminsList(
        @Query("familyId") familyId: Int,
        @Query("page") pageNo: Int,
        @Query("size") pageSize: Int
    ): ResponseResult<MutableList<FamilyNewMemberInfo>>

    /*
     * 家族公会剩余可设置的管理员数量
     * familyId 家族Id
     * */
    @GET("api/user/family/adminSurplus")
    suspend fun getAdminSurplus(@Query("familyId") familyId: Int): ResponseResult<Int>

    /*
     * 家族公会新成员
     * familyId 家族Id
     * */
    @GET("api/user/family/familyPendingMemberList")
    suspend fun getNewMemberList(
        @Query("familyId") familyId: Int, @Query("page") pageNo: Int,
        @Query("size") pageSize: Int
    ): ResponseResult<MutableList<FamilyNewMemberInfo>>

    /**
     * 家族日星榜top3
     */
    @GET("api/user/family/dailyStarTop3")
    suspend fun getDailyStarTop3(
        @Query("familyId") familyId: Int
    ): ResponseResult<List<FamilyNewMemberInfo>>

    /**
     * 家族日星榜
     */
    @GET("api/user/family/dailyStarList")
    suspend fun getDailyStar(
        @Query("familyId") familyId: Int,
        @Query("page") pageNo: Int,
        @Query("size") pageSize: Int
    ): ResponseResult<List<FamilyNewMemberInfo>>

    /*
     * 家族公会全部成员
     * familyId 家族Id
     * */
    @GET("api/user/family/allMemberList")
    suspend fun getFamilyMemberAll(
        @Query("familyId") familyId: Int,
        @Query("page") pageNo: Int,
        @Query("size") pageSize: Int
    ): ResponseResult<FamilyMemberBaseInfo>

    /*
     * 家族公会在线成员
     * familyId 家族Id
     * */
    @GET("api/user/family/memberOnline")
    suspend fun getFamilyMemberOnline(
        @Query("familyId") familyId: Int,
        @Query("page") pageNo: Int,
        @Query("size") pageSize: Int
    ): ResponseResult<FamilyMemberBaseInfo>

    /*
     * 家族公会/普通/主播成员列表
     * keyWord 搜索关键字 匹配用户uid  用户昵称
     * familyRole 查询成员角色 0 = 全部 1=家族长 2=管理员 3=副管理员 4=普通成员 5=观察者 6 = 副族长
     * familyId 家族Id
     * */
    @GET("api/user/family/familyMemberList")
    suspend fun getFamilyUser(
        @Query("keyWord") keyWord: String?,
        @Query("familyId") familyId: Int,
        @Query("page") pageNo: Int,
        @Query("size") pageSize: Int,
        @Query("familyRole") familyRole:Int
    ): ResponseResult<MutableList<FamilyNewMemberInfo>>

    /*
     * 家族公会新成员审核
     * familyId 家族Id
     * pendingUid 用户id
     * resultStatus 审核结果 1:通过 2:拒绝
     * knockMsgId 请求id
     * */
    @POST("api/user/family/pendingFamilyMember")
    suspend fun newMemberController(@Body params: RequestBody): ResponseResult<Any>

    /*
     * 家族公会转让族长
     * familyId 家族Id
     * targetUid 用户id
     * */
    @POST("api/user/family/shiftPatriarchRole")
    suspend fun transOwner(@Body params: RequestBody): ResponseResult<Any>

    /*
     * 家族公会菜单退出
     * familyId 家族Id
     * */
    @POST("api/user/family/exitFamily")
    suspend fun quitFamily(@Body params: RequestBody): ResponseResult<Any>

    /*
     * 家族公会提出族员或管理
     * memberUid 被踢出的用户id
     * familyId 家族Id
     * */
    @POST("api/user/family/kickOutFamily")
    suspend fun userRemove(@Body params: RequestBody): ResponseResult<Any>

    /*
     * 家族公会设置管理员
     * */
    @POST("api/user/family/setAdminRole")
    suspend fun adminsAdd(@Body params: RequestBody): ResponseResult<Any>

    /*
     * 家族公会取消管理员
     * memberUid 管理员uid
     * familyId 家族Id
     * */
    @POST("api/user/family/removeAdminRole")
    suspend fun adminsRemove(@Body params: RequestBody): ResponseResult<Any>

    /*
     * 家族公会 创建 有签名/无签名
     * 0普通家族（无需审核） 1 普通家族（需要审核） 2 签约家族 3主播家族
     * */
    @POST("api/user/family/createFamily")
    suspend fun createFamily(@Body params: RequestBody): ResponseResult<FamilyInfo>

    /*
     * 家族公会 编辑修改接口
     * 0普通家族（无需审核） 1 普通家族（需要审核） 2 签约家族 3主播家族
     * */
    @POST("api/user/family/updateFamily")
    suspend fun modifyFamily(@Body params: RequestBody): ResponseResult<Any>

    /*
    *  解散家族接口
    * */
    @POST("api/user/family/disbandFamily")
    suspend fun delFamily(@Body params: RequestBody): ResponseResult<Any>

    /*
    * 获取机构解约需要提交的周几季度
    * */
    @POST("api/user/unionmanage/anchorStatisticsRewards")
    suspend fun getRewards(@Body params: RequestBody): ResponseResult<Any>

    /*
     * 机构解约
     * */
    @POST("api/user/unionTransfer/anchorQuit")
    suspend fun leaveAgency(@Body params: RequestBody): ResponseResult<Any>

    /*
     * 搜索机构
     * searchKeyword 搜索关键字
     * */
    @GET("api/user/unionmanage/searchUnion")
    suspend fun searchUnion(@Query("searchKeyword") searchKeyword: String?): ResponseResult<List<UnionSearchInfo>>

    /*
     *绑定第三方
     * type 1微信 2 QQ 3 apple
     * bindingToken 第三方id token
     * */
    @POST("api/user/set/bindThirdParty")
    suspend fun bindThird(@Body params: RequestBody): ResponseResult<Any>

    /*
    *绑定手机号码  有历史账号绑定
    * bindingToken 第三方id token
    * */
    @POST("api/user/set/bindPhoneNumber")
    suspend fun bindingPhoneWithPassword(@Body params: RequestBody): ResponseResult<Any>

    /*
    *绑定手机号码  无历史账号绑定
    * bindingToken 第三方id token
    * */
    @POST("api/user/set/singleStepBindPhone")
    suspend fun bindingPhone(@Body params: RequestBody): ResponseResult<Any>

    /**
     * 绑定手机号码  更换手机号
     * phone 账号
     * smsCode 短信验证码
     * newSmsCode 更换的手机验证码
     * newphone 更换手机号归属地
     */
    @POST("api/user/set/bindPhoneNumber")
    suspend fun updatePhone(@Body params: RequestBody): ResponseResult<Any>

    /**
     * 校验密码
     * password 密码
     */
    @POST("api/user/sms/checkVerifyPassword")
    suspend fun verifyPassword(@Body params: RequestBody): ResponseResult<Any>

    /*
    * 是否点亮 礼物墙和游戏勋章
    * isGiftLighting 是否点亮 礼物墙 1：是 2：否
    * isGameLighting 是否点亮 游戏勋章 1：是 2：否
    * */
    @POST("api/user/set/setPrivacy")
    suspend fun updatePrivacySet(@Body params: RequestBody): ResponseResult<Any>

    /*
    * 设置/更改密码
    * password 密码
    * checkPassword 校验密码
    * type 1 设置 2 修改
    * */
    @POST("api/user/set/setOrChangePassword")
    suspend fun setOrChangePassword(@Body params: RequestBody): ResponseResult<Any>

    /*
    * 账号注销提示
    * */
    @GET("api/user/set/logOffTip")
    suspend fun logOffTip(): ResponseResult<UserOffInfo>

    /*
    * 账号注销
    * */
    @GET("api/user/set/v2/logOff")
    suspend fun closeAccount(): ResponseResult<Any>
    /*
    * 查询注销
    * */
    @GET("api/user/set/v2/getUserOffInfo")
    suspend fun getUserOffInfo(): ResponseResult<UserOffInfo>
    /*
    * 取消注销
    * */
    @GET("api/user/set/v2/cancelOff")
    suspend fun cancelCloseAccount(): ResponseResult<Any>

    /*
    * 更新密码
    * */
    @POST("api/user/set/modifyPwd")
    suspend fun updatePassword(@Body params: RequestBody): ResponseResult<Any>

    /*
    * 获取服务客服列表
    * */
    @GET("api/user/customer/contactList")
    suspend fun getServiceList(): ResponseResult<List<ServiceInfo>>

    /*
    * 获取钱包资产
    * */
    @GET("api/recharge/user/assets")
    suspend fun getBalance(): ResponseResult<UserWalletInfo>

    /*
    * 获取提现记录分类
    * assetsType 163钻石 166音豆
    * */
    @GET("api/recharge/user/listFlowRecords")
    suspend fun getWalletHistoryList(
        @Query("assetsType") assetsType: Int,
        @Query("filterId") filterId: Int,
        @Query("page") page: Int,
        @Query("size") pageSize: Int
    ): ResponseResult<MutableList<UserWalletHistoryInfo>>

    /*
    * 获取流水记录详情
    * id 记录id
    * */
    @GET("api/recharge/user/details")
    suspend fun getWalletHistoryDetailInfo(@Query("id") id: Int): ResponseResult<MutableList<UserWalletHistoryDetailInfo>>

    /*
    * 充值会话列表
    * type 0:充值页会话 1：个人页会话
    * category 163 钻石, 166 音豆
    * */
    @GET("api/recharge/V2/obtainRechargeList")
    suspend fun getProductList(
        @Query("type") type: Int,
        @Query("category") category: Int
    ): ResponseResult<RechargeInfo>

    /*
    * 获取道具分类
    * */
    @GET("api/user/appProp/categoryList")
    suspend fun getPropTypeList(): ResponseResult<List<PropTypeInfo>>

    /*
    * 获取道具商城
    * propCategoryId 对应道具分类id
    * */
    @POST("api/user/appProp/propPage")
    suspend fun getPropMallInfoList(@Body params: RequestBody): ResponseResult<PropMallInfo<PropInfo>>

    /*
      * 获取我的分类的背包分类和数量
      * */
    @GET("api/user/userProp/specifyExpireProp")
    suspend fun getPropExpireListInfo(): ResponseResult<MutableList<PropTypeInfo>>

    /*
      * 获取我的背包列表
      * */
    @POST("api/user/userProp/myPropPage")
    suspend fun getBackpackInfoList(@Body params: RequestBody): ResponseResult<PropMallInfo<BackpackInfo>>

    /*
    * 获取即将过期列表
    * */
    @POST("api/user/userProp/expirePropPage")
    suspend fun getBackpackExpireInfoList(@Body params: RequestBody): ResponseResult<MutableList<BackpackExpireInfo>>

    /*
    * 模块标签 用户全部标签 UnSortLabel
    * */
    @GET("api/user/labelInfo/userLabel")
    suspend fun getUnSortLabel(): ResponseResult<PersonSvgaInfo>

    /*
    * 会话所属标签 用户更换标签 UnSortLabel
    * LabelIds 标签的id 多个用逗号分割 -1 空
    * */
    @POST("api/user/labelInfo/userSortLabel")
    suspend fun sortLabel(@Body params: RequestBody): ResponseResult<Any>

    /*
     * 购买道具
     * goodsId 道具id
     * */
    @POST("api/user/appProp/buyProp")
    suspend fun buyProp(@Body params: RequestBody): ResponseResult<Any>

    /*
     * 赠送道具
     * goodsId 道具id
     * targetUid
     * type 类型 1 道具 2 礼物
     * */
    @POST("api/user/appProp/sendProp")
    suspend fun giveProp(@Body params: RequestBody): ResponseResult<Any>

    /*
    * 使用取消使用道具
    * propId 道具id
    * isUse 0使用 1取消使用
    *
    * */
    @POST("api/user/userProp/useAndCancelUse")
    suspend fun updatePropStatus(@Body params: RequestBody): ResponseResult<Any>

    /*
    * 通告预告详情页面
    * */
    @GET("api/chat/schedule/detail")
    suspend fun getLivePreview(@Query("targetUid") targetUid: Int): ResponseResult<LivePreviewInfo>

    /*
       * 通告预告 创建
       * */
    @POST("api/chat/schedule/create")
    suspend fun createLivePreview(@Body params: RequestBody): ResponseResult<Any>

    /*
    * 通告预告 删除
    * scheduleId 预告id
    * */
    @POST("api/chat/schedule/delete")
    suspend fun deleteLivePreview(@Body params: RequestBody): ResponseResult<Any>

    /*
   * 通告预告编辑
   * */
    @POST("api/chat/schedule/update")
    suspend fun updateLivePreview(@Body params: RequestBody): ResponseResult<Any>

    /*
   * 开关 通告预告
   * scheduleId 预告id
   * flag true/false开启/关闭
   * */
    @POST("api/chat/schedule/notice/disable")
    suspend fun scheduleNoticeDisable(@Body params: RequestBody): ResponseResult<Any>

    /**
     * 关注预约
     */
    @POST("api/chat/schedule/reserve")
    suspend fun subscribeLivePreview(@Body params: RequestBody): ResponseResult<LivePreviewInfo>

    /**
     * 取消关注预约
     */
    @POST("api/chat/schedule/reserve")
    suspend fun unsubscribeLivePreview(@Body params: RequestBody): ResponseResult<LivePreviewInfo>

    /*
   * 举报家族
   * 1：色情低俗 2：骚扰谩骂语言攻击 3：恶意刷屏 4：抄袭 5：诈骗 6：谩骂真人 7：人身攻击 8：RMF（种族，民族，性别，年龄，地域等）...
   * */
    @POST("api/chat/report/commonReport")
    suspend fun familyReport(@Body params: RequestBody): ResponseResult<Any>

    /*
   * CP申请
   * */
    @GET("api/user/customer/contactList")
    suspend fun cpApply(@Query("targetUid") targetUid: String?): ResponseResult<Any>

    /*
       * CP申离婚
       * */
    @GET("api/user/customer/contactList")
    suspend fun cpApplyBreak(@Query("targetUid") targetUid: String?): ResponseResult<Any>
    /*
     * CP详情
     * */
    @GET("api/user/cp/myCpDetails")
    suspend fun cpDetail(@Query("targetUid") targetUid: String?): ResponseResult<MutableList<CPDetailInfo>>

    /*
       * CP解锁
       * */
    @GET("api/user/customer/contactList")
    suspend fun cpUnlockSeat(@Query("targetUid") targetUid: String?): ResponseResult<Any>

    /*
       * CP强行解锁
       * */
    @GET("api/user/customer/contactList")
    suspend fun cpForceRelease(@Query("targetUid") targetUid: String?): ResponseResult<Any>

    @GET("api/user/customer/contactList")
    suspend fun cpQueenSeat(@Query("targetUid") targetUid: String?): ResponseResult<Any>

    /*
       * CP双方是否同意申请
       * */
    @GET("api/user/cp/getPositionAvailable")
    suspend fun cpAgreeStatus(@Query("targetUid") targetUid: String?): ResponseResult<CPAgreeStatus>

    /*
       * CP申请同意
       * */
    @POST("api/user/cp/auditCp")
    suspend fun cpAgreeApply(@Body params: RequestBody): ResponseResult<Any>

    /*
       * CP双方是否同意离婚
       * */
    @POST("api/user/cp/auditRemoveCp")
    suspend fun cpAgreeBreakUp(@Body params: RequestBody): ResponseResult<Any>

    /*
     * 粉丝团 创建/编辑
     * */
    @POST("api/user/fans/editFansClub")
    suspend fun groupCreate(@Body params: RequestBody): ResponseResult<Any>

    /*
     * 粉丝团详情
     * */
    @GET("api/user/fans/fansClubInfo")
    suspend fun groupDetail(): ResponseResult<FansGroupDetailInfo>

    /*
     * 指定主播的粉丝团详情
     * */
    @GET("api/user/fans/fansClubInfo")
    suspend fun groupDetailFans(@Query("targetUid") targetUid: String?): ResponseResult<FansGroupDetailInfo>

    /*
     * 我加入的粉丝团列表
     * */
    @GET("api/user/fans/myJoinedFansClubList")
    suspend fun groupFansDetail(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): ResponseResult<FansClubListBase>

    /*
     * 粉丝团成员列表
     * */
    @GET("api/user/fans/fansList")
    suspend fun groupFansList(
        @Query("targetUid") targetUid: String?,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): ResponseResult<List<FansListInfo>>

    /*
     * 邀请加入粉丝团
     * */
    @POST("api/user/fans/inviteJoinClub")
    suspend fun groupInvite(@Body params: RequestBody): ResponseResult<Any>

    /*
     * 加入粉丝团
     * */
    @POST("api/user/fans/joinFansClub")
    suspend fun groupJoin(@Body params: RequestBody): ResponseResult<Any>

    /*
     * 退出粉丝团
     * */
    @POST("api/user/fans/leaveFansClub")
    suspend fun groupQuit(@Body params: RequestBody): ResponseResult<Any>

    /**
     * 神秘人预存信息提交
     * targetUid 神秘人id
     * content 提交内容 最多30个字符
     */
    @POST("api/user/mysteryMan/curious")
    suspend fun mysteryManCurious(@Body params: RequestBody): ResponseResult<Any>

    /**
     * 神秘人信息
     */
    @GET("api/user/mysteryMan/detail")
    suspend fun getMysteryManDetail(): ResponseResult<MysteryManDetailInfo>

    /**
     * 查询神秘人解锁提交内容
     * targetUid 神秘人id
     */
    @POST("api/user/mysteryMan/reveal")
    suspend fun mysteryManReveal(@Body params: RequestBody): ResponseResult<Any>

    /**
     * 查询神秘人解锁二维码信息
     */
    @GET("api/user/mysteryMan/purchaseConfig")
    suspend fun getMysteryManPurchaseConfig(): ResponseResult<MysteryManPurchaseConfigInfo>

    /**
     * 刷新神秘人ID
     */
    @POST("api/user/mysteryMan/updateMysteryId")
    suspend fun refreshMysteryId(@Body params: RequestBody): ResponseResult<String>

    /**
     * 购买神秘人
     */
    @POST("api/user/mysteryMan/purchase")
    suspend fun purchaseMysteryMan(@Body params: RequestBody): ResponseResult<Any>

    /*
    * 获取通话费用列表
    * */

    @GET("api/chat/anchor/tariffList")
    suspend fun getCallFeeList(): ResponseResult<List<CallFeeInfo>>


    /*
    *设置 通话费用，封装两种调用情况
    *   第一个参数 audioVideoId 选择音频传52093200   选择视频传52093201
    *   第二个参数 catMapId      视频通话费用id （见getCallFeeList，必传）
    *   第三个参数 memMapId      音频通话费用id（见getCallFeeList，可选）
    * */

    @POST("api/chat/anchor/tariffSet")
    suspend fun setCallFee(@Body params: RequestBody): ResponseResult<Any>

    /*
    *   1. 获取主播任务列表
    *   2. 获取已完成
    * */

    @GET("api/chat/anchor/taskList")
    suspend fun getAnchorTimeTask(): ResponseResult<AnchorTaskBaseInfo>

    /**
     * Returns the same AnchorTaskBaseInfo shape as getAnchorTimeTask and getAnchorPkTask, so one
     * parser can serve all three task lists. Only the path differs, and API_ANCHOR_LIVE_TASK holds
     * the same one.
     */
    @GET("api/chat/anchor/timeTask")
    suspend fun getAnchorLiveTask(): ResponseResult<AnchorTaskBaseInfo>

    /**
     * PK tasks are listed here, but their rewards are claimed through getAnchorPKTaskGet on
     * pkReceive rather than on taskReceive, which the two other task kinds share.
     */
    @GET("api/chat/anchor/pkTaskList")
    suspend fun getAnchorPkTask(): ResponseResult<AnchorTaskBaseInfo>

    /*
   * 1.获取主播任务领取奖励
   * 1.获取主播任务领取奖励
   * 1.获取主播达标奖励领取奖励
   * */

    @POST("api/chat/anchor/taskReceive")
    suspend fun getAnchorTimeTaskGet(@Body params: RequestBody): ResponseResult<Any>

    /**
     * Posts to the same taskReceive path as getAnchorTimeTaskGet, so the two calls differ only in
     * the body the caller builds. A new task kind that reuses this path must carry its own
     * distinguishing fields.
     */
    @POST("api/chat/anchor/taskReceive")
    suspend fun getAnchorLiveTaskGet(@Body params: RequestBody): ResponseResult<Any>

    /**
     * PK task rewards use their own pkReceive path, matching API_ANCHOR_PK_TASK_RECEIVE, while
     * time and live-duration rewards both go to taskReceive.
     */
    @POST("api/chat/anchor/pkReceive")
    suspend fun getAnchorPKTaskGet(@Body params: RequestBody): ResponseResult<Any>

    /*
* 主播数据中心
* yyyy-MM eq: '2023-03'
* */
    @GET("api/chat/anchor/homeCenter/v3")
    suspend fun getAnchorCenterInfo(@Query("dateStr") yearMonth: String?): ResponseResult<AnchorCenterInfo>

    /*
    *  主播日志历史记录
    *  yearMon("2023-03"),
    *  type 1：通话  2：工资  3：提现
    * */

    @GET("api/chat/anchor/liveLogList")
    suspend fun getAnchorLiveHistoryInfo(
        @Query("yearMonth") yearMonth: String?,
        @Query("type") type: Int,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): ResponseResult<AnchorLiveHistoryListInfo>

}

/**
 * Each constant below repeats a literal from an annotation above. Changing one does not retarget
 * the Retrofit method, so a path edit must touch both places. This one is the path of getUserInfo,
 * which takes no arguments.
 */
const val API_MINE_PAGE_USER_INFO = "api/user/userInfo/personalInfo"
/**
 * Both getUserDetailsInfo overloads request this path. The one with targetUid adds ?targetUid=N,
 * and the one without sends the bare path.
 */
const val API_USER_DETAILS_INFO = "api/user/userInfo/personalFullInfo"

/**
 * updateUserRetention posts to this path. Per its comment, attentionType is 0 to unfollow or 1 to
 * follow, and relationType 1, 2 or 3 only applies when attentionType is 1.
 */
const val API_USER_RELATION_STATUS = "api/user/userRelation/followUser"
/**
 * updateUserInfo posts to this path and is typed ResponseResult<String>, unlike most writes here,
 * which are typed Any. A parser or caller change has to keep that string payload.
 */
const val API_EDIT_USER_INFO = "api/user/userInfo/editUserInfo"

//隐私设置
const val API_PRIVACY_SET = "api/user/set/setPrivacy"
//关闭账号二次确认
const val API_USER_LOG_OFF_TIP = "api/user/set/logOffTip"

/**
 * readNewOperation posts here to report that the user is not interested in game or
 * official-account guidance, as its comment says.
 */
const val API_READ_OPERATION = "api/user/set/guideReport"

/**
 * Both getUserBadgeInfoList overloads use this path. The interface comment says that leaving out
 * targetUid returns the logged-in user's badges.
 */
const val API_USER_BADGE = "api/user/vip/vipEmblem"
/**
 * getUserGameInfoList sends the target user as query name uid, not targetUid, even though its
 * Kotlin parameter is called targetUid.
 */
const val API_USER_GAME = "api/game/gameTask/getUserGameMedalList"

// Mine页面展示Svga的设置标签
const val API_MINE_SVGA_TAG = "api/user/labelInfo/userLabel"
/**
 * sortLabel posts here. Per the interface comment, LabelIds is a comma-separated id string, such
 * as "3,7" for labels 3 and 7, and -1 stands for no labels.
 */
const val API_MINE_SORT_SVGA_TAG = "api/user/labelInfo/userSortLabel"

// 钱包相关
const val API_WALLET_BALANCE = "api/recharge/user/assets"
/**
 * getWalletHistoryList sends assetsType, filterId, page and size. For example, (163, 0, 1, 20)
 * requests listFlowRecords?assetsType=163&filterId=0&page=1&size=20.
 */
const val API_WALLET_HISTORY_LIST = "api/recharge/user/listFlowRecords" //钱包流水列表
/**
 * getWalletHistoryDetailInfo takes one record id yet is typed to return a list of
 * UserWalletHistoryDetailInfo, so one record can yield several detail rows.
 */
const val API_WALLET_HISTORY_DETAILS = "api/recharge/user/details" //钱包流水详情

/**
 * blackUser posts the target in its body and is typed Any. The list side is getBlacklist on
 * API_USER_BLACKLIST, paged with page and size.
 */
const val API_BLACK_USER = "api/user/userRelation/blackUser" //加入黑名单

/**
 * checkUserForbid sends the visited user as query uid and is typed ResponseResult<Boolean>. Per
 * its comment, true is the banned-from-broadcasting state.
 */
const val API_CHECK_USER_FORBID = "api/user/userInfo/judgeProhibit"

//女性主播中心信息
const val API_ANCHOR_CENTER_INFO = "api/chat/anchor/homeCenter/v3"

//女性主播中心未认证权益信息
const val API_ANCHOR_CENTER_AUTH_INFO = "api/chat/anchor/unAuthInfo"

//女性主播时间任务
const val API_ANCHOR_TIME_TASK = "api/chat/anchor/taskList"

//女性主播PK任务
const val API_ANCHOR_PK_TASK = "api/chat/anchor/pkTaskList"

//女性主播提交认证
const val API_ANCHOR_SUBMIT_CERTIFICATION = "api/user/anchorAuth/newAuthentication"
/**
 * getAnchorCertificationStatus returns a bare Int. The interface comment maps 0 to pending, 1 to
 * passed and 2 to rejected, so callers branch on those three values.
 */
const val API_ANCHOR_AUTH_STATUS = "api/user/anchorAuth/authStatus"

//获取账号详情认证接口
const val API_ANCHOR_AUTH_DETAIL_INFO = "api/user/anchorAuth/anchorAuthInfo"

//获取主播直播时长任务进度
const val API_ANCHOR_LIVE_TASK= "api/chat/anchor/timeTask"

//主播领取直播时长任务奖励
const val API_ANCHOR_TIME_TASK_RECEIVE= "api/chat/anchor/taskReceive"
//主播领取PK任务奖励
const val API_ANCHOR_PK_TASK_RECEIVE= "api/chat/anchor/pkReceive"
//主播直播日志
const val API_ANCHOR_LIVE_HISTORY= "api/chat/anchor/liveLogList"

//神秘人
//获取价格配置列表
const val API_MYSTERY_MAN_PURCHASE_CONFIG= "api/user/mysteryMan/purchaseConfig"
//购买神秘人权益
const val API_MYSTERY_MAN_PURCHASE= "api/user/mysteryMan/purchase"
//刷新神秘人拟人id
const val API_REFRESH_MYSTERY_ID= "api/user/mysteryMan/updateMysteryId"
//神秘人状态（神秘人拟人id、解锁条件）
const val API_MYSTERY_MAN_DETAIL= "api/user/mysteryMan/detail"
//解锁神秘面纱
const val API_MYSTERY_MAN_REVEAL= "api/user/mysteryMan/reveal"
//更新好奇状态
const val API_MYSTERY_MAN_CURIOUS= "api/user/mysteryMan/curious"


//提交意见反馈
const val API_FEEDBACK= "api/user/feedback/save"
//黑名单列表
const val API_USER_BLACKLIST= "api/user/userRelation/blackList"

//工会
//查询家族主播收益总和
const val API_GET_REWARDS= "api/user/unionmanage/anchorStatisticsRewards"
/**
 * leaveAgency posts the termination. getRewards, on anchorStatisticsRewards, is described in its
 * comment as fetching the period data that the termination needs.
 */
const val API_AGENCY_LEAVE = "api/user/unionTransfer/anchorQuit"

/**
 * searchUnion sends searchKeyword as a nullable query. A null keyword is dropped from the URL
 * instead of being sent empty.
 */
const val API_ANCHOR_SEARCH_UNION = "api/user/unionmanage/searchUnion"

//兑换奖励
const val API_BUY_PROP = "api/user/appProp/buyProp"

//编辑相册

//上传相册图片
const val API_UPLOAD_ALBUM_PICTURE = "api/user/userInfo/uploadAlbumPic"

/**
 * deleteAlbumPic posts here and is typed Any. Uploads go through updateAlbumPicture, which returns
 * the resulting UserPhotoAlbum.
 */
const val API_DEL_ALBUM_PICTURE = "api/user/userInfo/delUserPic"

//CP
const val API_CP_AGREE_STATUS = "api/user/cp/getPositionAvailable"
/**
 * cpAgreeApply posts the answer to a CP request. cpAgreeStatus, a GET on getPositionAvailable,
 * reports both sides' state as CPAgreeStatus.
 */
const val API_CP_AGREE_APPLY = "api/user/cp/auditCp"
/**
 * cpAgreeBreakUp posts here, which is a different path from the auditCp approval path.
 */
const val API_CP_BREAK_UP = "api/user/cp/auditRemoveCp"

/**
 * cpDetail sends targetUid as a nullable string, so a null omits it. It is typed to return a list
 * of CPDetailInfo rather than one object.
 */
const val API_CP_DETAIL = "api/user/cp/myCpDetails"

//分组用户信息
const val API_DETAIL_CALL_DATA= "api/user/userInfo/callDataInfo"

//贡献榜
const val API_GET_CONTRIBUTE_RANK= "api/user/userInfo/contributionRank"

//选择赠送的用户
const val API_FANS_LIST= "api/user/fans/fansList"

//关注/粉丝/好友
const val API_USER_RELATION_FRIENDS= "api/user/userRelation/friendsList"
const val API_USER_RELATION_FOLLOW= "api/user/userRelation/followList"
/**
 * This relation path also fits getUserRelationInfoList, as API_USER_RELATION_FRIENDS does. It is a
 * different endpoint from API_FANS_LIST, which serves fan-club members through groupFansList.
 */
const val API_USER_RELATION_FANS= "api/user/userRelation/fansList"

//最近访客
const val API_USER_RELATION_VISITOR= "api/user/userRelation/visitorlist"

//家族
//搜索家族列表
const val API_FAMILY_SEARCH= "api/user/family/searchFamilyList"
//创建家族
const val API_FAMILY_CREATE= "api/user/family/createFamily"
//更新家族
const val API_FAMILY_UPDATE = "api/user/family/updateFamily"
//家族基本信息（是加入家族，还是审核中，申请信息）
const val API_FAMILY_BASE_INFO= "api/user/fans/inviteJoinClub"
//家族信息审核申请信息
const val API_FAMILY_NEW_MEMBER_LIST = "api/user/family/familyPendingMemberList"
//家族信息管理员审核申请加入家族信息
const val API_FAMILY_NEW_MEMBER_CONTROLLER = "api/user/family/pendingFamilyMember"
//家族信息
const val API_FAMILY_DETAIL_INFO = "api/user/family/familyFullInfo"
//家族成员在线
const val API_FAMILY_MEMBER_ON_LINE = "api/user/family/memberOnline"
//家族成员列表
const val API_FAMILY_MEMBER_ALL = "api/user/family/allMemberList"
//家族成员列表(根据关注)
const val API_FAMILY_MEMBER_LIST = "api/user/family/familyMemberList"
//家族榜单
const val API_FAMILY_DAILY_STAR = "api/user/family/dailyStarList"
//家族榜单top3
const val API_FAMILY_DAILY_STAR_TOP3 = "api/user/family/dailyStarTop3"
//解散家族
const val API_FAMILY_DEL = "api/user/family/disbandFamily"
//删出家族
const val API_FAMILY_USER_REMOVE = "api/user/family/kickOutFamily"
//设置家族管理员
const val API_FAMILY_ADMIN_ADD = "api/user/family/setAdminRole"
//移除家族管理员
const val API_FAMILY_ADMIN_REMOVE = "api/user/family/removeAdminRole"
//获取管理员列表
const val API_FAMILY_ADMIN_LIST = "api/user/family/adminList"
//获取家族管理员，还供加入数量
const val API_FAMILY_ADMIN_SURPLUS = "api/user/family/adminSurplus"
//申请加入家族
const val API_FAMILY_APPLY_JOIN = "api/user/family/joinFamily"
//编辑家族资料
const val API_FAMILY_EDIT_INFO = "api/user/family/familyEditInfo"
//转让族长
const val API_FAMILY_TRANS_OWNER = "api/user/family/shiftPatriarchRole"
//退出家族
const val API_FAMILY_QUIT = "api/user/family/exitFamily"
//家族举报
const val API_FAMILY_REPORT = "api/chat/report/commonReport"

// assets status
const val API_PROP_STATUS = "api/user/userProp/useAndCancelUse"

//礼物橱窗
const val API_USER_GIFT_INFO ="api/user/gift/myGift"

// Fans Club
const val API_FANS_CLUB_INFO = "api/user/fans/fansClubInfo"
/**
 * groupJoin posts the join request, and groupQuit posts to the next path to leave a club.
 */
const val API_FANS_CLUB_JOIN = "api/user/fans/joinFansClub"
/**
 * groupQuit posts the leave request and is typed Any.
 */
const val API_FANS_CLUB_QUIT = "api/user/fans/leaveFansClub"
/**
 * Per its comment, groupCreate handles both creating and editing a fan club, so one body format
 * covers both cases.
 */
const val API_FANS_CLUB_EDIT = "api/user/fans/editFansClub"
/**
 * This path is the same string as API_FAMILY_BASE_INFO. groupInvite POSTs to it while
 * getFamilyBaseInfo GETs it, so only the HTTP method tells the two calls apart.
 */
const val API_FANS_CLUB_INVITE = "api/user/fans/inviteJoinClub"
/**
 * groupFansDetail pages with query names pageNo and pageSize, unlike the page and size names used
 * by the relation, wallet and family lists.
 */
const val API_FANS_CLUB_LIST = "api/user/fans/myJoinedFansClubList"

// Mine - Setting
const val API_BINDING_PHONE = "api/user/set/singleStepBindPhone"
/**
 * bindingPhoneWithPassword and updatePhone both post to this path, so their bodies alone separate
 * binding a phone from changing it. singleStepBindPhone is the separate path for accounts with no
 * prior account.
 */
const val API_BINDING_PHONE_WITH_PASSWORD = "api/user/set/bindPhoneNumber"
/**
 * verifyPassword checks a password under the sms route, unlike setOrChangePassword and
 * updatePassword, which live under api/user/set.
 */
const val API_VERIFY_PASSWORD = "api/user/sms/checkVerifyPassword"

/**
 * bindThird posts type and bindingToken. Per the interface comment, type picks the third-party
 * provider.
 */
const val API_BIND_THIRD = "api/user/set/bindThirdParty"

const val API_CLOSE_ACCOUNT = "api/user/set/logOff"
/**
 * closeAccount sends a bare GET with no parameters to this v2 path. logOffTip and getUserOffInfo
 * both return UserOffInfo and give the screen its text and state.
 */
const val API_CLOSE_ACCOUNT_NEW = "api/user/set/v2/logOff"
/**
 * cancelCloseAccount is a bare GET and is typed Any.
 */
const val API_CLOSE_ACCOUNT_CANCEL = "api/user/set/v2/cancelOff"
/**
 * getUserOffInfo is the query side of the v2 log-off flow.
 */
const val API_USER_OFF_INFO = "api/user/set/v2/getUserOffInfo"

/**
 * giveProp posts goodsId, targetUid and type. Per its comment, type 1 sends a prop and type 2 a
 * gift.
 */
const val API_GIVE_PROP = "api/user/appProp/sendProp"

//COD视频通话设置价格
const val API_CALL_FEE_LIST = "api/chat/anchor/tariffList"
/**
 * Per the setCallFee comment, catMapId is required and memMapId is optional, and both ids must
 * come from the entries returned by getCallFeeList.
 */
const val API_CALL_SET_FEE = "api/chat/anchor/tariffSet"

// Mine - Backpack
const val API_BACKPACK = "api/user/userProp/myPropPage"
/**
 * getBackpackExpireInfoList posts here and gets a plain list of BackpackExpireInfo, not the
 * PropMallInfo page wrapper that getBackpackInfoList gets.
 */
const val API_BACKPACK_EXPIRE = "api/user/userProp/expirePropPage"
/**
 * getPropExpireListInfo reuses PropTypeInfo, the same type the shop category list returns, to
 * report backpack categories with their counts.
 */
const val API_PROP_EXPIRE_LIST_INFO = "api/user/userProp/specifyExpireProp"

// Mine - Prop Mall
const val API_PROP_MALL_TYPE_LIST = "api/user/appProp/categoryList"
/**
 * getPropMallInfoList posts propCategoryId, taken from a PropTypeInfo, and gets
 * PropMallInfo<PropInfo>. The backpack page uses the same wrapper with BackpackInfo items.
 */
const val API_PROP_MALL = "api/user/appProp/propPage"

/**
 * getServiceList GETs this path with no arguments and receives a list of ServiceInfo.
 */
const val API_SERVICE_LIST = "api/user/customer/contactList"

//预告信息
const val API_CREATE_LIVE_PREVIEW = "api/chat/schedule/create"

/**
 * updateLivePreview posts an edited schedule. Creation and deletion use the create and delete
 * paths next to it.
 */
const val API_UPDATE_LIVE_PREVIEW = "api/chat/schedule/update"

/**
 * getLivePreview requests a schedule by targetUid and returns a LivePreviewInfo, the same type the
 * reserve calls return.
 */
const val API_INFO_LIVE_PREVIEW = "api/chat/schedule/detail"

/**
 * subscribeLivePreview and unsubscribeLivePreview post to this same path and both return
 * LivePreviewInfo, so only the body tells reserving from cancelling.
 */
const val API_SUBSCRIBE_LIVE_PREVIEW = "api/chat/schedule/reserve"
/**
 * This equals API_SUBSCRIBE_LIVE_PREVIEW. Changing one without the other would split two calls
 * that now share one path.
 */
const val API_UNSUBSCRIBE_LIVE_PREVIEW = "api/chat/schedule/reserve"
/**
 * scheduleNoticeDisable posts scheduleId with a flag. Per its comment, true turns the schedule
 * notice on and false turns it off.
 */
const val API_SCHEDULE_NOTICE_LIVE_PREVIEW = "api/chat/schedule/notice/disable"

/**
 * deleteLivePreview posts the scheduleId of the schedule to remove.
 */
const val API_DELETE_LIVE_PREVIEW = "api/chat/schedule/delete"

/**
 * reportUser and familyReport both post to this path, which is also the value of
 * API_FAMILY_REPORT, so the body alone says what is being reported.
 */
const val API_REPORT_USER = "api/chat/report/commonReport"

/**
 * getProductList sends type, 0 for the recharge page or 1 for the personal page, and category, 163
 * or 166, as described in its comment. It returns a single RechargeInfo.
 */
const val API_RECHARGE_PRODUCT_LIST = "api/recharge/V2/obtainRechargeList"
