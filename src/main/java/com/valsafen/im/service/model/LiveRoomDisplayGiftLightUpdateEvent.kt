/*
 * Carries a room's gift-lighting counts and a timestamp between Android components by flattening
 * them into a Parcel. writeToParcel and CREATOR.createFromParcel must agree on field order: five
 * ints, then one long.
 */
package com.valsafen.im.service.model

import android.os.Parcel
import android.os.Parcelable

data class LiveRoomDisplayGiftLightUpdateEvent(
    val roomId: Int,
    val giftId: Int,
    val anchorUid: Int,
    val totalGiftCount: Int,
    val lightedGiftCount: Int,
    val timestamp: Long
) : BaseFloat(), Parcelable {

    /**
     * Fields go out in constructor order, and the parcel has no field tags. Reordering these
     * writes without changing createFromParcel would make each read pick up another field's value.
     */
    public override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        parcel.writeInt(roomId)
        parcel.writeInt(giftId)
        parcel.writeInt(anchorUid)
        parcel.writeInt(totalGiftCount)
        parcel.writeInt(lightedGiftCount)
        parcel.writeLong(timestamp)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<LiveRoomDisplayGiftLightUpdateEvent> {
        /**
         * Arguments are matched by position alone, so the final readLong must stay last to line up
         * with the timestamp written last.
         */
        public override fun createFromParcel(parcel: Parcel): LiveRoomDisplayGiftLightUpdateEvent = with(parcel) {
            LiveRoomDisplayGiftLightUpdateEvent(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong()
            )
        }

        public override fun newArray(size: Int): Array<LiveRoomDisplayGiftLightUpdateEvent?> = arrayOfNulls(size)
    }
}
