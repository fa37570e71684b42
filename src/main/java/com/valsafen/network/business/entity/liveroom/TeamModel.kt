/*
 * Groups one team's id, its pk id and its member list.
 */
package com.valsafen.network.business.entity.liveroom

data class TeamModel (val teamId:Int,
                      val teamPkId:Int,
                      val teamMemberList: List<MemberModel>)
