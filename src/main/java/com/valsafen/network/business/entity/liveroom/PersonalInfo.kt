/*
 * Extends User with counts, level icons, stream details and yes/no flags that describe a person in
 * a live room. It holds no logic, only mutable or read-only fields. A Gson annotation maps two
 * JSON keys onto one property.
 */
package com.valsafen.network.business.entity.liveroom

import com.valsafen.network.business.entity.User
import com.valsafen.network.business.entity.mine.FamilyDetailInfo
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PersonalInfo : User(), Serializable {
    var goldCoinNum = 0
    var fansNum = 0                         // 关注我的人数
    var followNum = 0                       // 我关注的人数
    var zegoPlayCdnUrl: String? = null   // 即构CDN播放地址
    var zegoToken: String? = null       // 即构Token
    var streamId: String? = null
    var isSeiyuu: Int? = null
    var familyInfo: FamilyDetailInfo? = null // 家族信息
    var lightenNum = 0                      // 被点亮数
    /**
     * Starts as an empty string rather than null, unlike most text fields here.
     */
    var roomRank: String = ""
    var charmTagUrl: String? = null             // 魅力值图标url
    var charmValue = 0                          // 魅力值
    var charmMax = 0                            // 魅力值最大值
    var charmLevel = 0                          // 魅力值等级
    var wealthTagUrl: String? = null            // 财富值图标url
    var wealthDanTagUrl: String? = null         // 财富等级图标url、
    var charmDanTagUrl: String? = null          // 魅力等级图标
    var wealthDanBackgroundUrl: String? = null  // 财富等级底图url
    var charmDanBackgroundUrl: String? = null   // 魅力等级卡片底图url
    var wealthValue = 0                         // 财富值
    var wealthMax = 0                           // 财富值最大值
    var nationFlag: String = ""
    /**
     * Declared val, so Kotlin code can never change it after construction; it always starts as
     * true.
     */
    val inviteMic: Boolean = true
    val inTheRoom: Boolean = true
    var micSeatInfo: MicSeatInfo? = null
    var boolHaveCP = false
    var userLabels: List<String>? = null        // 用户标签展示
    var roomId = 0                              // 房间id
    var giftWallGiftNum = 0                     // 礼物墙礼物数
    var cardUrl: String? = null                 // 个人卡片url
    var headFrameUrl: String? = null
    var vipLevelPic: String? = null             // 会员等级图标
    var unionAdminUrl: String? = null
    /**
     * Typed Any?, so any reader must check and cast the value before use.
     */
    var halfInfo: Any? = null                   // 半面资料bean
    /**
     * The private setter on this and the following similar fields means only this class can assign
     * them from Kotlin; outside code can only read them.
     */
    var agentLabelText: String? = null
        private set
    var boolTargetIsAnchor: Boolean = false
        private set
    var officialLabel: String? = null
        private set
    var role: Int = 0
        private set
    var rechargeAgentLabel: String? = null
        private set
    var boolLive: Boolean = false
    var boolCp: Boolean = false
    var boolFans: Boolean = false
    var boolFavorite: Boolean = false
    var boolRoomAnchor: Boolean = false
    var boolMuzzled: Boolean = false

    /**
     * Gson fills this from either the hideIncome or the boolHideIncome JSON key; if both appear,
     * the last one read wins.
     */
    @SerializedName(value = "hideIncome", alternate = ["boolHideIncome"])
    var boolHideIncome: Boolean? = null
    /**
     * These nullable Booleans stay null unless set, letting callers tell an absent setting from
     * false.
     */
    var boolHiddenFans: Boolean? = null
    var boolHiddenFollow: Boolean? = null
    var boolAllowChat: Boolean? = null
    var boolAllowFollow: Boolean? = null
    var rechargeAgentUrl: String? = null
        private set
}
