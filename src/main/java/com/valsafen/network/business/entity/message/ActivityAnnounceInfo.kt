/*
 * Holds one activity announcement entry for the message center and lets Android pass it between
 * components through a Parcel. writeToParcel writes the fields in declaration order, and the
 * nested Creator reads them back by position through the primary constructor, so both sides must
 * keep the same order and types. Booleans travel as ints, 1 or 0, and any nonzero int reads back
 * as true.
 */
package com.valsafen.network.business.entity.message

import android.os.Parcel
import android.os.Parcelable

/**
 * 消息中心-活动通告单个信息格式
 */
data class ActivityAnnounceInfo(
    var id: Int = 0,
    var title: String? = null,
    var content: String? = null,
    var picUrl: String? = null,
    var effectiveStartTime: Long = 0L,
    var effectiveEndTime: Long = 0L,
    var dateline: Long = 0L,
    var subscribeNum: Int = 0,
    var shareNum: Int = 0,
    var unlikeNum: Int = 0,
    var haveSubscribe: Boolean = false,
    var beUnlike: Boolean = false,
    var unReadNum: Int = 0,
    var timeliness: Int = 0,
    var update: Boolean = false,
    var imageType: Int = 0
): Parcelable {

    /**
     * Nullable strings go through writeString, which records null, so a null title, content or
     * picUrl comes back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(picUrl)
        parcel.writeLong(effectiveStartTime)
        parcel.writeLong(effectiveEndTime)
        parcel.writeLong(dateline)
        parcel.writeInt(subscribeNum)
        parcel.writeInt(shareNum)
        parcel.writeInt(unlikeNum)
        parcel.writeInt(if (haveSubscribe) 1 else 0)
        parcel.writeInt(if (beUnlike) 1 else 0)
        parcel.writeInt(unReadNum)
        parcel.writeInt(timeliness)
        parcel.writeInt(if (update) 1 else 0)
        parcel.writeInt(imageType)
    }

    /**
     * None of the fields is a file descriptor, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ActivityAnnounceInfo> {
        override fun createFromParcel(parcel: Parcel): ActivityAnnounceInfo {
            return ActivityAnnounceInfo(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        /**
         * Returns an array of nulls of the requested length for the framework to fill.
         */
        override fun newArray(size: Int): Array<ActivityAnnounceInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityAnnounceInfo> = Creator()
    }
}
