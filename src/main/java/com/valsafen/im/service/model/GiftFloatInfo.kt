/*
 * Carries the data for a gift float shown in a room: the gift image, its counts and worth, the
 * sender's and receiver's identities and avatars, and optional mystery-person info for each side.
 * It extends BaseFloat and implements Parcelable. writeToParcel writes the sixteen properties in
 * declaration order, and CREATOR reads them back in the same order. The two MysteryManSimpleInfo
 * values go through Java serialization rather than Parcelable, so that type must be Serializable.
 */
package com.valsafen.im.service.model

import android.os.Parcel
import android.os.Parcelable
import com.valsafen.common.model.MysteryManSimpleInfo

/**
 * 送礼浮屏信息
 */
data class GiftFloatInfo constructor(
    val gameIdentifier: String,
    val giftImage: String,              // 礼物icon
    val giftNum: Int,                   // 礼物连击数量
    val num: String,                    // 礼物数量
    val uid: Int,                       // 赠送者uid
    val roomId: Int ,                   // 房间id
    val roomType: Int,                  // 直播间类型
    val senderAvatar: String,           // 赠送者头像
    val receiverAvatar: String,         // 主播头像
    val fromUserAvatar: String,         // 赠送者头像
    val bgIcon: String,                 // 礼物浮屏背景logo
    val streamId: String,
    val worth: Long,                    // 礼物价值
    val floatType: Int,                  // 浮屏样式
    val senderMysteryInfo: MysteryManSimpleInfo? = null,
    val receiverMysteryInfo: MysteryManSimpleInfo? = null
) : BaseFloat(), Parcelable {

    companion object CREATOR : Parcelable.Creator<GiftFloatInfo> {
        override fun createFromParcel(parcel: Parcel): GiftFloatInfo {
            // Every read must line up with writeToParcel. The ten non-null strings use `!!` and
            // throw if a null comes back. giftNum is read as an Int but num as a String, matching
            // how each was written.
            return GiftFloatInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readSerializable() as MysteryManSimpleInfo?,
                parcel.readSerializable() as MysteryManSimpleInfo?
            )
        }

        override fun newArray(size: Int): Array<GiftFloatInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Any change to the field order or types here must be copied into createFromParcel, since the
     * parcel holds values only by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gameIdentifier)
        parcel.writeString(giftImage)
        parcel.writeInt(giftNum)
        parcel.writeString(num)
        parcel.writeInt(uid)
        parcel.writeInt(roomId)
        parcel.writeInt(roomType)
        parcel.writeString(senderAvatar)
        parcel.writeString(receiverAvatar)
        parcel.writeString(fromUserAvatar)
        parcel.writeString(bgIcon)
        parcel.writeString(streamId)
        parcel.writeLong(worth)
        parcel.writeInt(floatType)
        // writeSerializable accepts null, which is why both optional mystery fields can be written
        // without a null check.
        parcel.writeSerializable(senderMysteryInfo)
        parcel.writeSerializable(receiverMysteryInfo)
    }

    override fun describeContents(): Int {
        return 0
    }

}
