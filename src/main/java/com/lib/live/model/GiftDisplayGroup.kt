/*
 * Holds one titled, paged group of gift items and passes it between Android components as a
 * Parcelable. writeToParcel writes the scalar fields, then the item count, then each item's own
 * encoding. Creator.createFromParcel reads the same fields in the same order, so the two methods
 * must change together or every later read goes out of step.
 */
package com.lib.live.model

import android.os.Parcel
import android.os.Parcelable

data class GiftDisplayGroup(
    val groupId: Int,
    val title: String,
    val currentPage: Int,
    val totalPages: Int,
    val gifts: List<GiftDisplayItem>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(groupId)
        parcel.writeString(title)
        parcel.writeInt(currentPage)
        parcel.writeInt(totalPages)
        // The count goes before the items so the reader knows how many GiftDisplayItem records to
        // consume; an empty list writes only 0.
        parcel.writeInt(gifts.size)
        gifts.forEach { it.writeToParcel(parcel, flags) }
    }
    
    override fun describeContents(): Int = 0
    
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftDisplayGroup> = Creator()
    }

    class Creator : Parcelable.Creator<GiftDisplayGroup> {
        override fun createFromParcel(parcel: Parcel): GiftDisplayGroup {
            return GiftDisplayGroup(
                groupId = parcel.readInt(),
                title = parcel.readString()!!,
                currentPage = parcel.readInt(),
                totalPages = parcel.readInt(),
                gifts = parcel.readInt().let { size ->
                    ArrayList<GiftDisplayItem>(size).apply {
                        repeat(size) {
                            add(GiftDisplayItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }
        
        override fun newArray(size: Int): Array<GiftDisplayGroup?> {
            return arrayOfNulls(size)
        }
    }
    
    /**
     * 格式化标题（带分页信息）
     */
    fun formatTitle(): String {
        // For example, title "Hot" on page 2 of 5 gives "Hot(2/5)"; the page values are not
        // range-checked.
        return "$title($currentPage/$totalPages)"
    }
}
