package com.valsafen.liveroom.entity.event

/**
 * 团战PK结束
 * @param boolChangeCaptain 是否更换了队长
 * @param captainUid   更换的队长uid
 * @param captainRoomId 更换的队长roomId
 * @param boolTeamExit 是否是团体要离开
 */
data class TeamPKFinishEvent(
    var messageId: Int = 0,
    val anchorUid: Int = 0,
    val anchorNickName: String = "",
    val anchorAvatar: String = "",
    val roomId: Int = 0,
    val teamId: Int = 0,
    val streamId: String = "",
    val boolTeamMember: Boolean = false,
    val boolChangeCaptain: Boolean = false,
    val captainUid: Int = 0,
    val captainRoomId: Int = 0,
    var boolTeamExit: Boolean = false,
    var hostTakeExit: Boolean = false
)
