/*
 * Holds a VIP level picture plus remaining horn and barrage counts, parcelled as one nullable
 * string then two ints. UserPropInfo embeds it behind a 0/1 presence flag, so these three writes
 * and reads must stay in step.
 */
package com.valsafen.network.business.entity.liveroom

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class VIPInfo(
  val levelPic: String?,
  var hornRemainNum: Int,
  var barrageRemainNum: Int
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(levelPic)
    parcel.writeInt(hornRemainNum)
    parcel.writeInt(barrageRemainNum)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<VIPInfo> {
    override fun createFromParcel(parcel: Parcel): VIPInfo {
      return VIPInfo(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt()
      )
    }

    override fun newArray(size: Int): Array<VIPInfo?> {
      return arrayOfNulls(size)
    }
  }
}
