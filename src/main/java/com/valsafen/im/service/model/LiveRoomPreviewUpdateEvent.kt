/*
 * Parcels a preview update made of type, room id and start time, written and read back in that
 * order as two ints and then a long.
 */
package com.valsafen.im.service.model

import android.os.Parcel
import android.os.Parcelable

data class LiveRoomPreviewUpdateEvent(
    val type: Int,
    val roomId: Int,
    val startTime: Long
) : BaseFloat(),
    Parcelable {

    public override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        parcel.writeInt(type)
        parcel.writeInt(roomId)
        parcel.writeLong(startTime)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<LiveRoomPreviewUpdateEvent> {
        /**
         * The reads are positional, so any new field must take the same position here and in
         * writeToParcel.
         */
        public override fun createFromParcel(parcel: Parcel): LiveRoomPreviewUpdateEvent = with(parcel) {
            LiveRoomPreviewUpdateEvent(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong()
            )
        }

        public override fun newArray(size: Int): Array<LiveRoomPreviewUpdateEvent?> = arrayOfNulls(size)
    }
}
