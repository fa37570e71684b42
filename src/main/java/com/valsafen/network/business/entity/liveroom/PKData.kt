/*
 * Parcelable PK result holding room id, PK number, result type and a PkContributor list.
 * writeToParcel and CREATOR must keep the same field order: three ints, then the list size, then
 * each contributor.
 */
package com.valsafen.network.business.entity.liveroom

import android.os.Parcel
import android.os.Parcelable

data class PKData(
    val roomId:Int,
    val pkNum:Int,
    val pkResultType:Int,
    val topList:List<PkContributor>
):Parcelable {
    companion object CREATOR : Parcelable.Creator<PKData> {
        override fun createFromParcel(parcel: Parcel): PKData {
            return PKData(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                mutableListOf<PkContributor>().apply {
                    // The count is read once as the range end, and that many contributors follow;
                    // a count of 0 gives an empty list.
                    for (i in 0 until parcel.readInt()){
                        add(PkContributor.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<PKData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(roomId)
        parcel.writeInt(pkNum)
        parcel.writeInt(pkResultType)
        // The size must come before the items so that createFromParcel knows how many to read
        // back.
        parcel.writeInt(topList.count())
        topList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }
}
