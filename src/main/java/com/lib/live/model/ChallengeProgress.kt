/*
 * Describes one challenge's title, subtitle and numeric progress, and parcels it field by field.
 * writeToParcel and Creator.createFromParcel must keep the same sequence of string, string, int,
 * int, string. ChallengeDisplayInfo also writes this object inline, so a mismatch here would shift
 * every field read after it in the parent parcel.
 */
package com.lib.live.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 挑战进度信息
 */
data class ChallengeProgress(
    val title: String,                  // 挑战标题
    val subtitle: String,               // 挑战副标题
    val progressCurrent: Int,           // 当前进度
    val progressTotal: Int,             // 目标进度
    val progressLabel: String           // 进度标签
) : Parcelable {
    override fun describeContents(): Int = 0
    
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeInt(progressCurrent)
        dest.writeInt(progressTotal)
        dest.writeString(progressLabel)
    }
    
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChallengeProgress> = Creator()
    }

    class Creator : Parcelable.Creator<ChallengeProgress> {
        override fun createFromParcel(parcel: Parcel): ChallengeProgress {
            // Kotlin evaluates named arguments in the order they appear, so these reads follow the
            // write order; each !! throws if a null string was read.
            return ChallengeProgress(
                title = parcel.readString()!!,
                subtitle = parcel.readString()!!,
                progressCurrent = parcel.readInt(),
                progressTotal = parcel.readInt(),
                progressLabel = parcel.readString()!!
            )
        }
        
        override fun newArray(size: Int): Array<ChallengeProgress?> = arrayOfNulls(size)
    }
}
