/*
 * Holds diamond and gold balances, a withdraw URL and a withdraw flag, and makes them Parcelable
 * by hand. The fields are written and read in the same fixed order.
 */
package com.valsafen.common.model

import android.os.Parcel
import android.os.Parcelable

data class MinePageWallet(
    val diamond: Double,
    val gold: Double,
    val withdrawUrl: String,
    val boolWithdraw: Boolean
) : Parcelable {

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeDouble(diamond)
        parcel.writeDouble(gold)
        parcel.writeString(withdrawUrl)
        // The Boolean is stored as an Int: true becomes 1 and false becomes 0.
        parcel.writeInt(if (boolWithdraw) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<MinePageWallet> {
        /**
         * Reads fields in write order. Any nonzero Int is read as true, and a null URL throws.
         */
        override fun createFromParcel(parcel: Parcel) = MinePageWallet(
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString()!!,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<MinePageWallet?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MinePageWallet> = Creator()
    }
}
