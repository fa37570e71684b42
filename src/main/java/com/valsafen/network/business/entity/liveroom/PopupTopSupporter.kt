/*
 * Holds one ranked supporter entry (ranking, uid, avatar, nickname, amount) and flattens it into a
 * Parcel so it can be passed between Android components. The nested Creator rebuilds it by reading
 * the fields back in the same order that writeToParcel writes them.
 */
package com.valsafen.network.business.entity.liveroom

import android.os.Parcel
import android.os.Parcelable

data class PopupTopSupporter(
    val ranking: Int = 0,
    val uid: Int = 0,
    val avatar: String = "",
    val nickname: String = "",
    val amount: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ranking)
        parcel.writeInt(uid)
        parcel.writeString(avatar)
        parcel.writeString(nickname)
        parcel.writeInt(amount)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<PopupTopSupporter> {
        /**
         * Read order must match the write order exactly: int, int, string, string, int. The !!
         * asserts throw if a string slot reads back as null.
         */
        override fun createFromParcel(parcel: Parcel): PopupTopSupporter = PopupTopSupporter(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<PopupTopSupporter?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PopupTopSupporter> = Creator()
    }
}
