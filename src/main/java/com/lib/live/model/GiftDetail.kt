/*
 * Describes a gift with its value, a current-over-total progress pair, a lit flag and status text.
 * It adds display helpers for the progress and uses a hand-written Parcel layout.
 */
package com.lib.live.model

import android.os.Parcel
import android.os.Parcelable

data class GiftDetail(
    val giftId: Int,
    val giftName: String,
    val giftIcon: String,
    val giftValue: Int,
    val progressCurrent: Int,
    val progressTotal: Int,
    val isLit: Boolean,
    val statusText: String
) : Parcelable {
    fun formatProgress(): String = "$progressCurrent/$progressTotal"

    /**
     * Scales by 100 before integer division, so the result rounds down: 3 of 8 gives 300 / 8 = 37.
     * A total of zero or less returns 0 instead of dividing.
     */
    fun getProgressPercent(): Int {
        return if (progressTotal > 0) {
            (progressCurrent * 100) / progressTotal
        } else {
            0
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(giftId)
        parcel.writeString(giftName)
        parcel.writeString(giftIcon)
        parcel.writeInt(giftValue)
        parcel.writeInt(progressCurrent)
        parcel.writeInt(progressTotal)
        // The flag is written as an int, 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isLit) 1 else 0)
        parcel.writeString(statusText)
    }

    companion object CREATOR : Parcelable.Creator<GiftDetail> {
        override fun createFromParcel(parcel: Parcel): GiftDetail {
            return GiftDetail(
                giftId = parcel.readInt(),
                giftName = parcel.readString()!!,
                giftIcon = parcel.readString()!!,
                giftValue = parcel.readInt(),
                progressCurrent = parcel.readInt(),
                progressTotal = parcel.readInt(),
                isLit = parcel.readInt() != 0,
                statusText = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GiftDetail?> = arrayOfNulls(size)
    }
}
