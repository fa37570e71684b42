/*
 * Carries one story's data and flattens it into an Android Parcel and back. writeToParcel writes
 * the ten fields in declaration order, and Creator.createFromParcel reads them into the
 * constructor in that same order, so the two sequences must change together.
 */
package com.valsafen.network.business.entity.dynamic

import android.os.Parcel
import android.os.Parcelable

data class StoryInfo(
    var storyId:Int,
    var storyType:Int,
    var storyMedia:MutableList<String>,
    var addTime:Long,
    var width:Int,
    var height:Int,
    var videoFirstPin:String,
    var like:Boolean,
    var dynamicVisible:Int,
    var dynamicCommentLimit:Int,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.storyId)

        out.writeInt(this.storyType)

        out.writeStringList(this.storyMedia)

        out.writeLong(this.addTime)

        out.writeInt(this.width)

        out.writeInt(this.height)

        out.writeString(this.videoFirstPin)

        // The Boolean is stored as 1 or 0, and the reader maps 0 to false and any other value to
        // true.
        out.writeInt(if(this.like) 1 else 0)

        out.writeInt(this.dynamicVisible)

        out.writeInt(this.dynamicCommentLimit)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where the Parcelable framework
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<StoryInfo> = Creator()
    }

    class Creator : Parcelable.Creator<StoryInfo> {
        /**
         * Each read here must match the write at the same position, and a null list or
         * videoFirstPin makes the !! check throw.
         */
        override fun createFromParcel(parcel: Parcel): StoryInfo {
            return StoryInfo(
                parcel.readInt(),
                parcel.readInt(),
                parcel.createStringArrayList()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                if(parcel.readInt() == 0) false else true,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<StoryInfo?> {
            return arrayOfNulls(size)
        }
    }

}
