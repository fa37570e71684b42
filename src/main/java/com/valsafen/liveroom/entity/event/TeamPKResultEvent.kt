/*
 * Immutable payload pairing a PKTeamInfo list with pkResultTime; the MVP supporter uid, avatar and
 * time stay null unless supplied.
 */
package com.valsafen.liveroom.entity.event

import com.valsafen.network.business.entity.liveroom.PKTeamInfo

data class TeamPKResultEvent(
    val list: ArrayList<PKTeamInfo>,
    val pkResultTime: Int,
    val mvpSupporterUid: Int? = null,
    val mvpSupporterAvatar: String? = null,
    val mvpTimeSeconds: Int? = null,
)
