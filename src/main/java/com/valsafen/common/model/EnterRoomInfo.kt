/*
 * Holds what a room shows when a user enters: name, avatar, prop images, and optional
 * mystery-person details.
 */
package com.valsafen.common.model

data class EnterRoomInfo(
    val nickName: String,
    val avatar: String,
    val propDynamicImage: String?,
    val propEntryCoverImage: String?,
    val avatarCp : String?=null,
    var tourist : Int? = 0,
    val uid: Int = 0, // 本人id
    val isMysteryPerson: Boolean = false, //是否神秘人
    val mysteryPersonId: String? = null, //神秘人账号id
    var mysteryManSimpleInfo: MysteryManSimpleInfo? = null,//神秘人简要信息
)
