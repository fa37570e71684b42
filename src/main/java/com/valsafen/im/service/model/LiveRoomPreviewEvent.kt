/*
 * Parcels a room preview event made of four required fields and an optional operator that defaults
 * to 0 rather than null. The writer and CREATOR use the same sequence: int, int, long, int, then a
 * flag and an optional int.
 */
package com.valsafen.im.service.model

import android.os.Parcel
import android.os.Parcelable

data class LiveRoomPreviewEvent(
    val type: Int,
    val roomId: Int,
    val startTime: Long,
    val reserveNum: Int,
    val operator: Int? = 0
) : BaseFloat(),
    Parcelable {

    public override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        parcel.writeInt(type)
        parcel.writeInt(roomId)
        parcel.writeLong(startTime)
        parcel.writeInt(reserveNum)
        // A presence flag precedes the nullable operator value
        if (operator == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(operator)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<LiveRoomPreviewEvent> {
        public override fun createFromParcel(parcel: Parcel): LiveRoomPreviewEvent = with(parcel) {
            // The last argument reads the presence flag first. A 0 yields null and reads no
            // further int, while operator = 7 is written as 1, 7 and read back as 7.
            LiveRoomPreviewEvent(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        public override fun newArray(size: Int): Array<LiveRoomPreviewEvent?> = arrayOfNulls(size)
    }
}
