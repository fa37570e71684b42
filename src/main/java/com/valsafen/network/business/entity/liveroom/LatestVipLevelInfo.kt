/*
 * Carries a VIP level as two ints and three strings and writes it to and from an Android Parcel by
 * hand.
 */
package com.valsafen.network.business.entity.liveroom

import android.os.Parcel
import android.os.Parcelable

data class LatestVipLevelInfo(
    val level: Int,
    val levelTitle: String,
    val levelPic: String,
    val levelEmblem: String,
    val newStyleId: Int,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the reads in createFromParcel: int, three strings, int; a
     * mismatch shifts every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(level)
        out.writeString(levelTitle)
        out.writeString(levelPic)
        out.writeString(levelEmblem)
        out.writeInt(newStyleId)
    }

    companion object CREATOR : Parcelable.Creator<LatestVipLevelInfo> {
        /**
         * Each !! throws if the parcel holds null where a string is expected.
         */
        override fun createFromParcel(parcel: Parcel): LatestVipLevelInfo {
            return LatestVipLevelInfo(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<LatestVipLevelInfo?> {
            return arrayOfNulls(size)
        }
    }
}
