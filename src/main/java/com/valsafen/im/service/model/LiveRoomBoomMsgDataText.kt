/*
 * Carries one message translated into fifteen languages, one non-null string per language code,
 * and flattens it to a Parcel as fifteen consecutive strings. Serialization depends only on
 * position: writeToParcel and createFromParcel must list the fields in the same sequence.
 * Otherwise every translation after a mismatch lands in the wrong field.
 */
package com.valsafen.im.service.model

import android.os.Parcel
import android.os.Parcelable

data class LiveRoomBoomMsgDataText(
    val en: String,
    val ar: String,
    val bn: String,
    val es: String,
    val fil: String,
    val fr: String,
    val hi: String,
    val id: String,
    val pt: String,
    val ru: String,
    val th: String,
    val tr: String,
    val ur: String,
    val vi: String,
    val zh: String,
) : Parcelable {
    /**
     * Writes en first and zh last; this order is the contract that createFromParcel mirrors.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(en)
        dest.writeString(ar)
        dest.writeString(bn)
        dest.writeString(es)
        dest.writeString(fil)
        dest.writeString(fr)
        dest.writeString(hi)
        dest.writeString(id)
        dest.writeString(pt)
        dest.writeString(ru)
        dest.writeString(th)
        dest.writeString(tr)
        dest.writeString(ur)
        dest.writeString(vi)
        dest.writeString(zh)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiveRoomBoomMsgDataText> {
        /**
         * Each read is asserted non-null, so a parcel holding a null string at any of the fifteen
         * slots throws here. Arguments map by position: the first read becomes en, the fifteenth
         * becomes zh.
         */
        override fun createFromParcel(parcel: Parcel): LiveRoomBoomMsgDataText {
            return LiveRoomBoomMsgDataText(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LiveRoomBoomMsgDataText?> {
            return arrayOfNulls(size)
        }
    }
}
