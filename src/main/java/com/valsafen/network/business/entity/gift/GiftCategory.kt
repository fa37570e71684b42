/*
 * GiftCategory is an Android Parcelable for a gift category that holds a list of GiftChildCategory
 * entries. writeToParcel stores the scalars, then the list as a count followed by each child's
 * inline fields, then the strings. Creator.createFromParcel reads in that same order and rebuilds
 * the list by calling GiftChildCategory.CREATOR once per counted element.
 */
package com.valsafen.network.business.entity.gift

import android.os.Parcel
import android.os.Parcelable

data class GiftCategory(
    val id: Int,
    val boolVipOnly: Boolean,
    val boolUserVip: Boolean,
    val giftList: List<GiftChildCategory>,
    val categoryName: String,
    val classifyIcon: String?,
    val classifyContent: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(if(boolVipOnly){ 1 } else { 0 })
        parcel.writeInt(if(boolUserVip){ 1 } else { 0 })
        // The count prefix tells the reader how many children to parse. An empty list writes 0 and
        // no child data.
        parcel.writeInt(giftList.size)
        giftList.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(categoryName)
        parcel.writeString(classifyIcon)
        parcel.writeString(classifyContent)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GiftCategory> {
        override fun createFromParcel(parcel: Parcel): GiftCategory {
            val id = parcel.readInt()
            val boolVipOnly = parcel.readInt() != 0
            val boolUserVip = parcel.readInt() != 0
            val size = parcel.readInt()
            // Presizing the list with the count avoids regrowth. For example, a count of 3 runs
            // the loop three times and reads three children in written order.
            val giftList = ArrayList<GiftChildCategory>(size)
            var i = 0
            while (i != size) {
                giftList.add(GiftChildCategory.CREATOR.createFromParcel(parcel))
                i++
            }
            return GiftCategory(
                id,
                boolVipOnly,
                boolUserVip,
                giftList,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GiftCategory?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftCategory> = Creator()
    }
}
