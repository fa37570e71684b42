/*
 * Parcelable record of one top contributor's id, avatar and label. writeToParcel and
 * createFromParcel must keep the same int, string, string order. Both strings are read with !!, so
 * a null written for either one throws when it is read back.
 */
package com.lib.live.model

import android.os.Parcel
import android.os.Parcelable

data class TopContributor(
    val userId: Int,
    val userAvatar: String,
    val topLabel: String
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        parcel.writeString(userAvatar)
        parcel.writeString(topLabel)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TopContributor> {
        override fun createFromParcel(parcel: Parcel): TopContributor = TopContributor(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
        )
        override fun newArray(size: Int): Array<TopContributor?> = arrayOfNulls(size)
    }
}
