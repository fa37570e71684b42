package com.valsafen.network.business.service

/**
 * Short profile for the Mine page. API_USER_DETAILS_INFO below returns the full profile.
 */
const val API_MINE_PAGE_USER_INFO = "api/user/userInfo/personalInfo"
const val API_USER_DETAILS_INFO = "api/user/userInfo/personalFullInfo"

const val API_USER_RELATION_STATUS = "api/user/userRelation/followUser"
const val API_EDIT_USER_INFO = "api/user/userInfo/editUserInfo"

//隐私设置
const val API_PRIVACY_SET = "api/user/set/setPrivacy"
//关闭账号二次确认
const val API_USER_LOG_OFF_TIP = "api/user/set/logOffTip"

const val API_READ_OPERATION = "api/user/set/guideReport"

const val API_USER_BADGE = "api/user/vip/vipEmblem"
const val API_USER_GAME = "api/game/gameTask/getUserGameMedalList"

// Mine页面展示Svga的设置标签
const val API_MINE_SVGA_TAG = "api/user/labelInfo/userLabel"
/**
 * Sorted variant of the label list above.
 */
const val API_MINE_SORT_SVGA_TAG = "api/user/labelInfo/userSortLabel"

// 钱包相关
const val API_WALLET_BALANCE = "api/recharge/user/assets"
const val API_WALLET_HISTORY_LIST = "api/recharge/user/listFlowRecords" //钱包流水列表
const val API_WALLET_HISTORY_DETAILS = "api/recharge/user/details" //钱包流水详情

const val API_BLACK_USER = "api/user/userRelation/blackUser" //加入黑名单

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
const val API_AGENCY_LEAVE = "api/user/unionTransfer/anchorQuit"

const val API_ANCHOR_SEARCH_UNION = "api/user/unionmanage/searchUnion"

//兑换奖励
const val API_BUY_PROP = "api/user/appProp/buyProp"

//编辑相册

//上传相册图片
const val API_UPLOAD_ALBUM_PICTURE = "api/user/userInfo/uploadAlbumPic"

/**
 * Deletes an album picture. The upload path above is its counterpart.
 */
const val API_DEL_ALBUM_PICTURE = "api/user/userInfo/delUserPic"

//CP
const val API_CP_AGREE_STATUS = "api/user/cp/getPositionAvailable"
/**
 * Both CP actions go through audit endpoints: this one for pairing, the next one for a break-up.
 */
const val API_CP_AGREE_APPLY = "api/user/cp/auditCp"
const val API_CP_BREAK_UP = "api/user/cp/auditRemoveCp"

const val API_CP_DETAIL = "api/user/cp/myCpDetails"

//分组用户信息
const val API_DETAIL_CALL_DATA= "api/user/userInfo/callDataInfo"

//贡献榜
const val API_GET_CONTRIBUTE_RANK= "api/user/userInfo/contributionRank"

//选择赠送的用户
const val API_FANS_LIST= "api/user/fans/fansList"

//关注/粉丝/好友
const val API_USER_RELATION_FRIENDS= "api/user/userRelation/friendsList"
/**
 * Follow and fan lists come from userRelation. That is a different path from API_FANS_LIST under
 * api/user/fans.
 */
const val API_USER_RELATION_FOLLOW= "api/user/userRelation/followList"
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
const val API_FANS_CLUB_JOIN = "api/user/fans/joinFansClub"
const val API_FANS_CLUB_QUIT = "api/user/fans/leaveFansClub"
const val API_FANS_CLUB_EDIT = "api/user/fans/editFansClub"
/**
 * This is the same path as API_FAMILY_BASE_INFO. The two constants are separate, so editing one
 * leaves the other unchanged.
 */
const val API_FANS_CLUB_INVITE = "api/user/fans/inviteJoinClub"
const val API_FANS_CLUB_LIST = "api/user/fans/myJoinedFansClubList"

// Mine - Setting
const val API_BINDING_PHONE = "api/user/set/singleStepBindPhone"
/**
 * Password-based phone bind, separate from the single-step bind above.
 */
const val API_BINDING_PHONE_WITH_PASSWORD = "api/user/set/bindPhoneNumber"
const val API_VERIFY_PASSWORD = "api/user/sms/checkVerifyPassword"

const val API_BIND_THIRD = "api/user/set/bindThirdParty"

const val API_CLOSE_ACCOUNT = "api/user/set/logOff"
/**
 * Account closing here is v2, while API_CLOSE_ACCOUNT above keeps the unversioned path. Cancel and
 * status lookups exist only as v2.
 */
const val API_CLOSE_ACCOUNT_NEW = "api/user/set/v2/logOff"
const val API_CLOSE_ACCOUNT_CANCEL = "api/user/set/v2/cancelOff"
const val API_USER_OFF_INFO = "api/user/set/v2/getUserOffInfo"

const val API_GIVE_PROP = "api/user/appProp/sendProp"

//COD视频通话设置价格
const val API_CALL_FEE_LIST = "api/chat/anchor/tariffList"
/**
 * Set counterpart of API_CALL_FEE_LIST. Both sit under chat/anchor.
 */
const val API_CALL_SET_FEE = "api/chat/anchor/tariffSet"

// Mine - Backpack
const val API_BACKPACK = "api/user/userProp/myPropPage"
/**
 * Expired props have their own paged list. API_PROP_EXPIRE_LIST_INFO targets specific expiring
 * props.
 */
const val API_BACKPACK_EXPIRE = "api/user/userProp/expirePropPage"
const val API_PROP_EXPIRE_LIST_INFO = "api/user/userProp/specifyExpireProp"

// Mine - Prop Mall
const val API_PROP_MALL_TYPE_LIST = "api/user/appProp/categoryList"
const val API_PROP_MALL = "api/user/appProp/propPage"

const val API_SERVICE_LIST = "api/user/customer/contactList"

//预告信息
const val API_CREATE_LIVE_PREVIEW = "api/chat/schedule/create"

const val API_UPDATE_LIVE_PREVIEW = "api/chat/schedule/update"

const val API_INFO_LIVE_PREVIEW = "api/chat/schedule/detail"

const val API_SUBSCRIBE_LIVE_PREVIEW = "api/chat/schedule/reserve"
/**
 * This is the same path as API_SUBSCRIBE_LIVE_PREVIEW, so the URL alone does not tell subscribe
 * from unsubscribe.
 */
const val API_UNSUBSCRIBE_LIVE_PREVIEW = "api/chat/schedule/reserve"
const val API_SCHEDULE_NOTICE_LIVE_PREVIEW = "api/chat/schedule/notice/disable"

const val API_DELETE_LIVE_PREVIEW = "api/chat/schedule/delete"

/**
 * This is the same path as API_FAMILY_REPORT, so user and family reports go to one endpoint.
 */
const val API_REPORT_USER = "api/chat/report/commonReport"

/**
 * The path uses an upper-case V2, unlike the lower-case v2 paths above. URL paths are
 * case-sensitive, so keep it as written.
 */
const val API_RECHARGE_PRODUCT_LIST = "api/recharge/V2/obtainRechargeList"
