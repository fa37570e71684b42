/*
 * Holds a call's order id, price, room id, token, stream id and beauty settings, and moves them
 * through a Parcel. Writes and reads follow the same seven-field order, with the Boolean carried
 * as an int.
 */
package com.valsafen.network.business.entity.call

import android.os.Parcel
import android.os.Parcelable

data class CreateCallInfo(
    val oid: Int,
    val price: Int,
    val chatRoomId: String,
    var zegoToken: String,
    var streamId: String,
    val canBeUse: Boolean,
    val beautyKey: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(oid)
        parcel.writeInt(price)
        parcel.writeString(chatRoomId)
        parcel.writeString(zegoToken)
        parcel.writeString(streamId)
        parcel.writeInt(if (canBeUse) 1 else 0)
        parcel.writeString(beautyKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CreateCallInfo> {
        override fun createFromParcel(parcel: Parcel): CreateCallInfo {
            // All four strings are non-null properties, so each read is forced with !!; a parcel
            // holding null in any of those slots throws a NullPointerException here.
            return CreateCallInfo(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CreateCallInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateCallInfo> = Creator()
    }
}
