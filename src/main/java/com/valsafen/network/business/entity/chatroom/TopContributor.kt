/*
 * Pairs a contributor's uid and avatar and makes them Parcelable: the uid is written before the
 * avatar, and CREATOR reads them back in that same order.
 */
package com.valsafen.network.business.entity.chatroom

import android.os.Parcel
import android.os.Parcelable

data class TopContributor(
    val uid: Int,
    val avatar: String
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel wrote them; the !! throws if the avatar string
     * comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(uid)
        parcel.writeString(avatar)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TopContributor> = object : Parcelable.Creator<TopContributor> {
            override fun createFromParcel(parcel: Parcel): TopContributor {
                return TopContributor(parcel)
            }

            override fun newArray(size: Int): Array<TopContributor?> {
                return arrayOfNulls(size)
            }
        }
    }
}
