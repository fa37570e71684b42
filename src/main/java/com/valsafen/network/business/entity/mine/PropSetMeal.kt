/*
 * Holds one purchasable package option with its price, VIP price, savings and selection state, and
 * makes it Parcelable so it can pass through an Android Parcel. The Parcel constructor must read
 * the fields in exactly the order that writeToParcel writes them.
 */
package com.valsafen.network.business.entity.mine

import android.os.Parcel
import android.os.Parcelable

data class PropSetMeal(
    //时间
    val days: Int,
    //金额
    val amount: Double,
    val number: Int,
    //是否推荐购买
    val recommend: Int?,
    //VIP金额
    val vipAmount: Double?,
    //可省金额,vip顶上去的
    val savedAmount: Double?,
    //VIP等级
    val vipLevel: String?,
    //是否选中
    var isSelect: Boolean) : Parcelable {

    /**
     * The no-arg instance has zero days and amounts, number -1, an empty VIP level and isSelect
     * false. Its nullable fields start non-null.
     */
    constructor() : this(0, 0.0, -1, 0, 0.0, 0.0, "", false)

    // Nullable values are preceded by a presence flag (0 = null)
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readInt()!=0) {
    }

    /**
     * Fields are written in declaration order. Any change here must be mirrored in the Parcel
     * constructor, or every later field is read misaligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(days)
        parcel.writeDouble(amount)
        parcel.writeInt(number)
        if (recommend == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(recommend)
        }

        if (vipAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(vipAmount)
        }

        if (savedAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(savedAmount)
        }
        parcel.writeString(vipLevel)
        // The boolean is written as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion through the name CREATOR when it rebuilds instances from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PropSetMeal> {
        override fun createFromParcel(parcel: Parcel): PropSetMeal {
            return PropSetMeal(parcel)
        }

        override fun newArray(size: Int): Array<PropSetMeal?> {
            return arrayOfNulls(size)
        }
    }
}
