/*
 * Holds a voice room's bomb style and jitter flag and moves both through an Android Parcel,
 * writing and reading them in the same order.
 */
package com.valsafen.network.business.entity.liveroom

import android.os.Parcel
import android.os.Parcelable

/**
 * 语音房间炸弹状态
 */
data class LiveRoomBombStatus(
    /**
     * 房间内炸弹样式
     */
    var bombType: String,

    /**
     * 房间内炸弹抖动状态
     */
    var jitter: Boolean,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bombType)
        // There is no boolean write here, so jitter goes out as 1 for true and 0 for false.
        parcel.writeInt(if (jitter) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<LiveRoomBombStatus> {
        override fun createFromParcel(parcel: Parcel): LiveRoomBombStatus {
            // Reads in write order; the !! throws if the string comes back null, and any nonzero
            // int counts as true.
            return LiveRoomBombStatus(parcel.readString()!!, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<LiveRoomBombStatus?> {
            return arrayOfNulls(size)
        }
    }
}
