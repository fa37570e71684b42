/*
 * Carries the stats of a live session, with hand-written Parcelable support so that it can travel
 * inside a Parcel. The parcel constructor and writeToParcel must handle the fields in the same
 * order.
 */
package com.valsafen.network.business.entity.liveroom

import android.os.Parcel
import android.os.Parcelable

class CurrentLiveData():  Parcelable {
    var nickName:String? = null
    var avatar:String? = null
    var duration: String? = null
    var goldCoinNum: Int = 0
    var diamondNum: Int = 0
    var heatNum: Int = 0
    var sendGiftNum: Int = 0
    var followNum: Int = 0
    var audienceNum: Int = 0
    var likeNum: Int = 0
    var isChangeRtc: Int = 0
    /**
     * Naming the companion CREATOR gives the static field that Android uses to rebuild instances
     * through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<CurrentLiveData> {
        override fun createFromParcel(parcel: Parcel): CurrentLiveData {
            return CurrentLiveData(parcel)
        }

        override fun newArray(size: Int): Array<CurrentLiveData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads three strings and then eight ints, in the same order that writeToParcel writes them;
     * reordering either side shifts every later value.
     */
    constructor(parcel: Parcel) : this() {
        nickName = parcel.readString()
        avatar = parcel.readString()
        duration = parcel.readString()
        goldCoinNum = parcel.readInt()
        diamondNum = parcel.readInt()
        heatNum = parcel.readInt()
        sendGiftNum = parcel.readInt()
        followNum = parcel.readInt()
        audienceNum = parcel.readInt()
        likeNum = parcel.readInt()
        isChangeRtc = parcel.readInt()

    }

    /**
     * A new field must be added here and in the parcel constructor at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nickName)
        parcel.writeString(avatar)
        parcel.writeString(duration)
        parcel.writeInt(goldCoinNum)
        parcel.writeInt(diamondNum)
        parcel.writeInt(heatNum)
        parcel.writeInt(sendGiftNum)
        parcel.writeInt(followNum)
        parcel.writeInt(audienceNum)
        parcel.writeInt(likeNum)
        parcel.writeInt(isChangeRtc)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

}
