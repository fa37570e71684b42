/*
 * Holds badge and tag reward values for a challenge and writes them to a Parcel as an int, three
 * strings, an int and a flagged nullable tag id. The private constructor reads them back in that
 * same order.
 */
package com.valsafen.network.business.entity.liveroom

import android.os.Parcel
import android.os.Parcelable

/**
 * 挑战奖励信息
 */
data class ChallengeRewards(
    val badgeLightDays: Int = 0,
    val tagLight: String = "",
    val badgeGrey: String = "",
    val badgeLight: String = "",
    val tagLightDays: Int = 0,
    /** 标签主题id */
    val tagId: Int? = null
) : Parcelable {
    /**
     * The non-null assertions throw if a null string is read, but writeToParcel only writes the
     * non-null String properties. The last int flag decides whether a tag id int follows.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(badgeLightDays)
        parcel.writeString(tagLight)
        parcel.writeString(badgeGrey)
        parcel.writeString(badgeLight)
        parcel.writeInt(tagLightDays)
        // A null tagId writes only 0. For example, tagId 5 writes 1 and then 5, and the
        // constructor reads the 1 before taking the 5.
        tagId.let {
            if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChallengeRewards> = object : Parcelable.Creator<ChallengeRewards> {
            override fun createFromParcel(parcel: Parcel): ChallengeRewards = ChallengeRewards(parcel)
            override fun newArray(size: Int): Array<ChallengeRewards?> = arrayOfNulls(size)
        }
    }
}
