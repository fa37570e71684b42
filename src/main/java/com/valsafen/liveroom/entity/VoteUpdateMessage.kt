package com.valsafen.liveroom.entity

/**
 * The type Vote update message.
 *
 * @property num the num
 * @property roomId the room id
 * @property uid the uid
 * @property voteLevelIcon the vote level icon
 * @property seatId the seat id
 * @property boolTopOne the bool top one
 * @property boolAllTop the bool all top
 * @property challengeTarget the challenge target
 * @property voteType the vote type
 * @property seatNum the seat num
 * @property sendTime send time
 */
data class VoteUpdateMessage(
    val num: Int,
    val roomId: String,
    val uid: Int,
    val voteLevelIcon: String,
    val seatId: Int,
    val boolTopOne: Boolean,
    val boolAllTop: Boolean,
    val challengeTarget: Int,
    val voteType: Int,
    val seatNum: Int,
    var sendTime : Long
) : BaseRoomMessage()
