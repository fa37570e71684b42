/*
 * Describes a shared live room (room, anchor, stream, cover and type) and packs it into a Parcel
 * for passing between Android components. Unlike the red-packet model, its string fields are
 * nullable and are read back without assertion.
 */
package com.valsafen.im.service.model

import android.os.Parcel
import android.os.Parcelable

data class ShareLiveRoom(
    val roomId: Int, //房间id
    val roomAnchorUid: Int, //主播uid
    val streamId: String?, //推流id
    val roomName: String?, //房间名称
    val roomAnchorNickName: String?, //主播名称
    val anchorAvatar: String?, //主播头像
    val background: String?, //房间封面
    val roomType: Int,//房间类型
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ShareLiveRoom> {
        override fun createFromParcel(parcel: Parcel): ShareLiveRoom {
            return ShareLiveRoom(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ShareLiveRoom?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes two ints, then five nullable strings, then one int, and createFromParcel reads them
     * back in this same order, so adding or moving a field means editing both methods.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(roomId)
        dest.writeInt(roomAnchorUid)
        dest.writeString(streamId)
        dest.writeString(roomName)
        dest.writeString(roomAnchorNickName)
        dest.writeString(anchorAvatar)
        dest.writeString(background)
        dest.writeInt(roomType)
    }
}
