/*
 * Holds a started live room's ids, owner details and stream id, and moves them through an Android
 * Parcel: three ints, then three strings, are written and read back in matching order.
 */
package com.valsafen.im.service.model

import android.os.Parcel
import android.os.Parcelable

data class StartLiveInfo(
    val roomId: Int,
    val uid: Int,
    val roomType: Int,
    val nickName: String,
    val avatar: String,
    val streamId: String,
) : BaseFloat(), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(roomId)
        parcel.writeInt(uid)
        parcel.writeInt(roomType)
        parcel.writeString(nickName)
        parcel.writeString(avatar)
        parcel.writeString(streamId)

    }

    companion object CREATOR : Parcelable.Creator<StartLiveInfo> {
        override fun createFromParcel(parcel: Parcel): StartLiveInfo {
            // The !! reads expect a parcel produced by writeToParcel, whose strings come from
            // non-null properties; a null string here throws.
            return StartLiveInfo(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<StartLiveInfo?> {
            return arrayOfNulls(size)
        }
    }
}
