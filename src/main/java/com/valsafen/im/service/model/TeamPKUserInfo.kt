/*
 * Carries a team PK anchor's data across Android components as a Parcelable: writeToParcel writes
 * the thirteen properties in constructor order, and the CREATOR companion reads them back in that
 * same order to rebuild the object.
 */
package com.valsafen.im.service.model

import android.os.Parcel
import android.os.Parcelable

data class TeamPKUserInfo (
        var messageId: Int, // 系统消息id
        val teamId: Int, // 战队id
        val anchorUid: Int, // 主播id
        val anchorNickName: String, // 主播昵称
        val anchorAvatar: String, // 主播头像
        val zegoPlayCdnUrl: String?, // 推流地址
        val streamId: String?, // 流id
        val roomId: Int, // 房间id
        val charmTagUrl: String?,
        val wealthTagUrl: String?,
        val vipPic: String?, // vip
        var type: Int = 0,
        var boolCanReqEnd: Boolean = false)
    : Parcelable {
    override fun describeContents() = 0
    /**
     * Every write here must line up with a read in createFromParcel; reordering or inserting one
     * shifts all later fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(messageId)
            writeInt(teamId)
            writeInt(anchorUid)
            writeString(anchorNickName)
            writeString(anchorAvatar)
            writeString(zegoPlayCdnUrl)
            writeString(streamId)
            writeInt(roomId)
            writeString(charmTagUrl)
            writeString(wealthTagUrl)
            writeString(vipPic)
            writeInt(type)
            // The Boolean travels as an int, 1 or 0, and is restored by readInt() != 0.
            writeInt(if (boolCanReqEnd) 1 else 0)

        }
    }

    companion object CREATOR : Parcelable.Creator<TeamPKUserInfo> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // The !! on the nickname and avatar reads throws NullPointerException if a null string
            // comes out of the parcel.
            TeamPKUserInfo(readInt(), readInt(), readInt(),
                    readString()!!, readString()!!, readString(), readString(),
                    readInt(), readString(), readString(), readString(),readInt(),
                    readInt() != 0)
        }

        override fun newArray(size: Int) = arrayOfNulls<TeamPKUserInfo>(size)
    }
}
