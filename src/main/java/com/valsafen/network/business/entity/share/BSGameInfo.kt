/*
 * Holds one game's settings and makes them Parcelable by hand so they can be passed in Android
 * Bundles and Intents. writeToParcel writes the fields in constructor order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two must always change
 * together. Nullable strings come back as null, and screenRatio is guarded by a presence flag.
 */
package com.valsafen.network.business.entity.share

import android.os.Parcel
import android.os.Parcelable

data class BSGameInfo(
    val open: Boolean,
    val gameType: String,
    val appChannel: String,
    val appId: Long,
    val code: String,
    val download_url: String,
    val game_id: Int,
    val game_version: String,
    val name: String,
    val fileMd5: String,
    val currencyIcon: String,
    val gsp: Int,
    val gameUrl: String?,
    val url: String?,

    val screenRatio: Float?,
    val merchant: String?,
    val platform: String?,
    val gameId: String?,

    var supportHalfScreen: Boolean = false
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are written as ints, 1 or 0, and any nonzero value reads back as true.
        parcel.writeInt(if (open) 1 else 0)
        parcel.writeString(gameType)
        parcel.writeString(appChannel)
        parcel.writeLong(appId)
        parcel.writeString(code)
        parcel.writeString(download_url)
        parcel.writeInt(game_id)
        parcel.writeString(game_version)
        parcel.writeString(name)
        parcel.writeString(fileMd5)
        parcel.writeString(currencyIcon)
        parcel.writeInt(gsp)
        parcel.writeString(gameUrl)
        parcel.writeString(url)

        // writeFloat cannot store null, so a flag comes first: 0 means absent, while 1.5f is
        // written as 1 then 1.5.
        if (screenRatio == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(screenRatio)
        }

        parcel.writeString(merchant)
        parcel.writeString(platform)
        parcel.writeString(gameId)
        // supportHalfScreen is a var written last, so a value set after construction still
        // survives the round trip.
        parcel.writeInt(if (supportHalfScreen) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<BSGameInfo> {
        /**
         * Any shift from the write order misreads every later field; each !! read throws if the
         * parcel held null there.
         */
        override fun createFromParcel(parcel: Parcel): BSGameInfo {
            return BSGameInfo(
                open = parcel.readInt() != 0,
                gameType = parcel.readString()!!,
                appChannel = parcel.readString()!!,
                appId = parcel.readLong(),
                code = parcel.readString()!!,
                download_url = parcel.readString()!!,
                game_id = parcel.readInt(),
                game_version = parcel.readString()!!,
                name = parcel.readString()!!,
                fileMd5 = parcel.readString()!!,
                currencyIcon = parcel.readString()!!,
                gsp = parcel.readInt(),
                gameUrl = parcel.readString(),
                url = parcel.readString(),

                screenRatio = if (parcel.readInt() == 0) null else parcel.readFloat(),
                merchant = parcel.readString(),
                platform = parcel.readString(),
                gameId = parcel.readString(),
                supportHalfScreen = parcel.readInt() != 0
            )
        }

        /**
         * Gives a null-filled typed array of the requested size.
         */
        override fun newArray(size: Int): Array<BSGameInfo?> {
            return arrayOfNulls(size)
        }
    }
}
