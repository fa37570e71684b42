/*
 * Carries a prop's image, text and days strings as an immutable Parcelable value so it can be
 * passed between Android components. Fields are written and read back in declaration order.
 */
package com.valsafen.network.business.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Description : 道具
 */
data class Prop(val img: String, val text: String, val days: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(img)
        parcel.writeString(text)
        parcel.writeString(days)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Prop> {
        /**
         * All three fields are non-null, so each read is forced with !!, and a null string in the
         * parcel throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): Prop {
            return Prop(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Prop?> {
            return arrayOfNulls(size)
        }
    }
}
