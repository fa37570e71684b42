/*
 * Carries local upload limits for a dynamic's pictures and videos and passes them between Android
 * components as a Parcelable, where writeToParcel and createFromParcel must agree on order and
 * types: two longs, then three ints.
 */
package com.valsafen.network.business.entity.dynamic

import android.os.Parcel
import android.os.Parcelable

data class DynamicConfigBean(
    var picSizeLimit: Long = 0,// M 本地图片大小限制
    var videoSizeLimit: Long = 0,// M 本地视频大小限制
    var durationLimit: Int = 0,// 秒 视频时长限制
    var eventDurationLimit: Int = 0, //视频短视频时长限制
    var imageMax: Int = 0, //图片数量限制
) : Parcelable {

    /**
     * Writes the fields in constructor order, so a new field needs a matching read at the same
     * position in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(picSizeLimit)
        parcel.writeLong(videoSizeLimit)
        parcel.writeInt(durationLimit)
        parcel.writeInt(eventDurationLimit)
        parcel.writeInt(imageMax)
    }

    /**
     * Zero means no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DynamicConfigBean> {
        override fun createFromParcel(parcel: Parcel): DynamicConfigBean {
            return DynamicConfigBean(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DynamicConfigBean?> {
            return arrayOfNulls(size)
        }
    }

}
