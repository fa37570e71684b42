/*
 * Holds the anchor, room and icon data for a gift-challenge float and moves it between Android
 * components as a Parcelable. writeToParcel writes all twelve properties in declaration order, and
 * the CREATOR companion reads them back in that same order to rebuild the instance. Parcel stores
 * bare values without names, so the order and types on both sides must match exactly.
 */
package com.valsafen.im.service.model

import android.os.Parcel
import android.os.Parcelable

data class GiftChallengeSuccessFloatInfo(
    val anchorUid: Int,               // 主播 uid
    val anchorNickname: String,       // 主播昵称
    val anchorAvatar: String,         // 主播头像
    val bgIcon: String,               // 背景icon
    val badgeIcon: String,            // logo icon
    val tagIcon: String,              // tag icon
    val completionTime: Long,         // 挑战完成时间
    val isLiving: Boolean,               // 主播是否开播
    val roomId: Int,                  // 房间 id
    val streamId: String? = null,     // 流 id
    val roomType: Int = 0,            // 直播类型
    val avatar: String? = null
) : BaseFloat(), Parcelable {

    /**
     * Named CREATOR so the Android Parcelable mechanism can find it as the static factory for this
     * type.
     */
    companion object CREATOR : Parcelable.Creator<GiftChallengeSuccessFloatInfo> {
        override fun createFromParcel(parcel: Parcel): GiftChallengeSuccessFloatInfo {
            // Reads values positionally, mirroring writeToParcel. The `!!` reads throw if a null
            // string arrives. streamId and avatar stay nullable. The constructor defaults never
            // apply here, because every argument comes from the parcel.
            return GiftChallengeSuccessFloatInfo(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<GiftChallengeSuccessFloatInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Any field added, removed or reordered here must change the same way in createFromParcel, or
     * every later read lands on the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(anchorUid)
        parcel.writeString(anchorNickname)
        parcel.writeString(anchorAvatar)
        parcel.writeString(bgIcon)
        parcel.writeString(badgeIcon)
        parcel.writeString(tagIcon)
        parcel.writeLong(completionTime)
        // The Boolean goes out as 1 or 0. The reader tests `!= 0`, so any nonzero int decodes as
        // true.
        parcel.writeInt(if (isLiving) 1 else 0)
        parcel.writeInt(roomId)
        parcel.writeString(streamId)
        parcel.writeInt(roomType)
        parcel.writeString(avatar)
    }

    override fun describeContents(): Int {
        return 0
    }

}
