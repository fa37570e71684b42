/*
 * Holds birthday popup data, a claimed flag, user display fields, an optional gift list and
 * optional shine info, and sends them through a Parcel. A Parcel is read by position, so
 * writeToParcel and createFromParcel must keep the same field order.
 */
package com.valsafen.network.business.entity

import android.os.Parcel
import android.os.Parcelable

import com.valsafen.common.model.UserShine

data class BirthdayConfigEntity(

    // 是否显示弹窗
    val showPopup: Boolean,

    var alreadyClaimed: Boolean,

    val avatar: String,

    val nickName: String,

    var giftList: List<Prop>? = null,

    val text: String,

    val uid: String,

    var userShineVo: UserShine? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (showPopup) 1 else 0)
        parcel.writeInt(if (alreadyClaimed) 1 else 0)
        parcel.writeString(avatar)
        parcel.writeString(nickName)
        // A 0 or 1 marker comes before the list so that null survives the round trip; for two
        // gifts the stream is 1, 2, then the fields of each Prop.
        if (giftList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(giftList!!.size)
            giftList!!.forEach { prop ->
                prop.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(text)
        parcel.writeString(uid)
        // userShineVo may be null, and writeParcelable records that case so that readParcelable
        // returns null.
        parcel.writeParcelable(userShineVo, flags)
    }

    companion object CREATOR : Parcelable.Creator<BirthdayConfigEntity> {
        override fun createFromParcel(parcel: Parcel): BirthdayConfigEntity {
            val showPopup = parcel.readInt() != 0
            val alreadyClaimed = parcel.readInt() != 0
            val avatar = parcel.readString()!!
            val nickName = parcel.readString()!!
            // An empty list is written as 1, 0 and is read back as an empty list rather than null.
            val propList: ArrayList<Prop>? = if (parcel.readInt() != 0) {
                val count = parcel.readInt()
                val arr = ArrayList<Prop>(count)
                for (i in 0 until count) {
                    arr.add(Prop.CREATOR.createFromParcel(parcel))
                }
                arr
            } else {
                null
            }
            // text and uid are read here as arguments, in the order they were written after the
            // list.
            return BirthdayConfigEntity(
                showPopup,
                alreadyClaimed,
                avatar,
                nickName,
                propList,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable<UserShine>(BirthdayConfigEntity::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<BirthdayConfigEntity?> {
            return arrayOfNulls(size)
        }

    }
}
