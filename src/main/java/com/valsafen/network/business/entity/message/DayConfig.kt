/*
 * Forms the top of a day, hour and minute tree that can be written to a Parcel. Each level writes
 * its strings, then how many children it has, then each child in turn. Reading follows the same
 * order, so a DayConfig rebuilds its HourConfig list, and each HourConfig rebuilds its
 * MinuteConfig list.
 */
package com.valsafen.network.business.entity.message

import android.os.Parcel
import android.os.Parcelable

data class DayConfig(
    val year: String,
    val date: String,
    val hourTimeList: List<HourConfig>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(year)
        parcel.writeString(date)
        // The count is written before the children so that createFromParcel knows how many
        // HourConfig records to read. For example, two hours write 2 followed by the fields of
        // both hours.
        parcel.writeInt(hourTimeList.size)
        hourTimeList.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<DayConfig> {
        override fun createFromParcel(parcel: Parcel) =
            DayConfig(
                parcel.readString()!!,
                parcel.readString()!!,
                mutableListOf<HourConfig>().apply {
                    repeat(parcel.readInt()) {
                        add(HourConfig.CREATOR.createFromParcel(parcel))
                    }
                }
            )

        override fun newArray(size: Int): Array<DayConfig?> = arrayOfNulls(size)
    }
}
