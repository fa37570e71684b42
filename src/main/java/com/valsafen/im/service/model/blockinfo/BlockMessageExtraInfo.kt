/*
 * Carries a blocked message's extra details between Android components as a Parcelable. The
 * secondary constructor reads fields in the same order writeToParcel writes them, and CREATOR lets
 * the platform rebuild instances.
 */
package com.valsafen.im.service.model.blockinfo

import android.os.Parcel
import android.os.Parcelable

data class BlockMessageExtraInfo(
    val category: Int,
    val replaceContent: String,
    val type: String,
    val tabooSpeak: Boolean,
    val tabooSpeakSeconds: Int,
): Parcelable {
    /**
     * The read order must match writeToParcel. A null string comes back as "", so a round trip
     * never yields null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(category)
        parcel.writeString(replaceContent)
        parcel.writeString(type)
        // Parcel has no boolean writer here, so the flag is stored as one byte; the constructor
        // treats any nonzero byte as true.
        parcel.writeByte(if (tabooSpeak) 1 else 0)
        parcel.writeInt(tabooSpeakSeconds)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BlockMessageExtraInfo> {
        override fun createFromParcel(parcel: Parcel): BlockMessageExtraInfo {
            return BlockMessageExtraInfo(parcel)
        }

        override fun newArray(size: Int): Array<BlockMessageExtraInfo?> {
            return arrayOfNulls(size)
        }
    }
}
