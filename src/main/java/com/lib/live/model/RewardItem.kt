package com.lib.live.model

import android.os.Parcel
import android.os.Parcelable

data class RewardItem(
    val rewardId: Int,   // 奖励id
    val rewardName: String,  //  奖励显示名称
    val rewardIcon: String,  // 徽章icon-link
    val rewardType: RewardType   // 奖励类型
    ) : Parcelable {

    // 构造函数用于从 Parcel 中读取数据
    constructor(parcel: Parcel) : this(
        parcel.readInt(), // rewardId
        parcel.readString()!!, // rewardName
        parcel.readString()!!, // rewardIcon
        RewardType.CREATOR.createFromParcel(parcel) // 读取 RewardType
    )

    // 将对象数据写入 Parcel
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Field order here must match the Parcel constructor, including the rewardType written
        // last.
        parcel.writeInt(rewardId)  // 写入 rewardId
        parcel.writeString(rewardName)  // 写入 rewardName
        parcel.writeString(rewardIcon)  // 写入 rewardIcon
        // The type is written in place as its name, with no class header, so the constructor reads
        // it back through RewardType.CREATOR directly.
        rewardType.writeToParcel(parcel, flags)  // 写入 rewardType
    }

    override fun describeContents(): Int {
        return 0
    }

    // 伴生对象调用 Creator
    companion object CREATOR : Parcelable.Creator<RewardItem> {
        override fun createFromParcel(parcel: Parcel): RewardItem {
            return RewardItem(parcel)  // 调用 Parcel 构造函数来创建对象
        }

        override fun newArray(size: Int): Array<RewardItem?> {
            return arrayOfNulls(size)
        }
    }
}
