package com.valsafen.im.service.model

import android.os.Parcel
import android.os.Parcelable

open class BaseFloat : Parcelable {
    var messageType = 0


    constructor() {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only a marker int 1; the Creator reads it back and discards it.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        parcelMarker(out)
    }

    private fun parcelMarker(out: Parcel) {
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<BaseFloat> {
        override fun createFromParcel(parcel: Parcel): BaseFloat {
            // messageType is not parcelled, so copies always come back as 0.
            parcel.readInt()
            val floatModel = BaseFloat()
            return floatModel
        }

        override fun newArray(i: Int): Array<BaseFloat?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseFloat> = Creator()
    }
}
