/*
 * Describes a sticker with a download status and a selection flag, and makes it Parcelable so it
 * can pass between components.
 */
package com.valsafen.network.business.entity.liveroom

import android.os.Parcel
import android.os.Parcelable

data class StickerModel(
    val id: Int,
    val name: String,
    val preview: String,
    val folderName: String,
    val zipUrl: String,
    val sort: Int,
    var isSelected:Boolean=false,
    // 0表示下载完成，1表示未下载，2表示正在下载
    var status: Int,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(preview)
        parcel.writeString(folderName)
        parcel.writeString(zipUrl)
        parcel.writeInt(sort)
        // isSelected is written as an int, 1 or 0. createFromParcel treats any nonzero value as
        // true.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StickerModel> {
        override fun createFromParcel(parcel: Parcel): StickerModel {
            // Arguments follow writeToParcel's order exactly. Each !! throws a
            // NullPointerException if the parcel holds null where a string is expected.
            return StickerModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<StickerModel?> {
            return arrayOfNulls(size)
        }
    }
}
