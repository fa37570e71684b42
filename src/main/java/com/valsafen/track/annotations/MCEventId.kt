package com.valsafen.track.annotations

/* -------------------- below for main page -------------------- */

/**
 * 首页曝光，当进入首页获得回到首页
 */
const val MC_TRACK_EVENT_HOME_PAGE_EXPOSURE = "Homepage_Exposure"

/**
 * 首页点击
 */
const val MC_TRACK_EVENT_HOME_PAGE_CLICK = "Homepage_Click"

/**
 * 首页banner点击
 */
const val MC_TRACK_EVENT_HOME_PAGE_BANNER_CLICK = "Homepage_Banner_Click"

/**
 * 首页房间点击
 */
const val MC_TRACK_EVENT_HOME_PAGE_ROOM_CLICK = "Homepage_Room_Click"

/**
 * 进入房间
 */
const val MC_TRACK_EVENT_ROOM_EXPOSURE = "Room_Exposure"

/**
 * 房间操作
 */
const val MC_TRACK_EVENT_ROOM_OPERATION = "Room_Operation"

/**
 * 进入直播间的时间段
 */
const val MC_TRACK_EVENT_ROOM_TIME_PERIOD = "Room_Time_Period"

/**
 * 房间管理
 */
const val MC_TRACK_EVENT_ROOM_USER_MANAGE = "Room_User_Manage"

/**
 * 关注、粉丝等数量
 */
const val MC_TRACK_EVENT_RELATION_COUNT = "Relation_Count"

/* ------------------- above for main page ---------------------- */




/* ----------------------- below for other page ----------------- */

/**
 * Livetab页曝光
 */
const val MC_TRACK_EVENT_LIVE_TAB_EXPOSURE = "Livetab_Exposure"

/**
 * Livetab进出直播间情况
 */
const val MC_TRACK_EVENT_LIVE_TAB_RESULT = "Livetab_Result"

/**
 * Livetab操作
 */
const val MC_TRACK_EVENT_LIVE_TAB_OPERATION = "Livetab_Operation"

/**
 * 进入ProfileSetting页面操作
 */
const val MC_TRACK_EVENT_ME_PAGE_OPERATION = "MePage_Operation"

/**
 * 进入Set Profile操作
 */
const val MC_TRACK_EVENT_SET_PROFILE_EXPOSURE = "SetProfile_Exposure"

/**
 * Profile Edit页面操作
 */
const val MC_TRACK_EVENT_PROFILE_EDIT_OPERATION = "ProfileEdit_Operation"

/**
 * Privacy Setting页曝光
 */
const val MC_TRACK_EVENT_PRIVACY_SETTING_EXPOSURE = "Privacy_Setting_Exposure"

/**
 * Privacy Setting 操作
 */
const val MC_TRACK_EVENT_PRIVACY_SETTING_OPERATION = "Privacy_Setting_Operation"

/**
 * Other's Profile 页面曝光
 */
const val MC_TRACK_EVENT_PROFILE_OTHER_EXPOSURE = "ProfileOther_Exposure"

/**
 * Other's Profile 上的操作
 */
const val MC_TRACK_EVENT_PROFILE_OTHER_OPERATION = "ProfileOther_Operation"

/**
 * Chatlist页操作
 */
const val MC_TRACK_EVENT_CHAT_LIST_OPERATION = "Chatlist_Operation"

/**
 * Chatting页点击类型
 */
const val MC_TRACK_EVENT_CHATTING_TYPE = "Chatting_Type"

/**
 * Chatting From
 */
const val MC_TRACK_EVENT_CHATTING_FROM = "Chatting_From"

/**
 * Chatting 页操作
 */
const val MC_TRACK_EVENT_CHATTING_OPERATION = "Chatting_Operation"

/**
 * Share Sms
 */
const val MC_TRACK_EVENT_SHARE_SMS = "Share_Sms"

/**
 * Share From Sms
 */
const val MC_TRACK_EVENT_SHARE_FROM_SMS = "Share_From_Sms"

/**
 * Send Gift 点击
 */
const val MC_TRACK_EVENT_GIFT_CLICK = "Gift_Click"

/**
 * Send Gift 结果
 */
const val MC_TRACK_EVENT_GIFT_RESULT = "Gift_result"

/**
 * Send Gift Popup页操作
 */
const val MC_TRACK_EVENT_GIFT_SEND_TYPE = "Gift_Send_type"

/**
 * Push Live点击消息类型
 */
const val MC_TRACK_EVENT_PUSH_LIVE_CLICK = "Push_Live_Click"

/**
 * Push Live消息曝光
 */
const val MC_TRACK_EVENT_PUSH_LIVE_EXPOSURE = "Push_Live_Exposure"

/**
 * 自己开播数量
 */
const val MC_TRACK_EVENT_LIVING_COUNT = "Living_Count"

/**
 * 自己开播各种操作
 */
const val MC_TRACK_EVENT_LIVING_OPERATION = "Living_Operation"

/**
 * 直播间内部管理员设置
 */
const val MC_TRACK_EVENT_LIVING_USER_MANAGE = "Living_User_Manage"

/**
 * 登录页面曝光
 */
const val MC_TRACK_EVENT_LOGIN_EXPOSURE = "Login_Exposure"

/**
 * 登录页面操作
 */
const val MC_TRACK_EVENT_LOGIN_OPERATION = "Login_Operation"

/**
 * 登录结果
 */
const val MC_TRACK_EVENT_LOGIN_RESULT = "Login_Result"

/**
 * 钻石支付弹出页点击
 */
const val MC_TRACK_EVENT_DIAMOND_POPUP_CLICK = "Diamond_Popup_Click"

/**
 * 钻石支付弹出页结果
 */
const val MC_TRACK_EVENT_DIAMOND_POPUP_RESULT = "Diamond_Popup_Result"

/**
 * 钻石支付弹出页曝光
 */
const val MC_TRACK_EVENT_DIAMOND_POPUP_EXPOSURE = "Diamond_Popup_Exposure"

/**
 *钻石页面点击
 */
const val MC_TRACK_EVENT_DIAMOND_PAGE_CLICK = "Diamond_Page_Click"

/**
 *钻石页面结果
 */
const val MC_TRACK_EVENT_DIAMOND_PAGE_RESULT = "Diamond_Page_Result"

/**
 * 钻石页面曝光
 */
const val MC_TRACK_EVENT_DIAMOND_PAGE_EXPOSURE = "Diamond_Page_Exposure"

/**
 * 搜索关键字
 */
const val MC_TRACK_EVENT_SEARCH_KEYWORDS = "Search_Keywords"

/**
 * 搜索点击
 */
const val MC_TRACK_EVENT_SEARCH_CLICK = "Search_Click"

/**
 * 搜索结果
 */
const val MC_TRACK_EVENT_SEARCH_RESULT = "Search_Result"

/**
 * 背包弹出页操作
 */
const val MC_TRACK_EVENT_BAG_PAGE_OPERATION = "BagPage_Operation"

/**
 * 送礼发出弹出页曝光
 */
const val MC_TRACK_EVENT_SEND_POPUP_EXPOSURE = "Send_Popup_Exposure"

/**
 * 送礼弹出页操作
 */
const val MC_TRACK_EVENT_SEND_POPUP_OPERATION = "Send_Popup_Operation"

/**
 * 送礼结果
 */
const val MC_TRACK_EVENT_SEND_POPUP_RESULT = "Send_Popup_Result"

/**
 * 礼物展示
 */
const val MC_TRACK_EVENT_GIFT_EXPOSURE = "Gift_Exposure"

/**
* 排行榜操作
*/
const val MC_TRACK_EVENT_RANK_OPERATION = "Rank_Operation"

/**
 * 隐藏弹窗展示
 */
const val MC_TRACK_EVENT_HIDE_POP_EXPOSURE = "Hide_Pop_Exposure"

/**
 * 隐藏弹窗操作
 */
const val MC_TRACK_EVENT_HIDE_POP_OPERATION = "Hide_Pop_Operation"

/**
 * 置顶弹窗展示
 */
const val MC_TRACK_EVENT_TOP_POP_EX = "Topping_Pop_Exposure"

/**
 * 置顶弹窗操作
 */
const val MC_TRACK_EVENT_TOP_POP_OP = "Topping_Pop_Operation"

/**
 * 置顶弹窗结果
 */
const val MC_TRACK_EVENT_TOP_POP_RESULT = "Topping_Pop_Result"

/**
 * 首页曝光
 */
const val MC_TRACK_EVENT_FIRST_PAGE_EXPOSURE = "FirstPage_Exposure"

/**
 * 连麦数据，包括点击、展示和数量
 */
const val MC_TRACK_EVENT_PK_OPERATION = "PK_Operation"

/**
 * 连麦结果，包括成功、随机PK、拒绝、超时
 */
const val MC_TRACK_EVENT_PK_OPERATION_RESULT = "PK_Result"

/**
 * 连麦从直播间消息进入
 */
const val MC_TRACK_EVENT_PK_LIVE_MESSAGE = "Live_Message"

/**
 * 连麦从直播间评论
 */
const val MC_TRACK_EVENT_PK_LIVE_CHAT = "Live_Comment"

/**
 * 更新弹窗展示
 */
const val MC_TRACK_EVENT_POP_UPDATE_EXPOSURE = "Pop_Update_Exposure"

/**
 * 更新弹窗操作
 */
const val MC_TRACK_EVENT_POP_UPDATE_OPERATION = "Pop_Update_Operation"

/**
 * 关闭弹窗展示
 */
const val MC_TRACK_EVENT_POP_CLOSE_EXPOSURE = "Pop_Close_Exposure"

/**
 * 关闭弹窗结果
 */
const val MC_TRACK_EVENT_POP_CLOSE_RESULT = "Pop_Close_Result"

/**
 * 排行榜曝光
 */
const val MC_TRACK_EVENT_RANK_EXPOSURE = "Rank_Exposure"

/**
 * 排行榜顶部栏点击
 */
const val MC_TRACK_EVENT_RANK_TAB_CLICK = "Rank_Tab_Click"

/**
 * store页面曝光
 */
const val MC_TRACK_EVENT_SHOP_PAGE_EXPOSURE = "ShopPage_Exposure"

/**
 * store页面操作
 */
const val MC_TRACK_EVENT_SHOP_PAGE_OPERATION = "ShopPage_Operation"

/**
* store弹出页操作
 */
const val MC_TRACK_EVENT_SHOP_PAGE_POPUP_OPERATION = "ShopPage_Popup_Operation"

/**
 * store弹出页结果
 */
const val MC_TRACK_EVENT_SHOP_PAGE_POPUP_RESULT = "ShopPage_Popup_Result"

/**
 * store弹出页曝光
 */
const val MC_TRACK_EVENT_SHOP_PAGE_POPUP_EXPOSURE = "ShopPage_Popup_Exposure"

/* ---------------------- above for other page ---------------- */
