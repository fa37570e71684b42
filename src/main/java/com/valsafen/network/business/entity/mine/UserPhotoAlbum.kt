/*
 * Describes one album photo by id and picture path and can be sent through a Parcel so it can be
 * passed between Android components.
 */
package com.valsafen.network.business.entity.mine

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserPhotoAlbum(
    @SerializedName(value = "picid", alternate = ["picId"])
    val picId: Int,
    @SerializedName(value = "filepath", alternate = ["picUrl"])
    val picUrl: String
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them; a null string throws at the !!
     * assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(picId)
        parcel.writeString(picUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The object must be named CREATOR so Android can find it when rebuilding instances from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<UserPhotoAlbum> {
        override fun createFromParcel(parcel: Parcel): UserPhotoAlbum {
            return UserPhotoAlbum(parcel)
        }

        override fun newArray(size: Int): Array<UserPhotoAlbum?> {
            return arrayOfNulls(size)
        }
    }
}
