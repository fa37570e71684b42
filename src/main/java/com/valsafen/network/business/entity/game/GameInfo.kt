/*
 * Carries four game strings and makes them Parcelable by writing and reading them in one fixed
 * order.
 */
package com.valsafen.network.business.entity.game

import android.os.Parcel
import android.os.Parcelable

data class GameInfo(
    val gameIdentifier: String,
    val gameUrl: String,
    val gameId: String?,
    val status: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gameIdentifier)
        parcel.writeString(gameUrl)
        parcel.writeString(gameId)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Parcelable requires a static field of that name.
     */
    companion object CREATOR : Parcelable.Creator<GameInfo> {
        /**
         * Reads fields in the order writeToParcel wrote them; the first two must be non-null or
         * the !! assertion throws.
         */
        override fun createFromParcel(parcel: Parcel): GameInfo {
            return GameInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GameInfo?> {
            return arrayOfNulls(size)
        }
    }
}
