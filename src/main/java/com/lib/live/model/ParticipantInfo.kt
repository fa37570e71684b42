/*
 * Carries a participant's user id and avatar link between Android components as a Parcelable,
 * writing and reading the two fields in the same order.
 */
package com.lib.live.model

import android.os.Parcel
import android.os.Parcelable

data class ParticipantInfo(
    val userId: Int,  // 用户id
    val avatar: String  // 头像链接
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel wrote them, and a null avatar string fails the
     * !! check with a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        parcel.writeString(avatar)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParticipantInfo> {
        override fun createFromParcel(parcel: Parcel): ParticipantInfo {
            return ParticipantInfo(parcel)
        }

        override fun newArray(size: Int): Array<ParticipantInfo?> {
            return arrayOfNulls(size)
        }
    }
}
