/*
 * Carries one prop's display, price, VIP and ownership fields between Android components through a
 * Parcel. The secondary constructor reads fields in exactly the order writeToParcel writes them,
 * so both must change together. The nullable playType and the optional priceList are each preceded
 * by a 0/1 presence flag. Each PropSetMeal is written by its own writeToParcel and read back by
 * its CREATOR.
 */
package com.valsafen.network.business.entity.mine

import android.os.Parcel
import android.os.Parcelable

data class PropInfo(
    val id: Int,
    val name: String,
    val money: Double,
    val categoryId: Int,
    val categoryName: String?,
    val coverImage: String,
    val dynamicImage: String,
    val realizeEffectValue: Int,
    val dynamicConfig: String?,
    val sound: String?,
    val playType: Int?,
    val isVip: Int,
    val vipLevel: String?,
    val isBuy: Int,
    val contentValue: String?,
    val isLock: Int,
    val isTry: Int,
    val isOwn: Int,
    val notPurchaseDisplay: Int,
    var isSelect: Boolean,
    val priceList: List<PropSetMeal>? = null,
    val remark: String?
) : Parcelable {
    /**
     * Reads by position with no field tags, so reordering any read shifts every field after it.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        name = parcel.readString()!!,
        money = parcel.readDouble(),
        categoryId = parcel.readInt(),
        categoryName = parcel.readString(),
        coverImage = parcel.readString()!!,
        dynamicImage = parcel.readString()!!,
        realizeEffectValue = parcel.readInt(),
        dynamicConfig = parcel.readString(),
        sound = parcel.readString(),
        playType = if (parcel.readInt() != 0) {
            // Read only when the flag is nonzero, matching the 1-then-value pair written for a
            // non-null playType.
            parcel.readInt()
        } else null,
        isVip = parcel.readInt(),
        vipLevel = parcel.readString(),
        isBuy = parcel.readInt(),
        contentValue = parcel.readString(),
        isLock = parcel.readInt(),
        isTry = parcel.readInt(),
        isOwn = parcel.readInt(),
        notPurchaseDisplay = parcel.readInt(),
        isSelect = parcel.readInt() != 0,
        priceList = if (parcel.readInt() != 0) {
            // Elements are written back to back after the size, without per-item markers
            val size = parcel.readInt()
            val list = ArrayList<PropSetMeal>(size)
            var i = 0
            // Runs size times; for size 2, PropSetMeal.CREATOR is called twice, and each call
            // consumes exactly what one meal's writeToParcel wrote.
            while (i != size) {
                list.add(PropSetMeal.CREATOR.createFromParcel(parcel))
                i++
            }
            list
        } else null,
        remark = parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeDouble(money)
        parcel.writeInt(categoryId)
        parcel.writeString(categoryName)
        parcel.writeString(coverImage)
        parcel.writeString(dynamicImage)
        parcel.writeInt(realizeEffectValue)
        parcel.writeString(dynamicConfig)
        parcel.writeString(sound)
        
        // Writes 0 alone for null, or 1 and then the value, so a null playType and a playType of 0
        // stay distinct.
        if (playType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(playType)
        }
        
        parcel.writeInt(isVip)
        parcel.writeString(vipLevel)
        parcel.writeInt(isBuy)
        parcel.writeString(contentValue)
        parcel.writeInt(isLock)
        parcel.writeInt(isTry)
        parcel.writeInt(isOwn)
        parcel.writeInt(notPurchaseDisplay)
        // The reader treats any nonzero int as true.
        parcel.writeInt(if (isSelect) 1 else 0)
        
        if (priceList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the items so the reader knows how many meals to read.
            parcel.writeInt(priceList.size)
            for (meal in priceList) {
                meal.writeToParcel(parcel, flags)
            }
        }
        
        // Must stay the last write to match the constructor's final read.
        parcel.writeString(remark)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which is where Android looks for a Parcelable's
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PropInfo> = object : Parcelable.Creator<PropInfo> {
            override fun createFromParcel(parcel: Parcel): PropInfo {
                return PropInfo(parcel)
            }

            override fun newArray(size: Int): Array<PropInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
