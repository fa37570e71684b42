/*
 * A gift subcategory that can travel through an Android Parcel. The Parcel constructor reads back
 * exactly what writeToParcel writes, in the same order: the name, a 0/1 presence flag, then the
 * gift count and each Gift.
 */
package com.valsafen.network.business.entity.gift

import android.os.Parcel
import android.os.Parcelable

data class GiftChildCategory(
    val itemName: String,
    val giftInfos: List<Gift>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            ArrayList<Gift>(size).apply {
                repeat(size) {
                    add(Gift.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemName)
        if (giftInfos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(giftInfos.size)
            giftInfos.forEach { 
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GiftChildCategory> {
        override fun createFromParcel(parcel: Parcel): GiftChildCategory {
            return GiftChildCategory(parcel)
        }

        override fun newArray(size: Int): Array<GiftChildCategory?> {
            return arrayOfNulls(size)
        }
    }
}
