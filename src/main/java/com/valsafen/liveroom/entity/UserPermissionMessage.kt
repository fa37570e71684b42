package com.valsafen.liveroom.entity

/**
 * The type User permission message.
 *
 * @property uid the uid
 * @property nickName the nick name
 * @property type the type
 * @property seatId the seat id
 * @property switchStatus the switch status
 * @property operateUid 操作人id
 * @property operateName 操作人昵称
 * @property operateUserIdentity 操作人身份
 */
data class UserPermissionMessage(
    val uid: Int,
    val nickName: String,
    val type: Int,
    val seatId: Int,
    val switchStatus: Boolean,
    val operateUid: Int,
    val operateName: String,
    val operateUserIdentity: Int,
) : BaseRoomMessage()
