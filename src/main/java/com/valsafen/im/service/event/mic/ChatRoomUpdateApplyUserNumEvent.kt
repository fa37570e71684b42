/*
 * Parcelable event carrying a room id, the freeOnMic value and an apply count, written to and read
 * from a parcel by hand, field by field.
 */
package com.valsafen.im.service.event.mic

import android.os.Parcel
import android.os.Parcelable

data class ChatRoomUpdateApplyUserNumEvent(
    var roomId: Int,
    var freeOnMic: Int,
    var applyNum: Int = 0,
    var time: Long = 0,
    var messageId: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in constructor order, and createFromParcel must read them back in exactly
     * this order and type, or every later value shifts.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(roomId)
        out.writeInt(freeOnMic)
        out.writeInt(applyNum)
        out.writeLong(time)
        out.writeInt(messageId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatRoomUpdateApplyUserNumEvent> = Creator()
    }

    class Creator : Parcelable.Creator<ChatRoomUpdateApplyUserNumEvent> {
        /**
         * Reads int, int, int, long, int to match writeToParcel, so the defaulted fields are
         * restored from the parcel, not from their defaults.
         */
        override fun createFromParcel(parcel: Parcel): ChatRoomUpdateApplyUserNumEvent {
            return ChatRoomUpdateApplyUserNumEvent(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ChatRoomUpdateApplyUserNumEvent?> {
            return arrayOfNulls(size)
        }
    }
}
