/*
 * Moves a room id and two MicSeat lists across a Parcel, each list written as its size then each
 * seat's own parceled form, and rebuilt in that order on read.
 */
package com.valsafen.network.business.entity.liveroom

import android.os.Parcel
import android.os.Parcelable

/**
 * @description：PK对战Seat信息
 */

data class PKMicSeatData(
    // 房间id
    val roomId : Int,
    // 本方麦序
    val selfList : List<MicSeat>,
    // 对方麦序
    val otherList : List<MicSeat>
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Order must match createFromParcel: roomId, then each list's size and seats; an empty list
     * writes only a zero size.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(roomId)
        parcel.writeInt(selfList.size)
        selfList.forEach { it.writeToParcel(parcel,flags) }
        parcel.writeInt(otherList.size)
        otherList.forEach { it.writeToParcel(parcel,flags) }
    }

    companion object CREATOR : Parcelable.Creator<PKMicSeatData> {
        override fun createFromParcel(parcel: Parcel): PKMicSeatData {
            val roomId = parcel.readInt()
            val selfList = mutableListOf<MicSeat>()
            var selfSize = parcel.readInt()
            // Consumes exactly the written count, e.g. size 2 reads two MicSeat records before the
            // other list's size.
            while (selfSize != 0){
                selfList.add(MicSeat.CREATOR.createFromParcel(parcel))
                selfSize --
            }
            val otherList = mutableListOf<MicSeat>()
            var otherSize = parcel.readInt()
            while (otherSize != 0){
                otherList.add(MicSeat.CREATOR.createFromParcel(parcel))
                otherSize --
            }
            return PKMicSeatData(roomId,selfList,otherList)
        }

        override fun newArray(size: Int): Array<PKMicSeatData?> = arrayOfNulls(size)
    }
}
