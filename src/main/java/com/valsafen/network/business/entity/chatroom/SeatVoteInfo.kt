/*
 * Seat vote data made Parcelable by hand, so writeToParcel and Creator must handle fields in the
 * same order.
 */
package com.valsafen.network.business.entity.chatroom

import android.os.Parcel
import android.os.Parcelable

data class SeatVoteInfo(
    var num: Int,
    var voteLevelIcon: String,
    var boolTopOne: Boolean,
    var boolAllTop: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(num)
        parcel.writeString(voteLevelIcon)
        // Booleans travel as ints, 1 or 0, and read back as nonzero.
        parcel.writeInt(if (boolTopOne) 1 else 0)
        parcel.writeInt(if (boolAllTop) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SeatVoteInfo> {
        override fun createFromParcel(parcel: Parcel): SeatVoteInfo {
            // The string's non-null assertion throws if the parcel held null.
            return SeatVoteInfo(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SeatVoteInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SeatVoteInfo> = Creator()
    }

}
