/*
 * Carries a prize entry's image string and days string as an immutable Parcelable value so it can
 * travel in Android Intents and Bundles. writeToParcel and CREATOR must handle the two strings in
 * the same order.
 */
package com.valsafen.network.business.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Description : 新人礼包礼包物品信息
 */
data class NewBieBonusPrizeInfo(val img:String , val days:String) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(img)
        parcel.writeString(days)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewBieBonusPrizeInfo> {
        override fun createFromParcel(parcel: Parcel): NewBieBonusPrizeInfo {
            // Each readString is forced with !!, so a parcel that holds a null string for either
            // field throws NullPointerException here.
            return NewBieBonusPrizeInfo(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<NewBieBonusPrizeInfo?> {
            return arrayOfNulls(size)
        }
    }
}
