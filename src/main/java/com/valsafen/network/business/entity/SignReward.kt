/*
 * Reward entry with a prop name and URL, made Parcelable by hand so it can travel in Android
 * Parcels.
 */
package com.valsafen.network.business.entity

import android.os.Parcel
import android.os.Parcelable

data class SignReward(
    val propName: String,
    val url: String,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(propName)
        out.writeString(url)
    }

    class Creator : Parcelable.Creator<SignReward> {
        override fun createFromParcel(parcel: Parcel): SignReward {
            // Reads both strings in the order writeToParcel wrote them; a null string read here
            // throws.
            return SignReward(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SignReward?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignReward> = Creator()
    }
}
