/*
 * Describes one challenge record (period number, completion time, top supporters and optional
 * rewards) and round-trips it through a Parcel. The private constructor must read values in the
 * same order writeToParcel writes them: two longs, a counted supporter list, then a flagged
 * optional rewards block.
 */
package com.valsafen.network.business.entity.liveroom

import android.os.Parcel
import android.os.Parcelable

/**
 * 挑战记录项
 */
data class ChallengeRecord(
    val periodNo: Long = 0L,
    val completionTime: Long = 0L,
    val topSupporters: List<RecordTopSupporter> = emptyList(),
    val rewards: ChallengeRewards? = null
) : Parcelable {
    /**
     * The supporter count comes before the RecordTopSupporter entries, so with zero supporters
     * only the count is stored.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        List(parcel.readInt()) { RecordTopSupporter.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else ChallengeRewards.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(periodNo)
        parcel.writeLong(completionTime)
        parcel.writeInt(topSupporters.size)
        for (supporter in topSupporters) {
            supporter.writeToParcel(parcel, flags)
        }
        // A 0 flag on its own encodes null rewards, while a 1 is followed by the ChallengeRewards
        // body.
        rewards.let {
            if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChallengeRecord> = object : Parcelable.Creator<ChallengeRecord> {
            override fun createFromParcel(parcel: Parcel): ChallengeRecord = ChallengeRecord(parcel)
            override fun newArray(size: Int): Array<ChallengeRecord?> = arrayOfNulls(size)
        }
    }
}
