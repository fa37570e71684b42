/*
 * Carries one member of a multi-person pk room and lets it travel in an Android Parcel.
 * writeToParcel writes the twelve fields in declaration order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. Booleans travel as the ints 1 or 0, strings
 * as nullable strings, and only zegoPlayUrl may come back null.
 */
package com.valsafen.network.business.entity.liveroom

import android.os.Parcel
import android.os.Parcelable

data class TeamMemberInfo(        //多人房间pk
                                        var boolCaptain:Boolean = false,//是否乱斗队队长
                                        val uid: Int,
                                        val nickName:String,
                                        val avatar:String,
                                        val streamId:String,
                                        val roomId:Int,
                                        val zegoPlayUrl:String?,
                                        val pkNum:Int,
                                        var silent:Int,
                                        var boolMute:Boolean = false,//是否关麦
                                        var camera:Int = 0,//摄像头状态
                                        var multiBackground: String) :Parcelable{



    /**
     * Reads must mirror writeToParcel field for field, or every later value shifts. Any nonzero
     * int becomes true, and the !! calls throw if nickName, avatar, streamId or multiBackground
     * arrives as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,//boolCaptain
        parcel.readInt(),//uId
        parcel.readString()!!,//nickName
        parcel.readString()!!,//avatar
        parcel.readString()!!,//streamId
        parcel.readInt(),//roomId
        parcel.readString(),//playUrl
        parcel.readInt(),//pkNum
        parcel.readInt(),//silent
        parcel.readInt()!=0,//boolMute
        parcel.readInt(),//camera
        parcel.readString()!!//image
    ) {
    }



    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (boolCaptain) 1 else 0)
        dest.writeInt(uid)
        dest.writeString(nickName)
        dest.writeString(avatar)
        dest.writeString(streamId)
        dest.writeInt(roomId)
        dest.writeString(zegoPlayUrl)
        dest.writeInt(pkNum)
        dest.writeInt(silent)
        dest.writeInt(if (boolMute) 1 else 0)
        dest.writeInt(camera)
        dest.writeString(multiBackground)
    }


    /**
     * Named CREATOR so Android finds a static CREATOR field on this class when it rebuilds
     * instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<TeamMemberInfo> {
        override fun createFromParcel(parcel: Parcel): TeamMemberInfo {
            return TeamMemberInfo(parcel)
        }

        override fun newArray(size: Int): Array<TeamMemberInfo?> {
            return arrayOfNulls(size)
        }
    }




}
