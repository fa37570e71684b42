/*
 * Holds a completed-challenge count and a list of challenge records, and passes them through an
 * Android Parcel. The private Parcel constructor reads fields in exactly the order writeToParcel
 * writes them, and hands each record to ChallengeRecord's own CREATOR and writeToParcel.
 */
package com.valsafen.network.business.entity.liveroom

import android.os.Parcel
import android.os.Parcelable

/**
 * 挑战历史记录
 */
data class ChallengeHistoryVo(
    val totalCompleted: Int = 0,
    val records: List<ChallengeRecord> = emptyList()
) : Parcelable {
    /**
     * The list size is read first, then that many records are decoded in order, so an empty list
     * round-trips as a single zero int.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        List(parcel.readInt()) { ChallengeRecord.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(totalCompleted)
        parcel.writeInt(records.size)
        for (record in records) {
            record.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChallengeHistoryVo> = object : Parcelable.Creator<ChallengeHistoryVo> {
            override fun createFromParcel(parcel: Parcel): ChallengeHistoryVo = ChallengeHistoryVo(parcel)
            override fun newArray(size: Int): Array<ChallengeHistoryVo?> = arrayOfNulls(size)
        }
    }
}
