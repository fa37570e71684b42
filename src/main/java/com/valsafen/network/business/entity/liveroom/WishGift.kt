/*
 * Holds one wish gift and carries it across Android parcels. writeToParcel writes an int marker
 * and then each field in a fixed order. The nested Creator, exposed as the static CREATOR, reads
 * them back in that same order.
 */
package com.valsafen.network.business.entity.liveroom

import android.os.Parcel
import android.os.Parcelable

/**
 * 心愿礼物
 */
class WishGift() :Parcelable{
    var giftId = 0
    var giftName: String? = null
    var giftPicture: String? = null
    var diamond = 0f
    var receiveNum = 0
    var num = 0
    var isEdit = false


    override fun describeContents(): Int {
        return 0
    }

    // A presence marker is written first, followed by the fields
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
        out.writeInt(giftId)
        out.writeString(giftName)
        out.writeString(giftPicture)
        out.writeFloat(diamond)
        out.writeInt(receiveNum)
        out.writeInt(num)
        out.writeInt(if (isEdit) 1 else 0)
    }

    companion object {
        /**
         * JvmField makes CREATOR a real static field, which the Parcelable framework looks up by
         * that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WishGift> = Creator()
    }

    class Creator : Parcelable.Creator<WishGift> {
        override fun createFromParcel(parcel: Parcel): WishGift {
            // Reads the marker and fields in the order writeToParcel wrote them, so the parcel stays aligned.
            parcel.readInt()
            val gift = WishGift()
            gift.giftId = parcel.readInt()
            gift.giftName = parcel.readString()
            gift.giftPicture = parcel.readString()
            gift.diamond = parcel.readFloat()
            gift.receiveNum = parcel.readInt()
            gift.num = parcel.readInt()
            // The Boolean travels as an int, so any nonzero value reads back as true.
            gift.isEdit = parcel.readInt() != 0
            return gift
        }

        /**
         * Returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<WishGift?> {
            return arrayOfNulls(size)
        }
    }
}
