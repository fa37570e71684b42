/*
 * Holds the result of a just-completed challenge. It is parcelled with the same layout as
 * ChallengeRecord minus the leading record id, so the two parcel formats cannot be read as each
 * other.
 */
package com.lib.live.model

import android.os.Parcel
import android.os.Parcelable

data class ChallengeSuccessInfo(
    val challengeName: String,
    val completionTime: String,
    val bestContributors: List<TopContributor>,
    val rewards: List<ClaimedReward>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(challengeName)
        parcel.writeString(completionTime)
        parcel.writeInt(bestContributors.size)
        bestContributors.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(rewards.size)
        rewards.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<ChallengeSuccessInfo> {
        override fun createFromParcel(parcel: Parcel): ChallengeSuccessInfo = ChallengeSuccessInfo(
            challengeName = parcel.readString()!!,
            completionTime = parcel.readString()!!,
            bestContributors = MutableList(parcel.readInt()) { TopContributor.CREATOR.createFromParcel(parcel) },
            rewards = MutableList(parcel.readInt()) { ClaimedReward.CREATOR.createFromParcel(parcel) }
        )

        override fun newArray(size: Int): Array<ChallengeSuccessInfo?> = arrayOfNulls(size)
    }
}
