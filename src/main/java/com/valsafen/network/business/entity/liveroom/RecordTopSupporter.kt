/*
 * Parcels a ranked supporter record with the same five-field layout as PopupTopSupporter.
 * writeToParcel and Creator.createFromParcel must keep an identical field order, or the values are
 * read back shifted.
 */
package com.valsafen.network.business.entity.liveroom

import android.os.Parcel
import android.os.Parcelable

data class RecordTopSupporter(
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

    class Creator : Parcelable.Creator<RecordTopSupporter> {
        /**
         * Reads int, int, string, string, int in that order. If either string comes back null, the
         * !! assertion throws.
         */
        override fun createFromParcel(parcel: Parcel): RecordTopSupporter = RecordTopSupporter(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<RecordTopSupporter?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecordTopSupporter> = Creator()
    }
}
