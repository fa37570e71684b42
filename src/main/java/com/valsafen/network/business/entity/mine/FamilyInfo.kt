/*
 * Carries one family's profile values and lets them cross Android component boundaries either as a
 * Parcel or through Java serialization. writeToParcel flattens the fields in a fixed order, the
 * nested Creator rebuilds an instance by reading that same order, and the CREATOR field exposes
 * that Creator to Android.
 */
package com.valsafen.network.business.entity.mine

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class FamilyInfo(
    var familyId: Int = 0,
    var familyName: String = "",
    var familyIcon: String = "",
    var introduction: String = "",
    var familyLabelIcon: String = "",
    var familyLabelText: String = "",
    var familyGradeFrame: String = "",
    var familyAllNum: String = "",
    var familyFirepowerAllNum: Long = 0,
    var onRank: Int = 0,
    var familyAllNumMax: Int = 0,
    var familyGradeLevelMedal: String = "",
    var top3Medal: String = "",
    var familyLevel: String = "",
    var familyGradeLevelBar: String = ""
) : Parcelable, Serializable {

    /**
     * Field order here is the wire format: Creator reads values back by position, so any added,
     * removed or reordered field must change in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(familyId)
        parcel.writeString(familyName)
        parcel.writeString(familyIcon)
        parcel.writeString(introduction)
        parcel.writeString(familyLabelIcon)
        parcel.writeString(familyLabelText)
        parcel.writeString(familyGradeFrame)
        parcel.writeString(familyAllNum)
        parcel.writeLong(familyFirepowerAllNum)
        parcel.writeInt(onRank)
        parcel.writeInt(familyAllNumMax)
        parcel.writeString(familyGradeLevelMedal)
        parcel.writeString(top3Medal)
        parcel.writeString(familyLevel)
        parcel.writeString(familyGradeLevelBar)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FamilyInfo> {
        override fun createFromParcel(parcel: Parcel): FamilyInfo {
            // Reads an Int, seven Strings, a Long, two Ints and four Strings, matching
            // writeToParcel; the !! throws if a String comes back null.
            return FamilyInfo(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FamilyInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a plain static field, the form Android looks up by name when
         * unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FamilyInfo> = Creator()
    }
}
