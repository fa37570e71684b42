/*
 * Holds a file type plus an optional play URL and extra string, and can be passed through an
 * Android Parcel. writeToParcel writes the three strings in declaration order, and the Parcel
 * constructor reads them back in that same order, so the two must change together.
 */
package com.valsafen.network.business.entity.chatroom

import android.os.Parcel
import android.os.Parcelable

data class EnterCarInfo(
    val fileType: String,
    val playUrl: String?,
    val extra: String?
) : Parcelable {
    /**
     * fileType is read with !!, so a null string in the first slot throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileType)
        parcel.writeString(playUrl)
        parcel.writeString(extra)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EnterCarInfo> {
            override fun createFromParcel(parcel: Parcel): EnterCarInfo {
                return EnterCarInfo(parcel)
            }

            override fun newArray(size: Int): Array<EnterCarInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
