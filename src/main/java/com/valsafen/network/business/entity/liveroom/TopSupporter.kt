/*
 * Describes one supporter entry (user id, nickname, avatar, send and gift counts, ranking,
 * country, gift icon and labels), with a default for every field, and serializes it by hand. The
 * reader mirrors writeToParcel field for field, ending with the labels list.
 */
package com.valsafen.network.business.entity.liveroom

import android.os.Parcel
import android.os.Parcelable

data class TopSupporter(
    val uid: Int = 0,
    val nickname: String = "",
    val avatar: String = "",
    val sendCount: Int = 0,
    val sendAmount: Int = 0,
    val country: String? = "",
    val giftCount: Int = 0,
    val ranking: Int = 0,
    var giftIcon : String = "",
    val labels: List<String> = emptyList(),
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeInt(uid)
        parcel.writeString(nickname)
        parcel.writeString(avatar)
        parcel.writeInt(sendCount)
        parcel.writeInt(sendAmount)
        // country is the only nullable field, so it is the only string read back without !!;
        // writeString records a null by itself.
        parcel.writeString(country)
        parcel.writeInt(giftCount)
        parcel.writeInt(ranking)
        parcel.writeString(giftIcon)
        // writeStringList stores the size and then each entry, which createStringArrayList
        // rebuilds; an empty list round-trips as an empty list.
        parcel.writeStringList(labels)
    }

    companion object CREATOR : Parcelable.Creator<TopSupporter> {
        override fun createFromParcel(parcel: Parcel): TopSupporter {
            return TopSupporter(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
            )
        }

        override fun newArray(size: Int): Array<TopSupporter?> {
            return arrayOfNulls(size)
        }
    }
}
