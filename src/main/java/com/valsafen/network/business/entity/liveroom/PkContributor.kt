/*
 * Carries one PK contributor's avatar, diamond count, uid, MVP-supporter flag and optional
 * mystery-man info across Android components as a Parcelable. The parcel constructor reads the
 * fields in the same order writeToParcel writes them.
 */
package com.valsafen.network.business.entity.liveroom

import android.os.Parcel
import android.os.Parcelable

import com.valsafen.common.model.MysteryManSimpleInfo

data class PkContributor(
    val avatar: String,
    val diamondsNum: Int,
    val uid: Int,
    var boolMVPSupporter: Boolean,//是否为pk赢方提供钻石
    var mysteryManSimpleInfo: MysteryManSimpleInfo? = null
) : Parcelable {
    /**
     * avatar is read with !!, so it must be non-null when written. mysteryManSimpleInfo goes
     * through Java serialization, and the nullable cast lets a written null come back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readSerializable() as MysteryManSimpleInfo?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeInt(diamondsNum)
        parcel.writeInt(uid)
        parcel.writeInt(if (boolMVPSupporter) 1 else 0)
        parcel.writeSerializable(mysteryManSimpleInfo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PkContributor> {
        override fun createFromParcel(parcel: Parcel): PkContributor {
            return PkContributor(parcel)
        }

        override fun newArray(size: Int): Array<PkContributor?> {
            return arrayOfNulls(size)
        }
    }
}
