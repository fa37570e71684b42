/*
 * Carries a PK result as one value object; every field has a default, so it can be built with only
 * the fields a sender knows.
 */
package com.valsafen.im.service.event

/**
 * Only messageId, boolExit and hostTakeExit can be changed after construction; the five nullable
 * fields stay null unless given.
 */
data class PKResultEvent(
    var messageId: Int = 0,
    val anchorUid: Int = 0,
    val anchorNickName: String = "",
    val anchorAvatar: String = "",
    val pkResultType: Int = 0,
    val boolOppositeExit: Boolean = false,
    val pkResultTime: Int = 0,
    var boolExit: Boolean = false,
    var hostTakeExit: Boolean = false,
    val winNum: Int? = null,
    val participantWinNum: Int? = null,
    val mvpSupporterUid: Int? = null,
    val mvpSupporterAvatar: String? = null,
    val mvpTimeSeconds: Int? = null
)
