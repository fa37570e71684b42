/*
 * Two-string data class made Parcelable by hand: writeToParcel writes the fields in order and the
 * nested Creator reads them back in that same order.
 */
package com.valsafen.network.business.entity.mine

import android.os.Parcel
import android.os.Parcelable

data class UserBadgeInfo(val vipTitle:String,val vipEmblem:String) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(vipTitle)
        out.writeString(vipEmblem)
    }
    override fun describeContents(): Int {
        return 0
    }
    class Creator : Parcelable.Creator<UserBadgeInfo> {
        override fun createFromParcel(parcel: Parcel): UserBadgeInfo {
            // Reads follow write order (title, then emblem); a null string read here throws
            // NullPointerException through !!.
            return UserBadgeInfo(parcel.readString()!!, parcel.readString()!!)
        }
        override fun newArray(size: Int): Array<UserBadgeInfo?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserBadgeInfo> = Creator()
    }

}
