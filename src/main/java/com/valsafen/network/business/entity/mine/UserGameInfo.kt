/*
 * Data class of five game-medal strings, written to a Parcel and rebuilt by its Creator in one
 * fixed field order.
 */
package com.valsafen.network.business.entity.mine

import android.os.Parcel
import android.os.Parcelable

/**
 * 用户游戏奖牌类
 */
data class UserGameInfo(val medalId:String,val medalIcon:String,val gameType:String,val medalLevel:String,val gameName:String) : Parcelable {
    /**
     * This order (medalId, medalIcon, gameType, medalLevel, gameName) is the order
     * createFromParcel must read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(medalId)
        out.writeString(medalIcon)
        out.writeString(gameType)
        out.writeString(medalLevel)
        out.writeString(gameName)
    }
    override fun describeContents(): Int {
        return 0
    }
    class Creator : Parcelable.Creator<UserGameInfo> {
        override fun createFromParcel(parcel: Parcel): UserGameInfo {
            // Each positional read fills the matching constructor parameter; any null string
            // throws NullPointerException.
            return UserGameInfo(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,parcel.readString()!!,parcel.readString()!!)
        }
        override fun newArray(size: Int): Array<UserGameInfo?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserGameInfo> = Creator()
    }

}
