/*
 * The nested size types are Serializable as well, so the whole tree serializes; every size is
 * nullable, and live defaults to null when omitted.
 */
package com.valsafen.common.model

import java.io.Serializable

/**
 * Stream region sizes per room layout, from AppConfigInfo.roomConfig.
 */
data class RoomConfig(
    val boMic: Size?,
    val party: Party?,
    val pk: Size?,
    val teamPk: TeamPk?,
    val live: Size? = null
) : Serializable {
    data class Size(val width: Int, val height: Int) : Serializable

    data class Party(val seat4: Size?, val seat6: Size?, val seat9: Size?) : Serializable

    data class TeamPk(val multiAnchor: Size?) : Serializable
}
