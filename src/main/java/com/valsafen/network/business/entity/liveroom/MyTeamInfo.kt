/*
 * Immutable team snapshot with captain and ready flags, team id, the opposing captain's name, and
 * its MyMemberInfo entries.
 */
package com.valsafen.network.business.entity.liveroom

data class MyTeamInfo (
    val oppositeTeamCaptainName:String,
    val boolCaptain: Boolean,
    val boolReady:Boolean,
    val teamId:Int,
    val teamMemberList:List<MyMemberInfo>
)
