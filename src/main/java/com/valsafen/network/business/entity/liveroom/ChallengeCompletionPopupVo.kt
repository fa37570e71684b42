/*
 * Popup data for a completed challenge; every field has a default, so it can be built empty. The
 * Parcel constructor must read in the exact order writeToParcel writes: showPopup as 1/0,
 * completeTime, the supporter count followed by each supporter, then a 0/1 flag before the
 * optional rewards.
 */
package com.valsafen.network.business.entity.liveroom

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 挑战完成弹窗
 */
@Keep
data class ChallengeCompletionPopupVo(
    val showPopup: Boolean = false,
    val completeTime: Long = 0L,
    val topSupporters: List<PopupTopSupporter> = emptyList(),
    val rewards: ChallengeRewards? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        showPopup = parcel.readInt() != 0,
        completeTime = parcel.readLong(),
        topSupporters = ArrayList<PopupTopSupporter>().apply {
            // topSupporters is never null, so only its count is written, and an empty list
            // round-trips as count 0.
            repeat(parcel.readInt()) {
                add(PopupTopSupporter.CREATOR.createFromParcel(parcel))
            }
        },
        rewards = if (parcel.readInt() == 0) null else ChallengeRewards.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (showPopup) 1 else 0)
        parcel.writeLong(completeTime)
        parcel.writeInt(topSupporters.size)
        topSupporters.forEach { it.writeToParcel(parcel, flags) }
        // A 0 marker stands for null rewards, so the reader does not try to parse a
        // ChallengeRewards body.
        if (rewards == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            rewards.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ChallengeCompletionPopupVo> {
        override fun createFromParcel(parcel: Parcel): ChallengeCompletionPopupVo = ChallengeCompletionPopupVo(parcel)
        override fun newArray(size: Int): Array<ChallengeCompletionPopupVo?> = arrayOfNulls(size)
    }
}
