/*
 * Parcels a room id and an optional seat list. A 0/1 presence flag is written before the list, so
 * a null list and an empty list stay distinct after createFromParcel.
 */
package com.valsafen.im.service.model

import android.os.Parcel
import android.os.Parcelable
import com.valsafen.network.business.entity.liveroom.MicSeat

data class PKMicListInfo(
    val roomId: Int = 0,
    var micSeatOnInfos: List<MicSeat>?  = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(roomId)
        // Flag 0 means null and nothing else follows; flag 1 is followed by a size and then that
        // many seats.
        parcel.writeInt(if (micSeatOnInfos == null) 0 else 1)
        micSeatOnInfos?.let {
            parcel.writeInt(micSeatOnInfos!!.size)
            micSeatOnInfos!!.forEach { parcel.writeParcelable(it, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PKMicListInfo> {
        override fun createFromParcel(parcel: Parcel): PKMicListInfo {
            var roomId = parcel.readInt()
            var micSeats:MutableList<MicSeat>? = null
            if (parcel.readInt() == 0){

            }else{
                // The size is read only when the flag was nonzero, matching the count that
                // writeToParcel writes.
                var size = parcel.readInt()
                micSeats = arrayListOf()
                for (i in 0 until size){
                    micSeats.add(parcel.readParcelable(PKMicListInfo::class.java.classLoader))
                }
            }
            return PKMicListInfo(roomId,micSeats)
        }

        override fun newArray(size: Int): Array<PKMicListInfo?> {
            return arrayOfNulls(size)
        }
    }
}
