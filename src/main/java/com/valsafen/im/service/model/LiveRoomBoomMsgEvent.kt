/*
 * Carries a bomb status update for a live room as a BaseEvent that can also cross a Parcel. The
 * update holds a status, the current and optional next bomb type, a progress float and an optional
 * list of message entries. The list is encoded as a presence flag, then a count, then each entry
 * written inline through its own writeToParcel. createFromParcel reads the same sequence back.
 */
package com.valsafen.im.service.model

import android.os.Parcel
import android.os.Parcelable
import com.valsafen.im.service.event.BaseEvent

data class LiveRoomBoomMsgEvent(
    val status: String,
    val bombType: String,
    val nextType: String?,
    val progress: Float,
    val data: List<LiveRoomBoomMsgData>?,
) : BaseEvent(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(bombType)
        parcel.writeString(nextType)
        parcel.writeFloat(progress)
        // A flag of 0 stands for a null list and 1 means a size and elements follow, so an empty
        // list (1, 0) stays distinct from null.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (e in data) {
                e.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiveRoomBoomMsgEvent> {
        override fun createFromParcel(parcel: Parcel): LiveRoomBoomMsgEvent {
            val status = parcel.readString()!!
            val bombType = parcel.readString()!!
            // nextType is the only string read without a non-null assertion, matching its nullable
            // type.
            val nextType = parcel.readString()
            val progress = parcel.readFloat()

            val data: List<LiveRoomBoomMsgData>?
            if (parcel.readInt() == 0) {
                data = null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<LiveRoomBoomMsgData>(size)
                for (i in 0 until size) {
                    list.add(LiveRoomBoomMsgData.CREATOR.createFromParcel(parcel))
                }
                data = list
            }
            return LiveRoomBoomMsgEvent(status, bombType, nextType, progress, data)
        }

        override fun newArray(size: Int): Array<LiveRoomBoomMsgEvent?> {
            return arrayOfNulls(size)
        }
    }
}
