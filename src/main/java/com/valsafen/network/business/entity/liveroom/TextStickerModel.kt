/*
 * Holds one sticker's id, picture, category, status, text content and X/Y position, and moves it
 * across a Parcel by hand. writeToParcel and createFromParcel handle the seven fields in the same
 * order, and UserPropInfo nests this model by calling both methods directly, so a change here
 * shifts its layout too.
 */
package com.valsafen.network.business.entity.liveroom

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class TextStickerModel(
  val id: Int,
  val picture: String,
  val category: Int,
  var status: Int = 1,
  var content: String,
  val locationX: Float,
  val locationY: Float
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(id)
    parcel.writeString(picture)
    parcel.writeInt(category)
    parcel.writeInt(status)
    parcel.writeString(content)
    parcel.writeFloat(locationX)
    parcel.writeFloat(locationY)
  }

  companion object CREATOR : Parcelable.Creator<TextStickerModel> {
    /**
     * The !! reads hold for parcels made by writeToParcel, because picture and content are
     * non-null Strings and so are never written as null.
     */
    override fun createFromParcel(parcel: Parcel): TextStickerModel {
      return TextStickerModel(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readFloat(),
        parcel.readFloat()
      )
    }

    override fun newArray(size: Int): Array<TextStickerModel?> {
      return arrayOfNulls(size)
    }
  }
}
