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

    // Only a presence marker is written; the fields are not parcelled
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        /**
         * Exposed as a static field, where Android looks up CREATOR.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WishGift> = Creator()
    }

    class Creator : Parcelable.Creator<WishGift> {
        override fun createFromParcel(parcel: Parcel): WishGift {
            // Reads the one int that writeToParcel wrote, so the parcel stays aligned.
            parcel.readInt()
            return WishGift()
        }

        override fun newArray(size: Int): Array<WishGift?> {
            return arrayOfNulls(size)
        }
    }
}
