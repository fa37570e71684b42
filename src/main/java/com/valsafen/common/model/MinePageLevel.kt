/*
 * Holds a level number and four URL strings, and makes them Parcelable by hand. writeToParcel
 * writes the five fields in a fixed order, and Creator reads them back in that same order to
 * rebuild the object.
 */
package com.valsafen.common.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MinePageLevel(
    val levelNum: Int,
    val levelTagUrl: String,
    val danTagUrl: String,
    @SerializedName(value = "backGroundUrl", alternate = ["levelBackgroundUrl", "backgroundUrl"])
    val levelBackgroundUrl: String,
    val skipUrl: String
) : Parcelable {

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // The write order must match the read order in createFromParcel exactly, or values shift
        // into the wrong fields.
        parcel.writeInt(levelNum)
        parcel.writeString(levelTagUrl)
        parcel.writeString(danTagUrl)
        parcel.writeString(levelBackgroundUrl)
        parcel.writeString(skipUrl)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<MinePageLevel> {
        override fun createFromParcel(parcel: Parcel) = MinePageLevel(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<MinePageLevel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MinePageLevel> = Creator()
    }
}
