/*
 * Holds two CDN URLs and a stream id for an answered call, packed into a Parcel as three strings
 * in a fixed order and rebuilt from it.
 */
package com.valsafen.network.business.entity.call

import android.os.Parcel
import android.os.Parcelable

/**
 * @Description: 通话接听信息
 */
data class PickupInfo(
    val zegoPushCdnUrl: String,
    val zegoPlayCdnUrl: String,
    val streamId: String
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(zegoPushCdnUrl)
        parcel.writeString(zegoPlayCdnUrl)
        parcel.writeString(streamId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PickupInfo> {
        override fun createFromParcel(parcel: Parcel): PickupInfo {
            return PickupInfo(parcel)
        }

        override fun newArray(size: Int): Array<PickupInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the strings in the same order writeToParcel writes them; a null string read here
     * throws at the !! checks.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

}
