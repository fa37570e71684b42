/*
 * Carries one backpack prop entry and lets Android pass it between components as a Parcelable. The
 * secondary constructor reads the fields in exactly the order writeToParcel writes them, so the
 * two must always be changed together. Each nullable number and the price list is preceded by an
 * int flag: 0 for null, 1 for a value that follows.
 */
package com.valsafen.network.business.entity.mine

import android.os.Parcel
import android.os.Parcelable

/**
 * status, isVip and isBuy use the integer codes noted beside them; priceList defaults to null when
 * omitted.
 */
data class BackpackExpireInfo(
    val id:Int,
    var status:Int,//-1-过期-停用 1-有效-启用
    val propId: Int,
    val categoryId: Int,
    val expire: Long,
    val money: Double?,
    val realizeEffectValue: Int,
    val name: String,
    val coverImage: String,
    val dynamicImage: String,
    val dynamicConfig: String?,
    val sound: String?,
    val playType: Int?,
    val isVip:Int,//是否是vip道具 1是 0否
    val vipLevel:String?,//vip道具的vip等级
    val isBuy:Int,   //0购买1续费
    val contentValue:String?,//若为座驾，则值为mp4地址，若为头像框，则值为冒泡颜色值，若为时光沙漏，头像框，直播间背景，气泡，则返回道具的封面图地址
    val priceList:MutableList<PropSetMeal>? = null    //套餐信息
):Parcelable{
    /**
     * name, coverImage and dynamicImage are read with !!, so this throws if the parcel holds null
     * for any of them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        if(parcel.readInt() == 0)null else mutableListOf<PropSetMeal>().apply {
            // After flag 1 comes the element count, then each PropSetMeal in its own parcel
            // format; for example, a count of 2 reads two items in sequence.
            var size = parcel.readInt()
            var item:PropSetMeal

            for (i in 0 until size){
                item = PropSetMeal.CREATOR.createFromParcel(parcel)
                add(item)
            }
        },
    ) {

    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(status)
        parcel.writeInt(propId)
        parcel.writeInt(categoryId)
        parcel.writeLong(expire)
        if (money == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(money)
        }
        parcel.writeInt(realizeEffectValue)
        parcel.writeString(name)
        parcel.writeString(coverImage)
        parcel.writeString(dynamicImage)
        parcel.writeString(dynamicConfig)
        parcel.writeString(sound)
        if (playType == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(playType)
        }
        parcel.writeInt(isVip)
        parcel.writeString(vipLevel)
        parcel.writeInt(isBuy)
        parcel.writeString(contentValue)
        // A null list writes only the 0 flag, while an empty list writes 1 then a size of 0, so
        // the reader restores an empty list rather than null.
        if(priceList == null)parcel.writeInt(0)else{
            parcel.writeInt(1)
            parcel.writeInt(priceList.size)
            priceList.forEach {
                it.writeToParcel(parcel,flags)
            }

        }
    }

    /**
     * Returns zero because no special objects are flagged in the parcel contents.
     */
    override fun describeContents(): Int = 0

    /**
     * Android looks up the Parcelable creator by the name CREATOR when recreating instances, which
     * is why the companion object is named this way.
     */
    companion object CREATOR : Parcelable.Creator<BackpackExpireInfo> {
        override fun createFromParcel(parcel: Parcel): BackpackExpireInfo {
            return BackpackExpireInfo(parcel)
        }

        override fun newArray(size: Int): Array<BackpackExpireInfo?> {
            return arrayOfNulls(size)
        }
    }
}
