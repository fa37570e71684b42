/*
 * Describes one game center entry and writes it to a Parcel by hand, in the same field order that
 * CREATOR reads back. labelIcon is the only nullable field.
 */
package com.valsafen.network.business.entity.game

import android.os.Parcel
import android.os.Parcelable

data class GameCenterItem(
    val gameType: String,
    val gameName: String,
    val gameIcon: String,
    val gameFrame: String,
    val background: String,
    val labelIcon: String?,
    val sort: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gameType)
        parcel.writeString(gameName)
        parcel.writeString(gameIcon)
        parcel.writeString(gameFrame)
        parcel.writeString(background)
        // labelIcon may be null. writeString accepts null and readString returns it, so the read
        // side uses no !! for this field.
        parcel.writeString(labelIcon)
        parcel.writeInt(sort)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GameCenterItem> {
            override fun createFromParcel(parcel: Parcel): GameCenterItem {
                // The argument order must match writeToParcel exactly. The !! calls throw if any
                // of the five required strings reads back as null.
                return GameCenterItem(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<GameCenterItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
