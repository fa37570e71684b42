/*
 * Carries one user's card data for a seat and can be passed through an Android Parcel. The Parcel
 * constructor must read the fields in exactly the order writeToParcel writes them. Booleans travel
 * as ints, and the nested VIPInfo is preceded by a 0/1 presence flag.
 */
package com.valsafen.network.business.entity.chatroom

import android.os.Parcel
import android.os.Parcelable

data class PersonalCardInfo(
    val seatId : Int,//座位号
    val uid : Int, //用户id
    val avatar : String,//用户头像
    val nickName : String,//用户昵称
    val age : Int, //年龄
    val gender : Int, //性别
    val headWear : String?,//头饰
    val followFlag : Boolean, //是否已经关注了该用户
    val userIdentity : Int,
    val vipInfo: VIPInfo?,
    val charmLevel: String,
    val richLevel: String,
    val boolOnlineSeat : Boolean,//boolean 是否在线位置，true为在线
    val musicPermission : Boolean,
    val seatNoBlocked : Boolean,
    val speech: Boolean,
    val forceMic: Boolean,
) : Parcelable {
    /**
     * avatar, nickName, charmLevel and richLevel are read with !!, so a null string in any of
     * those slots makes reading throw NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt(),
        if (parcel.readInt() == 0) null else VIPInfo.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(seatId)
        parcel.writeInt(uid)
        parcel.writeString(avatar)
        parcel.writeString(nickName)
        parcel.writeInt(age)
        parcel.writeInt(gender)
        parcel.writeString(headWear)
        parcel.writeInt(if (followFlag) 1 else 0)
        parcel.writeInt(userIdentity)
        // Writing 0 marks a missing VIPInfo. Writing 1 is followed by VIPInfo's fields, which
        // matches the flag check in the Parcel constructor.
        if (vipInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            vipInfo.writeToParcel(parcel, flags)
        }
        parcel.writeString(charmLevel)
        parcel.writeString(richLevel)
        // Each boolean is written as 1 for true and 0 for false. The reader treats any nonzero int
        // as true.
        parcel.writeInt(if (boolOnlineSeat) 1 else 0)
        parcel.writeInt(if (musicPermission) 1 else 0)
        parcel.writeInt(if (seatNoBlocked) 1 else 0)
        parcel.writeInt(if (speech) 1 else 0)
        parcel.writeInt(if (forceMic) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PersonalCardInfo> {
            override fun createFromParcel(parcel: Parcel): PersonalCardInfo {
                return PersonalCardInfo(parcel)
            }

            override fun newArray(size: Int): Array<PersonalCardInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
