/*
 * Carries a PK mic-connection event across a Parcel. writeToParcel writes the fields in a fixed
 * order, and CREATOR reads them back in that same order. The seat list is written as a count
 * followed by each seat. The optional sender info goes through Java serialization, so a null
 * sender comes back as null.
 */
package com.valsafen.im.service.model

import android.os.Parcel
import android.os.Parcelable
import com.valsafen.common.model.MysteryManSimpleInfo
import com.valsafen.im.service.event.BaseEvent
import com.valsafen.network.business.entity.liveroom.MicSeat

data class PKMicConnectEvent(
    val micType: Int,
    val micRoomId: Int,
    val roomId: Int,
    val micUid: Int,
    val micStreamId: String,
    val micSeatOnInfos: MutableList<MicSeat>,
    val senderMysteryInfo: MysteryManSimpleInfo? = null
) : BaseEvent(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(micType)
        parcel.writeInt(micRoomId)
        parcel.writeInt(roomId)
        parcel.writeInt(micUid)
        parcel.writeString(micStreamId)
        // A count prefix tells createFromParcel how many seats to read; a list of 3 seats writes 3
        // and then three parcelables.
        parcel.writeInt(micSeatOnInfos.size)
        for (micSeat in micSeatOnInfos) {
            parcel.writeParcelable(micSeat, flags)
        }
        parcel.writeSerializable(senderMysteryInfo)
    }

    override  fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PKMicConnectEvent> {
        override fun createFromParcel(parcel: Parcel): PKMicConnectEvent {
            val micType = parcel.readInt()
            val micRoomId = parcel.readInt()
            val roomId = parcel.readInt()
            val micUid = parcel.readInt()
            // If the parcel holds a null stream id, this non-null assertion throws.
            val micStreamId = parcel.readString()!!
            val size = parcel.readInt()
            val micSeats: MutableList<MicSeat> = ArrayList(size)
            for (i in 0 until size) {
                // This class's loader resolves MicSeat, and each seat read must be non-null or the
                // assertion throws.
                micSeats.add(parcel.readParcelable<MicSeat>(PKMicConnectEvent::class.java.classLoader)!!)
            }
            val senderMysteryInfo = parcel.readSerializable() as MysteryManSimpleInfo?
            return PKMicConnectEvent(micType, micRoomId, roomId, micUid, micStreamId, micSeats, senderMysteryInfo)
        }

        override fun newArray(size: Int): Array<PKMicConnectEvent?> {
            return arrayOfNulls(size)
        }
    }
}
