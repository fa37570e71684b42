/*
 * Parcels a lucky-gift float entry made of strings, ints and a string list. writeToParcel and
 * createFromParcel share one fixed field order, with the list last.
 */
package com.valsafen.im.service.model

import android.os.Parcel
import android.os.Parcelable

data class LuckyGiftFloatInfo(
    val fromUserAvatar: String,
    val num: Int,
    val roomId: Int,
    val streamId: String,
    val uid: Int,
    val bgIcon: String,
    val bgIconNew: String,
    val userName: String,
    val labelList: List<String>
) : BaseFloat(), Parcelable {

    public override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        parcel.writeString(fromUserAvatar)
        parcel.writeInt(num)
        parcel.writeInt(roomId)
        parcel.writeString(streamId)
        parcel.writeInt(uid)
        parcel.writeString(bgIcon)
        parcel.writeString(bgIconNew)
        parcel.writeString(userName)
        // writeStringList stores a count and then each string, and createStringArrayList reads
        // them back as an ArrayList in the same order.
        parcel.writeStringList(labelList)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<LuckyGiftFloatInfo> {
        /**
         * Every string and the list are forced non-null with !!, so a parcel holding null in any
         * of those slots makes this throw NullPointerException. The properties here are non-null,
         * so writeToParcel never writes such nulls.
         */
        public override fun createFromParcel(parcel: Parcel): LuckyGiftFloatInfo = with(parcel) {
            LuckyGiftFloatInfo(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!
            )
        }

        public override fun newArray(size: Int): Array<LuckyGiftFloatInfo?> = arrayOfNulls(size)
    }
}
