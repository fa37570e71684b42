/*
 * Packs a user's identity, speech, mic and seat state, levels, VIP data, audio token and volume,
 * and optional car info into a Parcelable record. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order, because each reads by position alone. The nested
 * VIPInfo and EnterCarInfo write their own fields inline into the same parcel, so their layouts
 * become part of this one.
 */
package com.valsafen.network.business.entity.chatroom

import android.os.Parcel
import android.os.Parcelable

data class UserEnterInfo(
    val uid: Int,
    val nickName: String,

    var userIdentity: Int,
    var speech: Boolean,
    var mic: Boolean,
    var forceMic: Boolean,
    var onSeat: Boolean,

    val vipInfo: VIPInfo?,
    val charmLevel: Int,
    val richLevel: Int,
    val agoraToken: String,
    val agoraAudioVolume: Int,

    val userCarInfo: EnterCarInfo? = null
) : Parcelable {
    // Nullable members are preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else VIPInfo.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        if (parcel.readInt() != 0) EnterCarInfo.CREATOR.createFromParcel(parcel) else null
    )

    /**
     * Booleans are written as 1 or 0 ints, and the constructor treats any nonzero int as true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(uid)
        parcel.writeString(nickName)
        parcel.writeInt(userIdentity)
        parcel.writeInt(if (speech) 1 else 0)
        parcel.writeInt(if (mic) 1 else 0)
        parcel.writeInt(if (forceMic) 1 else 0)
        parcel.writeInt(if (onSeat) 1 else 0)
        // The nested VIPInfo fields are written right after the flag, so VIPInfo's own write and
        // read order must stay in step with this class.
        if (vipInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            vipInfo.writeToParcel(parcel, flags)
        }
        parcel.writeInt(charmLevel)
        parcel.writeInt(richLevel)
        parcel.writeString(agoraToken)
        parcel.writeInt(agoraAudioVolume)
        // The car info comes last, so a reader must consume every earlier field before it reaches
        // this flag.
        if (userCarInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            userCarInfo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserEnterInfo> = object : Parcelable.Creator<UserEnterInfo> {
            override fun createFromParcel(parcel: Parcel): UserEnterInfo {
                return UserEnterInfo(parcel)
            }

            override fun newArray(size: Int): Array<UserEnterInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
