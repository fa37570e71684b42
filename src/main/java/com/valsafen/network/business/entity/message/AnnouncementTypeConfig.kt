/*
 * Holds three integers and converts them to and from an Android Parcel, so an instance can be
 * passed wherever a Parcelable is accepted.
 */
package com.valsafen.network.business.entity.message

import android.os.Parcel
import android.os.Parcelable

data class AnnouncementTypeConfig(
    val type: Int,
    val amount: Int,
    val updAmount: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The fields are written as type, amount, then updAmount, and createFromParcel reads them back
     * in that same order, so a change to one side must be made to the other as well.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeInt(amount)
        parcel.writeInt(updAmount)
    }

    companion object CREATOR : Parcelable.Creator<AnnouncementTypeConfig> {
        override fun createFromParcel(parcel: Parcel) =
            AnnouncementTypeConfig(parcel.readInt(), parcel.readInt(), parcel.readInt())

        override fun newArray(size: Int): Array<AnnouncementTypeConfig?> = arrayOfNulls(size)
    }
}
