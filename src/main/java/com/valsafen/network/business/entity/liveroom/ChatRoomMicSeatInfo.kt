/*
 * Holds one chat room mic seat's occupant and stream state and marshals it by hand through
 * Android's Parcel. writeToParcel writes every field in a fixed order, and the nested Creator
 * reads them back in that same order, so the two must always change together. Booleans travel as 1
 * or 0 ints, the optional seat vote info is preceded by a presence flag, and the mystery-man info
 * is written as a Serializable. CREATOR exposes the Creator where Parcelable unmarshalling expects
 * it.
 */
package com.valsafen.network.business.entity.liveroom

import android.os.Parcel
import android.os.Parcelable
import com.valsafen.common.model.MysteryManSimpleInfo
import com.valsafen.network.business.entity.chatroom.SeatVoteInfo

data class ChatRoomMicSeatInfo(
        val id: Int,
        var uid: Int,
        var nickName: String? = null,
        var avatar: String?,
        var micSeat: Int,
        val gender: Int,
        var speech: Boolean,
        var headFrame: String?,
        val linkType: Int,
        val streamId: String?,
        var silent: Int = 0,
        val zegoPlayUrl: String?,
        val seatNum: Int,
        var role: Int,
        var hugTheMic: Boolean = false,//抱麦
        var forceMic: Boolean = false,
        var seatVoteInfoVo: SeatVoteInfo? = null,
        var mysteryManSimpleInfo: MysteryManSimpleInfo? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(uid)
        parcel.writeString(nickName)
        parcel.writeString(avatar)
        parcel.writeInt(micSeat)
        parcel.writeInt(gender)
        // speech, hugTheMic and forceMic are written as 1 or 0, and the reader treats any nonzero
        // int as true.
        parcel.writeInt(if (speech) 1 else 0)
        parcel.writeString(headFrame)
        parcel.writeInt(linkType)
        parcel.writeString(streamId)
        parcel.writeInt(silent)
        parcel.writeString(zegoPlayUrl)
        parcel.writeInt(seatNum)
        parcel.writeInt(role)
        parcel.writeInt(if (hugTheMic) 1 else 0)
        parcel.writeInt(if (forceMic) 1 else 0)
        // A 0 flag means null and nothing follows; a 1 flag is followed by SeatVoteInfo's own
        // fields, which the reader consumes through SeatVoteInfo.CREATOR.
        if (seatVoteInfoVo == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            seatVoteInfoVo!!.writeToParcel(parcel, flags)
        }
        parcel.writeSerializable(mysteryManSimpleInfo)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ChatRoomMicSeatInfo> {
        override fun createFromParcel(parcel: Parcel): ChatRoomMicSeatInfo {
            // Reads positionally in exactly writeToParcel's order, so changing one side alone
            // shifts every later read.
            return ChatRoomMicSeatInfo(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else SeatVoteInfo.CREATOR.createFromParcel(parcel),
                    parcel.readSerializable() as MysteryManSimpleInfo?
            )
        }

        override fun newArray(size: Int): Array<ChatRoomMicSeatInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatRoomMicSeatInfo> = Creator()
    }

}
