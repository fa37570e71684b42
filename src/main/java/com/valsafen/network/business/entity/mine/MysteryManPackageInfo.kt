/*
 * Carries one package entry (days, amount, optional recommend, selection state) and writes it to
 * and reads it from a Parcel field by field in one fixed order.
 */
package com.valsafen.network.business.entity.mine

import android.os.Parcel
import android.os.Parcelable

data class MysteryManPackageInfo(
    val days: Int,
    val amount: Int,
    val recommend: Int? = 0,
    var isSelect: Boolean = false,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(days)
        parcel.writeInt(amount)
        // 对于 recommend 字段，先写一个整数标记是否为 null
        if (recommend == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(recommend)
        }
        // Stored as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (isSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MysteryManPackageInfo> {
        override fun createFromParcel(parcel: Parcel): MysteryManPackageInfo {
            // Arguments evaluate left to right, matching the write order; a marker of 0 skips the
            // recommend read, so the next int becomes isSelect.
            return MysteryManPackageInfo(
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<MysteryManPackageInfo?> {
            return arrayOfNulls(size)
        }
    }
}
