/*
 * Holds one wallet history record that Gson fills from JSON and that Android can pass between
 * components as a Parcelable. writeToParcel and CREATOR must use the same field order, because a
 * Parcel stores values by position, not by name.
 */
package com.valsafen.network.business.entity.mine

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserWalletHistoryInfo(
    val recordDate: Long,
    val id: Int,
    @SerializedName(value = "item")
    val name: String,
    val recordUid: Int,
    val targetUid: Int,
    @SerializedName(value = "targetUserName", alternate = ["targetUsername"])
    val targetUserName: String,
    val amount: String,
    val type: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<UserWalletHistoryInfo> {
                override fun createFromParcel(parcel: Parcel): UserWalletHistoryInfo {
                    // Reads back in the exact order writeToParcel writes: long, int, string, int,
                    // int, string, string, int. Any mismatch shifts every later value, and a null
                    // string in the parcel makes the !! throw.
                    return UserWalletHistoryInfo(
                        parcel.readLong(),
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<UserWalletHistoryInfo?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(recordDate)
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(recordUid)
        parcel.writeInt(targetUid)
        parcel.writeString(targetUserName)
        parcel.writeString(amount)
        parcel.writeInt(type)
    }
}
