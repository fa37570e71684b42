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
     * Writes messageType as a single int; the Creator reads it back into the copy.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        parcelMarker(out)
    }

    private fun parcelMarker(out: Parcel) {
        out.writeInt(messageType)
    }

    class Creator : Parcelable.Creator<BaseFloat> {
        override fun createFromParcel(parcel: Parcel): BaseFloat {
            // messageType is parcelled as a single int and restored here.
            val type = parcel.readInt()
            val floatModel = BaseFloat()
            floatModel.messageType = type
            return floatModel
        }

        override fun newArray(size: Int): Array<BaseFloat?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseFloat> = Creator()
    }
}
