/*
 * Holds one ranking entry (rank, user details, badge icons and gift tally) and parcels it for
 * passing between components. Parcel reads are positional, so writeToParcel and the Parcel
 * constructor must handle the fields in the same order. formatGiftCount builds the display text
 * for the gift count.
 */
package com.lib.live.model

import android.os.Parcel
import android.os.Parcelable

data class RankingUser(
    val rank: Int,                // 排名
    val userId: Int,              // 用户ID
    val userName: String,         // 用户昵称
    val userAvatar: String,       // 用户头像链接
    val userIdDisplay: String,    // 用户显示ID
    val badges: List<String>,     // 徽章图标列表
    val giftIcon: String,         // 礼物图标链接
    val giftCount: Int            // 礼物数量
) : Parcelable {

    // 构造方法用于从 Parcel 中恢复数据
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    // 写入 Parcel
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A new field needs its write here and its read in the constructor at the same position,
        // or later fields shift.
        parcel.writeInt(rank)
        parcel.writeInt(userId)
        parcel.writeString(userName)
        parcel.writeString(userAvatar)
        parcel.writeString(userIdDisplay)
        // The badge list goes out as a string list, and createStringArrayList reads it back as an
        // ArrayList.
        parcel.writeStringList(badges)
        parcel.writeString(giftIcon)
        parcel.writeInt(giftCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    // 格式化礼物数量为带有 "×" 前缀的字符串
    fun formatGiftCount(): String {
        // For example, a giftCount of 25 gives "×25", and a count of -3 gives "×-3".
        return "×$giftCount"
    }

    // 伴生对象调用 Creator
    companion object CREATOR : Parcelable.Creator<RankingUser> {
        override fun createFromParcel(parcel: Parcel): RankingUser {
            return RankingUser(parcel)
        }

        override fun newArray(size: Int): Array<RankingUser?> {
            return arrayOfNulls(size)
        }
    }
}
