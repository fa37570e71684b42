/*
 * Holds a ban status code and prompt text and flattens them into an Android Parcel so the pair can
 * be passed between components.
 */
package com.valsafen.network.business.entity

import android.os.Parcel
import android.os.Parcelable

data class BanUserCheck(val banStatus: Int, val prompt: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes banStatus first and then prompt, and createFromParcel must read them back in that
     * same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(banStatus)
        parcel.writeString(prompt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BanUserCheck> = object : Parcelable.Creator<BanUserCheck> {
            override fun createFromParcel(parcel: Parcel): BanUserCheck {
                // The non-null assertion throws if the parcel holds a null string at this
                // position.
                return BanUserCheck(parcel.readInt(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<BanUserCheck?> {
                return arrayOfNulls(size)
            }
        }
    }
}
