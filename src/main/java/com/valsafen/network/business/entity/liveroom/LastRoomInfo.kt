/*
 * Holds one live room's data; var fields can be reassigned after construction, and every
 * constructor field takes part in equals, hashCode and copy.
 */
package com.valsafen.network.business.entity.liveroom

import com.valsafen.common.model.MysteryManSimpleInfo
import com.valsafen.network.business.entity.chatroom.ThemeModel

/**
 * Mutating a var field changes hashCode, so an instance used as a map key or set element must not
 * be changed there.
 */
data class LastRoomInfo(
    val roomId: String,
    val title: String,
    val background: String?,
    var labelId: Int,
    val multiBackground: String?,
    val streamId: String?,
    val canBeUse: Boolean,
    val beautyKey: String,
    val lastStickerVo: TextStickerModel?,
    val announcement: String?,
    var canChatroom: Boolean = false,
    var purchase: Boolean = false,
    var amount: Int,
    var isMaintain: Int,
    val wealthLevel: String,
    var boolMyRoom: Boolean = false,
    //背景图切换限制时间
    val switchBackgroundTimeout: Long = 0,
    var themeInfos: List<ThemeModel>,
    var partyRoomMicType: Int,
    var mysteryManSimpleInfo: MysteryManSimpleInfo? = null,
    var voiceVideoType: Int,
    var agoraGreyAnchor: Int,
    var micStyleId: Int,
)
