/*
 * Wraps a list of ChallengeRecord entries for passing through a Parcel. It writes the record count
 * and then each record's fields in turn, and the creator reads the count and rebuilds that many
 * records in order, so an empty list writes only a zero.
 */
package com.lib.live.model

import android.os.Parcel
import android.os.Parcelable

data class ChallengeRecordListInfo(
    val records: List<ChallengeRecord>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(records.size)
        records.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<ChallengeRecordListInfo> {
        override fun createFromParcel(parcel: Parcel): ChallengeRecordListInfo = ChallengeRecordListInfo(
            records = MutableList(parcel.readInt()) { ChallengeRecord.CREATOR.createFromParcel(parcel) }
        )

        override fun newArray(size: Int): Array<ChallengeRecordListInfo?> = arrayOfNulls(size)
    }
}
