/*
 * Describes one granted reward, with an id, a name, an icon string and a RewardType. It is
 * parcelled as an int, two strings, then the RewardType's own fields.
 */
package com.lib.live.model

import android.os.Parcel
import android.os.Parcelable

data class ClaimedReward(
    val rewardId: Int,
    val rewardName: String,
    val rewardIcon: String,
    val rewardType: RewardType
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rewardId)
        parcel.writeString(rewardName)
        parcel.writeString(rewardIcon)
        // RewardType writes itself inline at this point, so reading must call RewardType.CREATOR
        // at the same point, right after the icon string.
        rewardType.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<ClaimedReward> {
        override fun createFromParcel(parcel: Parcel): ClaimedReward = ClaimedReward(
            rewardId = parcel.readInt(),
            rewardName = parcel.readString()!!,
            rewardIcon = parcel.readString()!!,
            rewardType = RewardType.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<ClaimedReward?> = arrayOfNulls(size)
    }
}
