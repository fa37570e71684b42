/*
 * Holds the profile of a forwarded post's author and serializes it as a Parcelable that
 * ForwardDynamicInfo embeds inline. writeToParcel writes thirteen values in declaration order, and
 * Creator rebuilds the object by reading them in the same sequence. Adding a field therefore means
 * updating both methods at the same position.
 */
package com.valsafen.network.business.entity.dynamic

import android.os.Parcel
import android.os.Parcelable

data class ForwardUserInfo(
    val gender: Int = 0,                // 性别
    val uid: Long = 0,                 // 用户ID
    val nickName: String = "",          // 个人昵称
    val avatar: String = "",           // 个人头像
    val nationPic: String = "",         // 国旗图标
    val age: Int = 0,                  // 年龄
    val userStatus: Int = 0,           // 状态
    val roomId: Int = 0,               // 房间编号
    val streamId: String? = "",
    val roomType: Int = 0,             // 房间类型
    val follow: Boolean = false,       // 我是否关注了
    val labelList: List<String>? = null,
    val haveStory: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(gender)
        parcel.writeLong(uid)
        parcel.writeString(nickName)
        parcel.writeString(avatar)
        parcel.writeString(nationPic)
        parcel.writeInt(age)
        parcel.writeInt(userStatus)
        parcel.writeInt(roomId)
        // streamId is the only nullable string here, and the reader takes it without !!, so a null
        // value survives the round trip.
        parcel.writeString(streamId)
        parcel.writeInt(roomType)
        // Booleans are stored as ints, 1 for true and 0 for false, and the reader maps any nonzero
        // value back to true.
        parcel.writeInt(if (follow) 1 else 0)
        // A null labelList is written as a null-list marker, and createStringArrayList turns that
        // marker back into null.
        parcel.writeStringList(labelList)
        parcel.writeInt(if (haveStory) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ForwardUserInfo> {
        override fun createFromParcel(parcel: Parcel): ForwardUserInfo {
            // Every read must match the write order; the !! assertions hold because the matching
            // fields are non-null Strings.
            return ForwardUserInfo(
                parcel.readInt(),                       //gender
                parcel.readLong(),                      //uid
                parcel.readString()!!,                  //nickName
                parcel.readString()!!,                  //avatar
                parcel.readString()!!,                  //nationPic
                parcel.readInt(),                       //age
                parcel.readInt(),                       //userStatus
                parcel.readInt(),                       //roomId
                parcel.readString(),                    //streamId
                parcel.readInt(),                       //roomType
                parcel.readInt() != 0,                  //follow
                parcel.createStringArrayList(),         //labelList
                parcel.readInt() != 0                   //haveStory
            )
        }

        override fun newArray(size: Int): Array<ForwardUserInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ForwardUserInfo> = Creator()
    }
}
