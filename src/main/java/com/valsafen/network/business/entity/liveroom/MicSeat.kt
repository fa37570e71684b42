/*
 * Holds one mic seat's occupant profile together with its link, stream, mute and role state, and
 * makes it Parcelable by hand. writeToParcel writes each field in a fixed order, and
 * Creator.createFromParcel reads them back in exactly that order, so a field added or moved in one
 * must be mirrored in the other. The CREATOR field gives Android's parcel machinery its entry
 * point.
 */
package com.valsafen.network.business.entity.liveroom

import android.os.Parcel
import android.os.Parcelable
import com.valsafen.common.model.MysteryManSimpleInfo

data class MicSeat(
        val uid: Int,
        val nickName: String,
        val avatar: String?,
        val labels: List<String>?,
        val headFrame: String?,
        var linkType: Int,
        val id: Int,
        val gender: Int,
        val streamId: String,
        val zegoPlayUrl: String?,
        var silent: Int,
        var role: Int,
        var roomId: Int? = null,
        val mysteryManSimpleInfo: MysteryManSimpleInfo? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(uid)
        parcel.writeString(nickName)
        parcel.writeString(avatar)
        parcel.writeStringList(labels)
        parcel.writeString(headFrame)
        parcel.writeInt(linkType)
        parcel.writeInt(id)
        parcel.writeInt(gender)
        parcel.writeString(streamId)
        parcel.writeString(zegoPlayUrl)
        parcel.writeInt(silent)
        parcel.writeInt(role)
        // A null roomId is written as a single 0; otherwise a 1 marker precedes the value
        parcel.writeInt(roomId.let {
            if (it == null) {
                0
            } else {
                parcel.writeInt(1)
                it
            }
        })
        // The reader casts readSerializable back to MysteryManSimpleInfo?, so this slot must stay
        // last on both sides.
        parcel.writeSerializable(mysteryManSimpleInfo)
    }

    /**
     * Zero flags that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MicSeat> {
        override fun createFromParcel(parcel: Parcel): MicSeat {
            // The arguments are positional in constructor order; nickName and streamId use !!, so
            // a null in either slot throws NullPointerException.
            return MicSeat(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readSerializable() as MysteryManSimpleInfo?
            )
        }

        /**
         * Returns an all-null array of the requested size for the parcel framework to fill.
         */
        override fun newArray(size: Int): Array<MicSeat?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MicSeat> = Creator()
    }
}
