/*
 * Describes a recommended anchor for a list: profile strings, tag images, an optional UserShine,
 * live-room details and follow flags. It implements Parcelable by hand, writing the fields in
 * constructor order and rebuilding the object with CREATOR. Several fields are var, so a parcel
 * captures whatever values they hold when it is written.
 */
package com.valsafen.network.business.entity

import android.os.Parcel
import android.os.Parcelable
import com.valsafen.common.model.UserShine

/**
 * @Description : 推荐主播列表数据实体类
 */
data class RecommendAnchorInfo(
    val uid: String,
    val nickName: String,
    val nationFlag: String,
    val avatar: String,
    var gender: String,
    var age: Int,
    val wealthTagUrl: String,
    val charmTagUrl: String,
    val vipLevelPic: String,
    var userShineVo: UserShine? = null,
    var boolLive: Boolean,
    val roomId: String?,
    val streamId: String?,
    val zegoToken: String?,
    val zegoPlayCdnUrl: String?,
    val roomType: Int,
    val partySeatType: Int,
    val boolAllowFollow: Boolean,
    var boolFollow: Boolean
) : Parcelable {

    /**
     * The write order here must match the constructor order used in createFromParcel, since Parcel
     * values carry no names. For example, moving age ahead of gender would make the gender string
     * read as an int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(nickName)
        parcel.writeString(nationFlag)
        parcel.writeString(avatar)
        parcel.writeString(gender)
        parcel.writeInt(age)
        parcel.writeString(wealthTagUrl)
        parcel.writeString(charmTagUrl)
        parcel.writeString(vipLevelPic)
        // userShineVo may be null. writeParcelable records the null, and the matching
        // readParcelable returns null, which fits the nullable field.
        parcel.writeParcelable(userShineVo, flags)
        // Parcel has no boolean write used here, so true becomes 1 and false becomes 0. Reading
        // back with != 0 turns any nonzero int into true.
        parcel.writeInt(if (boolLive) 1 else 0)
        // roomId, streamId, zegoToken and zegoPlayCdnUrl are nullable, so they are written as is
        // and read back without !!.
        parcel.writeString(roomId)
        parcel.writeString(streamId)
        parcel.writeString(zegoToken)
        parcel.writeString(zegoPlayCdnUrl)
        parcel.writeInt(roomType)
        parcel.writeInt(partySeatType)
        parcel.writeInt(if (boolAllowFollow) 1 else 0)
        parcel.writeInt(if (boolFollow) 1 else 0)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecommendAnchorInfo> {
        override fun createFromParcel(parcel: Parcel): RecommendAnchorInfo {
            // The first five and the eighth through tenth slots use !!, so a null string in any of
            // them throws NullPointerException. The class's own class loader is passed so the
            // nested UserShine can be found when it is unparcelled.
            return RecommendAnchorInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable<UserShine>(RecommendAnchorInfo::class.java.classLoader),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RecommendAnchorInfo?> {
            return arrayOfNulls(size)
        }
    }
}
