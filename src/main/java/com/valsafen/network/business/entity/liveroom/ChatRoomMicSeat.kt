/*
 * Carries one chat-room mic seat across Android process or component boundaries through
 * hand-written Parcel serialization. writeToParcel emits the fields in a fixed order and puts an
 * int presence flag (0 absent, 1 present) before each nullable nested object or Boolean.
 * createFromParcel reads them back in the same order. Reordering either side shifts every later
 * read.
 */
package com.valsafen.network.business.entity.liveroom

import android.os.Parcel
import android.os.Parcelable

import com.valsafen.network.business.entity.chatroom.SeatVoteInfo

/**
 *
 * 聊天室麦位信息
 *
 */
data class ChatRoomMicSeat(
        var onMic:Int,
        var seatNum:Int,
        var lock:Int,
        var hideMic:Int,
        var seatInfo: ChatRoomMicSeatInfo? = null,
        var seatVoteInfoVo:SeatVoteInfo? = null,
        var emojiUrl:String? = null,
        var preSeats:Boolean? = null,
        var showBallot: Boolean = false) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(onMic)
        parcel.writeInt(seatNum)
        parcel.writeInt(lock)
        parcel.writeInt(hideMic)
        if (seatInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested seat info writes its own fields right after the flag, so its reader must
            // consume exactly those fields.
            seatInfo!!.writeToParcel(parcel, flags)
        }
        if (seatVoteInfoVo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            seatVoteInfoVo!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(emojiUrl)
        // The nullable Boolean takes two ints: null writes 0; true writes 1 then 1; false writes 1
        // then 0.
        if (preSeats == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (preSeats!!) 1 else 0)
        }
        parcel.writeInt(if (showBallot) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatRoomMicSeat> {
        override fun createFromParcel(parcel: Parcel): ChatRoomMicSeat {
            // Kotlin evaluates these arguments left to right, so each read lines up with the
            // matching write above.
            return ChatRoomMicSeat(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else ChatRoomMicSeatInfo.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else SeatVoteInfo.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ChatRoomMicSeat?> {
            return arrayOfNulls(size)
        }
    }
}
