/*
 * The leaf of the day, hour and minute tree, made of two strings that are written to and read from
 * a Parcel in a fixed order.
 */
package com.valsafen.network.business.entity.message

import android.os.Parcel
import android.os.Parcelable

data class MinuteConfig(
    val minute: String,
    val time: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(minute)
        parcel.writeString(time)
    }

    companion object CREATOR : Parcelable.Creator<MinuteConfig> {
        /**
         * Reads minute and then time, matching writeToParcel; the !! throws if a null string comes
         * back.
         */
        override fun createFromParcel(parcel: Parcel) =
            MinuteConfig(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<MinuteConfig?> = arrayOfNulls(size)
    }
}
