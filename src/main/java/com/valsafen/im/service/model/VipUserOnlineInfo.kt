/*
 * Holds a user id and five strings as an immutable value that can be compared, hashed, printed and
 * passed through an Android Parcel. writeToParcel writes the fields in declaration order and the
 * CREATOR reads them back in that same order, so the two lists must change together.
 */
package com.valsafen.im.service.model

import android.os.Parcel
import android.os.Parcelable

data class VipUserOnlineInfo(
    val uid: Int,
    val avatar: String,
    val nickName: String,
    val levelPic: String,
    val wealthUrl: String,
    val onlineUrl: String
) : BaseFloat() {
    /**
     * Two instances are equal only when the id and all five strings match, and hashCode uses the
     * same fields, so equal objects hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VipUserOnlineInfo) return false
        if (uid != other.uid) return false
        if (avatar != other.avatar) return false
        if (nickName != other.nickName) return false
        if (levelPic != other.levelPic) return false
        if (wealthUrl != other.wealthUrl) return false
        if (onlineUrl != other.onlineUrl) return false
        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, and Int overflow wraps
        // around.
        var result = uid
        result = 31 * result + avatar.hashCode()
        result = 31 * result + nickName.hashCode()
        result = 31 * result + levelPic.hashCode()
        result = 31 * result + wealthUrl.hashCode()
        result = 31 * result + onlineUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "VipUserOnlineInfo(uid=$uid, avatar=$avatar, nickName=$nickName, levelPic=$levelPic, wealthUrl=$wealthUrl, onlineUrl=$onlineUrl)"
    }

    /**
     * The flags argument is ignored, and the int goes first, then the five strings, matching the
     * read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(uid)
            writeString(avatar)
            writeString(nickName)
            writeString(levelPic)
            writeString(wealthUrl)
            writeString(onlineUrl)
        }
    }

    companion object CREATOR : Parcelable.Creator<VipUserOnlineInfo> {
        /**
         * readString() gives null for a null entry, and !! then throws NullPointerException;
         * writeToParcel writes only non-null fields.
         */
        override fun createFromParcel(parcel: Parcel) = VipUserOnlineInfo(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int) = arrayOfNulls<VipUserOnlineInfo?>(size)

    }
}
