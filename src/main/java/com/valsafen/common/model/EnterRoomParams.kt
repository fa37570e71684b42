/*
 * Carries the parameters for entering a room across Android components as a Parcelable.
 * writeToParcel writes the fields in constructor order, and Creator.createFromParcel, reached
 * through CREATOR, reads them back in that same order, so both sequences must change together.
 */
package com.valsafen.common.model

import android.os.Parcel
import android.os.Parcelable

data class EnterRoomParams(
    var streamId : String?,
    val hostUserId : Int,
    var roomId : Int,
    val avatar: String? = null,
    var reEnter: Boolean = false,//是否重新进入房间
    var identityType: Int = 2,
    var type: Int,//房间类型
    var from: String = "",
    var zegoPlayCdnUrl: String? = null,//拉流地址
    var zegoToken: String?=null,
    var password: String?=null,
    var isMaintain: Int = 0,
    var switchBackgroundTimeout: Long? = null, //后台自动退出房间的超时
    var voiceVideoType: Int = 0,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Booleans are written as 1 or 0; reading treats any non-zero int as true.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(streamId)
        out.writeInt(hostUserId)
        out.writeInt(roomId)
        out.writeString(avatar)
        out.writeInt(if (reEnter) 1 else 0)
        out.writeInt(identityType)
        out.writeInt(type)
        out.writeString(from)
        out.writeString(zegoPlayCdnUrl)
        out.writeString(zegoToken)
        out.writeString(password)
        out.writeInt(isMaintain)
        // The nullable timeout is written as a flag, 0 for null or 1 followed by the long, so null
        // costs one int and no long.
        if (switchBackgroundTimeout == null) out.writeInt(0)
        else {
            out.writeInt(1)
            switchBackgroundTimeout?.let { out.writeLong(it) }
        }
        out.writeInt(voiceVideoType)
    }

    class Creator : Parcelable.Creator<EnterRoomParams> {
        override fun createFromParcel(parcel: Parcel): EnterRoomParams {
            return EnterRoomParams(
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<EnterRoomParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field Parcelable lookup expects.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EnterRoomParams> = Creator()
    }
}
