/*
 * Describes one gift entry with progress counts and optional top-user data, and parcels it field
 * by field. The Boolean goes as an int and the nullable Int id uses a presence flag, because
 * Parcel has no nullable int. createFromParcel mirrors both encodings in the same order.
 */
package com.lib.live.model

import android.os.Parcel
import android.os.Parcelable

data class GiftDisplayItem(
    val giftId: Int,
    val giftName: String,
    val giftIcon: String,
    val progressCurrent: Int,
    val progressTotal: Int,
    val isTop: Boolean,
    val topUserAvatar: String?,
    val topUserId: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(giftId)
        parcel.writeString(giftName)
        parcel.writeString(giftIcon)
        parcel.writeInt(progressCurrent)
        parcel.writeInt(progressTotal)
        // The writer stores isTop as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isTop) 1 else 0)
        parcel.writeString(topUserAvatar)
        // A presence flag precedes the nullable id
        if (topUserId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(topUserId)
        }
    }
    
    override fun describeContents(): Int = 0
    
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftDisplayItem> = Creator()
    }

    class Creator : Parcelable.Creator<GiftDisplayItem> {
        override fun createFromParcel(parcel: Parcel): GiftDisplayItem {
            // topUserId reads the flag first and reads the value only when the flag is nonzero.
            // For example, id 42 is written as 1 then 42, and null is written as a single 0.
            return GiftDisplayItem(
                giftId = parcel.readInt(),
                giftName = parcel.readString()!!,
                giftIcon = parcel.readString()!!,
                progressCurrent = parcel.readInt(),
                progressTotal = parcel.readInt(),
                isTop = parcel.readInt() != 0,
                topUserAvatar = parcel.readString(),
                topUserId = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }
        
        override fun newArray(size: Int): Array<GiftDisplayItem?> {
            return arrayOfNulls(size)
        }
    }
    
    /**
     * 格式化进度显示
     */
    fun formatProgress(): String {
        // For example, 3 of 10 yields "3/10".
        return "$progressCurrent/$progressTotal"
    }
}
