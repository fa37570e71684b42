/*
 * Holds one seat's mic, number and lock values plus optional occupant details, and flattens them
 * into a Parcel; CREATOR rebuilds the seat by reading the same fields in the same order.
 */
package com.valsafen.network.business.entity.liveroom

import android.os.Parcel
import android.os.Parcelable

data class PartySeat(
    val onMic: Int,
    val seatNum: Int, /* 座位号 */
    val lock: Int,
    val seatInfo: MicSeat?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(onMic)
        parcel.writeInt(seatNum)
        parcel.writeInt(lock)
        // A leading 0 or 1 marks whether nested MicSeat fields follow, so the reader never reads
        // past a null seat.
        if (seatInfo == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            seatInfo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PartySeat> {
        override fun createFromParcel(parcel: Parcel): PartySeat {
            return PartySeat(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else MicSeat.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PartySeat?> {
            return arrayOfNulls(size)
        }
    }
}
