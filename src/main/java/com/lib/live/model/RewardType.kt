/*
 * Defines the two reward display types and parcels each one by its enum name rather than its
 * ordinal.
 */
package com.lib.live.model

import android.os.Parcel
import android.os.Parcelable

//  奖励显示类型
enum class RewardType : Parcelable {
    LABEL, // 标签
    MEDAL; // 勋章

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 写入枚举名称
        parcel.writeString(this.name)
    }

    // 伴生对象调用 Creator
    companion object CREATOR : Parcelable.Creator<RewardType> {
        override fun createFromParcel(parcel: Parcel): RewardType {
            // valueOf throws IllegalArgumentException for any name other than LABEL or MEDAL, and
            // !! throws on a null string.
            return valueOf(parcel.readString()!!)  // 从 Parcel 中读取枚举名称并返回对应的枚举值
        }

        override fun newArray(size: Int): Array<RewardType?> {
            return arrayOfNulls(size)
        }
    }
}
