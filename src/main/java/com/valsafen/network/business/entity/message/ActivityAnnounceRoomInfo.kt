/*
 * Carries the room that an announced activity jumps to and makes it Parcelable. Fields are written
 * and read back in one fixed order. roomId is preceded by a presence marker so that a null value
 * survives the round trip.
 */
package com.valsafen.network.business.entity.message

import android.os.Parcel
import android.os.Parcelable

/**
 * 消息通告某场活动跳转房间信息
 * @param timeliness 时效性类型
 * @param haveLiveRoom 是否有直播房间
 * @param roomId 房间id
 * @param streamId 流号
 */
data class ActivityAnnounceRoomInfo(
    var timeliness: Int,
    var haveLiveRoom: Boolean = false,
    val roomId: Int? = 0,
    var streamId: String? = null,
    var voiceVideoType: Int,
    var type: Int = 0
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(timeliness)
        parcel.writeInt(if (haveLiveRoom) 1 else 0)
        // For roomId 42 this writes 1 and then 42. For null it writes only 0, and the reader reads
        // the second int only when the marker is nonzero.
        if (roomId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(roomId)
        }
        parcel.writeString(streamId)
        parcel.writeInt(voiceVideoType)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ActivityAnnounceRoomInfo> {
        override fun createFromParcel(parcel: Parcel): ActivityAnnounceRoomInfo {
            return ActivityAnnounceRoomInfo(
                parcel.readInt(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ActivityAnnounceRoomInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityAnnounceRoomInfo> = Creator()
    }
}
