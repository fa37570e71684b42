/*
 * Carries fifteen fields (thirteen nullable strings and two ints) and flattens them into an
 * Android Parcel so the object can be passed between components. writeToParcel writes the fields
 * in constructor order, and the nested Creator reads them back in that same order to rebuild the
 * object. The framework finds that Creator through the static CREATOR field. Because every string
 * is nullable, null values survive the round trip as null.
 */
package com.valsafen.network.business.entity.mine

import android.os.Parcel
import android.os.Parcelable

data class AnchorAuthDetailInfo(
    var portraitImg: String? = null,
    var authVideo: String? = null,
    var cardFrontImg: String? = null,
    var cardBackImg: String? = null,
    var applyCategory: String? = null,
    var unionId: Int = 0,
    var haveFans: Int = 0,
    var socialMedia: String? = null,
    var fansNum: String? = null,
    var homepageLink: String? = null,
    var whatsapp: String? = null,
    var realName: String? = null,
    var birthdayInfo: String? = null,
    var nationality: String? = null,
    var idCardNo: String? = null,
) : Parcelable {

    /**
     * Parcel stores values without names, so each write here must line up with the read at the
     * same position in createFromParcel. Inserting or reordering one write without the matching
     * read shifts every later value, so fields come back swapped or mistyped.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(portraitImg)
        parcel.writeString(authVideo)
        parcel.writeString(cardFrontImg)
        parcel.writeString(cardBackImg)
        parcel.writeString(applyCategory)
        parcel.writeInt(unionId)
        parcel.writeInt(haveFans)
        parcel.writeString(socialMedia)
        parcel.writeString(fansNum)
        parcel.writeString(homepageLink)
        parcel.writeString(whatsapp)
        parcel.writeString(realName)
        parcel.writeString(birthdayInfo)
        parcel.writeString(nationality)
        parcel.writeString(idCardNo)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AnchorAuthDetailInfo> {
        override fun createFromParcel(parcel: Parcel): AnchorAuthDetailInfo {
            return AnchorAuthDetailInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        /**
         * Gives the framework an array of the requested size with every slot null, to be filled
         * later.
         */
        override fun newArray(size: Int): Array<AnchorAuthDetailInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnchorAuthDetailInfo> = Creator()
    }
}
