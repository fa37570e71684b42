/*
 * Parcels one PK team's state: ids, score, membership and ready flags, result type, and two
 * optional lists of members and contributors. Booleans travel as ints 1 or 0, and each nullable
 * list is preceded by a presence int so null and empty lists stay distinct after reading.
 */
package com.valsafen.network.business.entity.liveroom

import android.os.Parcel
import android.os.Parcelable

/**
 * @description：PK团队信息
 */

data class PKTeamInfo(
    // 团队id
    val teamId : Int,
    // pk id
    val teamPkId : Int,
    // pk数值
    val teamPkNum : Int,
    // 是否是团队内部
    val boolTeamMember : Boolean,
    // 团队成员信息
    val teamMemberList : MutableList<TeamMemberInfo>?,
    // 积分排名
    val topList : List<PkContributor>?,
    // pk结果
    val pkResultType : Int,
    // 是否已准备
    val boolReady : Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Layout must mirror createFromParcel field for field; reordering either side shifts every
     * later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(teamId)
        parcel.writeInt(teamPkId)
        parcel.writeInt(teamPkNum)
        parcel.writeInt(if(boolTeamMember) 1 else 0)
        // Null writes only a 0 marker; a list writes 1, its size, then each TeamMemberInfo, so an
        // empty list is 1 followed by size 0.
        if(teamMemberList == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(teamMemberList.size)
            teamMemberList.forEach { it.writeToParcel(parcel,flags) }
        }
        if(topList == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(topList.size)
            topList.forEach { it.writeToParcel(parcel,flags) }
        }
        parcel.writeInt(pkResultType)
        parcel.writeInt(if(boolReady) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PKTeamInfo> {
        override fun createFromParcel(parcel: Parcel): PKTeamInfo {
            val teamId = parcel.readInt()
            val teamPkId = parcel.readInt()
            val teamPkNum = parcel.readInt()
            // Any nonzero int decodes as true, matching the 1 written for true.
            val boolTeamMember = parcel.readInt() != 0

            var teamMemberList : MutableList<TeamMemberInfo>? = null
            // A nonzero marker means a list was written; a zero leaves teamMemberList null without
            // reading a size.
            if(parcel.readInt() != 0){
                var teamMemberSize = parcel.readInt()
                teamMemberList = mutableListOf<TeamMemberInfo>()
                while (teamMemberSize != 0){
                    teamMemberList.add(TeamMemberInfo.CREATOR.createFromParcel(parcel))
                    teamMemberSize --
                }
            }
            var topTop : MutableList<PkContributor>? = null
            // Same marker scheme for the contributor list, e.g. ints 1 then 3 read three
            // PkContributor records into topTop.
            if(parcel.readInt() != 0){
                var topSize = parcel.readInt()
                topTop = mutableListOf<PkContributor>()
                while (topSize != 0){
                    topTop.add(PkContributor.CREATOR.createFromParcel(parcel))
                    topSize --
                }
            }
            val pkResultType = parcel.readInt()
            val boolReady = parcel.readInt() != 0
            return PKTeamInfo(teamId,teamPkId,teamPkNum,boolTeamMember,teamMemberList,topTop,pkResultType,boolReady)
        }

        override fun newArray(size: Int): Array<PKTeamInfo?> = arrayOfNulls(size)

    }
}
