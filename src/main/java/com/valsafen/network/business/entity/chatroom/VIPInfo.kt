/*
 * Holds a VIP id and level, optional icon and headwear strings and an expiration string, and makes
 * them Parcelable. Fields go into the parcel as two ints and then four strings, and the Parcel
 * constructor reads them back in that order. UserEnterInfo embeds this layout inline inside its
 * own parcel.
 */
package com.valsafen.network.business.entity.chatroom

import android.os.Parcel
import android.os.Parcelable

data class VIPInfo(
    val vipId: Int,
    val vipLv: Int,
    val largeIcon: String?,
    val smallIcon: String?,
    val headwear: String?,
    val expirationTime: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Null strings survive the round trip because writeString and readString both carry null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(vipId)
        parcel.writeInt(vipLv)
        parcel.writeString(largeIcon)
        parcel.writeString(smallIcon)
        parcel.writeString(headwear)
        parcel.writeString(expirationTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VIPInfo> = object : Parcelable.Creator<VIPInfo> {
            override fun createFromParcel(parcel: Parcel): VIPInfo {
                return VIPInfo(parcel)
            }

            override fun newArray(size: Int): Array<VIPInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
