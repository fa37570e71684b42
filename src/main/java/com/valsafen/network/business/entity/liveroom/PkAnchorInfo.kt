/*
 * Holds one PK anchor's room, stream, mute and PK-progress data so it can be passed between
 * Android components as a Parcelable. The parcel constructor must read the fields in exactly the
 * order writeToParcel writes them, so the two have to be changed together. Each nullable list or
 * boxed value is written with a leading 1/0 presence flag. Lists then add an element count, and
 * each element is written by its own writeToParcel and read back by its own CREATOR.
 */
package com.valsafen.network.business.entity.liveroom

import android.os.Parcel
import android.os.Parcelable

data class PkAnchorInfo(
    val roomAnchorUid: Int = 0,
    val roomAnchorNickName: String,
    val gender: String,
    val avatar: String,
    val roomId: Int,
    val boolFollow: Boolean,
    val streamId: String,
    val zegoPlayCdnUrl: String,
    var pkLeftSeconds: Int = 0,
    val pkDataList: List<PKData>?,
    val boolPkEnd: Boolean,
    var pkResultLeftSeconds: Int = 0,
    var silent: Int,
    var boolMute: Boolean? = false,//是否静音
    val micSeatOnInfos: List<MicSeat>?,
    val camera: Int? = 0,
    val multiBackground: String?
) : Parcelable {
    /**
     * The five non-null strings are read with !!, so each must hold a non-null value when written,
     * or reading throws a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        if (parcel.readInt() != 0) arrayListOf<PKData>().apply {
            // The loop runs once per counted element, and 1..0 is an empty range, so a written
            // size of 0 comes back as an empty list rather than null.
            for (i in 1..parcel.readInt()) {
                add(PKData.CREATOR.createFromParcel(parcel))
            }
        } else null,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) arrayListOf<MicSeat>().apply {
            for (i in 1..parcel.readInt()) {
                add(MicSeat.CREATOR.createFromParcel(parcel))
            }
        } else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(roomAnchorUid)
        parcel.writeString(roomAnchorNickName)
        parcel.writeString(gender)
        parcel.writeString(avatar)
        parcel.writeInt(roomId)
        parcel.writeInt(if (boolFollow) 1 else 0)
        parcel.writeString(streamId)
        parcel.writeString(zegoPlayCdnUrl)
        parcel.writeInt(pkLeftSeconds)
        // A null list writes only the flag 0. A list of two entries writes 1, then 2, then the two
        // entries back to back.
        if (pkDataList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pkDataList.size)
            pkDataList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        parcel.writeInt(if (boolPkEnd) 1 else 0)
        parcel.writeInt(pkResultLeftSeconds)
        parcel.writeInt(silent)
        // A non-null boolMute takes two ints: the flag 1, then 1 or 0 for the value. The reader
        // turns the flag 0 back into null.
        if (boolMute == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (boolMute!!) 1 else 0)
        }
        if (micSeatOnInfos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(micSeatOnInfos.size)
            micSeatOnInfos.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // camera uses the same flag-then-value layout, so a null camera comes back as null, not as
        // the default 0.
        if (camera == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(camera)
        }
        // multiBackground is written last with plain writeString, so a null value round-trips
        // without a separate presence flag.
        parcel.writeString(multiBackground)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PkAnchorInfo> {
        override fun createFromParcel(parcel: Parcel): PkAnchorInfo {
            return PkAnchorInfo(parcel)
        }

        override fun newArray(size: Int): Array<PkAnchorInfo?> {
            return arrayOfNulls(size)
        }
    }
}
