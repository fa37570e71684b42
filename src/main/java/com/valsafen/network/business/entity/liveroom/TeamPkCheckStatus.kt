/*
 * Carries whether an end request is allowed and the pk status code, parcelled as two ints in that
 * order.
 */
package com.valsafen.network.business.entity.liveroom

import android.os.Parcel
import android.os.Parcelable

data class TeamPkCheckStatus ( val boolCanReqEnd:Boolean ,  val pkStatus:Int):Parcelable{

    /**
     * Reads in writeToParcel's order: true is written as 1, and any nonzero first int makes
     * boolCanReqEnd true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (boolCanReqEnd) 1 else 0)
        parcel.writeInt(pkStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TeamPkCheckStatus> {
        override fun createFromParcel(parcel: Parcel): TeamPkCheckStatus {
            return TeamPkCheckStatus(parcel)
        }

        override fun newArray(size: Int): Array<TeamPkCheckStatus?> {
            return arrayOfNulls(size)
        }
    }
}
