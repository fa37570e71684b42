/*
 * Parcelable entry for one vote-ranking row: avatar, nickname, count, uid, level icon and optional
 * mystery-man info. The four primitive and string fields use typed Parcel calls, while the
 * mystery-man info goes through Java serialization. Reads must follow the same order as the
 * writes.
 */
package com.lib.live.model

import android.os.Parcel
import android.os.Parcelable
import com.valsafen.common.model.MysteryManSimpleInfo

data class VoteRankItem(val avatar: String, val nickName: String, val num: Int, val uid: Int,val voteLevelIcon:String,var mysteryManSimpleInfo: MysteryManSimpleInfo? = null):Parcelable{

    override fun describeContents()=0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(avatar)
        dest.writeString(nickName)
        dest.writeInt(num)
        dest.writeInt(uid)
        dest.writeString(voteLevelIcon)
        // writeSerializable accepts null, so an absent mysteryManSimpleInfo round-trips as null
        // and the nullable cast on read allows it.
        dest.writeSerializable(mysteryManSimpleInfo)
    }

    companion object CREATOR : Parcelable.Creator<VoteRankItem> {
        override fun createFromParcel(parcel: Parcel): VoteRankItem {
            // The three strings are read with !!, so a null for any of them throws.
            return VoteRankItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readSerializable() as MysteryManSimpleInfo?
            )
        }

        override fun newArray(size: Int): Array<VoteRankItem?> {
            return arrayOfNulls(size)
        }
    }
}
