/*
 * Carries a forwarded post's details, including optional nested user info, across Android Parcel
 * boundaries. writeToParcel emits the fields in a fixed order, and Creator.createFromParcel reads
 * them back in that same order, so both methods must change together. The nested ForwardUserInfo
 * is written inline after a presence flag.
 */
package com.valsafen.network.business.entity.dynamic

import android.os.Parcel
import android.os.Parcelable

/**
 * @description 转发动态详情
 */
data class ForwardDynamicInfo(
    // 转发动态用
    var info: ForwardUserInfo?,
    val dynamicId: String = "",
    val dynamicType: Int = 0,
    val dynamicContent: String = "",
    val videoFirstPin: String = "",
    val dynamicMedia: List<String>? = null,
    val dataType: Int = 0,
    var width : Int = 0,
    var height : Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An int 0/1 flag comes before the nested user so the reader knows whether to parse one; a
        // null info writes only the 0.
        if (info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            info?.writeToParcel(parcel, flags)
        }
        parcel.writeString(dynamicId)
        parcel.writeInt(dynamicType)
        parcel.writeString(dynamicContent)
        parcel.writeString(videoFirstPin)
        parcel.writeStringList(dynamicMedia)
        parcel.writeInt(dataType)
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ForwardDynamicInfo> {
        override fun createFromParcel(parcel: Parcel): ForwardDynamicInfo {
            // Reads must mirror writeToParcel's order exactly, because a mismatch shifts every
            // later value.
            return ForwardDynamicInfo(
                if (parcel.readInt() == 0) null else ForwardUserInfo.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ForwardDynamicInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcel runtime
         * looks it up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ForwardDynamicInfo> = Creator()
    }
}
