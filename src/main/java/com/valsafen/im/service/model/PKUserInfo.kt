/*
 * Carries the opposing side's data for a PK session (identity, stream, room, badge images, PK
 * flags, start time and mic list) and packs it into an Android Parcel so it can cross component or
 * process boundaries. writeToParcel emits every field in one fixed order, and
 * Creator.createFromParcel reads them back in that same order, passing them as positional
 * constructor arguments. The two methods must change together, because a Parcel holds no field
 * names and any mismatch shifts every later read.
 */
package com.valsafen.im.service.model

import android.os.Parcel
import android.os.Parcelable

/**
 * PK信息
 */
data class PKUserInfo(
    var messageId: Int,                             // pb消息id
    val anchorUid: Int = 0,                            // 对方uid
    val anchorNickName: String,                           // 对方昵称
    val anchorAvatar: String,                   // 对方头像
    val zegoPlayCdnUrl: String?,                       // 对方cdn地址
    val streamId: String?,
    val roomId: Int,                                  // 对方roomID

    val charmTagUrl: String?,                       //魅力等级图片
    val wealthTagUrl: String?,                      //财富等级图片
    val vipPic: String?,                          //vip标签图片

    var type: Int = 0,                                   // PK类型
    var silent: Int,                                // 静音
    var isRandomPK: Boolean = false,                      // 是否随机PK
    var boolCanReqEnd: Boolean = false, // 是否可以请求结束PK

    val startTime: Long = 0L,                             // PK开始时间
    val pkInviteId: Int = 0,                             // PK的id
    var privateMsg: Boolean = false,                         // 是否有私信
    var boolMute: Boolean = false,                        // 是否静音自己，默认false
    var pkMicList: MutableList<PKMicListInfo>? = null, // PK麦位列表

    var camera: Int = 0,                    //是否开启摄像头

    var multiBackground: String? = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are written as 1 or 0 ints, and the reader turns them back with a non-zero check.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(messageId)
        parcel.writeInt(anchorUid)
        parcel.writeString(anchorNickName)
        parcel.writeString(anchorAvatar)
        parcel.writeString(zegoPlayCdnUrl)
        parcel.writeString(streamId)
        parcel.writeInt(roomId)
        parcel.writeString(charmTagUrl)
        parcel.writeString(wealthTagUrl)
        parcel.writeString(vipPic)
        parcel.writeInt(type)
        parcel.writeInt(silent)
        parcel.writeInt(if (isRandomPK) 1 else 0)
        parcel.writeInt(if (boolCanReqEnd) 1 else 0)
        parcel.writeLong(startTime)
        parcel.writeInt(pkInviteId)
        parcel.writeInt(if (privateMsg) 1 else 0)
        parcel.writeInt(if (boolMute) 1 else 0)

        // presence flag, then size and items
        if (pkMicList == null) {
            // A 0 marks a null list, so the reader skips the size and items; an empty list writes
            // 1 then 0.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pkMicList!!.size)
            // Each item writes its own fields in turn, so a list of two writes 1, 2, then both
            // items' payloads back to back.
            pkMicList!!.forEach { data ->
                data.writeToParcel(parcel, flags)
            }
        }
        // These two fields follow the list on both sides, so the list must be fully consumed
        // before they are read.
        parcel.writeInt(camera)
        parcel.writeString(multiBackground)
    }

    class Creator : Parcelable.Creator<PKUserInfo> {
        override fun createFromParcel(parcel: Parcel): PKUserInfo {
            return PKUserInfo(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else {
                    // Items are rebuilt with PKMicListInfo's own creator, which must read exactly
                    // what its writeToParcel wrote.
                    val size = parcel.readInt()
                    val list = ArrayList<PKMicListInfo>(size)
                    for (i in 0 until size) {
                        list.add(PKMicListInfo.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PKUserInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PKUserInfo> = Creator()
    }
}
