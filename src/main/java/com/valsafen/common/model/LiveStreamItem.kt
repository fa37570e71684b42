/*
 * Lets a room's stream id and optional CDN play URL travel through an Android Parcel, with CREATOR
 * rebuilding items in the order they were written.
 */
package com.valsafen.common.model

import android.os.Parcel
import android.os.Parcelable

data class LiveStreamItem(
     val roomId: Int,
     val streamId: String,
     val cdnPlayUrl: String?
): Parcelable {



    /**
     * Field order here must match the reads in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(roomId)
        parcel.writeString(streamId)
        parcel.writeString(cdnPlayUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LiveStreamItem> {
        override fun createFromParcel(parcel: Parcel): LiveStreamItem {
            // streamId is forced non-null, so a missing string throws here.
            return LiveStreamItem(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString());
        }

        override fun newArray(size: Int): Array<LiveStreamItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field Android looks up.
         */
        @JvmField
       val CREATOR: Parcelable.Creator<LiveStreamItem> = Creator()
    }
}
