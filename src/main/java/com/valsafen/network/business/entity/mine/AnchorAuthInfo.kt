/*
 * Holds seven fields and serializes them to and from an Android Parcel in one fixed order.
 * applyCategory and whatsapp are non-null, so reading a null for either one fails. The Boolean is
 * stored as an int flag.
 */
package com.valsafen.network.business.entity.mine

import android.os.Parcel
import android.os.Parcelable

data class AnchorAuthInfo(
    var applyCategory: String,
    var unionId: Int = 0,
    var whatsapp: String,
    var boolHaveFans: Boolean = false,
    var socialMedia: String? = null,
    var fansNum: String? = null,
    var homepageLink: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(applyCategory)
        parcel.writeInt(unionId)
        parcel.writeString(whatsapp)
        // Parcel is written here through int methods only, so the flag is stored as 1 or 0. On the
        // read side, any non-zero value becomes true.
        parcel.writeInt(if (boolHaveFans) 1 else 0)
        parcel.writeString(socialMedia)
        parcel.writeString(fansNum)
        parcel.writeString(homepageLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AnchorAuthInfo> {
        override fun createFromParcel(parcel: Parcel): AnchorAuthInfo {
            // The two !! reads throw NullPointerException if the parcel holds null at those
            // positions. A parcel written by writeToParcel never does, because both properties are
            // non-null.
            return AnchorAuthInfo(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AnchorAuthInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnchorAuthInfo> = Creator()
    }
}
