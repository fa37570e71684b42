package com.valsafen.liveroom.entity

import com.valsafen.network.business.entity.chatroom.SeatVoteInfo

/**
 * The type User up mic message.
 *
 * @property seatId the seat id
 * @property seatStatus the seat status
 * @property uid the uid
 * @property avatar the avatar
 * @property nickName the nick name
 * @property userIdentity the user identity
 * @property headWear the head wear
 * @property musicPermission the music permission
 * @property speech the speech
 * @property mic the mic
 * @property seatVoteInfoVo the seat vote info vo
 * @property forceMic the force mic
 */
data class UserUpMicMessage(
    val seatId: Int,
    val seatStatus: Int,
    val uid: Int,
    val avatar: String,
    val nickName: String,
    val userIdentity: Int,
    val headWear: String,
    val musicPermission: Boolean,
    val speech: Boolean,
    val mic: Boolean,
    val seatVoteInfoVo: SeatVoteInfo?,
    val forceMic: Boolean,
    val hugTheMic: Boolean
) : BaseRoomMessage()
