/*
 * Models one entry of the live-room list and the room the user is entering. As a MultiItemEntity,
 * getItemType tells a multi-type list adapter which layout to use for the entry. fromEnterInfo
 * fills the same object from EnterRoomParams, so one class serves both the list row and the room
 * being joined. Implementing Serializable lets instances be serialized whole.
 */
package com.valsafen.network.business.entity.main

import com.valsafen.common.model.EnterRoomParams
import com.valsafen.common.model.UserShine
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * 直播间列表信息
 */

class LiveRoom:MultiItemEntity,Serializable {
    //国家国旗
    var nationFlag: String? = null
    var bannerList: List<MainBanner>? = null
    var label: String? = null
    var uid: Int = 0
    /**
     * Starts false; in this class only fromEnterInfo sets it, always to true.
     */
    var isSelected: Boolean = false
    var zegoPlayCdnUrl: String? = null
    var title: String? = null
    var avatar: String? = null
    var background: String? = null
    var audienceNum: Int = 0
    var roomId: Int = 0
    var themeType: String = ""
    var streamId: String? = null
    var heatNum: Int = 0
    var boolLive: Boolean = false
    var boolHot: Boolean = false
    var partyRoomMicType: Int = 0
    var from: String = ""
    var reEnter: Boolean = false
    var labelIcon: String? = null
    var identityType = 2
    var roomType: Int = 0 // 直播间房间类型
    var labelFlag: String? = null
    var micAvatarList: List<String>? = null
    var password: String? = null
    var nickName: String? = null
    var isMaintain: Int=0
    var roomBombType: String? = null
    var hasRedPacket: Int = 0
    var zegoToken: String? = null
    var userShineVo: UserShine? = null
    var passwordStatus: Int = 0
    var vipRoomFrame: String? = null
    var voiceVideoType = 0
    var isTopThree = 0
    var roomFrame: String? = null//房间框
    var roomHotFrame: String? = null//房间热框
    var liveLabel: String? = null
    var onPlayMusic: Int = 0 //是否在放歌曲

    /**
     * Overwrites only the listed fields in place and leaves the rest, such as title or heatNum,
     * unchanged. It returns this, so a call like LiveRoom().fromEnterInfo(params) builds and fills
     * an instance in one expression.
     */
    fun fromEnterInfo(roomParams: EnterRoomParams):LiveRoom{
        this.avatar = roomParams.avatar
        this.streamId = roomParams.streamId
        this.uid = roomParams.hostUserId
        this.roomId = roomParams.roomId
        this.zegoPlayCdnUrl = roomParams.zegoPlayCdnUrl
        this.zegoToken = roomParams.zegoToken
        this.from = roomParams.from
        this.identityType = roomParams.identityType
        this.roomType = roomParams.type
        this.reEnter = roomParams.reEnter
        this.isSelected = true
        this.password = roomParams.password
        this.isMaintain = roomParams.isMaintain
        this.voiceVideoType = roomParams.voiceVideoType
        return this
    }

    /**
     * The checks run in order, so a non-empty bannerList wins over boolLive. A list of one banner
     * with boolLive true gives TYPE_BANNER (3). A null or empty list with boolLive false gives
     * TYPE_NO_LIVING (2).
     */
    override fun getItemType(): Int {
        return when {
            !bannerList.isNullOrEmpty() -> {
                TYPE_BANNER
            }
            boolLive -> {
                TYPE_LIVING
            }
            else -> {
                TYPE_NO_LIVING
            }
        }
    }
}
