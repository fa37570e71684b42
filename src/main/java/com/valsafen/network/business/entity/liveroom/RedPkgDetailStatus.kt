/*
 * Carries a detail status (flags, owner identity, packet id, sum, time left, type, exclusive
 * target) and makes it Parcelable by hand. writeToParcel and the Parcel constructor form a pair
 * that must keep the same field order, since a Parcel is read back purely by position. Any field
 * added, removed or reordered in one must change identically in the other.
 */
package com.valsafen.network.business.entity.liveroom

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class RedPkgDetailStatus(var receive: Boolean,
                              var valid: Boolean,
                              var highLevel: Boolean,
                              var collectAll: Boolean,
                              var avatar: String,
                              var nickName: String,
                              var uid: String,
                              var redPacketId: Int,
                              var sum: String,
                              var timeRemaining: Int,
                              var type: Int,
                              var exclusiveUid: Int,
                              var exclusiveInfo: RedPkgExclusiveInfoInfo? = null) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel wrote them, turning each boolean's 1/0 int
     * back with != 0. Each string read asserts non-null, so the string fields must never be
     * written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcelableCreator<RedPkgExclusiveInfoInfo>().createFromParcel(
            parcel
        )
    ) {
    }

    /**
     * Booleans go out as ints, 1 for true and 0 for false, which the constructor decodes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (receive) 1 else 0)
        parcel.writeInt(if (valid) 1 else 0)
        parcel.writeInt(if (highLevel) 1 else 0)
        parcel.writeInt(if (collectAll) 1 else 0)
        parcel.writeString(avatar)
        parcel.writeString(nickName)
        parcel.writeString(uid)
        parcel.writeInt(redPacketId)
        parcel.writeString(sum)
        parcel.writeInt(timeRemaining)
        parcel.writeInt(type)
        parcel.writeInt(exclusiveUid)
        // A presence int comes before the nested object: null writes only 0, which the constructor
        // reads back as null without reading further.
        if (exclusiveInfo == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            exclusiveInfo!!.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the static CREATOR field to rebuild instances, and the companion is named
     * CREATOR for that reason.
     */
    companion object CREATOR : Parcelable.Creator<RedPkgDetailStatus> {
        override fun createFromParcel(parcel: Parcel): RedPkgDetailStatus {
            return RedPkgDetailStatus(parcel)
        }

        /**
         * Gives Parcel a typed array whose slots start as null.
         */
        override fun newArray(size: Int): Array<RedPkgDetailStatus?> {
            return arrayOfNulls(size)
        }
    }

}
