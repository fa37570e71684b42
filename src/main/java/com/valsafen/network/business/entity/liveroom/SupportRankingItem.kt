/*
 * One row of a support ranking: a user's rank, profile fields, levels, gift and diamond totals,
 * and labels. The row is written to a Parcel and rebuilt in the same field order.
 */
package com.valsafen.network.business.entity.liveroom

import android.os.Parcel
import android.os.Parcelable

data class SupportRankingItem(
    val ranking: Int = 0,
    val uid: Int = 0,
    val avatar: String = "",
    val nickname: String = "",
    val country: String? = "",
    val vipLevel: Int = 0,
    val vipLevelPic: String = "",
    val wealthLevel: Int = 0,
    val charmLevel:Int = 0,//魅力等级
    val giftCount:Int = 0,
    val diamondAmount:Int = 0,//钻石数量
    val labels: List<String> = emptyList()

) : Parcelable {

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeInt(ranking)
        parcel.writeInt(uid)
        parcel.writeString(avatar)
        parcel.writeString(nickname)
        // country is the only nullable string, so it is read back without !!.
        parcel.writeString(country)
        parcel.writeInt(vipLevel)
        parcel.writeString(vipLevelPic)
        parcel.writeInt(wealthLevel)
        parcel.writeInt(charmLevel)
        parcel.writeInt(giftCount)
        parcel.writeInt(diamondAmount)
        // The list is written with writeStringList and rebuilt by createStringArrayList, which
        // returns an ArrayList.
        parcel.writeStringList(labels)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : android.os.Parcelable.Creator<SupportRankingItem> {
        override fun createFromParcel(parcel: android.os.Parcel): SupportRankingItem {
            // Each read must match the write order above. For example, swapping the giftCount and
            // diamondAmount reads would exchange their values without any error. A null avatar,
            // nickname, vipLevelPic or labels fails at its !!.
            return SupportRankingItem(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<SupportRankingItem?> {
            return arrayOfNulls(size)
        }
    }
}
