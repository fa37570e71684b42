/*
 * Carries a shared user's avatar URL, nickname and id across Android Parcel boundaries.
 * writeToParcel and the CREATOR read the three nullable strings in the same order, so reordering
 * one side without the other swaps fields silently.
 */
package com.valsafen.im.service.model

import android.os.Parcel
import android.os.Parcelable

/**
 *    desc   :分享的用户实体
 */
data class ShareUserInfo(
    var headerUrl: String?, //头像地址
    var nickName: String?,//昵称
    var uid: String? //用户id
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerUrl)
        parcel.writeString(nickName)
        parcel.writeString(uid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShareUserInfo> {
        override fun createFromParcel(parcel: Parcel): ShareUserInfo {
            return ShareUserInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Slots start null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<ShareUserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
