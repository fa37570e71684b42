/*
 * Carries a uid and an avatar string across Android parcels: writeToParcel writes them in order
 * and Creator reads them back in that same order.
 */
package com.valsafen.network.business.entity.liveroom

import android.os.Parcel
import android.os.Parcelable

data class GiftTopOne (
    var uid: Int = 0,
    var avatar: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Field order here must match createFromParcel, which reads the int first and then the
        // string.
        out.writeInt(uid)
        out.writeString(avatar)
    }

    class Creator : Parcelable.Creator<GiftTopOne> {
        override fun createFromParcel(parcel: Parcel): GiftTopOne {
            return GiftTopOne(
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GiftTopOne?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftTopOne> = Creator()
    }
}
