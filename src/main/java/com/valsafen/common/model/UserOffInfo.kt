/*
 * Carries account status values (days, register time, tip text, diamond count, debt flag and an
 * optional withdraw link) between Android components through a hand-written Parcelable.
 * writeToParcel and createFromParcel must handle the eight fields in the same order and types, or
 * values land in the wrong fields.
 */
package com.valsafen.common.model

import android.os.Parcel
import android.os.Parcelable

data class UserOffInfo(
    val status: Int,
    var days: Int,
    val registerTime: Int,
    val tip: String,
    var deletionFrozen: Int,
    var diamondNum: String,
    var hasDebt: Int,
    var withdrawUrl: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UserOffInfo> {
        override fun createFromParcel(parcel: Parcel): UserOffInfo {
            // Reads fields in the order writeToParcel wrote them; the !! on tip and diamondNum
            // throws if a null string comes back, while withdrawUrl may stay null.
            return UserOffInfo(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserOffInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // Returns 0 because only ints and strings are written, no file descriptors.
        return 0
    }

    /**
     * Field order here must match createFromParcel exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status)
        parcel.writeInt(days)
        parcel.writeInt(registerTime)
        parcel.writeString(tip)
        parcel.writeInt(deletionFrozen)
        parcel.writeString(diamondNum)
        parcel.writeInt(hasDebt)
        parcel.writeString(withdrawUrl)
    }
}
