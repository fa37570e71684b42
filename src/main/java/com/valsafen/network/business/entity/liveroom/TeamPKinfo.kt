/*
 * Holds a live multi-team pk's timing in seconds plus one PKTeamInfo per team, and parcels it. It
 * writes four ints, then the list's size, then each entry through that entry's own writeToParcel,
 * and the Parcel constructor reads them back in that order.
 */
package com.valsafen.network.business.entity.liveroom

import android.os.Parcel
import android.os.Parcelable

/**
 * 多人实时pk数据
 */
data class TeamPKinfo(val pkDurationSeconds:Int,//pk总时长
                      val pkNowSeconds:Int,//pk进行到的秒数
                      val pkLeftSeconds:Int,//pk剩余秒数
                      val pkResultLeftSeconds:Int,//pk出结果倒计时
                      val pkTeamInfoList: List<PKTeamInfo> ):Parcelable{

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        mutableListOf<PKTeamInfo>().apply {
            // Reads the count that was written first, then builds that many entries with
            // PKTeamInfo's creator, so a count of 0 gives an empty list.
            repeat(parcel.readInt()) {
                add(PKTeamInfo.CREATOR.createFromParcel(parcel))
            }
        }
    ) {
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pkDurationSeconds)
        parcel.writeInt(pkNowSeconds)
        parcel.writeInt(pkLeftSeconds)
        parcel.writeInt(pkResultLeftSeconds)
        parcel.writeInt(pkTeamInfoList.size)
        pkTeamInfoList.forEach{
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeamPKinfo> = object : Parcelable.Creator<TeamPKinfo> {
            override fun createFromParcel(parcel: Parcel): TeamPKinfo {
                return TeamPKinfo(parcel)
            }

            override fun newArray(size: Int): Array<TeamPKinfo?> {
                return arrayOfNulls(size)
            }
        }
    }


}
