/*
 * Bundles a popup flag with prize and recharge lists and writes both lists to a Parcel with their
 * sizes first. Each element is written by its own writeToParcel and read back by its CREATOR.
 */
package com.valsafen.network.business.entity

import android.os.Parcel
import android.os.Parcelable

data class NewBieBonusInfo(

    val showPopup: Boolean,

    var prizeList: List<NewBieBonusPrizeInfo>,

    var rechargeList: List<NewBieBonusRechargeInfo>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (showPopup) 1 else 0)
        // Each list is preceded by its size; with two prizes and one recharge the stream is flag,
        // 2, prize, prize, 1, recharge.
        parcel.writeInt(prizeList.size)
        prizeList.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(rechargeList.size)
        rechargeList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<NewBieBonusInfo> {
        override fun createFromParcel(parcel: Parcel): NewBieBonusInfo {
            // Arguments are evaluated in order, so the flag is read first, then the prize count
            // and prizes, then the recharge count and recharges, exactly as they were written.
            // Empty lists come back as empty lists, not null.
            return NewBieBonusInfo(
                parcel.readInt() != 0,
                parcel.readInt().let { count ->
                    ArrayList<NewBieBonusPrizeInfo>(count).apply {
                        repeat(count) {
                            add(NewBieBonusPrizeInfo.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readInt().let { count ->
                    ArrayList<NewBieBonusRechargeInfo>(count).apply {
                        repeat(count) {
                            add(NewBieBonusRechargeInfo.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<NewBieBonusInfo?> {
            return arrayOfNulls(size)
        }
    }
}
