/*
 * Gift is an Android Parcelable record for one gift entry, written to a Parcel field by field and
 * rebuilt by the nested Creator. writeToParcel and Creator.createFromParcel must use the same
 * field order, because a Parcel holds no field names. Booleans travel as ints. Each nullable Int
 * or nested object is preceded by a 0/1 presence marker. The companion CREATOR is the entry point
 * Android uses to unparcel Gift instances.
 */
package com.valsafen.network.business.entity.gift

import android.os.Parcel
import android.os.Parcelable
import com.valsafen.network.business.entity.liveroom.GiftTopOne

data class Gift(
    val giftImg: String,
    val giftPath: String?,
    val id: Int,
    val name: String?,
    val worth: Float,
    var isSelected: Boolean,
    var giftType: Int,
    var soundPath: String?,
    val vipLevelTitleNeed: String?,
    val boolCanSend: Boolean,
    val giftContent: String?,
    val giftSmallIcon: String?,
    var num: Int?,
    var topOne: GiftTopOne? = null,
    var giftNum: Int? = null,
    var category: Int,
    val rankIcon: String?,
    val famousGift: Boolean,
    val isLuckyGift: Boolean,
    val lastMonthRank: Int? = null,
    val galleryStatus: GalleryStatus? = null
) : Parcelable {

    /**
     * Each write here pairs with one read in createFromParcel. Adding, removing or reordering a
     * field without the same change there shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(giftImg)
        parcel.writeString(giftPath)
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeFloat(worth)
        // A boolean is stored as 1 or 0, and the reader maps any non-zero value to true.
        parcel.writeInt(if (isSelected) {
            1
        } else {
            0
        })
        parcel.writeInt(giftType)
        parcel.writeString(soundPath)
        parcel.writeString(vipLevelTitleNeed)
        parcel.writeInt(if (boolCanSend) {
            1
        } else {
            0
        })
        parcel.writeString(giftContent)
        parcel.writeString(giftSmallIcon)
        // The presence marker 0 means null and nothing follows. With num = 5 the parcel gets 1
        // then 5, and with null it gets only 0.
        if (num == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(num!!)
        }
        // After its marker, topOne writes its own fields inline, and GiftTopOne.CREATOR consumes
        // them on read.
        if (topOne == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            topOne!!.writeToParcel(parcel, flags)
        }
        if (giftNum == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(giftNum!!)
        }
        parcel.writeInt(category)
        parcel.writeString(rankIcon)
        parcel.writeInt(if (famousGift) {
            1
        } else {
            0
        })
        parcel.writeInt(if (isLuckyGift) {
            1
        } else {
            0
        })
        // lastMonthRank is a val, so after the null check it is smart-cast and needs no !!.
        if (lastMonthRank == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(lastMonthRank)
        }
        // galleryStatus follows the same marker-then-inline pattern as topOne.
        if (galleryStatus == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            galleryStatus!!.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returning 0 reports no special contents, such as file descriptors, in this parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Gift> {
        override fun createFromParcel(parcel: Parcel): Gift {
            // Arguments are read in constructor order, which matches the write order. giftImg is
            // read with !!, so a null string in its slot throws a NullPointerException.
            return Gift(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readFloat(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt()==0) null else parcel.readInt(),
                if (parcel.readInt()==0) null else GiftTopOne.CREATOR.createFromParcel(parcel),
                if (parcel.readInt()==0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt()==0) null else parcel.readInt(),
                if (parcel.readInt()==0) null else GalleryStatus.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<Gift?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Gift> = Creator()
    }
}
