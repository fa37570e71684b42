/*
 * Carries challenge progress counts, an optional rewards value and a support ranking list, and
 * writes them to a Parcel. Reading and writing must keep the same field order. Nested
 * ChallengeRewards and SupportRankingItem values are handled by their own parcel code.
 */
package com.valsafen.network.business.entity.liveroom

import android.os.Parcel
import android.os.Parcelable

/**
 * 挑战信息 */
data class ChallengeInfoVo(
    val unlockedCount: Int = 0,
    val totalCount: Int = 0,
    val rewards: ChallengeRewards? = null,
    val supportRanking: List<SupportRankingItem> = emptyList()
) : Parcelable {
    /**
     * A leading int flag marks whether rewards follow. A value of 0 means null and nothing more
     * was written for it, while any other value means a ChallengeRewards body comes next.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else ChallengeRewards.CREATOR.createFromParcel(parcel),
        List(parcel.readInt()) { SupportRankingItem.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(unlockedCount)
        parcel.writeInt(totalCount)
        // Writes the presence flag that the constructor checks, so a null rewards value takes up
        // only one int.
        rewards.let {
            if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); it.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(supportRanking.size)
        for (item in supportRanking) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChallengeInfoVo> = object : Parcelable.Creator<ChallengeInfoVo> {
            override fun createFromParcel(parcel: Parcel): ChallengeInfoVo = ChallengeInfoVo(parcel)
            override fun newArray(size: Int): Array<ChallengeInfoVo?> = arrayOfNulls(size)
        }
    }
}
