/*
 * Carries one completed challenge, with its id, name, completion time, best contributors and
 * rewards, across an Android Parcel. writeToParcel and createFromParcel must handle the fields in
 * the same order, because the parcel stores no field names.
 */
package com.lib.live.model

import android.os.Parcel
import android.os.Parcelable

data class ChallengeRecord(
    val recordId: Int,
    val challengeName: String,
    val completionTime: String,
    val bestContributors: List<TopContributor>,
    val rewards: List<ClaimedReward>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(recordId)
        parcel.writeString(challengeName)
        parcel.writeString(completionTime)
        // Each list is written as a count followed by its elements inline. The reader sizes a
        // MutableList by that count and fills it by calling the element creator once per slot.
        parcel.writeInt(bestContributors.size)
        bestContributors.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(rewards.size)
        rewards.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<ChallengeRecord> {
        override fun createFromParcel(parcel: Parcel): ChallengeRecord = ChallengeRecord(
            recordId = parcel.readInt(),
            challengeName = parcel.readString()!!,
            completionTime = parcel.readString()!!,
            bestContributors = MutableList(parcel.readInt()) { TopContributor.CREATOR.createFromParcel(parcel) },
            rewards = MutableList(parcel.readInt()) { ClaimedReward.CREATOR.createFromParcel(parcel) }
        )

        override fun newArray(size: Int): Array<ChallengeRecord?> = arrayOfNulls(size)
    }
}
