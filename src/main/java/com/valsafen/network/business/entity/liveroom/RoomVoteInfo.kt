/*
 * Holds four integer vote figures for a live room and passes them between Android components as a
 * Parcelable, writing and reading the fields as four ints in one fixed order.
 */
package com.valsafen.network.business.entity.liveroom

import android.os.Parcel
import android.os.Parcelable

data class RoomVoteInfo(
    val remainTime: Int,  // 剩余时间
    val topOneValue: Int, // Top1的票数
    val voteType: Int,    // 投票类型
    val challengeTarget: Int // 挑战目标
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<RoomVoteInfo> {
        override fun createFromParcel(parcel: Parcel): RoomVoteInfo {
            // Reads the ints in the same order writeToParcel writes them: remainTime, topOneValue,
            // voteType, challengeTarget. Reordering either side swaps the values with no error.
            return RoomVoteInfo(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RoomVoteInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(remainTime)
        parcel.writeInt(topOneValue)
        parcel.writeInt(voteType)
        parcel.writeInt(challengeTarget)
    }
}
