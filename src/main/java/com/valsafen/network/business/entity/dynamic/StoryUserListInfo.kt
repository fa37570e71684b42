/*
 * Carries one user entry and makes it Parcelable by hand. writeToParcel writes five fields in a
 * fixed order, and CREATOR reads them back in that same order.
 */
package com.valsafen.network.business.entity.dynamic

import android.os.Parcel
import android.os.Parcelable

data class StoryUserListInfo(
    var uid: Int = 0,
    var nickName: String,
    var avatar: String,
    var latestAddTime: Int = 0,
    var haveSeen: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(uid)
        parcel.writeString(nickName)
        parcel.writeString(avatar)
        parcel.writeInt(latestAddTime)
        // haveSeen is stored as an int, 1 for true and 0 otherwise. Any change to this write order
        // must be matched in createFromParcel.
        parcel.writeInt(if (haveSeen) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoryUserListInfo> {
            override fun createFromParcel(parcel: Parcel): StoryUserListInfo {
                // Each !! throws a NullPointerException if its string reads back as null, because
                // nickName and avatar are non-null.
                return StoryUserListInfo(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<StoryUserListInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
