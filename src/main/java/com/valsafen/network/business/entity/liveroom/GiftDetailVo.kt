/*
 * Carries one gift's unlock progress, sponsor details, two supporter lists and current period
 * data, and lets it pass between Android components as a Parcelable. writeToParcel writes the
 * fields in a fixed order, and the private parcel constructor reads them back in that same order,
 * so the two must always change together. The nullable sponsor id is preceded by a 0/1 flag, and
 * each supporter list is preceded by its size and then its entries, which TopSupporter writes and
 * reads itself.
 */
package com.valsafen.network.business.entity.liveroom

import android.os.Parcel
import android.os.Parcelable

data class GiftDetailVo(
    val giftId: Int = 0,
    val giftName: String = "",
    val giftIcon: String = "",
    val price: Int = 0,
    val unlockStatus: Boolean = false,
    val unlockCount: Int = 0,
    val targetCount: Int = 0,
    val sponsorUid: Int? = null,
    val sponsorAvatar: String? = null,
    val sponsorNickname: String? = null,
    val sponsorSendCount: Int = 0,
    val topSupporters: List<TopSupporter> = emptyList(),
    val supportRanking: List<TopSupporter> = emptyList(),
    val currentPeriodStartTime: Long = 0L,
    val currentPeriodEndTime: Long = 0L,
    val periodNo: Long = 0L,
    val ownerName: String = "",
    val oneClickSponsorCount: Int = 0,
    val currentCount: Int = 0
) : Parcelable {
    /**
     * giftName, giftIcon and ownerName are read with !!, so a parcel holding null in those slots
     * throws. The sponsor id is read only when its flag int is nonzero; for example, a flag of 0
     * gives null and consumes just one int.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        mutableListOf<TopSupporter>().apply {
            // The size int written before the list sets how many supporters are read, and a size
            // of 0 gives an empty list.
            repeat(parcel.readInt()) {
                add(TopSupporter.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<TopSupporter>().apply {
            repeat(parcel.readInt()) {
                add(TopSupporter.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(giftId)
        parcel.writeString(giftName)
        parcel.writeString(giftIcon)
        parcel.writeInt(price)
        parcel.writeInt(if (unlockStatus) 1 else 0)
        parcel.writeInt(unlockCount)
        parcel.writeInt(targetCount)
        // The flag lets the reader tell a null sponsor apart from a real id of 0.
        if (sponsorUid != null) {
            parcel.writeInt(1)
            parcel.writeInt(sponsorUid)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(sponsorAvatar)
        parcel.writeString(sponsorNickname)
        parcel.writeInt(sponsorSendCount)
        // 写入列表
        parcel.writeInt(topSupporters.size)
        topSupporters.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(supportRanking.size)
        supportRanking.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeLong(currentPeriodStartTime)
        parcel.writeLong(currentPeriodEndTime)
        parcel.writeLong(periodNo)
        parcel.writeString(ownerName)
        parcel.writeInt(oneClickSponsorCount)
        parcel.writeInt(currentCount)
    }

    override fun describeContents(): Int = 0

    /**
     * Android's Parcelable mechanism finds this object through the CREATOR name and uses it to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<GiftDetailVo> {
        override fun createFromParcel(parcel: Parcel): GiftDetailVo = GiftDetailVo(parcel)
        override fun newArray(size: Int): Array<GiftDetailVo?> = arrayOfNulls(size)
    }
}
