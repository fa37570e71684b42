/*
 * Describes a forwarded dynamic (its own id and message, the original's type and id) plus an
 * optional nested ForwardDynamicInfo, flattened to a Parcel field by field with a presence flag
 * before the nested object.
 */
package com.valsafen.network.business.entity.dynamic

import android.os.Parcel
import android.os.Parcelable

data class DynamicForwardInfoBean(
    var type: Int = 0, // 动态转发信息类型(跟动态类型保持一致)
    val forwardId: Int = 0, // 动态转发ID
    val originalType: Int = 0, // 原动态类型
    val originalId: Int = 0,// 原动态ID
    val forwardMsg: String? = null,// 转发内容
    val info: ForwardDynamicInfo? = null // 转发动态
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeInt(forwardId)
        parcel.writeInt(originalType)
        parcel.writeInt(originalId)
        parcel.writeString(forwardMsg)
        // A flag of 0 or 1 tells the reader whether nested data follows, since a null object
        // cannot be written inline.
        if (null == info) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            info.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DynamicForwardInfoBean> {
        override fun createFromParcel(parcel: Parcel): DynamicForwardInfoBean {
            // Reads four ints and a string in write order, then the flag; a flag of 0 gives info =
            // null and reads nothing more.
            return DynamicForwardInfoBean(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ForwardDynamicInfo.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<DynamicForwardInfoBean?> {
            return arrayOfNulls(size)
        }
    }

}
