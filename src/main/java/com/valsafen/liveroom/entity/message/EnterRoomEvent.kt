/*
 * Carries the display data for one user entering a room as a BaseNoticeMessage subclass, with
 * separate flags for new users, tourists and mystery people.
 */
package com.valsafen.liveroom.entity.message

import com.valsafen.common.model.MysteryManSimpleInfo

/**
 * Only boolCpEntry can change after construction; an omitted tourist becomes 0, isMysteryPerson
 * false, and fansTagBgUrl and mysteryPersonId null, but mysteryManSimpleInfo must always be
 * passed, even as null.
 */
data class EnterRoomEvent(
    val nickName: String,  //昵称
    val userNum: Int,
    val levelIcon: String,
    val avatar: String,
    val propDynamicImage: String?,
    val boolNew: Boolean,  //新用户标识
    val soundPath: String?,
    val propEntryCoverImage: String?,
    val headFrameUrl: String,
    val vipLevelPic: String?,
    val svgaConfig: String?,
    var boolCpEntry: Boolean,
    val selfAvatar: String,
    val halfAvatar: String,
    val fansTagUrl: String,
    val fansClubName: String,
    val fansTagBgUrl: String? = null,
    val tourist: Int? = 0,
    val isMysteryPerson:Boolean = false,//是否是神秘人
    val mysteryPersonId:String? = null,
    val mysteryManSimpleInfo: MysteryManSimpleInfo?
) : BaseNoticeMessage()
