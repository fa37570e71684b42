/*
 * Carries a call's pricing, target status and user profile between Android components by
 * flattening it into a Parcel. writeToParcel emits all nineteen properties in declaration order.
 * The nested Creator, reached through the static CREATOR field, rebuilds an instance by reading
 * them back in exactly that order. The write list and the read list must therefore always change
 * together.
 */
package com.valsafen.network.business.entity.call

import android.os.Parcel
import android.os.Parcelable

data class CallUserInfo(
    val price: Int,                  //价格
    val targetStatus: Int,        //被呼叫人的状态
    val identity: Int = 0,
    val avatar: String?,     //头像
    val headFrameUrl: String?,  //头像框
    val nickName: String?,    //昵称
    val uid: Int = 0,       //用户uid
    val nationalFlag: String?, //国旗
    val gender: String?,   //性别
    val age: Int = 18,     //年龄
    val balance: String?,
    val oid: Int,
    val incomeGold: Float,
    val chatRoomId: String? = null,
    val canBeUse: Boolean,
    val beautyKey: String?,
    var beautyKeyAndroid: String?,
    val targetGreyAnchor: Int,
    var voiceVideoType: Int,
) : Parcelable {

    /**
     * A Parcel keeps no field names or positions, so the order of writes is the whole contract;
     * adding a write here without the matching read in createFromParcel shifts every later value
     * into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(price)
        parcel.writeInt(targetStatus)
        parcel.writeInt(identity)
        parcel.writeString(avatar)
        parcel.writeString(headFrameUrl)
        parcel.writeString(nickName)
        parcel.writeInt(uid)
        parcel.writeString(nationalFlag)
        parcel.writeString(gender)
        parcel.writeInt(age)
        parcel.writeString(balance)
        parcel.writeInt(oid)
        parcel.writeFloat(incomeGold)
        parcel.writeString(chatRoomId)
        // The Boolean travels as an int: true is written as 1 and false as 0, and the reader
        // treats any nonzero value as true.
        parcel.writeInt(if (canBeUse) 1 else 0)
        parcel.writeString(beautyKey)
        parcel.writeString(beautyKeyAndroid)
        parcel.writeInt(targetGreyAnchor)
        parcel.writeInt(voiceVideoType)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CallUserInfo> {
        override fun createFromParcel(parcel: Parcel): CallUserInfo {
            // Arguments are positional and mirror the write order, so defaults such as age = 18
            // never apply here; nullable strings come back as they were written, and a null
            // nickName stays null.
            return CallUserInfo(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CallUserInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * mechanism looks for it by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CallUserInfo> = Creator()
    }
}
