/*
 * Holds one Parcelable entry of a live-room bomb message: a user id, an icon string, a count and a
 * nested localized text, written and read back in one fixed field order.
 */
package com.valsafen.im.service.model

import android.os.Parcel
import android.os.Parcelable

data class LiveRoomBoomMsgData(
    val uid: Int,
    val icon: String,
    val num: Int,
    val text: LiveRoomBoomMsgDataText,
) : Parcelable {
    /**
     * Field order here defines the wire layout, and the nested text is written inline right after
     * num rather than as a separate parcelable.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(uid)
        dest.writeString(icon)
        dest.writeInt(num)
        text.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiveRoomBoomMsgData> {
        /**
         * Reads positionally in the same order as writeToParcel; the nested text is parsed
         * straight from the same parcel, so it must come last.
         */
        override fun createFromParcel(parcel: Parcel): LiveRoomBoomMsgData {
            return LiveRoomBoomMsgData(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                LiveRoomBoomMsgDataText.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<LiveRoomBoomMsgData?> {
            return arrayOfNulls(size)
        }
    }
}
