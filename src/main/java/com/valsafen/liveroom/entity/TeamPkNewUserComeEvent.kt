package com.valsafen.liveroom.entity

/**
 * 多人PK主播或者公会房间的队长或者队员新进入房间
 */
data class TeamPkNewUserComeEvent(
        val anchorUid: Int,
        val anchorNickName: String,
        val anchorAvatar: String,
        val zegoPlayCdnUrl: String,
        val streamId: String,
        val roomId: Int,
        val charmTagUrl: String, /*魅力标签链接*/
        val wealthTagUrl: String,/*财富标签*/
        val teamId: Int,/*组Id*/
        val boolCaptain : Boolean,/*是否队长*/
        val boolTeamMember : Boolean,/*是否队员*/
        val silent: Int, /* 是否被禁麦：1--是|0--否*/
        val targetRoomId: Int,
        val camera: Int,
        val multiBackground: String /*背景*/
)
