/*
 * An immutable data class of nine non-null fields, seven strings and two ints, that implements
 * Android's Parcelable so it can be written to and rebuilt from a Parcel. writeToParcel writes the
 * fields in constructor order and CREATOR.createFromParcel reads them back in that order, so any
 * change to one must be matched in the other.
 */
package com.valsafen.im.service.model

import android.os.Parcel
import android.os.Parcelable

data class BoomFloatInfo(
    val avatar: String,
    val type: String,
    val format: String,
    val bombType: String,
    val roomId: Int,
    val bgIcon: String,
    val fuelProgress: String,
    val streamId: String,
    val roomType: Int
) : BaseFloat(), Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BoomFloatInfo> {
            override fun createFromParcel(parcel: Parcel): BoomFloatInfo {
                // Each !! throws if a string slot holds null, so only parcels produced by
                // writeToParcel are read correctly.
                return BoomFloatInfo(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<BoomFloatInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeString(type)
        parcel.writeString(format)
        parcel.writeString(bombType)
        parcel.writeInt(roomId)
        parcel.writeString(bgIcon)
        parcel.writeString(fuelProgress)
        parcel.writeString(streamId)
        parcel.writeInt(roomType)
    }

    override fun describeContents(): Int {
        return 0
    }


}
