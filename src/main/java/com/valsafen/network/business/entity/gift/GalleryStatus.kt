/*
 * Carries a gallery's lit state, its count progress and its top sponsor's details, and writes them
 * to and reads them from an Android Parcel by hand. writeToParcel and createFromParcel must keep
 * the same field order, because the parcel stores values only by position.
 */
package com.valsafen.network.business.entity.gift

import android.os.Parcel
import android.os.Parcelable

data class GalleryStatus(
    /** 是否已点亮 */
    val isLighted: Boolean = false,
    val currentCount: Int = 0,
    val requiredCount: Int = 0,
    val remainingCount: Int = 0,
    val sponsorNickname: String = "",
    val sponsorAvatar: String = "",
    val sponsorSendNum: Int = 0
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is written as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isLighted) 1 else 0)
        parcel.writeInt(currentCount)
        parcel.writeInt(requiredCount)
        parcel.writeInt(remainingCount)
        parcel.writeString(sponsorNickname)
        parcel.writeString(sponsorAvatar)
        parcel.writeInt(sponsorSendNum)
    }

    companion object CREATOR : Parcelable.Creator<GalleryStatus> {
        override fun createFromParcel(parcel: Parcel): GalleryStatus {
            // Reads fields in the order they were written; a null nickname or avatar string throws
            // at the non-null assertion.
            return GalleryStatus(
                isLighted = parcel.readInt() != 0,
                currentCount = parcel.readInt(),
                requiredCount = parcel.readInt(),
                remainingCount = parcel.readInt(),
                sponsorNickname = parcel.readString()!!,
                sponsorAvatar = parcel.readString()!!,
                sponsorSendNum = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<GalleryStatus?> {
            return arrayOfNulls(size)
        }
    }
}
