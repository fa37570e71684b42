/*
 * Carries the data for a red-packet notification (sender, amount, count, exclusive recipient, room
 * and stream) and moves it across Android component or process boundaries as a Parcelable. The
 * companion creator rebuilds an instance by reading the fields in exactly the order writeToParcel
 * writes them, so the two must always change together.
 */
package com.valsafen.im.service.model

import android.os.Parcel
import android.os.Parcelable

data class RedPacketFloatInfo(
    val sendUid: Int,//发送人uid
    var sendAvatar: String,//发送人头像
    val sendNickName: String,//发送人昵称
    val category: Int,//通知类型
    val money: String,//金额
    val num: Int,//红包个数
    val redPacketId: Int,//红包id
    val reminderTime: Long,//通知时间
    val exclusiveUid: Int,//专属红包uid
    val exclusiveAvatar: String,//专属红包标识头像
    val svgaPath: String,
    val highLevel: Boolean, //是否是高等级红包
    val bgIcon: String,//红包背景
    val roomId: Int,//房间id
    val roomType: Int,//房间类型
    val streamId: String,//流id
) : BaseFloat(), Parcelable {
    companion object CREATOR : Parcelable.Creator<RedPacketFloatInfo> {
        override fun createFromParcel(parcel: Parcel): RedPacketFloatInfo {
            // Every string read is asserted non-null with !!, which matches the constructor
            // accepting only non-null strings; a parcel holding a null string at any of these
            // positions would throw here.
            return RedPacketFloatInfo(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RedPacketFloatInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(sendUid)
        parcel.writeString(sendAvatar)
        parcel.writeString(sendNickName)
        parcel.writeInt(category)
        parcel.writeString(money)
        parcel.writeInt(num)
        parcel.writeInt(redPacketId)
        parcel.writeLong(reminderTime)
        parcel.writeInt(exclusiveUid)
        parcel.writeString(exclusiveAvatar)
        parcel.writeString(svgaPath)
        // The boolean highLevel is stored as 1 or 0, and createFromParcel turns it back into true
        // for any nonzero int.
        parcel.writeInt(if (highLevel) 1 else 0)
        parcel.writeString(bgIcon)
        parcel.writeInt(roomId)
        parcel.writeInt(roomType)
        parcel.writeString(streamId)
    }

}
