/*
 * Carries one recharge-list entry as a Parcelable value: three strings (img, money, amount) and an
 * int presentAmount. writeToParcel and CREATOR.createFromParcel mirror each other field for field.
 */
package com.valsafen.network.business.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Description : 新人礼包充值列表信息
 */
data class NewBieBonusRechargeInfo(
    val img: String,
    val money: String,
    val amount: String,
    val presentAmount: Int
) : Parcelable {

    /**
     * Writes three strings and then one int. createFromParcel reads in exactly this order, so
     * adding or reordering a field means changing both methods together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(img)
        parcel.writeString(money)
        parcel.writeString(amount)
        parcel.writeInt(presentAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewBieBonusRechargeInfo> {
        /**
         * A null string in any of the first three slots fails at its !!, while presentAmount is a
         * plain int and reads back as a number.
         */
        override fun createFromParcel(parcel: Parcel): NewBieBonusRechargeInfo {
            return NewBieBonusRechargeInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<NewBieBonusRechargeInfo?> {
            return arrayOfNulls(size)
        }
    }
}
