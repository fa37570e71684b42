/*
 * Parcelable mic-invite event holding the initiator and invitee uids, seat type and number, stream
 * id, time, avatar, nickname, role, room and voiceVideoType. writeToParcel flattens the fields in
 * declaration order, and Creator rebuilds the event by reading that same order.
 */
package com.valsafen.im.service.event.mic

import android.os.Parcel
import android.os.Parcelable

data class InviteGoMicEvent(
    var initiatorUid: Int,
    var inviteUid: Int,
    var seatType: Int,
    var seatNum: Int,
    var streamId: String,
    var time: Long,
    var avatar: String,
    var nickName: String,
    var role: Int,
    var roomId: Int,
    val voiceVideoType: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order and types here are the parcel layout: the strings sit at positions five, seven and
     * eight and the long time at six, and Creator depends on it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(initiatorUid)
        out.writeInt(inviteUid)
        out.writeInt(seatType)
        out.writeInt(seatNum)
        out.writeString(streamId)
        out.writeLong(time)
        out.writeString(avatar)
        out.writeString(nickName)
        out.writeInt(role)
        out.writeInt(roomId)
        out.writeInt(voiceVideoType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InviteGoMicEvent> = Creator()
    }

    class Creator : Parcelable.Creator<InviteGoMicEvent> {
        /**
         * Each string read is forced non-null with !!, so a parcel carrying a null string throws
         * NullPointerException here.
         */
        override fun createFromParcel(parcel: Parcel): InviteGoMicEvent {
            return InviteGoMicEvent(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<InviteGoMicEvent?> {
            return arrayOfNulls(size)
        }
    }
}
