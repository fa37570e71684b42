/*
 * Carries a label's name and icon strings and parcels them as two strings, name first then icon.
 */
package com.valsafen.network.business.entity.liveroom

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Top3LabelsInfo (
  val name: String,
  val icon: String
) : Parcelable {

  companion object CREATOR : Parcelable.Creator<Top3LabelsInfo> {
    /**
     * Reads name then icon, matching writeToParcel; both !! reads rely on the two properties being
     * non-null Strings when written.
     */
    override fun createFromParcel(parcel: Parcel): Top3LabelsInfo {
      return Top3LabelsInfo(
        parcel.readString()!!,
        parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<Top3LabelsInfo?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(this.name)
    parcel.writeString(this.icon)
  }
}
