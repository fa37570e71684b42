package com.valsafen.liveroom.entity

import com.valsafen.common.model.MysteryManSimpleInfo

/**
 * The type Vote start message.
 *
 * @property avatar the avatar
 * @property nickName the nick name
 * @property roomId the room id
 * @property timeMinutes the time minutes
 * @property voteType the vote type
 * @property challengeValue the challenge value
 * @property uid the uid
 * @property mysteryManSimpleInfo the mystery man simple info
 */
data class VoteStartMessage(
    val avatar: String,
    val nickName: String,
    val roomId: String,
    val timeMinutes: Int,
    val voteType: Int,
    val challengeValue: Int,
    val uid: Int,
    var mysteryManSimpleInfo: MysteryManSimpleInfo? = null
) : BaseRoomMessage()
