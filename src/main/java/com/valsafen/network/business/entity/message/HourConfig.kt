/*
 * Holds one hour label with its MinuteConfig entries and sits inside DayConfig. In a Parcel it is
 * stored as the string, then a count, then each minute in order.
 */
package com.valsafen.network.business.entity.message

import android.os.Parcel
import android.os.Parcelable

data class HourConfig(
    val hours: String,
    val minuteTimeList: List<MinuteConfig>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hours)
        parcel.writeInt(minuteTimeList.size)
        minuteTimeList.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<HourConfig> {
        override fun createFromParcel(parcel: Parcel) =
            HourConfig(
                parcel.readString()!!,
                mutableListOf<MinuteConfig>().apply {
                    // Reads the count that writeToParcel stored and decodes that many MinuteConfig
                    // records. A count of zero gives an empty list.
                    repeat(parcel.readInt()) {
                        add(MinuteConfig.CREATOR.createFromParcel(parcel))
                    }
                }
            )

        override fun newArray(size: Int): Array<HourConfig?> = arrayOfNulls(size)
    }
}
